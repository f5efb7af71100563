/*
 * Loads a document's comments through the GetAllComments interactor into two long-lived LiveData
 * fields shared by every call, unlike the per-call LiveData of the other comment view models. The
 * loading flag is raised first and cleared on completion or error. Each emission becomes a success
 * state with mapped comments.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableObserver

class GetAllCommentsViewModel(
    private val useCase: GetAllComments,
    private val mapper: CommentModelMapper
) : ViewModelExt() {

    val commentsLiveData = MutableLiveData<GetAllCommentsState>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun getCommentsFor(documentId: String) {
        loadingLiveData.value = true
        useCase.execute(object :
            DisposableObserver<Pair<List<CommentDomain>, String>>() {
            // This may run more than once before completion; each emission replaces the previous
            // state. The pair's second value fills loggedInUserId.
            override fun onNext(t: Pair<List<CommentDomain>, String>) {
                commentsLiveData.value =
                    GetCommentsSuccess(
                        t.second,
                        mapper.transformList(t.first)
                    )
            }

            override fun onComplete() {
                loadingLiveData.value = false
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // The loading flag is cleared here too, because RxJava does not call onComplete
                // after an error.
                commentsLiveData.value = GetCommentsError(e.message ?: "")
                loadingLiveData.value = false
            }
        }, GetAllComments.QueryParams.from(documentId))
    }

    override fun clearAll() {
        useCase.dispose()
    }
}
