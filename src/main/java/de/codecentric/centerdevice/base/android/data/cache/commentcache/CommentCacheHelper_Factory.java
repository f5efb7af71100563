/*
 * Dagger factory producing a CommentCacheHelper from a TenantStore provider. Like the collection
 * helper factory, create() stores the provider, and every get() resolves it and constructs a fresh
 * helper.
 */
package de.codecentric.centerdevice.base.android.data.cache.commentcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;

import javax.inject.Provider;

public final class CommentCacheHelper_Factory implements Factory<CommentCacheHelper> {
    private final Provider<TenantStore> tenantStoreProvider;

    public CommentCacheHelper_Factory(Provider<TenantStore> tenantStoreProvider) {
        this.tenantStoreProvider = tenantStoreProvider;
    }

    @Override
    public final CommentCacheHelper get() {
        return provideInstance(tenantStoreProvider);
    }

    /**
     * Resolves the store at call time, so a failing provider surfaces here, not in create().
     */
    public static CommentCacheHelper provideInstance(Provider<TenantStore> tenantStoreProvider) {
        return new CommentCacheHelper(tenantStoreProvider.get());
    }

    public static CommentCacheHelper_Factory create(Provider<TenantStore> tenantStoreProvider) {
        return new CommentCacheHelper_Factory(tenantStoreProvider);
    }
}
