/*
 * Runs the search screen. Each query from the SearchView is debounced and starts a data-manager
 * search, and its results fill the text list or the three-column image grid, depending on the view
 * model's isSearching flag. Changing that flag calls back onSearchToggled, which runs the current
 * query again. Tapping a result opens ReaderActivity at that page. The view model is injected in
 * onCreate, the adapters and query subscription are built in onViewCreated, and the subscription
 * is disposed in onDestroyView.
 */
package com.jalvevex.wegapapplication.ui.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.BaseModel;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.databinding.SearchFragment1Binding;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.jalvevex.wegapapplication.ui.search2.SpaceItemDecoration;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseFragment implements OnItemClickListener,
		SearchToggleListener {

	private final String tag = getClass().getSimpleName();

	/**
	 * Package-private so SearchFragmentMembersInjector can assign it. It is null until
	 * registerWithHost injects it.
	 */
	SearchViewModel viewModel2;
	private ImageSearchAdapter imageAdapter;
	private TextSearchAdapter textAdapter;
	/**
	 * Assigned in onViewCreated. onDestroyView disposes it without a null check.
	 */
	private Disposable querySubscription;

	public static SearchFragment newInstance() {
		return new SearchFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before setData, which dereferences viewModel2. If getComponent
		// returns null, nothing is injected and the next line throws.
		registerWithHost();
		viewModel2.setData(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((SearchFragment1Binding) getBinding()).recyclerResults.setLayoutManager(new GridLayoutManager(getContext(), 3));
		SpaceItemDecoration itemDecor = new SpaceItemDecoration(20);
		((SearchFragment1Binding) getBinding()).recyclerResults.addItemDecoration(itemDecor);

		imageAdapter = new ImageSearchAdapter(null);
		imageAdapter.setOnItemClickListener(this);
		((SearchFragment1Binding) getBinding()).recyclerResults.setAdapter(imageAdapter);

		((SearchFragment1Binding) getBinding()).recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext()));
		textAdapter = new TextSearchAdapter(null);
		textAdapter.setOnItemClickListener(this);
		((SearchFragment1Binding) getBinding()).recyclerHistory.setAdapter(textAdapter);

		// Subscribed only after both adapters exist, because searchItems writes results into them.
		subscribeSearchQuery();

		((SearchFragment1Binding) getBinding()).searchView.setOnClickListener(ExpandSearchClickListener.create(this));
	}

	/**
	 * Both keystrokes and submits are emitted. Debounce waits for 300 ms without a new value, so
	 * typing "abc" quickly yields only "abc". switchMap then drops its subscription to an earlier
	 * query's stream once a newer query arrives.
	 */
	private void subscribeSearchQuery() {
		querySubscription = SearchQueries.observeQueries(((SearchFragment1Binding) getBinding()).searchView)
				.debounce(300L, TimeUnit.MILLISECONDS)
				.observeOn(Schedulers.io())
				.switchMap(new Function<String, Observable<List<Item>>>() {

					@Override
					public Observable<List<Item>> apply(String query) throws Exception {
						Log.d(tag, "apply: " + query + " Thread:" + Thread.currentThread().getName());
						return searchItems(query);
					}
				})
				.subscribe();
	}

	@Override
	public void onDestroyView() {
		// Ends the query stream so that no new searches start once the view is being torn down.
		querySubscription.dispose();
		super.onDestroyView();
	}

	public SearchViewModel getViewModel() {
		return viewModel2;
	}

	@Override
	public int getBindingVariable() {
		return 8;
	}

	@Override
	public int getLayoutId() {
		return R.layout.search_fragment_1;
	}

	@Override
	public BaseViewModel createViewModel() {
		return getViewModel();
	}

	private void registerWithHost() {
		UiComponent uiComponentHolder = getComponent();
		if (uiComponentHolder != null) uiComponentHolder.inject(SearchFragment.this);
	}

	/**
	 * Works two ways at once. It subscribes its own observer, which delivers results to the
	 * adapters on the main thread. It also returns the same source with errors turned into an
	 * empty stream, so a caller can subscribe as well.
	 */
	private Observable<List<Item>> searchItems(String query) {
		String type;
		// isSearching starts true, so text search is the default. true uses searchPages with
		// "Text". false uses searchPagesLive with "Image". An empty query goes through searchPages,
		// which completes at once and so clears both lists.
		if (getViewModel().isSearching.get()) {
			type = "Text";
		} else {
			type = "Image";
		}
		Observable<List<Item>> results;
		if ("Text".equals(type) || TextUtils.isEmpty(query)) {
			results = getViewModel().getDataManager()
					.searchPages(type, query)
					.toObservable();
		} else {
			results = getViewModel().getDataManager().searchPagesLive(type, query)
					.toObservable();
		}

		results.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<Item>>() {
					@Override
					public void onSubscribe(Disposable d) {
						Log.d(tag, "onSubscribe:  Thread:" + Thread.currentThread().getName());
					}

					@Override
					public void onError(Throwable e) {
						Log.d(tag, "onError: " + e.getMessage());
					}

					@Override
					public void onComplete() {
						Log.d(tag, "onComplete: Thread:" + Thread.currentThread().getName());
						// When query is empty
						if (TextUtils.isEmpty(query)) {
							textAdapter.clearItems();
							imageAdapter.clearItems();
						}
					}

					@Override
					public void onNext(List<Item> value) {
						Log.d(tag, "onNext:  Thread:" + Thread.currentThread().getName());
						// The mode is read again when results arrive. If the toggle flips
						// mid-search, the results land in the other adapter.
						if (getViewModel().isSearching.get())
							textAdapter.setItems(value);
						else
							imageAdapter.setItems(value);
					}
				});

		// A failure is handled by the observer above, so for the caller it ends this search only.
		return results.onErrorResumeNext(Observable.<List<Item>>empty());
	}

	@Override
	public void onItemClick(BaseModel baseModel) {
		// The clicked item's position serves as the page number for getSubModule and for
		// ReaderActivity.
		int position = ((Item) baseModel).getPosition();

		SubModule model = viewModel2.getSubModule(position);
		if (model != null) {

			Intent intent = new Intent(getActivity(), ReaderActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP reuses a ReaderActivity already on the back stack and closes
			// the activities above it, instead of stacking another.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("key_page_position", position);
			intent.putExtra("key_data_reading", model);
			// Color.parseColor throws if the SubModule's color is not a parseable colour string
			// such as "#RRGGBB".
			intent.putExtra("module_color", Color.parseColor(model.getColor()));
			startActivity(intent);
		} else Log.e(tag, "onItemClick: Submodule NULL");
	}

	@Override
	public void onSearchToggled(boolean isSearchingText) {
		// Ignores its argument, because searchItems reads the mode from the view model, which
		// setSearching has already updated. A non-empty query is searched again in the new mode.
		// Otherwise both lists are cleared.
		String text = ((SearchFragment1Binding) getBinding()).searchView.getQuery().toString();
		if (!TextUtils.isEmpty(text))
			searchItems(text).subscribe();
		else {
			textAdapter.clearItems();
			imageAdapter.clearItems();
		}
	}
}
