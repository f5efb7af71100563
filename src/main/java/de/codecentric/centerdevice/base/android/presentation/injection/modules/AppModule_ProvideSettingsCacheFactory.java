/*
 * Builds a SettingsCacheImpl from the SharedPreferences its Provider yields, through
 * AppModule.provideSettingsCache. The bound type is the concrete SettingsCacheImpl, so injection
 * points must ask for that class itself. get() goes through provideInstance, which resolves the
 * preferences before calling the module. A null result becomes an immediate NullPointerException.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.settings.SettingsCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsCacheFactory implements Factory<SettingsCacheImpl> {
  private final AppModule module;

  /**
   * Read only inside provideInstance, once per get() call, before the module method runs.
   */
  private final Provider<SharedPreferences> settingsStorageProvider;

  public AppModule_ProvideSettingsCacheFactory(
      AppModule module, Provider<SharedPreferences> settingsStorageProvider) {
    this.module = module;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public SettingsCacheImpl get() {
    return provideInstance(module, settingsStorageProvider);
  }

  public static SettingsCacheImpl provideInstance(
      AppModule module, Provider<SharedPreferences> settingsStorageProvider) {
    return proxyProvideSettingsCache(module, settingsStorageProvider.get());
  }

  public static AppModule_ProvideSettingsCacheFactory create(
      AppModule module, Provider<SharedPreferences> settingsStorageProvider) {
    return new AppModule_ProvideSettingsCacheFactory(module, settingsStorageProvider);
  }

  public static SettingsCacheImpl proxyProvideSettingsCache(
      AppModule instance, SharedPreferences settingsStorage) {
    return Preconditions.checkNotNull(
        instance.provideSettingsCache(settingsStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
