/*
 * Creates CollectionPresenter objects for Dagger from a GetCollection use case and a
 * CollectionModelMapper. Each get() resolves both providers afresh and hands the results to the
 * presenter constructor through provideInstance.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollection;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final Provider<GetCollection> useCaseProvider;

  private final Provider<CollectionModelMapper> mapperProvider;

  public CollectionPresenter_Factory(Provider<GetCollection> useCaseProvider,
      Provider<CollectionModelMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CollectionPresenter get() {
    return provideInstance(useCaseProvider, mapperProvider);
  }

  /**
   * Resolves the use case before the mapper; whether these are new or shared objects depends on
   * the providers passed in.
   */
  public static CollectionPresenter provideInstance(
      Provider<GetCollection> useCaseProvider, Provider<CollectionModelMapper> mapperProvider) {
    return new CollectionPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the shared instances of the mapper factories.
   */
  public static CollectionPresenter_Factory create(
      Provider<GetCollection> useCaseProvider, Provider<CollectionModelMapper> mapperProvider) {
    return new CollectionPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
