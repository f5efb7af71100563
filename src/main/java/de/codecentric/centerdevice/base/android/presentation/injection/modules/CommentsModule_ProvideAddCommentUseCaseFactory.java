/*
 * Creates AddComment use cases through CommentsModule.provideAddCommentUseCase, which needs a
 * comment repository, a thread executor, a post-execution thread and a tenants repository. The
 * constructor captures the module and the four Providers without resolving them. Each get() calls
 * provideInstance, which draws one value from each Provider in that order and passes them to the
 * static proxy. The proxy invokes the module and throws if it hands back null. Because nothing is
 * cached here, every get() triggers four Provider lookups and one module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment;
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;

import javax.inject.Provider;

/**
 * Usable wherever a Provider<AddComment> is required, since Dagger's Factory extends Provider.
 */
public final class CommentsModule_ProvideAddCommentUseCaseFactory implements Factory<AddComment> {
    /**
     * Not null-checked on construction, so a null module fails only when get() is called.
     */
    private final CommentsModule module;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * The one dependency that the delete and edit factories in this module lack. Adding a comment
     * also takes tenant data.
     */
    private final Provider<TenantsRepository> tenantsRepositoryProvider;

    /**
     * Only assigns fields. The order of the Providers here matches the module method's parameter
     * order.
     */
    public CommentsModule_ProvideAddCommentUseCaseFactory(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<TenantsRepository> tenantsRepositoryProvider) {
        this.module = module;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.tenantsRepositoryProvider = tenantsRepositoryProvider;
    }

    @Override
    public AddComment get() {
        return provideInstance(module, commentRepositoryProvider, threadExecutorProvider,
                postExecutionThreadProvider, tenantsRepositoryProvider);
    }

    public static AddComment provideInstance(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<TenantsRepository> tenantsRepositoryProvider) {
        // Four Provider.get() calls run left to right: comment repository, executor,
        // post-execution thread, then tenants repository. A Provider that throws stops the build
        // before the module is called.
        return proxyProvideAddCommentUseCase(module, commentRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), tenantsRepositoryProvider.get());
    }

    /**
     * Static wrapper around the constructor with identical parameters.
     */
    public static CommentsModule_ProvideAddCommentUseCaseFactory create(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<TenantsRepository> tenantsRepositoryProvider) {
        return new CommentsModule_ProvideAddCommentUseCaseFactory(module, commentRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider, tenantsRepositoryProvider);
    }

    public static AddComment proxyProvideAddCommentUseCase(CommentsModule instance,
            CommentRepository commentRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread, TenantsRepository tenantsRepository) {
        // Converts a null module result into a NullPointerException with this message, so get()
        // returns an AddComment or throws.
        return Preconditions.checkNotNull(instance.provideAddCommentUseCase(commentRepository, threadExecutor, postExecutionThread, tenantsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
