/*
 * Creates MyDocumentsPresenter objects from a DocumentModelMapper provider and a GetMyDocuments
 * provider, which are stored at construction and resolved only when get() runs. get() hands the
 * stored providers to the static provideInstance, and create wraps supplied providers in a new
 * factory.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.GetMyDocuments;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class MyDocumentsPresenter_Factory implements Factory<MyDocumentsPresenter> {
  private final Provider<DocumentModelMapper> documentModelMapperProvider;

  private final Provider<GetMyDocuments> getMyDocumentsProvider;

  public MyDocumentsPresenter_Factory(
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<GetMyDocuments> getMyDocumentsProvider) {
    this.documentModelMapperProvider = documentModelMapperProvider;
    this.getMyDocumentsProvider = getMyDocumentsProvider;
  }

  @Override
  public final MyDocumentsPresenter get() {
    return provideInstance(documentModelMapperProvider, getMyDocumentsProvider);
  }

  public static MyDocumentsPresenter provideInstance(
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<GetMyDocuments> getMyDocumentsProvider) {
    // Each call asks both providers for a value and builds a new presenter. The mapper comes first
    // to match the presenter's constructor.
    return new MyDocumentsPresenter(documentModelMapperProvider.get(), getMyDocumentsProvider.get());
  }

  public static MyDocumentsPresenter_Factory create(
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<GetMyDocuments> getMyDocumentsProvider) {
    return new MyDocumentsPresenter_Factory(documentModelMapperProvider, getMyDocumentsProvider);
  }
}
