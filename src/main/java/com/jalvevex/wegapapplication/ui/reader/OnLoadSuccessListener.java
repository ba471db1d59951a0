package com.jalvevex.wegapapplication.ui.reader;

import com.jalvevex.wegapapplication.data.remote.response.PagesResponse;

/**
 * Forwards a successful result to the presenter. The value is cast to PagesResponse, so any other
 * type throws.
 */
final class OnLoadSuccessListener implements b.b.d.d_2 {
  private final ReaderPresenter presenter;

  private OnLoadSuccessListener(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static b.b.d.d_2 create(ReaderPresenter presenter) {
    return new OnLoadSuccessListener(presenter);
  }

  @Override public void a(Object o) throws Exception {
    presenter.onPagesLoaded((PagesResponse) o);
  }
}
