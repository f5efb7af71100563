/*
 * Supplies DocumentCacheImpl instances through Dagger's Factory interface by holding ten
 * providers, one for each constructor dependency: a DocumentDataMapper, the TenantStore, and eight
 * cache helpers for tags, groups, users, folders, collections, documents, public links and
 * document versions. create wraps the providers in a factory, get() forwards the stored providers
 * to the static provideInstance, and provideInstance resolves each provider once and calls the
 * DocumentCacheImpl constructor. The only state is the final provider fields, so get() can be
 * called any number of times.
 */
package de.codecentric.centerdevice.base.android.data.cache.documentcache;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DocumentDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.documentversioncache.DocumentVersionCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper;

import javax.inject.Provider;

public final class DocumentCacheImpl_Factory implements Factory<DocumentCacheImpl> {
  /**
   * Providers are stored here but not resolved, so no dependency is created until get() runs. The
   * field order follows the constructor parameters.
   */
  private final Provider<DocumentDataMapper> mapperProvider;

  private final Provider<TenantStore> tenantStoreProvider;

  private final Provider<TagCacheHelper> tagCacheHelperProvider;

  private final Provider<GroupCacheHelper> groupCacheHelperProvider;

  private final Provider<UserCacheHelper> userCacheHelperProvider;

  private final Provider<FolderCacheHelper> folderCacheHelperProvider;

  private final Provider<CollectionCacheHelper> collectionCacheHelperProvider;

  private final Provider<DocumentCacheHelper> documentCacheHelperProvider;

  private final Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider;

  private final Provider<DocumentVersionCacheHelper> documentVersionCacheHelperProvider;

  /**
   * Takes the providers in the positional order that provideInstance and the DocumentCacheImpl
   * constructor expect. Every parameter type is different, so passing arguments in a swapped order
   * fails to compile instead of wiring the wrong dependency.
   */
  public DocumentCacheImpl_Factory(Provider<DocumentDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider, Provider<TagCacheHelper> tagCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<FolderCacheHelper> folderCacheHelperProvider,
      Provider<CollectionCacheHelper> collectionCacheHelperProvider,
      Provider<DocumentCacheHelper> documentCacheHelperProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider,
      Provider<DocumentVersionCacheHelper> documentVersionCacheHelperProvider) {
    this.mapperProvider = mapperProvider;
    this.tenantStoreProvider = tenantStoreProvider;
    this.tagCacheHelperProvider = tagCacheHelperProvider;
    this.groupCacheHelperProvider = groupCacheHelperProvider;
    this.userCacheHelperProvider = userCacheHelperProvider;
    this.folderCacheHelperProvider = folderCacheHelperProvider;
    this.collectionCacheHelperProvider = collectionCacheHelperProvider;
    this.documentCacheHelperProvider = documentCacheHelperProvider;
    this.publicLinkCacheHelperProvider = publicLinkCacheHelperProvider;
    this.documentVersionCacheHelperProvider = documentVersionCacheHelperProvider;
  }

  @Override
  public DocumentCacheImpl get() {
    // Delegates to provideInstance, so building through a factory object and building through the
    // static method follow the same path.
    return provideInstance(mapperProvider, tenantStoreProvider, tagCacheHelperProvider,
        groupCacheHelperProvider, userCacheHelperProvider, folderCacheHelperProvider,
        collectionCacheHelperProvider, documentCacheHelperProvider, publicLinkCacheHelperProvider, documentVersionCacheHelperProvider);
  }

  /**
   * Static, so a caller that holds the providers but no factory object can still build a
   * DocumentCacheImpl. Each call resolves all ten providers again.
   */
  public static DocumentCacheImpl provideInstance(Provider<DocumentDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider, Provider<TagCacheHelper> tagCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<FolderCacheHelper> folderCacheHelperProvider,
      Provider<CollectionCacheHelper> collectionCacheHelperProvider,
      Provider<DocumentCacheHelper> documentCacheHelperProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider,
      Provider<DocumentVersionCacheHelper> documentVersionCacheHelperProvider) {
    // Java evaluates these arguments from left to right, so the providers are queried in the
    // listed order, from the mapper to the document-version helper. If any provider throws, the
    // constructor is never reached. Whether two calls share a TenantStore or a helper depends only
    // on how each provider is scoped.
    return new DocumentCacheImpl(mapperProvider.get(), tenantStoreProvider.get(),
        tagCacheHelperProvider.get(), groupCacheHelperProvider.get(),
        userCacheHelperProvider.get(), folderCacheHelperProvider.get(),
        collectionCacheHelperProvider.get(), documentCacheHelperProvider.get(),
        publicLinkCacheHelperProvider.get(), documentVersionCacheHelperProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so a dependency that cannot be built shows up
   * at the first get(), not when the factory is created.
   */
  public static DocumentCacheImpl_Factory create(Provider<DocumentDataMapper> mapperProvider,
      Provider<TenantStore> tenantStoreProvider, Provider<TagCacheHelper> tagCacheHelperProvider,
      Provider<GroupCacheHelper> groupCacheHelperProvider,
      Provider<UserCacheHelper> userCacheHelperProvider,
      Provider<FolderCacheHelper> folderCacheHelperProvider,
      Provider<CollectionCacheHelper> collectionCacheHelperProvider,
      Provider<DocumentCacheHelper> documentCacheHelperProvider,
      Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider,
      Provider<DocumentVersionCacheHelper> documentVersionCacheHelperProvider) {
    return new DocumentCacheImpl_Factory(mapperProvider, tenantStoreProvider,
        tagCacheHelperProvider, groupCacheHelperProvider, userCacheHelperProvider,
        folderCacheHelperProvider, collectionCacheHelperProvider, documentCacheHelperProvider,
        publicLinkCacheHelperProvider, documentVersionCacheHelperProvider);
  }
}
