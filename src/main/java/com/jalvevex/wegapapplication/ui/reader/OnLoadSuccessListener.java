/*
 * RxJava Consumer that ReaderPresenter.loadPagesFromServer passes as the success handler; it casts
 * each emitted item to PagesResponse and forwards it to onPagesLoaded, whose status check decides
 * between showing pages and the load error.
 */
package com.jalvevex.wegapapplication.ui.reader;

import com.jalvevex.wegapapplication.data.remote.response.PagesResponse;

final class OnLoadSuccessListener implements io.reactivex.functions.Consumer {
  private final ReaderPresenter presenter;

  private OnLoadSuccessListener(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static io.reactivex.functions.Consumer create(ReaderPresenter presenter) {
    return new OnLoadSuccessListener(presenter);
  }

  @Override public void accept(Object o) throws Exception {
    presenter.onPagesLoaded((PagesResponse) o);
  }
}
