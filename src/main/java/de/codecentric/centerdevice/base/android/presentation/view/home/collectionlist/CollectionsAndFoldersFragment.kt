/*
 * Shows one list of root collections followed by root folders, and handles the rename, delete,
 * share and favorites actions for its items. Loading runs in a chain: reloadList clears the
 * adapter and asks collectionsRootPresenter for collections, onRootCollectionsLoaded then asks
 * foldersRootPresenter for folders, and onRootFoldersLoaded restores the scroll position. Item
 * menus open bottom sheets and dialogs that report back to this fragment through the callback
 * interfaces it implements, which then call an action presenter or the FavoritesViewModel.
 * Presenter results either patch the adapter or trigger a full reload. Presenters are injected and
 * attached in onActivityCreated before the first load and detached again in onDetach.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.manager.DialogCollectionDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.NewCollectionDialogCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameCollectionDialogCallback
import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionsRootPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionsRootView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersRootPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersRootView
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.then
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.CollectionsAndFoldersListAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.favorites.FavoritesCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetSortCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.CollectionFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionMenu
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionSortFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.CollectionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog.DeleteFolderDialog
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.AddFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.AddFavoritesSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.FavoritesViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.SetFavoritesState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.isInFavorites
import de.landbw.izlbw.izmyshare.android.R
import javax.inject.Inject

/**
 * Implements every view and callback interface used on this screen, so presenters, the list
 * adapter, bottom sheets and dialogs all call back into this one object. The list data lives only
 * in itemsAdapter.
 */
class CollectionsAndFoldersFragment : HomeBaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    CollectionView,
    CollectionsRootView,
    CollectionActionView,
    FolderActionView,
    FoldersRootView,
    RecyclerViewActionsCallback<BaseRecyclerViewModel>,
    BottomSheetFolderMenuCallback,
    BottomSheetSortCallback,
    CollectionMenuCallback,
    DialogCollectionDeletionCallback,
    DeleteFolderDialog.Callback {

    /**
     * Loads the root folders. It is asked only from onRootCollectionsLoaded, so folders always
     * follow collections in a load.
     */
    @Inject
    lateinit var foldersRootPresenter: FoldersRootPresenter

    /**
     * Loads the root collections. reloadList, onSortBottomSheetSelected and onFolderRenamed call
     * it.
     */
    @Inject
    lateinit var collectionsRootPresenter: CollectionsRootPresenter

    /**
     * Creates, renames and deletes collections. Its results come back through onCollectionCreated,
     * onCollectionRenamed and onCollectionDeleted.
     */
    @Inject
    lateinit var collectionActionPresenter: CollectionActionPresenter

    /**
     * Fetches a single collection after it is created, so that presentCollection can open it.
     */
    @Inject
    lateinit var collectionPresenter: CollectionPresenter

    /**
     * Renames and deletes folders. Its results arrive in onFolderRenamed, onFolderDeleted and the
     * erase callbacks.
     */
    @Inject
    lateinit var folderActionPresenter: FolderActionPresenter

    /**
     * Created in onActivityCreated with this fragment as the scope. Only the two favorites toggle
     * methods use it.
     */
    private lateinit var favoritesViewModel: FavoritesViewModel

    /**
     * Null before initAdapter and again after onDetach. Every use goes through ?. or an explicit
     * null check, so presenter results that arrive in those windows are dropped.
     */
    private var itemsAdapter: CollectionsAndFoldersListAdapter? = null

    /**
     * Throws when the fragment is not attached, because it unwraps context with !!.
     */
    override val appContext: Context get() = context!!

    /**
     * Runs before injection. It sets up state restoration and subscribes to two shared subjects,
     * adding both subscriptions to disposables. An error in either stream is only printed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tags the restoration state with "CollectionsList", the same string passed as the last
        // argument to openSearchView, and marks that a rotation has started.
        restorationHelper?.let {
            it.setTag("CollectionsList")
            it.setOnStartRotation()
        }
        // Each emission from the home screen's create-collection subject opens the create dialog.
        disposables.add(
            HomeActivity.createCollectionSubject.subscribe(
                { openCreateCollectionDialog() },
                Throwable::printStackTrace
            )
        )

        // A state change reported from the collection screen reloads the whole list.
        disposables.add(
            CollectionFragment.collectionStateChangedSubject.subscribe(
                { reloadList() },
                Throwable::printStackTrace
            )
        )
    }

    /**
     * Clears the adapter before requesting, so items from the previous load do not stay in the
     * list. Folders are not requested here; they follow once onRootCollectionsLoaded fires.
     */
    private fun reloadList() {
        itemsAdapter?.reset()
        collectionsRootPresenter.getRootCollections()
    }

    /**
     * Request code 105 with RESULT_OK reloads only when the returned RefreshScreenModel has action
     * 15, 16 or 18. For example, action 17 does nothing. Request code 106 with RESULT_OK reloads
     * whenever a model is present. Every other combination, including non-OK results for 105 or
     * 106, goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // A missing "refresh_obj" extra or a missing intent skips the reload.
            data?.getParcelableExtra<RefreshScreenModel?>("refresh_obj")?.let {
                when (it.action) {
                    15,
                    16,
                    18 -> {
                        reloadList()
                    }
                    else -> {}
                }
            }
        } else if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            // The model's content is not read; its presence alone triggers the reload.
            data?.getParcelableExtra<RefreshScreenModel?>("refresh_obj")?.let {
                reloadList()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The menu is cleared before inflating, so items left by another fragment's menu do not
     * remain. Search is shown, while select and switch view are hidden. The sort item keeps
     * whatever visibility menu_home gives it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.menu_home, menu)
        menu.findItem(BaseR.id.action_search)?.isVisible = true
        menu.findItem(BaseR.id.action_select)?.isVisible = false
        menu.findItem(BaseR.id.action_switch_view)?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_collections, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading text starts blank and is replaced with the real text in initAdapter.
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
            .apply {
                contentDescription = "collectionsRecyclerView"
                setLoadingBarText("")
                setLayoutManager(false)
            }

        requireView().findViewById<SwipeRefreshLayout>(BaseR.id.collections_swipe_refresh).run {
            // Pull-to-refresh calls onRefresh on this fragment.
            setOnRefreshListener(this@CollectionsAndFoldersFragment)
            // The refresh spinner cycles through these four colors, with primaryColor both first
            // and last.
            setColorSchemeResources(
                primaryColor,
                secondary,
                accent,
                primaryColor
            )
        }
    }

    /**
     * Returns true for search, select and sort, even though select does nothing. Any other item
     * goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            BaseR.id.action_search -> {
                // The search view opens only when restorationHelper exists.
                restorationHelper?.let { restorationHelper ->
                    homeCallback?.openSearchView(
                        "CollectionsListScreen",
                        getString(R.string.home_title_collections),
                        "CollectionsList"
                    )
                }
            }
            BaseR.id.action_select -> {
                // Selection is not handled on this screen.
            }
            BaseR.id.action_sort_by -> {
                // The sort sheet is added to the child fragment manager under the tag
                // "BottomSheetSortFragment".
                BottomSheetCollectionSortFragment().show(
                    childFragmentManager, "BottomSheetSortFragment"
                )
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * The order matters. Injection must come first because the presenters are lateinit. Views are
     * attached before the first load so results reach this fragment. Saved state is restored
     * before loading so onRootFoldersLoaded can see the restored position. The adapter exists
     * before reloadList so presentRootCollections has somewhere to put items.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If no HomeComponent is returned, injection is skipped and the first presenter access
        // throws UninitializedPropertyAccessException.
        getComponent(HomeComponent::class.java)?.inject(this)

        collectionsRootPresenter.attachView(this)
        foldersRootPresenter.attachView(this)
        collectionActionPresenter.attachView(this)
        collectionPresenter.attachView(this)
        restorationHelper?.restoreSavedState(savedInstanceState)
        folderActionPresenter.attachView(this)
        // The provider returns the same FavoritesViewModel for this fragment across calls, so it
        // is not recreated when the activity is recreated.
        favoritesViewModel = ViewModelProviders.of(
            this, viewModelFactory
        )[FavoritesViewModel::class.java]
        initAdapter()
        reloadList()
    }

    /**
     * Saves the list position and the adapter's collection count only when both the adapter and
     * the list view exist. For example, once onDetach has cleared itemsAdapter, nothing is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (itemsAdapter != null && view?.findViewById<CustomListViewWithPlaceholder>(
                BaseR.id.collections_recycler_view
            ) != null
        ) {
            restorationHelper?.saveState(
                outState,
                requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
                    .listPosition,
                itemsAdapter!!.getCollectionsSize()
            )
        }
    }

    /**
     * Detaches all five presenters that onActivityCreated attached, so none of them holds this
     * fragment once it is detached. Releasing the adapter makes later results no-ops.
     */
    override fun onDetach() {
        collectionsRootPresenter.detachView(this)
        foldersRootPresenter.detachView(this)
        collectionActionPresenter.detachView(this)
        collectionPresenter.detachView(this)
        folderActionPresenter.detachView(this)
        itemsAdapter = null

        super.onDetach()
    }

    /**
     * Passes this fragment as the adapter's argument; the fragment implements
     * RecyclerViewActionsCallback, and onItemClick and onItemMenuClick handle item taps. The field
     * is assigned only after the adapter is attached to the list.
     */
    private fun initAdapter() {
        val adapter = CollectionsAndFoldersListAdapter(this)
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
            .setAdapter(adapter)
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
            .setLoadingBarText(getString(R.string.loading_collections_content))
        itemsAdapter = adapter
    }

    /**
     * Collections and folders both go through updateItems, in that order within a load.
     */
    override fun presentRootCollections(collections: List<CollectionOrFolderModel>) {
        itemsAdapter?.updateItems(collections)
    }

    /**
     * This is the link in the load chain that requests folders only after the collections have
     * arrived.
     */
    override fun onRootCollectionsLoaded() {
        foldersRootPresenter.getRootFolders()
    }

    /**
     * Shows a short toast first and then hands the blocked state to homeCallback, if one is set.
     */
    override fun tenantBlockedError() {
        Toast.makeText(
            requireContext(),
            getString(R.string.tenant_blocked_error_message),
            Toast.LENGTH_SHORT
        ).show()
        homeCallback?.onTenantBlocked()
    }

    /**
     * Same pattern as tenantBlockedError, but with the expired message and callback.
     */
    override fun tenantExpiredError() {
        Toast.makeText(
            requireContext(),
            getString(R.string.tenant_expired_error_message),
            Toast.LENGTH_SHORT
        )
            .show()
        homeCallback?.onTenantExpired()
    }

    override fun presentRootFolders(folders: List<CollectionOrFolderModel>) {
        itemsAdapter?.updateItems(folders)
    }

    /**
     * Restores scrolling once the chain has finished. A positionInList of -1 means there is
     * nothing to restore. After a rotation with a saved position of 12, the list scrolls to 12 and
     * the method returns. With 12 saved but no rotation, the list is told to scroll to top
     * instead.
     */
    override fun onRootFoldersLoaded() {
        restorationHelper?.let {
            if (it.positionInList != -1) {
                if (it.isRotated) {
                    view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)?.recyclerView?.scrollToPosition(
                        it.positionInList
                    )
                    return
                }
                view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
                    ?.scrollToTop = true
            }
        }
    }

    /**
     * Starts the list's loading bar only when it is not already running, so repeated calls do not
     * restart it.
     */
    override fun showLoading() {
        if (view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
                ?.isLoadingInProgress == false
        ) {
            view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
                ?.showLoading()
        }
    }

    /**
     * Stops both the pull-to-refresh spinner and the list's loading bar. Does nothing when the
     * view is gone.
     */
    override fun hideLoading() {
        view?.let {
            val swipeToRefreshLayout = it.findViewById<SwipeRefreshLayout>(BaseR.id.collections_swipe_refresh)
            swipeToRefreshLayout.isRefreshing = false
            it.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
                .apply { if (this.isLoadingInProgress) this.hideLoading() }
        }
    }

    /**
     * Errors are shown only while the fragment is visible to the user. The loading indicators are
     * stopped before the information dialog, which also needs an activity.
     */
    override fun showError(errorMessage: String) {
        if (userVisibleHint) {
            view?.let {
                it.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
                    .hideLoading()
                val swipeToRefreshLayout = it.findViewById<SwipeRefreshLayout>(BaseR.id.collections_swipe_refresh)
                swipeToRefreshLayout.isRefreshing = false
                if (activity != null && userVisibleHint) {
                    dialogManager.showInformationDialogWith(errorMessage, activity!!)
                }
            }
        }
    }

    /**
     * Resets the rotation and list values so that onRootFoldersLoaded cannot jump back to an old
     * position. It also resets the scroll listener's state before reloading and then asks the list
     * to scroll to top.
     */
    override fun onRefresh() {
        restorationHelper?.resetRotationAndListRelatedValues()
        view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)?.scrollListener?.resetState()
        reloadList()
        view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
            ?.scrollToTop = true
    }

    /**
     * Reorders the items already in the adapter right away, then requests collections with the
     * chosen criteria. Unlike reloadList, the adapter is not reset first.
     */
    override fun onSortBottomSheetSelected(sortCriteria: SortCriteria) {
        itemsAdapter?.arrangeItemsBy(sortCriteria)
        collectionsRootPresenter.getRootCollections(sortCriteria)
        view?.findViewById<CustomListViewWithPlaceholder>(BaseR.id.collections_recycler_view)
            ?.scrollToTop = true
    }

    /**
     * Folders are turned into a FolderModel and require a non-null name, because of the !!.
     * Collections are passed on as they are. Items of any other model type are ignored.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        if (viewModel is CollectionOrFolderModel) {
            if (viewModel.isFolder) {
                homeCallback?.onFolderClick(
                    FolderModel(
                        id = viewModel.id,
                        name = viewModel.name!!,
                        isSharedWithMe = viewModel.isSharedWithMe
                    )
                )
            } else {
                homeCallback?.onCollectionClick(viewModel)
            }
        }
    }

    /**
     * Long clicks have no effect on this screen.
     */
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
    }

    /**
     * The favorites state is read from shared preferences at tap time and stored on the model
     * handed to the bottom sheet. That flag later decides between add and remove in the favorites
     * toggle methods. For a folder this is a new FolderModel; for a collection the list item's own
     * model is changed.
     */
    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        if (viewModel is CollectionOrFolderModel) {
            if (viewModel.isFolder) {
                val isFolderInFavoritesList = PresentationSharedPreferences.getFavoritesFolders()
                    .isInFavorites(viewModel.id)

                val currentFolder = FolderModel(
                    id = viewModel.id,
                    name = viewModel.name!!,
                    publicLink = viewModel.link?.let {
                        PublicLinkModel(it)
                    }
                )

                currentFolder.isAddedToFavorites = isFolderInFavoritesList

                BottomSheetFolderMenuFragment.newInstance(currentFolder)
                    .show(childFragmentManager, "BottomSheetFolderMenuFragment")
            } else {
                val isCollectionInFavoritesList = PresentationSharedPreferences.getFavoritesCollections()
                    .isInFavorites(viewModel.id)

                viewModel.isAddedToFavorites = isCollectionInFavoritesList

                val bottomSheetFragment = BottomSheetCollectionMenu.newInstance(viewModel)
                bottomSheetFragment.show(childFragmentManager, "BottomSheetCollectionMenu")
            }
        }
    }

    /**
     * Called from the collection bottom sheet's rename entry.
     */
    override fun onRenameClicked(collectionId: String, collectionName: String?) {
        openRenameCollectionDialog(collectionId, collectionName)
    }

    /**
     * Does nothing without an activity. collectionName must not be null, because the !! throws
     * otherwise. The dialog sends back the pair it was given together with the new name, and
     * value.first is the collection id.
     */
    private fun openRenameCollectionDialog(collectionId: String, collectionName: String?) {
        if (activity != null) {
            dialogManager.displayRenameCollectionDialog(
                activity = activity!!,
                view = requireView().findViewById(BaseR.id.collections_swipe_refresh),
                model = Pair(
                    collectionId, collectionName!!
                ), callback = object : RenameCollectionDialogCallback {
                    override fun onRenameClicked(
                        newCollectionName: String,
                        value: Pair<String, String>
                    ) {
                        collectionActionPresenter.renameCollection(
                            value.first,
                            newCollectionName
                        )
                    }
                })
        }
    }

    /**
     * The dialog is this fragment's child and reports back to it.
     */
    override fun onDeleteClicked(collectionId: String) {
        dialogManager.displayDeleteCollectionDialog(
            fragment = this,
            collectionId = collectionId
        )
    }

    /**
     * The DeleteAction chosen in the dialog is passed unchanged to the presenter.
     */
    override fun onDialogDeleteCollectionConfirmed(
        collectionId: String,
        action: DeleteAction
    ) {
        collectionActionPresenter.deleteCollection(collectionId, action)
    }

    /**
     * Removes just the one item instead of reloading the list. The toast appears only while
     * visible, but the removal happens either way.
     */
    override fun onCollectionDeleted(collectionId: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.collections_screen_collection_successfully_deleted)
        }
        itemsAdapter?.removeItem(collectionId)
    }

    /**
     * Intentionally empty; the item is removed in onCollectionDeleted.
     */
    override fun deleteCollectionFromUi(collectionId: String) {
    }

    /**
     * A rename triggers a full reload rather than an in-place update of the item.
     */
    override fun onCollectionRenamed(value: Pair<String, String>) {
        if (userVisibleHint) {
            context?.showMessage(R.string.collections_screen_collection_successfully_renamed)
        }
        reloadList()
    }

    /**
     * Everything here, including the reload and the follow-up fetch, runs only while the fragment
     * is visible. The fetch calls back presentCollection, which opens the new collection.
     */
    override fun onCollectionCreated(collectionId: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.collections_screen_collection_successfully_created)
            reloadList()
            collectionPresenter.getCollectionBy(collectionId)
        }
    }

    /**
     * Builds the list model positionally from the fetched collection, with three literal false
     * flags and the link id taken from the collection's link. It then opens the collection as if
     * its list item had been tapped.
     */
    override fun presentCollection(collection: CollectionModel) {
        homeCallback?.onCollectionClick(
            CollectionOrFolderModel(
                collection.id,
                collection.name,
                collection.link?.linkId,
                collection.isPublic,
                collection.isSmart,
                collection.isShared,
                false,
                false,
                collection.owner,
                false
            )
        )
    }

    /**
     * Triggered by the create-collection subject subscribed in onAttach. Does nothing when no
     * activity is attached.
     */
    private fun openCreateCollectionDialog() {
        if (activity != null) {
            dialogManager.showCreateCollectionDialog(
                activity = activity!!,
                callback = object : NewCollectionDialogCallback {
                    override fun onCreatePressed(collectionName: String) {
                        collectionActionPresenter.createCollection(collectionName)
                    }
                })
        }
    }

    /**
     * Only a message is shown; unlike onCollectionAndAllContentErased, no reload follows.
     */
    override fun onCollectionOwnedContentErased() {
        userVisibleHint.then(context?.showMessage(R.string.collection_only_owned_content_successfully_erased))
    }

    /**
     * Erasing all content reloads the whole list.
     */
    override fun onCollectionAndAllContentErased() {
        if (userVisibleHint) {
            context?.showMessage(R.string.collection_and_all_content_successfully_erased)
        }
        reloadList()
    }

    /**
     * Passes this fragment and the collection id to the share screen.
     */
    override fun onShareClicked(collection: CollectionOrFolderModel) {
        intentController.navigateToShareActivity(this, collection.id)
    }

    /**
     * Folders are not created from this screen.
     */
    override fun onFolderCreated(folderViewModel: FolderModel) {
        // Just skip
    }

    /**
     * Requests the collections again without resetting the adapter first, unlike reloadList.
     */
    override fun onFolderRenamed(folderId: String, newFolderName: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.folder_successfully_renamed)
        }
        collectionsRootPresenter.getRootCollections()
    }

    /**
     * Removes the single folder item rather than reloading.
     */
    override fun onFolderDeleted(folderId: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.folder_successfully_deleted)
        }
        itemsAdapter?.removeItem(folderId)
    }

    /**
     * Erasing a folder's content changes the list, so the whole list is reloaded.
     */
    override fun onAllFolderContentErased(folderId: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.folder_and_all_content_successfully_erased)
        }
        reloadList()
    }

    override fun onFolderOwnedContentErased(folderId: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.folder_only_owned_content_successfully_erased)
        }
        reloadList()
    }

    /**
     * Reached from the folder bottom sheet; the dialog opens only while visible.
     */
    override fun onFolderMenuRename(folderViewModel: FolderModel) {
        openRenameFolderDialog(folderViewModel.id, folderViewModel.name)
    }

    /**
     * Opens the public link screen for the folder, with this fragment passed along.
     */
    override fun onFolderMenuCreateExternalLink(folderViewModel: FolderModel) {
        intentController.navigateToPublicLinkActivity(folderViewModel, this)
    }

    /**
     * Adding a folder to a collection is not offered here.
     */
    override fun onFolderMenuAddToCollection(folderViewModel: FolderModel) {
    }

    /**
     * The dialog is shown only while visible; confirmation comes back through
     * onDeleteFolderConfirmed.
     */
    override fun onFolderMenuDelete(folderViewModel: FolderModel) {
        showDeleteFolderDialog(folderViewModel)
    }

    /**
     * Intentionally empty on this screen.
     */
    override fun onFolderMenuSaveDelete(folderViewModel: FolderModel) {
    }

    /**
     * Multi-select has no effect on this screen.
     */
    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    /**
     * isAddedToFavorites, set in onItemMenuClick, decides whether to remove or add. The returned
     * LiveData is observed with this fragment as lifecycle owner, so results after destruction are
     * not delivered. Success shows a message built from the state's updatedName and refreshes
     * favorites. favoritesCallback must already be set, because the lateinit read throws
     * otherwise. Errors only show a message.
     */
    override fun onAddRemoveFolderFromFavorites(folderViewModel: FolderModel) {
        if (folderViewModel.isAddedToFavorites) {
            favoritesViewModel.removeFromFavorites(
                folderId = folderViewModel.id,
                updatedName = folderViewModel.name
            ).observe(this, object : Observer<SetFavoritesState> {
                override fun onChanged(stateFolders: SetFavoritesState) {
                    when (stateFolders) {
                        is RemoveFavoritesSuccess -> {
                            showMessage(
                                String.format(
                                    getString(R.string.remove_from_favorites),
                                    stateFolders.updatedName
                                )
                            )
                            favoritesCallback.onFavoritesRefresh()
                        }
                        is RemoveFavoritesError -> {
                            showMessage(
                                String.format(
                                    getString(R.string.error_while_removing_from_favorites),
                                    stateFolders.updatedName
                                )
                            )
                        }
                    }
                }
            })
        } else {
            favoritesViewModel.addToFavorites(
                folderId = folderViewModel.id,
                updatedName = folderViewModel.name
            ).observe(this, object : Observer<SetFavoritesState> {
                override fun onChanged(stateFolders: SetFavoritesState) {
                    when (stateFolders) {
                        is AddFavoritesSuccess -> {
                            showMessage(
                                String.format(
                                    getString(R.string.add_to_favorites),
                                    stateFolders.updatedName
                                )
                            )
                            favoritesCallback.onFavoritesRefresh()
                        }
                        is AddFavoritesError -> {
                            showMessage(
                                String.format(
                                    getString(R.string.error_while_trying_to_add_to_favorites),
                                    stateFolders.updatedName
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Same flow as the folder toggle, but keyed by collection id. A null collection name is passed
     * as an empty string.
     */
    override fun onAddRemoveCollectionFromFavoritesClicked(collection: CollectionOrFolderModel) {
        if (collection.isAddedToFavorites) {
            favoritesViewModel.removeFromFavorites(
                collectionId = collection.id,
                updatedName = collection.name ?: ""
            ).observe(this, object : Observer<SetFavoritesState> {
                override fun onChanged(stateCollections: SetFavoritesState) {
                    when (stateCollections) {
                        is RemoveFavoritesSuccess -> {
                            showMessage(
                                String.format(
                                    getString(R.string.remove_from_favorites),
                                    stateCollections.updatedName
                                )
                            )
                            favoritesCallback.onFavoritesRefresh()
                        }
                        is RemoveFavoritesError -> {
                            showMessage(
                                String.format(
                                    getString(R.string.error_while_removing_from_favorites),
                                    stateCollections.updatedName
                                )
                            )
                        }
                    }
                }
            })
        } else {
            favoritesViewModel.addToFavorites(
                collectionId = collection.id,
                updatedName = collection.name ?: ""
            ).observe(this, object : Observer<SetFavoritesState> {
                override fun onChanged(stateCollections: SetFavoritesState) {
                    when (stateCollections) {
                        is AddFavoritesSuccess -> {
                            showMessage(
                                String.format(
                                    getString(R.string.add_to_favorites),
                                    stateCollections.updatedName
                                )
                            )
                            favoritesCallback.onFavoritesRefresh()
                        }
                        is AddFavoritesError -> {
                            showMessage(
                                String.format(
                                    getString(R.string.error_while_trying_to_add_to_favorites),
                                    stateCollections.updatedName
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Opens the folder share screen with this fragment and the folder id.
     */
    override fun onFolderMenuShare(folderViewModel: FolderModel) {
        intentController.navigateToShareFolderActivity(this, folderViewModel.id)
    }

    /**
     * The delete dialog opens only while the fragment is visible. It is this fragment's child and
     * reports back to it.
     */
    private fun showDeleteFolderDialog(model: FolderModel) {
        if (userVisibleHint) {
            dialogManager.showDeleteFolderDialog(
                fragment = this,
                folderViewModel = model)
        }
    }

    /**
     * The DeleteAction from the dialog is passed unchanged to the presenter.
     */
    override fun onDeleteFolderConfirmed(folderId: String, deleteAction: DeleteAction) {
        folderActionPresenter.deleteFolder(folderId, deleteAction)
    }

    /**
     * Opens only while the fragment is visible and attached. The dialog's callback pair is
     * forwarded as its first and second elements to renameFolder.
     */
    private fun openRenameFolderDialog(folderId: String, folderName: String) {
        if (userVisibleHint) {
            if (activity != null) {
                dialogManager.showRenameFolderDialog(activity = requireActivity(),
                    view = requireView().findViewById(BaseR.id.collections_swipe_refresh),
                    folder = Pair(folderId, folderName),
                    callback = { folderData: Pair<String, String> ->
                        folderActionPresenter.renameFolder(folderData.first, folderData.second)
                    })
            }
        }
    }

    /**
     * Must be called before any favorites change succeeds, because favoritesCallback is lateinit.
     */
    fun setOnWorkflowMainFragmentListener(homeActivity: HomeActivity) {
        this.favoritesCallback = homeActivity
    }

    /**
     * Receives onFavoritesRefresh after each successful favorites add or remove.
     */
    lateinit var favoritesCallback: FavoritesCallback

    companion object
}
