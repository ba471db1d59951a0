/*
 * Lists the sub-modules of one module and opens the reader for a tapped one. newInstance stores
 * the arguments; onCreate injects the presenter and registers this fragment as its view;
 * onViewCreated reads the Module from the arguments, gives it to the presenter for the toolbar
 * title and color, and fills the RecyclerView. The presenter's back action reaches closeScreen,
 * which finishes the host activity.
 */
package com.jalvevex.wegapapplication.ui.submodule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.databinding.SubmoduleFragmentBinding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;

public class SubModuleFragment extends BaseFragment implements OnItemClickListener, SubModuleView {
    private final String logTag = this.getClass().getSimpleName();
    private RecyclerView recyclerView;
    private SubModuleAdapter adapter;
    SubModulePresenter presenter;

    private void registerPresenter(){
        UiComponent componentRepository = getComponent();
        // Injection runs only when getComponent returns a component; onCreate needs the presenter
        // set right after this.
        if(componentRepository != null){
            componentRepository.inject(this);
        }
    }

    public static SubModuleFragment newInstance(Bundle bundle){
        SubModuleFragment fragment = new SubModuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter();
        presenter.setData(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast matches getLayoutId's submodule_fragment layout, whose binding class is
        // SubmoduleFragmentBinding.
        SubmoduleFragmentBinding binding = (SubmoduleFragmentBinding) getBinding();
        recyclerView = binding.moduleList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Bundle args = this.getArguments();
        // The value under this key is a single serialized Module whose getSubModules list feeds
        // the adapter; without the key the list gets no adapter and stays empty.
        if(args != null && args.containsKey("sub_module_list")){
            Module module = (Module) args.getSerializable("sub_module_list");
            presenter.setModule(module);
            adapter = new SubModuleAdapter(module.getSubModules());
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }else{
            Log.e(logTag, "onViewCreated: SUBMODULE NULL");
        }
    }

    @Override
    public void onItemClick(BaseModel data) {
        Intent intent = new Intent(getActivity(), ReaderActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing ReaderActivity in the
        // task, so readers do not pile up.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_data_reading", data);
        // getModuleColor needs setModule to have run in onViewCreated, so this relies on the
        // arguments having held a module.
        intent.putExtra("module_color", presenter.getModuleColor());
        this.startActivity(intent);
    }

    @Override
    public BaseViewModel createViewModel() {
        // The injected presenter serves as this fragment's view model.
        return getSubModulePresenter();
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.submodule_fragment;
    }

    public SubModulePresenter getSubModulePresenter(){
        return presenter;
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }
}
