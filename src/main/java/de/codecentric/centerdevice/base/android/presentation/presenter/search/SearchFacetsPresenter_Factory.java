/*
 * Creates SearchFacetsPresenter objects for Dagger from a SearchDocuments interactor provider and
 * a DocumentModelMapper provider. The providers are held from construction on. Each get routes
 * them through provideInstance, which resolves both and returns a new presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.search;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class SearchFacetsPresenter_Factory implements Factory<SearchFacetsPresenter> {
  private final Provider<SearchDocuments> searchDocumentsProvider;

  private final Provider<DocumentModelMapper> mapperProvider;

  public SearchFacetsPresenter_Factory(Provider<SearchDocuments> searchDocumentsProvider,
      Provider<DocumentModelMapper> mapperProvider) {
    this.searchDocumentsProvider = searchDocumentsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchFacetsPresenter get() {
    return provideInstance(searchDocumentsProvider, mapperProvider);
  }

  public static SearchFacetsPresenter provideInstance(Provider<SearchDocuments> searchDocumentsProvider,
      Provider<DocumentModelMapper> mapperProvider) {
    // Resolves the search interactor before the mapper and passes both straight to the
    // constructor. Nothing is cached, so each call builds a separate presenter.
    return new SearchFacetsPresenter(searchDocumentsProvider.get(), mapperProvider.get());
  }

  public static SearchFacetsPresenter_Factory create(
      Provider<SearchDocuments> searchDocumentsProvider, Provider<DocumentModelMapper> mapperProvider) {
    // Wraps the providers without calling them.
    return new SearchFacetsPresenter_Factory(searchDocumentsProvider, mapperProvider);
  }
}
