/*
 * Supplies the SettingsRepository by handing the SettingDataStoreFactory from its Provider to
 * AppModule.provideSettingsRepository. get() calls the static provideInstance, which resolves the
 * provider and then goes through proxyProvideSettingsRepository. That proxy rejects a null result.
 * Because no instance is kept here, each get() rebuilds the chain, and any sharing of one
 * repository depends on the provider or the module method.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.settingsdatasource.SettingDataStoreFactory;
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final AppModule module;

  /**
   * Resolved lazily, on each get() rather than at construction, so building this factory does not
   * create the data store factory.
   */
  private final Provider<SettingDataStoreFactory> settingDataStoreFactoryProvider;

  public AppModule_ProvideSettingsRepositoryFactory(
      AppModule module, Provider<SettingDataStoreFactory> settingDataStoreFactoryProvider) {
    this.module = module;
    this.settingDataStoreFactoryProvider = settingDataStoreFactoryProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideInstance(module, settingDataStoreFactoryProvider);
  }

  public static SettingsRepository provideInstance(
      AppModule module, Provider<SettingDataStoreFactory> settingDataStoreFactoryProvider) {
    return proxyProvideSettingsRepository(module, settingDataStoreFactoryProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(
      AppModule module, Provider<SettingDataStoreFactory> settingDataStoreFactoryProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(module, settingDataStoreFactoryProvider);
  }

  /**
   * Static entry point that needs no factory instance; a null from the module throws a
   * NullPointerException carrying the message below.
   */
  public static SettingsRepository proxyProvideSettingsRepository(
      AppModule instance, SettingDataStoreFactory settingDataStoreFactory) {
    return Preconditions.checkNotNull(
        instance.provideSettingsRepository(settingDataStoreFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
