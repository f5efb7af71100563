/*
 * Supplies GroupCacheImpl objects through Dagger's Factory interface by holding four providers and
 * resolving all of them each time get() runs. The static create method builds the factory, get()
 * delegates to the static provideInstance, and provideInstance calls every provider and passes the
 * four results to the GroupCacheImpl constructor in the same order as its parameters.
 */
package de.codecentric.centerdevice.base.android.data.cache.groupcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.GroupDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper;

import javax.inject.Provider;

public final class GroupCacheImpl_Factory implements Factory<GroupCacheImpl> {
  private final Provider<GroupDataMapper> mapperProvider;
  private final Provider<TenantStore> tenantStoreProvider;
  private final Provider<UserCacheHelper> userCacheHelperProvider;
  private final Provider<GroupCacheHelper> groupCacheHelperProvider;

  /**
   * Only stores the providers; none of them is called here, so building the factory creates no
   * dependency.
   */
  public GroupCacheImpl_Factory(
      Provider<GroupDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider) {
    this.mapperProvider = mapperProvider;
    this.tenantStoreProvider = tenantStoreProvider;
    this.userCacheHelperProvider = userCacheHelperProvider;
    this.groupCacheHelperProvider = groupCacheHelperProvider;
  }

  @Override
  public GroupCacheImpl get() {
    return provideInstance(
        mapperProvider, tenantStoreProvider, userCacheHelperProvider, groupCacheHelperProvider);
  }

  public static GroupCacheImpl provideInstance(
      Provider<GroupDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider) {
    // Java evaluates the arguments left to right, so the providers are asked in the order mapper,
    // tenant store, user cache helper, group cache helper. Every call returns a new
    // GroupCacheImpl.
    return new GroupCacheImpl(
        mapperProvider.get(),
        tenantStoreProvider.get(),
        userCacheHelperProvider.get(),
        groupCacheHelperProvider.get());
  }

  public static GroupCacheImpl_Factory create(
      Provider<GroupDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider) {
    return new GroupCacheImpl_Factory(
        mapperProvider, tenantStoreProvider, userCacheHelperProvider, groupCacheHelperProvider);
  }
}
