/*
 * A Dagger members injector that sets the fragment's package-private presenter field to the value
 * its provider returns. It does this each time injectMembers runs, which is why that field cannot
 * be private.
 */
package com.jalvevex.wegapapplication.ui.gap_module;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GapModuleFragment_MembersInjector implements MembersInjector<GapModuleFragment> {
    private final Provider<GapModulePresenter> presenterProvider;

    public GapModuleFragment_MembersInjector(Provider<GapModulePresenter> presenterProvider) {
        // Java assertions run only when they are enabled, so this check can be skipped.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GapModuleFragment> create(Provider<GapModulePresenter> presenterProvider) {
        return new GapModuleFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GapModuleFragment instance) {
        // A null instance fails at once with an exception instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
