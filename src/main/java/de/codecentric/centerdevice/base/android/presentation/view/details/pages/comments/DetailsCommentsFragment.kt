/*
 * Shows a document's comments and lets the user add comments, and edit or delete existing ones.
 * The document model is read from the arguments in onViewCreated. The four view models are created
 * after injection in onActivityCreated, where loading then starts with the document id. The full
 * list arrives through commentsLiveData in onCommentsLoaded. Each add, edit or delete returns its
 * own LiveData, which is observed with the view lifecycle and handled in onCommentChanged; that
 * method patches the adapter instead of reloading the list.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.components.DetailsComponent
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.AddCommentError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.AddCommentSuccessful
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.AddCommentViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.CommentViewStates
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.DeleteCommentError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.DeleteCommentSuccessful
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.DeleteCommentViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.EditCommentError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.EditCommentSuccessful
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.EditCommentViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.GetAllCommentsState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.GetAllCommentsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.GetCommentsError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.GetCommentsSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.LoadingState
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * The comments tab of the document details: the comments newest at the bottom under sticky day
 * headers, a field to add one, and edit and delete of the user's own comments from a long-press
 * sheet.
 */
class DetailsCommentsFragment : BaseFragment(), BottomSheetCommentActionCallback {

    /**
     * All four are created in onActivityCreated; because they are lateinit, reading any of them
     * earlier throws.
     */
    private lateinit var getAllCommentsViewModel: GetAllCommentsViewModel
    private lateinit var addCommentViewModel: AddCommentViewModel
    private lateinit var editCommentViewModel: EditCommentViewModel
    private lateinit var deleteCommentViewModel: DeleteCommentViewModel

    /**
     * Null when the arguments carry no model; loading, sending, editing and deleting then all
     * return without making a request.
     */
    private var detailModel: DocumentDetailsModel? = null

    /**
     * Created together with the fragment, so the same adapter instance outlives a recreated view.
     * The lambda routes long presses to onCommentLongClick.
     */
    private val adapter = DetailsCommentsAdapter { onCommentLongClick(it) }

    companion object {
        /**
         * The model travels under "details_comments". canComment is not a right: the caller passes
         * whether the screen came from a notification (isFcmStart). Anyone who sees the document
         * may comment, so it is not used.
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel, canComment: Boolean): DetailsCommentsFragment {
            val fragment = DetailsCommentsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("details_comments", documentDetailsModel)
            }
            return fragment
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_comments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the model is already set when
        // onActivityCreated starts loading.
        detailModel = arguments?.getParcelable("details_comments")
        // The newest comment is position 0 and is drawn at the bottom.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        view.findViewById<RecyclerView>(R.id.details_comments_list).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // The date decorator receives the same adapter and reversed layout manager that the
            // list uses.
            it.addItemDecoration(CommentsDateDecorator(adapter, layoutManager))
        }
        view.findViewById<ImageView>(R.id.details_comment_send).setOnClickListener { onSendComment() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come first, because viewModelFactory is used below.
        getComponent(DetailsComponent::class.java).inject(this)
        // The view models are scoped to this fragment, so they survive configuration changes
        // together with the fragment's ViewModelStore.
        getAllCommentsViewModel = ViewModelProviders.of(this, viewModelFactory).get(GetAllCommentsViewModel::class.java)
        addCommentViewModel = ViewModelProviders.of(this, viewModelFactory).get(AddCommentViewModel::class.java)
        editCommentViewModel = ViewModelProviders.of(this, viewModelFactory).get(EditCommentViewModel::class.java)
        deleteCommentViewModel = ViewModelProviders.of(this, viewModelFactory).get(DeleteCommentViewModel::class.java)

        // A null loading value hides the progress bar, the same as false.
        getAllCommentsViewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<MaterialProgressBar>(R.id.details_comments_progress_bar).setVisible(it == true)
        })
        getAllCommentsViewModel.commentsLiveData.observe(viewLifecycleOwner, Observer { onCommentsLoaded(it) })
        // This runs on every onActivityCreated, so a recreated view reloads the full list.
        detailModel?.let { getAllCommentsViewModel.getCommentsFor(it.documentId) }
    }

    private fun onCommentsLoaded(state: GetAllCommentsState) {
        when (state) {
            is GetCommentsSuccess -> {
                // The user id is stored before the list is handed over; onSendComment later passes
                // this same id to onAddComment.
                adapter.userId = state.loggedInUserId
                adapter.updateList(state.comments)
            }
            is GetCommentsError -> if (state.message.isNotEmpty()) showMessage(this, state.message)
        }
    }

    private fun onSendComment() {
        val input = requireView().findViewById<EditText>(R.id.details_comment_input)
        // Trimming means input made only of spaces, such as "   ", counts as empty.
        val text = input.text.toString().trim()
        val documentId = detailModel?.documentId
        // Blank comments are not sent.
        if (text.isEmpty() || documentId == null) return
        // The field is cleared and the keyboard hidden before the request is made. On
        // AddCommentError only the temporary entry is removed and a message shown, so the typed
        // text is gone.
        input.setText("")
        KeyboardUtils.hideKeyboard(requireContext(), input)
        // Every send observes a new LiveData, and its states go to onCommentChanged.
        addCommentViewModel.onAddComment(text, documentId, adapter.userId)
            .observe(viewLifecycleOwner, Observer { onCommentChanged(it) })
    }

    private fun onCommentLongClick(comment: CommentModel) {
        // Only the user's own comments, once the server has them, can be edited or deleted.
        if (comment.isProcessed) {
            // The sheet is shown with childFragmentManager. This fragment implements
            // BottomSheetCommentActionCallback, whose onEditComment and onDeleteComment follow
            // below.
            CommentActionBottomSheetFragment.newInstance(comment)
                .show(childFragmentManager, CommentActionBottomSheetFragment::class.java.simpleName)
        }
    }

    override fun onEditComment(commentModel: CommentModel) {
        // The dialog returns the comment and its new text; nothing is sent when detailModel is
        // null.
        dialogManager.showEditCommentDialogManager(requireActivity(), commentModel) { model, newText ->
            detailModel?.let {
                editCommentViewModel.editComment(it.documentId, model, newText)
                    .observe(viewLifecycleOwner, Observer { state -> onCommentChanged(state) })
            }
        }
    }

    override fun onDeleteComment(commentModel: CommentModel) {
        // The delete request starts only from the confirmation dialog's callback and identifies
        // the comment by its commentId.
        dialogManager.showDeleteCommentConfirmationDialog(commentModel, requireActivity()) { model ->
            detailModel?.let {
                deleteCommentViewModel.deleteComment(it.documentId, model.commentId)
                    .observe(viewLifecycleOwner, Observer { state -> onCommentChanged(state) })
            }
        }
    }

    /**
     * Handles the results of add, edit and delete in one place; every case updates the adapter in
     * place rather than reloading all comments.
     */
    private fun onCommentChanged(state: CommentViewStates) {
        when (state) {
            is AddCommentSuccessful -> {
                // The entry is matched by tempCommentId. Because the layout is reversed, position
                // 0 is the newest comment, shown at the bottom.
                adapter.addComment(state.tempCommentId, state.comment)
                requireView().findViewById<RecyclerView>(R.id.details_comments_list).scrollToPosition(0)
            }
            is AddCommentError -> {
                adapter.removeCommentWith(state.tempCommentId)
                showMessage(this, state.errorMessage)
            }
            is EditCommentSuccessful -> adapter.editComment(state.editedComment)
            is EditCommentError -> {
                // Writing back the old model undoes the edited text in the list.
                adapter.editComment(state.oldCommentModel)
                showMessage(this, state.errorMessage)
            }
            is DeleteCommentSuccessful -> adapter.removeCommentWith(state.commentId)
            is DeleteCommentError -> showMessage(this, state.errorMessage)
            is LoadingState -> Unit
        }
    }
}
