/*
 * Produces FoldersRootPresenter objects for Dagger from a GetRootFolders interactor provider and a
 * FolderModelMapper provider. Both are held from construction on. Each get hands them to
 * provideInstance, which resolves them and builds a new presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetRootFolders;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;

import javax.inject.Provider;

public final class FoldersRootPresenter_Factory implements Factory<FoldersRootPresenter> {
  /**
   * Supplies the GetRootFolders interactor, which becomes the presenter's first constructor
   * argument.
   */
  private final Provider<GetRootFolders> getCollectionsAndFoldersProvider;

  private final Provider<FolderModelMapper> mapperProvider;

  public FoldersRootPresenter_Factory(
      Provider<GetRootFolders> getCollectionsAndFoldersProvider,
      Provider<FolderModelMapper> mapperProvider) {
    this.getCollectionsAndFoldersProvider = getCollectionsAndFoldersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FoldersRootPresenter get() {
    return provideInstance(getCollectionsAndFoldersProvider, mapperProvider);
  }

  public static FoldersRootPresenter provideInstance(
      Provider<GetRootFolders> getCollectionsAndFoldersProvider,
      Provider<FolderModelMapper> mapperProvider) {
    // Resolves the interactor before the mapper on every call. Each presenter therefore receives
    // whatever the providers yield at that moment.
    return new FoldersRootPresenter(getCollectionsAndFoldersProvider.get(), mapperProvider.get());
  }

  public static FoldersRootPresenter_Factory create(
      Provider<GetRootFolders> getCollectionsAndFoldersProvider,
      Provider<FolderModelMapper> mapperProvider) {
    // Stores the providers without resolving them.
    return new FoldersRootPresenter_Factory(getCollectionsAndFoldersProvider, mapperProvider);
  }
}
