/*
 * Supplies the three authentication use cases, and because none is scoped, each injection builds a
 * new one. Each takes the ThreadExecutor and PostExecutionThread that AppModule binds as
 * singletons, plus one repository. AuthorizeUser and IsAuthorized take the AuthRepository, and
 * OnLogout takes the CoreSetupRepository.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import dagger.Module
import dagger.Provides

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.token.AuthorizeUser
import de.codecentric.centerdevice.base.android.domain.interactor.token.IsAuthorized
import de.codecentric.centerdevice.base.android.domain.interactor.token.OnLogout
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository

/**
 * Provide use cases for authentication.
 */
@Module
class AuthModule {

    /**
     * AuthorizeUser takes the repository first and the executors after, the reverse of the other
     * two, so each call must follow its own constructor's parameter order.
     */
    @Provides
    fun provideGetTokenUseCase(
        authRepository: AuthRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ): AuthorizeUser {
        return AuthorizeUser(authRepository, threadExecutor, postExecutionThread)
    }

    @Provides
    fun provideOnLogoutUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        coreSetupRepository: CoreSetupRepository
    ): OnLogout {
        return OnLogout(threadExecutor, postExecutionThread, coreSetupRepository)
    }

    @Provides
    fun provideIsAuthorizedUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        authRepository: AuthRepository
    ): IsAuthorized {
        return IsAuthorized(threadExecutor, postExecutionThread, authRepository)
    }
}
