/*
 * Edits a comment optimistically: editComment publishes a copy of the model with the new text
 * right away, then calls the EditComment interactor with the document id, comment id and text. The
 * state is then replaced with the mapped server comment, or with an error holding the untouched
 * original. Each call gets its own LiveData.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableSingleObserver

class EditCommentViewModel(private val editComment: EditComment, private val mapper: CommentModelMapper) : ViewModelExt() {
    fun editComment(
        documentId: String,
        commentModel: CommentModel,
        newComment: String
    ): LiveData<CommentViewStates> {
        val editCommentLiveData: MutableLiveData<CommentViewStates> = MutableLiveData()
        // Example: content "Hi" edited to "Hello" shows "Hello" now; an error later sends back the
        // "Hi" model to revert to.
        editCommentLiveData.value = EditCommentSuccessful(commentModel.copy(content = newComment))
        editComment.invoke(object :
            DisposableSingleObserver<CommentDomain>() {
            override fun onSuccess(t: CommentDomain) {
                editCommentLiveData.value = EditCommentSuccessful(mapper.transform(t))
            }

            override fun onError(e: Throwable) {
                // commentModel is the caller's unchanged input, not the optimistic copy.
                editCommentLiveData.value = EditCommentError(commentModel, e.toHumanReadableMessage())
            }
        },
            EditComment.QueryParams.from(documentId, commentModel.commentId, newComment)
        )
        return editCommentLiveData
    }

    override fun clearAll() {
        editComment.dispose()
    }
}
