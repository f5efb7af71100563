/*
 * Runs the screen where users and groups are picked to share or unshare a collection, one or more
 * documents, or a folder. The share type and ids come from intent extras, and they choose a
 * ShareStrategy built over the share and unshare presenters. onCreate attaches seven presenters
 * and asks for the current tenant and the item's details. Each details callback seeds the
 * adapter's selection and then requests all users and groups. Confirm sends pending shares first
 * and chains unshares through the completion callbacks. Going back returns RESULT_OK with a
 * RefreshScreenModel that the caller reads under "refresh_obj".
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerShareComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.ShareComponent
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionView
import de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails.DocumentDetailsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails.DocumentDetailsView
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsView
import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareRelatedSearchPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareRelatedSearchView
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareView
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnShareView
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantView
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareAdapterCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy.ShareStrategy
import de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy.ShareStrategyFactory
import de.landbw.izlbw.izmyshare.android.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_share_search.*

class ShareRelatedSearchActivity : BaseActivity(),
                                   HasComponent<ShareComponent>,
                                   TextChangedListener,
                                   CollectionView,
                                   DocumentDetailsView,
                                   FolderDetailsView,
                                   ShareRelatedSearchView,
                                   ShareView,
                                   UnShareView,
                                   CurrentTenantView,
                                   ShareAdapterCallback {
    // The three share-type codes travel in the bundle under shareTypeParamName and pick both the
    // strategy and the loader in onCreate; the two refresh codes go into RefreshScreenModel to
    // tell a normal share or unshare result from a self-unshare result.
    companion object {

        private const val folderIdParamName = "folderId"

        private const val collectionIdParamName = "collectionId"

        private const val DocumentIdsParamName = "documentIds"

        private const val shareTypeParamName = "SHARE_TYPE_CODE"

        private const val COLLECTION_SHARE_TYPE = 1

        private const val DOCUMENT_SHARE_TYPE = 2

        private const val FOLDER_SHARE_TYPE = 3

        private const val REFRESH_DATA_ON_SHARE = 15

        private const val REFRESH_DATA_ON_SELF_UNSHARE = 17

        fun getCallingIntent(activity: Activity, collectionId: String): Intent {
            val callingIntent = Intent(activity, ShareRelatedSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putString(collectionIdParamName, collectionId)
            bundle.putInt(shareTypeParamName, COLLECTION_SHARE_TYPE)
            callingIntent.putExtras(bundle)
            return callingIntent
        }

        /**
         * The list is copied into an ArrayList because Bundle.putStringArrayList only accepts that
         * type; callers can pass any List.
         */
        fun getCallingIntent(activity: Activity, documentIds: List<String>): Intent {
            val callingIntent = Intent(activity, ShareRelatedSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList(DocumentIdsParamName, ArrayList(documentIds))
            bundle.putInt(shareTypeParamName, DOCUMENT_SHARE_TYPE)
            callingIntent.putExtras(bundle)
            return callingIntent
        }

        fun getCallingIntentForShareFolder(activity: Activity, folderId: String): Intent {
            val callingIntent = Intent(activity, ShareRelatedSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putString(folderIdParamName, folderId)
            bundle.putInt(shareTypeParamName, FOLDER_SHARE_TYPE)
            callingIntent.putExtras(bundle)
            return callingIntent
        }
    }

    @Inject
    lateinit var shareRelatedSearchPresenter: ShareRelatedSearchPresenter

    @Inject
    lateinit var sharePresenter: SharePresenter

    @Inject
    lateinit var unSharePresenter: UnSharePresenter

    @Inject
    lateinit var collectionPresenter: CollectionPresenter

    @Inject
    lateinit var currentUserPresenter: CurrentTenantPresenter

    @Inject
    lateinit var documentPresenter: DocumentDetailsPresenter

    @Inject
    lateinit var folderPresenter: FolderDetailsPresenter

    // Only reached through ?., so after onDestroy sets it to null any late share or unshare call
    // does nothing.
    private var shareStrategy: ShareStrategy? = null

    private lateinit var usersOrGroupsAdapter: UsersOrGroupsAdapter

    private var collectionId = ""

    private var folderId = ""

    private var documentIds = listOf<String>()

    // Last collection shown, kept so a repeated delivery of an equal collection can be ignored in
    // presentCollection.
    private var collectionViewModel: CollectionModel? = null

    // Filled by presentCurrentTenant and compared with each user's uniqueIdentifier in
    // showAllUsersAndGroups; an empty value matches only users whose identifier is itself empty.
    private var loggedInUserId = ""

    // Stays null until a share or unshare callback or a self-unshare sets it; goBack fills it in
    // if it is still null.
    private var returnIntent: Intent? = null

    // Stays -1 until onCreate reads the extra; the when blocks send every unknown value to their
    // else branch.
    private var shareType = -1

    // Built on first access, which is the inject call in onCreate, and the same instance is handed
    // out through component.
    private val shareComponent: ShareComponent by lazy {
        DaggerShareComponent.builder().appComponent(appComponent).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_search)
        // Injection has to come before initializeShareStrategyFor, which reads sharePresenter and
        // unSharePresenter.
        shareComponent.inject(this)
        // getInt returns 0 when the key is absent, so -1 appears only when the intent or its
        // extras are null; both values reach the folder branches.
        shareType = intent?.extras?.getInt(shareTypeParamName) ?: -1
        initializeShareStrategyFor(shareType)

        search_edit_text_view.initViews(this, getString(R.string.search_hint), false)
        // Search stays disabled until showAllUsersAndGroups gets a non-empty list, so there is
        // nothing to filter before that.
        search_edit_text_view.isEnabled = false
        search_edit_text_view.setBackgroundColor(color(this, android.R.color.transparent))
        search_edit_text_view.setTextColor(color(this, android.R.color.black))
        search_edit_text_view.hint = search_edit_text_view.context.getString(R.string.share_related_search_activity_inputfiled_hint)

        share_recycler_view.setLayoutManager(false)
        usersOrGroupsAdapter = UsersOrGroupsAdapter(this)
        share_recycler_view.setAdapter(usersOrGroupsAdapter)
        share_recycler_view.setLoadingBarText(getString(R.string.share_activity_progress_bar_label))
        // All presenters are attached before any load call below, so their callbacks find this
        // view; onDestroy detaches the same seven.
        shareRelatedSearchPresenter.attachView(this)
        sharePresenter.attachView(this)
        unSharePresenter.attachView(this)
        collectionPresenter.attachView(this)
        currentUserPresenter.attachView(this)
        documentPresenter.attachView(this)
        folderPresenter.attachView(this)
        setup(search_toolbar)

        share_action_confirm.setOnClickListener {
            executePendingShareRequests()
            search_edit_text_view?.hideKeyboard()
        }
        share_action_deselect_all.setOnClickListener { usersOrGroupsAdapter.deselectAll() }
        // The tenant request goes first so loggedInUserId has the best chance of being set before
        // the user list arrives.
        loadCurrentUserData()
        share_recycler_view.showLoading()
        // initializeShareStrategyFor has already filled the id field that matches the type, so
        // each loader reads a populated value.
        if (shareType == COLLECTION_SHARE_TYPE) {
            loadCollectionDetails()
        } else if (shareType == DOCUMENT_SHARE_TYPE) {
            // One id goes to getDetailsFor and presentDocumentDetails; any other count, zero
            // included, goes to loadDocuments and presentDocumentDetailsList.
            if (documentIds.size == 1) {
                loadDocumentDetails(documentIds.first())
            } else {
                loadDocumentDetailsList(documentIds)
            }
        } else {
            loadFolderDetails(folderId)
        }
    }

    // Each branch reads only its own extra and leaves the other id fields at their defaults.
    // setReturnIntentOnShareUnShare relies on that when it picks the first non-empty one.
    // Collection and folder ids are wrapped in one-element lists, so every strategy gets a list of
    // target ids.
    private fun initializeShareStrategyFor(shareType: Int) {
        when (shareType) {
            DOCUMENT_SHARE_TYPE -> {
                documentIds = intent?.extras?.getStringArrayList(DocumentIdsParamName) ?: listOf()
                shareStrategy = ShareStrategyFactory(this@ShareRelatedSearchActivity.sharePresenter,
                                                     unSharePresenter,
                                                     documentIds).createStrategyFor(ShareStrategyFactory.ShareType.DOCUMENTS)
            }
            COLLECTION_SHARE_TYPE -> {
                collectionId = intent?.extras?.getString(collectionIdParamName) ?: ""
                shareStrategy = ShareStrategyFactory(this@ShareRelatedSearchActivity.sharePresenter,
                                                     unSharePresenter,
                                                     listOf(collectionId)).createStrategyFor(ShareStrategyFactory.ShareType.COLLECTION)
            }
            else -> {
                folderId = intent?.extras?.getString(folderIdParamName) ?: ""
                shareStrategy = ShareStrategyFactory(this@ShareRelatedSearchActivity.sharePresenter,
                                                     unSharePresenter,
                                                     listOf(folderId)).createStrategyFor(ShareStrategyFactory.ShareType.FOLDER)
            }
        }
    }

    private fun loadFolderDetails(folderId: String) {
        folderPresenter.getFolderBy(folderId)
    }

    private fun loadDocumentDetails(documentId: String) {
        documentPresenter.getDetailsFor(documentId)
    }

    private fun loadDocumentDetailsList(documentIds: List<String>) {
        documentPresenter.loadDocuments(documentIds)
    }

    private fun loadCurrentUserData() {
        currentUserPresenter.getCurrentTenant()
    }

    private fun loadCollectionDetails() {
        collectionPresenter.getCollectionBy(collectionId)
    }

    private fun loadAllUsersAndGroups() {
        shareRelatedSearchPresenter.getAllUsersAndGroups()
    }

    // A tenant without a userId leaves loggedInUserId unchanged.
    override fun presentCurrentTenant(tenant: TenantModel) {
        tenant.userId?.let { loggedInUserId = it }
    }

    // Equality uses CollectionModel's equals. If the same collection arrives again, the selection
    // is not reset and the full list is not fetched again.
    override fun presentCollection(collection: CollectionModel) {
        if (collectionViewModel == collection) {
            return
        }
        collectionViewModel = collection
        usersOrGroupsAdapter.initSelectionState(collection.users, collection.groups)
        loadAllUsersAndGroups()
    }

    // Seeds the adapter with the document's sharers and groups before the full list is requested,
    // so the current shares are in place when the candidates are added.
    override fun presentDocumentDetails(document: DocumentDetailsModel) {
        usersOrGroupsAdapter.initSelectionState(document.sharers, document.groups)
        loadAllUsersAndGroups()
    }

    // Only users and groups that every document has in common are preselected. For example,
    // documents shared with A,B and B,C preselect only B.
    override fun presentDocumentDetailsList(documents: List<DocumentDetailsModel>) {
        val commonUsers = findCommonUsers(documents)
        val commonGroups = findCommonGroups(documents)
        usersOrGroupsAdapter.initSelectionState(commonUsers, commonGroups)
        loadAllUsersAndGroups()
    }

    // Same seeding order as the document path: first the current selection, then the candidate
    // list.
    override fun showFolder(folderModel: FolderModel) {
        usersOrGroupsAdapter.initSelectionState(folderModel.sharers, folderModel.groups)
        loadAllUsersAndGroups()
    }

    // Called by shareRelatedSearchPresenter after one of the details callbacks has requested all
    // users and groups.
    override fun showAllUsersAndGroups(users: List<UsersOrGroupsRecyclerViewModel>,
                                       groups: List<UsersOrGroupsRecyclerViewModel>) {
        share_recycler_view.hideLoading()
        // union builds a set, so this only checks whether either list has entries; the adapter
        // still gets the separate lists.
        val usersAndGroups = users.union(groups)
        if (usersAndGroups.isNotEmpty()) {
            search_edit_text_view.isEnabled = true
            // the logged in user is not offered as a share target
            val cleanUsers = users.filter { it.uniqueIdentifier != loggedInUserId }
            usersOrGroupsAdapter.addAll(cleanUsers, groups)
            // The action bar grows to the height given by getPx(46) when there is something to act
            // on. The else branch collapses it to getPx(0).
            ViewUtils.animateViewHeightTo(share_actions_container, getPx(46))
            search_edit_text_view.showKeyboard()
        } else {
            ViewUtils.animateViewHeightTo(share_actions_container, getPx(0))
        }
    }

    // With pending shares, the unshares wait for onShareComplete or onShareCompleteWithError;
    // without them, the unshares are sent straight away.
    private fun executePendingShareRequests() {
        if (usersOrGroupsAdapter.getAllPendingShareRequests().isNotEmpty()) {
            val pendingShares = extractShareRequestsData()
            shareStrategy?.share(pendingShares.first, pendingShares.second, this)
        } else {
            executePendingUnShareRequests()
        }
    }

    // Reached either directly from confirm when no shares are pending, or from a share callback
    // after the shares are done. An empty unshare set sends nothing.
    private fun executePendingUnShareRequests() {
        if (usersOrGroupsAdapter.getAllPendingUnShareRequests().isNotEmpty()) {
            val pendingUnShares = extractUnShareRequestsData()
            shareStrategy?.unShare(pendingUnShares.first, pendingUnShares.second, this)
        }
    }

    // Each share request is followed either by an unshare request or by the success message, not
    // both. When unshares follow, onUnShareCompleted or onUnShareCompletedWithErrors shows the
    // message and disables confirm.
    override fun onShareComplete() {
        usersOrGroupsAdapter.clearPendingShareRequests()
        if (usersOrGroupsAdapter.getAllPendingUnShareRequests().isNotEmpty()) {
            executePendingUnShareRequests()
        } else {
            showMessage(applicationContext, getString(R.string.share_successful_toast_message))
            disableActionsMenu()
            hideLoading()
        }
        // This runs on both branches, so the caller is asked to refresh even when the unshare step
        // is still running.
        setReturnIntentOnShareUnShare()
    }

    // The order documents, then folder, then collection matters only when more than one id is set.
    // initializeShareStrategyFor sets one id per screen. For example, documents "a" and "b" give
    // RefreshScreenModel("a", REFRESH_DATA_ON_SHARE).
    private fun setReturnIntentOnShareUnShare() {
        if (documentIds.isNotEmpty()) {
            returnIntent = Intent().putExtra("refresh_obj", RefreshScreenModel(documentIds.first(), REFRESH_DATA_ON_SHARE))
        } else if (folderId.isNotEmpty()) {
            returnIntent = Intent().putExtra("refresh_obj", RefreshScreenModel(folderId, REFRESH_DATA_ON_SHARE))
        } else if (collectionId.isNotEmpty()) {
            returnIntent = Intent().putExtra("refresh_obj", RefreshScreenModel(collectionId, REFRESH_DATA_ON_SHARE))
        }
    }

    // The error text is chosen by share type, and any type other than collection or folder uses
    // the document message. Pending unshares are cleared either way, so a second confirm does not
    // resend them.
    override fun onUnShareCompletedWithErrors(failedUsers: List<String>, failedGroups: List<String>) {
        showMessage(applicationContext, getString(when (shareType) {
            COLLECTION_SHARE_TYPE -> R.string.un_share_collection_error_message
            FOLDER_SHARE_TYPE -> R.string.error_un_sharing_folder
            else -> R.string.un_share_document_error_message
        }))
        usersOrGroupsAdapter.clearPendingUnShareRequests()
        disableActionsMenu()
        hideLoading()
        setReturnIntentOnShareUnShare()
    }

    override fun onUnShareCompleted() {
        showMessage(applicationContext, getString(R.string.share_successful_toast_message))
        usersOrGroupsAdapter.clearPendingUnShareRequests()
        disableActionsMenu()
        hideLoading()
        setReturnIntentOnShareUnShare()
    }

    // Closes the screen right away with REFRESH_DATA_ON_SELF_UNSHARE for the shared item. In this
    // case the pending lists are not cleared and the confirm button is not disabled.
    override fun onSelfUnShareCompleted() {
        this.search_edit_text_view?.hideKeyboard()
        when (shareType) {
            COLLECTION_SHARE_TYPE -> doOnCollectionSelfUnShare()
            FOLDER_SHARE_TYPE -> doOnFolderSelfUnshare()
            else -> doOnDocumentSelfUnShare()
        }
    }

    override fun onConnectionChange(connected: Boolean) {
        //Not needed
    }

    // appContext is this activity, so the message is shown with the activity context here, where
    // the other branches use applicationContext.
    private fun doOnFolderSelfUnshare() {
        showMessage(appContext, getString(R.string.successful_self_un_share_from_folder_message))
        returnIntent = Intent().putExtra("refresh_obj", RefreshScreenModel(folderId, REFRESH_DATA_ON_SELF_UNSHARE))
        goBack()
    }

    private fun doOnDocumentSelfUnShare() {
        showMessage(applicationContext, getString(R.string.successful_self_un_share_from_document_message))
        returnIntent = Intent().putExtra("refresh_obj", RefreshScreenModel(documentIds.first(), REFRESH_DATA_ON_SELF_UNSHARE))
        goBack()
    }

    private fun doOnCollectionSelfUnShare() {
        showMessage(applicationContext, getString(R.string.successful_self_un_share_from_collection_message))
        returnIntent = Intent().putExtra("refresh_obj", RefreshScreenModel(collectionId, REFRESH_DATA_ON_SELF_UNSHARE))
        goBack()
    }

    // The error text follows the same type mapping as the unshare error, with documents as the
    // fallback.
    override fun onShareCompleteWithError(failedUsers: List<String>, failedGroups: List<String>) {
        showMessage(applicationContext, getString(when (shareType) {
            COLLECTION_SHARE_TYPE -> R.string.share_collection_error_message
            FOLDER_SHARE_TYPE -> R.string.error_while_sharing_the_folder
            else -> R.string.share_documents_error_message
        }))
        // The shares that went through are done, so they are cleared and the unshares follow.
        usersOrGroupsAdapter.clearPendingShareRequests()
        if (usersOrGroupsAdapter.getAllPendingUnShareRequests().isNotEmpty()) {
            executePendingUnShareRequests()
        } else {
            disableActionsMenu()
            hideLoading()
        }
        setReturnIntentOnShareUnShare()
    }

    // Returns the activity itself, which showError and doOnFolderSelfUnshare pass to showMessage.
    override val appContext: Context get() {
        return this
    }

    override fun deleteCollectionFromUi(collectionId: String) {
        //Not needed
    }

    override fun deleteDocumentFromUi(documentId: String?) {
        //Not needed
    }

    override fun deleteFolderFromUI(folderId: String) {
        //Not needed
    }

    // super is not called; goBack sets the result and finishes, so the result intent is always
    // attached when leaving by back or the toolbar arrow.
    override fun onBackPressed() {
        this.search_edit_text_view?.hideKeyboard()
        goBack()
    }

    override fun showLoading() {
        //Not needed
    }

    override fun hideLoading() {
        //Not needed
    }

    // If no share callback has built a result yet, one is built now with REFRESH_DATA_ON_SHARE. A
    // caller therefore gets a refresh request even when nothing was sent, as long as an id is
    // known.
    private fun goBack() {
        if (returnIntent == null) {
            setReturnIntentOnShareUnShare()
        }
        // The result has to be set before finish so it reaches the caller. The transition override
        // comes after finish so it replaces the default exit animation.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        overridePendingTransition(R.anim.activity_back_in_animation, R.anim.activity_back_out_animation)
    }

    // Dropping the strategy makes any later share call through ?. do nothing.
    override fun onDestroy() {
        super.onDestroy()
        this.search_edit_text_view?.hideKeyboard()
        shareRelatedSearchPresenter.detachView(this)
        sharePresenter.detachView(this)
        unSharePresenter.detachView(this)
        collectionPresenter.detachView(this)
        currentUserPresenter.detachView(this)
        documentPresenter.detachView(this)
        folderPresenter.detachView(this)
        shareStrategy = null
    }

    override val component: ShareComponent get() = shareComponent

    private fun setup(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setNavigationIcon(R.drawable.ic_back_black)
    }

    // An empty text clears the filter, which shows the full list again after the search field is
    // emptied.
    override fun afterTextChanged(searchText: String) {
        if (searchText.isNotEmpty()) {
            usersOrGroupsAdapter.filterBy(searchText)
        } else {
            usersOrGroupsAdapter.resetFilter()
        }
    }

    // Confirm is enabled and disabled only through these two methods, which set its state and its
    // text colour together.
    override fun enableActionsMenu() {
        share_action_confirm.isEnabled = true
        share_action_confirm.setTextColor(color(this, android.R.color.white))
    }

    override fun disableActionsMenu() {
        share_action_confirm.isEnabled = false
        share_action_confirm.setTextColor(color(this, R.color.tag_default_grey))
    }

    // The default argument reads the adapter's current pending shares at call time. Entries are
    // split by runtime type into user ids and group ids. For example, a set holding a user u1 and
    // a group g1 gives (["u1"], ["g1"]); entries that are neither type are dropped.
    private fun extractShareRequestsData(pendingShareRequests: Set<UsersOrGroupsRecyclerViewModel> = usersOrGroupsAdapter.getAllPendingShareRequests()): Pair<List<String>, List<String>> {
        val users = getUsers(pendingShareRequests).map { it.userId }
        val groups = getGroups(pendingShareRequests).map { it.groupId }
        return users to groups
    }

    // This mirrors extractShareRequestsData for the pending unshares, and the pair goes to
    // shareStrategy.unShare.
    private fun extractUnShareRequestsData(pendingUnShareRequests: Set<UsersOrGroupsRecyclerViewModel> = usersOrGroupsAdapter.getAllPendingUnShareRequests()): Pair<List<String>, List<String>> {
        val users = getUsers(pendingUnShareRequests).map { it.userId }
        val groups = getGroups(pendingUnShareRequests).map { it.groupId }
        return users to groups
    }

    // Stops the list's loading indicator before showing the message, so a failed load does not
    // leave the spinner running.
    override fun showError(errorMessage: String) {
        share_recycler_view.hideLoading()
        showMessage(appContext, errorMessage)
    }

    // filterIsInstance keeps the set's iteration order and drops entries that are not UserModel.
    private fun getUsers(requests: Set<UsersOrGroupsRecyclerViewModel>): List<UserModel> {
        return requests.filterIsInstance<UserModel>()
    }

    private fun getGroups(requests: Set<UsersOrGroupsRecyclerViewModel>): List<GroupModel> {
        return requests.filterIsInstance<GroupModel>()
    }
}

/**
 * Returns one UserModel for each userId that appears in every document's sharers. The first
 * instance found stands for that user.
 */
internal fun findCommonUsers(documents: List<DocumentDetailsModel>): List<UserModel> {
    // reduce throws on an empty sequence, so empty input must return here.
    if (documents.isEmpty()) return emptyList()

    val sharers = documents.map { it.sharers }
    // Joins all sharer lists into one list, so a user shared on three documents appears three
    // times.
    val allSharersOfAllDocuments = sharers.asSequence().reduce { acc, el -> acc + el }// flatten
    val sharersOfAllDocumentsGroupedByUserId = allSharersOfAllDocuments.groupBy { it.userId }
    // A user is kept when the size of its group equals the number of documents. With sharers [A,B]
    // and [B,C], the counts are A:1, B:2, C:1 against 2, so the result is [B].
    val matchSize = documents.size
    return sharersOfAllDocumentsGroupedByUserId
        .filter { it.value.size == matchSize }
        .values
        .map { it.first() }
        .toList()
}

/**
 * Works like findCommonUsers but for groups keyed by groupId, including the empty-input guard that
 * reduce needs.
 */
internal fun findCommonGroups(documents: List<DocumentDetailsModel>): List<GroupModel> {
    if (documents.isEmpty()) return emptyList()

    val groups = documents.map { it.groups }
    val allGroupsOfAllDocuments = groups.asSequence().reduce { acc, el -> acc + el }
    val groupsOfAllDocumentsGroupedByGroupId = allGroupsOfAllDocuments.groupBy { it.groupId }
    val matchSize = documents.size
    return groupsOfAllDocumentsGroupedByGroupId
        .filter { it.value.size == matchSize }
        .values
        .map { it.first() }
        .toList()
}
