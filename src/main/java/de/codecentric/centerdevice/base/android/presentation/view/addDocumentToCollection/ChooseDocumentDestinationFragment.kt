/*
 * Shows collections and folders as places to put a document, and passes the user's choice to the
 * hosting activity. LiveData observers, registered in onActivityCreated and onStart, drive it.
 * Loading state toggles the list's progress bar. Load errors show a message and close the
 * activity. The loaded list goes to the adapter. Row clicks come back through
 * OnAddToItemClickListener and go on to the activity's AddToCollectionCallback. A create event
 * from the activity-scoped AddToActionViewModel opens a dialog, and a successful creation adds the
 * new collection to the list and opens it straight away.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.components.AddToCollectionOrFolderComponent
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionCreated
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CreateCollectionError
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CreateCollectionStatus
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CreateCollectionViewModel
import de.codecentric.centerdevice.base.android.presentation.util.livedata.Event
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.CollectionAndFoldersViewModel

class ChooseDocumentDestinationFragment : BaseFragment(), OnAddToItemClickListener {

    companion object {

        /**
         * Stores resourcesId under "resource_key" in the arguments bundle, which the framework
         * restores when it recreates the fragment.
         */
        fun newInstance(resourcesId: String = "DEST_COLLECTIONS_SCREEN"): ChooseDocumentDestinationFragment {
            val args = Bundle()
            args.putString("resource_key", resourcesId)
            val fragment = ChooseDocumentDestinationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when the host activity does not implement AddToCollectionCallback; every use goes
     * through ?. so clicks then do nothing.
     */
    private var controllerCallback: AddToCollectionCallback? = null
    private lateinit var collectionAndFoldersViewModel: CollectionAndFoldersViewModel
    private lateinit var createCollectionViewModel: CreateCollectionViewModel
    private lateinit var onActionViewModel: AddToActionViewModel
    private lateinit var chooseDestinationAdapter: ChooseDocumentDestinationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_choose_document_destination_layout, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection happens before the view model lookups below, which read viewModelFactory.
        getComponent(AddToCollectionOrFolderComponent::class.java)?.inject(this)
        collectionAndFoldersViewModel = ViewModelProviders.of(this, viewModelFactory)[CollectionAndFoldersViewModel::class.java]
        // it!! throws if the loading LiveData ever emits null.
        collectionAndFoldersViewModel.isLoading.observe(this, Observer { updateLoading(it!!) })
        // getContent only hands out the error while the fragment is visible, and only once per
        // event, so a hidden fragment neither shows the message nor closes the activity.
        collectionAndFoldersViewModel.onError().observe(this, Observer {
            it.getContent()?.let { errorRes -> doOnLoadingError(errorRes) }
        })
        createCollectionViewModel = ViewModelProviders.of(this, viewModelFactory)[CreateCollectionViewModel::class.java]
        createCollectionViewModel.createCollectionLiveData().observe(this, Observer { onCreateCollectionFinished(it) })
        // Scoped to the activity rather than this fragment, so this instance is shared with
        // anything else in the same activity that asks for AddToActionViewModel.
        onActionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[AddToActionViewModel::class.java]
        onActionViewModel.observeOnCreateEvent().observe(this, Observer { it.getContent()?.let { showCreateCollectionDialog() } })
    }

    /**
     * Finishes the whole activity after the message, so a load failure leaves the user outside
     * this screen.
     */
    private fun doOnLoadingError(errorRes: Int) {
        with(requireActivity()) {
            showMessage(this.applicationContext, errorRes)
            finish()
        }
    }

    // Events are only consumed while the fragment is visible to the user
    private fun <T> Event<T>?.getContent() = if (this != null && userVisibleHint) contentIfNotHandled else null

    private fun showCreateCollectionDialog() {
        dialogManager.showCreateCollectionDialog(requireActivity()) {
            createCollectionViewModel.createCollection(it)
        }
    }

    /**
     * Runs before onActivityCreated in the fragment lifecycle, so the adapter is in place before
     * any observer can deliver data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.recyclerView).apply {
            this.contentDescription = "chooseDocumentDestinationRecycler"
            // The adapter is created only when the inner recyclerView exists; onDataLoaded and
            // addToAdapter rely on chooseDestinationAdapter having been set here.
            this.recyclerView?.let { list ->
                chooseDestinationAdapter = ChooseDocumentDestinationAdapter(this@ChooseDocumentDestinationFragment)
                list.adapter = chooseDestinationAdapter
            }
            setLayoutManager(false)
            setLoadingBarText(context.getString(de.landbw.izlbw.izmyshare.android.R.string.message_loading_collections_and_folders))
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        // showLoading is called only when loading starts and no loading is already in progress;
        // every other case goes to the else branch, e.g. isLoading = false calls hideLoading.
        if (isLoading && requireView().findViewById<CustomListViewWithPlaceholder>(R.id.recyclerView)?.isLoadingInProgress == false)
            requireView().findViewById<CustomListViewWithPlaceholder>(R.id.recyclerView)?.showLoading()
        else requireView().findViewById<CustomListViewWithPlaceholder>(R.id.recyclerView)?.hideLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the activity is not an AddToCollectionCallback.
        controllerCallback = context as? AddToCollectionCallback
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart, after onActivityCreated has set collectionAndFoldersViewModel;
        // it!! throws if the list LiveData emits null.
        collectionAndFoldersViewModel.getCollectionsAndFolders().observe(this, Observer {
            onDataLoaded(it!!)

        })
    }

    private fun onDataLoaded(items: List<CollectionOrFolderModel>) {
        chooseDestinationAdapter.submitList(items)
    }

    override fun onFolderClick(folder: CollectionOrFolderModel) {
        // folder.name!! throws when the model carries no name.
        controllerCallback?.openFolder(folder.id, folder.name!!)
    }

    override fun onCollectionClick(collection: CollectionOrFolderModel) {
        openCollection(collection.id, collection.name!!)
    }

    private fun openCollection(collectionId: String, collectionName: String) {
        controllerCallback?.openCollection(collectionId, collectionName)
    }

    private fun onCreateCollectionFinished(status: CreateCollectionStatus?) {
        // Results that arrive while the fragment is not visible to the user are dropped, matching
        // the visibility check in getContent.
        if (!userVisibleHint || status == null) return
        when (status) {
            is CollectionCreated -> onCollectionCreated(status)
            is CreateCollectionError -> onCreateCollectionError(status)
        }
    }

    private fun onCreateCollectionError(createCollectionError: CreateCollectionError) {
        showMessage(requireActivity().applicationContext, createCollectionError.message)
    }

    /**
     * The new collection is added to the list first, so it shows up without waiting for another
     * load, and is then opened through the callback.
     */
    private fun onCollectionCreated(collectionCreated: CollectionCreated) {
        addToAdapter(collectionCreated)
        openCollection(collectionCreated.collectionId, collectionCreated.collectionName)
    }

    private fun addToAdapter(collectionCreated: CollectionCreated) {
        // Only the id and name come from the creation result; the remaining constructor arguments
        // are fixed null and false values.
        val collection =
            CollectionOrFolderModel(collectionCreated.collectionId, collectionCreated.collectionName, null, false, false, false, false, false)
        chooseDestinationAdapter.add(collection)
    }
}
