/*
 * Shows the user's favorite collections and folders in a pull-to-refresh list, with sorting,
 * search and per-item bottom-sheet menus. Setup runs through the lifecycle: onAttach subscribes to
 * a shared reload signal, onCreateView inflates the layout, and onViewCreated configures the list
 * and the swipe layout. onActivityCreated then injects the presenters, attaches them, obtains the
 * view model, builds the adapter and starts the first load. Favorites come from FavoritesViewModel
 * as LiveData and go into the nullable adapter. Menu sheets and dialogs report back into this
 * fragment, which forwards each action to a presenter or the view model. The presenters answer
 * through the rename/delete callbacks, which either reload the whole list or remove one row from
 * the adapter.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.favorites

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

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.manager.DialogCollectionDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameCollectionDialogCallback
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionView
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.CollectionsAndFoldersListAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetSortCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionMenu
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionSortFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.CollectionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog.DeleteFolderDialog
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.FavoritesViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.GetFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.GetFavoritesSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesSuccess

/**
 * Acts as the receiver for swipe refresh, both presenters' view interfaces, list clicks, the
 * folder, collection and sort bottom sheets, and both deletion dialogs. The sheets are shown on
 * childFragmentManager and the dialogs are given this fragment, so their results come back here as
 * interface calls.
 */
class FavoritesFragment : HomeBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        CollectionActionView, FolderActionView, RecyclerViewActionsCallback<BaseRecyclerViewModel>,
        BottomSheetFolderMenuCallback, BottomSheetSortCallback, CollectionMenuCallback,
        DialogCollectionDeletionCallback, DeleteFolderDialog.Callback {

    /**
     * Set only in onActivityCreated; loadFavorites and the favorites-removal handlers read it, so
     * any reload that fires before that point would hit an uninitialized lateinit property.
     */
    private lateinit var favoritesViewModel: FavoritesViewModel
    /**
     * Created in initAdapter and set to null in onDetach, so every use goes through a safe call
     * and becomes a no-op once the fragment is detached.
     */
    private var itemsAdapter: CollectionsAndFoldersListAdapter? = null

    /**
     * Injected through HomeComponent in onActivityCreated, attached there with this fragment as
     * its view, and detached in onDetach.
     */
    @Inject
    lateinit var folderActionPresenter: FolderActionPresenter

    @Inject
    lateinit var collectionActionPresenter: CollectionActionPresenter

    /**
     * The sort item opens the sort sheet as a child, so the chosen criteria arrive in
     * onSortBottomSheetSelected. Both handled items return true, and every other item is passed to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort_by -> {
                BottomSheetCollectionSortFragment().show(
                        childFragmentManager,
                        "BottomSheetSortFragment"
                )
            }

            R.id.action_search -> {
                //open Search View
                this.restorationHelper?.let {
                    this.homeCallback?.openSearchView(
                            "FavoritesScreen",
                            getString(R.string.home_title_favorites),
                            "FavoritesFragment"
                    )
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    /**
     * Handles request codes 105 and 106 only when the result is RESULT_OK and carries a
     * RefreshScreenModel under "refresh_obj". For 105, only actions 15, 16 and 18 trigger a
     * reload; for 106, any refresh object triggers one. Example: request 105 with RESULT_OK and
     * action 17 reloads nothing and still returns without calling super. A non-OK result, or any
     * other request code, falls through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            105 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {

                        val refreshObject = it.getParcelableExtra<RefreshScreenModel?>(
                                "refresh_obj"
                        )

                        refreshObject?.let { ref ->
                            //only these refresh actions require reloading the list
                            when (ref.action) {
                                // The when has no else branch, so every other action value leaves
                                // the list as it is.
                                15, 16, 18 -> reloadList()
                            }
                        }

                    }
                    // Returning here skips super for every RESULT_OK result of this request code,
                    // even when data is null.
                    return
                }
            }

            106 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {

                        val refreshObject = it.getParcelableExtra<RefreshScreenModel?>(
                                "refresh_obj"
                        )

                        refreshObject?.let { _ ->
                            reloadList()
                        }

                    }
                    return
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content description is a fixed label set on the list view, not user-facing text.
        with(requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view)) {
            this.setContentDescription("favoritesRecyclerView")
            setLoadingBarText("")
            setLayoutManager(false)
        }

        // Registers this fragment as the refresh listener, so a pull gesture calls onRefresh.
        with(requireView().findViewById<SwipeRefreshLayout>(R.id.favorites_swipe_refresh)) {
            setOnRefreshListener(this@FavoritesFragment)
            setColorSchemeResources(
                    primaryColor,
                    secondary,
                    accent,
                    primaryColor
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Tags the restoration helper with this screen's name before the rotation setup runs.
        this.restorationHelper?.let {
            it.setTag("FavoritesFragment")
            it.setOnStartRotation()
        }


        //reload the list whenever the favorites reload subject emits
        disposables.add(
                HomeActivity.favoritesReloadSubject.subscribe(
                        {
                            // Each emission of the shared subject clears and reloads the list;
                            // errors are only printed, which ends that subscription.
                            reloadList()
                        }, { error ->
                    error.printStackTrace()
                })
        )

    }

    /**
     * Order matters here. Injection must come before attachView, because both presenters are
     * lateinit. The view model must be obtained before loadFavorites, and initAdapter must run
     * first so that a success state finds an adapter to fill. initAdapter also calls requireView,
     * which works because the view already exists at this lifecycle point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getComponent(HomeComponent::class.java)?.inject(this)
        folderActionPresenter.attachView(this)
        collectionActionPresenter.attachView(this)

        // Scoping the model to this fragment keeps the same FavoritesViewModel instance across
        // configuration changes while the fragment is retained by its owner.
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)
        initAdapter()
        loadFavorites()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    /**
     * Saves the list position and the adapter's collection count, but only when both the adapter
     * and the view still exist; view is null after the view has been destroyed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        itemsAdapter?.let {
            view?.findViewById<CustomListViewWithPlaceholder?>(R.id.favorites_recycler_view)?.let { list ->
                this.restorationHelper?.saveState(
                        outState,
                        list.listPosition,
                        it.getCollectionsSize()
                )
            }
        }
    }

    override fun onDetach() {
        folderActionPresenter.detachView(this)
        collectionActionPresenter.detachView(this)
        // Dropping the adapter makes later success states and removals skip the list update.
        itemsAdapter = null
        super.onDetach()
    }

    /**
     * Every call registers a new Observer, with the fragment as lifecycle owner, on the LiveData
     * that getFavorites returns. An error shows a message and a success replaces the adapter
     * items. Any state, including types not matched here, then stops both the list loader and the
     * swipe spinner.
     */
    fun loadFavorites() {
        showLoading()
        this.favoritesViewModel.getFavorites().observe(this, Observer { state ->
            when (state) {
                is GetFavoritesError -> showMessage(this, R.string.error_loading_favorites)
                is GetFavoritesSuccess -> itemsAdapter?.updateItems(state.collectionsOrFolders)
            }
            hideLoading()
            requireView().findViewById<SwipeRefreshLayout>(R.id.favorites_swipe_refresh).isRefreshing = false
        })
    }

    /**
     * The adapter receives this fragment as its actions callback, so row taps reach onItemClick
     * and onItemMenuClick. The loading text set afterwards replaces the one set in onViewCreated.
     */
    private fun initAdapter() {
        this.itemsAdapter = CollectionsAndFoldersListAdapter(this).apply {
            this@FavoritesFragment.requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).setAdapter(this)
        }
        this@FavoritesFragment.requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).setLoadingBarText("Loading favorites...")
    }

    /**
     * Runs only while the fragment is user-visible: it stops both loading indicators, then shows
     * the message in an information dialog if an activity is present.
     */
    override fun showError(errorMessage: String) {
        if (userVisibleHint) {
            requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).hideLoading()
            requireView().findViewById<SwipeRefreshLayout>(R.id.favorites_swipe_refresh).isRefreshing = false
            activity?.let {
                if (userVisibleHint) {
                    dialogManager.showInformationDialogWith(errorMessage, it)
                }
            }
        }
    }

    /**
     * Valid only while the fragment is attached; reading it otherwise throws a
     * NullPointerException because of the non-null assertion.
     */
    override val appContext: Context get() {
        return context!!
    }

    /**
     * A rename reloads the whole list from the view model, whereas the delete callbacks below only
     * remove the matching row locally.
     */
    override fun onFolderRenamed(folderId: String, newFolderName: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.folder_successfully_renamed)
        }
        reloadList()
    }

    override fun onFolderDeleted(folderId: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.folder_successfully_deleted)
        }

        // Removes the row whose id equals the deleted folder's id, without reloading.
        itemsAdapter?.removeItem(folderId)
    }

    override fun onCollectionRenamed(value: Pair<String, String>) {
        if (userVisibleHint) {
            context?.showMessage(R.string.collections_screen_collection_successfully_renamed)
        }
        reloadList()
    }

    override fun onCollectionDeleted(collectionId: String) {
        if (userVisibleHint) {
            context?.showMessage(R.string.collections_screen_collection_successfully_deleted)
        }
        itemsAdapter?.removeItem(collectionId)
    }

    /**
     * Erasing a collection's content only shows a message; the list is not changed.
     */
    override fun onCollectionOwnedContentErased() {
        if (userVisibleHint) {
            context?.showMessage(R.string.collection_only_owned_content_successfully_erased)
        }
    }

    override fun onCollectionAndAllContentErased() {
        if (userVisibleHint) {
            context?.showMessage(R.string.collection_and_all_content_successfully_erased)
        }
    }

    override fun showLoading() {
        // The check keeps the loader from being shown a second time while a load is already in
        // progress.
        if (!requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).isLoadingInProgress) {
            requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).showLoading()
        }
    }

    override fun hideLoading() {
        // The swipe spinner is always stopped, but the list loader is hidden only if it is
        // currently showing.
        requireView().findViewById<SwipeRefreshLayout>(R.id.favorites_swipe_refresh).isRefreshing = false
        if (requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).isLoadingInProgress) {
            requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).hideLoading()
        }
    }

    override fun onRefresh() {
        // Resets the scroll listener's state before reloading, then flags the list to scroll back
        // to the top.
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).scrollListener?.resetState()
        reloadList()
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).scrollToTop = true
    }

    /**
     * Every reload path goes through here: activity results, the shared subject, renames,
     * favorites removal and pull-to-refresh. The adapter is cleared first, then refilled by the
     * new load.
     */
    private fun reloadList() {
        itemsAdapter?.reset()
        loadFavorites()
    }

    /**
     * The menu is cleared first so that only menu_home's items remain. action_sort_by is not
     * touched here, so its visibility is whatever the menu resource sets.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        //Reset options menu and show only the search item
        menu.clear()
        inflater.inflate(R.menu.menu_home, menu)
        menu.findItem(R.id.action_search)?.isVisible = true
        menu.findItem(R.id.action_select)?.isVisible = false
        menu.findItem(R.id.action_switch_view)?.isVisible = false
    }

    /**
     * A folder row is turned into a FolderModel carrying the id, the name and the shared-with-me
     * flag; the name assertion throws if the name is null. A collection row is handed to
     * homeCallback unchanged.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        //recognize if view is folder view or collection view
        if (viewModel is CollectionOrFolderModel) {
            val collection = viewModel

            if (collection.isFolder) {
                this.homeCallback?.onFolderClick(
                        FolderModel(
                                collection.id,
                                collection.name!!,
                                isSharedWithMe = collection.isSharedWithMe
                        )
                )
            } else {
                this.homeCallback?.onCollectionClick(collection)
            }
        }
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        //recognize if view is folder view or collection view
        if (viewModel is CollectionOrFolderModel) {
            val collection = viewModel
            if (collection.isFolder) {
                // The public link is wrapped only when the row has a link id, and the folder sheet
                // receives menuHidden set to true.
                val fModel = FolderModel(collection.id, collection.name!!,
                        publicLink = collection.link?.let { PublicLinkModel(linkId = it) },
                        menuHidden = true)
                BottomSheetFolderMenuFragment.newInstance(
                        fModel
                ).show(childFragmentManager, "BottomSheetFolderMenuFragment")
            } else {
                // apply sets isAddedToFavorites on the model object that was passed in, so the
                // collection sheet receives it already flagged as a favorite.
                BottomSheetCollectionMenu.newInstance(collection.apply { isAddedToFavorites = true })
                        .show(childFragmentManager, "BottomSheetCollectionMenu")
            }
        }
    }

    /**
     * Multi-select and long clicks do nothing on this screen.
     */
    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
    }

    //--------------------------  BOTTOM FRAGMENT COLLECTION CALLBACKS ---------------------------//

    override fun onRenameClicked(collectionId: String, collectionName: String?) {
        // Renaming from the collection sheet always goes through the dialog; it never calls the
        // presenter directly.
        openRenameCollectionDialog(collectionId, collectionName)
    }

    override fun onDeleteClicked(collectionId: String) {
        // The dialog is this fragment's child and reports back to it.
        dialogManager.displayDeleteCollectionDialog(this, collectionId)
    }

    override fun onDialogDeleteCollectionConfirmed(collectionId: String, action: DeleteAction) {
        // The presenter deletes with the DeleteAction chosen in the dialog; success arrives in
        // onCollectionDeleted, which removes the row.
        collectionActionPresenter.deleteCollection(collectionId, action)
    }

    override fun onShareClicked(collection: CollectionOrFolderModel) {
        // This fragment is passed to the intent controller as the source of the navigation.
        intentController.navigateToShareActivity(this, collection.id)
    }

    /**
     * Requires an attached activity; the name assertion throws if the collection has no name. The
     * dialog callback renames by the id in value.first, and success returns through
     * onCollectionRenamed, which reloads the list.
     */
    private fun openRenameCollectionDialog(collectionId: String, collectionName: String?) {
        activity?.let {
            dialogManager.displayRenameCollectionDialog(
                    it,
                    requireView().findViewById<SwipeRefreshLayout>(R.id.favorites_swipe_refresh),
                    Pair(collectionId, collectionName!!),
                    object : RenameCollectionDialogCallback {
                        override fun onRenameClicked(newCollectionName: String, value: Pair<String, String>) {
                            collectionActionPresenter.renameCollection(value.first, newCollectionName)
                        }

                    }
            )
        }
    }

    /**
     * Only RemoveFavoritesSuccess triggers a reload, so the removed collection disappears after
     * the list is fetched again; an error leaves the list as it is.
     */
    override fun onAddRemoveCollectionFromFavoritesClicked(collection: CollectionOrFolderModel) {
        favoritesViewModel.removeFromFavorites(
                collectionId = collection.id,
                updatedName = collection.name ?: ""
        ).observe(this, Observer { state ->
            when (state) {
                is RemoveFavoritesSuccess -> {
                    reloadList()
                    showMessage(this, String.format(getString(R.string.remove_from_favorites, state.updatedName)))
                }

                is RemoveFavoritesError -> {
                    showMessage(this, String.format(getString(R.string.error_while_removing_from_favorites, state.updatedName)))
                }
            }
        })
    }

    //--------------------------  BOTTOM FRAGMENT FOLDER CALLBACKS ---------------------------//

    private fun openRenameFolderDialog(folderId: String, folderName: String) {
        // Runs only while the fragment is user-visible. The lambda passes the pair's first and
        // second values to renameFolder, and success returns through onFolderRenamed.
        if (userVisibleHint) {
            activity?.let {
                dialogManager.showRenameFolderDialog(
                        it,
                        requireView().findViewById(R.id.favorites_swipe_refresh),
                        Pair(folderId, folderName),
                        { pair: Pair<String, String> -> folderActionPresenter.renameFolder(pair.first, pair.second) }
                )
            }
        }
    }

    private fun showDeleteFolderDialog(model: FolderModel) {
        if (userVisibleHint) {
            // The dialog receives this fragment, and its confirmation comes back through
            // onDeleteFolderConfirmed.
            dialogManager.showDeleteFolderDialog(this, model)
        }
    }

    override fun onDeleteFolderConfirmed(folderId: String, deleteAction: DeleteAction) {
        // Success arrives in onFolderDeleted, which removes the folder's row from the adapter.
        folderActionPresenter.deleteFolder(folderId, deleteAction)
    }

    override fun onFolderMenuShare(folderViewModel: FolderModel) {
        intentController.navigateToShareFolderActivity(this, folderViewModel.id)
    }

    override fun onFolderMenuRename(folderViewModel: FolderModel) {
        // The folder name from the sheet's model is used as the dialog's starting value.
        openRenameFolderDialog(folderViewModel.id, folderViewModel.name)
    }

    override fun onFolderMenuSaveDelete(folderViewModel: FolderModel) {
        TODO("Not yet implemented")
    }

    override fun onFolderMenuDelete(folderViewModel: FolderModel) {
        showDeleteFolderDialog(folderViewModel)
    }

    override fun onAddRemoveFolderFromFavorites(folderViewModel: FolderModel) {
        // Works the same way as the collection removal, but here the success message is shown
        // before the reload.
        favoritesViewModel.removeFromFavorites(
                folderViewModel.id,
                updatedName = folderViewModel.name ?: ""
        ).observe(this, Observer { state ->
            when (state) {
                is RemoveFavoritesSuccess -> {
                    showMessage(this, String.format(getString(R.string.remove_from_favorites), state.updatedName))
                    reloadList()
                }

                is RemoveFavoritesError -> {
                    showMessage(this, String.format(getString(R.string.error_while_removing_from_favorites), state.updatedName))
                }
            }
        })
    }

    override fun onFolderMenuAddToCollection(folderViewModel: FolderModel) {
    }

    override fun onFolderMenuCreateExternalLink(folderViewModel: FolderModel) {
        // Passes the whole folder model to the public link screen, with this fragment as the
        // source.
        intentController.navigateToPublicLinkActivity(folderViewModel, this)
    }

    /**
     * The erase and create callbacks leave the favorites list untouched.
     */
    override fun onAllFolderContentErased(folderId: String) {
    }

    override fun onFolderCreated(folderViewModel: FolderModel) {
    }

    override fun onFolderOwnedContentErased(folderId: String) {
    }

    //--------------------------------- SORT FILTER ------------------------------------------//
    override fun onSortBottomSheetSelected(sortCriteria: SortCriteria) {
        // Sorts the rows the adapter already holds by the chosen criteria.
        itemsAdapter?.arrangeItemsBy(sortCriteria)
        favoritesViewModel.getFavorites()
        // Flags the list to jump to the top so the first item of the new order is visible.
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.favorites_recycler_view).scrollToTop = true
    }

    override fun onCollectionCreated(collectionId: String) {}

    companion object {

        /**
         * Creates the fragment with no arguments bundle; everything it shows is loaded after
         * creation.
         */
        fun newInstance() = FavoritesFragment()
    }
}
