/*
 * Dagger factory that builds a CollectionCacheHelper from a TenantStore provider. create() only
 * wraps the provider; each get() resolves it at that moment and constructs a new helper, so
 * whether the store is shared is up to the provider.
 */
package de.codecentric.centerdevice.base.android.data.cache.collectioncache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class CollectionCacheHelper_Factory implements Factory<CollectionCacheHelper> {
    private final Provider<TenantStore> tenantStoreProvider;

    public CollectionCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
        this.tenantStoreProvider = tenantStoreProvider;
    }

    @Override
    public final CollectionCacheHelper get() {
        return provideInstance(tenantStoreProvider);
    }

    /**
     * Static path usable without a factory instance; get() delegates here.
     */
    public static CollectionCacheHelper provideInstance(Provider<TenantStore> tenantStoreProvider) {
        return new CollectionCacheHelper(tenantStoreProvider.get());
    }

    public static CollectionCacheHelper_Factory create(Provider<TenantStore> tenantStoreProvider) {
        return new CollectionCacheHelper_Factory(tenantStoreProvider);
    }
}
