/*
 * Produces SimpleDocumentPresenter instances, holding a GetSimpleDocument provider and a
 * DocumentModelMapper provider until a presenter is requested. get() delegates to provideInstance,
 * which resolves both providers and calls the presenter constructor. create builds the factory
 * from providers.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.GetSimpleDocument;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class SimpleDocumentPresenter_Factory implements Factory<SimpleDocumentPresenter> {
  private final Provider<GetSimpleDocument> getSimpleDocumentProvider;

  private final Provider<DocumentModelMapper> documentModelMapperProvider;

  /**
   * The order here is interactor first and mapper second, the reverse of the list presenter
   * factories. Callers of create must pass the providers in this order.
   */
  public SimpleDocumentPresenter_Factory(
      Provider<GetSimpleDocument> getSimpleDocumentProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    this.getSimpleDocumentProvider = getSimpleDocumentProvider;
    this.documentModelMapperProvider = documentModelMapperProvider;
  }

  @Override
  public final SimpleDocumentPresenter get() {
    return provideInstance(getSimpleDocumentProvider, documentModelMapperProvider);
  }

  public static SimpleDocumentPresenter provideInstance(
      Provider<GetSimpleDocument> getSimpleDocumentProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    // Builds a new presenter on each call, asking both providers again each time.
    return new SimpleDocumentPresenter(
        getSimpleDocumentProvider.get(), documentModelMapperProvider.get());
  }

  public static SimpleDocumentPresenter_Factory create(
      Provider<GetSimpleDocument> getSimpleDocumentProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    return new SimpleDocumentPresenter_Factory(
        getSimpleDocumentProvider, documentModelMapperProvider);
  }
}
