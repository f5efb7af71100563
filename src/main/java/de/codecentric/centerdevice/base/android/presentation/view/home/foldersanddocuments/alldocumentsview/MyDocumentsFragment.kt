/*
 * Shows the signed-in user's documents as a paged, sortable list or grid, and routes the
 * per-document and multi-select actions to the injected presenters and to the intent and dialog
 * helpers. The lifecycle sets up in a fixed order: onAttach subscribes to app-wide subjects,
 * onViewCreated builds the adapter, and onActivityCreated injects and attaches the presenters and
 * asks for the active user id. presentActiveUserId then requests a document range, and
 * presentMyDocuments fills the adapter and restores the scroll position. Opening a document
 * externally or sending a copy may first need a download; the pending document lives in
 * documentToExport until the download subject reports it finished. Runtime storage permission
 * requests come back through onRequestPermissionsResult, which resumes the download that was
 * waiting on them.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.manager.DialogDocumentDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.NewCollectionDialogCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameDialogCallback
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION_LIST
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsView
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.MyDocumentsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.MyDocumentsView
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentView
import de.codecentric.centerdevice.base.android.presentation.presenter.search.adjustSortCriteria
import de.codecentric.centerdevice.base.android.presentation.presenter.users.ActiveUserPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.users.ActiveUserView
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.util.checkIfAppToOpenExists
import de.codecentric.centerdevice.base.android.presentation.util.isLollipopOrBellow
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.then
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewCallback
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.FolderAndDocumentAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetDocumentMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetDocumentMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetSortCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetSortFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.MultiSelectCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.landbw.izlbw.izmyshare.android.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_item_list.view.*

class MyDocumentsFragment : HomeBaseFragment(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    SwipeRefreshLayout.OnRefreshListener,
    DialogDocumentDeletionCallback,
    RenameDialogCallback,
    CollectionActionView,
    DocumentActionsView,
    MyDocumentsView,
    SimpleDocumentView,
    ActiveUserView,
    CustomListViewCallback,
    RecyclerViewActionsCallback<BaseRecyclerViewModel>,
    BottomSheetDocumentMenuCallback,
    BottomSheetSortCallback,
    BottomSheetMultiSelectCallback,
    MultiSelectCallback {

    companion object {
        fun newInstance(): MyDocumentsFragment =
            MyDocumentsFragment()
    }

    // The presenters are injected in onActivityCreated; reading any of them before that throws
    // UninitializedPropertyAccessException, and onDetach relies on them having been injected.
    @Inject
    lateinit var activeUserPresenter: ActiveUserPresenter

    @Inject
    lateinit var myDocumentsPresenter: MyDocumentsPresenter

    @Inject
    lateinit var documentActionsPresenter: DocumentActionsPresenter

    @Inject
    lateinit var simpleDocumentPresenter: SimpleDocumentPresenter

    @Inject
    lateinit var collectionActionPresenter: CollectionActionPresenter

    // Created once on first use, and the same instance is shown again each time onMenu runs.
    private val bottomSheetMultiSelectFragment: BottomSheetMultiSelectFragment by lazy {
        BottomSheetMultiSelectFragment()
    }

    // Replaced with a new sheet on every item menu click and cleared in onDetach.
    private var bottomSheetDocumentMenuFragment: BottomSheetDocumentMenuFragment? = null
    private var itemsAdapter: FolderAndDocumentAdapter? = null
    // Stays empty until presentActiveUserId runs; paging, sorting and search pass it along, so a
    // request made before that carries the empty id.
    private var userId: String = ""
    // Set by the save menu action so that a granted permission result can still find the document
    // to download.
    private var documentModel: DocumentModel? = null
    // The document waiting for a download before it is opened externally or sent; it is cleared
    // once the download finishes, fails, or turns out not to be needed.
    private var documentToExport: DocumentModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The helper is read into a local once, so the apply block works on a single value.
        val restorationHelper = restorationHelper
        restorationHelper?.apply {
            setTag("MyDocuments")
            setOnStartRotation()
        }

        // The emitted value goes straight to setLayoutManager, which is also given the grid flag
        // in onViewCreated. After the layout changes, the list scrolls back to its stored
        // listPosition so the user keeps their place.
        disposables.add(HomeActivity.switchViewSubject
            .subscribe({
                view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.apply {
                    setLayoutManager(it)
                    recyclerView?.scrollToPosition(view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view).listPosition!!)
                }
            }, { it.printStackTrace() }))

        // Download completion drives the open-externally and send-copy flows. Every finished
        // download also refetches that document in onOpenExternallyOrSendCopy.
        disposables.add(DownloadController.downloadSubject
            .subscribe({ doneProgress ->
            if (doneProgress.done) {
                onOpenExternallyOrSendCopy(doneProgress.documentId)
            }
        }, {
            // On a download error with an export pending, both export flags and the pending
            // document are cleared and the preparation dialog is dismissed, so a later download
            // does not trigger a stale export.
            it.printStackTrace()
            if (documentToExport != null) {
                sendCopy = false
                openExternally = false
                documentToExport = null
                dialogManager.dismiss()
            }

        }))

        // A finished upload reloads the list from the first page.
        disposables.add(UploadController.uploadSubject.subscribe({
            if (it.done) {
                onRefresh()
            }
        }, { it.printStackTrace() }))

        // Each subscribed fragment receives this event; the userVisibleHint check limits the
        // dialog to the fragment the user is looking at.
        disposables.add(HomeActivity.createCollectionSubject.subscribe({
            if(userVisibleHint){
                openCreateCollectionDialog()
            }

        }, { it.printStackTrace() }))
    }

    // Acts only when the finished id matches the pending export. openExternally is checked before
    // sendCopy, so at most one of them runs. Export state is reset and the dialog dismissed
    // afterwards, whether or not either flag was set.
    private fun onOpenExternallyOrSendCopy(s: String) {
        if (s == documentToExport?.documentId) {

            if (openExternally) {

                documentToExport?.let {
                    intentController.openFileExternally(requireActivity(), it.getFilePathString(requireContext(),
                        PresentationSharedPreferences.getTenantId()))
                }

            } else if (sendCopy) {

                documentToExport?.let {
                    intentController.sendLocalFileCopyToOtherApp(requireActivity(), it.getFilePathString(requireContext(),
                        PresentationSharedPreferences.getTenantId()))
                }
            }
            openExternally = false
            sendCopy = false
            documentToExport = null
            dialogManager.dismiss()
        }
        // Runs for every finished download, matched or not, so the row can be refreshed through
        // onDocumentChanged.
        simpleDocumentPresenter.getSimpleDocument(s)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Turns on menu callbacks so onOptionsItemSelected receives the select, sort and search
        // actions.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_item_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The multi-select bar reports cancel, menu and item actions back to this fragment through
        // MultiSelectCallback.
        requireView().multi_select_bar.setMultiSelectCallback(this)
        requireView().list_swipe_refresh.apply {
            setOnRefreshListener(this@MyDocumentsFragment)
            setColorSchemeResources(primaryColor, secondary, accent, primaryColor)
        }

        // The adapter is sorted by the current criteria before it is attached, so the first page
        // is shown in the chosen order.
        requireView().item_recycler_view?.apply {
            itemsAdapter = FolderAndDocumentAdapter(this@MyDocumentsFragment).also {
                it.sortItemsBy(sortCriteria)
            }

            recyclerView?.adapter = itemsAdapter

            setLoadingBarText(getString(R.string.loading_user_documents))
            setCallback(this@MyDocumentsFragment)
            // The initial grid or list layout comes from stored preferences.
            setLayoutManager(PresentationSharedPreferences.isGrid())
        }

        // The root view is made focusable and given focus so it receives hardware key events.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    // Back is consumed only while multi-select is active, so the first press
                    // leaves selection mode. Otherwise it returns false and normal back navigation
                    // goes ahead.
                    return when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (isMultiSelect) {
                                exitMultiSelectMode()
                                true
                            } else {
                                false
                            }
                        }
                        else -> false
                    }
                }
            })
        }

        homeCallback?.updateToolbarText(getString(R.string.home_title_documents))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection has to come before the attachView calls below, because they read the lateinit
        // presenters.
        getComponent(HomeComponent::class.java)?.inject(this)

        collectionActionPresenter.attachView(this)
        documentActionsPresenter.attachView(this)
        simpleDocumentPresenter.attachView(this)
        myDocumentsPresenter.attachView(this)
        activeUserPresenter.attachView(this)

        // Saved state is restored before the user id is requested, so presentActiveUserId can see
        // whether this is a rotation restore.
        restorationHelper?.restoreSavedState(savedInstanceState)

        // Starts the load chain, which continues in presentActiveUserId and then
        // presentMyDocuments.
        activeUserPresenter.getActiveUserId()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the list position and the number of loaded documents, so a restore can reload the
        // same count and scroll back.
        view?.item_recycler_view?.let { customListViewWithPlaceholder ->
            itemsAdapter?.let { it ->
                restorationHelper?.saveState(outState, customListViewWithPlaceholder.listPosition, it.getDocumentsList().size)
            }
        }
    }

    // Presenters are detached first, then the sheet and adapter references are dropped, so later
    // callbacks find a null adapter and do nothing.
    override fun onDetach() {
        collectionActionPresenter.detachView(this)
        documentActionsPresenter.detachView(this)
        simpleDocumentPresenter.detachView(this)
        myDocumentsPresenter.detachView(this)
        activeUserPresenter.detachView(this)
        bottomSheetDocumentMenuFragment = null
        itemsAdapter = null
        super.onDetach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results returned with RESULT_OK while this fragment is visible are handled. For
        // request 105, action 14 deletes the resource, 15 refetches it, and 17 reloads the list;
        // any other action is ignored.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && userVisibleHint) {
            data?.getParcelableExtra<RefreshScreenModel>("refresh_obj")?.let {
                when (it.action) {
                    14 -> {
                        documentActionsPresenter.deleteDocument(it.resourceId)
                    }
                    15 -> {
                        simpleDocumentPresenter.getSimpleDocument(it.resourceId)
                    }
                    17 -> {
                        onRefresh()
                    }
                }
            }
        } else if (requestCode == 106 && resultCode == Activity.RESULT_OK && userVisibleHint) {
            data?.getParcelableExtra<RefreshScreenModel>("refresh_obj")?.apply {
                when (action) {
                    17 -> {
                        exitMultiSelectMode()
                        onRefresh()
                    }
                    15 -> {
                        simpleDocumentPresenter.getSimpleDocument(resourceId)
                    }
                }
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_select -> {
                // Selecting while already in multi-select changes nothing but still reports the
                // item as handled.
                if (!isMultiSelect) {
                    enterMultiSelectMode()
                }
                true
            }
            R.id.action_sort_by -> {
                BottomSheetSortFragment.newInstance().show(childFragmentManager, "BottomSheetSortFragment")
                true
            }

            R.id.action_search -> {
                // The search view is opened scoped to this screen and the active user id.
                homeCallback?.openSearchView("MyDocumentScreen", getString(R.string.my_documents_screen_name), userId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    // Any existing selection count is shown on the bar; after a long click it already includes the
    // pressed item.
    private fun enterMultiSelectMode() {
        isMultiSelect = true
        homeCallback?.setMultiSelectMode(isMultiSelect)
        itemsAdapter?.let {
            it.enableMultiSelectMode()
            requireView().multi_select_bar.hideEmpty(it.selectedDocumentsList.size)
            requireView().multi_select_bar.makeVisible()
        }

    }

    // Guarded by the flag so repeated calls, which many handlers make, do no work after the first
    // one.
    private fun exitMultiSelectMode() {
        if (isMultiSelect) {
            isMultiSelect = false
            homeCallback?.setMultiSelectMode(isMultiSelect)
            itemsAdapter?.disableMultiSelectMode()
            requireView().multi_select_bar.hideAll()
            requireView().multi_select_bar.makeGone()
        }
    }

    override fun onDocumentDeleted(documentId: String) {
        itemsAdapter?.deleteDocument(documentId)
    }

    override fun onDocumentsDeletedList(deletedIds: List<String>) {
        itemsAdapter?.deleteDocumentList(deletedIds)
    }

    // Only the fragment the user is looking at shows the dialog. Ids are turned into file names
    // using the documents currently in the adapter; ids no longer in the adapter are left out of
    // the message.
    override fun onDocumentsDeleteFailedList(notDeletedDocuments: List<String>) {
        if(userVisibleHint){
            itemsAdapter?.let {
                val deletedDocuments = it.getDocumentsList().filter { model ->
                    notDeletedDocuments.contains(model.documentId)
                }.map { document ->
                    document.fileName
                }

                val errorMessageForNotDeletedDocuments = StringUtils.getErrorMessageForNotDeletedDocuments(deletedDocuments, getString(R.string.documents_delete_error_message))
                dialogManager.displayFailedDocumentsDeleteDialog(requireActivity(), errorMessageForNotDeletedDocuments)
            }
        }

    }

    // A rename is not applied locally; the document is refetched, and the new model comes back
    // through onDocumentChanged.
    override fun onDocumentRenamed(documentId: String) {
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    override fun onDocumentStartWorkflow(document: DocumentModel) {
        intentController.navigateToWorkflowActivity(requireActivity(), document.documentId, document.version)
    }

    override fun onUpdateDocument(documentId: String) {
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    override fun onDocumentChanged(document: DocumentModel) {
        itemsAdapter?.updateDocument(document)
    }

    //SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        exitMultiSelectMode()
        if (itemsAdapter != null) {
            requireView().list_swipe_refresh?.isRefreshing = true
            requireView().item_recycler_view?.scrollListener?.resetState()
        }
        restorationHelper?.let {
            it.resetRotationAndListRelatedValues()
            activeUserPresenter.getActiveUserId()
        }
        requireView().item_recycler_view.scrollToTop = true
    }

    override fun showLoading() {
        requireView().item_recycler_view?.showLoading()
    }

    // Also stops the swipe spinner, because a pull-to-refresh ends when loading ends.
    override fun hideLoading() {
        requireView().item_recycler_view?.hideLoading()
        requireView().list_swipe_refresh?.isRefreshing = false
    }

    // The error dialog appears only on the visible fragment, and both loading indicators are
    // stopped first so the list does not look busy behind it.
    override fun showError(errorMessage: String) {
        if (userVisibleHint) {
            requireView().item_recycler_view?.hideLoading()
            requireView().list_swipe_refresh?.isRefreshing = false
            dialogManager.showInformationDialogWith(errorMessage, requireActivity())
        }
    }

    // A short toast explains the problem before the host is told to handle the blocked tenant.
    override fun tenantBlockedError() {
        Toast.makeText(requireContext(), getString(R.string.tenant_blocked_error_message), Toast.LENGTH_SHORT).show()
        homeCallback?.onTenantBlocked()
    }

    override fun tenantExpiredError() {
        Toast.makeText(requireContext(), getString(R.string.tenant_expired_error_message), Toast.LENGTH_SHORT).show()
        homeCallback?.onTenantExpired()
    }

    // MyDocumentsView
    override fun presentMyDocuments(documents: List<DocumentModel>) {
        if (documents.isEmpty()) return
        itemsAdapter?.updateDocuments(documents)

        restorationHelper?.let { helper ->
            if (helper.itemsSize == 0) {
                requireView().item_recycler_view?.let {
                    it.recyclerView?.smoothScrollToPosition(0)
                }
            }
            if (helper.isRotated) {
                requireView().item_recycler_view?.let {
                    it.recyclerView?.scrollToPosition(helper.positionInList)
                }
            }
            helper.resetRotationAndListRelatedValues()
        }

        triggerDownloadOf(documents.filter { it.newVersionAvailable })
    }

    // After a rotation the range starts at 0 and spans itemsSize, so if 120 documents were loaded,
    // 120 are fetched again. Otherwise the first 50 are fetched. When there is no restoration
    // helper, nothing is requested.
    override fun presentActiveUserId(userId: String) {
        this.userId = userId

        restorationHelper?.let {
            if (it.isRotated) {
                myDocumentsPresenter.getUserDocumentsRange(userId, 0, it.itemsSize, sortCriteria)
            } else {
                myDocumentsPresenter.getUserDocumentsRange(userId, 0, 50, sortCriteria)
            }
        }
    }

    //RenameDialogCallback
    override fun onRenameClicked(newName: String, documentViewModel: DocumentModel) {
        documentActionsPresenter.renameDocument(documentViewModel.documentId, newName)
    }

    //DialogDocumentDeletionCallback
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

    // Removes documents from the server, with the same single/list split and the same multi-select
    // exit as the local deletion above.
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

    //CustomListViewCallback, RecyclerViewActionsCallback
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        // The cast assumes every list item is a DocumentModel; any other type throws
        // ClassCastException.
        exitMultiSelectMode()
        intentController.navigateToDetailsActivity(this, (viewModel as DocumentModel).documentId)
    }

    // The item is selected before multi-select starts, so enterMultiSelectMode shows a count of 1
    // instead of the empty state.
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
        itemsAdapter?.selectDocument(viewModel as DocumentModel)
        enterMultiSelectMode()
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        if(viewModel is DocumentModel) {
            // The menu is built with the current workflow setting and is shown only for
            // DocumentModel items.
            bottomSheetDocumentMenuFragment = BottomSheetDocumentMenuFragment.newInstance(viewModel, PresentationSharedPreferences.isWorkflowEnabled())
            bottomSheetDocumentMenuFragment?.show(childFragmentManager, "")
        }
    }

    // The offset becomes the new itemsSize, and the next 50 documents are requested from it; for
    // example, offset 50 fetches items 50 to 99.
    override fun onLoadMore(offset: Int) {
        restorationHelper?.apply {
            itemsSize = offset
            myDocumentsPresenter.getUserDocumentsRange(userId, itemsSize, 50, sortCriteria)
        }
    }

    override fun onSwitchView(isGrid: Boolean) {
        itemsAdapter?.switchView(isGrid)
    }

    //MultiSelectCallback
    override fun onCancel() {
        exitMultiSelectMode()
    }

    override fun onMenu() {
        bottomSheetMultiSelectFragment.show(childFragmentManager, "")

    }

    // After the adapter updates the selection, the bar shows its empty state when nothing is left
    // and the count otherwise.
    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
        itemsAdapter?.let { adapter ->
            adapter.selectDocument(viewModel as DocumentModel)
            if (adapter.selectedDocumentsList.isEmpty()) {
                requireView().multi_select_bar.showEmpty()
            } else {
                requireView().multi_select_bar.hideEmpty(adapter.selectedDocumentsList.size)
            }
        }
    }

    // An empty or missing selection shows an error message instead of navigating.
    override fun onMultiSelectTag() {
        val documentsToShare = itemsAdapter?.selectedDocumentsList?.map {
            it.documentId
        } ?: emptyList()
        if (documentsToShare.isNotEmpty()) {
            intentController.navigateToTagsActivity(this@MyDocumentsFragment, documentsToShare)
        } else showMessage(requireActivity(), getString(R.string.multi_select_tag_no_document_selected_error))
    }

    // Only the visible fragment acts. An empty selection gives the same error message as tagging.
    override fun onMultiShare() {
        if(userVisibleHint){
            val selected = itemsAdapter?.selectedDocumentsList ?: emptyList()

            if (selected.isNotEmpty()) {
                intentController.navigateToShareDocumentsActivity(this@MyDocumentsFragment, selected.map { it.documentId })
            } else {
                showMessage(appContext, R.string.multi_select_tag_no_document_selected_error)
            }
        }
    }

    override fun onMultiDeselectAll() {
        itemsAdapter?.deselectAllMultiSelect()
        requireView().multi_select_bar.showEmpty()
    }

    override fun onMultiSelectCancelBottomSheet() {
        exitMultiSelectMode()
    }

    // When isLollipopOrBellow() holds or the permission is already granted, the selection is
    // downloaded at once. Otherwise a rationale dialog may come first, and the request result
    // returns to onRequestPermissionsResult, which calls startMultiDownload.
    override fun onMultiSaveBottomSheet() {

        val permission = DOWNLOAD_COLLECTION_LIST()

        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            startMultiDownload()
        } else {
            if (PermissionHandler.isRationaleNeeded(this, permission)) {
                dialogManager.showRationaleDialogFor(
                    permission,
                    activity as Activity) {
                    PermissionHandler.requestPermission(this@MyDocumentsFragment, permission)
                }
            } else {
                PermissionHandler.requestPermission(this@MyDocumentsFragment, permission)
            }
        }
    }

    // An empty selection just leaves multi-select. Otherwise deletion is confirmed in a dialog,
    // and its choice comes back through the DialogDocumentDeletionCallback methods.
    override fun onMultiDeleteBottomSheet() {
        itemsAdapter?.let {
            if (it.selectedDocumentsList.isNotEmpty()) {
                dialogManager.displayDeleteDocumentsDialog(requireActivity(), it.selectedDocumentsList, this)
            } else {
                exitMultiSelectMode()
            }
        }

    }

    override fun onMultiRemove() {}

    //BottomSheetDocumentMenuCallback
    override fun onDocumentMenuRemove(document: DocumentModel) {}

    override fun onDocumentMenuShare(document: DocumentModel) {
        intentController.navigateToShareDocumentsActivity(this@MyDocumentsFragment,listOf(document.documentId))
    }

    override fun onDocumentMenuAddTags(document: DocumentModel) {
        intentController.navigateToTagsActivity(this@MyDocumentsFragment, listOf(document.documentId))
    }

    override fun onDocumentMenuCreateExternalLink(document: DocumentModel) {
        intentController.navigateToPublicLinkActivity(document, this@MyDocumentsFragment)
    }

    override fun onDocumentMenuAddToCollection(document: DocumentModel) {
        intentController.navigateToAddDocumentToActivity(requireActivity(), arrayListOf(document.documentId))
    }

    override fun onDocumentMenuRename(document: DocumentModel) {
        if (userVisibleHint) {
            dialogManager.displayRenameDocumentDialog(
                requireActivity(),
                requireView().list_swipe_refresh as View,
                document,
                this@MyDocumentsFragment)
        }
    }

    // Falls back to an empty ArrayList when there is no adapter or the mapped list is not an
    // ArrayList.
    override fun onMultiselectAddToCollection() {
        if (userVisibleHint) {
            val selectedDocuments = itemsAdapter?.selectedDocumentsList?.map { it.documentId }

            intentController.navigateToAddDocumentToActivity(requireActivity(), selectedDocuments as? ArrayList<String> ?: ArrayList())
        }
    }

    // Stores the document before the permission check so the permission result can still download
    // it. Downloads at once when isLollipopOrBellow() holds or the permission is granted.
    override fun onDocumentMenuSaveDelete(document: DocumentModel) {
        documentModel = document
        val permission = DOWNLOAD_COLLECTION()

        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            triggerDownloadOf(listOf(document))
        } else {
            if (PermissionHandler.isRationaleNeeded(this, permission)) {
                dialogManager.showRationaleDialogFor(
                    permission,
                    activity as Activity
                ) {
                    PermissionHandler.requestPermission(this, permission)
                }
            } else {
                PermissionHandler.requestPermission(this, permission)
            }
        }
    }

    override fun onDocumentMenuDelete(document: DocumentModel) {
        if (userVisibleHint) {
            dialogManager.displayDeleteDocumentsDialog(requireActivity(), listOf(document), this)
        }
    }

    // The pending document is stored first so the download and permission callbacks can find it.
    // An original already on the device, with the fragment visible, opens right away and the
    // export state is cleared. Otherwise the download path runs only when an app to open the
    // document exists; the preparation dialog is dismissed by onOpenExternallyOrSendCopy or by the
    // download error handler.
    override fun onDocumentMenuOpenExternally(document: DocumentModel) {
        documentToExport = document
        if (document.downloadedOriginal && userVisibleHint) {
            openExternally = false
            documentToExport = null
            intentController.openFileExternally(requireActivity(), document.getFilePathString(requireContext(),
                PresentationSharedPreferences.getTenantId()))
        } else {
            openExternally = true
            activity?.let {
                if (document.checkIfAppToOpenExists(it)) {
                    val permission = DOWNLOAD_COLLECTION()
                    if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
                        dialogManager.displayDocumentLocalCopyPreparationDialog(it as Activity)
                        triggerDownloadOf(listOf(document))
                    } else {
                        if (PermissionHandler.isRationaleNeeded(this, permission)) {
                            dialogManager.showRationaleDialogFor(
                                permission,
                                activity as Activity) {
                                PermissionHandler.requestPermission(this, permission)
                            }
                        } else {
                            PermissionHandler.requestPermission(this, permission)
                        }
                    }
                }
            }
        }
    }

    // Works like open externally, except that openExternally is cleared so the finished download
    // takes the send branch in onOpenExternallyOrSendCopy. No check is made for an app that can
    // receive it.
    override fun onDocumentMenuSendCopy(document: DocumentModel) {
        documentToExport = document
        if (document.downloadedOriginal && userVisibleHint) {
            sendCopy = false
            documentToExport = null
            intentController.sendLocalFileCopyToOtherApp(requireActivity(), document.getFilePathString(requireContext(),
                PresentationSharedPreferences.getTenantId()))
        } else {
            sendCopy = true
            openExternally = false
            val permission = DOWNLOAD_COLLECTION()
            if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
                triggerDownloadOf(listOf(document))
                dialogManager.displayDocumentLocalCopyPreparationDialog(requireActivity())
            } else {
                if (PermissionHandler.isRationaleNeeded(this, permission)) {
                    dialogManager.showRationaleDialogFor(
                        permission,
                        activity as Activity) {
                        PermissionHandler.requestPermission(this, permission)
                    }
                } else {
                    PermissionHandler.requestPermission(this, permission)
                }
            }
        }
    }

    // The request code is mapped back to an AppPermission. A denial offers the settings screen. A
    // grant resumes the download that was waiting: the single document for DOWNLOAD_COLLECTION, or
    // the selection for DOWNLOAD_COLLECTION_LIST.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val permission = AppPermission.get(requestCode)
        // a single denied permission fails the whole request
        val deniedPermissions =
            permissions.mapIndexed { index, s -> s to grantResults[index] }.any { it.second == PackageManager.PERMISSION_DENIED }

        if (deniedPermissions) {
            dialogManager.showPermissionDeniedDialogFor(
                permission,
                activity as Activity
            ) {
                openSettingsScreen()
            }
        } else when (permission) {
            is DOWNLOAD_COLLECTION -> {
                // Both stored documents are checked, so a pending save and a pending export are
                // each downloaded if set.
                documentModel?.let { triggerDownloadOf(listOf(documentModel!!)) }
                documentToExport?.let { triggerDownloadOf(listOf(documentToExport!!)) }
            }
            is DOWNLOAD_COLLECTION_LIST -> {
                startMultiDownload()
            }
        }
    }

    // The adjusted criteria re-sort the loaded items right away and also reload the first 50 from
    // offset 0 in the new order, with the list flagged to scroll to the top.
    override fun onSortBottomSheetSelected(sortCriteria: SortCriteria) {
        this.sortCriteria = adjustSortCriteria(sortCriteria)

        itemsAdapter?.sortItemsBy(this.sortCriteria)
        myDocumentsPresenter.getUserDocumentsRange(userId, 0, 50, this.sortCriteria)
        requireView().item_recycler_view.scrollToTop = true
    }

    // The selection is read and downloaded before multi-select is left.
    private fun startMultiDownload() {
        itemsAdapter?.let {
            triggerDownloadOf(it.selectedDocumentsList)
        }
        exitMultiSelectMode()
    }

    internal fun openSettingsScreen(){
        intentController.startSettingsIntent(requireActivity())
    }

    // Backed by requireContext, so reading it while detached throws IllegalStateException.
    override val appContext: Context get() = requireContext()

    private fun openCreateCollectionDialog() {
        userVisibleHint.then(
            dialogManager.showCreateCollectionDialog(requireActivity(),object : NewCollectionDialogCallback{
                override fun onCreatePressed(collectionName: String) {
                    collectionActionPresenter.createCollection(collectionName)
                }
            })
        )
    }

    override fun onCollectionCreated(collectionId: String) {
        showMessage(this, R.string.collections_screen_collection_successfully_created)
    }

    override fun onCollectionAndAllContentErased() {}
    override fun onCollectionOwnedContentErased() {}
    override fun onCollectionRenamed(value: Pair<String, String>) {}
    override fun onCollectionDeleted(collectionId: String) {}

    // Documents deleted only from the device stay in the list, marked as not available offline.
    override fun onDocumentsDeletedLocallyList(deletedLocallyIds: List<String>) {
        itemsAdapter?.setDocumentsNotAvailableOffline(deletedLocallyIds)
    }

    // When the fragment becomes visible, the host's switch-view item is synced to the adapter's
    // grid state. When it is hidden, multi-select is left so a selection does not carry over while
    // another page is showing.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            itemsAdapter?.isGridView?.let { homeCallback?.updateSwitchViewItem(it) }
        }
        if (!isVisibleToUser && isMultiSelect) {
            exitMultiSelectMode()
        }
    }

}
