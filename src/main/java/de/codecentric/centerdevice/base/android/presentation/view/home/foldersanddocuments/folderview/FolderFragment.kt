/*
 * Shows the nested folders and documents of one folder as a list or grid, and turns taps, menus,
 * dialogs and results from other screens into presenter, view model and navigation calls.
 * newInstance stores the folder id and name as arguments, and onActivityCreated injects the
 * presenters, attaches this fragment to each of them and calls getFolderBy. Loading then runs as a
 * chain: showFolder requests the nested folders, onNestedFoldersLoaded requests a page of
 * documents, and presentFolderDocuments fills the adapter. Subjects subscribed in onAttach bring
 * in view switches, finished downloads and uploads, create-folder requests and refreshes from
 * other FolderFragment instances. Many reactions check userVisibleHint so that only the fragment
 * on the visible tab acts, and the export handlers share documentToExport, openExternally and
 * sendCopy with the permission callback and the download subscriber.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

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

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.manager.DialogDocumentDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameDialogCallback
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION_LIST
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsView
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDocumentsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDocumentsView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.NestedFolderView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.NestedFoldersPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.search.adjustSortCriteria
import de.codecentric.centerdevice.base.android.presentation.util.isLollipopOrBellow
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.checkIfAppToOpenExists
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
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog.DeleteFolderDialog
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel.RemoveFromFolderViewModel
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
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.SetFavoritesState
import de.landbw.izlbw.izmyshare.android.R as AppR

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

/**
 * Implements every view and callback interface that its presenters, dialogs, bottom sheets,
 * multi-select bar and list report to, so all of their results end up in this one fragment. The
 * lateinit presenters are set only by the inject call in onActivityCreated. If getComponent
 * returns null, inject never runs, and the first attachView call throws
 * UninitializedPropertyAccessException.
 */
class FolderFragment : HomeBaseFragment(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    SwipeRefreshLayout.OnRefreshListener,
    DialogDocumentDeletionCallback,
    RenameDialogCallback,
    DocumentActionsView,
    SimpleDocumentView,
    FolderActionView,
    FolderDetailsView,
    FolderDocumentsView,
    NestedFolderView,
    CustomListViewCallback,
    RecyclerViewActionsCallback<BaseRecyclerViewModel>,
    BottomSheetDocumentMenuCallback,
    BottomSheetFolderMenuCallback,
    BottomSheetSortCallback,
    BottomSheetMultiSelectCallback,
    MultiSelectCallback,
    DeleteFolderDialog.Callback {

    /**
     * Each presenter receives this fragment through attachView in onActivityCreated and loses it
     * through detachView in onDetach, so results that arrive after detach do not reach this view.
     */
    lateinit var folderDetailsPresenter: FolderDetailsPresenter
    lateinit var nestedFoldersPresenter: NestedFoldersPresenter
    lateinit var folderDocumentsPresenter: FolderDocumentsPresenter
    lateinit var simpleDocumentPresenter: SimpleDocumentPresenter
    lateinit var documentActionsPresenter: DocumentActionsPresenter
    lateinit var folderActionPresenter: FolderActionPresenter
    /**
     * Set in onActivityCreated through ViewModelProviders with viewModelFactory, after the first
     * getFolderBy call. It is only read in removeFromFolder, which user actions trigger later.
     */
    lateinit var removeFromFolderViewModel: RemoveFromFolderViewModel

    /**
     * Stays empty until onActivityCreated reads the folder_id argument. A missing argument also
     * leaves it empty, and getFolderBy and all later loads then run with the empty id.
     */
    private var folderId: String = ""
    private var folderName: String = ""
    /**
     * Created in onViewCreated and set to null in onDetach. Every use goes through ?. so calls
     * that arrive without an adapter do nothing instead of failing.
     */
    private var itemsAdapter: FolderAndDocumentAdapter? = null
    /**
     * Kept from onCreateOptionsMenu so that presentFolderDocuments can later hide the select, sort
     * and switch-view items when the folder has no documents.
     */
    private var selectionMenu: Menu? = null
    /**
     * Holds the last model passed to showFolder. An equal model makes showFolder return early, and
     * the external-link menu action does nothing while this is null.
     */
    private var folderModel: FolderModel? = null
    /**
     * Holds the document whose download should end in opening it or sending a copy.
     * onOpenExternallyOrSendCopy compares finished downloads against its id and then clears it,
     * and onRequestPermissionsResult downloads it again after a grant.
     */
    private var documentToExport: DocumentModel? = null
    /**
     * Created on the first onMenu call and shown again from the same instance on every later call.
     */
    private val bottomSheetMultiSelectFragment by lazy { BottomSheetMultiSelectFragment() }
    private lateinit var favoritesViewModel: FavoritesViewModel

    /**
     * Holds the document bottom sheet shown most recently by onItemMenuClick. onDetach sets it
     * back to null.
     */
    private var bottomSheetDocumentMenuFragment: BottomSheetDocumentMenuFragment? = null
    /**
     * Holds the document chosen for save, so that onRequestPermissionsResult can start its
     * download once storage permission is granted.
     */
    private var documentModel: DocumentModel? = null

    /**
     * When this page becomes the visible tab, the host's switch-view item is set to match the
     * adapter's grid state. Before onViewCreated the adapter is null and nothing is updated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            itemsAdapter?.let {
                homeCallback?.updateSwitchViewItem(it.isGridView)
            }
        }
    }

    companion object {
        /**
         * One subject is shared by all FolderFragment instances. Each subscriber set up in
         * onAttach refreshes unless the emitted id equals its own folderId. For example, if folder
         * A's fragment emits "A", every other open folder page reloads and A's own page does not.
         */
        val refreshFolderPublishSubject: PublishSubject<String> = PublishSubject.create<String>()

        /**
         * The id and name go into the arguments bundle so they survive when the fragment is
         * re-created. onActivityCreated reads them back under the same keys and turns null values
         * into empty strings.
         */
        fun newInstance(folderId: String?, folderName: String?): FolderFragment {
            val args = Bundle()
            args.putString("folder_id", folderId)
            args.putString("folder_name", folderName)
            val fragment = FolderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reacts only to request codes 105 and 106, and only with RESULT_OK while this fragment is the
     * visible tab. Any other combination, including a matching code on a hidden tab, falls through
     * to super. Inside, the action of the refresh_obj extra picks the reaction, and a missing
     * extra or an unlisted action does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // if on this tab
        if (requestCode == 105
            && resultCode == Activity.RESULT_OK
            && userVisibleHint) {

            data?.let {
                val refreshObj =
                    data.getParcelableExtra<RefreshScreenModel>("refresh_obj")
                refreshObj?.let {
                    when (it.action) {
                        // Action 14 passes the returned resource id to
                        // documentActionsPresenter.deleteDocument.
                        14 -> {
                            this.documentActionsPresenter.deleteDocument(it.resourceId)
                        }
                        // Actions 15 and 17 go through onRefresh, so multi-select mode ends and
                        // the whole folder reloads from the nested folders down.
                        15, 17 -> {
                            this.onRefresh()
                        }
                        // Action 18 reloads this folder's details. It then emits the resource id
                        // on the shared subject, so every other FolderFragment whose folderId
                        // differs from that id reloads.
                        18 -> {
                            this.folderDetailsPresenter.getFolderBy(this.folderId)
                            refreshFolderPublishSubject.onNext(it.resourceId)
                        }
                        // Action 19 applies only when the affected folder is this one. The
                        // document is first removed from the adapter so it disappears at once, and
                        // the list is then reloaded from the server.
                        19 -> {
                            if (it.affectedCollectionOrFolderId == this.folderId) {
                                itemsAdapter?.deleteDocument(it.resourceId)
                                this.onRefresh()
                            }
                        }
                    }
                }
            }

        } else if (requestCode == 106
            && resultCode == Activity.RESULT_OK
            && userVisibleHint) {
            data?.let {
                val refreshObj =
                    data.getParcelableExtra<RefreshScreenModel>("refresh_obj")
                refreshObj?.let {
                    when (it.action) {

                        // For request 106, action 15 refetches just the one document instead of
                        // reloading the list. Action 17 here goes through doOnUnShareAction rather
                        // than onRefresh.
                        15 -> {
                            this.simpleDocumentPresenter
                                .getSimpleDocument(it.resourceId)
                        }
                        17 -> {
                            doOnUnShareAction(it.resourceId)
                        }
                        18 -> {
                            this.folderDetailsPresenter.getFolderBy(this.folderId)
                            refreshFolderPublishSubject.onNext(it.resourceId)
                        }
                    }
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * If the resource that was unshared is the open folder itself, the screen closes after
     * notifying the other instances. Otherwise only the content reloads, and unlike onRefresh,
     * multi-select mode is kept.
     */
    private fun doOnUnShareAction(resourceId: String) {
        if (this.folderId == resourceId) {
            exitFolderScreenAndNotifyParentWith(resourceId)
        } else {
            reloadFolderContent()
        }
    }

    /**
     * All subscriptions are made here, before the view exists, and each one is added to
     * disposables. Every error handler prints the stack trace, and the download handler also drops
     * any pending export.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        restorationHelper?.setTag("Folder$tag")
        restorationHelper?.setOnStartRotation()

        disposables.add(
            HomeActivity.switchViewSubject
                .subscribe({
                    // Only the visible tab applies the new layout manager. It then scrolls to the
                    // list's stored listPosition so the same items stay in view after the
                    // list/grid switch.
                    if (userVisibleHint) {
                        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
                            ?.setLayoutManager(it)
                        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
                            ?.recyclerView?.scrollToPosition(view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.listPosition!!)
                    }
                }, { it.printStackTrace() })

        )

        disposables.add(
            DownloadController.downloadSubject
                .subscribe(Consumer<StatProgressDomain> {
                    // Every finished download goes to onOpenExternallyOrSendCopy. That method
                    // finishes a pending export only if the ids match, and it refetches the
                    // document in every case.
                    if (it.done) {
                        onOpenExternallyOrSendCopy(it.documentId)
                    }
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    // On a download error the pending export is dropped only if one exists. Both
                    // export flags are reset and the dialog manager's dialog is dismissed, so a
                    // later download of the same document will not open or send it.
                    if (documentToExport != null) {
                        sendCopy = false
                        openExternally = false
                        documentToExport = null
                        dialogManager.dismiss()
                    }
                })
        )

        disposables.add(
            UploadController.uploadSubject
                .subscribe(Consumer<StatProgressDomain> {
                    if (it.done) {
                        // Finished uploads reload only the visible tab. Hidden folder pages keep
                        // their list until they are refreshed some other way.
                        if (userVisibleHint)
                            onRefresh()
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
        )

        // Listen and handle create folder event from CollectionsFoldersBaseActivity
        disposables.add(
            CollectionsFoldersBaseActivity.createFolderSubject
                .subscribe(Consumer<Int> {
                    // Every attached FolderFragment receives this event. openCreateFolderDialog
                    // checks userVisibleHint itself, so only the visible page shows the dialog.
                    openCreateFolderDialog()
                }, Consumer<Throwable> { it.printStackTrace() })
        )

        // Listen and handle refresh events for other folders
        disposables.add(
            refreshFolderPublishSubject
                .subscribe(Consumer<String> {
                    // When the emitted id equals this fragment's own folderId, the fragment does
                    // not reload, so the emitter of its own id is skipped.
                    if (this.folderId != it) {
                        onRefresh()
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
        )

    }

    /**
     * Runs for every finished download. If the download is the pending export, the local file path
     * is built from the activity and the tenant id and given to another app. openExternally is
     * checked before sendCopy, so if both are set the file is opened. Whether or not the ids
     * match, the document is refetched at the end so its row shows the new download state.
     */
    private fun onOpenExternallyOrSendCopy(documentId: String) {
        if (documentId == documentToExport?.documentId) {
            if (openExternally) {
                this.documentToExport?.let { documentModel ->
                    activity?.let { activity ->
                        this.intentController.openFileExternally(
                            activity,
                            documentModel.getFilePathString(activity, PresentationSharedPreferences.tenantId)
                        )
                    }
                }
            } else if (sendCopy) {
                documentToExport?.let {
                    activity?.let { activity ->
                        intentController.sendLocalFileCopyToOtherApp(
                            activity,
                            it.getFilePathString(activity, PresentationSharedPreferences.tenantId)
                        )
                    }
                }
            }
            // These are reset even when the activity was null and nothing was opened or sent, so a
            // later download of the same document does not trigger the export a second time.
            openExternally = false
            sendCopy = false
            documentToExport = null
            dialogManager.dismiss()
        }
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    /**
     * The new folder is created as a child of the open folder, using the name the dialog returns.
     * Hidden tabs skip the dialog entirely.
     */
    private fun openCreateFolderDialog() {
        if (userVisibleHint) {
            activity?.let { activity ->
                this.dialogManager
                    .showCreateFolderDialog(activity) {
                        folderActionPresenter.createFolder(it, parentId = this.folderId)
                    }
            }
        }
    }


    /**
     * The menu is cleared before inflating, so any items already in it, including those the super
     * call may have added, are replaced by the folder menu. The menu is kept for later visibility
     * changes.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(AppR.menu.menu_folder_fragment, menu)
        this.selectionMenu = menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without setHasOptionsMenu(true), Android does not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(AppR.layout.fragment_item_list, container, false)
    }


    /**
     * Connects the multi-select bar, pull-to-refresh and the list to this fragment. The adapter is
     * created here and given the current sortCriteria before any data arrives, so the first
     * results are already sorted. The list starts in grid or list layout according to the stored
     * preference.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MultiSelectBar>(R.id.multi_select_bar)
            .setMultiSelectCallback(this)
        view.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh).let { swipeRefreshLayout ->
            swipeRefreshLayout.setOnRefreshListener(this)
            swipeRefreshLayout.setColorSchemeResources(
                primaryColor,
                secondary, accent, primaryColor
            )
        }

        view.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
            ?.let {

                itemsAdapter = FolderAndDocumentAdapter(this)

                itemsAdapter?.let { adapter ->
                    adapter.sortItemsBy(sortCriteria)
                    it.recyclerView?.adapter = adapter
                }


                val loadingTxt = getString(AppR.string.loading_folder_content)

                it.setLoadingBarText(loadingTxt)

                it.setCallback(this)

                it.setLayoutManager(PresentationSharedPreferences.isGrid())
            }
    }

    /**
     * Posting the update defers it until the view's message queue runs. Only the visible tab then
     * writes its folder name into the toolbar, so a hidden page that resumes does not overwrite
     * the title.
     */
    override fun onResume() {
        super.onResume()
        // Runs once the view is laid out again
        view?.post {
            if (userVisibleHint) {
                homeCallback?.updateToolbarText(folderName)
            }
        }
    }

    /**
     * The order of steps matters here. Injection must come before attachView, and folderId must be
     * read from the arguments before getFolderBy starts the load chain. Restored state must be in
     * place before onNestedFoldersLoaded reads isRotated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Inject
        getComponent(HomeComponent::class.java)?.inject(this)

        folderDetailsPresenter.attachView(this)
        nestedFoldersPresenter.attachView(this)
        folderDocumentsPresenter.attachView(this)
        simpleDocumentPresenter.attachView(this)
        documentActionsPresenter.attachView(this)
        folderActionPresenter.attachView(this)

        arguments?.let {
            folderId = it.getString("folder_id") ?: ""
            folderName = it.getString("folder_name") ?: ""
        }

        // Applying the saved state first lets onNestedFoldersLoaded find isRotated set and reload
        // as many documents as were shown before rotation.
        restorationHelper?.restoreSavedState(savedInstanceState)
        folderDetailsPresenter.getFolderBy(folderId)
        removeFromFolderViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(
                RemoveFromFolderViewModel::class.java
            )
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            FavoritesViewModel::class.java
        )

    }

    /**
     * The returned LiveData delivers a list of ids. An empty result removes every requested
     * document from the adapter. A non-empty result keeps the returned ids and removes only the
     * rest: for example, a request for a, b and c that returns [b] removes a and c. In both cases
     * multi-select mode ends.
     */
    private fun removeFromFolder(documentIds: List<String>, isAlsoFromCollection: Boolean) {
        removeFromFolderViewModel.removeDocumentsFromFolder(
            folderId,
            documentIds,
            isAlsoFromCollection
        ).observe(this, Observer {
            if (it.isEmpty()) {
                itemsAdapter?.deleteDocumentList(documentIds)
            } else {
                itemsAdapter?.deleteDocumentList(documentIds.filter { id -> !it.contains(id) })
            }
            exitMultiSelectMode()
        })
        // The progress dialog is shown while the view model reports that it is loading and
        // dismissed when it stops.
        removeFromFolderViewModel.isLoading()
            .observe(this, Observer<Boolean> { isLoading ->
                if (isLoading) {
                    progressDialog.show()
                } else {
                    progressDialog.dismiss()
                }
            })
    }

    /**
     * Saves the scroll position and the number of loaded documents, so a re-created fragment can
     * fetch the same count in one request and scroll back. Nothing is saved if the adapter or the
     * list view is missing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Restoration
        itemsAdapter?.let { adapter ->
            val recycler = view?.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
            if (recycler != null) {
                restorationHelper?.saveState(
                    outState,
                    recycler.listPosition,
                    adapter.getDocumentsList().size
                )
            }
        }
        // End retoration

    }

    /**
     * Detaches this fragment from all six presenters so late results do not call into it. The
     * bottom sheet and adapter references are then dropped.
     */
    override fun onDetach() {
        nestedFoldersPresenter.detachView(this)
        folderDocumentsPresenter.detachView(this)
        simpleDocumentPresenter.detachView(this)
        documentActionsPresenter.detachView(this)
        folderActionPresenter.detachView(this)
        folderDetailsPresenter.detachView(this)
        bottomSheetDocumentMenuFragment = null
        itemsAdapter = null
        super.onDetach()
    }

    /**
     * The toolbar actions apply to the open folder itself, using folderId and folderName, while
     * the bottom-sheet callbacks further down act on a listed child folder or document.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                showDeleteFolderDialog(FolderModel(folderId, folderName))
                return true
            }
            R.id.action_rename -> {
                openRenameFolderDialog(folderId, folderName)
                return true
            }
            R.id.action_sort_by -> {
                BottomSheetSortFragment.newInstance()
                    .show(childFragmentManager, "BottomSheetSortFragment")
                return true
            }
            R.id.action_select -> {
                // Pressing select again while multi-select is already active changes nothing, but
                // the event is still reported as handled.
                if (!isMultiSelect) {
                    enterMultiSelectMode()
                }
                return true
            }
            R.id.action_share -> {
                openShareScreen(folderId)
                return true
            }
            // Does nothing until showFolder has stored a folder model, but still reports the event
            // as handled.
            R.id.action_external_link -> {
                folderModel?.let {
                    this.intentController
                        .navigateToPublicLinkActivity(it, this)
                }
                return true
            }
            R.id.action_search -> {
                this.homeCallback?.openSearchView("FolderScreen", folderName, folderId)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the visible tab reacts. It shows the deleted-folder message, notifies the other
     * instances and closes this screen.
     */
    override fun deleteFolderFromUI(folderId: String) {
        if (userVisibleHint) {
            showMessage(
                requireContext(),
                AppR.string.preview_error_folder_deleted_message
            )
            exitFolderScreenAndNotifyParentWith(folderId)
        }
    }


    /**
     * Emitting before closing lets every other FolderFragment whose folderId differs reload while
     * this screen is removed.
     */
    private fun exitFolderScreenAndNotifyParentWith(resourceId: String) {
        refreshFolderPublishSubject.onNext(resourceId)
        homeCallback?.closeCurrentScreen()
    }

    /**
     * A model equal to the stored one is ignored, so repeated getFolderBy calls with unchanged
     * data do not reload the list. A changed model updates the title and starts the chain of
     * nested-folder then document loading.
     */
    override fun showFolder(folderModel: FolderModel) {
        if (this.folderModel == folderModel) return
        this.folderModel = folderModel
        this.homeCallback?.updateToolbarText(folderModel.name)
        this.nestedFoldersPresenter.getNestedFolders(this.folderId)
    }

    /**
     * The dialog hands back the id and the new name as a pair, so the same method serves both the
     * open folder and a child folder picked from its menu.
     */
    private fun openRenameFolderDialog(folderId: String, folderName: String) {
        val folderData = Pair(folderId, folderName)
        dialogManager.showRenameFolderDialog(
            requireActivity(),
            view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh),
            folderData
        ) {
            this.folderActionPresenter.renameFolder(it.first, it.second)
        }
    }

    /**
     * Sets the flag and tells homeCallback first, then switches the adapter. If the adapter is
     * null, the flag stays set but the bar is not shown. The bar receives the current selection
     * count, so after a long-press that selected one document it starts with a count of one.
     */
    private fun enterMultiSelectMode() {
        isMultiSelect = true
        homeCallback?.setMultiSelectMode(true)
        this.itemsAdapter?.let {
            it.enableMultiSelectMode()

            view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar)
                .hideEmpty(it.selectedDocumentsList.size)

            makeVisible(view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar))

        }
    }

    /**
     * The check avoids restarting the loading indicator when a load is already showing it.
     */
    override fun showLoading() {
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.let {
            if (!it.isLoadingInProgress) it.showLoading()
        }
    }

    /**
     * Stops both the pull-to-refresh spinner and the list's own loading indicator, since a load
     * may have been started by either one.
     */
    override fun hideLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)
            ?.let { swipeLayout ->
                swipeLayout.isRefreshing = false
            }
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.let {
            if (it.isLoadingInProgress) it.hideLoading()
        }
    }

    /**
     * On the visible tab, any error message is shown with the failed-delete dialog after both
     * loading indicators are stopped. Hidden tabs ignore errors.
     */
    override fun showError(errorMessage: String) {
        if (userVisibleHint) {
            (view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view))?.hideLoading()
            (view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh))?.isRefreshing = false
            dialogManager.displayFailedDocumentsDeleteDialog(requireActivity(), errorMessage)
        }
    }

    /**
     * The next page starts at the number of items already loaded and asks for 50. For example,
     * after 100 loaded items the request is offset 100 and size 100 is stored, so a later rotation
     * reloads 100 items. Without a restoration helper no page is requested.
     */
    override fun onLoadMore(itemLoadedSize: Int) {
        restorationHelper?.let { restorationHelper ->
            restorationHelper.itemsSize = itemLoadedSize
            folderDocumentsPresenter.getDocuments(
                this.folderId,
                restorationHelper.itemsSize,
                50,
                sortCriteria
            )
        }
    }

    override fun showNestedFolders(folders: List<FolderModel>) {
        this.itemsAdapter?.updateFolders(folders)
    }

    /**
     * Documents are requested only after the nested folders arrive. After a rotation, the first
     * request asks for all items shown before, for example offset 0 and size 150, instead of
     * paging back up 50 at a time. Otherwise it asks for offset 0 and size 50.
     */
    override fun onNestedFoldersLoaded() {
        restorationHelper?.let { restorationHelper ->
            if (restorationHelper.isRotated) {
                folderDocumentsPresenter.getDocuments(
                    this.folderId,
                    0,
                    restorationHelper.itemsSize,
                    sortCriteria
                )
            } else {
                folderDocumentsPresenter.getDocuments(
                    this.folderId,
                    0,
                    50,
                    sortCriteria
                )
            }
        }

    }

    /**
     * An empty next page returns before the adapter is touched, so the list and the menu stay as
     * they were. Documents flagged with newVersionAvailable are downloaded as soon as they are shown.
     */
    override fun presentFolderDocuments(documents: List<DocumentModel>) {
        if (documents.isEmpty()
            && restorationHelper?.let { it.itemsSize != 0 && !it.isRotated } == true) {
            return
        }
        itemsAdapter?.let {
            it.updateDocuments(documents)
            // Only the documents in the current batch are checked for newVersionAvailable, not
            // everything already in the adapter.
            triggerDownloadOf(documents.filter { item -> item.newVersionAvailable })

            // With no documents, select and sort are hidden. Switch-view stays visible only when
            // the adapter still holds folders.
            if (it.getDocumentsList().isEmpty()) {
                selectionMenu?.findItem(R.id.action_select)?.isVisible = false
                selectionMenu?.findItem(R.id.action_sort_by)?.isVisible = false

                selectionMenu?.findItem(R.id.action_switch_view)
                    ?.let { item -> item.isVisible = !it.getItemsList().isEmpty() }
            }
        }
    }

    /**
     * A load that started at item count 0 scrolls smoothly to the top, and a rotation reload jumps
     * to the saved position. Both values are then reset, so later pages behave as ordinary paging.
     */
    override fun onFolderDocumentsLoaded() {
        restorationHelper?.let { restorationHelper ->
            if (restorationHelper.itemsSize == 0)
                view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
                    ?.recyclerView?.smoothScrollToPosition(0)

            if (restorationHelper.isRotated) {
                view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
                    ?.recyclerView?.scrollToPosition(restorationHelper.positionInList)
            }

            restorationHelper.resetRotationAndListRelatedValues()
        }
    }

    /**
     * Single and list deletions are applied only on the visible tab. Hidden pages keep showing the
     * documents until they reload.
     */
    override fun onDocumentDeleted(documentId: String) {
        if (userVisibleHint)
            this.itemsAdapter?.deleteDocument(documentId)
    }

    override fun onDocumentsDeletedList(deletedIds: List<String>) {
        if (userVisibleHint) {
            itemsAdapter?.deleteDocumentList(deletedIds)
        }
    }

    /**
     * Maps the failed ids to the file names of documents currently in the adapter, and builds one
     * message from them. Ids that are not in the list are left out of the message.
     */
    override fun onDocumentsDeleteFailedList(notDeletedDocuments: List<String>) {
        if (userVisibleHint) {
            itemsAdapter?.let { adapter ->
                val notDeletedDocumentNames = adapter.getDocumentsList().asSequence()
                    .filter { notDeletedDocuments.contains(it.documentId) }
                    .map { it.fileName }
                    .toList()
                val errorMessage = StringUtils.getErrorMessageForNotDeletedDocuments(
                    notDeletedDocumentNames,
                    getString(AppR.string.documents_delete_error_message)
                )
                dialogManager.displayFailedDocumentsDeleteDialog(requireActivity(), errorMessage)
            }
        }
    }

    /**
     * Refetches only the renamed document instead of reloading the whole folder.
     */
    override fun onDocumentRenamed(documentId: String) {
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    /**
     * Passes the document's version as well as its id, so the workflow starts on the version shown
     * in the list.
     */
    override fun onDocumentStartWorkflow(document: DocumentModel) {
        this.intentController.navigateToWorkflowActivity(
            this.requireActivity(),
            document.documentId,
            document.version
        )
    }

    override fun onUpdateDocument(documentId: String) {
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    /**
     * Replaces the matching entry in the adapter with the fetched document.
     */
    override fun onDocumentChanged(document: DocumentModel) {
        itemsAdapter?.updateDocument(document)
    }

    /**
     * Pull-to-refresh and several activity results come here. Multi-select mode ends before the
     * reload so that stale selections are not kept.
     */
    override fun onRefresh() {
        exitMultiSelectMode()
        reloadFolderContent()
    }

    /**
     * Shows the spinner, resets the list's paging listener and the rotation values, and restarts
     * from the nested folders, which then load the first document page. scrollToTop is set on the
     * list view.
     */
    private fun reloadFolderContent() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)
            ?.let {
                it.isRefreshing = true
            }
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
            ?.scrollListener?.resetState()
        restorationHelper?.resetRotationAndListRelatedValues()
        this.nestedFoldersPresenter.getNestedFolders(this.folderId)
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
            .scrollToTop = true
    }

    /**
     * Only the document id and the new name go to the presenter; the list entry is updated later
     * through onDocumentRenamed.
     */
    override fun onRenameClicked(newName: String, documentViewModel: DocumentModel) {
        documentActionsPresenter.renameDocument(documentViewModel.documentId, newName)
    }

    /**
     * One id uses the single-document call, and more than one uses the list call. An empty list
     * deletes nothing but still ends multi-select. dialogDeleteDocuments below follows the same
     * rule for server deletion.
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
     * A document opens its details screen. A folder first ends multi-select mode and then asks
     * homeCallback to open it. Other item types are ignored.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        if (viewModel is DocumentModel) {
            this.intentController.navigateToDetailsActivity(this, viewModel.documentId)
        } else if (viewModel is FolderModel) {
            exitMultiSelectMode()

            this.homeCallback?.onFolderClick(viewModel)
        }
    }

    /**
     * Only documents start multi-select. The pressed document is selected before the mode starts,
     * so the bar opens with it already counted.
     */
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
        if (viewModel is DocumentModel) {

            itemsAdapter?.selectDocument(viewModel)

            enterMultiSelectMode()
        }
    }

    /**
     * For a folder, the favorites flag is read from stored preferences and written onto the model
     * just before the sheet opens, so the sheet's add/remove choice matches the current favorites.
     * onAddRemoveFolderFromFavorites relies on that flag.
     */
    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        if (viewModel is DocumentModel) {

            val fragment = BottomSheetDocumentMenuFragment.newInstance(viewModel, false)
            fragment.show(childFragmentManager, "")
            this.bottomSheetDocumentMenuFragment = fragment
        } else if (viewModel is FolderModel) {
            val isAdded =
                PresentationSharedPreferences.favoritesFolders.isInFavorites(viewModel.id)
            viewModel.isAddedToFavorites = isAdded
            BottomSheetFolderMenuFragment.newInstance(viewModel)
                .show(childFragmentManager, "BottomSheetFolderMenuFragment")
        }
    }


    /**
     * The cast requires that only DocumentModel items reach this callback. When the selection
     * falls to zero the bar switches to its empty state; otherwise it receives the new count.
     */
    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
        itemsAdapter?.let {
            it.selectDocument(viewModel as DocumentModel)

            if (it.selectedDocumentsList.isEmpty()) {
                view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar).showEmpty()
            } else {
                view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar)
                    .hideEmpty(it.selectedDocumentsList.size)
            }
        }

    }

    /**
     * Does nothing when not in multi-select mode, which is why onRefresh, item clicks and the
     * dialogs can call it unconditionally.
     */
    fun exitMultiSelectMode() {
        if (isMultiSelect) {
            isMultiSelect = false
            homeCallback?.setMultiSelectMode(false)

            itemsAdapter?.disableMultiSelectMode()

            view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar)
                .hideAll()

            makeGone(view!!.findViewById<MultiSelectBar>(R.id.multi_select_bar))
        }
    }

    override fun onSwitchView(isSwitched: Boolean) {
        itemsAdapter?.switchView(isSwitched)
    }

    override fun onCancel() {
        exitMultiSelectMode()
    }

    override fun onMenu() {
        bottomSheetMultiSelectFragment.show(childFragmentManager, "")
    }

    /**
     * Only the visible tab shares. An empty selection shows the no-document message instead of
     * opening the share screen.
     */
    override fun onMultiShare() {
        if (userVisibleHint) {
            val selectedDocuments = itemsAdapter?.selectedDocumentsList ?: emptyList()

            if (selectedDocuments.isNotEmpty()) {
                this.intentController.navigateToShareDocumentsActivity(this,
                    selectedDocuments.map { it.documentId })
            } else {
                showMessage(
                    requireContext(),
                    AppR.string.multi_select_tag_no_document_selected_error
                )
            }
        }
    }

    /**
     * Unlike share, this does not check userVisibleHint. It shows the same no-document message
     * when nothing is selected.
     */
    override fun onMultiSelectTag() {
        val selectedDocuments = itemsAdapter?.selectedDocumentsList
        val docIds = if (itemsAdapter != null && selectedDocuments != null) {
            selectedDocuments.map { it.documentId }
        } else emptyList()

        if (docIds.isNotEmpty()) {
            this.intentController.navigateToTagsActivity(this, docIds)
        } else {
            val errorMessage = getString(AppR.string.multi_select_tag_no_document_selected_error)
            showMessage(requireContext(), errorMessage)
        }
    }

    /**
     * Removes the selected documents from this folder with isAlsoFromCollection set to true. The
     * result handling and the end of multi-select happen in the removeFromFolder observer.
     */
    override fun onMultiRemove() {
        val selectedDocuments = itemsAdapter?.selectedDocumentsList
        val docIds = if (itemsAdapter != null && selectedDocuments != null) {
            selectedDocuments.map { it.documentId }
        } else emptyList()

        removeFromFolder(docIds, true)
    }

    override fun onDocumentMenuRemove(document: DocumentModel) {
        removeFromFolder(listOf(document.documentId), true)
    }

    /**
     * The selected ids are passed as an ArrayList. If the adapter is missing, or the mapped list
     * is not an ArrayList, an empty ArrayList is sent instead.
     */
    override fun onMultiselectAddToCollection() {
        if (userVisibleHint) {
            val selectedDocuments = itemsAdapter?.selectedDocumentsList
            val docIds = if (itemsAdapter != null && selectedDocuments != null) {
                selectedDocuments.map { it.documentId }
            } else null

            this.intentController.navigateToAddDocumentToActivity(
                requireActivity(),
                docIds as? ArrayList<String> ?: ArrayList()
            )
        }
    }

    override fun onDocumentMenuShare(document: DocumentModel) {
        if (userVisibleHint) {
            this.intentController
                .navigateToShareDocumentsActivity(this, listOf(document.documentId))
        }
    }

    override fun onDocumentMenuAddTags(document: DocumentModel) {
        this.intentController
            .navigateToTagsActivity(this, listOf(document.documentId))
    }

    override fun onDocumentMenuCreateExternalLink(document: DocumentModel) {
        this.intentController
            .navigateToPublicLinkActivity(document, this)
    }

    /**
     * If the original file is already on the device and this tab is visible, it is sent at once.
     * Otherwise sendCopy is set and the document stays in documentToExport. With permission, the
     * download starts and the download subscriber from onAttach finishes the send. Without
     * permission, a rationale dialog or a direct request follows, and onRequestPermissionsResult
     * restarts the download.
     */
    override fun onDocumentMenuSendCopy(document: DocumentModel) {
        documentToExport = document
        if (document.downloadedOriginal && userVisibleHint) {
            // Setting documentToExport and clearing it again leaves no pending export on the
            // direct path, so a later download of this document will not send it again.
            sendCopy = false
            documentToExport = null
            this.intentController.sendLocalFileCopyToOtherApp(
                requireActivity(),
                document.getFilePathString(requireContext(), PresentationSharedPreferences.tenantId)
            )
        } else {
            sendCopy = true
            openExternally = false

            val permission: AppPermission = DOWNLOAD_COLLECTION()

            if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {

                dialogManager
                    .displayDocumentLocalCopyPreparationDialog(requireActivity())

                triggerDownloadOf(listOf(document))

            } else if (PermissionHandler.isRationaleNeeded(this, permission)) {
                dialogManager
                    .showRationaleDialogFor(
                        permission,
                        activity!!
                    ) {
                        this.requestPermissions(
                            permission.systemPermissions.toTypedArray(),
                            permission.requestCode
                        )
                    }
            } else {
                PermissionHandler
                    .requestPermission(this, permission)
            }
        }
    }

    /**
     * Works like send copy, but sets openExternally instead. If checkIfAppToOpenExists returns
     * false, no dialog, download or permission request follows.
     */
    override fun onDocumentMenuOpenExternally(document: DocumentModel) {
        documentToExport = document
        if (document.downloadedOriginal && userVisibleHint) {
            openExternally = false
            documentToExport = null
            this.intentController.openFileExternally(
                requireActivity(),
                document.getFilePathString(requireContext(), PresentationSharedPreferences.tenantId)
            )
        } else {
            openExternally = true
            this.activity
                ?.let { activity ->
                    if (document.checkIfAppToOpenExists(activity)) {

                        val permission: AppPermission = DOWNLOAD_COLLECTION()

                        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(
                                this,
                                permission
                            )
                        ) {
                            dialogManager
                                .displayDocumentLocalCopyPreparationDialog(activity)

                            triggerDownloadOf(listOf(document))

                        } else if (PermissionHandler.isRationaleNeeded(this, permission)) {
                            dialogManager
                                .showRationaleDialogFor(
                                    permission,
                                    activity
                                ) {
                                    this.requestPermissions(
                                        permission.systemPermissions.toTypedArray(),
                                        permission.requestCode
                                    )
                                }
                        } else {
                            PermissionHandler
                                .requestPermission(this, permission)
                        }
                    }
                }
        }
    }

    override fun onDocumentMenuAddToCollection(document: DocumentModel) {
        this.intentController.navigateToAddDocumentToActivity(this.requireActivity(), arrayListOf(document.documentId))
    }
    override fun onDocumentMenuRename(document: DocumentModel) {
        if (userVisibleHint) {
            dialogManager
                .displayRenameDocumentDialog(
                    requireActivity(),
                    view!!.findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh),
                    document,
                    this
                )
        }
    }

    /**
     * Kept in documentModel so that a granted permission can repeat the download. Unlike the
     * export paths, no preparation dialog is shown.
     */
    override fun onDocumentMenuSaveDelete(document: DocumentModel) {
        documentModel = document
        val permission: AppPermission = DOWNLOAD_COLLECTION()
        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            triggerDownloadOf(listOf(document))
        } else {
            if (PermissionHandler.isRationaleNeeded(this, permission)) {
                dialogManager.showRationaleDialogFor(permission, activity!!) {
                    this
                        .requestPermissions(
                            it.systemPermissions.toTypedArray(),
                            it.requestCode
                        )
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

    /**
     * Pairs each permission with its result by index. Any denied entry shows the denied dialog,
     * which leads to the settings screen, and an empty result array counts as granted. For
     * DOWNLOAD_COLLECTION, also runs whatever the let returns, so both documentModel and
     * documentToExport are downloaded if they are set.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val permission = AppPermission.get(requestCode)

        val permissionMap = permissions
            .mapIndexed { index, permissionName -> permissionName to grantResults[index] }

        if (permissionMap.none { it.second == PackageManager.PERMISSION_DENIED }) {

            when (permission) {
                is DOWNLOAD_COLLECTION ->
                    documentModel?.let { triggerDownloadOf(listOf(it)) }
                        .also { documentToExport?.let { triggerDownloadOf(listOf(it)) } }

                is DOWNLOAD_COLLECTION_LIST ->
                    startMultiDownload()
            }

        } else {
            dialogManager
                .showPermissionDeniedDialogFor(
                    permission,
                    activity!!
                ) {
                    openSettingsScreen()
                }
        }
    }

    override fun onMultiSelectCancelBottomSheet() {
        exitMultiSelectMode()
    }

    /**
     * With permission, every selected document is downloaded and multi-select ends. Otherwise a
     * rationale or a direct request follows, and the grant path calls startMultiDownload.
     */
    override fun onMultiSaveBottomSheet() {
        val permission: AppPermission = DOWNLOAD_COLLECTION_LIST()

        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            startMultiDownload()
        } else {
            if (PermissionHandler.isRationaleNeeded(this, permission)) {
                dialogManager.showRationaleDialogFor(permission, activity!!) {
                    this.requestPermissions(
                        it.systemPermissions.toTypedArray(),
                        it.requestCode
                    )
                }
            } else {
                PermissionHandler.requestPermission(this, permission)
            }
        }
    }

    /**
     * Reacts only on the visible tab and only when the new folder's rootFolderId is this folder.
     * For example, a folder created under A is added and opened only by the page showing A; a null
     * rootFolderId is ignored.
     */
    override fun onFolderCreated(folderViewModel: FolderModel) {

        if (!userVisibleHint
            || folderViewModel.rootFolderId == null
            || folderViewModel.rootFolderId != this.folderId
        ) {

            return
        }

        itemsAdapter?.addFolder(folderViewModel)

        this.homeCallback?.onFolderClick(folderViewModel)

    }

    /**
     * Renaming the open folder only updates the stored name and the title. Renaming any other
     * folder reloads the nested folders so the child row shows the new name.
     */
    override fun onFolderRenamed(folderId: String, newFolderName: String) {

        if (this.folderId == folderId) {

            this.folderName = newFolderName

            this.homeCallback?.updateToolbarText(newFolderName)

        } else {

            this.nestedFoldersPresenter.getNestedFolders(this.folderId)

        }
    }

    /**
     * A non-empty selection goes to the delete dialog, which calls back into
     * dialogDeleteDocuments. An empty selection just ends multi-select.
     */
    override fun onMultiDeleteBottomSheet() {
        itemsAdapter?.let {
            if (!it.selectedDocumentsList.isEmpty()) {
                dialogManager.displayDeleteDocumentsDialog(requireActivity(), it.selectedDocumentsList, this)
            } else {
                exitMultiSelectMode()
            }
        }
    }

    /**
     * The adjusted criteria are both stored and applied to the adapter. The content then reloads
     * from the nested folders in the new order, and multi-select mode is not ended.
     */
    override fun onSortBottomSheetSelected(sortCriteria: SortCriteria) {
        this.sortCriteria = adjustSortCriteria(sortCriteria)
        itemsAdapter?.sortItemsBy(this.sortCriteria)
        this.nestedFoldersPresenter.getNestedFolders(this.folderId)
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
            .scrollToTop = true
    }

    /**
     * Downloads every selected document and then leaves multi-select. Without an adapter it only
     * leaves the mode.
     */
    private fun startMultiDownload() {
        itemsAdapter?.let {
            triggerDownloadOf(it.selectedDocumentsList)
        }
        exitMultiSelectMode()
    }

    /**
     * The listed documents stay in the list but are marked as not available offline.
     */
    override fun onDocumentsDeletedLocallyList(deletedLocallyIds: List<String>) {
        itemsAdapter?.setDocumentsNotAvailableOffline(deletedLocallyIds)
    }


    /**
     * Clears the selection in the adapter and shows the bar's empty state, while multi-select mode
     * stays active.
     */
    override fun onMultiDeselectAll() {
        itemsAdapter?.deselectAllMultiSelect()
        view!!.findViewById<MultiSelectBar>(
            R.id.multi_select_bar
        ).showEmpty()
    }

    fun openSettingsScreen() {
        this.intentController
            .startSettingsIntent(requireActivity())
    }

    override fun onFolderMenuCreateExternalLink(folderViewModel: FolderModel) {
        this.intentController.navigateToPublicLinkActivity(folderViewModel, this)
    }

    override fun onFolderMenuShare(folderViewModel: FolderModel) {
        openShareScreen(folderViewModel.id)
    }

    private fun openShareScreen(folderId: String) {
        this.intentController
            .navigateToShareFolderActivity(this, folderId)
    }

    override fun onFolderMenuAddToCollection(folderViewModel: FolderModel) {

    }

    override fun onFolderMenuRename(folderViewModel: FolderModel) {
        if (userVisibleHint) {
            openRenameFolderDialog(folderViewModel.id, folderViewModel.name)
        }
    }

    override fun onFolderMenuDelete(folderViewModel: FolderModel) {
        if (userVisibleHint)
            showDeleteFolderDialog(folderViewModel)
    }

    override fun onFolderMenuSaveDelete(folderViewModel: FolderModel) {

    }

    /**
     * Chooses add or remove from isAddedToFavorites, which onItemMenuClick set from preferences.
     * On success a message with the returned name is shown and getFavorites is called again. On
     * error only a message is shown.
     */
    override fun onAddRemoveFolderFromFavorites(folderViewModel: FolderModel) {
        val isAdded = folderViewModel.isAddedToFavorites
        if (isAdded) {
            this.favoritesViewModel
                .removeFromFavorites(folderId = folderViewModel.id, updatedName = folderViewModel.name)
                .observe(this@FolderFragment, Observer<SetFavoritesState> { item ->
                    when (item) {
                        is RemoveFavoritesSuccess -> {

                            val msg = String
                                .format(getString(AppR.string.remove_from_favorites),item.updatedName)
                            showMessage(this@FolderFragment, msg)

                            this.favoritesViewModel.getFavorites()
                        }
                        is RemoveFavoritesError -> {

                            val msg = String
                                .format(getString(AppR.string.error_while_removing_from_favorites),item.updatedName)
                            showMessage(this@FolderFragment, msg)
                        }

                    }

                })
        } else {
            this.favoritesViewModel
                .addToFavorites(folderId = folderViewModel.id, updatedName = folderViewModel.name)
                .observe(this@FolderFragment, Observer<SetFavoritesState> { item ->
                    when (item) {
                        is AddFavoritesSuccess -> {
                            val msg = String
                                .format(getString(AppR.string.add_to_favorites),item.updatedName)
                            showMessage(this@FolderFragment, msg)

                            this.favoritesViewModel.getFavorites()
                        }
                        is AddFavoritesError -> {

                            val msg = String
                                .format(getString(AppR.string.error_while_trying_to_add_to_favorites),item.updatedName)
                            showMessage(this@FolderFragment, msg)
                        }
                    }

                })
        }
    }

    private fun showDeleteFolderDialog(folderViewModel: FolderModel) {
        dialogManager.showDeleteFolderDialog(this, folderViewModel)
    }

    /**
     * The delete action chosen in the dialog goes to the presenter unchanged, and the outcome
     * comes back through one of the three callbacks below.
     */
    override fun onDeleteFolderConfirmed(folderId: String, deleteAction: DeleteAction) {
        folderActionPresenter.deleteFolder(folderId, deleteAction)
    }

    /**
     * Ids are compared ignoring case. Deleting the open folder closes the screen, and deleting any
     * other folder reloads the nested folders.
     */
    override fun onFolderDeleted(folderId: String) {
        showMessage(this, AppR.string.folder_successfully_deleted)
        if (this.folderId.equals(folderId, ignoreCase = true)) {
            homeCallback?.closeCurrentScreen()
        } else {
            this.nestedFoldersPresenter.getNestedFolders(this.folderId)
        }
    }

    /**
     * Same handling as onFolderDeleted, with a different success message.
     */
    override fun onAllFolderContentErased(folderId: String) {
        showMessage(this, AppR.string.folder_and_all_content_successfully_erased)
        if (this.folderId.equals(folderId, ignoreCase = true)) {
            homeCallback?.closeCurrentScreen()
        } else {
            this.nestedFoldersPresenter.getNestedFolders(this.folderId)
        }
    }

    /**
     * When the affected folder is the open one, the screen stays and its nested folders reload.
     * For any other folder only the message is shown.
     */
    override fun onFolderOwnedContentErased(folderId: String) {
        showMessage(this, AppR.string.folder_only_owned_content_successfully_erased)
        if (this.folderId.equals(folderId, ignoreCase = true)) {
            this.nestedFoldersPresenter.getNestedFolders(this.folderId)
        }
    }

    /**
     * Calls requireContext on every read, so reading it while the fragment is not attached throws
     * IllegalStateException.
     */
    override val appContext: Context get() {
        return requireContext()
    }

}
