/*
 * Supplies the DeleteCollectionRepository interface by passing a DeleteDataRepository to
 * AppModule.provideDeleteCollectionRepository. The same DeleteDataRepository type also backs the
 * document and folder delete bindings, so the module decides how one data repository serves all
 * three interfaces. get runs through provideInstance to proxyProvideDeleteCollectionRepository,
 * which calls the module and rejects null.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.DeleteDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteCollectionRepositoryFactory
    implements Factory<DeleteCollectionRepository> {
  private final AppModule module;

  /**
   * Yields DeleteDataRepository objects, not document repositories, whatever the field name says.
   */
  private final Provider<DeleteDataRepository> documentDataRepositoryProvider;

  public AppModule_ProvideDeleteCollectionRepositoryFactory(
      AppModule module, Provider<DeleteDataRepository> documentDataRepositoryProvider) {
    this.module = module;
    this.documentDataRepositoryProvider = documentDataRepositoryProvider;
  }

  @Override
  public DeleteCollectionRepository get() {
    return provideInstance(module, documentDataRepositoryProvider);
  }

  public static DeleteCollectionRepository provideInstance(
      AppModule module, Provider<DeleteDataRepository> documentDataRepositoryProvider) {
    // One provider lookup per call; the factory keeps nothing between calls.
    return proxyProvideDeleteCollectionRepository(module, documentDataRepositoryProvider.get());
  }

  public static AppModule_ProvideDeleteCollectionRepositoryFactory create(
      AppModule module, Provider<DeleteDataRepository> documentDataRepositoryProvider) {
    return new AppModule_ProvideDeleteCollectionRepositoryFactory(
        module, documentDataRepositoryProvider);
  }

  public static DeleteCollectionRepository proxyProvideDeleteCollectionRepository(
      AppModule instance, DeleteDataRepository documentDataRepository) {
    // A null result from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDeleteCollectionRepository(documentDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
