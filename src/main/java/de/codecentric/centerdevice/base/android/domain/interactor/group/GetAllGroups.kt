/*
 * Use case that emits the list of groups supplied by the groups repository. The thread executor
 * and post-execution thread are passed to the UseCase base class, and this class only supplies the
 * observable for it to run.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.group

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository
import io.reactivex.Observable

class GetAllGroups(private val groupsRepository: GroupsRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread)
    : UseCase<List<GroupDomain>>(threadExecutor, postExecutionThread) {

    /**
     * Takes no input, so the observable is exactly what the repository returns, with no mapping or
     * error handling added here.
     */
    override fun buildUseCaseObservable(): Observable<List<GroupDomain>> {
        return this.groupsRepository.allGroups()
    }
}
