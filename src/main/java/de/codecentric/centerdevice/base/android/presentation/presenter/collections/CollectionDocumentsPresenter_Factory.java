/*
 * Builds CollectionDocumentsPresenter for Dagger from two providers, a DocumentModelMapper and a
 * GetCollectionDocuments use case. The providers are stored by create() and are resolved only
 * inside provideInstance, once per get() call.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollectionDocuments;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class CollectionDocumentsPresenter_Factory implements Factory<CollectionDocumentsPresenter> {
  private final Provider<DocumentModelMapper> mapperProvider;

  private final Provider<GetCollectionDocuments> getCollectionDocumentsProvider;

  public CollectionDocumentsPresenter_Factory(Provider<DocumentModelMapper> mapperProvider,
      Provider<GetCollectionDocuments> getCollectionDocumentsProvider) {
    this.mapperProvider = mapperProvider;
    this.getCollectionDocumentsProvider = getCollectionDocumentsProvider;
  }

  @Override
  public CollectionDocumentsPresenter get() {
    return provideInstance(mapperProvider, getCollectionDocumentsProvider);
  }

  /**
   * Callable without a factory instance; it resolves the mapper provider first and the use case
   * provider second and passes them in that order to the presenter constructor. Whether two
   * presenters share a mapper or use case depends on the providers given, not on this method.
   */
  public static CollectionDocumentsPresenter provideInstance(
      Provider<DocumentModelMapper> mapperProvider,
      Provider<GetCollectionDocuments> getCollectionDocumentsProvider) {
    return new CollectionDocumentsPresenter(mapperProvider.get(), getCollectionDocumentsProvider.get());
  }

  public static CollectionDocumentsPresenter_Factory create(
      Provider<DocumentModelMapper> mapperProvider,
      Provider<GetCollectionDocuments> getCollectionDocumentsProvider) {
    return new CollectionDocumentsPresenter_Factory(mapperProvider, getCollectionDocumentsProvider);
  }
}
