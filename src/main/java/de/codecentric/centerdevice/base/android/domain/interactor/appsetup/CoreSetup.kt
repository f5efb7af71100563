/*
 * Use case that hands stored URL constants to the core setup repository and emits that
 * repository's Boolean result. setAppData must be called before the base class builds the
 * observable; without it the stream fails with an IllegalArgumentException and the repository is
 * never called.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.appsetup

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.UrlConstantsDomain
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository

import io.reactivex.Observable

class CoreSetup(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
                private val coreSetupRepository: CoreSetupRepository
                ) : UseCase<Boolean> (threadExecutor, postExecutionThread) {

    /**
     * Null until setAppData runs and never cleared, so later executions of the same instance reuse
     * the last constants.
     */
    private var urlConstantsDomain :UrlConstantsDomain? = null

    public override fun buildUseCaseObservable(): Observable<Boolean> =

            this.urlConstantsDomain?.let {
                coreSetupRepository.setAppConstantsAndCoreDatabase(it)
            } ?: Observable.error(IllegalArgumentException("invalid parameters for request!!!"))


    fun setAppData(urlConstantsDomain: UrlConstantsDomain) {
        this.urlConstantsDomain = urlConstantsDomain
    }
}
