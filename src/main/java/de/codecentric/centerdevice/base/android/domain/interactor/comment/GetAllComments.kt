/*
 * Loads a document's comments together with the id of the current active user and emits them as
 * pairs, so a caller gets both in one emission. The two repository streams are combined with zip,
 * which pairs their emissions strictly in order.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.comment

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.ObservableUseCase
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Class that interacts with the repositories to fetch data.
 */
class GetAllComments(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val commentRepository: CommentRepository,
    private val tenantsRepository: TenantsRepository
) : ObservableUseCase<GetAllComments.QueryParams?, Pair<List<CommentDomain>, String>>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseObservable(params: QueryParams?): Observable<Pair<List<CommentDomain>, String>> {
        // Param checking.
        if (params == null) return Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
        // zip emits only once both sources have produced an item, pairing the nth comment list
        // with the nth user id; when either source completes, the combined stream completes, and
        // an error from either ends it with that error.
        return Observable.zip<List<CommentDomain>, String, Pair<List<CommentDomain>, String>>(
            commentRepository.getAllComments(documentId = params.documentId),
            tenantsRepository.getCurrentActiveUserId(),
            BiFunction { comments, userId -> return@BiFunction comments to userId }
        )
    }

    class QueryParams private constructor(val documentId: String) {
        companion object {
            /**
             * Wraps the id as given, with no blank check, so an empty id is passed to the
             * repository unchanged.
             */
            fun from(documentId: String): QueryParams {
                return QueryParams(documentId)
            }
        }
    }
}
