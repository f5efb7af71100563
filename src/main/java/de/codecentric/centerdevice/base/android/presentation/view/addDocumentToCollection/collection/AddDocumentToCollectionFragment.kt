/*
 * Lists the folders inside one collection so the user can open a folder, create a new folder in
 * the collection, or add a set of documents directly to it. The collection id comes in through the
 * fragment arguments and is carried across saved state. After injection, create and confirm events
 * are read from a view model scoped to the host activity and passed on to fragment-scoped view
 * models for folder creation and adding documents. Their results come back through LiveData
 * observers. The folder list is requested again on every start and pushed into the adapter, and
 * folder clicks and newly created folders are forwarded to the host's callback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.collection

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
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.folder.AddToFolderAdapter
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.AddToCollectionState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.AddToCollectionViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.CollectionAndFoldersViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.ErrorWhileAddingToCollection
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.SuccessfulAddingToCollection
import de.landbw.izlbw.izmyshare.android.R

class AddDocumentToCollectionFragment : BaseFragment() {

    companion object {
        private const val COLLECTION_ID_KEY = "collection_id_key"
        /**
         * onCreate throws when neither the arguments nor the saved state hold the id, so the
         * fragment is expected to be built through this method.
         */
        fun newInstance(collectionId: String): AddDocumentToCollectionFragment {
            val fragment = AddDocumentToCollectionFragment()
            val args = Bundle()
            args.putString(COLLECTION_ID_KEY, collectionId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when the host does not implement AddToCollectionCallback; openFolder then silently does
     * nothing.
     */
    private var actionCallback: AddToCollectionCallback? = null
    private lateinit var collectionViewModel: CollectionAndFoldersViewModel
    private lateinit var folderAdapter: AddToFolderAdapter
    private lateinit var createFolderViewModel: CreateFolderViewModel
    private lateinit var addToCollectionViewModel: AddToCollectionViewModel
    private lateinit var actionViewModel: AddToActionViewModel

    /**
     * Empty only until onCreate assigns it; every later lifecycle step uses the assigned value.
     */
    private var collectionId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionCallback = context as? AddToCollectionCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence, and the copy written in onSaveInstanceState is only the
        // fallback; with neither present, creation fails with IllegalArgumentException.
        collectionId = arguments?.getString(COLLECTION_ID_KEY)
            ?: savedInstanceState?.getString(COLLECTION_ID_KEY) ?: throw IllegalArgumentException("Id mustn't be null")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(COLLECTION_ID_KEY, collectionId)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model lookups below use viewModelFactory, so injection has to run before them.
        getComponent(AddToCollectionOrFolderComponent::class.java)?.inject(this)
        // Scoped to the activity rather than the fragment, so events posted through the activity's
        // instance reach this observer.
        actionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AddToActionViewModel::class.java)
        actionViewModel.observeOnCreateEvent().observe(this, Observer {
            // Only the presence of the content matters here, while getContent still consumes it.
            if (getContent(it) != null) showCreateFolderDialog()
        })
        actionViewModel.observeOnConfirmEvent().observe(this, Observer {
            getContent(it)?.let { documentIds -> addToCollection(documentIds) }
        })

        // This view model and the next two are scoped to the fragment, unlike actionViewModel.
        createFolderViewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateFolderViewModel::class.java)
        createFolderViewModel.observeCreateFolderLiveData().observe(this, Observer { onCreateFolderFinished(it) })

        addToCollectionViewModel = ViewModelProviders.of(this, viewModelFactory).get(AddToCollectionViewModel::class.java)

        collectionViewModel = ViewModelProviders.of(this, viewModelFactory).get(CollectionAndFoldersViewModel::class.java)
        // The non-null assertion assumes the loading LiveData never emits null.
        collectionViewModel.isLoading.observe(this, Observer { updateLoading(it!!) })
        collectionViewModel.onError().observe(this, Observer {
            getContent(it)?.let { message -> doOnLoadingError(message) }
        })
        collectionViewModel.observeFoldersInCollection().observe(this, Observer { onDataLoaded(it!!) })
    }

    /**
     * A loading error ends the screen. The message goes through the application context so it can
     * still be shown after the activity finishes.
     */
    private fun doOnLoadingError(content: Int) {
        val activity = requireActivity()
        val context = activity.applicationContext
        context.showMessage(content)
        activity.finish()
    }

    /**
     * When the event is null or userVisibleHint is false, this returns null without touching
     * contentIfNotHandled. Otherwise the content is read through contentIfNotHandled.
     */
    private fun <T> getContent(event: Event<out T>?): T? {
        return event?.takeIf { userVisibleHint }?.contentIfNotHandled
    }

    private fun showCreateFolderDialog() {
        // The entered name is sent together with collectionId; the outcome arrives through the
        // observer registered in onActivityCreated.
        dialogManager.showCreateFolderDialog(requireActivity()) { folderName -> createFolderViewModel.createFolder(folderName, collectionId) }
    }

    private fun addToCollection(documentIds: List<String>) {
        // Each confirm event starts a new request and observes its own returned LiveData, bound to
        // this fragment's lifecycle.
        addToCollectionViewModel.addDocumentsToCollection(collectionId, documentIds).observe(this, Observer { onDocumentAddFinished(it!!) })
    }

    private fun onDocumentAddFinished(addedDocument: AddToCollectionState) {
        val activity = requireActivity()
        // Only these two states are handled; any other AddToCollectionState leaves the screen
        // unchanged.
        when (addedDocument) {
            is SuccessfulAddingToCollection -> onDocumentSuccessfullyAdded(activity)
            is ErrorWhileAddingToCollection -> onErrorWhileAddingDocument(activity, addedDocument)
        }
    }

    private fun onErrorWhileAddingDocument(activity: Activity, content: ErrorWhileAddingToCollection) {
        val context = activity.applicationContext
        context.showMessage(content.message)
    }

    private fun onDocumentSuccessfullyAdded(activity: FragmentActivity) {
        val context = activity.applicationContext
        // Shown on success before the activity closes.
        val message = activity.getString(R.string.document_added_to_folder_message)
        context.showMessage(message)
        // Casts the host to AddToFolderOrCollectionActivity, so any other host throws
        // ClassCastException. The refresh intent is returned to the caller with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, (requireActivity() as AddToFolderOrCollectionActivity).createRefreshIntent())
        activity.finish()
        // Called right after finish so the closing transition uses the back animations.
        activity.overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.fragment_add_document_to_collection_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is only created and attached when the placeholder view exposes a
        // recyclerView; clicks go through onClickListener.
        with(requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.recyclerView)) {
            contentDescription = "addDocumentToCollectionRecycler"
            val recycler = recyclerView
            if (recycler != null) {
                folderAdapter = AddToFolderAdapter(onClickListener = onClickListener)
                recycler.adapter = folderAdapter
            }
            setLayoutManager(false)
            setLoadingBarText(context.getString(R.string.loading_collection_content_message))
        }
    }

    private fun updateLoading(loading: Boolean) {
        // Starts the loading bar only if it is not already running, so repeated true values do not
        // restart it; any false value hides it.
        if (loading && !requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.recyclerView)?.isLoadingInProgress!!) requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.recyclerView)?.showLoading()
        else requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.recyclerView)?.hideLoading()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is requested again whenever the fragment becomes
        // visible again.
        collectionViewModel.getFoldersInCollection(collectionId)
    }

    private fun onDataLoaded(folders: List<FolderModel>) {
        folderAdapter.submitList(folders)
    }

    /**
     * A property initializer, so it is set at construction, before onViewCreated passes it to the
     * adapter.
     */
    private val onClickListener: (FolderModel) -> Unit = { openFolder(it.id, it.name) }

    private fun openFolder(folderId: String, folderName: String) {
        actionCallback?.openFolder(folderId, folderName)
    }

    private fun onCreateFolderFinished(result: CreateFolderStatus?) {
        // Results arriving while userVisibleHint is false, or null results, are dropped without a
        // message.
        if (userVisibleHint && result != null) when (result) {
            is FolderCreated -> onFolderCreated(result)
            is CreateFolderError -> onCreateFolderError(result)
        }
    }

    private fun onCreateFolderError(result: CreateFolderError) {
        val activity = requireActivity()
        val context = activity.applicationContext
        context.showMessage(result.message)
    }

    /**
     * The new folder is appended to the local list and opened at once, without waiting for a
     * reload from the view model.
     */
    private fun onFolderCreated(result: FolderCreated) {
        addToAdapter(result)
        openFolder(result.folderId, result.folderName)
    }

    private fun addToAdapter(result: FolderCreated) {
        folderAdapter.add(FolderModel(result.folderId, result.folderName))
    }
}
