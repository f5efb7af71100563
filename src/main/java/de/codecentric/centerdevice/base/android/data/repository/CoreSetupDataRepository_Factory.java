/*
 * Builds CoreSetupDataRepository objects from four collaborators: an Android Context, a
 * TenantStore, a GeneralStore and FileDataUtils. The factory only remembers the four providers.
 * get() passes them to provideInstance, which asks each for a value and constructs a new
 * repository with them. Because no result is stored, each get() yields its own repository, and
 * whether the Context or the stores are shared is decided by the providers alone.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore;
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils;

import javax.inject.Provider;

public final class CoreSetupDataRepository_Factory
    implements Factory<CoreSetupDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<TenantStore> tenantStoreProvider;

  private final Provider<GeneralStore> generalStoreProvider;

  private final Provider<FileDataUtils> fileDataUtilsProvider;

  public CoreSetupDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<GeneralStore> generalStoreProvider,
      Provider<FileDataUtils> fileDataUtilsProvider) {
    this.contextProvider = contextProvider;
    this.tenantStoreProvider = tenantStoreProvider;
    this.generalStoreProvider = generalStoreProvider;
    this.fileDataUtilsProvider = fileDataUtilsProvider;
  }

  @Override
  public CoreSetupDataRepository get() {
    return
        provideInstance(
            contextProvider, tenantStoreProvider, generalStoreProvider, fileDataUtilsProvider);
  }

  /**
   * The four lookups happen in parameter order: Context, tenant store, general store, then file
   * utilities. If an earlier provider fails, the later ones are never called.
   */
  public static CoreSetupDataRepository provideInstance(
      Provider<Context> contextProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<GeneralStore> generalStoreProvider,
      Provider<FileDataUtils> fileDataUtilsProvider) {
    return new CoreSetupDataRepository(
        contextProvider.get(),
        tenantStoreProvider.get(),
        generalStoreProvider.get(),
        fileDataUtilsProvider.get());
  }

  public static CoreSetupDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<GeneralStore> generalStoreProvider,
      Provider<FileDataUtils> fileDataUtilsProvider) {
    return
        new CoreSetupDataRepository_Factory(
            contextProvider, tenantStoreProvider, generalStoreProvider, fileDataUtilsProvider);
  }
}
