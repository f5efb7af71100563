/*
 * Dagger factory that assembles CollectionActionPresenter from four collection use cases:
 * CreateCollection, RenameCollection, DeleteCollection and EraseCollection. The constructor and
 * create() only store the providers; get() forwards them to provideInstance, which resolves each
 * one and calls the presenter constructor. The argument order create, rename, delete, erase is the
 * same in the constructor, create(), get() and provideInstance.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.DeleteCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.EraseCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RenameCollection;

import javax.inject.Provider;

public final class CollectionActionPresenter_Factory implements Factory<CollectionActionPresenter> {
  private final Provider<CreateCollection> createCollectionProvider;

  private final Provider<RenameCollection> renameCollectionProvider;

  private final Provider<DeleteCollection> deleteCollectionProvider;

  private final Provider<EraseCollection> eraseCollectionProvider;

  /**
   * Stores providers without calling them, so building the factory resolves no use cases; any
   * failure in creating a use case shows up only when get() runs.
   */
  public CollectionActionPresenter_Factory(Provider<CreateCollection> createCollectionProvider,
      Provider<RenameCollection> renameCollectionProvider,
      Provider<DeleteCollection> deleteCollectionProvider,
      Provider<EraseCollection> eraseCollectionProvider) {
    this.createCollectionProvider = createCollectionProvider;
    this.renameCollectionProvider = renameCollectionProvider;
    this.deleteCollectionProvider = deleteCollectionProvider;
    this.eraseCollectionProvider = eraseCollectionProvider;
  }

  @Override
  public CollectionActionPresenter get() {
    return provideInstance(createCollectionProvider, renameCollectionProvider,
        deleteCollectionProvider, eraseCollectionProvider);
  }

  public static CollectionActionPresenter provideInstance(
      Provider<CreateCollection> createCollectionProvider,
      Provider<RenameCollection> renameCollectionProvider,
      Provider<DeleteCollection> deleteCollectionProvider,
      Provider<EraseCollection> eraseCollectionProvider) {
    // Resolves the providers in argument order, create through erase; each call asks every
    // provider once, giving four lookups per presenter.
    return new CollectionActionPresenter(createCollectionProvider.get(),
        renameCollectionProvider.get(), deleteCollectionProvider.get(),
        eraseCollectionProvider.get());
  }

  public static CollectionActionPresenter_Factory create(
      Provider<CreateCollection> createCollectionProvider,
      Provider<RenameCollection> renameCollectionProvider,
      Provider<DeleteCollection> deleteCollectionProvider,
      Provider<EraseCollection> eraseCollectionProvider) {
    return new CollectionActionPresenter_Factory(createCollectionProvider, renameCollectionProvider, deleteCollectionProvider, eraseCollectionProvider);
  }
}
