/*
 * Screen that lists tours and opens a detail screen for the one tapped. onCreate injects
 * viewModel3, then sets its data and its title. onViewCreated then fills the RecyclerView with the
 * Guide list that viewModel3 loads, with this fragment as the click listener. A click puts the
 * item in an Intent under the key "ItemTourModel", which TourDetailActivity reads back, and
 * createViewModel hands the injected viewModel3 to BaseFragment.
 */
package com.jalvevex.wegapapplication.ui.tour;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.databinding.TourFragmentBinding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.jalvevex.wegapapplication.ui.tour.detail.TourDetailActivity;

public class TourFragment extends BaseFragment implements OnItemClickListener{

    private RecyclerView recyclerView;
    private static final String TAG = TourFragment.class.getSimpleName();

    public static TourFragment newInstance() {
        Bundle args = new Bundle();
        TourFragment fragment = new TourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    TourViewModel viewModel3;

    /**
     * Fills viewModel3 through the UiComponent; if getComponent returns null, nothing is assigned
     * and viewModel3 stays null.
     */
    private void injectComponent() {
        UiComponent component = getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the two calls below, since both dereference viewModel3.
        injectComponent();
        viewModel3.setData(this);
        viewModel3.setTitle(getString(R.string.tour_screen_title));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = ((TourFragmentBinding) getBinding()).tourList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // loadTours reads and parses a JSON asset on this thread each time the view is created,
        // and returns null if reading the asset throws IOException.
        TourAdapter adapter = new TourAdapter(viewModel3.loadTours(getContext()));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseModel baseModel) {
        Log.d(TAG, "item click");
        Intent intent = new Intent(getContext(), TourDetailActivity.class);
        // TourDetailActivity reads this key with getSerializableExtra and casts the value to
        // Guide, so the key strings must match and the extra must be a serializable Guide.
        intent.putExtra("ItemTourModel", baseModel);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tour_fragment;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    public TourViewModel getViewModel() {
        return viewModel3;
    }

    /**
     * Returns the injected field, so this gives null if it is called before onCreate has run
     * injectComponent.
     */
    @Override
    public BaseViewModel createViewModel() {
        return getViewModel();
    }
}
