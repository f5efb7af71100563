/*
 * Screen for changing who a collection, several documents or a folder is shared with. The
 * launching intent carries a type code and ids, and the companion builders write that intent.
 * onCreate injects and attaches the presenters, builds a ShareStrategy for the type and loads the
 * object's details. Each details callback marks the current sharers as selected in the adapter,
 * then requests all users and groups, which showAllUsersAndGroups lists without the logged-in
 * user. Back, self-unshare and a deleted collection each set a RefreshScreenModel result with the
 * object's id before closing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerShareComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.ShareComponent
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
import de.codecentric.centerdevice.base.android.presentation.util.animateViewHeightTo
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.LoadingProgressBar
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ShareAdapter
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy.ShareStrategy
import de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy.ShareStrategyFactory
import de.landbw.izlbw.izmyshare.android.R

/**
 * This Activity is responsible for managing the sharing for a given collection, list of document ids or folder.
 *
 * This Activity gets launched based on the passed intent, which carries the share type code and
 * either a collection id, a list of document ids or a folder id.
 *
 * We have {[ShareStrategy]} that contains all logic needed for sharing based on the type
 *
 * {[ShareStrategyFactory]} is basically factory class responsible for the creation of a relative ShareStrategy
 * based on the passed type.
 *
 * When the user press on the confirm action button the pending share requests, and afterwards the pending
 * unshare requests, will be executed using the {[ShareStrategy]} instantiated based on the type.
 */
class ShareActivity : BaseActivity(), HasComponent<ShareComponent>, CollectionView, DocumentDetailsView,
        FolderDetailsView, ShareRelatedSearchView, ShareView, UnShareView, CurrentTenantView, ShareAdapterCallback {

    /**
     * The seven presenters below are filled in by shareComponent.inject in onCreate. Each is
     * attached there and detached in onDestroy, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usersAndGroupsSearchPresenter: ShareRelatedSearchPresenter

    /**
     * Also handed to ShareStrategyFactory, so it must be injected before
     * initializeShareStrategyFor builds the strategy.
     */
    lateinit var sharePresenter: SharePresenter

    lateinit var unSharePresenter: UnSharePresenter

    lateinit var collectionPresenter: CollectionPresenter

    lateinit var currentTenantPresenter: CurrentTenantPresenter

    lateinit var documentPresenter: DocumentDetailsPresenter

    lateinit var folderPresenter: FolderDetailsPresenter

    /**
     * initialized based on the [shareType]
     */
    private var shareStrategy: ShareStrategy? = null

    /**
     * Only the id field matching shareType is filled from the intent; the others keep their
     * initial values.
     */
    private var collectionId: String = ""

    private var folderId: String = ""

    /**
     * For type 2 this holds the "documentIds" extra. Its first element is the id returned to the
     * caller on back, on self-unshare and from onActivityResult.
     */
    private var documentIds: List<String> = listOf()

    /**
     * Set in presentCurrentTenant and used to drop the logged-in user from the list; until that
     * callback runs it keeps its initial value.
     */
    private var loggedInUserId: String = ""

    /**
     * built lazily on first access
     */
    private val shareComponent: ShareComponent by lazy {
        // Needs appComponent from BaseActivity. The first read is the inject call in onCreate, and
        // the component property hands out this same instance.
        DaggerShareComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    // share type codes: 1 = collection, 2 = documents, 3 = folder
    private var shareType = -1

    /**
     * Last collection passed to presentCollection, compared with each new delivery so an equal
     * model does not reset the selection or reload the list.
     */
    private var collectionViewModel: CollectionModel? = null

    /**
     * Created in onCreate. It holds the selection and the pending share and unshare sets read by
     * the confirm button and by onConnectionChange.
     */
    private lateinit var shareAdapter: ShareAdapter

    /**
     * The builders write the keys onCreate reads: "SHARE_TYPE_CODE" with 1, 2 or 3, plus
     * "collectionId", "documentIds" or "folderId". A changed key or code here needs the same
     * change in initializeShareStrategyFor.
     */
    companion object {

        /**
         * this function will be used by other Activities to create the needed calling intent
         * that has the needed data for [ShareActivity] to share a collection.
         * @param activity the calling activity
         * @param collectionId
         */
        fun getCallingIntent(activity: Activity, collectionId: String): Intent {
            val intent = Intent(activity, ShareActivity::class.java)
            val bundle = Bundle()
            bundle.putString("collectionId", collectionId)
            bundle.putInt("SHARE_TYPE_CODE", 1)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * this function will be used by other Activities to create the needed calling intent
         * that has the needed data for [ShareActivity] to share a list of documents.
         *
         * @param activity the calling activity
         * @param documentIds
         */
        fun getCallingIntent(activity: Activity, documentIds: List<String>): Intent {
            val intent = Intent(activity, ShareActivity::class.java)
            val bundle = Bundle()
            // Bundle.putStringArrayList takes an ArrayList, so the incoming List is copied into
            // one.
            bundle.putStringArrayList("documentIds", ArrayList(documentIds))
            bundle.putInt("SHARE_TYPE_CODE", 2)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Same shape as the other builders, with type code 3 and the id under "folderId".
         */
        fun getCallingIntentForShareFolder(activity: Activity, folderId: String): Intent {
            val intent = Intent(activity, ShareActivity::class.java)
            val bundle = Bundle()
            bundle.putString("folderId", folderId)
            bundle.putInt("SHARE_TYPE_CODE", 3)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sharing_layout)
        shareComponent.inject(this)
        // extras!! throws if the intent has no extras. A missing type key makes getInt return 0,
        // which initializeShareStrategyFor treats as unsupported.
        shareType = intent?.extras!!.getInt("SHARE_TYPE_CODE")
        // Runs after inject because the factory needs sharePresenter and unSharePresenter. It runs
        // before the loads below because it fills collectionId, documentIds or folderId.
        initializeShareStrategyFor(shareType, intent)
        // Created before any presenter is attached or any load starts, so callbacks that fill it
        // find it initialized. Passing this as actionsDelegate routes adapter actions to this
        // activity's ShareAdapterCallback side.
        shareAdapter = ShareAdapter(context = this, actionsDelegate = this)
        val shareRecyclerView = findViewById<RecyclerView>(BaseR.id.share_recycler_view)
        shareRecyclerView.layoutManager = LinearLayoutManager(shareRecyclerView.context)
        shareRecyclerView.adapter = shareAdapter

        // Paired with the detachView calls in onDestroy, so each presenter is bound to this view
        // only while the activity exists.
        usersAndGroupsSearchPresenter.attachView(this)
        sharePresenter.attachView(this)
        unSharePresenter.attachView(this)
        collectionPresenter.attachView(this)
        currentTenantPresenter.attachView(this)
        documentPresenter.attachView(this)
        folderPresenter.attachView(this)

        // Must follow the shareType assignment, since setup picks the toolbar title from it.
        setup(findViewById(BaseR.id.home_toolbar))

        findViewById<ButtonCustom>(BaseR.id.share_action_confirm).setOnClickListener {
            executePendingShareRequests()
        }
        // Deselecting is left to the adapter; this screen only reads its pending sets later.
        findViewById<ButtonCustom>(BaseR.id.share_action_deselect_all).setOnClickListener {
            shareAdapter.deselectAll()
        }
        // Starts the tenant load whose result, through presentCurrentTenant, supplies the user id
        // filtered out in showAllUsersAndGroups.
        loadCurrentUserData()
        // Load the details on every creation, since a recreated screen starts with an empty adapter
        findViewById<LoadingProgressBar>(BaseR.id.progressBar).show()

        // Type 2 and any unrecognized code take the else branch.
        when (shareType) {
            1 -> loadCollectionDetails()
            3 -> loadFolderDetails(folderId)
            else -> {
                //there may be just one document
                if (documentIds.size == 1) loadDocumentDetails(documentId = documentIds.first())
                else loadDocumentDetailsList(documentIds = documentIds)
            }
        }
    }

    /**
     * Sets the matching id field and builds the ShareStrategy through ShareStrategyFactory for
     * collection, documents or folder. Any other code shows a message and finishes without a
     * strategy.
     */
    private fun initializeShareStrategyFor(shareType: Int, intent: Intent?) {
        when (shareType) {
            // when share type equals collection
            1 -> {

                intent?.extras?.let {
                    // finish() only schedules closing, so the next lines still run and
                    // collectionId falls back to an empty string when the extra is missing.
                    if (it.getString("collectionId") == null) finish()
                    collectionId = it.getString("collectionId") ?: ""
                    // create ShareCollectionStrategy
                    val collectionIdsList = listOf<String>(collectionId)
                    shareStrategy = ShareStrategyFactory(sharePresenter, unSharePresenter, collectionIdsList)
                            .createStrategyFor(ShareStrategyFactory.ShareType.COLLECTION)
                }
            }
            2 -> {
                intent?.extras?.let {
                    val docList = it.getStringArrayList("documentIds")
                    // docList?.isEmpty() == true is false for a null list, so only an empty list
                    // triggers finish; a missing list leaves documentIds empty.
                    if (docList?.isEmpty() == true) finish()
                    documentIds = it.getStringArrayList("documentIds") ?: listOf()
                    shareStrategy = ShareStrategyFactory(sharePresenter, unSharePresenter, documentIds)
                            .createStrategyFor(ShareStrategyFactory.ShareType.DOCUMENTS)
                }
            }
            3 -> {
                intent?.extras?.let { bundle ->
                    if (bundle.getString("folderId") == null) finish()
                    // The two-argument getString returns the default when the key is absent, so
                    // folderId is never null.
                    folderId = bundle.getString("folderId", "")
                    shareStrategy = ShareStrategyFactory(sharePresenter, unSharePresenter, listOf(folderId))
                            .createStrategyFor(ShareStrategyFactory.ShareType.FOLDER)
                }
            }
            else -> {
                // This branch leaves shareStrategy null, so later share and unshare calls through
                // ?. do nothing.
                showMessage(this, "Unsupported share type")
                finish()
            }
        }
    }

    /**
     * These loaders only forward to presenters. Results come back through showFolder,
     * presentDocumentDetails, presentDocumentDetailsList, presentCurrentTenant and
     * presentCollection.
     */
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
        currentTenantPresenter.getCurrentTenant()
    }

    private fun loadCollectionDetails() {
        collectionPresenter.getCollectionBy(collectionId)
    }

    /**
     * HasComponent access to the lazily built component, so callers get the instance that injected
     * this activity.
     */
    override val component: ShareComponent get() {
        return shareComponent
    }

    override val appContext: Context get() {
        return applicationContext
    }

    /**
     * Returning early on an equal model keeps a repeated delivery of the same collection from
     * resetting the user's selection and reloading the list.
     */
    override fun presentCollection(collection: CollectionModel) {
        if (collectionViewModel != null && collection == collectionViewModel) return
        else collectionViewModel = collection
        shareAdapter.initSelectionState(collection.users, collection.groups)
        loadAllUsersAndGroups()
    }

    /**
     * Reports that the collection is gone, returns its id with refresh action 17 and closes the
     * screen.
     */
    override fun deleteCollectionFromUi(collectionId: String) {
        showMessage(appContext, getString(R.string.collection_already_unshared_or_deleted_error_message))
        val intent = Intent().putExtra("refresh_obj", RefreshScreenModel(collectionId, 17))
        setResult(Activity.RESULT_OK, intent)
        goBack()
    }

    override fun presentDocumentDetails(document: DocumentDetailsModel) {
        shareAdapter.initSelectionState(document.sharers, document.groups)
        loadAllUsersAndGroups()
    }

    /**
     * With several documents, only users and groups present on every document start selected; see
     * findCommonUsers and findCommonGroups.
     */
    override fun presentDocumentDetailsList(documents: List<DocumentDetailsModel>) {
        val commonSharers = documents.findCommonUsers()
        val commonGroups = documents.findCommonGroups()
        shareAdapter.initSelectionState(commonSharers, commonGroups)
        loadAllUsersAndGroups()
    }

    override fun showFolder(folderModel: FolderModel) {
        shareAdapter.initSelectionState(folderModel.sharers, folderModel.groups)
        loadAllUsersAndGroups()
    }

    /**
     * Only request code 106 with RESULT_OK passes a result on; anything else sets RESULT_CANCELED.
     * Every path then closes this screen as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            val refreshedObject = intent?.getParcelableExtra<RefreshScreenModel>("refresh_obj")
            if (refreshedObject != null) {

                // The refresh is reported for this screen's object, not the id inside the returned
                // model; type 2 reports the first document id.
                val currentSharedObjectId = when (shareType) {
                    1 -> collectionId
                    2 -> {
                        //documentIds will have at-least one document
                        documentIds.first()
                    }
                    else -> folderId
                }
                // Only action codes 15 and 17 are forwarded. Any other code gives a null intent,
                // so RESULT_OK is set without data.
                val returnedIntent = when (refreshedObject.action) {
                    15 -> Intent()
                            .putExtra("refresh_obj", RefreshScreenModel(currentSharedObjectId, 15))
                    17 -> Intent()
                            .putExtra("refresh_obj", RefreshScreenModel(currentSharedObjectId, 17))
                    else -> null
                }
                setResult(Activity.RESULT_OK, returnedIntent)
            } else setResult(Activity.RESULT_OK)
        } else setResult(Activity.RESULT_CANCELED)
        goBack()
    }

    private fun loadAllUsersAndGroups() {
        usersAndGroupsSearchPresenter.getAllUsersAndGroups()
    }

    /**
     * Hides the progress bar, fills the adapter and then sizes the action container.
     */
    override fun showAllUsersAndGroups(users: List<UsersOrGroupsRecyclerViewModel>,
                                       groups: List<UsersOrGroupsRecyclerViewModel>) {

        // we will filter the loggedIn User from the All list of users, then pass the list to the ShareAdapter
        val progressBar = findViewById<LoadingProgressBar>(BaseR.id.progressBar)
        progressBar.makeGone()
        progressBar.hide()
        // The emptiness check uses the unfiltered lists; the logged-in user is removed only when
        // the users are added.
        if ((users + groups).isNotEmpty()) {
            findViewById<RecyclerView>(BaseR.id.share_recycler_view).makeVisible()
            shareAdapter.addAll(users.filter { model ->
                model.uniqueIdentifier != loggedInUserId
            }, groups)
        } else {
            findViewById<RecyclerView>(BaseR.id.share_recycler_view).makeGone()
            // An empty result hides the list and collapses the action container to zero height.
            findViewById<LinearLayout>(BaseR.id.share_actions_container).animateViewHeightTo(getPx(0))
        }
        // Counted after addAll, so the filtered content decides. The container opens to getPx(46)
        // only when at least one row exists.
        val shouldViewHasActions = shareAdapter.getItemCount() > 0
        if (shouldViewHasActions)
            findViewById<LinearLayout>(BaseR.id.share_actions_container).animateViewHeightTo(getPx(46))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    /* Handel the opening of SearchActivity based on the sharing type */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item opens the related search screen for this object; other items go to the
        // superclass.
        return when (item.itemId) {
            BaseR.id.action_search -> {
                navigateToShareRelatedSearchScreenBy(shareType)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Folders use their own search screen. Collections and documents call one navigation method,
     * overloaded for a single id or an id list. Unrecognized codes do nothing.
     */
    private fun navigateToShareRelatedSearchScreenBy(sharingType: Int) {
        when (sharingType) {
            3 -> {
                intentController.navigateToShareFolderRelatedSearchActivity(this, folderId)
            }
            1 -> {
                intentController.navigateToShareRelatedSearchActivity(this, collectionId)
            }
            2 -> {
                intentController.navigateToShareRelatedSearchActivity(this, documentIds)
            }
        }
    }

    /**
     * Shares run first. Pending unshares only start from onShareComplete or
     * onShareCompleteWithError, so the two requests never run at the same time.
     */
    private fun executePendingShareRequests() {
        // The return keeps unshares from starting here while shares are pending; with no pending
        // shares the unshares run at once.
        if (shareAdapter.getAllPendingShareRequests().isNotEmpty()) {
            val (userIds, groupIds) = extractShareRequestsData()
            // this is passed as the view the strategy reports back to, which implements
            // onShareComplete and onShareCompleteWithError.
            shareStrategy?.share(userIds, groupIds, this)
            return
        }
        executePendingUnShareRequests()
    }

    private fun executePendingUnShareRequests() {
        // With nothing pending, nothing is sent and no completion callback runs.
        if (shareAdapter.getAllPendingUnshareRequests().isNotEmpty()) {
            val (userIds, groupIds) = extractUnShareRequestsData()
            // This view implements the unshare callbacks onUnShareCompleted,
            // onUnShareCompletedWithErrors and onSelfUnShareCompleted.
            shareStrategy?.unShare(userIds, groupIds, this)
        }
    }

    /**
     * Pending shares are cleared first so a later confirm does not resend them. The success toast
     * waits for onUnShareCompleted when unshares are still pending.
     */
    override fun onShareComplete() {
        shareAdapter.clearPendingShareRequests()
        if (shareAdapter.getAllPendingUnshareRequests().isNotEmpty()) executePendingUnShareRequests()
        else {
            showMessage(applicationContext, getString(R.string.share_successful_toast_message))
            disableActionsMenu()
            hideLoading()
        }
    }

    /**
     * The message is picked by type: 1 collection, 3 folder, any other code documents. Pending
     * unshares still run afterwards.
     */
    override fun onShareCompleteWithError(failedUsers: List<String>, failedGroups: List<String>) {
        showMessage(applicationContext, getString(when (shareType) {
            1 -> R.string.share_collection_error_message
            3 -> R.string.error_while_sharing_the_folder
            else -> R.string.share_documents_error_message
        }))
        // The shares that went through are done, so they are cleared and the unshares follow.
        shareAdapter.clearPendingShareRequests()
        if (shareAdapter.getAllPendingUnshareRequests().isNotEmpty()) executePendingUnShareRequests()
        else {
            disableActionsMenu()
            hideLoading()
        }
    }

    /**
     * Ends the chain: toast, clear pending unshares and disable confirm.
     */
    override fun onUnShareCompleted() {
        showMessage(applicationContext, getString(R.string.share_successful_toast_message))
        shareAdapter.clearPendingUnshareRequests()
        disableActionsMenu()
        hideLoading()
    }

    /**
     * Uses the same type-based message choice as the share error path, with unshare texts. Pending
     * unshares are cleared either way.
     */
    override fun onUnShareCompletedWithErrors(failedUsers: List<String>, failedGroups: List<String>) {
        showMessage(applicationContext, getString(when (shareType) {
            1 -> R.string.un_share_collection_error_message
            3 -> R.string.error_un_sharing_folder
            else -> R.string.un_share_document_error_message
        }))
        shareAdapter.clearPendingUnshareRequests()
        disableActionsMenu()
        hideLoading()
    }

    /**
     * Runs when the logged-in user removed their own access. Each branch closes the screen and
     * returns the object id with refresh action 17.
     */
    override fun onSelfUnShareCompleted() {
        when (shareType) {
            1 -> doOnCollectionSelfUnshared()
            3 -> doOnFolderSelfUnShare()
            else -> doOnDocumentSelfUnShared()
        }
    }

    private fun doOnCollectionSelfUnshared() {
        showMessage(appContext, getString(R.string.successful_self_un_share_from_collection_message))
        val intent = Intent().putExtra("refresh_obj", RefreshScreenModel(collectionId, 17))
        setResult(Activity.RESULT_OK, intent)
        goBack()
    }

    private fun doOnDocumentSelfUnShared() {
        showMessage(appContext, getString(R.string.successful_self_un_share_from_document_message))
        // For documents, the first id stands for the whole selection.
        val intent = Intent().putExtra("refresh_obj", RefreshScreenModel(documentIds.first(), 17))
        setResult(Activity.RESULT_OK, intent)
        goBack()
    }

    private fun doOnFolderSelfUnShare() {
        showMessage(appContext, getString(R.string.successful_self_un_share_from_folder_message))
        val intent = Intent().putExtra("refresh_obj", RefreshScreenModel(folderId, 17))
        setResult(Activity.RESULT_OK, intent)
        goBack()
    }

    /**
     * Back, including the toolbar arrow wired in setup, returns the object's id with refresh
     * action 15 and RESULT_OK. An unrecognized type returns an empty id.
     */
    override fun onBackPressed() {
        val returnedId = when (shareType) {
            1 -> collectionId
            2 -> {
                //documentIds will have at-least one document
                documentIds.first()
            }
            3 -> folderId
            else -> ""
        }

        val returnedIntent = Intent().putExtra("refresh_obj", RefreshScreenModel(returnedId, 15))
        setResult(Activity.RESULT_OK, returnedIntent)
        goBack()
    }

    /**
     * overridePendingTransition is called right after finish so the back animation pair applies to
     * this exit.
     */
    private fun goBack() {
        finish()
        overridePendingTransition(
                R.anim.activity_back_in_animation,
                R.anim.activity_back_out_animation)
    }

    /**
     * Mirrors the attachView calls in onCreate, one detach per presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        usersAndGroupsSearchPresenter.detachView(this)
        sharePresenter.detachView(this)
        unSharePresenter.detachView(this)
        collectionPresenter.detachView(this)
        currentTenantPresenter.detachView(this)
        documentPresenter.detachView(this)
        folderPresenter.detachView(this)
    }

    /**
     * Confirm is enabled only while online with at least one share or unshare pending; any other
     * state disables it.
     */
    override fun onConnectionChange(isConnected: Boolean) {
        when {
            isConnected && areThereAnyPendingShareRequests(shareAdapter) -> enableActionsMenu()
            else -> disableActionsMenu()
        }
    }

    /**
     * Error path shared by all presenters: it stops the progress bar and shows the message,
     * leaving the list as it is.
     */
    override fun showError(errorMessage: String) {
        val progressBar = findViewById<LoadingProgressBar>(BaseR.id.progressBar)
        progressBar.makeGone()
        progressBar.hide()
        showMessage(applicationContext, errorMessage)
    }

    /**
     * showLoading and hideLoading do nothing here, so the hideLoading calls in the completion
     * callbacks have no visible effect in this class.
     */
    override fun showLoading() {
        // Default Implementation
    }

    override fun hideLoading() {
        // Default Implementation
    }

    override fun deleteDocumentFromUi(documentId: String?) {
    }

    override fun deleteFolderFromUI(folderId: String) {
    }

    /**
     * Enabled state uses white text; disableActionsMenu pairs the disabled state with grey text.
     */
    override fun enableActionsMenu() {
        val actionConfirmBtn = findViewById<ButtonCustom>(BaseR.id.share_action_confirm)
        actionConfirmBtn.isEnabled = true
        actionConfirmBtn.setTextColor(color(this, android.R.color.white))
    }

    override fun disableActionsMenu() {
        val actionConfirmBtn = findViewById<ButtonCustom>(BaseR.id.share_action_confirm)
        actionConfirmBtn.isEnabled = false
        actionConfirmBtn.setTextColor(color(this, R.color.tag_default_grey))
    }

    /**
     * The default argument reads the pending shares at call time. Entries are split by runtime
     * type and reduced to ids, so an entry of neither type is dropped. Example: {user u1, group
     * g1, user u2} gives (["u1","u2"], ["g1"]).
     */
    private fun extractShareRequestsData(requests: Set<UsersOrGroupsRecyclerViewModel> = shareAdapter.getAllPendingShareRequests()): Pair<List<String>, List<String>> {
        val userIds = requests.getUsers().map { it.userId }
        val groupIds = requests.getGroups().map { it.groupId }
        return Pair(userIds, groupIds)
    }

    /**
     * Same split as extractShareRequestsData, applied to the pending unshares.
     */
    private fun extractUnShareRequestsData(requests: Set<UsersOrGroupsRecyclerViewModel> = shareAdapter.getAllPendingUnshareRequests()): Pair<List<String>, List<String>> {
        val userIds = requests.getUsers().map { it.userId }
        val groupIds = requests.getGroups().map { it.groupId }
        return Pair(userIds, groupIds)
    }

    /**
     * !! throws a NullPointerException when the tenant has no user id.
     */
    override fun presentCurrentTenant(tenant: TenantModel) {
        loggedInUserId = tenant.userId!!
    }

    /**
     * filterIsInstance keeps only entries whose runtime type is UserModel, in set iteration order.
     */
    private fun Set<UsersOrGroupsRecyclerViewModel>.getUsers(): List<UserModel> {
        return filterIsInstance<UserModel>()
    }

    private fun Set<UsersOrGroupsRecyclerViewModel>.getGroups(): List<GroupModel> {
        return filterIsInstance<GroupModel>()
    }

    /**
     * True when either the pending share set or the pending unshare set has entries.
     */
    private fun areThereAnyPendingShareRequests(shareAdapter: ShareAdapter): Boolean {
        val allPendingShareRequest = shareAdapter.getAllPendingShareRequests()
        val allPendingUnShareRequest = shareAdapter.getAllPendingUnshareRequests()
        return allPendingShareRequest.isNotEmpty() || allPendingUnShareRequest.isNotEmpty()
    }

    /**
     * The title follows shareType, so this must run after it is read; codes other than 1 and 2 get
     * the folder title.
     */
    private fun setup(toolbar: ToolbarCustom) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = when (shareType) {
                1 -> getString(R.string.share_collection_screen_title)
                2 -> getString(R.string.share_document_screen_title)
                else -> getString(R.string.share_folder_screen_title)
            }
        }
        // Routes the toolbar navigation to onBackPressed, so it sets the same result as the back
        // button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

}

/**
 * A user counts as common when their userId appears as many times as there are documents. The
 * sharer lists are joined, grouped by userId and kept when a group's size equals the document
 * count. Example: [u1,u2] and [u2,u3] join to [u1,u2,u2,u3], giving counts u1:1, u2:2, u3:1, so
 * only u2 stays. The first model of each kept group is returned.
 */
private fun List<DocumentDetailsModel>.findCommonUsers(): List<UserModel> {
    // The empty check is needed because reduce throws on an empty list.
    return when(isEmpty()) {
        true -> emptyList()
        else -> {
            map { it.sharers }
                    .reduce { acc, list -> acc.plus(list) }
                    .groupBy { it.userId }
                    .filter { userIdListEntry -> userIdListEntry.value.size == this.size }
                    .map { userIdListEntry -> userIdListEntry.value.first() }
        }
    }
}

/**
 * Same counting by groupId: [g1] and [g1,g2] join to [g1,g1,g2]. g1 appears twice for two
 * documents and is kept; g2 is dropped.
 */
private fun List<DocumentDetailsModel>.findCommonGroups(): List<GroupModel> {
    return when(isEmpty()) {
        true -> emptyList()
        else -> {
            map { it.groups }
                    .reduce { acc, list -> acc.plus(list) }
                    .groupBy { it.groupId }
                    .filter { userIdListEntry -> userIdListEntry.value.size == this.size }
                    .map { userIdListEntry -> userIdListEntry.value.first() }
        }
    }
}
