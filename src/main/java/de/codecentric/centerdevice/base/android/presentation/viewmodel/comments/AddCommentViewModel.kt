/*
 * Posts a new comment optimistically: onAddComment builds a placeholder model under a random
 * temporary id, publishes it at once, then asks the AddComment interactor to create the comment.
 * The state is then replaced with the mapped server result or an error string resource. Every
 * state carries the temporary id so the view can find and swap or drop the placeholder. Each call
 * gets its own LiveData.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableSingleObserver

import java.util.Date
import java.util.UUID

class AddCommentViewModel(private val addComment: AddComment, private val mapper: CommentModelMapper) : ViewModelExt() {
    fun onAddComment(comment: String, documentId: String, creatorId: String): LiveData<CommentViewStates> {
        val addCommentLiveData: MutableLiveData<CommentViewStates> = MutableLiveData()
        // A random UUID keeps placeholders from concurrent adds apart; both callbacks close over
        // it.
        val tempCommentId = UUID.randomUUID().toString()
        val tempCommentModel = CommentModel(
            tempCommentId, creatorId, null, null, comment,
            Date(), null, false, false
        )
        // This is set before invoke, so a synchronous callback would overwrite it before any
        // observer attaches, and the observer would see only the later state.
        addCommentLiveData.value = AddCommentSuccessful(tempCommentId, tempCommentModel)
        addComment.invoke(object :
            DisposableSingleObserver<CommentDomain>() {
            override fun onSuccess(t: CommentDomain) {
                addCommentLiveData.value = AddCommentSuccessful(tempCommentId, mapper.transform(t))
            }

            override fun onError(e: Throwable) {
                addCommentLiveData.value = AddCommentError(tempCommentId, e.toHumanReadableMessage())
            }
        },
            AddComment.Params.from(documentId, comment)
        )
        return addCommentLiveData
    }

    override fun clearAll() {
        addComment.dispose()
    }
}
