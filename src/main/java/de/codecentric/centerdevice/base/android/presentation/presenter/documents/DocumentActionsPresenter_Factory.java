/*
 * Assembles DocumentActionsPresenter from five document interactors: rename, single delete, local
 * single delete, local list delete and list delete. The factory keeps one provider per interactor
 * and calls none of them until get(), which passes the stored providers to provideInstance.
 * provideInstance resolves each provider once and hands the results to the presenter constructor
 * in the order the fields are declared. A new presenter is made on every request, built from
 * whatever the providers return, and create is the static way to build the factory.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentList;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentListLocally;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument;

import javax.inject.Provider;

public final class DocumentActionsPresenter_Factory implements Factory<DocumentActionsPresenter> {
  private final Provider<RenameDocument> renameDocumentProvider;

  private final Provider<DeleteDocument> deleteDocumentProvider;

  private final Provider<DeleteDocumentLocally> deleteDocumentLocallyProvider;

  private final Provider<DeleteDocumentListLocally> deleteDocumentListLocallyProvider;

  private final Provider<DeleteDocumentList> deleteDocumentListProvider;

  /**
   * All five providers are kept as given. The parameter order here, in provideInstance and in
   * create is the same and must stay aligned with the presenter's constructor.
   */
  public DocumentActionsPresenter_Factory(
      Provider<RenameDocument> renameDocumentProvider,
      Provider<DeleteDocument> deleteDocumentProvider,
      Provider<DeleteDocumentLocally> deleteDocumentLocallyProvider,
      Provider<DeleteDocumentListLocally> deleteDocumentListLocallyProvider,
      Provider<DeleteDocumentList> deleteDocumentListProvider) {
    this.renameDocumentProvider = renameDocumentProvider;
    this.deleteDocumentProvider = deleteDocumentProvider;
    this.deleteDocumentLocallyProvider = deleteDocumentLocallyProvider;
    this.deleteDocumentListLocallyProvider = deleteDocumentListLocallyProvider;
    this.deleteDocumentListProvider = deleteDocumentListProvider;
  }

  @Override
  public final DocumentActionsPresenter get() {
    // Delegates so that the field-based path and the static path build presenters the same way.
    return provideInstance(
        renameDocumentProvider,
        deleteDocumentProvider,
        deleteDocumentLocallyProvider,
        deleteDocumentListLocallyProvider,
        deleteDocumentListProvider);
  }

  public static DocumentActionsPresenter provideInstance(
      Provider<RenameDocument> renameDocumentProvider,
      Provider<DeleteDocument> deleteDocumentProvider,
      Provider<DeleteDocumentLocally> deleteDocumentLocallyProvider,
      Provider<DeleteDocumentListLocally> deleteDocumentListLocallyProvider,
      Provider<DeleteDocumentList> deleteDocumentListProvider) {
    // Resolution happens here, one get() per provider, left to right. If any provider throws, no
    // presenter is built.
    return new DocumentActionsPresenter(
        renameDocumentProvider.get(),
        deleteDocumentProvider.get(),
        deleteDocumentLocallyProvider.get(),
        deleteDocumentListLocallyProvider.get(),
        deleteDocumentListProvider.get());
  }

  public static DocumentActionsPresenter_Factory create(
      Provider<RenameDocument> renameDocumentProvider,
      Provider<DeleteDocument> deleteDocumentProvider,
      Provider<DeleteDocumentLocally> deleteDocumentLocallyProvider,
      Provider<DeleteDocumentListLocally> deleteDocumentListLocallyProvider,
      Provider<DeleteDocumentList> deleteDocumentListProvider) {
    return new DocumentActionsPresenter_Factory(
        renameDocumentProvider,
        deleteDocumentProvider,
        deleteDocumentLocallyProvider,
        deleteDocumentListLocallyProvider,
        deleteDocumentListProvider);
  }
}
