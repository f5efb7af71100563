/*
 * Builds EditComment use cases by calling CommentsModule.provideEditCommentUseCase with a comment
 * repository, a thread executor and a post-execution thread. Construction only records the module
 * and three Providers. Each get() passes through provideInstance, which resolves the Providers,
 * and then through the static proxy, which calls the module and checks the result for null. The
 * class keeps no cache, so each get() repeats the whole chain.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment;
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository;

import javax.inject.Provider;

public final class CommentsModule_ProvideEditCommentUseCaseFactory implements Factory<EditComment> {
    /**
     * Holds the module whose provideEditCommentUseCase method makes each result. It is not checked
     * for null until it is used.
     */
    private final CommentsModule module;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public CommentsModule_ProvideEditCommentUseCaseFactory(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Plain assignments. A bad Provider is not detected until get() queries it.
        this.module = module;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public EditComment get() {
        return provideInstance(module, commentRepositoryProvider, threadExecutorProvider,
                postExecutionThreadProvider);
    }

    public static EditComment provideInstance(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // The Providers are resolved left to right as comment repository, executor, then
        // post-execution thread. That is the parameter order the module method expects.
        return proxyProvideEditCommentUseCase(module, commentRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Static factory equivalent to new, with the same argument order as the constructor.
     */
    public static CommentsModule_ProvideEditCommentUseCaseFactory create(CommentsModule module,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CommentsModule_ProvideEditCommentUseCaseFactory(module, commentRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Takes resolved values directly, so a caller can build an EditComment without any Provider.
     */
    public static EditComment proxyProvideEditCommentUseCase(CommentsModule instance,
            CommentRepository commentRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // Throws a NullPointerException carrying this message if the module returns null, so get()
        // yields a non-null EditComment or throws.
        return Preconditions.checkNotNull(instance.provideEditCommentUseCase(commentRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
    }
}
