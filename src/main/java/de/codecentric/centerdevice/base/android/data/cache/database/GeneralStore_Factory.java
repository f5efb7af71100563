/*
 * Supplies GeneralStore instances for dependency injection. Both get and provideInstance build a
 * new GeneralStore from whatever Context the held provider returns, so each call yields a fresh
 * store rather than a shared one.
 */
package de.codecentric.centerdevice.base.android.data.cache.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralStore_Factory implements Factory<GeneralStore> {
  private final Provider<Context> contextProvider;

  public GeneralStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralStore get() {
    return provideInstance(contextProvider);
  }

  public static GeneralStore provideInstance(Provider<Context> contextProvider) {
    return new GeneralStore(contextProvider.get());
  }

  public static GeneralStore_Factory create(Provider<Context> contextProvider) {
    return new GeneralStore_Factory(contextProvider);
  }
}
