/*
 * RxJava Consumer that ReaderPresenter.loadPagesFromServer passes as the error handler; it casts
 * the received object to Throwable and forwards it to onPagesLoadError.
 */
package com.jalvevex.wegapapplication.ui.reader;

final class OnLoadErrorListener implements io.reactivex.functions.Consumer {
  private final ReaderPresenter presenter;

  private OnLoadErrorListener(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static io.reactivex.functions.Consumer create(ReaderPresenter presenter) {
    return new OnLoadErrorListener(presenter);
  }

  @Override public void accept(Object o) throws Exception {
    presenter.onPagesLoadError((Throwable) o);
  }
}
