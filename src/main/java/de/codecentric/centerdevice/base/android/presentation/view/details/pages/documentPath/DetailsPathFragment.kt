/*
 * Fragment that lists the collections and folders a document belongs to, starting from a
 * DocumentDetailsModel in its arguments. onViewCreated injects dependencies, reads the model,
 * wires the add button and the list, and subscribes to DocumentDetailsBaseActivity.updateSubject
 * before loading once. getDocumentPath observes the path view model and swaps each successful
 * result into the adapter. A delete click uses isFolder to pick the folder or collection view
 * model; on success it drops the item from the adapter and tells the host activity, which onAttach
 * requires to implement the listener.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.components.DetailsComponent
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.DocumentPathRecyclerViewAction
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel.RemoveFromCollectionViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel.RemoveFromFolderViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentGetPathViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentPathState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentPathStateError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentPathStateSuccess

import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

class DetailsPathFragment : BaseFragment(), DocumentPathRecyclerViewAction<BaseRecyclerViewModel> {

    companion object {

        /**
         * The model is stored under "details_path_info", and onViewCreated reads it back under
         * that same key, so both strings must stay identical.
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsPathFragment {
            val fragment = DetailsPathFragment()
            val args = Bundle()
            args.putParcelable("details_path_info", documentDetailsModel)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until the arguments are read, and is replaced by every update emission; while it
     * is null, the path load and the add button do nothing.
     */
    private var detailModel: DocumentDetailsModel? = null
    private var documentRemovedFromCollectionOrFolderListener: OnDocumentRemovedFromCollectionOrFolderListener? = null

    /**
     * Assigned in onViewCreated; swapData and removeItem later reach whichever instance was
     * assigned last.
     */
    private lateinit var documentPathAdapter: DetailsDocumentPathAdapter

    @Inject
    lateinit var getPathViewModel: DocumentGetPathViewModel

    @Inject
    lateinit var removeFromCollectionViewModel: RemoveFromCollectionViewModel

    @Inject
    lateinit var removeFromFolderViewModel: RemoveFromFolderViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to run before any injected field is used; if getComponent returns null,
        // the unset lateinit fields throw on first access.
        getComponent(DetailsComponent::class.java)?.inject(this)
        // Replaces the injected instance with one scoped to this fragment, while the two remove
        // view models keep their injected instances.
        getPathViewModel = ViewModelProviders.of(this, viewModelFactory).get(DocumentGetPathViewModel::class.java)

        arguments?.let { detailModel = it.getParcelable("details_path_info") }

        documentPathAdapter = DetailsDocumentPathAdapter(this)

        // add to folder or collection view
        view.findViewById<ButtonCustom>(R.id.document_path_add_to_folder_or_collection).setOnClickListener {
            detailModel?.let {
                // A missing documentId is passed on as an empty string rather than skipping
                // navigation.
                intentController.navigateToAddDocumentToActivity(requireActivity() as Activity, it.documentId ?: "")
            }
        }

        view.findViewById<CustomListViewWithPlaceholder>(R.id.document_path_recycler_view).also { v ->
            v.setLayoutManager(false)

            // This second instance is the one attached to the list, so it is the adapter later
            // updated by swapData and removeItem.
            documentPathAdapter = DetailsDocumentPathAdapter(this)
            v.setAdapter(documentPathAdapter)
            v.setLoadingBarText(v.context.getString(de.landbw.izlbw.izmyshare.android.R.string.common_loading_message))
            v.setContentDescription("pathRecyclerView")
        }

        // Each emitted model replaces detailModel and reloads the path, so the list follows edits
        // made elsewhere in the details screen.
        val updateDisposable = DocumentDetailsBaseActivity.updateSubject
            .subscribe(
                Consumer {
                    detailModel = it
                    getDocumentPath()
                },
                Consumer { error -> Timber.e(error) }
            )

        disposables.add(updateDisposable)

        // Initial load from the argument model, independent of whether updateSubject ever emits.
        getDocumentPath()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, otherwise attaching fails immediately with an
        // IllegalStateException.
        if (context is OnDocumentRemovedFromCollectionOrFolderListener) {
            documentRemovedFromCollectionOrFolderListener = context
        } else {
            throw IllegalStateException(
                "${DocumentDetailsBaseActivity::class.java.simpleName} must implement OnDocumentRemovedFromCollectionOrFolderListener"
            )
        }
    }

    private fun getDocumentPath() {
        // The loading bar is shown before the null check, so it appears even when there is no
        // model to load.
        showLoading()

        detailModel?.let { detailModel ->

            getPathViewModel.getDocumentPath(detailModel).observe(this, Observer<DocumentPathState> { documentPathState ->

                when (documentPathState) {
                    is DocumentPathStateSuccess -> {
                        // On success the adapter's contents are replaced by the returned
                        // collections and folders, and only then is the loading bar hidden.
                        documentPathAdapter.swapData(documentPathState.collectionsFolders)
                        hideLoading()
                    }
                    is DocumentPathStateError -> {
                        Toast.makeText(requireContext(), documentPathState.message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_path_info, container, false)
    }

    fun showLoading() {
        // view!! throws if this runs while the fragment has no view, for example before
        // onCreateView or after the view is destroyed.
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.document_path_recycler_view)?.showLoading()
    }

    fun hideLoading() {
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.document_path_recycler_view)?.hideLoading()
    }

    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        // Assumes every adapter item is a CollectionOrFolderModel; any other type throws a
        // ClassCastException.
        val model = viewModel as CollectionOrFolderModel
        intentController
            .navigateToTimelineViewCollectionOrFolderActivity(activity, model)
    }

    override fun onDeleteFromCollectionOrFolderClicked(viewModel: BaseRecyclerViewModel) {
        showLoading()
        (viewModel as CollectionOrFolderModel).let {
            // isFolder chooses the endpoint: true calls removeFromFolder, false calls
            // removeFromCollection.
            if (it.isFolder) removeFromFolder(it) else removeFromCollection(it)
        }
        hideLoading()
    }

    private fun removeFromCollection(collectionOrFolderModel: CollectionOrFolderModel) {
        // A null documentId becomes "", so the request always carries exactly one id.
        val documentId = detailModel?.documentId ?: ""
        removeFromCollectionViewModel
            .removeDocumentsFromCollection(collectionOrFolderModel.id, listOf(documentId))
            .observe(this, Observer<List<String>> {
                // An empty returned list counts as success; for example, a result of one id shows
                // the error toast and leaves the list unchanged.
                if (it.isEmpty()) {
                    documentPathAdapter.removeItem(collectionOrFolderModel.id)
                    documentRemovedFromCollectionOrFolderListener?.onDocumentRemoved(collectionOrFolderModel.id)
                } else {
                    Toast.makeText(requireContext(), getString(de.landbw.izlbw.izmyshare.android.R.string.document_path_remove_from_collections_error), Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun removeFromFolder(collectionOrFolderModel: CollectionOrFolderModel) {
        val documentId = detailModel?.documentId ?: ""
        removeFromFolderViewModel
            .removeDocumentsFromFolder(collectionOrFolderModel.id, listOf(documentId), true)
            .observe(this, Observer<List<String>> {
                if (it.isEmpty()) {
                    // The item is removed locally by id instead of reloading the whole path, and
                    // the host then gets that same id.
                    documentPathAdapter.removeItem(collectionOrFolderModel.id)
                    documentRemovedFromCollectionOrFolderListener?.onDocumentRemoved(collectionOrFolderModel.id)
                } else {
                    Toast.makeText(requireContext(), getString(de.landbw.izlbw.izmyshare.android.R.string.document_path_remove_from_folder_error), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Long clicks, multi-select and item menus have no effect on this list.
     */
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
    }
}
