/*
 * Lists the subfolders of one folder so the user can pick it as the destination for documents, and
 * adds those documents when a confirm event arrives. The folder id is read in onCreate. Views and
 * the folder adapter are built in onViewCreated, which runs before onActivityCreated wires the
 * view models. onStart requests the folder's children. Create and confirm events come from a view
 * model scoped to the activity and are consumed only while userVisibleHint is true, so only the
 * visible fragment reacts. Opening a folder is handed to the host through AddToCollectionCallback,
 * and a successful add finishes the activity with RESULT_OK.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.folder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.injection.components.AddToCollectionOrFolderComponent
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.CreateFolderError
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.CreateFolderStatus
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.CreateFolderViewModel
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderCreated
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.livedata.Event
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToActionViewModel
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToCollectionCallback
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToFolderOrCollectionActivity
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.CollectionAndFoldersViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.folder.AddToFolderState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.folder.AddToFolderViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.folder.ErrorWhileAddingToFolder
import de.codecentric.centerdevice.base.android.presentation.viewmodel.folder.SuccessfulAddingToFolder
import de.landbw.izlbw.izmyshare.android.R

class AddDocumentToFolderFragment : BaseFragment() {

    companion object {
        private const val ARGUMENT_FOLDER_ID = "folder_id_key"

        fun newInstance(folderId: String): AddDocumentToFolderFragment {
            return AddDocumentToFolderFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_FOLDER_ID, folderId)
                }
            }
        }
    }

    /**
     * Starts empty, but onCreate either replaces it or throws, so later code always sees a real
     * id.
     */
    private var folderId: String = ""
    private lateinit var createFolderViewModel: CreateFolderViewModel
    private lateinit var folderAdapter: AddToFolderAdapter
    /**
     * A tapped row is not handled here; it is forwarded to the host through openFolder.
     */
    private val onClickListener: (FolderModel) -> Unit = { folder ->
        openFolder(folder.id, folder.name)
    }
    private lateinit var folderViewModel: CollectionAndFoldersViewModel

    private lateinit var addToFolderViewModel: AddToFolderViewModel

    private lateinit var actionViewModel: AddToActionViewModel

    /**
     * Stays null when the host activity does not implement the callback, and then folder
     * navigation does nothing.
     */
    private var actionCallback : AddToCollectionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The as? cast gives null instead of throwing when the context does not implement
        // AddToCollectionCallback.
        actionCallback = context as? AddToCollectionCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are checked first and saved state second. If neither holds the id, the
        // fragment cannot work and fails here.
        val argId = arguments?.getString(ARGUMENT_FOLDER_ID) ?: savedInstanceState?.getString(ARGUMENT_FOLDER_ID) ?: throw IllegalArgumentException("Id mustn't be null")

        folderId = argId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onCreate falls back to, so the id survives recreation
        // even without arguments.
        outState.putString(ARGUMENT_FOLDER_ID, folderId)

        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_add_document_to_folder_layout,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to run before viewModelFactory is used by the ViewModelProviders calls
        // below.
        getComponent(AddToCollectionOrFolderComponent::class.java)?.inject(this)

        // Scoped to the activity rather than the fragment, so the activity and sibling fragments
        // share one instance and its events.
        actionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            AddToActionViewModel::class.java)

        actionViewModel.observeOnCreateEvent().observe(this, Observer { event ->
            if (userVisibleHint && event.getContentIfNotHandled() != null)
                showCreateFolderDialog()
        })

        actionViewModel.observeOnConfirmEvent().observe(this, Observer { event ->
            val documents = getContent(event)
            if (documents != null) {
                addToFolder(documents)
            }
        })

        createFolderViewModel = ViewModelProviders.of(this, viewModelFactory).get(
                CreateFolderViewModel::class.java)

        createFolderViewModel.observeCreateFolderLiveData().observe(this, Observer { status ->
            onCreateFolderFinished(status)
        })

        addToFolderViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            AddToFolderViewModel::class.java)

        folderViewModel = ViewModelProviders.of(this, viewModelFactory).get(
                CollectionAndFoldersViewModel::class.java)

        folderViewModel.isLoading.observe(this, Observer { loading ->
            updateLoading(loading)
        })

        folderViewModel.onError().observe(this, Observer {event ->
            val message: Int? = getContent(event)
            if (message != null) {
                doOnLoadingError(message)
            }
        })

        // folderAdapter is already set at this point because onViewCreated runs before
        // onActivityCreated.
        folderViewModel.observeFoldersInFolder().observe(this, Observer { folders ->
            folderAdapter.submitList(folders)
        })
    }

    private fun doOnLoadingError(message: Int) {
        val finalActivity = requireActivity()
        finalActivity.applicationContext.showMessage(message)
        finalActivity.finish()
    }

    /**
     * Consumes an event only while visible. Otherwise it returns null and leaves the content for
     * another observer.
     */
    private fun <T> getContent(event: Event<T>?): T? {
        return if (event != null && userVisibleHint)
            event.getContentIfNotHandled()
        else
            null
    }

    private fun showCreateFolderDialog() {
        // parentId is the current folder, so the new folder is created inside the folder being
        // shown.
        dialogManager.showCreateFolderDialog(requireActivity()) { name ->
            createFolderViewModel.createFolder(name, parentId = folderId)
        }
    }

    private fun addToFolder(documentUuids: List<String>) {
        // Each call returns a fresh LiveData observed with this fragment as owner. Two confirms
        // add two observers, each reporting its own result.
        addToFolderViewModel.addDocumentsToFolder(folderId, documentUuids).observe(this, Observer { status ->
            onDocumentAddFinished(status)
        })
    }

    private fun onDocumentAddFinished(status: AddToFolderState) {
        val finalActivity = requireActivity()

        when (status) {
            is SuccessfulAddingToFolder -> onDocumentSuccessfullyAdded(finalActivity)
            is ErrorWhileAddingToFolder -> onErrorWhileAddingDocument(finalActivity, status)
        }
    }

    private fun onErrorWhileAddingDocument(activity: Activity, status: ErrorWhileAddingToFolder) {
        activity.applicationContext.showMessage(status.message)
    }

    private fun onDocumentSuccessfullyAdded(activity: FragmentActivity) {
        // This is the same activity as the parameter. The cast throws ClassCastException if the
        // host is not AddToFolderOrCollectionActivity.
        val context = requireActivity()

        activity.applicationContext.showMessage(activity.getString(R.string.document_added_to_folder_message))
        activity.setResult(Activity.RESULT_OK, (context as AddToFolderOrCollectionActivity).createRefreshIntent())
        activity.finish()
        // Called after finish so the back animation is used for this closing transition.
        activity.overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
    }

    private fun updateLoading(loading: Boolean) {
        // Shows the spinner only when loading is true and none is running yet. Every other case,
        // including loading while one is already running, reaches hideLoading.
        if (loading && !requireView().findViewById<CustomListViewWithPlaceholder?>(BaseR.id.recyclerView)?.isLoadingInProgress!!) {
            requireView().findViewById<CustomListViewWithPlaceholder?>(BaseR.id.recyclerView)!!.showLoading()
        } else {
            requireView().findViewById<CustomListViewWithPlaceholder?>(BaseR.id.recyclerView)!!.hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.recyclerView).apply {
            contentDescription = "addDocumentToFolderRecycler"
            recyclerView?.apply {
                // The adapter is created here with the forwarding click listener, and the folder
                // observer later fills it.
                folderAdapter = AddToFolderAdapter(onClickListener = onClickListener)
                adapter = folderAdapter
            }
            setLayoutManager(false)
            setLoadingBarText(context.getString(R.string.loading_folder_content_message))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment reloads the folder's children.
        folderViewModel.getFoldersInFolder(folderId)
    }

    private fun onCreateFolderFinished(status: CreateFolderStatus?) {
        // The view model is fragment-scoped, but results still apply only while the fragment is
        // visible.
        if (userVisibleHint && status != null) {
            when(status) {
                is FolderCreated -> onFolderCreated(status)
                is CreateFolderError -> onCreateFolderError(status)
            }
        }
    }

    private fun onCreateFolderError(status: CreateFolderError) {
        requireActivity().applicationContext.showMessage(status.message)
    }

    private fun onFolderCreated(status: FolderCreated) {
        // Adding the new folder to the adapter first makes it appear in this list before
        // navigation, without a reload.
        addToAdapter(status)
        openFolder(status.folderId, status.folderName)
    }

    private fun addToAdapter(status: FolderCreated) {
        folderAdapter.add(
            FolderModel(
                status.folderId,
                status.folderName
            )
        )
    }

    private fun openFolder(folderId: String, folderName: String) {
        // Navigation is left to the host activity. With no callback attached, nothing happens.
        actionCallback?.openFolder(folderId, folderName)
    }
}
