/*
 * Builds SharePresenter objects for Dagger from four interactor providers: ShareDocument,
 * ShareDocuments, ShareCollection and ShareFolder. The constructor or create captures the
 * providers. Each get forwards them to provideInstance, which resolves every provider once and
 * passes the results to a new presenter. Each call returns a distinct presenter, and any sharing
 * of interactor instances depends on the providers.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.collection.ShareCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.ShareFolder;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<ShareDocument> shareDocumentProvider;

  private final Provider<ShareDocuments> shareDocumentsProvider;

  private final Provider<ShareCollection> shareCollectionProvider;

  private final Provider<ShareFolder> shareFolderProvider;

  public SharePresenter_Factory(Provider<ShareDocument> shareDocumentProvider,
      Provider<ShareDocuments> shareDocumentsProvider,
      Provider<ShareCollection> shareCollectionProvider,
      Provider<ShareFolder> shareFolderProvider) {
    this.shareDocumentProvider = shareDocumentProvider;
    this.shareDocumentsProvider = shareDocumentsProvider;
    this.shareCollectionProvider = shareCollectionProvider;
    this.shareFolderProvider = shareFolderProvider;
  }

  @Override
  public SharePresenter get() {
    // Routes through the static method so that both entry points build the presenter in the same
    // way.
    return provideInstance(shareDocumentProvider, shareDocumentsProvider, shareCollectionProvider, shareFolderProvider);
  }

  public static SharePresenter provideInstance(Provider<ShareDocument> shareDocumentProvider,
      Provider<ShareDocuments> shareDocumentsProvider,
      Provider<ShareCollection> shareCollectionProvider,
      Provider<ShareFolder> shareFolderProvider) {
    // Argument order is fixed as ShareDocument, ShareDocuments, ShareCollection, ShareFolder, and
    // it must match the presenter constructor. If a provider throws, the build stops before the
    // constructor runs.
    return new SharePresenter(shareDocumentProvider.get(), shareDocumentsProvider.get(), shareCollectionProvider.get(), shareFolderProvider.get());
  }

  public static SharePresenter_Factory create(Provider<ShareDocument> shareDocumentProvider,
      Provider<ShareDocuments> shareDocumentsProvider,
      Provider<ShareCollection> shareCollectionProvider,
      Provider<ShareFolder> shareFolderProvider) {
    // Calls no providers, so creating the factory builds no interactor.
    return new SharePresenter_Factory(shareDocumentProvider, shareDocumentsProvider, shareCollectionProvider, shareFolderProvider);
  }
}
