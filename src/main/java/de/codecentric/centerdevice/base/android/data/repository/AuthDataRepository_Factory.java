/*
 * Supplies AuthDataRepository instances. The factory holds a provider of AuthDataStoreFactory, and
 * each get() fetches one from it and constructs a fresh repository, so whether repositories share
 * a store factory depends only on that provider.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.authdatasource.AuthDataStoreFactory;

import javax.inject.Provider;

public final class AuthDataRepository_Factory implements Factory<AuthDataRepository> {
  private final Provider<AuthDataStoreFactory> factoryProvider;

  public AuthDataRepository_Factory(Provider<AuthDataStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AuthDataRepository get() {
    return provideInstance(factoryProvider);
  }

  /**
   * A null provider throws NullPointerException here, not when the factory is created.
   */
  public static AuthDataRepository provideInstance(Provider<AuthDataStoreFactory> factoryProvider) {
    return new AuthDataRepository(factoryProvider.get());
  }

  public static AuthDataRepository_Factory create(
      Provider<AuthDataStoreFactory> factoryProvider) {
    return new AuthDataRepository_Factory(factoryProvider);
  }
}
