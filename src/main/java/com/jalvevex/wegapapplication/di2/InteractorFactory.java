/*
 * Supplies the Adapter that ActivityModule.provideAdapter returns; it takes no inputs and rejects
 * null.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.share.adapter.Adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory<Adapter> {
  private final ActivityModule module;

  public InteractorFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Each get calls provideAdapter again, and a null Adapter throws NullPointerException with the
   * message shown.
   */
  @Override
  public Adapter get() {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Adapter> create(ActivityModule module) {
    return new InteractorFactory(module);
  }
}
