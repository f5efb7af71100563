/*
 * Dagger factory that assembles a CommentCacheImpl from the tenant store, the comment, user and
 * document cache helpers, and a comment data mapper. The constructor and create() only keep the
 * five providers. get() forwards them to provideInstance, which resolves each once and passes the
 * results in constructor order, producing a new CommentCacheImpl per call.
 */
package de.codecentric.centerdevice.base.android.data.cache.commentcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CommentDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper;

import javax.inject.Provider;

/**
 * Unlike the collection cache factory, the tenant store comes first and the mapper last. The field
 * order mirrors the CommentCacheImpl constructor parameters and must stay aligned with
 * provideInstance.
 */
public final class CommentCacheImpl_Factory implements Factory<CommentCacheImpl> {
    private final Provider<TenantStore> tenantStoreProvider;

    private final Provider<CommentCacheHelper> commentCacheHelperProvider;

    private final Provider<UserCacheHelper> userCacheHelperProvider;

    private final Provider<DocumentCacheHelper> documentCacheHelperProvider;

    private final Provider<CommentDataMapper> mapperProvider;

    /**
     * Keeps providers unresolved, so dependency creation waits until a cache is requested.
     */
    public CommentCacheImpl_Factory(
            Provider<TenantStore> tenantStoreProvider,
            Provider<CommentCacheHelper> commentCacheHelperProvider,
            Provider<UserCacheHelper> userCacheHelperProvider,
            Provider<DocumentCacheHelper> documentCacheHelperProvider,
            Provider<CommentDataMapper> mapperProvider) {
        this.tenantStoreProvider = tenantStoreProvider;
        this.commentCacheHelperProvider = commentCacheHelperProvider;
        this.userCacheHelperProvider = userCacheHelperProvider;
        this.documentCacheHelperProvider = documentCacheHelperProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Delegates to the static builder with the stored providers.
     */
    @Override
    public final CommentCacheImpl get() {
        return provideInstance(
                tenantStoreProvider,
                commentCacheHelperProvider,
                userCacheHelperProvider,
                documentCacheHelperProvider,
                mapperProvider
        );
    }

    public static CommentCacheImpl provideInstance(
            Provider<TenantStore> tenantStoreProvider,
            Provider<CommentCacheHelper> commentCacheHelperProvider,
            Provider<UserCacheHelper> userCacheHelperProvider,
            Provider<DocumentCacheHelper> documentCacheHelperProvider,
            Provider<CommentDataMapper> mapperProvider) {
        // Providers are called left to right; an exception from one stops the later ones and no
        // cache is returned.
        return new CommentCacheImpl(
                tenantStoreProvider.get(),
                commentCacheHelperProvider.get(),
                userCacheHelperProvider.get(),
                documentCacheHelperProvider.get(),
                mapperProvider.get()
        );
    }

    /**
     * Each call returns a separate factory object; nothing is cached between factories.
     */
    public static CommentCacheImpl_Factory create(
            Provider<TenantStore> tenantStoreProvider,
            Provider<CommentCacheHelper> commentCacheHelperProvider,
            Provider<UserCacheHelper> userCacheHelperProvider,
            Provider<DocumentCacheHelper> documentCacheHelperProvider,
            Provider<CommentDataMapper> mapperProvider) {
        return new CommentCacheImpl_Factory(
                tenantStoreProvider,
                commentCacheHelperProvider,
                userCacheHelperProvider,
                documentCacheHelperProvider,
                mapperProvider
        );
    }
}
