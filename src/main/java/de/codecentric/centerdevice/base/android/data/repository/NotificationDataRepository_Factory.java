/*
 * Builds NotificationDataRepository objects from a NotificationDataStoreFactory and a
 * NotificationDomainMapper, both held behind providers. The constructor and create() store the
 * providers untouched, so every lookup waits for get(), which passes them to provideInstance.
 * There each provider is called once, store factory first, and the results go to a new repository.
 * No instance is kept, so every get() creates another repository, while any sharing of its parts
 * is left to the providers.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.NotificationDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.notificationsource.NotificationDataStoreFactory;

import javax.inject.Provider;

public final class NotificationDataRepository_Factory
    implements Factory<NotificationDataRepository> {
  private final Provider<NotificationDataStoreFactory> factoryProvider;

  private final Provider<NotificationDomainMapper> mapperProvider;

  public NotificationDataRepository_Factory(
      Provider<NotificationDataStoreFactory> factoryProvider,
      Provider<NotificationDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NotificationDataRepository get() {
    return
        provideInstance(factoryProvider, mapperProvider);
  }

  public static NotificationDataRepository provideInstance(
      Provider<NotificationDataStoreFactory> factoryProvider,
      Provider<NotificationDomainMapper> mapperProvider) {
    return new NotificationDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static NotificationDataRepository_Factory create(
      Provider<NotificationDataStoreFactory> factoryProvider,
      Provider<NotificationDomainMapper> mapperProvider) {
    return new NotificationDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
