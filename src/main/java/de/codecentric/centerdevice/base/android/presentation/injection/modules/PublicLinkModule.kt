/*
 * Creates the four public-link use cases, each from a public-link repository, a thread executor
 * and a post-execution thread. The methods take the repository first, but the use-case
 * constructors expect it last, after the executor and the post-execution thread, so every body
 * reorders the arguments. Nothing is cached: each call returns a new instance.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.CreatePublicLink
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.DeletePublicLink
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.GetPublicLink
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.UpdatePublicLink
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository

class PublicLinkModule {

    /**
     * Argument order for all four constructors here is executor, then post-execution thread, then
     * repository; keep that order when adding another public-link use case.
     */
    fun provideCreatePublicLinkUseCase(repository: PublicLinkRepository,
                                        threadExecutor: ThreadExecutor,
                                        postExecutionThread: PostExecutionThread): CreatePublicLink {
        return CreatePublicLink(threadExecutor, postExecutionThread, repository)
    }

    fun provideDeletePublicLinkUseCase(repository: PublicLinkRepository,
                                        threadExecutor: ThreadExecutor,
                                        postExecutionThread: PostExecutionThread): DeletePublicLink {
        return DeletePublicLink(threadExecutor, postExecutionThread, repository)
    }

    /**
     * Builds the read use case with the same three collaborators, in the same order, as create and
     * delete.
     */
    fun provideGetPublicLinkDocuments(repository: PublicLinkRepository,
                                       threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread): GetPublicLink {
        return GetPublicLink(threadExecutor, postExecutionThread, repository)
    }

    fun provideUpdatePublicLinkUseCase(repository: PublicLinkRepository,
                                        threadExecutor: ThreadExecutor,
                                        postExecutionThread: PostExecutionThread): UpdatePublicLink {
        return UpdatePublicLink(threadExecutor, postExecutionThread, repository)
    }
}
