/*
 * Shows the user's favorite folders and collections and filters them by name as the user types,
 * without a new request per keystroke. onAttach keeps the hosting activity as the navigation
 * callback, onViewCreated sets up the toolbar, search field, list and adapter, and
 * onActivityCreated injects the presenters, creates the view models and loads the favorites once
 * into an in-memory list. Each text change filters that list into the adapter. Menu actions go
 * through bottom sheets and dialogs to the presenters or the favorites view model, and their
 * result callbacks then update the adapter and, on removal, the cached list.
 */
package de.codecentric.centerdevice.base.android.presentation.view.searchFavorites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import de.landbw.izlbw.izmyshare.android.R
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
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFoldersCollectionsCallback
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.FavoritesViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.RemoveFavoritesSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFoldersCollectionsAdapter
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites.SearchFavoriteStateError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites.SearchFavoriteStateSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites.SearchFavoritesViewModel

/**
 * Acts as the view for both action presenters and as the callback for the list, the folder and
 * collection bottom sheets and the delete dialogs, so every result from those parts comes back
 * through this one class.
 */
class SearchFavoritesFragment : BaseFragment(), TextChangedListener, CollectionActionView, FolderActionView,
    RecyclerViewActionsCallback<BaseRecyclerViewModel>, BottomSheetFolderMenuCallback, CollectionMenuCallback,
    DialogCollectionDeletionCallback, DeleteFolderDialog.Callback {

    /**
     * Only valid while the fragment is attached; the non-null assertion throws when context is
     * null.
     */
    override val appContext: Context get() {
        return context!!
    }

    /**
     * Full set of favorites from the last successful load; every search filters this list. It
     * stays empty until loading succeeds, so typing before then shows no results.
     */
    private var favorites: List<CollectionOrFolderModel> = emptyList()
    /**
     * Set in onAttach from the host activity; used for back navigation and for opening clicked
     * folders and collections.
     */
    private var searchCallback: SearchFoldersCollectionsCallback? = null
    private lateinit var searchFavoritesViewModel: SearchFavoritesViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel
    /**
     * Assigned only in onViewCreated, so every later use depends on that having run first.
     */
    private lateinit var searchAdapter : SearchFoldersCollectionsAdapter

    @Inject
    lateinit var folderActionPresenter: FolderActionPresenter

    @Inject
    lateinit var collectionActionPresenter: CollectionActionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_folder_collections, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SearchFoldersCollectionsCallback; attaching to any
        // other host fails at once with an exception.
        if (context !is SearchFoldersCollectionsCallback) {
            throw RuntimeException(context.toString() + " must implement HomeCallback")
        } else {
            searchCallback = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchToolbar = requireView().findViewById<ToolbarCustom>(R.id.search_toolbar)
        // The back arrow leaves search through the host callback rather than by popping the
        // fragment itself.
        searchToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                searchCallback?.onBackInSearchClicked()
            }
        })
        searchToolbar.setNavigationIcon(R.drawable.ic_back_black)

        val searchEditTextView = requireView().findViewById<SearchEditText>(R.id.search_edit_text_view)
        // Passing this registers the fragment as the TextChangedListener, which is how
        // afterTextChanged receives the typed text.
        searchEditTextView.initViews(this, getString(R.string.search_hint), false)
        searchEditTextView.setBackgroundColor(color(searchEditTextView.context, android.R.color.transparent))
        searchEditTextView.setTextColor(color(searchEditTextView.context, android.R.color.black))
        searchEditTextView.setHint(searchEditTextView.context.getString(R.string.searching_favorites))

        // Focus is requested right away so the user can start typing as soon as the screen opens.
        searchEditTextView.requestFocusForText()

        val customListView = requireView().findViewById<CustomListViewWithPlaceholder>(R.id.search_folders_collections_recycler_view)
        customListView?.let { customListView ->
            customListView.setLayoutManager(false)
            // The adapter gets this fragment as its RecyclerViewActionsCallback, so item clicks
            // and menu clicks land in onItemClick and onItemMenuClick.
            searchAdapter = SearchFoldersCollectionsAdapter(this)
            customListView.setAdapter(this.searchAdapter)

            // This placeholder text stays visible until a search with more than two characters
            // hides the loading bar in afterTextChanged.
            customListView.setLoadingBarText(
                customListView.context.getString(R.string.search_placeholder_text)
            )
        }
    }

    /**
     * The factory takes no arguments; everything the fragment needs comes from its host and from
     * the loaded favorites.
     */
    companion object {
        fun newInstance(): SearchFavoritesFragment {
            return SearchFavoritesFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection has to happen before the presenters are attached below, because both are
        // lateinit fields filled only by this call.
        getComponent(HomeComponent::class.java)?.inject(this)
        // Both view models are scoped to this fragment and built by the viewModelFactory inherited
        // from BaseFragment.
        searchFavoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchFavoritesViewModel::class.java)
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)

        folderActionPresenter.attachView(this)
        collectionActionPresenter.attachView(this)

        // Favorites are loaded only once, here; later changes are applied to the cached list by
        // hand rather than by reloading.
        loadFavorites()
    }

    private fun loadFavorites() {
        showLoading()
        // The progress dialog opened above is hidden after any emitted state, whether success or
        // error.
        searchFavoritesViewModel.searchFavorites().observe(this, Observer {
            when (it) {
                is SearchFavoriteStateSuccess -> {
                    // Only the cache is filled; nothing is shown until the user types, because the
                    // adapter is fed only by afterTextChanged.
                    this.favorites = it.collectionsFolders
                }

                is SearchFavoriteStateError -> {
                    handleErrorWhenLoadingFavorites()
                }
            }

            hideLoading()
        })
    }

    /**
     * On a failed load, a visible fragment shows the error and then closes the search through the
     * host. A hidden one does neither.
     */
    private fun handleErrorWhenLoadingFavorites() {
        if (userVisibleHint) {
            val errorMessage = getString(R.string.error_while_trying_to_search_favorites)
            showMessage(this, errorMessage)
            searchCallback?.onBackInSearchClicked()
        }
    }

    /**
     * Detaching the presenters here matches attachView in onActivityCreated, so they keep no view
     * reference after the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        folderActionPresenter.detachView(this)
        collectionActionPresenter.detachView(this)
    }

    override fun onFolderCreated(folderViewModel: FolderModel) {
        //nothing to do
    }

    override fun onCollectionCreated(collectionId: String) {
        //nothing to do
    }

    /**
     * Items that are not CollectionOrFolderModel are ignored; folders and collections go to
     * different host methods.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        if (viewModel is CollectionOrFolderModel) {
            if (viewModel.isFolder) {
                // A FolderModel is rebuilt from the item's id and name, and the name must be
                // non-null here.
                searchCallback?.onFolderClick(FolderModel(viewModel.id, viewModel.name!!))
            } else {
                searchCallback?.onCollectionClick(viewModel)
            }
        }
    }

    /**
     * Filters the cached favorites locally. Example: "ab" clears the list, while "pro" keeps every
     * favorite whose name contains "pro" in any case, such as "My Project".
     */
    override fun afterTextChanged(searchText: String) {
        if (searchText.length > 2) {
            val filteredList = ArrayList<CollectionOrFolderModel>()
            favorites.filterTo(filteredList) {
                it.name!!.contains(searchText, ignoreCase = true)
            }
            // The filtered copy goes to the adapter, so the cached favorites list itself is never
            // narrowed by a search.
            searchAdapter.swapData(filteredList)
            val customListView = requireView().findViewById<CustomListViewWithPlaceholder>(R.id.search_folders_collections_recycler_view)
            customListView.hideLoading()
        } else {
            // Texts of two characters or fewer empty the list instead of showing all favorites.
            searchAdapter.swapData(emptyList())
        }
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {

    }

    /**
     * Opens the bottom-sheet menu that matches the item type, as a child of this fragment, so its
     * choices come back through the menu callbacks below.
     */
    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        if (viewModel is CollectionOrFolderModel) {
            if (viewModel.isFolder) {
                // The item's link, when present, becomes the folder's PublicLinkModel; otherwise
                // publicLink stays null.
                val folderModel = FolderModel(viewModel.id, viewModel.name!!, publicLink = viewModel.link?.let { PublicLinkModel(it) })
                // Every entry here comes from the favorites list, so the folder is flagged as
                // already favorited before the sheet opens.
                folderModel.isAddedToFavorites = true
                BottomSheetFolderMenuFragment.newInstance(folderModel).show(childFragmentManager, "BottomSheetFolderMenuFragment")
            } else {
                val collectionViewModel = viewModel
                // The flag is set on the list item itself, because collectionViewModel is the same
                // object as viewModel and not a copy.
                collectionViewModel.isAddedToFavorites = true
                BottomSheetCollectionMenu.newInstance(collectionViewModel).show(childFragmentManager, "BottomSheetCollectionMenu")
            }
        }
    }

    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {

    }

    /**
     * Called when a rename through the presenter completes. The toast depends on visibility, but
     * the adapter row is always updated; the cached favorites list is not changed here.
     */
    override fun onFolderRenamed(folderId: String, newFolderName: String) {
        if (userVisibleHint) {
            context?.let { showMessage(it, R.string.folder_successfully_renamed) }
        }
        searchAdapter.updateItem(folderId, newFolderName)
    }

    /**
     * Called when a delete through the presenter completes. The row is removed from the adapter
     * even when the toast is skipped.
     */
    override fun onFolderDeleted(folderId: String) {
        if (userVisibleHint) {
            context?.let { showMessage(it, R.string.folder_successfully_deleted) }
        }
        searchAdapter.removeItem(folderId)
    }

    /**
     * Uses the progress dialog from BaseFragment, the same one that loadFavorites opens and
     * closes.
     */
    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.hide()
    }

    /**
     * Error dialogs need a hosting activity and appear only while the fragment is visible.
     */
    override fun showError(errorMessage: String) {
        if (userVisibleHint) {
            activity?.let {
                val context = it
                if (userVisibleHint) {
                    dialogManager.showInformationDialogWith(errorMessage, context)
                }
            }
        }
    }

    /**
     * Share and public-link screens are started through intentController with this fragment as the
     * caller.
     */
    override fun onFolderMenuShare(folderViewModel: FolderModel) {
        intentController.navigateToShareFolderActivity(this, folderViewModel.id)
    }

    /**
     * Rename is a two-step flow: this dialog, then the presenter, then onFolderRenamed.
     */
    override fun onFolderMenuRename(folderViewModel: FolderModel) {
        openRenameFolderDialog(folderViewModel.id, folderViewModel.name)
    }

    override fun onFolderMenuSaveDelete(folderViewModel: FolderModel) {
        //nothing
    }

    /**
     * Deletion is confirmed in a dialog first; the choice comes back in onDeleteFolderConfirmed.
     */
    override fun onFolderMenuDelete(folderViewModel: FolderModel) {
        showDeleteFolderDialog(folderViewModel)
    }

    override fun onAllFolderContentErased(folderId: String) {
        //nothing
    }

    override fun onFolderOwnedContentErased(folderId: String) {
        //nothing
    }

    override fun onFolderMenuAddToCollection(folderViewModel: FolderModel) {
        //nothing
    }

    override fun onAddRemoveFolderFromFavorites(folderViewModel: FolderModel) {
        // From this screen the action only removes a folder from favorites. A null name is sent as
        // an empty string, and each call observes a new LiveData.
        favoritesViewModel.removeFromFavorites(folderId = folderViewModel.id, updatedName = folderViewModel.name.orEmpty())
            .observe(this, Observer {
                when (it) {
                    is RemoveFavoritesSuccess -> {
                        showMessage(this,
                            String.format(getString(R.string.remove_from_favorites), it.updatedName))
                        // The entry is dropped from both the adapter and the cache, so it does not
                        // reappear on the next search. For example, favorites A, B, C minus B
                        // leaves A, C.
                        searchAdapter.removeItem(folderViewModel.id)
                        favorites = favorites.filter { fav -> fav.id != folderViewModel.id }
                    }
                    is RemoveFavoritesError -> {
                        showMessage(this,
                            String.format(getString(R.string.error_while_removing_from_favorites), it.updatedName))
                    }
                }
            })
    }

    override fun onFolderMenuCreateExternalLink(folderViewModel: FolderModel) {
        intentController.navigateToPublicLinkActivity(folderViewModel, this)
    }

    /**
     * The dialog is anchored on the search toolbar and gets the id and name as a pair. Its
     * callback passes the pair to the presenter, which reports back through onFolderRenamed.
     */
    private fun openRenameFolderDialog(folderId: String, folderName: String) {
        if (userVisibleHint) {
            activity?.let { safeActivity ->
                dialogManager.showRenameFolderDialog(safeActivity,
                    requireView().findViewById<ToolbarCustom>(R.id.search_toolbar),
                    folderId to folderName) { folderData ->
                    folderActionPresenter.renameFolder(folderData.first, folderData.second)
                }
            }
        }
    }

    private fun showDeleteFolderDialog(model: FolderModel) {
        if (userVisibleHint) {
            dialogManager.showDeleteFolderDialog(this, model)
        }
    }

    /**
     * The chosen DeleteAction is passed to the presenter unchanged; the outcome arrives in
     * onFolderDeleted.
     */
    override fun onDeleteFolderConfirmed(folderId: String, deleteAction: DeleteAction) {
        folderActionPresenter.deleteFolder(folderId, deleteAction)
    }

    override fun onRenameClicked(collectionId: String, collectionName: String?) {
        openRenameCollectionDialog(collectionId, collectionName)
    }

    override fun onDeleteClicked(collectionId: String) {
        showDeleteCollectionDialog(collectionId)
    }

    override fun onCollectionOwnedContentErased() {
        //nothing
    }

    override fun onCollectionAndAllContentErased() {
        //nothing
    }

    /**
     * Unlike the folder delete dialog, this one opens whether or not the fragment is visible.
     */
    private fun showDeleteCollectionDialog(collectionId: String) {
        // The dialog is this fragment's child and reports back to it.
        dialogManager.displayDeleteCollectionDialog(this, collectionId)
    }

    override fun onDialogDeleteCollectionConfirmed(
        collectionId: String,
        action: DeleteAction
    ) {
        // The presenter reports the outcome through onCollectionDeleted.
        collectionActionPresenter.deleteCollection(collectionId, action)
    }

    /**
     * The collection name must be non-null by this point, since the pair is built with a non-null
     * assertion.
     */
    private fun openRenameCollectionDialog(collectionId: String, collectionName: String?) {
        activity?.let { safeActivity ->
            dialogManager.displayRenameCollectionDialog(safeActivity,
                requireView().findViewById<ToolbarCustom>(R.id.search_toolbar),
                Pair(collectionId, collectionName!!),
                object : RenameCollectionDialogCallback {
                    // Only the id from the returned pair is used; the new name comes from the
                    // separate argument.
                    override fun onRenameClicked(
                        newCollectionName: String,
                        value: Pair<String, String>
                    ) {
                        collectionActionPresenter.renameCollection(value.first, newCollectionName)
                    }
                })
        }
    }

    override fun onShareClicked(collection: CollectionOrFolderModel) {
        intentController.navigateToShareActivity(this, collection.id)
    }

    /**
     * Works like the folder case but for a collection. On success the row and the cached entry are
     * removed before the toast is shown.
     */
    override fun onAddRemoveCollectionFromFavoritesClicked(collection: CollectionOrFolderModel) {
        favoritesViewModel.removeFromFavorites(collectionId = collection.id, updatedName = collection.name.orEmpty())
            .observe(this, Observer {
                when (it) {
                    is RemoveFavoritesSuccess -> {
                        searchAdapter.removeItem(collection.id)
                        favorites = favorites.filter { fav -> fav.id != collection.id }
                        showMessage(this,
                            String.format(getString(R.string.remove_from_favorites), it.updatedName))
                    }

                    is RemoveFavoritesError -> {
                        showMessage(this,
                            getString(R.string.error_while_removing_from_favorites, it.updatedName))
                    }
                }

            })
    }

    /**
     * The pair holds the collection id first and its new name second.
     */
    override fun onCollectionRenamed(value: Pair<String, String>) {
        if (userVisibleHint) {
            context?.let { showMessage(it, R.string.collections_screen_collection_successfully_renamed) }
        }

        searchAdapter.updateItem(value.first, value.second)
    }

    override fun onCollectionDeleted(collectionId: String) {
        if (userVisibleHint) {
            context?.let { showMessage(it, R.string.collections_screen_collection_successfully_deleted) }
        }

        searchAdapter.removeItem(collectionId)
    }

    /**
     * For request codes 105 and 106 with RESULT_OK the result is handled here and not passed to
     * super. Every other result goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 106
                || requestCode == 105)
            && resultCode == Activity.RESULT_OK
        ) {
            data?.let { data ->
                val refObj = data.getParcelableExtra<RefreshScreenModel?>("refresh_obj")
                refObj?.let {
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
