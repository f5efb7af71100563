/*
 * Builds DocumentDetailsPresenter instances from three providers: one for GetDocumentDetails, one
 * for GetMultipleDocumentsDetailsById and one for DocumentModelMapper. The constructor only stores
 * the providers. Each get() call forwards them to provideInstance, which pulls one value from each
 * provider and passes the values to the presenter constructor in that fixed order. create is the
 * static entry point that wraps given providers in a new factory.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetMultipleDocumentsDetailsById;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class DocumentDetailsPresenter_Factory implements Factory<DocumentDetailsPresenter> {
  private final Provider<GetDocumentDetails> getDocumentDetailsProvider;

  private final Provider<GetMultipleDocumentsDetailsById> getDocumentsDetailsListProvider;

  private final Provider<DocumentModelMapper> documentModelMapperProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until a presenter is
   * requested.
   */
  public DocumentDetailsPresenter_Factory(
      Provider<GetDocumentDetails> getDocumentDetailsProvider,
      Provider<GetMultipleDocumentsDetailsById> getDocumentsDetailsListProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    this.getDocumentDetailsProvider = getDocumentDetailsProvider;
    this.getDocumentsDetailsListProvider = getDocumentsDetailsListProvider;
    this.documentModelMapperProvider = documentModelMapperProvider;
  }

  @Override
  public final DocumentDetailsPresenter get() {
    return provideInstance(
        getDocumentDetailsProvider,
        getDocumentsDetailsListProvider,
        documentModelMapperProvider);
  }

  public static DocumentDetailsPresenter provideInstance(
      Provider<GetDocumentDetails> getDocumentDetailsProvider,
      Provider<GetMultipleDocumentsDetailsById> getDocumentsDetailsListProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    // Each provider's get() runs here, once per presenter, so the presenter receives whatever each
    // provider returns at that moment. The argument order must match the presenter constructor.
    return new DocumentDetailsPresenter(
        getDocumentDetailsProvider.get(),
        getDocumentsDetailsListProvider.get(),
        documentModelMapperProvider.get());
  }

  public static DocumentDetailsPresenter_Factory create(
      Provider<GetDocumentDetails> getDocumentDetailsProvider,
      Provider<GetMultipleDocumentsDetailsById> getDocumentsDetailsListProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    return new DocumentDetailsPresenter_Factory(
        getDocumentDetailsProvider,
        getDocumentsDetailsListProvider,
        documentModelMapperProvider);
  }
}
