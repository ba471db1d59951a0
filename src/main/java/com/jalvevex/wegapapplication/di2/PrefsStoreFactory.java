/*
 * Wraps the SharedPrefsHelper from its provider into a PreferenceStore through
 * AppModule.providePrefsStore. Each request takes the helper first and then calls the module; a
 * null store is refused.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.local.prefs.PreferenceStore;
import com.jalvevex.wegapapplication.data.local.prefs.SharedPrefsHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<SharedPrefsHelper> helperProvider;

  public PrefsStoreFactory(AppModule module, Provider<SharedPrefsHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  /**
   * Nothing is kept between calls, so each get asks the helper provider and the module again.
   */
  @Override
  public PreferenceStore get() {
    return Preconditions.checkNotNull(module.providePrefsStore(helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(AppModule module, Provider<SharedPrefsHelper> helperProvider) {
    return new PrefsStoreFactory(module, helperProvider);
  }
}
