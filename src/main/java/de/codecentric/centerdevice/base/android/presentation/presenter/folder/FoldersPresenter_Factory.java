/*
 * Creates FoldersPresenter objects for Dagger from a GetFolders interactor provider and a
 * FolderModelMapper provider. The providers are captured once. Each get forwards them to
 * provideInstance, which resolves both and constructs a new presenter for that call.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;

import javax.inject.Provider;

public final class FoldersPresenter_Factory implements Factory<FoldersPresenter> {
  private final Provider<GetFolders> getFoldersProvider;

  private final Provider<FolderModelMapper> folderModelMapperProvider;

  public FoldersPresenter_Factory(Provider<GetFolders> getFoldersProvider,
      Provider<FolderModelMapper> folderModelMapperProvider) {
    this.getFoldersProvider = getFoldersProvider;
    this.folderModelMapperProvider = folderModelMapperProvider;
  }

  @Override
  public FoldersPresenter get() {
    // The instance path and the static path share provideInstance, so both build presenters the
    // same way.
    return provideInstance(getFoldersProvider, folderModelMapperProvider);
  }

  public static FoldersPresenter provideInstance(
      Provider<GetFolders> getFoldersProvider,
      Provider<FolderModelMapper> folderModelMapperProvider) {
    // Resolves the interactor and then the mapper, fresh on each call.
    return new FoldersPresenter(getFoldersProvider.get(), folderModelMapperProvider.get());
  }

  public static FoldersPresenter_Factory create(
      Provider<GetFolders> getFoldersProvider,
      Provider<FolderModelMapper> folderModelMapperProvider) {
    // Only wraps the providers; none is called until get runs.
    return new FoldersPresenter_Factory(getFoldersProvider, folderModelMapperProvider);
  }
}
