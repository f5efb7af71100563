/*
 * Dagger factory that builds CollectionDocumentsCountPresenter from a GetCollectionDocumentsCount
 * use case. create() wraps the provider in a new factory, and each get() delegates to
 * provideInstance, which resolves the provider and passes the result to the presenter constructor.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.document.GetCollectionDocumentsCount;

import javax.inject.Provider;

public final class CollectionDocumentsCountPresenter_Factory implements Factory<CollectionDocumentsCountPresenter> {
  /**
   * Kept as a provider rather than a resolved value, so the use case is looked up again each time
   * a presenter is built.
   */
  private final Provider<GetCollectionDocumentsCount> getCollectionDocumentsCountProvider;

  public CollectionDocumentsCountPresenter_Factory(
      Provider<GetCollectionDocumentsCount> getCollectionDocumentsCountProvider) {
    this.getCollectionDocumentsCountProvider = getCollectionDocumentsCountProvider;
  }

  @Override
  public CollectionDocumentsCountPresenter get() {
    return provideInstance(getCollectionDocumentsCountProvider);
  }

  public static CollectionDocumentsCountPresenter provideInstance(
      Provider<GetCollectionDocumentsCount> getCollectionDocumentsCountProvider) {
    return new CollectionDocumentsCountPresenter(getCollectionDocumentsCountProvider.get());
  }

  public static CollectionDocumentsCountPresenter_Factory create(
      Provider<GetCollectionDocumentsCount> getCollectionDocumentsCountProvider) {
    return new CollectionDocumentsCountPresenter_Factory(getCollectionDocumentsCountProvider);
  }
}
