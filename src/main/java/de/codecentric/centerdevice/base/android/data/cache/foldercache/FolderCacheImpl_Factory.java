/*
 * Supplies FolderCacheImpl instances through Dagger's Factory interface by holding eight
 * providers: a FolderDataMapper, the TenantStore, and six cache helpers for users, groups,
 * folders, documents, collections and public links. create wraps the providers, get() forwards
 * them to the static provideInstance, and provideInstance resolves each one and calls the
 * FolderCacheImpl constructor. Unlike DocumentCacheImpl_Factory, it takes no tag or
 * document-version helper.
 */
package de.codecentric.centerdevice.base.android.data.cache.foldercache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.FolderDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper;

import javax.inject.Provider;

/**
 * The only state is the final provider fields. Nothing is resolved or cached between get() calls,
 * so instance sharing is decided entirely by the providers passed in.
 */
public final class FolderCacheImpl_Factory implements Factory<FolderCacheImpl> {
  private final Provider<FolderDataMapper> mapperProvider;

  private final Provider<TenantStore> tenantStoreProvider;

  private final Provider<UserCacheHelper> userCacheHelperProvider;

  private final Provider<GroupCacheHelper> groupCacheHelperProvider;

  private final Provider<FolderCacheHelper> folderCacheHelperProvider;

  private final Provider<DocumentCacheHelper> documentCacheHelperProvider;

  private final Provider<CollectionCacheHelper> collectionCacheHelperProvider;

  private final Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider;

  /**
   * The parameter order must match what provideInstance and the FolderCacheImpl constructor
   * expect. All eight types are different, so a misplaced argument is a compile error.
   */
  public FolderCacheImpl_Factory(Provider<FolderDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider, Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider,
      Provider<FolderCacheHelper> folderCacheHelperProvider,
      Provider<DocumentCacheHelper> documentCacheHelperProvider,
      Provider<CollectionCacheHelper> collectionCacheHelperProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
    this.mapperProvider = mapperProvider;
    this.tenantStoreProvider = tenantStoreProvider;
    this.userCacheHelperProvider = userCacheHelperProvider;
    this.groupCacheHelperProvider = groupCacheHelperProvider;
    this.folderCacheHelperProvider = folderCacheHelperProvider;
    this.documentCacheHelperProvider = documentCacheHelperProvider;
    this.collectionCacheHelperProvider = collectionCacheHelperProvider;
    this.publicLinkCacheHelperProvider = publicLinkCacheHelperProvider;
  }

  @Override
  public FolderCacheImpl get() {
    // Shares a single construction path with the static provideInstance.
    return provideInstance(mapperProvider, tenantStoreProvider, userCacheHelperProvider,
        groupCacheHelperProvider, folderCacheHelperProvider, documentCacheHelperProvider,
        collectionCacheHelperProvider, publicLinkCacheHelperProvider);
  }

  /**
   * Static, so a FolderCacheImpl can be built from providers without first creating a factory.
   * Each call asks all eight providers again.
   */
  public static FolderCacheImpl provideInstance(Provider<FolderDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider,
      Provider<FolderCacheHelper> folderCacheHelperProvider,
      Provider<DocumentCacheHelper> documentCacheHelperProvider,
      Provider<CollectionCacheHelper> collectionCacheHelperProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
    // The providers are resolved from left to right, from the mapper to the public-link helper. An
    // exception from any of them stops construction before FolderCacheImpl is created.
    return new FolderCacheImpl(mapperProvider.get(), tenantStoreProvider.get(),
        userCacheHelperProvider.get(), groupCacheHelperProvider.get(),
        folderCacheHelperProvider.get(), documentCacheHelperProvider.get(),
        collectionCacheHelperProvider.get(), publicLinkCacheHelperProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so a failure in a dependency first appears
   * when get() is called.
   */
  public static FolderCacheImpl_Factory create(Provider<FolderDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider,
      Provider<FolderCacheHelper> folderCacheHelperProvider,
      Provider<DocumentCacheHelper> documentCacheHelperProvider,
      Provider<CollectionCacheHelper> collectionCacheHelperProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider) {
    return new FolderCacheImpl_Factory(mapperProvider, tenantStoreProvider,
        userCacheHelperProvider, groupCacheHelperProvider, folderCacheHelperProvider,
        documentCacheHelperProvider, collectionCacheHelperProvider,
        publicLinkCacheHelperProvider);
  }
}
