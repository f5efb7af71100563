/*
 * Dagger factory for CollectionsRootPresenter, which receives a GetRootCollections use case and a
 * CollectionModelMapper. The factory only stores the two providers; values are taken from them
 * when get() runs, through the static provideInstance.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollections;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;

import javax.inject.Provider;

public final class CollectionsRootPresenter_Factory implements Factory<CollectionsRootPresenter> {
  /**
   * Supplies the GetRootCollections use case, passed as the presenter's first constructor
   * argument.
   */
  private final Provider<GetRootCollections> getCollectionsAndFoldersProvider;

  private final Provider<CollectionModelMapper> mapperProvider;

  public CollectionsRootPresenter_Factory(
      Provider<GetRootCollections> getCollectionsAndFoldersProvider,
      Provider<CollectionModelMapper> mapperProvider) {
    this.getCollectionsAndFoldersProvider = getCollectionsAndFoldersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CollectionsRootPresenter get() {
    return provideInstance(getCollectionsAndFoldersProvider, mapperProvider);
  }

  /**
   * Each call pulls one value from each provider, so whether presenters share these dependencies
   * depends on how the providers are scoped.
   */
  public static CollectionsRootPresenter provideInstance(
      Provider<GetRootCollections> getCollectionsAndFoldersProvider,
      Provider<CollectionModelMapper> mapperProvider) {
    return new CollectionsRootPresenter(getCollectionsAndFoldersProvider.get(), mapperProvider.get());
  }

  public static CollectionsRootPresenter_Factory create(
      Provider<GetRootCollections> getCollectionsAndFoldersProvider,
      Provider<CollectionModelMapper> mapperProvider) {
    return new CollectionsRootPresenter_Factory(getCollectionsAndFoldersProvider, mapperProvider);
  }
}
