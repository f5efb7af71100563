/*
 * Deletes a comment through the DeleteComment interactor and reports progress in a fresh LiveData
 * per call. It publishes LoadingState first, then success with the document and comment ids, or an
 * error string resource. Unlike add and edit there is no optimistic state, so the view keeps the
 * comment until completion.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableCompletableObserver

class DeleteCommentViewModel(private val deleteComment: DeleteComment) : ViewModelExt() {
    fun deleteComment(documentId: String, commentId: String): LiveData<CommentViewStates> {
        val data: MutableLiveData<CommentViewStates> = MutableLiveData()
        data.value = LoadingState()

        deleteComment.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                data.value = DeleteCommentSuccessful(documentId, commentId)
            }

            override fun onError(e: Throwable) {
                data.value = DeleteCommentError(e.toHumanReadableMessage())
            }
        }, DeleteComment.Params.from(documentId, commentId))
        return data
    }

    override fun clearAll() {
        deleteComment.dispose()
    }
}
