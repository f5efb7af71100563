/*
 * Builds DeleteDataRepository objects, each combining three delete store factories (for
 * collections, documents and folders) with a DocumentDomainMapper. The constructor and create()
 * just record the four providers. get() passes them to provideInstance, which fetches one value
 * from each and constructs a new repository. This factory holds no instance, so repeated get()
 * calls create separate repositories.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.DeleteDocumentDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.collection.DeleteCollectionDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder.DeleteFolderDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.DocumentDomainMapper;

import javax.inject.Provider;

public final class DeleteDataRepository_Factory implements Factory<DeleteDataRepository> {
  /**
   * Supplies the collection delete store factory, the first value fetched when a repository is
   * built.
   */
  private final Provider<DeleteCollectionDataStoreFactory> collectionDSFactoryProvider;

  private final Provider<DeleteDocumentDataStoreFactory> deleteDocumentDSFactoryProvider;

  private final Provider<DeleteFolderDataStoreFactory> deleteFolderDSFactoryProvider;

  /**
   * The mapper used here is the document mapper, and it is fetched last.
   */
  private final Provider<DocumentDomainMapper> mapperProvider;

  public DeleteDataRepository_Factory(
      Provider<DeleteCollectionDataStoreFactory> collectionDSFactoryProvider,
      Provider<DeleteDocumentDataStoreFactory> deleteDocumentDSFactoryProvider,
      Provider<DeleteFolderDataStoreFactory> deleteFolderDSFactoryProvider,
      Provider<DocumentDomainMapper> mapperProvider) {
    this.collectionDSFactoryProvider = collectionDSFactoryProvider;
    this.deleteDocumentDSFactoryProvider = deleteDocumentDSFactoryProvider;
    this.deleteFolderDSFactoryProvider = deleteFolderDSFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DeleteDataRepository get() {
    return
        provideInstance(
            collectionDSFactoryProvider,
            deleteDocumentDSFactoryProvider,
            deleteFolderDSFactoryProvider,
            mapperProvider);
  }

  /**
   * Lookups run left to right: collection, document and folder store factories, then the mapper.
   * If one provider throws, the ones after it are never called and no repository is made.
   */
  public static DeleteDataRepository provideInstance(
      Provider<DeleteCollectionDataStoreFactory> collectionDSFactoryProvider,
      Provider<DeleteDocumentDataStoreFactory> deleteDocumentDSFactoryProvider,
      Provider<DeleteFolderDataStoreFactory> deleteFolderDSFactoryProvider,
      Provider<DocumentDomainMapper> mapperProvider) {
    return new DeleteDataRepository(
        collectionDSFactoryProvider.get(),
        deleteDocumentDSFactoryProvider.get(),
        deleteFolderDSFactoryProvider.get(),
        mapperProvider.get());
  }

  /**
   * Returns a new factory on every call, since each factory holds the four providers it is given.
   */
  public static DeleteDataRepository_Factory create(
      Provider<DeleteCollectionDataStoreFactory> collectionDSFactoryProvider,
      Provider<DeleteDocumentDataStoreFactory> deleteDocumentDSFactoryProvider,
      Provider<DeleteFolderDataStoreFactory> deleteFolderDSFactoryProvider,
      Provider<DocumentDomainMapper> mapperProvider) {
    return
        new DeleteDataRepository_Factory(
            collectionDSFactoryProvider,
            deleteDocumentDSFactoryProvider,
            deleteFolderDSFactoryProvider,
            mapperProvider);
  }
}
