/*
 * Tells Dagger how to build the comment use cases. Each one gets the shared ThreadExecutor and
 * PostExecutionThread plus a CommentRepository. Listing and adding comments also receive a
 * TenantsRepository, so those two cannot be created unless the graph can supply both repositories.
 * Each method is unscoped, which means Dagger builds a fresh use case on every injection.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import dagger.Module
import dagger.Provides
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment
import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment
import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

@Module
class CommentsModule {

    /**
     * GetAllComments is the only reading use case here that depends on a TenantsRepository as well
     * as a CommentRepository. Both are passed after the two threading objects, in that order.
     */
    @Provides
    fun provideGetAllCommentsUseCase(commentRepository: CommentRepository,
                                     tenantsRepository: TenantsRepository,
                                     threadExecutor: ThreadExecutor,
                                     postExecutionThread: PostExecutionThread): GetAllComments {
        return GetAllComments(threadExecutor, postExecutionThread, commentRepository, tenantsRepository)
    }

    /**
     * Delete and edit use only the comment repository, without tenant data.
     */
    @Provides
    fun provideDeleteCommentUseCase(commentRepository: CommentRepository,
                                     threadExecutor: ThreadExecutor,
                                     postExecutionThread: PostExecutionThread): DeleteComment {
        return DeleteComment(threadExecutor, postExecutionThread, commentRepository)
    }

    @Provides
    fun provideEditCommentUseCase(commentRepository: CommentRepository,
                                    threadExecutor: ThreadExecutor,
                                    postExecutionThread: PostExecutionThread): EditComment {
        return EditComment(threadExecutor, postExecutionThread, commentRepository)
    }

    /**
     * Like GetAllComments, adding a comment needs the TenantsRepository too. The repository is
     * declared last among the parameters, but the constructor still takes the comment repository
     * before the tenant repository.
     */
    @Provides
    fun provideAddCommentUseCase(commentRepository: CommentRepository,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: PostExecutionThread,
                                 tenantsRepository: TenantsRepository): AddComment {
        return AddComment(threadExecutor, postExecutionThread, commentRepository, tenantsRepository)
    }
}
