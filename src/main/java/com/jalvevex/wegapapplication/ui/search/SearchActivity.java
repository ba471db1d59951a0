/*
 * Hosts the search screen. On first creation it adds a SearchFragment to the search container
 * under the tag "search_fragment". It supplies no view model and its initViews does nothing.
 */
package com.jalvevex.wegapapplication.ui.search;

import android.os.Bundle;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

public class SearchActivity extends BaseActivity {

	/**
	 * Uses add, not replace, so calling this a second time would stack another SearchFragment in
	 * the container.
	 */
	private void initComponent() {
		getSupportFragmentManager().beginTransaction()
				.add(R.id.searchContainer, SearchFragment.newInstance(), "search_fragment")
				.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity gets its SearchFragment back from the saved state.
		if (savedInstanceState == null)
			initComponent();
	}

	@Override
	public int getBindingVariable() {
		return 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	public BaseViewModel createViewModel() {
		return null;
	}

	@Override
	public void initViews() {

	}
}
