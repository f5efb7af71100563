/*
 * Supplies a DocumentsRepository to the injection graph by taking a DocumentsDataRepository from a
 * Provider and handing it to AppModule.provideDocumentsRepository. Calls flow from get() to
 * provideInstance to proxyProvideDocumentsRepository, and the module's result is checked for null
 * before it is returned.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.DocumentsDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;

import javax.inject.Provider;

public final class AppModule_ProvideDocumentsRepositoryFactory implements Factory<DocumentsRepository> {
  private final AppModule module;
  
  /**
   * Consulted on every get() call rather than once at construction, so the factory holds no
   * repository instance of its own.
   */
  private final Provider<DocumentsDataRepository> documentsDataRepositoryProvider;
  
  public AppModule_ProvideDocumentsRepositoryFactory(AppModule module, Provider<DocumentsDataRepository> documentsDataRepositoryProvider) {
    this.module = module;
    this.documentsDataRepositoryProvider = documentsDataRepositoryProvider;
  }

  @Override
  public final DocumentsRepository get() {
    return provideInstance(module, documentsDataRepositoryProvider);
  }

  /**
   * Static, so callers that hold a module and a provider can build the value without a factory
   * object.
   */
  public static DocumentsRepository provideInstance(AppModule module, Provider<DocumentsDataRepository> documentsDataRepositoryProvider) {
    return proxyProvideDocumentsRepository(module, documentsDataRepositoryProvider.get());
  }

  public static AppModule_ProvideDocumentsRepositoryFactory create(AppModule module, Provider<DocumentsDataRepository> documentsDataRepositoryProvider) {
    return new AppModule_ProvideDocumentsRepositoryFactory(module, documentsDataRepositoryProvider);
  }

  public static DocumentsRepository proxyProvideDocumentsRepository(AppModule instance, DocumentsDataRepository documentsDataRepository) {
    // A null from the module method raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideDocumentsRepository(documentsDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
