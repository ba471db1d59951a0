package com.jalvevex.wegapapplication.ui.search;

/**
 * Takes a fresh value from the provider on every call and assigns it to viewModel2.
 */
public final class SearchFragmentMembersInjector implements a.a_2<SearchFragment> {
  private final javax.a.a_2<SearchViewModel> viewModelProvider;

  public SearchFragmentMembersInjector(javax.a.a_2<SearchViewModel> viewModelProvider) {
    // Java asserts run only when enabled with -ea. Otherwise a null provider is not caught here.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static a.a_2<SearchFragment> create(javax.a.a_2<SearchViewModel> viewModelProvider) {
    return new SearchFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void a(SearchFragment instance) {
    if (instance == null) {
      // A null instance fails fast with this message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel2 = viewModelProvider.b();
  }
}
