/*
 * Produces GetAllTags objects for Dagger by calling provideGetAllTagsUseCase on a DocumentsModule.
 * Here the repository comes first: providers are held and passed in the order tag repository,
 * thread executor, post-execution thread, matching the module method's parameters. get() reaches
 * the module through provideInstance and proxyProvideGetAllTagsUseCase, and resolves the providers
 * again on every call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTags;
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideGetAllTagsUseCaseFactory implements Factory<GetAllTags> {
  private final DocumentsModule module;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DocumentsModule_ProvideGetAllTagsUseCaseFactory(DocumentsModule module,
      Provider<TagRepository> tagRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call goes through the module again, because this class stores no earlier result to hand
   * back.
   */
  @Override
  public GetAllTags get() {
    return provideInstance(module, tagRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetAllTags provideInstance(DocumentsModule module,
      Provider<TagRepository> tagRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved left to right, starting with the tag repository. If one throws, the
    // rest are not asked.
    return proxyProvideGetAllTagsUseCase(module, tagRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DocumentsModule_ProvideGetAllTagsUseCaseFactory create(DocumentsModule module,
      Provider<TagRepository> tagRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DocumentsModule_ProvideGetAllTagsUseCaseFactory(module, tagRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Callers that already hold resolved dependencies can use this directly, and it still enforces
   * the non-null rule below.
   */
  public static GetAllTags proxyProvideGetAllTagsUseCase(DocumentsModule instance,
      TagRepository tagRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetAllTagsUseCase(tagRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
