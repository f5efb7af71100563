/*
 * Shows the folders and documents of one collection in a single list and turns every list, menu,
 * dialog and bottom-sheet event into presenter or view-model calls. Loading is a chain:
 * onActivityCreated asks for the collection, presentCollection loads its folders, onFoldersLoaded
 * requests the first page of documents, and onLoadMore fetches the pages after that. Shared fields
 * link the steps. collectionId scopes every request, documentToExport with the sendCopy and
 * openExternally flags ties a menu action to the download that finishes later, and isMultiSelect,
 * the adapter and the MultiSelectBar must change together. Presenters are attached in
 * onActivityCreated and detached in onDetach, so view callbacks only arrive between those two
 * points.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.manager.DialogCollectionDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.DialogDocumentDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameCollectionDialogCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameDialogCallback
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION_LIST
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler
import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsView
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersView
import de.codecentric.centerdevice.base.android.presentation.presenter.search.adjustSortCriteria
import de.codecentric.centerdevice.base.android.presentation.util.isLollipopOrBellow
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.checkIfAppToOpenExists
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.then
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewCallback
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.CollectionsFoldersBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.FolderAndDocumentAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetDocumentMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetDocumentMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetSortCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetSortFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionDetailsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel.RemoveFromCollectionViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.FolderFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog.DeleteFolderDialog
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.MultiSelectBar
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.MultiSelectCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.AddFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.AddFavoritesSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.FavoritesViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.isInFavorites
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesSuccess
import de.landbw.izlbw.izmyshare.android.R as AppR

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * Implements the presenters' view interfaces and the dialog, bottom-sheet and list callbacks, so
 * results and user choices all come back into this one fragment. dialogManager, intentController,
 * restorationHelper, isMultiSelect, sendCopy, openExternally, sortCriteria and disposables are not
 * declared in this class and are used as inherited state.
 */
class CollectionFragment : HomeBaseFragment(),
        SwipeRefreshLayout.OnRefreshListener,
        DialogDocumentDeletionCallback,
        RenameDialogCallback,
        CollectionDocumentsView,
        CollectionView,
        CollectionActionView,
        DocumentActionsView,
        SimpleDocumentView,
        FolderActionView,
        FoldersView,
        CustomListViewCallback,
        RecyclerViewActionsCallback<BaseRecyclerViewModel>,
        BottomSheetDocumentMenuCallback,
        BottomSheetFolderMenuCallback,
        BottomSheetSortCallback,
        BottomSheetMultiSelectCallback,
        MultiSelectCallback,
        DialogCollectionDeletionCallback,
        DeleteFolderDialog.Callback {

    /**
     * These presenters are filled by the HomeComponent injection in onActivityCreated. Reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var collectionPresenter: CollectionPresenter
    lateinit var collectionDocumentsPresenter: CollectionDocumentsPresenter
    lateinit var foldersPresenter: FoldersPresenter
    /**
     * Assigned from the view-model factory in onActivityCreated, not by injection.
     * removeFromCollection depends on it being set.
     */
    lateinit var removeFromCollectionViewModel: RemoveFromCollectionViewModel
    lateinit var collectionActionPresenter: CollectionActionPresenter
    lateinit var documentActionsPresenter: DocumentActionsPresenter
    lateinit var simpleDocumentPresenter: SimpleDocumentPresenter
    lateinit var folderActionPresenter: FolderActionPresenter
    /**
     * Scoped to this fragment through ViewModelProviders in onActivityCreated. Only the folder
     * favourites toggle uses it.
     */
    private lateinit var favoritesViewModel: FavoritesViewModel
    /**
     * Created in onViewCreated and set back to null in onDetach. Every use goes through a null
     * check, so presenter results that arrive without an adapter change nothing.
     */
    private var itemsAdapter: FolderAndDocumentAdapter? = null
    /**
     * Stays empty until onActivityCreated reads it from the arguments. Every presenter request and
     * the onFolderCreated and unshare checks compare against it.
     */
    private var collectionId = ""
    /**
     * Starts as the argument value. presentCollection replaces it with the loaded name, and the
     * toolbar and the rename and search actions use it.
     */
    private var collectionName = ""
    /**
     * Holds the last collection shown by presentCollection and stays null until the first load. It
     * decides whether share and public link are visible, and it lets presentCollection skip an
     * unchanged collection.
     */
    private var collectionModel: CollectionModel? = null
    /**
     * Holds the document picked for save, so onRequestPermissionsResult can start its download
     * once permission is granted.
     */
    private var documentModel: DocumentModel? = null
    /**
     * Holds the document waiting for a download before it is sent or opened externally. The
     * download handlers and the immediate paths in the two menu actions clear it.
     */
    private var documentToExport: DocumentModel? = null
    private var bottomSheetDocumentMenuFragment: BottomSheetDocumentMenuFragment? = null
    /**
     * Lazy, so one sheet instance is created on first use and reused for every onMenu call.
     */
    private val bottomSheetMultiSelectFragment: BottomSheetMultiSelectFragment by lazy { BottomSheetMultiSelectFragment() }
    /**
     * Keeps the menu from the last onCreateOptionsMenu, so items can be shown or hidden later when
     * documents or the collection arrive.
     */
    private var selectionMenu: Menu? = null

    companion object {
        private const val COLLECTION_ID = "collection_id"
        private const val COLLECTION_NAME = "collection_name"

        /**
         * A shared subject that this fragment notifies after a rename, a refresh of action 18, or
         * leaving the screen. Being a PublishSubject, it delivers only to observers subscribed at
         * that moment.
         */
        val collectionStateChangedSubject: PublishSubject<Int> = PublishSubject.create()

        /**
         * Null values are stored as null. Bundle.getString with a default in onActivityCreated
         * then turns them into "".
         */
        fun newInstance(collectionId: String?, collectionName: String?): CollectionFragment {
            val collectionFragment = CollectionFragment()
            val args = Bundle()
            args.putString(COLLECTION_ID, collectionId)
            args.putString(COLLECTION_NAME, collectionName)
            collectionFragment.arguments = args
            return collectionFragment
        }
    }

    /**
     * Handles only OK results for request codes 105 and 106, and only while the fragment is the
     * visible one. Each of those branches returns without calling super, even when no action
     * matches. Any other code or result falls through to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && userVisibleHint) {
            // The RefreshScreenModel is read from the "refresh_obj" extra. When data or the extra
            // is missing, nothing happens.
            data?.getParcelableExtra<RefreshScreenModel>("refresh_obj")?.let { refreshModel ->
                when (refreshModel.action) {
                    // Asks the presenter to delete the document. Its onDocumentDeleted callback
                    // then removes the row.
                    14 -> documentActionsPresenter.deleteDocument(refreshModel.resourceId)
                    15, 17 -> onRefresh()
                    18 -> {
                        // Reloads the collection, which refreshes the name and the folders through
                        // presentCollection, and then notifies other observers of the subject.
                        collectionPresenter.getCollectionBy(collectionId)
                        collectionStateChangedSubject.onNext(1)
                    }
                    // Acts only when the result concerns this collection. The row is dropped at
                    // once so it disappears before the reload finishes.
                    19 -> if (refreshModel.affectedCollectionOrFolderId == collectionId) {
                        itemsAdapter?.deleteDocument(refreshModel.resourceId)
                        onRefresh()
                    }
                }
            }
            return
        }
        if (requestCode == 106 && resultCode == Activity.RESULT_OK && userVisibleHint) {
            data?.getParcelableExtra<RefreshScreenModel>("refresh_obj")?.let { refreshModel ->
                when (refreshModel.action) {
                    // For request code 106, action 15 re-fetches just that document, while in the
                    // 105 branch it reloads everything.
                    15 -> simpleDocumentPresenter.getSimpleDocument(refreshModel.resourceId)
                    17 -> doOnUnShareAction(refreshModel.resourceId)
                }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When the unshared resource is this collection itself, the screen closes. Otherwise only the
     * contents reload, and multi-select is left as it is, unlike in onRefresh.
     */
    private fun doOnUnShareAction(resourceId: String) {
        if (collectionId == resourceId) {
            exitCollectionScreen()
            return
        }
        reloadCollectionContent()
    }

    /**
     * Subscriptions start here, before any view exists, and are collected in disposables. Handlers
     * that touch the list therefore depend on visibility or a view check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        restorationHelper?.let {
            it.setTag("Collection")
            it.setOnStartRotation()
        }

        // Applies the grid or list toggle from the host activity. It then scrolls back to the
        // list's stored position so the switch keeps the user's place.
        disposables.add(HomeActivity.switchViewSubject.subscribe({ switchToGrid ->
            if (userVisibleHint) {
                view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.setLayoutManager(switchToGrid)
                view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.recyclerView?.scrollToPosition(
                        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.listPosition!!)
            }
        }, { Timber.e(it) }))

        // Each completed download goes to onOpenExternallyOrSendCopy. On error, the pending export
        // and its preparation dialog are reset only when an export was actually waiting.
        disposables.add(DownloadController.downloadSubject.subscribe({ progress ->
            if (progress.done) onOpenExternallyOrSendCopy(progress.documentId)
        }, { error ->
            error.printStackTrace()
            if (documentToExport != null) {
                sendCopy = false
                openExternally = false
                documentToExport = null
                dialogManager.dismiss()
            }
        }))

        disposables.add(UploadController.uploadSubject.subscribe({ progress ->
            if (progress.done && userVisibleHint) onRefresh()
        }, { Timber.e(it) }))

        // The host's create-folder event opens the dialog only in the visible fragment, so hidden
        // fragments ignore it.
        disposables.add(CollectionsFoldersBaseActivity.createFolderSubject.subscribe({
            if (userVisibleHint) openCreateFolderDialog()
        }, { Timber.e(it) }))

        // Unlike the upload handler, this refresh runs whether or not the fragment is visible,
        // as long as its view exists.
        disposables.add(FolderFragment.refreshFolderPublishSubject.subscribe({
            if (view != null) onRefresh()
        }, { Timber.e(it) }))
    }

    /**
     * Acts only on the document that is waiting for export. openExternally wins over sendCopy, and
     * both flags, the pending document and the dialog are then reset. The document is re-fetched
     * in every case, so any finished download updates its row. For example, three documents saved
     * from multi-select with no pending export cause three getSimpleDocument calls and no intents.
     */
    private fun onOpenExternallyOrSendCopy(documentId: String) {
        if (documentId == documentToExport?.documentId) {
            if (openExternally) {
                documentToExport?.let {
                    intentController.openFileExternally(requireActivity(),
                            it.getFilePathString(requireContext(), PresentationSharedPreferences.getTenantId()))
                }
            } else if (sendCopy) {
                documentToExport?.let {
                    intentController.sendLocalFileCopyToOtherApp(requireActivity(),
                            it.getFilePathString(requireContext(), PresentationSharedPreferences.getTenantId()))
                }
            }
            openExternally = false
            sendCopy = false
            documentToExport = null
            dialogManager.dismiss()
        }
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    private fun openCreateFolderDialog() {
        if (userVisibleHint) {
            // The entered name becomes a new folder under this collection. The result comes back
            // through onFolderCreated.
            dialogManager.showCreateFolderDialog(requireActivity()) { folderName ->
                folderActionPresenter.createFolder(folderName, collectionId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this flag, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(AppR.layout.fragment_item_list, container, false)
    }

    /**
     * The adapter is created only when the list view is found, and it is sorted by the current
     * sortCriteria before it is attached. The initial layout comes from the stored grid
     * preference.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MultiSelectBar>(R.id.multi_select_bar).setMultiSelectCallback(this)
        view.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh).setOnRefreshListener(this)
        view.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh).setColorSchemeResources(primaryColor, secondary, accent, primaryColor)

        view.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.let {
            itemsAdapter = FolderAndDocumentAdapter(this).apply {
                sortItemsBy(sortCriteria)
            }
            it.recyclerView?.adapter = itemsAdapter
            it.setLoadingBarText(getString(AppR.string.loading_collection_content))
            it.setCallback(this)
            it.setLayoutManager(PresentationSharedPreferences.isGrid)
        }
    }

    override fun onResume() {
        super.onResume()

        // Posting defers the toolbar update until the view's message queue runs it. It uses the
        // loaded name when presentCollection has already run, otherwise the argument value.
        view?.post { homeCallback?.updateToolbarText(collectionName) }
    }

    /**
     * A null id opens nothing. The confirmation returns through onDialogDeleteCollectionConfirmed.
     */
    private fun openDeleteCollectionDialog(collectionId: String?) {
        collectionId?.let {
            dialogManager.displayDeleteCollectionDialog(this, collectionId)
        }
    }

    override fun onDialogDeleteCollectionConfirmed(collectionId: String, action: DeleteAction) {
        // The DeleteAction chosen in the dialog is passed through unchanged. The outcome comes
        // back through the collection action callbacks further down.
        collectionActionPresenter.deleteCollection(collectionId, action)
    }

    /**
     * The order of steps matters. Injection must come before attachView, because the presenters
     * are lateinit. The arguments must be read before getCollectionBy, which uses collectionId.
     * Saved state must be restored before loading, so onFoldersLoaded sees isRotated and
     * itemsSize.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getComponent(HomeComponent::class.java)?.inject(this)
        collectionPresenter.attachView(this)
        collectionDocumentsPresenter.attachView(this)
        collectionActionPresenter.attachView(this)
        documentActionsPresenter.attachView(this)
        simpleDocumentPresenter.attachView(this)
        foldersPresenter.attachView(this)
        folderActionPresenter.attachView(this)
        arguments?.let {
            // getString returns the "" default both when the key is absent and when null was
            // stored, so collectionId is never null.
            collectionId = it.getString(COLLECTION_ID, "")
            collectionName = it.getString(COLLECTION_NAME, "")
        }
        restorationHelper?.restoreSavedState(savedInstanceState)
        // Starts the load chain: presentCollection, then getAllFolders, then onFoldersLoaded, then
        // getDocuments.
        collectionPresenter.getCollectionBy(collectionId)
        removeFromCollectionViewModel = ViewModelProviders.of(this, viewModelFactory).get(RemoveFromCollectionViewModel::class.java)
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)
    }

    /**
     * Each call observes a new LiveData whose value is the list of ids that failed. For example,
     * removing [a, b, c] with [b] failed removes only the rows for a and c. Multi-select ends
     * either way.
     */
    private fun removeFromCollection(documentIds: List<String>) {
        removeFromCollectionViewModel.removeDocumentsFromCollection(collectionId, documentIds).observe(this, Observer { failedToDeleteDocuments ->
            if (failedToDeleteDocuments.isEmpty()) {
                itemsAdapter?.deleteDocumentList(documentIds)
            } else itemsAdapter?.let { adapter ->
                adapter.deleteDocumentList(documentIds.filterNot { failedToDeleteDocuments.contains(it) })
            }
            exitMultiSelectMode()
        })

        // Mirrors the view model's loading state in the progress dialog while the removal runs.
        removeFromCollectionViewModel.isLoading.observe(this, Observer {
            if (it) {
                progressDialog.show()
            } else progressDialog.hide()
        })
    }

    /**
     * Saves the scroll position and the number of loaded documents. After rotation,
     * onFoldersLoaded can then request that many in one call.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.let { placeholder ->
            itemsAdapter?.let { adapter ->
                restorationHelper?.saveState(outState, placeholder.listPosition, adapter.getDocumentsList().size)
            }
        }
    }

    /**
     * Detaches the same seven presenters attached in onActivityCreated. Dropping the adapter makes
     * later adapter-based callbacks do nothing.
     */
    override fun onDetach() {
        collectionPresenter.detachView(this)
        collectionDocumentsPresenter.detachView(this)
        collectionActionPresenter.detachView(this)
        documentActionsPresenter.detachView(this)
        simpleDocumentPresenter.detachView(this)
        foldersPresenter.detachView(this)
        folderActionPresenter.detachView(this)
        itemsAdapter = null
        bottomSheetDocumentMenuFragment = null
        super.onDetach()
    }

    /**
     * Each handled item returns true. action_share navigates and then continues to super, whose
     * value is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_rename -> {
                openRenameCollectionDialog(collectionId, collectionName)
                return true
            }
            R.id.action_search -> {
                // Search opens scoped to this collection, using the screen label, name and id.
                homeCallback?.openSearchView("CollectionScreen", collectionName, collectionId)
                return true
            }
            R.id.action_select -> {
                if (!isMultiSelect) enterMultiSelectMode()
                return true
            }
            R.id.action_delete -> {
                openDeleteCollectionDialog(collectionId)
                return true
            }
            R.id.action_sort_by -> {
                BottomSheetSortFragment.newInstance().show(childFragmentManager, "BottomSheetSortFragment")
                return true
            }
            R.id.action_collection_details -> {
                BottomSheetCollectionDetailsFragment.newInstance(collectionId).show(childFragmentManager, "")
                return true
            }
            // When the collection has not loaded yet, this only fetches it. presentCollection does
            // not open the link afterwards, so the user has to tap again.
            R.id.action_external_link -> {
                collectionModel?.let {
                    intentController.navigateToPublicLinkActivity(it, this)
                } ?: collectionPresenter.getCollectionBy(collectionId)
                return true
            }
            R.id.action_share -> intentController.navigateToShareActivity(activity!!, collectionId)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The bar shows the current selection count. It is 0 when entered from the menu, and 1 after a
     * long press, because onItemLongClick selects the document before calling this.
     */
    private fun enterMultiSelectMode() {
        isMultiSelect = true
        homeCallback?.setMultiSelectMode(true)
        itemsAdapter?.let {
            it.enableMultiSelectMode()
            view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar)
                    .hideEmpty(it.selectedDocumentsList.size)
            makeVisible(view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar))
        }
    }

    /**
     * The menu is cleared before inflating so items from other screens do not remain. Select and
     * view switching are hidden on this screen; rename, delete and details are shown, sharing and
     * the public link once a collection that is not smart has loaded. The reference is kept so
     * presentCollection can show those later.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(AppR.menu.menu_home, menu)
        menu.findItem(R.id.action_search)?.isVisible = true
        menu.findItem(R.id.action_select)?.isVisible = false
        menu.findItem(R.id.action_switch_view)?.isVisible = false
        menu.findItem(R.id.action_rename)?.isVisible = true
        menu.findItem(R.id.action_delete)?.isVisible = true
        menu.findItem(R.id.action_collection_details)?.isVisible = true
        menu.findItem(R.id.action_share)?.isVisible = collectionModel?.isSmart == false
        menu.findItem(R.id.action_external_link)?.isVisible = collectionModel?.isSmart == false
        selectionMenu = menu
    }

    /**
     * The check avoids starting a second loading indicator while one is already running.
     */
    override fun showLoading() {
        if (!view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).isLoadingInProgress) {
            view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).showLoading()
        }
    }

    override fun hideLoading() {
        // Also stops the swipe-refresh spinner that reloadCollectionContent started.
        view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.isRefreshing = false
        if (view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).isLoadingInProgress) {
            view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).hideLoading()
        }
    }

    /**
     * Only the visible fragment reacts. Any error text is shown through the
     * failed-documents-delete dialog.
     */
    override fun showError(errorMessage: String) {
        if (userVisibleHint) {
            view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.hideLoading()
            view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.isRefreshing = false
            dialogManager.displayFailedDocumentsDeleteDialog(requireActivity(), errorMessage)
        }
    }

    override fun onDocumentDeleted(documentId: String) {
        itemsAdapter?.deleteDocument(documentId)
    }

    override fun onDocumentsDeletedList(deletedIds: List<String>) {
        itemsAdapter?.deleteDocumentList(deletedIds)
    }

    /**
     * Documents removed only from the device stay in the list and are marked as not available
     * offline.
     */
    override fun onDocumentsDeletedLocallyList(deletedLocallyIds: List<String>) {
        itemsAdapter?.setDocumentsNotAvailableOffline(deletedLocallyIds)
    }

    /**
     * Names come from the loaded documents whose ids are in the failure list. For example,
     * failures [x, y] with only x loaded produce a message naming x alone. Ids not in the list add
     * no name.
     */
    override fun onDocumentsDeleteFailedList(notDeletedDocuments: List<String>) {
        val doOnDeleteError = userVisibleHint

        doOnDeleteError.then(itemsAdapter?.let {
            val notDeletedDocumentNames = it.getDocumentsList()
                    .filter { document -> notDeletedDocuments.contains(document.documentId) }
                    .map { document -> document.fileName }
                    .toList()

            val message = StringUtils.getErrorMessageForNotDeletedDocuments(notDeletedDocumentNames, getString(AppR.string.documents_delete_error_message))

            if (userVisibleHint) dialogManager.displayFailedDocumentsDeleteDialog(requireActivity(), message)
        })
    }

    override fun onDocumentRenamed(documentId: String) {
        // Both rename and update re-fetch the single document, and onDocumentChanged then replaces
        // its row.
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    override fun onUpdateDocument(documentId: String) {
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    override fun onDocumentChanged(document: DocumentModel) {
        itemsAdapter?.updateDocument(document)
    }

    override fun onDocumentStartWorkflow(document: DocumentModel) {
        intentController.navigateToWorkflowActivity(requireActivity(), document.documentId, document.version)
    }

    override fun deleteCollectionFromUi(collectionId: String) {
        // Only the visible fragment shows the message and closes, so hidden fragments stay open.
        if (userVisibleHint) {
            showMessage(requireContext(), AppR.string.preview_error_collection_deleted_message)
            exitCollectionScreen()
        }
    }

    /**
     * Leaves multi-select before reloading, so the selection does not point at rows that are being
     * replaced.
     */
    override fun onRefresh() {
        exitMultiSelectMode()
        reloadCollectionContent()
    }

    /**
     * Shows the spinner and resets paging and the restored rotation values. With those values
     * reset, onFoldersLoaded asks for the first 50 documents instead of a restored count. Loading
     * the folders continues the chain to the documents.
     */
    private fun reloadCollectionContent() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.isRefreshing = true
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.scrollListener?.resetState()
        restorationHelper?.resetRotationAndListRelatedValues()
        foldersPresenter.getAllFolders(collectionId)
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).scrollToTop = true
    }

    override fun onRenameClicked(newName: String, documentViewModel: DocumentModel) {
        documentActionsPresenter.renameDocument(documentViewModel.documentId, newName)
    }

    /**
     * One id uses the single-document call, more than one uses the list call. An empty list
     * deletes nothing but still ends multi-select.
     */
    override fun dialogDeleteDocumentsLocally(documentIds: List<String>) {
        if (documentIds.isNotEmpty()) {
            if (documentIds.size == 1) {
                documentActionsPresenter.deleteLocalDocument(documentIds[0])
            } else if (documentIds.size > 1) {
                documentActionsPresenter.deleteLocalDocumentList(documentIds)
            }
        }

        exitMultiSelectMode()
    }

    override fun dialogDeleteDocuments(documentIds: List<String>) {
        if (documentIds.isNotEmpty()) {
            if (documentIds.size == 1) {
                documentActionsPresenter.deleteDocument(documentIds[0])
            } else if (documentIds.size > 1) {
                documentActionsPresenter.deleteDocumentList(documentIds)
            }
        }

        exitMultiSelectMode()
    }

    /**
     * A document opens its details screen. A folder is handed to the host for navigation.
     * Multi-select always ends first.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        exitMultiSelectMode()
        if (viewModel is DocumentModel) {
            intentController.navigateToDetailsActivity(this, viewModel.documentId)
        } else if (viewModel is FolderModel) {
            exitMultiSelectMode()
            homeCallback?.onFolderClick(viewModel)
        }
    }

    /**
     * Only documents can be long-pressed into selection. Folders are ignored.
     */
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
        if (viewModel is DocumentModel) {
            itemsAdapter?.selectDocument(viewModel)
            enterMultiSelectMode()
        }
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        if (viewModel is DocumentModel) {
            // The reference is kept in a field and cleared in onDetach.
            bottomSheetDocumentMenuFragment = BottomSheetDocumentMenuFragment.newInstance(viewModel, false)
            bottomSheetDocumentMenuFragment?.show(childFragmentManager, "")
        } else if (viewModel is FolderModel) {
            // Favourite state is read from preferences each time before the menu is shown, so the
            // toggle label matches what is stored.
            viewModel.isAddedToFavorites = PresentationSharedPreferences.getFavoritesFolders().isInFavorites(viewModel.id)
            BottomSheetFolderMenuFragment.newInstance(viewModel).show(childFragmentManager, "BottomSheetFolderMenuFragment")
        }
    }

    /**
     * Only document items are expected here, and the cast throws for any other type. The bar
     * switches between its empty state and the selected count.
     */
    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
        if (itemsAdapter != null) {
            itemsAdapter!!.selectDocument(viewModel as DocumentModel)
            if (itemsAdapter!!.selectedDocumentsList.isEmpty()) {
                view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar).showEmpty()
            } else {
                view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar).hideEmpty(itemsAdapter!!.selectedDocumentsList.size)
            }
        }
    }

    override fun showFolders(folders: List<FolderModel>) {
        itemsAdapter?.updateFolders(folders)
    }

    /**
     * After rotation, everything loaded before is fetched in one request. For example, 120 loaded
     * items give getDocuments(id, 0, 120). Otherwise the first page of 50 is requested. Nothing
     * loads when restorationHelper is null.
     */
    override fun onFoldersLoaded() {
        restorationHelper?.let {
            when {
                it.isRotated -> collectionDocumentsPresenter.getDocuments(collectionId, 0, it.itemsSize, sortCriteria)
                else -> collectionDocumentsPresenter.getDocuments(collectionId, 0, 50, sortCriteria)
            }
        }
    }

    override fun presentCollectionDocuments(documents: List<DocumentModel>) {
        itemsAdapter?.let {
            it.updateDocuments(documents)
            Timber.d("collection documents ${documents.size}")

            // With no documents, the select action is hidden, because multi-select only applies to
            // documents.
            if (it.getDocumentsList().isEmpty()) {
                selectionMenu?.findItem(R.id.action_select)?.isVisible = false
            }
            // Documents flagged with a newer version are downloaded straight away. Each completion
            // then refreshes that row through the download subscription.
            documents.filter { it.newVersionAvailable }.let { docs -> triggerDownloadOf(docs) }
        }
    }

    /**
     * An itemsSize of 0 means a fresh load, so the list scrolls to the top. A restored load jumps
     * to the saved position. Resetting afterwards lets later pages load normally.
     */
    override fun onCollectionDocumentsLoaded() {
        restorationHelper?.let {
            if (it.itemsSize == 0) view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.recyclerView?.smoothScrollToPosition(0)
            if (it.isRotated) {
                view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.recyclerView?.scrollToPosition(it.positionInList)
            }
            it.resetRotationAndListRelatedValues()
        }
    }

    /**
     * Does nothing when multi-select is already off, so the many callers can call it freely.
     */
    internal fun exitMultiSelectMode() {
        if (isMultiSelect) {
            isMultiSelect = false
            homeCallback?.setMultiSelectMode(false)
            itemsAdapter?.disableMultiSelectMode()
            view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar).hideAll()
            makeGone(view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar))
        }
    }

    /**
     * The current item count is both stored and used as the offset. For example, 50 loaded items
     * request items 50 to 99.
     */
    override fun onLoadMore(itemCount: Int) {
        restorationHelper?.let {
            it.itemsSize = itemCount
            collectionDocumentsPresenter.getDocuments(collectionId, it.itemsSize, 50, sortCriteria)
        }
    }

    /**
     * Returns Unit when there is no adapter.
     */
    override fun onSwitchView(isGrid: Boolean) = itemsAdapter?.switchView(isGrid) ?: Unit

    override fun onCancel() {
        exitMultiSelectMode()
    }

    override fun onMenu() {
        bottomSheetMultiSelectFragment.show(childFragmentManager, "")
    }

    override fun onDocumentMenuRemove(document: DocumentModel) {
        removeFromCollection(listOf(document.documentId))
    }

    override fun onMultiselectAddToCollection() {
        if (userVisibleHint) {
            // Copied into an ArrayList for the navigation call. With no adapter, the list is
            // empty.
            val documentIds = ArrayList(itemsAdapter?.selectedDocumentsList?.map { it.documentId }.orEmpty())
            intentController.navigateToAddDocumentToActivity(requireActivity(), documentIds)
        }
    }

    override fun onDocumentMenuShare(document: DocumentModel) {
        if (userVisibleHint) intentController.navigateToShareDocumentsActivity(requireActivity(), listOf(document.documentId))
    }

    override fun onDocumentMenuAddTags(document: DocumentModel) {
        intentController.navigateToTagsActivity(this@CollectionFragment, listOf(document.documentId))
    }

    /**
     * A document whose original is already downloaded is shared at once, but only while visible.
     * In every other case it goes through the permission check and a download, and
     * onOpenExternallyOrSendCopy sends it when the download completes. If permission has to be
     * requested, onRequestPermissionsResult starts the download for documentToExport.
     */
    override fun onDocumentMenuSendCopy(document: DocumentModel) {
        documentToExport = document

        if (document.downloadedOriginal && userVisibleHint) {
            sendCopy = false
            documentToExport = null
            intentController.sendLocalFileCopyToOtherApp(requireActivity(),
                    document.getFilePathString(requireContext(), PresentationSharedPreferences.getTenantId()))
            return
        }

        sendCopy = true
        // Clearing openExternally matters because onOpenExternallyOrSendCopy checks it first.
        openExternally = false
        val permission: AppPermission = DOWNLOAD_COLLECTION()

        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            activity?.let {
                dialogManager.displayDocumentLocalCopyPreparationDialog(it)
            }
            triggerDownloadOf(listOf(document))
        } else if (PermissionHandler.isRationaleNeeded(this, permission)) {
            dialogManager.showRationaleDialogFor(permission, activity!!) { PermissionHandler.requestPermission(this, permission) }
        } else {
            PermissionHandler.requestPermission(this, permission)
        }
    }

    /**
     * Works the same way as send copy, except that nothing is downloaded unless some installed app
     * can open the document.
     */
    override fun onDocumentMenuOpenExternally(document: DocumentModel) {
        documentToExport = document

        if (document.downloadedOriginal && userVisibleHint) {
            openExternally = false
            documentToExport = null
            intentController.openFileExternally(requireActivity(),
                    document.getFilePathString(requireContext(), PresentationSharedPreferences.getTenantId()))
            return
        }

        openExternally = true

        activity?.let {
            if (document.checkIfAppToOpenExists(it)) {
                val permission: AppPermission = DOWNLOAD_COLLECTION()

                if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
                    dialogManager.displayDocumentLocalCopyPreparationDialog(it)
                    triggerDownloadOf(listOf(document))
                } else if (PermissionHandler.isRationaleNeeded(this, permission)) {
                    dialogManager.showRationaleDialogFor(permission, activity!!) { PermissionHandler.requestPermission(this, permission) }
                } else {
                    PermissionHandler.requestPermission(this, permission)
                }
            }
        }
    }

    override fun onDocumentMenuAddToCollection(document: DocumentModel) = intentController.navigateToAddDocumentToActivity(requireActivity(), arrayListOf(document.documentId))

    override fun onDocumentMenuCreateExternalLink(document: DocumentModel) = intentController.navigateToPublicLinkActivity(document, this)

    override fun onDocumentMenuRename(document: DocumentModel) {
        if (userVisibleHint) dialogManager.displayRenameDocumentDialog(requireActivity(), view!!.findViewById(R.id.list_swipe_refresh), document, this)
    }

    /**
     * The document is remembered so a later permission grant can start its download. In the
     * rationale path, the system permissions and request code are requested directly.
     */
    override fun onDocumentMenuSaveDelete(document: DocumentModel) {
        documentModel = document
        val permission: AppPermission = DOWNLOAD_COLLECTION()

        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            triggerDownloadOf(listOf(document))
        } else if (PermissionHandler.isRationaleNeeded(this, permission)) {
            dialogManager.showRationaleDialogFor(permission, activity!!) {
                requestPermissions(it.systemPermissions.toTypedArray(), it.requestCode)
            }
        } else {
            PermissionHandler.requestPermission(this, permission)
        }
    }

    override fun onDocumentMenuDelete(document: DocumentModel) {
        if (userVisibleHint) dialogManager.displayDeleteDocumentsDialog(requireActivity(), listOf(document), this)
    }

    /**
     * The request code is mapped back to an AppPermission. Any denied entry shows the denied
     * dialog with a link to settings. Empty arrays contain no denial, so they take the granted
     * branch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val permission = AppPermission.get(requestCode)
        val mapPermissionsAndGrantResults = permissions.mapIndexed { index, permissionName -> Pair(permissionName, grantResults[index]) }

        if (mapPermissionsAndGrantResults.none { (_, grantResult) -> grantResult == PackageManager.PERMISSION_DENIED }) {
            when (permission) {
                is DOWNLOAD_COLLECTION -> {
                    // Downloads whichever of the two pending documents is set, and both are
                    // downloaded when both are set.
                    documentModel?.let { triggerDownloadOf(listOf(it)) }
                    documentToExport?.let { triggerDownloadOf(listOf(it)) }
                }
                is DOWNLOAD_COLLECTION_LIST -> startMultiDownload()
            }
        } else {
            dialogManager.showPermissionDeniedDialogFor(permission, activity!!) { openSettingsScreen() }
        }
    }

    override fun onMultiSelectCancelBottomSheet() {
        exitMultiSelectMode()
    }

    override fun onMultiShare() {
        // An empty selection shows a message instead of opening the share screen.
        val selectedDocuments = itemsAdapter?.selectedDocumentsList.orEmpty()
        if (selectedDocuments.isEmpty()) {
            showMessage(requireContext(), AppR.string.multi_select_tag_no_document_selected_error)
        } else {
            intentController.navigateToShareDocumentsActivity(requireActivity(), selectedDocuments.map { it.documentId }.toList())
        }
    }

    override fun onMultiSelectTag() {
        val selectedDocuments = itemsAdapter?.selectedDocumentsList?.map { it.documentId }.orEmpty()
        if (selectedDocuments.isEmpty()) {
            showMessage(requireContext(), getString(AppR.string.multi_select_tag_no_document_selected_error))
        } else {
            intentController.navigateToTagsActivity(this, selectedDocuments)
        }
    }

    /**
     * Sends the selected ids through the same removal path as the single-document menu, including
     * its partial-failure handling.
     */
    override fun onMultiRemove() {
        itemsAdapter?.let { adapter ->
            adapter.selectedDocumentsList?.let { selectedDocuments ->
                removeFromCollection(selectedDocuments.map { it.documentId })
            }
        }
    }

    /**
     * Uses the list permission, so a grant arriving later goes to startMultiDownload through
     * onRequestPermissionsResult.
     */
    override fun onMultiSaveBottomSheet() {
        val permission: AppPermission = DOWNLOAD_COLLECTION_LIST()

        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            startMultiDownload()
        } else if (PermissionHandler.isRationaleNeeded(this, permission)) {
            dialogManager.showRationaleDialogFor(permission, activity!!) {
                requestPermissions(it.systemPermissions.toTypedArray(), it.requestCode)
            }
        } else {
            PermissionHandler.requestPermission(this, permission)
        }
    }

    /**
     * With nothing selected, multi-select simply ends and no dialog is shown.
     */
    override fun onMultiDeleteBottomSheet() {
        itemsAdapter?.let { adapter ->
            if (adapter.selectedDocumentsList.isNotEmpty()) {
                dialogManager.displayDeleteDocumentsDialog(requireActivity(), adapter.selectedDocumentsList, this)
            } else {
                exitMultiSelectMode()
            }
        }
    }

    /**
     * The stored criteria are used by later page loads and restored loads. The adapter re-sorts
     * right away, and the reload starts again from the folders.
     */
    override fun onSortBottomSheetSelected(sortCriteria: SortCriteria) {
        this.sortCriteria = adjustSortCriteria(sortCriteria)

        itemsAdapter?.sortItemsBy(this.sortCriteria)
        foldersPresenter.getAllFolders(collectionId)

        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).scrollToTop = true
    }

    private fun startMultiDownload() {
        itemsAdapter?.let {
            // Downloads every selected document. The download subscription then refreshes each row
            // as it finishes.
            triggerDownloadOf(it.selectedDocumentsList)
            exitMultiSelectMode()
        }
    }

    override fun onMultiDeselectAll() {
        itemsAdapter?.deselectAllMultiSelect()
        view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar).showEmpty()
    }

    internal fun openSettingsScreen() = intentController.startSettingsIntent(requireActivity())

    /**
     * The callback renames the id carried in the pair. The outcome arrives in onCollectionRenamed.
     */
    private fun openRenameCollectionDialog(collectionId: String, collectionName: String) {
        if (userVisibleHint) {
            dialogManager.displayRenameCollectionDialog(requireActivity(), view!!.findViewById(R.id.list_swipe_refresh),
                    Pair(collectionId, collectionName), object : RenameCollectionDialogCallback {
                override fun onRenameClicked(newCollectionName: String, value: Pair<String, String>) {
                    collectionActionPresenter.renameCollection(value.first, newCollectionName)
                }
            })
        }
    }

    /**
     * Nothing needs updating here when a collection is created.
     */
    override fun onCollectionCreated(collectionId: String) {
    }

    override fun onCollectionDeleted(collectionId: String) {
        showMessage(this@CollectionFragment, AppR.string.collections_screen_collection_successfully_deleted)
        exitCollectionScreen()
    }

    /**
     * Re-fetching the collection lets presentCollection pick up the new name for the toolbar and
     * the later actions.
     */
    override fun onCollectionRenamed(value: Pair<String, String>) {
        context?.let { showMessage(it, AppR.string.collections_screen_collection_successfully_renamed) }
        collectionStateChangedSubject.onNext(1)
        collectionPresenter.getCollectionBy(value.first)
    }

    /**
     * Folders reload on every call, even when the collection is unchanged. The early return only
     * skips the menu, name and placeholder updates. For example, after a rename the new name makes
     * the models differ, so the toolbar changes.
     */
    override fun presentCollection(collection: CollectionModel) {
        foldersPresenter.getAllFolders(collection.id)

        if (collectionModel == collection) return

        collectionModel = collection
        selectionMenu?.findItem(R.id.action_share)?.isVisible = !collection.isSmart
        selectionMenu?.findItem(R.id.action_external_link)?.isVisible = !collection.isSmart

        collection.name?.let {
            collectionName = it
            homeCallback?.updateToolbarText(it)
        }

        // Smart collections get their own empty-list text. Other collections keep the default.
        if (collection.isSmart) {
            view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.setEmptyViewHolderText(getString(AppR.string.smart_collection_listview_empty_place_holder_label))
        }
    }

    override fun onCollectionOwnedContentErased() {
        showMessage(this, AppR.string.collection_only_owned_content_successfully_erased)
        foldersPresenter.getAllFolders(collectionId)
    }

    override fun onCollectionAndAllContentErased() {
        if (userVisibleHint) {
            showMessage(requireContext(), AppR.string.collection_and_all_content_successfully_erased)
            exitCollectionScreen()
        }
    }

    /**
     * Observers are notified before the screen closes, so other screens can update their
     * collection state.
     */
    private fun exitCollectionScreen() {
        collectionStateChangedSubject.onNext(1)
        homeCallback?.closeCurrentScreen()
    }

    override fun onFolderCreated(folderViewModel: FolderModel) {
        // Acts only when visible and when the new folder belongs to this collection. It then adds
        // the folder and opens it at once.
        if (userVisibleHint && folderViewModel.rootCollectionId != null && folderViewModel.rootCollectionId == collectionId) {
            itemsAdapter?.addFolder(folderViewModel)
            homeCallback?.onFolderClick(folderViewModel)
        }
    }

    override fun onFolderDeleted(folderId: String) {
        showMessage(this, AppR.string.folder_successfully_deleted)
        foldersPresenter.getAllFolders(collectionId)
    }

    override fun onFolderRenamed(folderId: String, newFolderName: String) = foldersPresenter.getAllFolders(collectionId)

    override fun onFolderMenuRename(folderViewModel: FolderModel) = openRenameFolderDialog(folderViewModel.id, folderViewModel.name)

    /**
     * Adding a folder to a collection does nothing on this screen.
     */
    override fun onFolderMenuAddToCollection(folderViewModel: FolderModel) {
    }

    override fun onFolderMenuCreateExternalLink(folderViewModel: FolderModel) = intentController.navigateToPublicLinkActivity(folderViewModel, this)

    override fun onFolderMenuDelete(folderViewModel: FolderModel) = showDeleteFolderDialog(folderViewModel)

    override fun onFolderMenuSaveDelete(folderViewModel: FolderModel) {
    }

    /**
     * The favourite state set when the menu opened decides between removing and adding. Each call
     * observes a new LiveData, and a success reloads the favourites.
     */
    override fun onAddRemoveFolderFromFavorites(folderViewModel: FolderModel) {
        if (folderViewModel.isAddedToFavorites) {
            favoritesViewModel.removeFromFavorites(folderId = folderViewModel.id, updatedName = folderViewModel.name).observe(this, Observer { state ->
                when (state) {
                    is RemoveFavoritesSuccess -> {
                        showMessage(this, String.format(getString(AppR.string.remove_from_favorites), state.updatedName))
                        favoritesViewModel.getFavorites()
                    }
                    is RemoveFavoritesError -> showMessage(this, String.format(getString(AppR.string.error_while_removing_from_favorites), state.updatedName))
                }
            })
        } else {
            favoritesViewModel.addToFavorites(folderId = folderViewModel.id, updatedName = folderViewModel.name).observe(this, Observer { state ->
                when (state) {
                    is AddFavoritesSuccess -> {
                        showMessage(this, String.format(getString(AppR.string.add_to_favorites), state.updatedName))
                        favoritesViewModel.getFavorites()
                    }
                    is AddFavoritesError -> showMessage(this, String.format(getString(AppR.string.error_while_trying_to_add_to_favorites), state.updatedName))
                }
            })
        }
    }

    override fun onFolderMenuShare(folderViewModel: FolderModel) = intentController.navigateToShareFolderActivity(this, folderViewModel.id)

    private fun openRenameFolderDialog(folderId: String, folderName: String) {
        if (userVisibleHint) {
            // The pair returned by the dialog supplies the id and name passed to renameFolder.
            dialogManager.showRenameFolderDialog(requireActivity(), view!!.findViewById(R.id.list_swipe_refresh), Pair(folderId, folderName)) {
                folderActionPresenter.renameFolder(it.first, it.second)
            }
        }
    }

    private fun showDeleteFolderDialog(folderViewModel: FolderModel) {
        if (userVisibleHint) {
            dialogManager.showDeleteFolderDialog(this, folderViewModel)
        }
    }

    override fun onDeleteFolderConfirmed(folderId: String, deleteAction: DeleteAction) {
        // The DeleteAction chosen in the dialog is passed through. The outcome returns through
        // onFolderDeleted or one of the erase callbacks.
        folderActionPresenter.deleteFolder(folderId, deleteAction)
    }

    override fun onAllFolderContentErased(folderId: String) {
        showMessage(this@CollectionFragment, AppR.string.folder_and_all_content_successfully_erased)
        foldersPresenter.getAllFolders(collectionId)
    }

    override fun onFolderOwnedContentErased(folderId: String) {
        showMessage(this@CollectionFragment, AppR.string.folder_only_owned_content_successfully_erased)
        foldersPresenter.getAllFolders(collectionId)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    override val appContext: Context get() = requireContext()
}
