/*
 * Supplies the TagRepository by passing the TagDataRepository from its Provider to
 * AppModule.provideTagRepository and rejecting a null result. The chain always runs in the same
 * order: get(), then provideInstance resolving the provider, then the proxy calling the module.
 * Each get() runs that chain again, as the factory holds no built value.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.TagDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository;

import javax.inject.Provider;

public final class AppModule_ProvideTagRepositoryFactory implements Factory<TagRepository> {
  private final AppModule module;

  /**
   * Queried once per get() call, inside provideInstance.
   */
  private final Provider<TagDataRepository> tagDataRepositoryProvider;

  public AppModule_ProvideTagRepositoryFactory(
      AppModule module, Provider<TagDataRepository> tagDataRepositoryProvider) {
    this.module = module;
    this.tagDataRepositoryProvider = tagDataRepositoryProvider;
  }

  @Override
  public TagRepository get() {
    return provideInstance(module, tagDataRepositoryProvider);
  }

  public static TagRepository provideInstance(
      AppModule module, Provider<TagDataRepository> tagDataRepositoryProvider) {
    return proxyProvideTagRepository(module, tagDataRepositoryProvider.get());
  }

  public static AppModule_ProvideTagRepositoryFactory create(
      AppModule module, Provider<TagDataRepository> tagDataRepositoryProvider) {
    return new AppModule_ProvideTagRepositoryFactory(module, tagDataRepositoryProvider);
  }

  /**
   * Null-checks the module's return value, throwing a NullPointerException with the message below
   * if it is null.
   */
  public static TagRepository proxyProvideTagRepository(
      AppModule instance, TagDataRepository tagDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideTagRepository(tagDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
