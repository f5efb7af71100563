/*
 * Supplies AllDocumentsPresenter instances from providers for DocumentModelMapper and
 * GetAllDocuments, and resolves both only when get() is called. get() delegates to the static
 * provideInstance, which can also be called without a factory object. create builds a factory
 * around given providers.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.GetAllDocuments;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class AllDocumentsPresenter_Factory implements Factory<AllDocumentsPresenter> {
  private final Provider<DocumentModelMapper> documentModelMapperProvider;

  private final Provider<GetAllDocuments> getAllDocumentsProvider;

  public AllDocumentsPresenter_Factory(
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<GetAllDocuments> getAllDocumentsProvider) {
    this.documentModelMapperProvider = documentModelMapperProvider;
    this.getAllDocumentsProvider = getAllDocumentsProvider;
  }

  @Override
  public final AllDocumentsPresenter get() {
    return provideInstance(documentModelMapperProvider, getAllDocumentsProvider);
  }

  public static AllDocumentsPresenter provideInstance(
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<GetAllDocuments> getAllDocumentsProvider) {
    // Mapper first, then GetAllDocuments, following the presenter's constructor. A new presenter
    // is built on every call.
    return new AllDocumentsPresenter(documentModelMapperProvider.get(), getAllDocumentsProvider.get());
  }

  public static AllDocumentsPresenter_Factory create(
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<GetAllDocuments> getAllDocumentsProvider) {
    return new AllDocumentsPresenter_Factory(documentModelMapperProvider, getAllDocumentsProvider);
  }
}
