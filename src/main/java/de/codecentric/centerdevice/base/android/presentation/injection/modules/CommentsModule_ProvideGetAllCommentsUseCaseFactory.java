/*
 * Supplies GetAllComments objects by calling CommentsModule.provideGetAllCommentsUseCase with a
 * comment repository, a tenants repository, a thread executor and a post-execution thread. The
 * constructor stores the module and the four Providers unresolved. A get() call delegates to
 * provideInstance, which resolves every Provider once, and then to the static proxy, which invokes
 * the module and rejects null. In this factory the tenants repository comes second, not last as in
 * the add-comment factory, because the module method declares it there.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments;
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

/**
 * A Dagger Factory, so instances serve as Provider<GetAllComments> for the object graph.
 */
public final class CommentsModule_ProvideGetAllCommentsUseCaseFactory implements Factory<GetAllComments> {
    /**
     * Not validated on construction. A null module throws on the first get().
     */
    private final CommentsModule module;

    private final Provider<CommentRepository> commentRepositoryProvider;

    /**
     * Second in every parameter list here, matching the module method's signature. The add-comment
     * factory orders it differently.
     */
    private final Provider<TenantsRepository> tenantsRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public CommentsModule_ProvideGetAllCommentsUseCaseFactory(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<TenantsRepository> tenantsRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.tenantsRepositoryProvider = tenantsRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetAllComments get() {
        // Passes the Providers unresolved. All resolution happens inside provideInstance.
        return provideInstance(module, commentRepositoryProvider, tenantsRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    public static GetAllComments provideInstance(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<TenantsRepository> tenantsRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // The Providers are resolved in this order: comment repository, tenants repository,
        // executor, post-execution thread. If one throws, the ones after it and the module are not
        // called.
        return proxyProvideGetAllCommentsUseCase(module, commentRepositoryProvider.get(), tenantsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Static wrapper that just calls the constructor with the same arguments.
     */
    public static CommentsModule_ProvideGetAllCommentsUseCaseFactory create(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<TenantsRepository> tenantsRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CommentsModule_ProvideGetAllCommentsUseCaseFactory(module, commentRepositoryProvider, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static GetAllComments proxyProvideGetAllCommentsUseCase(CommentsModule instance,
            CommentRepository commentRepository, TenantsRepository tenantsRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // Turns a null result from the module into a NullPointerException with this message, so
        // GetAllComments is never returned as null from get().
        return Preconditions.checkNotNull(instance.provideGetAllCommentsUseCase(commentRepository, tenantsRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
    }
}
