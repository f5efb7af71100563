/*
 * Builds the tenant use cases plus two from other domain areas: one that switches the database,
 * fed by the tenants repository, and one that swaps a token, fed by the authentication repository.
 * Every method takes its repository first, then the executor and the post-execution thread, and
 * returns a newly constructed use case.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.SwitchDatabase
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetAllActiveTenants
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetCurrentTenant
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetTenant
import de.codecentric.centerdevice.base.android.domain.interactor.token.SwapToken
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

class TenantsModule {

    /**
     * Only this constructor takes the repository first; the other four in this class take it last.
     */
    fun provideGetTenantsUseCase(
            tenantsRepository: TenantsRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): GetAllActiveTenants {
        return GetAllActiveTenants(tenantsRepository, threadExecutor, postExecutionThread)
    }

    /**
     * The database-switching use case receives the tenants repository, not a separate database
     * dependency.
     */
    fun provideSetTenantDatabaseUseCase(
            tenantsRepository: TenantsRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): SwitchDatabase {
        return SwitchDatabase(threadExecutor, postExecutionThread, tenantsRepository)
    }

    /**
     * This is the only provider here that needs the auth repository instead of the tenants
     * repository.
     */
    fun provideSwapTokenUseCase(
            authRepository: AuthRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): SwapToken {
        return SwapToken(threadExecutor, postExecutionThread, authRepository)
    }

    fun provideGetTenantUseCase(
            tenantsRepository: TenantsRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread
    ): GetTenant {
        return GetTenant(threadExecutor, postExecutionThread, tenantsRepository)
    }

    fun provideGetCurrentTenantUseCase(
            tenantsRepository: TenantsRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread
    ): GetCurrentTenant {
        return GetCurrentTenant(threadExecutor, postExecutionThread, tenantsRepository)
    }
}
