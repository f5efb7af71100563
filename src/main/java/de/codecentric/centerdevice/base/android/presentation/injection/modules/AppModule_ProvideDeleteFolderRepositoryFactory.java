/*
 * Binds the DeleteFolderRepository interface through AppModule.provideDeleteFolderRepository,
 * which receives a DeleteDataRepository taken from the stored provider. It follows the same path
 * as the other delete bindings: get calls the static provideInstance, which resolves the provider,
 * and proxyProvideDeleteFolderRepository makes the module call and rejects a null result.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.DeleteDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteFolderRepositoryFactory
    implements Factory<DeleteFolderRepository> {
  private final AppModule module;

  private final Provider<DeleteDataRepository> deleteDataRepositoryProvider;

  public AppModule_ProvideDeleteFolderRepositoryFactory(
      AppModule module, Provider<DeleteDataRepository> deleteDataRepositoryProvider) {
    this.module = module;
    this.deleteDataRepositoryProvider = deleteDataRepositoryProvider;
  }

  @Override
  public DeleteFolderRepository get() {
    return provideInstance(module, deleteDataRepositoryProvider);
  }

  public static DeleteFolderRepository provideInstance(
      AppModule module, Provider<DeleteDataRepository> deleteDataRepositoryProvider) {
    // The data repository is resolved before the module method runs, so an error while building it
    // surfaces at this line.
    return proxyProvideDeleteFolderRepository(module, deleteDataRepositoryProvider.get());
  }

  public static AppModule_ProvideDeleteFolderRepositoryFactory create(
      AppModule module, Provider<DeleteDataRepository> deleteDataRepositoryProvider) {
    return new AppModule_ProvideDeleteFolderRepositoryFactory(
        module, deleteDataRepositoryProvider);
  }

  public static DeleteFolderRepository proxyProvideDeleteFolderRepository(
      AppModule instance, DeleteDataRepository deleteDataRepository) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // folder-delete consumers never receive null.
    return Preconditions.checkNotNull(
        instance.provideDeleteFolderRepository(deleteDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
