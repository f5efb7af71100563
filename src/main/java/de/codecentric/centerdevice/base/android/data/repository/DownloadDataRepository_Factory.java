/*
 * Creates DownloadDataRepository objects, each given a DownloadDataStoreFactory fetched from the
 * stored provider at the moment get() runs. The factory keeps no instance, so every get() yields a
 * new repository, and create() returns a fresh factory around the provider it is given.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.downloaddatasource.DownloadDataStoreFactory;

import javax.inject.Provider;

public final class DownloadDataRepository_Factory
    implements Factory<DownloadDataRepository> {
  private final Provider<DownloadDataStoreFactory> factoryProvider;

  public DownloadDataRepository_Factory(Provider<DownloadDataStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DownloadDataRepository get() {
    return provideInstance(factoryProvider);
  }

  public static DownloadDataRepository provideInstance(
      Provider<DownloadDataStoreFactory> factoryProvider) {
    return new DownloadDataRepository(factoryProvider.get());
  }

  public static DownloadDataRepository_Factory create(
      Provider<DownloadDataStoreFactory> factoryProvider) {
    return new DownloadDataRepository_Factory(factoryProvider);
  }
}
