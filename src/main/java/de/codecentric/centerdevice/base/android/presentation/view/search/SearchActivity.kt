/*
 * Runs a search screen made of a text field, a suggestion list and a two-page pager whose page 1
 * shows results. Swiping between pages is allowed only while results are shown. Every text change
 * goes to the suggestions view model and is also published as a SearchViewData on a shared
 * companion subject. Filter, reset and empty-result events from the SearchFiltersBaseView subjects
 * trigger new searches or move between pages. Document menu callbacks either publish a
 * DocumentMenuAction or, for send-copy and open-externally, remember the document, get the
 * download permission, start a download and finish the action when DownloadController reports that
 * document as done.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerSearchComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.SearchComponent
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Filter
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.animateToWrapHeight
import de.codecentric.centerdevice.base.android.presentation.util.checkIfAppToOpenExists
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.util.getStringExtraSafe
import de.codecentric.centerdevice.base.android.presentation.util.isLollipopOrBellow
import de.codecentric.centerdevice.base.android.presentation.util.isNetworkAvailable
import de.codecentric.centerdevice.base.android.presentation.util.isVisible
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetDocumentMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.SearchFiltersBaseView
import de.codecentric.centerdevice.base.android.presentation.view.search.searchSuggestion.SearchSearchSuggestionActionListener
import de.codecentric.centerdevice.base.android.presentation.view.search.searchSuggestion.SearchSuggestionAdapter
import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionsViewModel
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_search.*
import timber.log.Timber

/**
 * Provides SearchComponent to its children and receives text, bottom-sheet menu and suggestion
 * callbacks, so all user input on this screen ends up in methods of this class.
 */
class SearchActivity : BaseActivity(),
        HasComponent<SearchComponent>,
        TextChangedListener,
        BottomSheetDocumentMenuCallback,
        SearchSearchSuggestionActionListener {


    /**
     * Both subjects live in the companion, so they outlive any single activity instance. A
     * PublishSubject replays nothing, so a subscriber only receives emissions made after it
     * subscribes.
     */
    companion object {
        /**
         * Gets a SearchViewData on every text change, filter change, suggestion click, offline
         * switch and successful result for request 105.
         */
        val searchRequestSubject = PublishSubject.create<SearchViewData>()
        /**
         * Gets a DocumentMenuAction from the menu callbacks and after a send-copy or
         * open-externally completes.
         */
        val documentMenuActionSubject = PublishSubject.create<DocumentMenuAction>()
    }


    private lateinit var searchSuggestionsViewModel: SearchSuggestionsViewModel
    private lateinit var searchSuggestionAdapter: SearchSuggestionAdapter
    /**
     * Built on first access, which is either the injection in onCreate or a
     * getSystemService("search_component") call, so appComponent must be ready by then.
     */
    private val searchComponent: SearchComponent by lazy {
        DaggerSearchComponent.builder().appComponent(appComponent).build()
    }


    override val component get() = searchComponent
    /**
     * Stored under "arg_shown_results" in onSaveInstanceState and read back in onCreate to restore
     * the swiping lock.
     */
    private var resultsShown = false
    /**
     * The first value is the calling screen tag and the second the id value, both read from intent
     * extras. Each defaults to "" when the extra is missing.
     */
    private var searchInfo: Pair<String, String> = Pair("", "")
    /**
     * Nullable, but onCreate assigns it before any subscription is made, and later code
     * dereferences it with !! on that assumption.
     */
    private var searchViewData: SearchViewData? = null
    private var screenHintName = ""
    private var searchPagerAdapter: SearchViewPagerAdapter? = null

    //document handling
    private var documentToExport: DocumentModel? = null
    /**
     * These two flags pick what onOpenExternallyOrSendCopy does once documentToExport finishes
     * downloading; open-externally is checked first.
     */
    private var openDocumentExternally = false
    private var exportDocumentCopy = false
    /**
     * Set only by onDocumentMenuSaveDelete before a permission request, so
     * onRequestPermissionsResult knows what to download.
     */
    private var documentViewModel: DocumentModel? = null
    /**
     * Filled from the result of request 105 and handed back to the caller when the activity
     * finishes.
     */
    private var refreshObject: RefreshScreenModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(search_toolbar)
        // Injection runs after the layout is set but before any subscription or view model lookup
        // below.
        searchComponent.inject(this)

        // Missing extras fall back to "", so searchInfo and the hint still have values when the
        // caller passes nothing.
        intent?.let {
            searchInfo = Pair(intent.getStringExtraSafe("current_screen_tag", ""),
                    intent.getStringExtraSafe("current_id_value_key", ""))
            screenHintName = intent.getStringExtraSafe("current_screen_name_key", "")
        }


        // The query starts as "" and the filter starts as a default Filter().
        searchViewData = SearchViewData(searchInfo.first, searchInfo.second)

        // hideSuggestionsMenu only posts a delayed collapse, so the container is still visible
        // when onBackPressed runs. If the suggestions were open, that back press therefore only
        // hides them.
        search_toolbar.setNavigationOnClickListener {
            hideSuggestionsMenu()
            onBackPressed()
        }

        search_toolbar.setNavigationIcon(R.drawable.ic_back_black)

        search_edit_text_view.apply {
            initViews(this@SearchActivity, getString(R.string.search_hint), false)
            setBackgroundColor(color(this@SearchActivity, android.R.color.transparent))
            setTextColor(color(this@SearchActivity, android.R.color.black))
            // search_hint is formatted with the name of the calling screen.
            hint = getString(R.string.search_hint, screenHintName)
        }

        searchSuggestionAdapter = SearchSuggestionAdapter(this)
        searchSuggestionList.adapter = searchSuggestionAdapter
        searchSuggestionList.layoutManager = LinearLayoutManager(this)


        // Swiping starts off, so page 1 can only be reached through code such as showResultsScreen
        // or switchToOfflineState.
        search_view_pager.apply {
            isSaveEnabled = true
            searchPagerAdapter = SearchViewPagerAdapter(this@SearchActivity, search_view_pager, searchInfo)
            adapter = searchPagerAdapter
            swipingEnabled = false
        }

        // Each new filter is stored on the shared SearchViewData and starts a full search: publish
        // the request, record the query in history, collapse the suggestions and move to page 1.
        disposable.add(
                SearchFiltersBaseView.filterSubject.subscribe({
                    searchViewData?.filter = it
                    if (searchViewData?.searchQuery != null) {
                        emitSearchRequest(searchViewData!!)
                        addSearchTermToSearchHistory(searchViewData!!)
                        hideSuggestionsMenu()
                        showResultsScreen()
                    }
                }, {
                    it.printStackTrace()
                })
        )

        disposable.add(
                SearchFiltersBaseView.resetSubject.subscribe({
                    search_view_pager.swipingEnabled = false
                    search_edit_text_view.text = ""
                }, {
                    it.printStackTrace()
                })
        )

        // true keeps the user on the screen with swiping locked; false closes the activity.
        disposable.add(
                SearchFiltersBaseView.emptyResultSubject.subscribe( {
                    if(it) {
                        search_view_pager.swipingEnabled = false
                    } else {
                        finish()
                    }
                }, {
                    it.printStackTrace()
                })
        )


        // Only a progress event marked done runs the pending action. On a stream error, any
        // pending export is dropped and the preparation dialog is closed.
        disposable.add(
                DownloadController.downloadSubject
                        .subscribe({ statProgressDomain ->
                            if (statProgressDomain.done!!) {
                                onOpenExternallyOrSendCopy(statProgressDomain.documentId)

                            }
                        }, {
                            it.printStackTrace()
                            if (documentToExport != null) {
                                exportDocumentCopy = false
                                openDocumentExternally = false
                                documentToExport = null
                                dialogManager.dismiss()
                            }
                        })
        )

        // Restores whether results were showing and sets the swiping lock to match.
        savedInstanceState?.getBoolean("arg_shown_results", false)?.let {
            resultsShown = it
            search_view_pager?.swipingEnabled = resultsShown
        }

        // Starting offline jumps straight to page 1 and publishes a request built from searchInfo.
        if (!isNetworkAvailable()) {
            switchToOfflineState()
        }

        searchSuggestionsViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchSuggestionsViewModel::class.java)
        // Null states are ignored; every other state goes through onSearchSuggestionsResult.
        searchSuggestionsViewModel.searchSuggestions.observe(this, Observer {
            if (it == null) return@Observer
            onSearchSuggestionsResult(it)
        })

        searchSuggestionsViewModel.searchSuggestionAction.observe(this, Observer {})
    }

    private fun addSearchTermToSearchHistory(searchViewData: SearchViewData) {
        searchSuggestionsViewModel.onSearchEntryResultsAddedToHistory(searchViewData.searchQuery)
    }

    /**
     * Unlocks swiping before the animated jump to page 1, so the user can swipe back afterwards.
     */
    private fun showResultsScreen() {
        search_view_pager.swipingEnabled = true
        search_view_pager.setCurrentItem(1, true)
        resultsShown = true
    }

    /**
     * Loading and Error both show a message resource; NoResults collapses the menu.
     */
    private fun onSearchSuggestionsResult(it: SearchSuggestionState) {
        when (it) {
            is SearchSuggestionState.Render -> showSuggestionsMenuWith(it.suggestions)
            is SearchSuggestionState.NoResults -> hideSuggestionsMenu()
            is SearchSuggestionState.Loading -> showMessage(this, it.messageRes)
            is SearchSuggestionState.Error -> showMessage(this, it.messageRes)
        }
    }


    /**
     * An empty list leaves the menu unchanged. Otherwise the adapter is filled at once, and 300 ms
     * later the container is expanded only if it is not already visible, so an open menu is not
     * animated again.
     */
    private fun showSuggestionsMenuWith(sugg: List<SearchSuggestionModel>) {
        if (sugg.isEmpty()) return
        searchSuggestionAdapter.loadSuggestions(sugg)
        Handler().postDelayed({
            if (search_suggestion_container?.isVisible() != true) {
                search_suggestion_container?.run {
                    this.setVisible(true)
                    this.animateToWrapHeight(200.getPx)
                }
            }
        }, 300)

    }


    /**
     * The adapter is cleared immediately. After 200 ms the container height is animated down over
     * 300 ms and the container is then made invisible, so the whole collapse takes about 500 ms.
     */
    private fun hideSuggestionsMenu() {
        searchSuggestionAdapter.clear()
        Handler().postDelayed({
            search_suggestion_container?.apply {
                // Animates from the current measured height down to zero, writing each value back
                // into the layout params.
                val anim = ValueAnimator.ofInt(measuredHeight, 0.getPx)
                anim.addUpdateListener { valueAnimator ->
                    val height = valueAnimator.animatedValue as Int
                    val params = layoutParams
                    params.height = height
                    layoutParams = params
                }
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        search_suggestion_container?.let { it.setVisible(false) }
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                anim.duration = 300
                anim.start()
            }
        }, 200)

    }

    /**
     * Uses the same key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("arg_shown_results", resultsShown)
    }


    /**
     * Events for any other document id are ignored and leave the pending state as it is. For
     * example, choosing send-copy on a document that is not yet downloaded sets
     * exportDocumentCopy. When the download reports that id as done, the copy is sent, action 6 is
     * published, both flags are cleared, the dialog is dismissed and documentToExport is reset.
     */
    private fun onOpenExternallyOrSendCopy(id: String) {
        if (id == documentToExport?.documentId) {
            if (openDocumentExternally) {
                documentToExport?.let {
                    intentController.openFileExternally(activity = this, filePath = it.getFilePathString(this, PresentationSharedPreferences.tenantId))
                    documentMenuActionSubject.onNext(DocumentMenuAction(7, it))
                }
            } else if (exportDocumentCopy) {
                documentToExport?.let {
                    intentController.sendLocalFileCopyToOtherApp(this, it.getFilePathString(this, PresentationSharedPreferences.tenantId))
                    documentMenuActionSubject.onNext(DocumentMenuAction(6, it))
                }
            }
            openDocumentExternally = false
            exportDocumentCopy = false
            dialogManager.dismiss()
            documentToExport = null
        }
    }

    /**
     * For request 105, only RESULT_OK together with a "refresh_obj" extra causes the search to be
     * published again and the object to be kept for onBackPressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            105 -> {

                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<RefreshScreenModel>("refresh_obj")?.run {
                        emitSearchRequest(searchViewData!!)
                        this@SearchActivity.refreshObject = this
                    }
                }
            }
        }
    }

    /**
     * Going online unlocks swiping and asks the filter view to restore itself with the current
     * query.
     */
    override fun onConnectionChange(isOnline: Boolean) {
        Timber.e("app online is $isOnline")
        if (!isOnline) {
            switchToOfflineState()
        } else {
            search_view_pager.swipingEnabled = true
            searchPagerAdapter?.getFilterView()?.restoreFromOffline(searchViewData?.searchQuery!!)
        }
    }

    /**
     * Jumps to page 1 without animation and locks swiping. The published request carries only the
     * screen tag, the id and the query, so its filter is a fresh default Filter() rather than the
     * selected one.
     */
    private fun switchToOfflineState() {
        search_view_pager.setCurrentItem(1, false)
        search_view_pager.swipingEnabled = false
        searchRequestSubject.onNext(SearchViewData(searchInfo.first, searchInfo.second, searchViewData?.searchQuery!!))
    }

    /**
     * Lets child views and fragments get the search component by asking for the service name
     * "search_component".
     */
    override fun getSystemService(name: String): Any? {
        return when (name) {
            "search_component" -> searchComponent
            else -> super.getSystemService(name)
        }
    }

    /**
     * Each change refreshes suggestions and publishes a request. Adding to history and moving to
     * page 1 happen only when the filter subject emits.
     */
    override fun afterTextChanged(searchText: String) {
        Timber.e("SearchView: $searchText")
        searchSuggestionsViewModel.onSearchTermEntered(searchText)
        searchViewData?.searchQuery = searchText
        emitSearchRequest(searchViewData!!)
    }

    /**
     * Back works in three steps: first collapse open suggestions, then leave page 1 for page 0,
     * then finish with a result.
     */
    override fun onBackPressed() {
        if (search_suggestion_container?.isVisible() == true) {
            hideSuggestionsMenu()
            return
        }
        // Both conditions are needed; a locked pager on page 1 (offline or empty results) goes
        // straight to finishing.
        if (search_view_pager?.swipingEnabled == true && search_view_pager?.currentItem == 1) {
            search_view_pager?.setCurrentItem(0, true)
            search_view_pager?.swipingEnabled = false
            resultsShown = false
        } else {
            // The caller gets RESULT_OK with the kept refresh object if request 105 supplied one,
            // and RESULT_CANCELED otherwise.
            if (refreshObject != null) {
                val intent = Intent().putExtra("refresh_obj", refreshObject)
                setResult(Activity.RESULT_OK, intent)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
            overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
        }
    }


    /**
     * Names and grant results are paired by index. An empty array, as when the request is
     * cancelled, counts as nothing denied and takes the granted path. Any single denial instead
     * opens the denied dialog, which links to settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permission = AppPermission[requestCode]
        val res = permissions.mapIndexed { index, element -> element to grantResults[index] }
        if (res.none { it.second == PackageManager.PERMISSION_DENIED }) {
            if (permission is DOWNLOAD_COLLECTION) {
                documentViewModel?.let { udDelegate.triggerDocumentDownload(listOf(it)) }
                // documentViewModel and documentToExport can both be set, and each one gets its
                // own download.
                documentToExport?.let { udDelegate.triggerDocumentDownload(listOf(it)) }
            }
            return
        } else {
            dialogManager.showPermissionDeniedDialogFor(permission, this@SearchActivity) { openSettingsScreen() }
        }

    }

    override fun onDocumentMenuShare(document: DocumentModel) {
        documentMenuActionSubject.onNext(DocumentMenuAction(5, document))
    }

    override fun onDocumentStartWorkflow(document: DocumentModel) {
        intentController.navigateToWorkflowActivity(this, document.documentId,
                document.version)
    }

    override fun onDocumentMenuRemove(document: DocumentModel) {

    }

    override fun onDocumentMenuAddTags(document: DocumentModel) {
        documentMenuActionSubject.onNext(DocumentMenuAction(8, document))
    }

    /**
     * An already downloaded original is sent at once. Otherwise the export flag is set and a
     * download starts, or the permission is requested first, and onOpenExternallyOrSendCopy
     * completes the action once the download is done.
     */
    override fun onDocumentMenuSendCopy(document: DocumentModel) {
        documentToExport = document
        if (document.downloadedOriginal) {
            exportDocumentCopy = false
            intentController.sendLocalFileCopyToOtherApp(this, document.getFilePathString(this, PresentationSharedPreferences.tenantId))
            documentMenuActionSubject.onNext(DocumentMenuAction(6, document))
        } else {
            exportDocumentCopy = true
            openDocumentExternally = false
            val permission = DOWNLOAD_COLLECTION()
            // On Lollipop or below, the runtime permission check is skipped and the permission is
            // treated as granted.
            if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
                dialogManager.displayDocumentLocalCopyPreparationDialog(this)
                udDelegate.triggerDocumentDownload(listOf(document))
            } else {
                if (PermissionHandler.isRationaleNeeded(this, permission)) {
                    // The rationale dialog's callback passes back the permission to request.
                    dialogManager.showRationaleDialogFor(permission, this@SearchActivity) { PermissionHandler.requestPermission(this, it) }
                } else {
                    PermissionHandler.requestPermission(this, permission)
                }
            }
        }
    }

    /**
     * Without an app able to open the file, only documentToExport is set and nothing else happens.
     */
    override fun onDocumentMenuOpenExternally(document: DocumentModel) {
        documentToExport = document
        if (document.checkIfAppToOpenExists(this@SearchActivity)) {
            if (document.downloadedOriginal) {
                openDocumentExternally = false
                intentController.openFileExternally(activity = this, filePath = document.getFilePathString(this, PresentationSharedPreferences.tenantId))
                documentMenuActionSubject.onNext(DocumentMenuAction(7, document))
            } else {
                openDocumentExternally = true
                val permission = DOWNLOAD_COLLECTION()
                if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
                    dialogManager.displayDocumentLocalCopyPreparationDialog(this)
                    udDelegate.triggerDocumentDownload(listOf(document))
                } else {
                    if (PermissionHandler.isRationaleNeeded(this, permission)) {
                        dialogManager.showRationaleDialogFor(permission, this@SearchActivity) { PermissionHandler.requestPermission(this, it) }
                    } else {
                        PermissionHandler.requestPermission(this, permission)
                    }

                }
            }
        }
    }

    override fun onDocumentMenuAddToCollection(document: DocumentModel) {
        documentMenuActionSubject.onNext(DocumentMenuAction(4, document))
    }

    override fun onDocumentMenuRename(document: DocumentModel) {
        documentMenuActionSubject.onNext(DocumentMenuAction(3, document))
    }

    /**
     * documentViewModel is stored before any permission request, so onRequestPermissionsResult
     * can download this document once the permission is granted.
     */
    override fun onDocumentMenuSaveDelete(document: DocumentModel) {
        // When the permission is already granted, the download starts without storing the
        // document.
        val permission = DOWNLOAD_COLLECTION()
        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            udDelegate.triggerDocumentDownload(listOf(document))
        } else {
            this.documentViewModel = document
            if (PermissionHandler.isRationaleNeeded(this, permission)) {
                dialogManager.showRationaleDialogFor(permission, this@SearchActivity) { PermissionHandler.requestPermission(this, it) }
            } else {
                PermissionHandler.requestPermission(this, permission)
            }
        }
    }

    override fun onDocumentMenuDelete(document: DocumentModel) {
        documentMenuActionSubject.onNext(DocumentMenuAction(1, document))
    }

    override fun onDocumentMenuCreateExternalLink(document: DocumentModel) {
        documentMenuActionSubject.onNext(DocumentMenuAction(9, document))
    }

    /**
     * Passed as the settings action of the permission-denied dialog.
     */
    fun openSettingsScreen() {
        intentController.startSettingsIntent(this)
    }

    /**
     * The field is updated without notifying listeners, so afterTextChanged does not fire and only
     * the request at the end is published. The query is the trimmed field text, or the term if the
     * text is null; a term of " invoice " gives "invoice".
     */
    override fun onSearchSuggestionClicked(model: SearchSuggestionModel) {
        hideSuggestionsMenu()
        search_edit_text_view.updateTextWithoutNotifyingListeners(model.term)
        search_edit_text_view.placeCursorToEnd()
        searchViewData?.searchQuery = (search_edit_text_view?.text ?: model.term).trim()
        emitSearchRequest(searchViewData!!)
    }

    /**
     * Every search request on this screen is published through this one method.
     */
    private fun emitSearchRequest(searchViewData: SearchViewData) {
        searchRequestSubject.onNext(searchViewData)
    }

    /**
     * The entry is removed from the list right away and deleted by id through the view model.
     */
    override fun onDeleteSearchSuggestionClicked(model: SearchSuggestionModel) {
        searchSuggestionAdapter.delete(model)
        searchSuggestionsViewModel.onDeleteSearchSuggestionEntry(model.id)
    }


    /**
     * One instance is changed in place and published again each time, so subscribers keep
     * receiving the same object, and a stored reference sees later changes to its query or filter.
     */
    class SearchViewData(
            val screenTag: String,
            val resourceId: String,
            var searchQuery: String = "",
            var filter: Filter? = Filter()
    )

    /**
     * Pairs an integer action code with its document; the codes used in this class are 1, 3, 4, 5,
     * 6, 7, 8 and 9.
     */
    class DocumentMenuAction(
            val action: Int,
            val documentModel: DocumentModel
    ) {
        companion object
    }
}
