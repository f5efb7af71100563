/*
 * Builds BaseServiceManager objects from an Android Context, an AuthCache, ApplicationInfo and
 * DeviceInfo, each reached through its own provider. The constructor and create() only keep the
 * providers, so nothing is looked up until get() runs. get() delegates to the static
 * provideInstance, which calls each provider once and passes the four results to a new
 * BaseServiceManager. The factory keeps no instance, so repeated get() calls yield separate
 * managers.
 */
package de.codecentric.centerdevice.base.android.data.net;

import android.content.Context;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache;
import de.codecentric.centerdevice.base.android.data.utils.ApplicationInfo;
import de.codecentric.centerdevice.base.android.data.utils.DeviceInfo;

import javax.inject.Provider;

public final class BaseServiceManager_Factory implements Factory<BaseServiceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthCache> authCacheProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public BaseServiceManager_Factory(
      Provider<Context> contextProvider,
      Provider<AuthCache> authCacheProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.authCacheProvider = authCacheProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public BaseServiceManager get() {
    return
        provideInstance(
            contextProvider, authCacheProvider, applicationInfoProvider, deviceInfoProvider);
  }

  /**
   * Being static, it can be called without a factory object. The four get() calls run in parameter
   * order, Context first, and any exception a provider throws passes out unchanged.
   */
  public static BaseServiceManager provideInstance(
      Provider<Context> contextProvider,
      Provider<AuthCache> authCacheProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new BaseServiceManager(
        contextProvider.get(),
        authCacheProvider.get(),
        applicationInfoProvider.get(),
        deviceInfoProvider.get());
  }

  public static BaseServiceManager_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthCache> authCacheProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return
        new BaseServiceManager_Factory(
            contextProvider, authCacheProvider, applicationInfoProvider, deviceInfoProvider);
  }
}
