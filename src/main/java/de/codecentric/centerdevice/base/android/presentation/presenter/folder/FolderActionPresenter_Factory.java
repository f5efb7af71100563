/*
 * Builds FolderActionPresenter objects for Dagger from five providers: the CreateFolder,
 * RenameFolder, DeleteFolder and EraseFolder interactors plus a FolderModelMapper. The constructor
 * or create stores the providers once. Each get passes them to provideInstance, which pulls one
 * value from every provider and hands the values to the presenter's constructor in a fixed order.
 * Nothing is cached here, so every get returns a new presenter. Whether its interactors are shared
 * between presenters depends only on what the providers return.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.DeleteFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.EraseFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RenameFolder;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;

import javax.inject.Provider;

public final class FolderActionPresenter_Factory implements Factory<FolderActionPresenter> {
  private final Provider<CreateFolder> createFolderProvider;

  private final Provider<RenameFolder> renameFolderProvider;

  private final Provider<DeleteFolder> deleteFolderProvider;

  private final Provider<EraseFolder> eraseFolderProvider;

  private final Provider<FolderModelMapper> folderMapperProvider;

  public FolderActionPresenter_Factory(Provider<CreateFolder> createFolderProvider,
      Provider<RenameFolder> renameFolderProvider,
      Provider<DeleteFolder> deleteFolderProvider,
      Provider<EraseFolder> eraseFolderProvider,
      Provider<FolderModelMapper> folderMapperProvider) {
    this.createFolderProvider = createFolderProvider;
    this.renameFolderProvider = renameFolderProvider;
    this.deleteFolderProvider = deleteFolderProvider;
    this.eraseFolderProvider = eraseFolderProvider;
    this.folderMapperProvider = folderMapperProvider;
  }

  @Override
  public FolderActionPresenter get() {
    // Shares the one construction path with the static provideInstance, which callers can also use
    // without a factory instance.
    return provideInstance(createFolderProvider, renameFolderProvider, deleteFolderProvider, eraseFolderProvider, folderMapperProvider);
  }

  public static FolderActionPresenter provideInstance(
      Provider<CreateFolder> createFolderProvider,
      Provider<RenameFolder> renameFolderProvider,
      Provider<DeleteFolder> deleteFolderProvider,
      Provider<EraseFolder> eraseFolderProvider,
      Provider<FolderModelMapper> folderMapperProvider) {
    // Arguments go to the constructor in the order create, rename, delete, erase, mapper. Each
    // provider is queried once per call, and Java evaluates all arguments before the constructor
    // runs. So if any provider throws, the build stops and no presenter is made.
    return new FolderActionPresenter(createFolderProvider.get(), renameFolderProvider.get(), deleteFolderProvider.get(), eraseFolderProvider.get(), folderMapperProvider.get());
  }

  public static FolderActionPresenter_Factory create(
      Provider<CreateFolder> createFolderProvider,
      Provider<RenameFolder> renameFolderProvider,
      Provider<DeleteFolder> deleteFolderProvider,
      Provider<EraseFolder> eraseFolderProvider,
      Provider<FolderModelMapper> folderMapperProvider) {
    // Static entry for wiring the factory. It only stores the providers and calls none of them, so
    // dependencies are resolved lazily, on each get.
    return new FolderActionPresenter_Factory(createFolderProvider, renameFolderProvider, deleteFolderProvider, eraseFolderProvider, folderMapperProvider);
  }
}
