/*
 * Dagger factory that assembles a CollectionCacheImpl from nine dependencies: two data mappers,
 * the tenant store, and helpers for folders, documents, collections, users, groups and public
 * links. create() and the constructor only store the nine providers; nothing is resolved until
 * get(), which hands them to provideInstance. provideInstance calls get() on every provider once,
 * in parameter order, and passes the results positionally to the CollectionCacheImpl constructor.
 * Each call therefore builds a new cache object, while whether its dependencies are shared depends
 * on the providers.
 */
package de.codecentric.centerdevice.base.android.data.cache.collectioncache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CollectionDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DocumentDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so one factory can serve many requests and each
 * dependency's lifetime stays with its own provider.
 */
public final class CollectionCacheImpl_Factory implements Factory<CollectionCacheImpl> {
    /**
     * Providers are kept in the same order as the CollectionCacheImpl constructor parameters; a
     * reorder here must be matched in get, provideInstance and create.
     */
    private final Provider<CollectionDataMapper> collectionMapperProvider;

    private final Provider<DocumentDataMapper> documentMapperProvider;

    private final Provider<TenantStore> tenantStoreProvider;

    private final Provider<FolderCacheHelper> folderCacheHelperProvider;

    private final Provider<DocumentCacheHelper> documentCacheHelperProvider;

    private final Provider<CollectionCacheHelper> collectionCacheHelperProvider;

    private final Provider<UserCacheHelper> userCacheHelperProvider;

    private final Provider<GroupCacheHelper> groupCacheHelperProvider;

    private final Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider;

    /**
     * Stores the providers without calling them, so building the factory never triggers creation
     * of any dependency.
     */
    public CollectionCacheImpl_Factory(
            Provider<CollectionDataMapper> collectionMapperProvider,
            Provider<DocumentDataMapper> documentMapperProvider,
            Provider<TenantStore> tenantStoreProvider,
            Provider<FolderCacheHelper> folderCacheHelperProvider,
            Provider<DocumentCacheHelper> documentCacheHelperProvider,
            Provider<CollectionCacheHelper> collectionCacheHelperProvider,
            Provider<UserCacheHelper> userCacheHelperProvider,
            Provider<GroupCacheHelper> groupCacheHelperProvider,
            Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
        this.collectionMapperProvider = collectionMapperProvider;
        this.documentMapperProvider = documentMapperProvider;
        this.tenantStoreProvider = tenantStoreProvider;
        this.folderCacheHelperProvider = folderCacheHelperProvider;
        this.documentCacheHelperProvider = documentCacheHelperProvider;
        this.collectionCacheHelperProvider = collectionCacheHelperProvider;
        this.userCacheHelperProvider = userCacheHelperProvider;
        this.groupCacheHelperProvider = groupCacheHelperProvider;
        this.publicLinkCacheHelperProvider = publicLinkCacheHelperProvider;
    }

    /**
     * Passes the stored providers unchanged; provideInstance, not this method, decides when they
     * are resolved.
     */
    @Override
    public final CollectionCacheImpl get() {
        return provideInstance(
                collectionMapperProvider,
                documentMapperProvider,
                tenantStoreProvider,
                folderCacheHelperProvider,
                documentCacheHelperProvider,
                collectionCacheHelperProvider,
                userCacheHelperProvider,
                groupCacheHelperProvider,
                publicLinkCacheHelperProvider
        );
    }

    /**
     * Static entry point that builds the cache straight from providers without a factory object.
     * It does no null checks, so a null provider fails with a NullPointerException at its get()
     * call.
     */
    public static CollectionCacheImpl provideInstance(
            Provider<CollectionDataMapper> collectionMapperProvider,
            Provider<DocumentDataMapper> documentMapperProvider,
            Provider<TenantStore> tenantStoreProvider,
            Provider<FolderCacheHelper> folderCacheHelperProvider,
            Provider<DocumentCacheHelper> documentCacheHelperProvider,
            Provider<CollectionCacheHelper> collectionCacheHelperProvider,
            Provider<UserCacheHelper> userCacheHelperProvider,
            Provider<GroupCacheHelper> groupCacheHelperProvider,
            Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
        // Arguments are evaluated left to right, so the providers are resolved in this order. If
        // one throws, those after it are not called and no cache is built.
        return new CollectionCacheImpl(
                collectionMapperProvider.get(),
                documentMapperProvider.get(),
                tenantStoreProvider.get(),
                folderCacheHelperProvider.get(),
                documentCacheHelperProvider.get(),
                collectionCacheHelperProvider.get(),
                userCacheHelperProvider.get(),
                groupCacheHelperProvider.get(),
                publicLinkCacheHelperProvider.get()
        );
    }

    /**
     * Returns a new factory on each call, unlike the dependency-free auth cache factory that
     * reuses a single instance. Two factories built from the same providers still yield distinct
     * caches.
     */
    public static CollectionCacheImpl_Factory create(
            Provider<CollectionDataMapper> collectionMapperProvider,
            Provider<DocumentDataMapper> documentMapperProvider,
            Provider<TenantStore> tenantStoreProvider,
            Provider<FolderCacheHelper> folderCacheHelperProvider,
            Provider<DocumentCacheHelper> documentCacheHelperProvider,
            Provider<CollectionCacheHelper> collectionCacheHelperProvider,
            Provider<UserCacheHelper> userCacheHelperProvider,
            Provider<GroupCacheHelper> groupCacheHelperProvider,
            Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
        return new CollectionCacheImpl_Factory(
                collectionMapperProvider,
                documentMapperProvider,
                tenantStoreProvider,
                folderCacheHelperProvider,
                documentCacheHelperProvider,
                collectionCacheHelperProvider,
                userCacheHelperProvider,
                groupCacheHelperProvider,
                publicLinkCacheHelperProvider
        );
    }
}
