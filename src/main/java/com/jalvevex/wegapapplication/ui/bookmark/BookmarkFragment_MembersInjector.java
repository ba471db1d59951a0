/*
 * Fills BookmarkFragment's package-private presenter field with whatever the given provider
 * returns, once per injectMembers call.
 */
package com.jalvevex.wegapapplication.ui.bookmark;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarkFragment_MembersInjector implements MembersInjector<BookmarkFragment> {
    private final Provider<BookmarkPresenter> presenterProvider;

    public BookmarkFragment_MembersInjector(Provider<BookmarkPresenter> presenterProvider) {
        // Java assert statements only run when assertions are enabled, so a null provider can get
        // past this check and fail later in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BookmarkFragment> create(Provider<BookmarkPresenter> presenterProvider) {
        return new BookmarkFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BookmarkFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked on every call, so injecting twice can give the fragment a
            // different presenter.
            instance.presenter = presenterProvider.get();
        }
    }
}
