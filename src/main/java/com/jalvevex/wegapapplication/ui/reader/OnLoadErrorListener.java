package com.jalvevex.wegapapplication.ui.reader;

/**
 * Forwards a load failure to the presenter; the value is cast to Throwable.
 */
final class OnLoadErrorListener implements b.b.d.d_2 {
  private final ReaderPresenter presenter;

  private OnLoadErrorListener(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static b.b.d.d_2 create(ReaderPresenter presenter) {
    return new OnLoadErrorListener(presenter);
  }

  @Override public void a(Object o) throws Exception {
    presenter.onPagesLoadError((Throwable) o);
  }
}
