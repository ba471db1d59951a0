/*
 * Builds a new BookmarkPresenter on every get call. It takes a DataManager and an Adapter from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * instance before returning it. The null checks in the constructor only run when assertions are
 * enabled.
 */
package com.jalvevex.wegapapplication.ui.bookmark;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class BookmarkPresenter_Factory implements Factory<BookmarkPresenter> {
    private final MembersInjector<BookmarkPresenter> provider;
    private final Provider<DataManager> repositoryProvider;
    private final Provider<Adapter> schedulerProvider;

    public BookmarkPresenter_Factory(MembersInjector<BookmarkPresenter> provider,
                                     Provider<DataManager> repositoryProvider,
                                     Provider<Adapter> schedulerProvider) {
        assert provider != null;
        this.provider = provider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<BookmarkPresenter> create(MembersInjector<BookmarkPresenter> provider,
                                                  Provider<DataManager> repositoryProvider,
                                                  Provider<Adapter> schedulerProvider) {
        return new BookmarkPresenter_Factory(provider, repositoryProvider, schedulerProvider);
    }

    public BookmarkPresenter createPresenter() {
        // The constructor arguments are fetched again on each call, so each presenter gets
        // whatever the providers return at that moment.
        return MembersInjectors.injectMembers(provider, new BookmarkPresenter(repositoryProvider.get(), schedulerProvider.get()));
    }

    @Override
    public BookmarkPresenter get() {
        // Nothing is cached: two calls give two separate presenters.
        return createPresenter();
    }
}
