/*
 * Callbacks ReaderPresenter makes on its screen, implemented by ReaderActivity: loading and error
 * display, pages, photo dialog, bookmark state, current page, navigation and language.
 */
package com.jalvevex.wegapapplication.ui.reader;

import com.jalvevex.wegapapplication.data.remote.model.Page;

import java.util.List;

public interface ReaderView {
  void showLoadError();

  void showPhotoDialog(String url);

  void showPages(List<Page> pages);

  void setLoading(boolean loading);

  void setBookmarkState(boolean state);

  Page setupBinding();

  void openMenu();

  void openHome();

  void openSearch();

  void close();

  String getLanguage();
}
