/*
 * Supplies DeleteComment instances by passing a comment repository, a thread executor and a
 * post-execution thread to CommentsModule.provideDeleteCommentUseCase. The factory stores the
 * module and three Providers and resolves them only inside get(). get() runs provideInstance,
 * which fetches the three values, and then the static proxy, which calls the module and refuses a
 * null result. No instance is retained between get() calls.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment;
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository;

import javax.inject.Provider;

public final class CommentsModule_ProvideDeleteCommentUseCaseFactory implements Factory<DeleteComment> {
    /**
     * Only provideDeleteCommentUseCase is invoked on this module. A null module throws at the
     * first get().
     */
    private final CommentsModule module;

    /**
     * Resolved anew on every get(). The factory never holds a repository instance itself.
     */
    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public CommentsModule_ProvideDeleteCommentUseCaseFactory(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DeleteComment get() {
        return provideInstance(module, commentRepositoryProvider, threadExecutorProvider,
                postExecutionThreadProvider);
    }

    public static DeleteComment provideInstance(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Evaluates the Providers in the module method's order: comment repository, then executor,
        // then post-execution thread.
        return proxyProvideDeleteCommentUseCase(module, commentRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Static counterpart of the constructor with no extra logic.
     */
    public static CommentsModule_ProvideDeleteCommentUseCaseFactory create(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CommentsModule_ProvideDeleteCommentUseCaseFactory(module, commentRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Bypasses the Providers, so it can be called with instances that the caller has already
     * built.
     */
    public static DeleteComment proxyProvideDeleteCommentUseCase(CommentsModule instance,
            CommentRepository commentRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // A null from the module method becomes a NullPointerException with this message instead
        // of a null DeleteComment.
        return Preconditions.checkNotNull(instance.provideDeleteCommentUseCase(commentRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
    }
}
