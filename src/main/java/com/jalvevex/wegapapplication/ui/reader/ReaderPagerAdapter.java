/*
 * Pager adapter over a private page list: getCount is the list size, zero until setPages, and
 * getItem builds a PageFragment for the page at that position.
 */
package com.jalvevex.wegapapplication.ui.reader;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.ui.reader.page.PageFragment;

import java.util.ArrayList;
import java.util.List;

public class ReaderPagerAdapter extends FragmentPagerAdapter {
  private List<Page> pages = new ArrayList<>();

  public ReaderPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override public Fragment getItem(int position) {
    return createPageFragment(position);
  }

  public void setPages(List<Page> pages) {
    // Copies the given pages into the adapter's own list and notifies the pager, so later adds or
    // removals on the caller's list do not reach the adapter.
    this.pages.clear();
    this.pages.addAll(pages);
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return pages.size();
  }

  public PageFragment createPageFragment(int position) {
    return PageFragment.newInstance(pages.get(position));
  }

  public Page getPage(int position) {
    return pages.get(position);
  }
}
