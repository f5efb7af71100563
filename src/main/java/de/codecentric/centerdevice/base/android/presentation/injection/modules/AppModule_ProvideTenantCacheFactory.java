/*
 * Supplies the TenantsCache by handing the TenantsCacheImpl from its Provider to
 * AppModule.provideTenantCache. get() calls provideInstance, which resolves the provider first and
 * then calls the static proxy. That proxy rejects a null return. Nothing is cached in this class,
 * so each get() repeats the provider lookup and the module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCache;
import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideTenantCacheFactory implements Factory<TenantsCache> {
  private final AppModule module;

  /**
   * Resolved once per get() call, before the module method runs.
   */
  private final Provider<TenantsCacheImpl> tenantsCacheProvider;

  public AppModule_ProvideTenantCacheFactory(
      AppModule module, Provider<TenantsCacheImpl> tenantsCacheProvider) {
    this.module = module;
    this.tenantsCacheProvider = tenantsCacheProvider;
  }

  @Override
  public TenantsCache get() {
    return provideInstance(module, tenantsCacheProvider);
  }

  public static TenantsCache provideInstance(
      AppModule module, Provider<TenantsCacheImpl> tenantsCacheProvider) {
    return proxyProvideTenantCache(module, tenantsCacheProvider.get());
  }

  public static AppModule_ProvideTenantCacheFactory create(
      AppModule module, Provider<TenantsCacheImpl> tenantsCacheProvider) {
    return new AppModule_ProvideTenantCacheFactory(module, tenantsCacheProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null; the
   * tenantsCache argument is passed through unchecked.
   */
  public static TenantsCache proxyProvideTenantCache(
      AppModule instance, TenantsCacheImpl tenantsCache) {
    return Preconditions.checkNotNull(
        instance.provideTenantCache(tenantsCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
