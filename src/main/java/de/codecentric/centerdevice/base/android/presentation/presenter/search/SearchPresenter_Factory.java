/*
 * Builds SearchPresenter objects for Dagger from a SearchDocuments interactor and a
 * DocumentModelMapper, the same two dependency types the facets factory uses. Each get passes the
 * stored providers to provideInstance, which resolves them and constructs a fresh presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.search;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchDocuments> searchDocumentsProvider;

  private final Provider<DocumentModelMapper> mapperProvider;

  public SearchPresenter_Factory(Provider<SearchDocuments> searchDocumentsProvider,
      Provider<DocumentModelMapper> mapperProvider) {
    this.searchDocumentsProvider = searchDocumentsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchPresenter get() {
    // Delegating keeps the instance and static construction paths identical.
    return provideInstance(searchDocumentsProvider, mapperProvider);
  }

  public static SearchPresenter provideInstance(Provider<SearchDocuments> searchDocumentsProvider,
      Provider<DocumentModelMapper> mapperProvider) {
    // Resolves each provider once per call, interactor before mapper, so no presenter shares this
    // call's lookups with another.
    return new SearchPresenter(searchDocumentsProvider.get(), mapperProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<SearchDocuments> searchDocumentsProvider,
      Provider<DocumentModelMapper> mapperProvider) {
    // Stores the providers only; resolution waits until get.
    return new SearchPresenter_Factory(searchDocumentsProvider, mapperProvider);
  }
}
