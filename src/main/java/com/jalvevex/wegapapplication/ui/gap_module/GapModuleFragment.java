/*
 * Shows the list of modules. onViewCreated fills a ModuleAdapter from the DataCache entry
 * "module_list" and asks the presenter for a server request only when that entry is missing or
 * empty. The presenter is injected in onCreate and then given this fragment as its view. Its
 * request callbacks come back through showModules, setLoading and clearImageCache, and it reads
 * getLanguage and isHomeScreen from here. Tapping a row opens SubModuleActivity with the tapped
 * module.
 */
package com.jalvevex.wegapapplication.ui.gap_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.databinding.GapModuleFragmentBinding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.LocaleHelper;
import com.jalvevex.wegapapplication.share.MenuTypes.MenuType;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.jalvevex.wegapapplication.ui.submodule.SubModuleActivity;

import java.util.List;

public class GapModuleFragment extends BaseFragment implements OnItemClickListener, GapModuleView{

    GapModulePresenter presenter;

    @Override
    public BaseViewModel createViewModel() {
        return getPresenter();
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gap_module_fragment;
    }

    private ModuleAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Returns the injected presenter, which stays null until the injection in onCreate has run.
     */
    public GapModulePresenter getPresenter() {
        return presenter;
    }

    public GapModuleFragment() {
    }

    public static GapModuleFragment newInstance() {
        GapModuleFragment fragment = new GapModuleFragment();
        return fragment;
    }

    /**
     * Fills the presenter field through the component's inject call. When getComponent returns
     * null, nothing is injected.
     */
    private void attachPresenterView() {
        UiComponent um = getComponent();
        if (um != null) {
            um.inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachPresenterView();

        // setData must come first, because the presenter reaches this view through getData().
        // setApiService must run before onViewCreated calls loadModules, which sends its request
        // through that source.
        getPresenter().setData(this);
        presenter.setTitle(getString(R.string.menu_title));
        presenter.setApiService(((WeGapApplication) getBaseActivity().getApplication()).getApiService());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // moduleList is the RecyclerView from the layout given by getLayoutId. It is laid out as a
        // vertical list.
        recyclerView = ((GapModuleFragmentBinding) getBinding()).moduleList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The presenter's onSuccess stores the fetched list under this same key, so a later visit
        // reuses it. A missing entry gives null, which the adapter counts as zero rows.
        List<Module> modules = (List<Module>) DataCache.getInstance().get("module_list");
        adapter = new ModuleAdapter(getContext(), modules);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // With a cached, non-empty list no request is sent and the loading indicator is not shown.
        if (modules == null || modules.isEmpty()) {
            getPresenter().loadModules();
        }
    }

    @Override
    public void onItemClick(BaseModel module) {
        Intent intent = new Intent(getActivity(), SubModuleActivity.class);
        intent.putExtra("key_type_module", MenuType.SUBMENU);
        intent.putExtra("sub_module_list", module);
        startActivity(intent);
    }

    @Override
    public void showModules(final List<Module> modules) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setModules(modules);
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            getBaseActivity().showLoading();
        } else {
            getBaseActivity().hideLoading();
        }
    }

    @Override
    public void navigateBack() {
        if (getActivity() instanceof HomeActivity) {
            finishFragment();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public boolean isHomeScreen() {
        return getActivity() instanceof HomeActivity;
    }

    @Override
    public void clearImageCache() {
        Glide.get(getActivity()).clearMemory();
    }

    @Override
    public String getLanguage() {
        return LocaleHelper.getLanguage(getActivity());
    }
}
