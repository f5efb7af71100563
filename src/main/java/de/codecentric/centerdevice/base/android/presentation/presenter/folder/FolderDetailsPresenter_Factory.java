/*
 * Supplies FolderDetailsPresenter objects to Dagger by pairing a GetFolder interactor with a
 * FolderModelMapper. The constructor or create keeps the two providers. Every get routes through
 * provideInstance, which asks each provider for a value and builds a fresh presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolder;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;

import javax.inject.Provider;

public final class FolderDetailsPresenter_Factory implements Factory<FolderDetailsPresenter> {
  private final Provider<GetFolder> getFolderProvider;

  private final Provider<FolderModelMapper> folderModelMapperProvider;

  public FolderDetailsPresenter_Factory(Provider<GetFolder> getFolderProvider,
      Provider<FolderModelMapper> folderModelMapperProvider) {
    this.getFolderProvider = getFolderProvider;
    this.folderModelMapperProvider = folderModelMapperProvider;
  }

  @Override
  public FolderDetailsPresenter get() {
    return provideInstance(getFolderProvider, folderModelMapperProvider);
  }

  public static FolderDetailsPresenter provideInstance(
      Provider<GetFolder> getFolderProvider,
      Provider<FolderModelMapper> folderModelMapperProvider) {
    // Both providers are read on every call, interactor first and then mapper. Nothing is kept
    // between calls.
    return new FolderDetailsPresenter(getFolderProvider.get(), folderModelMapperProvider.get());
  }

  public static FolderDetailsPresenter_Factory create(
      Provider<GetFolder> getFolderProvider,
      Provider<FolderModelMapper> folderModelMapperProvider) {
    // Stores the providers without calling them.
    return new FolderDetailsPresenter_Factory(getFolderProvider, folderModelMapperProvider);
  }
}
