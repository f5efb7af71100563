/*
 * Searches folders and collections by typed text and lets the user open, rename, delete, share or
 * favorite each hit. Typed text reaches afterTextChanged, which filters it by length and calls
 * runSearch. runSearch observes the view model's result and loadData swaps it into searchAdapter.
 * Menu taps open bottom sheets and dialogs whose callbacks route back here and then to the folder
 * or collection presenter; the presenters' success callbacks patch searchAdapter in place, and
 * favorites toggles go through favoritesViewModel. Setup runs in a fixed order: onAttach stores
 * the host callback, onViewCreated builds the views and the adapter, and onActivityCreated injects
 * fields, obtains the view models and attaches the presenters, which onDetach detaches again.
 */
package de.codecentric.centerdevice.base.android.presentation.view.searchCollection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.domain.model.folder.SearchFolderRequestDomain
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.manager.DialogCollectionDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameCollectionDialogCallback
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionView
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.SearchEditText
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetFolderMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionMenu
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.CollectionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog.DeleteFolderDialog
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.AddFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.AddFavoritesSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.FavoritesViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.isInFavorites
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFolderCollectionsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFoldersCollectionsAdapter
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFoldersCollectionsError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFoldersCollectionsSuccess
import de.landbw.izlbw.izmyshare.android.R
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements the adapter, bottom-sheet, dialog and presenter callback interfaces, so this one
 * object is the listener for every screen element it creates, as the many `this` arguments below
 * show.
 */
class SearchFolderCollectionsFragment : BaseFragment(),
    TextChangedListener,
    CollectionActionView,
    FolderActionView, RecyclerViewActionsCallback<BaseRecyclerViewModel>, BottomSheetFolderMenuCallback,
    CollectionMenuCallback, DialogCollectionDeletionCallback, DeleteFolderDialog.Callback {

    //region Injected fields
    @VisibleForTesting
    @Inject
    lateinit var collectionActionPresenter: CollectionActionPresenter

    @VisibleForTesting
    @Inject
    lateinit var folderActionPresenter: FolderActionPresenter
    //endregion

    private var searchCallback: SearchFoldersCollectionsCallback? = null
    /**
     * Assigned in onActivityCreated, so runSearch must not run before that point or the lateinit
     * access throws.
     */
    lateinit var searchFolderCollectionsViewModel: SearchFolderCollectionsViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel
    /**
     * Created in onViewCreated and the single place where search results, renames and deletions
     * are shown.
     */
    private lateinit var searchAdapter: SearchFoldersCollectionsAdapter
    /**
     * Only inflates the layout; all view wiring waits for onViewCreated, where requireView()
     * returns the inflated root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_folder_collections, container, false)
    }

    /**
     * Reads context with !!, so accessing appContext while the fragment is detached throws a
     * NullPointerException.
     */
    override val appContext: Context get() {
        return context!!
    }

    /**
     * The host must implement SearchFoldersCollectionsCallback; it receives back navigation and
     * the opening of folders and collections.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so a host without the interface never reaches the later calls
        // through searchCallback.
        if (context !is SearchFoldersCollectionsCallback) {
            throw RuntimeException(context.toString() + " must implement HomeCallback")
        }

        // After the failed `!is` check above, context is smart-cast to
        // SearchFoldersCollectionsCallback.
        searchCallback = context

    }

    /**
     * Builds the toolbar, the search field and the result list; it runs before onActivityCreated,
     * so no injected field is touched here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarSearch = requireView().findViewById<ToolbarCustom>(BaseR.id.search_toolbar)
        // Back navigation is delegated entirely to the host; the fragment does not pop itself.
        toolbarSearch.setNavigationOnClickListener {
            searchCallback?.onBackInSearchClicked()
        }
        toolbarSearch.setNavigationIcon(R.drawable.ic_back_black)
        requireView().findViewById<SearchEditText>(BaseR.id.search_edit_text_view).apply {
            // Passing this fragment as the first argument is what routes text edits to
            // afterTextChanged.
            initViews(
                this@SearchFolderCollectionsFragment,
                getString(R.string.search_hint),
                false
            )

            setBackgroundColor(
                color(
                    context,
                    android.R.color.transparent
                )
            )

            setTextColor(
                color(
                    context,
                    android.R.color.black
                )
            )

            // Applied after initViews, so this folders-and-collections hint is the last hint set
            // on the field.
            val searchHint = context.getString(R.string.search_folders_and_collections_hint)
            setHint(searchHint)
            requestFocusForText()
        }

        // With the safe call, a missing list view skips this block, which leaves searchAdapter
        // uninitialized for every later use.
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.search_folders_collections_recycler_view)?.apply {
            setLayoutManager(false)
            searchAdapter = SearchFoldersCollectionsAdapter(this@SearchFolderCollectionsFragment)
            setAdapter(searchAdapter)
            // This text shows while loading; loadData hides it once results arrive.
            setLoadingBarText(context.getString(R.string.search_placeholder_text))
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getComponent(HomeComponent::class.java)?.inject(this)

        // ViewModelProviders.of(this, ...) scopes both view models to this fragment, so repeated
        // lookups within its lifetime return the same instances.
        searchFolderCollectionsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SearchFolderCollectionsViewModel::class.java)

        favoritesViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)

        // Paired with detachView in onDetach; from here on the presenters report results to this
        // fragment's view callbacks.
        folderActionPresenter.attachView(this)
        collectionActionPresenter.attachView(this)
    }

    /**
     * Detaches in onDetach, the counterpart of the attach in onActivityCreated, so presenters stop
     * reporting once the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        folderActionPresenter.detachView(this)
        collectionActionPresenter.detachView(this)
    }

    /**
     * Only CollectionOrFolderModel items react; other model types fall through the when. A folder
     * is rebuilt as a FolderModel from its id and name, and a null name throws at the !!; a
     * collection is passed on unchanged.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        when (viewModel) {
            is CollectionOrFolderModel -> {
                if (viewModel.isFolder) {
                    searchCallback?.onFolderClick(FolderModel(id = viewModel.id, name = viewModel.name!!))
                } else {
                    searchCallback?.onCollectionClick(viewModel)
                }
            }
        }
    }

    /**
     * Empty text clears the list; one or two characters do nothing; three or more search. Typing
     * "a", "ab", "abc" triggers one search at "abc", and deleting back to "" clears the results.
     */
    override fun afterTextChanged(searchText: String) {
        if (searchText.isEmpty() || searchText.length > 2) {
            runSearch(searchText)
        }
    }

    /**
     * Empty input only clears the adapter and leaves query untouched, so query keeps the last
     * non-empty search term for onActivityResult.
     */
    private fun runSearch(query: String) {
        if (query.isEmpty()) {
            searchAdapter.swapData(emptyList())
        } else {
            // Saved before the request so onActivityResult can repeat exactly this search.
            this.query = query
            // Each call observes the LiveData returned by searchFolders with this fragment as
            // lifecycle owner, so results are delivered only while the fragment is at least
            // started.
            searchFolderCollectionsViewModel.searchFolders(
                SearchFolderRequestDomain(
                    text = query
                )
            ).observe(this, Observer {
                // Errors are only logged: the list keeps its previous contents and the loading
                // state is not hidden, because only loadData hides it.
                when (it) {
                    is SearchFoldersCollectionsSuccess -> loadData(it)
                    is SearchFoldersCollectionsError -> Timber.d("Error happened: ${it.message}")
                }
            })
        }
    }

    /**
     * Replaces the whole list with the new results and then hides the loading indicator on the
     * same list view found by id.
     */
    private fun loadData(success: SearchFoldersCollectionsSuccess) {
        searchAdapter.swapData(success.collectionsFolders)
        requireView().findViewById<CustomListViewWithPlaceholder>(BaseR.id.search_folders_collections_recycler_view).hideLoading()
    }

    //region BottomSheet

    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
        // Do nothing...
    }

    /**
     * Multi-selection has no meaning on this screen, so the callback is left empty.
     */
    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
        // Do nothing..
    }

    /**
     * Favorite state is read from PresentationSharedPreferences at tap time, so the menu shows the
     * stored state rather than a flag cached in the list item.
     */
    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        when (viewModel) {
            is CollectionOrFolderModel -> {
                if (viewModel.isFolder) {
                    val isAddedToFavorites = PresentationSharedPreferences.favoritesFolders.isInFavorites(
                        viewModel.id
                    )
                    // The folder menu gets a new FolderModel; a non-null link is wrapped as a
                    // PublicLinkModel and a null link leaves publicLink null. The name again uses
                    // !!, so a folder without a name throws here.
                    val bottomSheetFragment = BottomSheetFolderMenuFragment
                        .newInstance(FolderModel(id = viewModel.id,
                            name = viewModel.name!!,
                            publicLink = viewModel.link?.let { PublicLinkModel(linkId = it) })
                            .apply {
                                this.isAddedToFavorites =
                                    isAddedToFavorites
                            })
                    // Shown through childFragmentManager under this tag, so the sheet is a child
                    // of this fragment.
                    bottomSheetFragment.show(childFragmentManager, "BottomSheetFolderMenuFragment")
                } else {
                    val isAddedToFavorites = PresentationSharedPreferences.favoritesCollections.isInFavorites(
                        viewModel.id
                    )
                    // Unlike the folder branch, this writes the flag onto the list item itself
                    // before handing that same object to the menu.
                    viewModel.isAddedToFavorites = isAddedToFavorites

                    val bottomSheetFragment = BottomSheetCollectionMenu.newInstance(
                        viewModel
                    )
                    bottomSheetFragment.show(childFragmentManager, "BottomSheetCollectionMenu")
                }
            }
        }
    }

    /**
     * Loading on the list is handled by setLoadingBarText and loadData, so the presenter-driven
     * loading calls are ignored.
     */
    override fun showLoading() {
        // NO-OP for now, as hideLoading.
    }

    override fun hideLoading() {
        // NO-OP for now.
    }

    override fun onFolderCreated(folderViewModel: FolderModel) {

    }
    //endregion

    //region Folder Options Menu
    override fun onFolderRenamed(folderId: String, newFolderName: String) {
        // The message shows only while the fragment is user-visible and attached, but the adapter
        // update below runs regardless, so the list stays correct even when hidden.
        if (userVisibleHint) {
            context?.let {
                showMessage(
                    it,
                    R.string.folder_successfully_renamed
                )
            }
        }
        // Rewrites the matching item's name in place instead of repeating the search.
        searchAdapter.updateItem(folderId, newFolderName)
    }

    override fun onFolderDeleted(folderId: String) {
        if (userVisibleHint) {
            context?.let {
                showMessage(
                    it,
                    R.string.folder_successfully_deleted
                )
            }
        }
        // Drops the deleted folder from the current results by its id.
        searchAdapter.removeItem(folderId)
    }

    override fun onAllFolderContentErased(folderId: String) {
        // Do nothing...
    }

    override fun onFolderOwnedContentErased(folderId: String) {
        // Do nothing...
    }


    /**
     * Shows the error dialog only when the fragment is user-visible and has an activity; otherwise
     * the message is dropped.
     */
    override fun showError(errorMessage: String) {
        if (this.userVisibleHint) {
            activity?.let {
                if (this.userVisibleHint) {
                    dialogManager.showInformationDialogWith(errorMessage, it)
                }
            }
        }
    }

    override fun onFolderMenuAddToCollection(folderViewModel: FolderModel) {}

    override fun onFolderMenuShare(folderViewModel: FolderModel) {
        // Opens sharing for the folder, identified only by its id.
        intentController.navigateToShareFolderActivity(this, folderViewModel.id)
    }

    /**
     * Only the folder's id and current name go to the dialog.
     */
    override fun onFolderMenuRename(folderViewModel: FolderModel) {
        openRenameFolderDialog(folderViewModel.id, folderViewModel.name)
    }

    override fun onFolderMenuSaveDelete(folderViewModel: FolderModel) {
        // Not used
    }

    /**
     * Opens the confirmation dialog; the actual deletion happens later in onDeleteFolderConfirmed.
     */
    override fun onFolderMenuDelete(folderViewModel: FolderModel) {
        showDeleteFolderDialog(folderViewModel)
    }

    /**
     * isAddedToFavorites was set from preferences when the menu opened, so it decides whether this
     * tap removes or adds. Each outcome message is built with String.format from a resource and
     * the updatedName carried by the result, for example the folder name passed in at 319 or 345.
     */
    override fun onAddRemoveFolderFromFavorites(folderViewModel: FolderModel) {
        if (folderViewModel.isAddedToFavorites) {
            favoritesViewModel.removeFromFavorites(folderId = folderViewModel.id, updatedName = folderViewModel.name)
                .observe(this, Observer {
                    when (it) {
                        is RemoveFavoritesSuccess -> {
                            showMessage(
                                this,
                                String.format(
                                    getString(R.string.remove_from_favorites),
                                    it.updatedName
                                )
                            )
                        }

                        is RemoveFavoritesError -> {
                            showMessage(
                                this,
                                String.format(
                                    getString(R.string.error_while_removing_from_favorites),
                                    it.updatedName
                                )
                            )
                        }
                    }

                })
        } else {
            favoritesViewModel.addToFavorites(folderId = folderViewModel.id, updatedName = folderViewModel.name)
                .observe(this, Observer {
                    when (it) {
                        is AddFavoritesSuccess -> {
                            showMessage(
                                this, String.format(
                                    getString(R.string.add_to_favorites),
                                    it.updatedName
                                )
                            )
                        }

                        is AddFavoritesError -> {
                            showMessage(
                                this, String.format(
                                    getString(R.string.error_while_trying_to_add_to_favorites),
                                    it.updatedName
                                )
                            )
                        }
                    }

                })
        }
    }

    override fun onFolderMenuCreateExternalLink(folderViewModel: FolderModel) {
        // Hands the whole FolderModel, including any publicLink set at 218, to the public link
        // screen.
        intentController.navigateToPublicLinkActivity(folderViewModel, this)
    }


    /**
     * Does nothing when the fragment is not user-visible. The lambda passes the pair's first and
     * second values to renameFolder, and a successful rename returns through onFolderRenamed.
     */
    private fun openRenameFolderDialog(folderId: String, folderName: String) {
        if (!this.userVisibleHint) return
        activity?.let {
            dialogManager.showRenameFolderDialog(
                it, requireView().findViewById<ToolbarCustom>(
                    BaseR.id.search_toolbar
                ), Pair(folderId, folderName),
                { folderData ->
                    folderActionPresenter.renameFolder(folderData.first, folderData.second)
                }
            )
        }
    }

    /**
     * Is skipped when the fragment is not user-visible; this fragment is passed in, and it
     * receives the confirmation through DeleteFolderDialog.Callback.
     */
    private fun showDeleteFolderDialog(model: FolderModel) {
        if (!this.userVisibleHint) return
        dialogManager.showDeleteFolderDialog(this, model)
    }

    /**
     * Forwards the DeleteAction chosen in the dialog unchanged; the presenter's result comes back
     * through onFolderDeleted or showError.
     */
    override fun onDeleteFolderConfirmed(folderId: String, deleteAction: DeleteAction) {
        folderActionPresenter.deleteFolder(folderId, deleteAction)
    }

    //endregion

    private var query = ""
    //region Collection Options Menu

    override fun onRenameClicked(collectionId: String, collectionName: String?) {
        // Unlike folder renaming, this path has no user-visibility check before opening the
        // dialog.
        openRenameCollectionDialog(collectionId, collectionName)
    }

    override fun onDeleteClicked(collectionId: String) {
        // The deletion itself waits for onDialogDeleteCollectionConfirmed.
        showDeleteCollectionDialog(collectionId)
    }

    private fun showDeleteCollectionDialog(collectionId: String) {
        // The dialog is this fragment's child and reports back to it.
        dialogManager.displayDeleteCollectionDialog(this, collectionId)
    }

    /**
     * Passes the chosen DeleteAction to the presenter; success returns through
     * onCollectionDeleted.
     */
    override fun onDialogDeleteCollectionConfirmed(collectionId: String, action: DeleteAction) {
        collectionActionPresenter.deleteCollection(collectionId, action)
    }

    override fun onCollectionCreated(collectionId: String) {
        // Do nothing...
    }

    override fun onCollectionAndAllContentErased() {
        // Do nothing...
    }

    override fun onCollectionOwnedContentErased() {
        // Do nothing...
    }

    /**
     * collectionName must be non-null here despite its nullable type, because the !! at the Pair
     * throws a NullPointerException for a null name.
     */
    private fun openRenameCollectionDialog(collectionId: String, collectionName: String?) {
        activity?.let {
            dialogManager.displayRenameCollectionDialog(
                it, requireView().findViewById<ToolbarCustom>(
                    BaseR.id.search_toolbar
                ), Pair(collectionId, collectionName!!),
                object : RenameCollectionDialogCallback {
                    // Uses only value.first as the collection id; value.second, the original name,
                    // is ignored in favor of newCollectionName.
                    override fun onRenameClicked(newCollectionName: String, value: Pair<String, String>) {
                        collectionActionPresenter.renameCollection(value.first, newCollectionName)
                    }
                }
            )
        }
    }

    override fun onShareClicked(collection: CollectionOrFolderModel) {
        // Opens the share screen for the collection by id.
        intentController.navigateToShareActivity(this, collection.id)
    }

    /**
     * Same toggle as for folders, but keyed by collectionId; a null collection name becomes "" so
     * the messages still format, just without a name.
     */
    override fun onAddRemoveCollectionFromFavoritesClicked(collection: CollectionOrFolderModel) {

        if (collection.isAddedToFavorites) {
            favoritesViewModel.removeFromFavorites(collectionId = collection.id, updatedName = collection.name?: "")
                .observe(this, Observer {
                    when (it) {
                        is RemoveFavoritesSuccess -> {
                            showMessage(
                                this,
                                String.format(
                                    getString(R.string.remove_from_favorites),
                                    it.updatedName
                                )
                            )
                        }

                        is RemoveFavoritesError -> {
                            showMessage(
                                this,
                                String.format(
                                    getString(R.string.error_while_removing_from_favorites),
                                    it.updatedName
                                )
                            )
                        }
                    }

                })
        } else {
            favoritesViewModel.addToFavorites(collectionId = collection.id, updatedName = collection.name?: "")
                .observe(this, Observer {
                    when (it) {
                        is AddFavoritesSuccess -> {
                            showMessage(
                                this, String.format(
                                    getString(R.string.add_to_favorites),
                                    it.updatedName
                                )
                            )
                        }

                        is AddFavoritesError -> {
                            showMessage(
                                this, String.format(
                                    getString(R.string.error_while_trying_to_add_to_favorites),
                                    it.updatedName
                                )
                            )
                        }
                    }

                })
        }

    }

    /**
     * value.first is the collection id and value.second its new name; the adapter is updated
     * whether or not the message is shown.
     */
    override fun onCollectionRenamed(value: Pair<String, String>) {
        if (userVisibleHint) {
            context?.let { showMessage(it, R.string.collections_screen_collection_successfully_renamed) }
        }
        searchAdapter.updateItem(value.first, value.second)
    }

    /**
     * Removes the collection from the results even when the fragment is hidden, so the list
     * matches the server state.
     */
    override fun onCollectionDeleted(collectionId: String) {
        if (userVisibleHint) {
            context?.let { showMessage(it, R.string.collections_screen_collection_successfully_deleted) }
        }
        searchAdapter.removeItem(collectionId)
    }

    //endregion

    companion object {
        /**
         * Takes no arguments; all state comes later from injection and user input.
         */
        fun newInstance(
        ): SearchFolderCollectionsFragment {
            return SearchFolderCollectionsFragment()
        }
    }

    /**
     * Reruns the search only for request code 105 or 106 with RESULT_OK and a non-null
     * "refresh_obj" extra, whose contents are never read. If no search has run yet, query is ""
     * and runSearch just clears the list. A matching request without the extra does nothing, and
     * super is not called for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Re-run the last search when a folder or collection screen reports a change
        if ((requestCode == 106 || requestCode == 105) && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val refreshObj: RefreshScreenModel? = data.getParcelableExtra("refresh_obj")
                if (refreshObj != null) {
                    runSearch(query)
                }
            }
        } else {
            // Other request codes, and 105 or 106 without RESULT_OK, go to the base class
            // unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
