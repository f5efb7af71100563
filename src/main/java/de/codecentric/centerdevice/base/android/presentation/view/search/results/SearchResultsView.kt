/*
 * A search results list for the search screen, built as a FrameLayout that reacts to search
 * requests sent through SearchActivity's subjects. On inflate it gets its presenters and
 * IntentController from a SearchComponent that the context supplies, then puts an adapter on the
 * list. On attach it registers with three presenters and subscribes to the download, search
 * request, filter reset and document menu subjects; all of this is released on detach. Searches go
 * through SearchPresenter, which answers in presentSearchResult, and paging moves the offset
 * forward by 50 per page. Document actions open dialogs or navigate, presenter callbacks update
 * the adapter, and the last request is saved in instance state and run again on restore.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.results

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.injection.components.SearchComponent
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.manager.DialogDocumentDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.DialogManager
import de.codecentric.centerdevice.base.android.presentation.manager.RenameDialogCallback
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Filter
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.SearchModel
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsView
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentView
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchView
import de.codecentric.centerdevice.base.android.presentation.presenter.search.createSortCriteriaFor
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.util.isNetworkAvailable
import de.codecentric.centerdevice.base.android.presentation.util.isSearchable
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewCallback
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerAdapter
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.FolderAndDocumentAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetDocumentMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.SearchFiltersBaseView
import de.codecentric.centerdevice.base.android.presentation.view.search.results.adapter.SearchAdapter
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * The view implements the presenter view interfaces and the list callbacks itself, so it passes
 * itself as the listener to adapters, dialogs and presenters.
 */
class SearchResultsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    DialogDocumentDeletionCallback, RenameDialogCallback, DocumentActionsView, SimpleDocumentView,
    SearchView, CustomListViewCallback, RecyclerViewActionsCallback<BaseRecyclerViewModel> {

    @Inject lateinit var searchPresenter: SearchPresenter
    @Inject lateinit var simpleDocumentPresenter: SimpleDocumentPresenter
    @Inject lateinit var documentActionsPresenter: DocumentActionsPresenter
    @Inject lateinit var intentController: IntentController
    /**
     * Start index of the next results page; it is set back to 0 for each new search or adapter
     * swap and raised by 50 in onLoadMore.
     */
    private var offset: Long = 0L
    private var searchText: String = ""
    private var filter: Filter? = null
    /**
     * Holds the screen tag and resource id of the current search; it is set only in
     * executeSearchWith and must be set before onLoadMore reads it.
     */
    private lateinit var searchInfo: Pair<String, String>
    /**
     * The last search request received; onSaveInstanceState saves something only when this is
     * non-null.
     */
    private var searchData: SearchActivity.SearchViewData? = null
    private var bottomSheetDocumentMenuFragment: BottomSheetDocumentMenuFragment? = null
    private var documentToExport: DocumentModel? = null
    private val dialogManager by lazy { DialogManager() }
    private var resultList: CustomListViewWithPlaceholder? = null
    /**
     * A wrapper that is swapped between SearchAdapter and FolderAndDocumentAdapter depending on
     * connectivity; getListAdapter gives the adapter actually set on the list.
     */
    private lateinit var searchAdapter: RecyclerAdapter
    /**
     * clear() on detach drops the subscriptions but keeps this container usable, so the next
     * attach can add new ones.
     */
    private var disposable = CompositeDisposable()

    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    private fun init() {
        // In the layout editor preview the view stops here, so it never reaches injection or the
        // presenters.
        if (isInEditMode) {
            return
        }
        // Keeps state saving on so the last search survives recreation; the next line then needs
        // the context to return a SearchComponent for "search_component", or the cast throws.
        isSaveEnabled = true
        (context.getSystemService("search_component") as SearchComponent).inject(this)
        // The adapter is created inside apply, so searchAdapter is assigned only when the list
        // view is found in the layout.
        resultList = findViewById<CustomListViewWithPlaceholder>(de.codecentric.centerdevice.base.android.R.id.search_list)?.apply {
            setLayoutManager(false)
            searchAdapter = SearchAdapter(this@SearchResultsView)
            setAdapter(searchAdapter.getListAdapter())
            setLoadingBarText(this.context.getString(R.string.search_placeholder_text))
            setCallback(this@SearchResultsView)
        }

        updateAdapterIfNetworkAvailable {
            searchAdapter = FolderAndDocumentAdapter(this)
        }
    }

    /**
     * Stores the last request next to the superclass state; it returns null when no request has
     * arrived yet.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return searchData?.let { searchData ->
            SavedState(superState).apply {
                screenTag = searchData.screenTag
                resourceId = searchData.resourceId
                this.searchQuery = searchData.searchQuery
                filter = searchData.filter
            }
        }
    }

    /**
     * Rebuilds the request from the saved fields and runs the search again; screenTag and
     * resourceId must have been saved as non-null because of the !! operators.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState: SavedState? = state as SavedState?
        super.onRestoreInstanceState(savedState?.superState)
        savedState?.let {
            searchData = SearchActivity.SearchViewData(
                savedState.screenTag!!,
                savedState.resourceId!!,
                savedState.searchQuery,
                savedState.filter
            )
            executeSearchWith(searchData)
        }
    }

    /**
     * The Parcel constructor must read the fields in exactly the order writeToParcel writes them,
     * because a Parcel has no field names.
     */
    internal class SavedState : BaseSavedState {
        var screenTag: String? = null
        var resourceId: String? = null
        var searchQuery: String = ""
        var filter: Filter? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads the fields back in the order writeToParcel wrote them.
         */
        constructor(source: Parcel) : super(source) {
            screenTag = source.readString()
            resourceId = source.readString()
            // A null string in the parcel becomes "", so searchQuery stays non-null.
            searchQuery = source.readString() ?: ""
            // Filter is read as a Parcelable using its own class loader, matching writeParcelable
            // below.
            filter = source.readParcelable(Filter::class.java.classLoader)
        }

        override fun writeToParcel(dest: Parcel?, flags: Int) {
            super.writeToParcel(dest, flags)
            // Nothing beyond the superclass state is written when dest is null.
            dest?.let {
                it.writeString(screenTag)
                it.writeString(resourceId)
                it.writeString(searchQuery)
                it.writeParcelable(filter, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The presenters are attached before the subscriptions, so any callbacks the subjects trigger
     * find this view registered.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        searchPresenter.attachView(this)
        documentActionsPresenter.attachView(this)
        simpleDocumentPresenter.attachView(this)
        // Only completed downloads count; for each one the document is asked for again from
        // simpleDocumentPresenter by its id.
        disposable.add(DownloadController.downloadSubject
            .subscribe({ item ->
                if (item.done) {
                    simpleDocumentPresenter.getSimpleDocument(item.documentId)
                }
            }, { throwable -> throwable.printStackTrace() }))

        // Each request replaces searchData, which is what gets saved, and starts a fresh search
        // from offset 0.
        disposable.add(SearchActivity.searchRequestSubject
            .subscribe({ item ->
                searchData = item
                executeSearchWith(item)
            }, { throwable -> throwable.printStackTrace() }))

        // A filter reset only refreshes the list views; it starts no search.
        disposable.add(SearchFiltersBaseView.resetSubject
            .subscribe({
                resultList?.onUpdateViews()
            }, { throwable -> throwable.printStackTrace() }))

        disposable.add(SearchActivity.documentMenuActionSubject
            .subscribe({ item ->
                handleDocumentMenuAction(item)
            }, { throwable -> throwable.printStackTrace() }))
    }

    /**
     * searchData must be non-null because of the !!. An empty or non-searchable query resets
     * paging, refreshes the list and searches with "", while a searchable query resets paging and
     * searches with the text. The two conditions are checked separately, not as if/else.
     */
    private fun executeSearchWith(searchData: SearchActivity.SearchViewData?) {
        searchText = searchData?.searchQuery!!
        searchInfo = Pair(searchData.screenTag, searchData.resourceId)
        filter = searchData.filter
        if (searchText.isEmpty() || !searchText.isSearchable()) {
            offset = 0L
            searchAdapter.reset()
            resultList?.onUpdateViews()
            searchPresenter.searchDocumentsBy("", filter, offset, searchInfo)
        }

        if (searchText.isSearchable()) {
            offset = 0L
            searchAdapter.reset()
            searchPresenter.searchDocumentsBy(searchText, filter, offset, searchInfo)
        }
    }

    /**
     * documentToExport is set for every action, including ignored ones. For example, code 3 opens
     * the rename dialog, while codes such as 2, 6 or 7 fall through to else and do nothing.
     */
    private fun handleDocumentMenuAction(item: SearchActivity.DocumentMenuAction) {
        documentToExport = item.documentModel
        when (item.action) {
            1 -> showDeleteDocumentDialogFor(item.documentModel)
            3 -> showRenameDocumentDialogFor(item.documentModel)
            4 -> onAddDocumentToCollectionOrFolderAction(item.documentModel)
            5 -> onShareDocumentAction(item.documentModel)
            8 -> onAddTagsDocumentAction(item.documentModel)
            9 -> onCreateExternalLinkAction(item.documentModel)
            else -> {
                // IGNORE
            }
        }
    }

    private fun onAddDocumentToCollectionOrFolderAction(document: DocumentModel) {
        // This works only when the context is a SearchActivity; otherwise the action is silently
        // skipped.
        searchActivity?.let { searchActivity ->
            intentController.navigateToAddDocumentToActivity(searchActivity, arrayListOf(document.documentId))
        }
    }

    private fun onCreateExternalLinkAction(document: DocumentModel) {
        intentController.navigateToPublicLinkActivity(document, searchActivity)
    }

    private fun onAddTagsDocumentAction(document: DocumentModel) {
        searchActivity?.let { searchActivity ->
            intentController.navigateToTagsActivity(searchActivity, listOf(document.documentId))
        }
    }
    /**
     * The cast runs once, on first use, and gives null when the context is not a SearchActivity.
     */
    private val searchActivity by lazy {
        context as? SearchActivity
    }

    private fun onShareDocumentAction(document: DocumentModel) {
        searchActivity?.let { searchActivity ->
            intentController.navigateToShareDocumentsActivity(searchActivity, listOf(document.documentId))
        }
    }

    /**
     * This reverses onAttachedToWindow. Clearing the disposables stops the static subjects from
     * calling into a detached view, and any open dialog is dismissed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) {
            return
        }
        bottomSheetDocumentMenuFragment = null
        searchPresenter.detachView(this)
        documentActionsPresenter.detachView(this)
        simpleDocumentPresenter.detachView(this)
        disposable.clear()
        dialogManager.dismiss()
    }

    /**
     * The swap happens only when the device is online and the list adapter is not a SearchAdapter.
     * Paging and the old adapter are reset first, then updateFunction replaces searchAdapter, and
     * the new list adapter is set on the list.
     */
    private fun updateAdapterIfNetworkAvailable(updateFunction: () -> Unit) {
        if (context.isNetworkAvailable()) {
            if (searchAdapter.getListAdapter() !is SearchAdapter) {
                offset = 0L
                searchAdapter.reset()
                updateFunction.invoke()
                resultList?.setAdapter(searchAdapter.getListAdapter())
            }
        }
    }

    /**
     * This is the offline counterpart: it swaps only when there is no network and the list adapter
     * is not a FolderAndDocumentAdapter.
     */
    private fun updateAdapterIfNetworkUnavailable(updateFunction: () -> Unit) {
        if (!context.isNetworkAvailable()) {
            if (searchAdapter.getListAdapter() !is FolderAndDocumentAdapter) {
                offset = 0L
                searchAdapter.reset()
                updateFunction.invoke()
                resultList?.setAdapter(searchAdapter.getListAdapter())
            }
        }
    }

    private fun showRenameDocumentDialogFor(documentViewModel: DocumentModel) {
        // Renaming needs a network connection; offline, only an information dialog is shown. The
        // context must be a SearchActivity and resultList must be non-null.
        if (context.isNetworkAvailable()) {
            dialogManager.displayRenameDocumentDialog(
                context as SearchActivity, resultList!!,
                documentViewModel, this
            )
        } else {
            val renameOfflineMessage = context.getString(R.string.document_rename_offline_message)
            dialogManager.showInformationDialogWith(renameOfflineMessage, context as SearchActivity)
        }
    }

    override fun onRenameClicked(newName: String, documentViewModel: DocumentModel) {
        documentActionsPresenter.renameDocument(documentViewModel.documentId, newName)
    }

    private fun showDeleteDocumentDialogFor(document: DocumentModel) {
        dialogManager.displayDeleteDocumentsDialog(
            context as SearchActivity,
            listOf(document),
            this
        )
    }

    /**
     * A single id goes to the single-document call; any other count, including zero, goes to the
     * list call.
     */
    override fun dialogDeleteDocumentsLocally(documentIds: List<String>) {
        if (documentIds.size != 1) {
            documentActionsPresenter.deleteLocalDocumentList(documentIds)
        } else {
            documentActionsPresenter.deleteLocalDocument(documentIds.first())
        }
    }

    /**
     * An empty list returns early. Online, one id uses the single delete and more ids use the list
     * delete; offline, nothing is deleted and a message is shown.
     */
    override fun dialogDeleteDocuments(documentIds: List<String>) {
        if (documentIds.isEmpty()) {
            return
        }
        if (context.isNetworkAvailable()) {
            if (documentIds.size != 1) {
                documentActionsPresenter.deleteDocumentList(documentIds)
            } else {
                documentActionsPresenter.deleteDocument(documentIds.first())
            }
        } else {
            val deleteOfflineMessage = context.getString(R.string.document_delete_offline_mode_message)
            dialogManager.showInformationDialogWith(deleteOfflineMessage, context as SearchActivity)
        }
    }

    override fun onDocumentChanged(document: DocumentModel) {
        searchAdapter.updateDocument(document)
    }

    override fun onDocumentDeleted(documentId: String) {
        searchAdapter.deleteDocument(documentId)
    }

    override fun onDocumentsDeletedList(deletedIds: List<String>) {
        searchAdapter.deleteDocumentList(deletedIds)
    }

    override fun onDocumentsDeletedLocallyList(deletedLocallyIds: List<String>) {
        searchAdapter.setDocumentsNotAvailableOffline(deletedLocallyIds)
    }

    /**
     * Failed ids are mapped to file names through the adapter's current documents, so an id that
     * is no longer in the adapter is left out of the message.
     */
    override fun onDocumentsDeleteFailedList(notDeletedDocuments: List<String>) {
        val notDeletedFiles = searchAdapter.getDocumentsList()
            .filter { notDeletedDocuments.contains(it.documentId) }
            .map { it.fileName }
        val errorDeleteDocumentsMessage = context.getString(R.string.documents_delete_error_message)
        val message = StringUtils.getErrorMessageForNotDeletedDocuments(notDeletedFiles, errorDeleteDocumentsMessage)
        dialogManager.displayFailedDocumentsDeleteDialog(context as SearchActivity, message)
    }

    /**
     * After a rename the document is asked for again, and the same happens for onUpdateDocument
     * below.
     */
    override fun onDocumentRenamed(documentId: String) {
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    override fun onUpdateDocument(documentId: String) {
        simpleDocumentPresenter.getSimpleDocument(documentId)
    }

    /**
     * Asks for the next page only when the list already has items and the list asks for at least
     * 50 rows. For example, the offset goes from 0 to 50 and then to 100. filter must be non-null
     * here because of the !!.
     */
    override fun onLoadMore(requestSize: Int) {
        Timber.d("load more $requestSize")
        // Results are requested in pages of 50
        if (searchAdapter.getItemsList().isNotEmpty() && requestSize >= 50) {
            offset += 50L
            searchPresenter.searchDocumentsBy(searchText, filter!!, offset, searchInfo)
        }
    }

    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        // The cast requires the clicked item to be a DocumentModel, or it throws.
        intentController.navigateToDetailsActivity(context as SearchActivity, (viewModel as DocumentModel).documentId)
    }

    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
        // ignore
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
        // ignore
    }

    /**
     * Items that are not documents are ignored. The fragment reference is kept until
     * onDetachedFromWindow clears it.
     */
    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
        (viewModel as? DocumentModel?)?.let { documentViewModel ->
            bottomSheetDocumentMenuFragment = BottomSheetDocumentMenuFragment.newInstance(
                documentViewModel,
                PresentationSharedPreferences.isWorkflowEnabled
            )
            bottomSheetDocumentMenuFragment?.show((context as SearchActivity).supportFragmentManager, "")
        }
    }

    override fun onSwitchView(switched: Boolean) {
        // ignore
    }

    /**
     * First the adapter is matched to connectivity; each helper checks the network itself.
     * Non-empty results get a comparator built from the current query before they are added, and
     * an empty result only hides the loading bar.
     */
    override fun presentSearchResult(searchViewModel: SearchModel) {
        Timber.d("loaded items ${searchViewModel.results.size}")
        updateAdapterIfNetworkAvailable {
            searchAdapter = SearchAdapter(this)
        }
        updateAdapterIfNetworkUnavailable {
            searchAdapter = FolderAndDocumentAdapter(this)
        }
        if (searchViewModel.results.isNotEmpty()) {
            val comparator = createSortCriteriaFor(searchText)
            searchAdapter.sortItemsBy(comparator)
            searchAdapter.updateDocuments(searchViewModel.results)
        } else {
            resultList?.hideLoading()
        }
    }

    override fun showLoading() {
        resultList?.showLoading()
    }

    override fun hideLoading() {
        resultList?.hideLoading()
    }

    override fun showError(errorMessage: String) {
        Timber.e(errorMessage)
    }

    /**
     * Gives presenters the view's own context.
     */
    override val appContext: Context get() {
        return context
    }
}
