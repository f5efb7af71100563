/*
 * Supplies SettingDataStoreFactory objects to Dagger from three providers held in fields. get
 * delegates to provideInstance, which takes one value from each provider and passes them to the
 * SettingDataStoreFactory constructor. The providers stay unread until get is called.
 */
package de.codecentric.centerdevice.base.android.data.repository.settingsdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.settings.SettingsCacheImpl;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class SettingDataStoreFactory_Factory implements Factory<SettingDataStoreFactory> {
  private final Provider<BaseServiceManager> serviceManagerProvider;

  /**
   * This provider is typed on the concrete SettingsCacheImpl, not an interface, so the object
   * graph must be able to supply that class itself.
   */
  private final Provider<SettingsCacheImpl> settingsCacheProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public SettingDataStoreFactory_Factory(Provider<BaseServiceManager> serviceManagerProvider,
      Provider<SettingsCacheImpl> settingsCacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.settingsCacheProvider = settingsCacheProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public SettingDataStoreFactory get() {
    return provideInstance(serviceManagerProvider, settingsCacheProvider, connectionManagerProvider);
  }

  public static SettingDataStoreFactory provideInstance(
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<SettingsCacheImpl> settingsCacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Providers are called in argument order: service manager, settings cache, connection manager.
    // Every call yields a new SettingDataStoreFactory, and a null provider surfaces here as a
    // NullPointerException.
    return new SettingDataStoreFactory(serviceManagerProvider.get(), settingsCacheProvider.get(), connectionManagerProvider.get());
  }

  public static SettingDataStoreFactory_Factory create(
      Provider<BaseServiceManager> serviceManagerProvider,
      Provider<SettingsCacheImpl> settingsCacheProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new SettingDataStoreFactory_Factory(serviceManagerProvider, settingsCacheProvider, connectionManagerProvider);
  }
}
