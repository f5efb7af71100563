/*
 * Provides the DeleteDocumentRepository interface from a DeleteDataRepository through
 * AppModule.provideDeleteDocumentRepository. It shares that dependency type with the collection
 * and folder delete factories, and each get resolves it, hands it to the module and checks the
 * result for null before returning. The module and the provider are fixed at construction and
 * reused by every call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.DeleteDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteDocumentRepositoryFactory
    implements Factory<DeleteDocumentRepository> {
  private final AppModule module;

  private final Provider<DeleteDataRepository> documentDataRepositoryProvider;

  public AppModule_ProvideDeleteDocumentRepositoryFactory(
      AppModule module, Provider<DeleteDataRepository> documentDataRepositoryProvider) {
    this.module = module;
    this.documentDataRepositoryProvider = documentDataRepositoryProvider;
  }

  @Override
  public DeleteDocumentRepository get() {
    return provideInstance(module, documentDataRepositoryProvider);
  }

  public static DeleteDocumentRepository provideInstance(
      AppModule module, Provider<DeleteDataRepository> documentDataRepositoryProvider) {
    // The provider is asked again on every call, so one DeleteDataRepository is shared across the
    // three delete bindings only if it is scoped.
    return proxyProvideDeleteDocumentRepository(module, documentDataRepositoryProvider.get());
  }

  public static AppModule_ProvideDeleteDocumentRepositoryFactory create(
      AppModule module, Provider<DeleteDataRepository> documentDataRepositoryProvider) {
    return new AppModule_ProvideDeleteDocumentRepositoryFactory(
        module, documentDataRepositoryProvider);
  }

  public static DeleteDocumentRepository proxyProvideDeleteDocumentRepository(
      AppModule instance, DeleteDataRepository documentDataRepository) {
    // checkNotNull throws a NullPointerException with this message when
    // provideDeleteDocumentRepository returns null.
    return Preconditions.checkNotNull(
        instance.provideDeleteDocumentRepository(documentDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
