/*
 * Supplies UsersDataRepository instances, pairing a UsersDataStoreFactory with a UserDomainMapper
 * taken from their providers when get is called.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.UserDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.userdatasource.UsersDataStoreFactory;

import javax.inject.Provider;

public final class UsersDataRepository_Factory implements Factory<UsersDataRepository> {
  private final Provider<UsersDataStoreFactory> factoryProvider;

  private final Provider<UserDomainMapper> mapperProvider;

  public UsersDataRepository_Factory(
      Provider<UsersDataStoreFactory> factoryProvider, Provider<UserDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final UsersDataRepository get() {
    // Each call goes through provideInstance, so no repository is kept between calls.
    return provideInstance(factoryProvider, mapperProvider);
  }

  public static UsersDataRepository provideInstance(
      Provider<UsersDataStoreFactory> factoryProvider, Provider<UserDomainMapper> mapperProvider) {
    // Each provider is resolved once per call, factory before mapper. Whether repositories from
    // two calls share collaborators depends only on what the providers return.
    return new UsersDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static UsersDataRepository_Factory create(
      Provider<UsersDataStoreFactory> factoryProvider, Provider<UserDomainMapper> mapperProvider) {
    // Static alternative to the public constructor, taking the same two providers in the same
    // order.
    return new UsersDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
