/*
 * Produces the PublicLinkRepository binding from a PublicLinkDataRepository that is obtained
 * through a Provider and passed to AppModule.providePublicLinkRepository. get() and the static
 * provideInstance share this path, and proxyProvidePublicLinkRepository rejects a null module
 * result.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.PublicLinkDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;

import javax.inject.Provider;

public final class AppModule_ProvidePublicLinkRepositoryFactory implements Factory<PublicLinkRepository> {
  private final AppModule module;
  
  /**
   * Provider of the data-layer repository; it is only queried inside provideInstance, never at
   * construction.
   */
  private final Provider<PublicLinkDataRepository> linkDataRepositoryProvider;
  
  public AppModule_ProvidePublicLinkRepositoryFactory(AppModule module, Provider<PublicLinkDataRepository> linkDataRepositoryProvider) {
    this.module = module;
    this.linkDataRepositoryProvider = linkDataRepositoryProvider;
  }

  @Override
  public final PublicLinkRepository get() {
    return provideInstance(module, linkDataRepositoryProvider);
  }

  public static PublicLinkRepository provideInstance(AppModule module, Provider<PublicLinkDataRepository> linkDataRepositoryProvider) {
    // If the provider throws, the module method is never reached and the exception leaves get()
    // unchanged.
    return proxyProvidePublicLinkRepository(module, linkDataRepositoryProvider.get());
  }

  public static AppModule_ProvidePublicLinkRepositoryFactory create(AppModule module, Provider<PublicLinkDataRepository> linkDataRepositoryProvider) {
    return new AppModule_ProvidePublicLinkRepositoryFactory(module, linkDataRepositoryProvider);
  }

  public static PublicLinkRepository proxyProvidePublicLinkRepository(AppModule instance,
      PublicLinkDataRepository linkDataRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providePublicLinkRepository(linkDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
