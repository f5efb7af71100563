/*
 * Builds UnSharePresenter objects for Dagger from four interactor providers: UnShareCollection,
 * UnShareDocument, UnShareDocumentList and UnShareFolder. The constructor or create captures the
 * providers. Each get hands them to provideInstance, which resolves every provider once and
 * constructs a new presenter. Nothing is cached, so every call yields a distinct presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.collection.UnShareCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocumentList;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.UnShareFolder;

import javax.inject.Provider;

public final class UnSharePresenter_Factory implements Factory<UnSharePresenter> {
  /**
   * Holds the collection interactor. Unlike the share factory, here the collection comes first in
   * the constructor order.
   */
  private final Provider<UnShareCollection> unShareCollectionProvider;

  private final Provider<UnShareDocument> unShareDocumentProvider;

  private final Provider<UnShareDocumentList> unShareDocumentsProvider;

  private final Provider<UnShareFolder> unShareFolderProvider;

  public UnSharePresenter_Factory(Provider<UnShareCollection> unShareCollectionProvider,
      Provider<UnShareDocument> unShareDocumentProvider,
      Provider<UnShareDocumentList> unShareDocumentsProvider,
      Provider<UnShareFolder> unShareFolderProvider) {
    this.unShareCollectionProvider = unShareCollectionProvider;
    this.unShareDocumentProvider = unShareDocumentProvider;
    this.unShareDocumentsProvider = unShareDocumentsProvider;
    this.unShareFolderProvider = unShareFolderProvider;
  }

  @Override
  public UnSharePresenter get() {
    // Delegates so that both entry points build the presenter in the same way.
    return provideInstance(unShareCollectionProvider, unShareDocumentProvider, unShareDocumentsProvider, unShareFolderProvider);
  }

  public static UnSharePresenter provideInstance(
      Provider<UnShareCollection> unShareCollectionProvider,
      Provider<UnShareDocument> unShareDocumentProvider,
      Provider<UnShareDocumentList> unShareDocumentsProvider,
      Provider<UnShareFolder> unShareFolderProvider) {
    // Arguments follow the order collection, document, document list, folder, and this must match
    // the presenter constructor. If any provider throws, no presenter is created.
    return new UnSharePresenter(unShareCollectionProvider.get(), unShareDocumentProvider.get(), unShareDocumentsProvider.get(), unShareFolderProvider.get());
  }

  public static UnSharePresenter_Factory create(
      Provider<UnShareCollection> unShareCollectionProvider,
      Provider<UnShareDocument> unShareDocumentProvider,
      Provider<UnShareDocumentList> unShareDocumentsProvider,
      Provider<UnShareFolder> unShareFolderProvider) {
    // Stores the providers without calling them, so no interactor is built until get runs.
    return new UnSharePresenter_Factory(unShareCollectionProvider, unShareDocumentProvider, unShareDocumentsProvider, unShareFolderProvider);
  }
}
