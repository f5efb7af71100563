/*
 * Shows one document's details in a tabbed pager and drives it through four activity-scoped view
 * models: details, delete, local delete and rename. onCreate injects dependencies, registers
 * LiveData observers and subscriptions to the shared upload, download and notification subjects,
 * then either restores saved state or reads the launch intent. The launch intent can be a plain
 * document id, a notification start or a deep link. Tenant callbacks such as onCurrentTenant and
 * onTenantSwitched lead to getDocumentDetailsFor, and its success rebuilds the pager and publishes
 * the model on updateSubject. Menu actions that need the original file set a pending flag and
 * start a download, which completes in onOpenExternallyOrSendCopy; leaving the screen returns a
 * RefreshScreenModel describing what changed.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantControllerCallback
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerDetailsComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DetailsComponent
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.manager.DialogDocumentDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameUploadCallback
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.CAPTURE_AND_UPLOAD_IMAGE_OR_FILE
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadView
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.applyCustomFont
import de.codecentric.centerdevice.base.android.presentation.util.getSnackBar
import de.codecentric.centerdevice.base.android.presentation.util.isLollipopOrBellow
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink
import de.codecentric.centerdevice.base.android.presentation.view.custom.SavingStateViewPager
import de.codecentric.centerdevice.base.android.presentation.view.custom.SlidingTabLayout
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath.OnDocumentRemovedFromCollectionOrFolderListener
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.OnDocumentVersionActionListener
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow.DetailsWorklowsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.LogoutListener
import de.codecentric.centerdevice.base.android.presentation.view.home.bottomupload.BottomSheetActionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.bottomupload.BottomSheetActionMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate.UploadType
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DeleteDocumentError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DeleteDocumentLocallyError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DeleteDocumentLocallySuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DeleteDocumentSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDeleteLocallyViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDeleteViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDetailsDeleteFromUI
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDetailsError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDetailsSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDetailsUpdated
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDetailsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentRenameViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.RenameDocumentError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.RenameDocumentSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.TenantHasExpiredError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.TenantIsBlockedError
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Implements the callback interfaces of the login, logout and tenant controllers, the delete and
 * rename dialogs, the download presenter, the detail pages and the bottom upload sheet, so every
 * one of those components reports back to this activity.
 */
class DocumentDetailsBaseActivity :
    BaseActivity(),
    LoginController.LoginCallback,
    LogoutController.Callback,
    TenantControllerCallback,
    HasComponent<DetailsComponent>,
    DialogDocumentDeletionCallback,
    RenameUploadCallback,
    FileDownloadView,
    OnDocumentRemovedFromCollectionOrFolderListener,
    OnDocumentVersionActionListener,
    LogoutListener,
    BottomSheetActionMenuCallback {

    /**
     * Must hold a value before onCreate reaches attachView, which runs right after
     * detailsComponent.inject(this); reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileDownloadPresenter: FileDownloadPresenter

    /**
     * Built on first access from the base activity's appComponent and activityModule plus a fresh
     * DocumentsModule; the same instance is returned by the component property.
     */
    private val detailsComponent: DetailsComponent by lazy {
        DaggerDetailsComponent.builder()
            .appComponent(appComponent)
            .activityModule(activityModule)
            .documentsModule(DocumentsModule()).build()
    }

    /**
     * Replaced by a new adapter in fillDetails on every DocumentDetailsSuccess; the
     * workflow-notification handler reads page 2 from it.
     */
    private lateinit var vpAdapter: DocumentDetailsViewPagerAdapter
    /**
     * Read from the intent only in onFirstStart and passed to vpAdapter.update; restoreState does
     * not set it, so it is false after recreation.
     */
    private var isFcmStart = false
    private var isScanCreate = false
    /**
     * Set only on the notification route; onCurrentTenant compares the current tenant with this id
     * to decide whether a tenant switch is needed.
     */
    private var receivedTenantName: String? = null
    private var receivedTenantId: String? = null
    private var tenantViewModel: TenantModel? = null
    private var snackBar: Snackbar? = null
    /**
     * Tab index selected by fillDetails, taken from an intent extra on first start or from the
     * saved pager position after recreation.
     */
    private var positionInAdapter = 0
    private var downloadOriginal = false
    /**
     * Marks an open or send action waiting for a download; onOpenExternallyOrSendCopy performs it
     * and clears both flags, and both survive recreation through the saved state.
     */
    private var openDocumentExternally = false
    private var exportDocumentCopy = false
    /**
     * Set by every change to the document; onBackPressed only attaches a refresh intent to the
     * result when this is true.
     */
    private var documentUpdated: Boolean = false
    /**
     * Id from the intent, the deep link or the saved state; unlike detailsModel.documentId it is
     * known before the first load finishes.
     */
    private var documentId: String? = null
    private var documentVersion: Int = 0
    /**
     * Latest loaded model; null before the first successful load and after onDestroy, so every use
     * goes through a null check.
     */
    private var detailsModel: DocumentDetailsModel? = null
    private var documentRenameViewModel: DocumentRenameViewModel? = null
    private var documentDetailsViewModel: DocumentDetailsViewModel? = null
    private var documentDeleteLocallyViewModel: DocumentDeleteLocallyViewModel? = null
    private var documentDeleteViewModel: DocumentDeleteViewModel? = null
    /**
     * Set together with folderOrCollectionId by onDocumentRemoved; createIntent then reports code
     * 19 instead of 15.
     */
    private var documentRemovedFromCollectionOrFolder: Boolean = false
    private var folderOrCollectionId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before setupToolbar and fillDetails look up views by id.
        setContentView(R.layout.activity_details_base)

        // Injection comes first because the next line already uses fileDownloadPresenter.
        detailsComponent.inject(this)
        fileDownloadPresenter.attachView(this)

        // ViewModelProviders scoped to the activity returns the same view model instances after a
        // configuration change, so pending loads are not lost on rotation.
        documentDetailsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DocumentDetailsViewModel::class.java)
        documentDeleteViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DocumentDeleteViewModel::class.java)
        documentDeleteLocallyViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(DocumentDeleteLocallyViewModel::class.java)
        documentRenameViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DocumentRenameViewModel::class.java)

        // Initialised before the observers, since a TenantIsBlockedError state calls
        // logoutController.doLogout.
        logoutController.init(this)

        // Success rebuilds the whole pager, while Updated only refreshes the title and marks the
        // document changed; both push the new model to updateSubject subscribers.
        documentDetailsViewModel?.observeDetails()?.observe(this, Observer { state ->
            when (state) {
                is DocumentDetailsSuccess -> {
                    detailsModel = state.model
                    fillDetails(state.model)
                    // updateSubject is a PublishSubject, so subscribers only receive models
                    // emitted after they subscribed.
                    updateSubject.onNext(state.model!!)
                }
                is DocumentDetailsError -> {
                    showError(state.message)
                    // The screen cannot show anything without a model, so it closes after the
                    // error dialog is requested.
                    finish()
                }
                is DocumentDetailsUpdated -> {
                    documentUpdated = true
                    detailsModel = state.model
                    supportActionBar?.title = detailsModel?.fileName
                    updateSubject.onNext(state.model!!)
                }
                is DocumentDetailsDeleteFromUI -> {
                    // Marks the change and hands the current id to the delete view model; the
                    // outcome arrives in the deletion observer below.
                    documentUpdated = true
                    documentId?.let {
                        documentDeleteViewModel?.deleteDocumentBy(it)
                    }
                }
                is TenantIsBlockedError -> {
                    onTenantBlocked()
                }
                is TenantHasExpiredError -> {
                    onTenantExpired()
                }
            }
        })

        // On success the caller receives a RefreshScreenModel with action 14 and the id; if
        // documentId is null the activity still finishes, only without that result.
        documentDeleteViewModel?.observeDeletion()?.observe(this, Observer { state ->
            when (state) {
                is DeleteDocumentSuccess -> {
                    documentId?.let {
                        showMessage(appContext, R.string.document_deleted_message)
                        setResult(
                            Activity.RESULT_OK,
                            createResultIntent(it, 14)
                        )
                    }
                    finish()
                }

                is DeleteDocumentError -> showError(state.message)
            }
        })

        // A local deletion keeps the screen open and reloads the details, so the shown state
        // matches the removed local copy.
        documentDeleteLocallyViewModel?.observeDeleteLocally()?.observe(this, Observer { state ->
            when (state) {
                is DeleteDocumentLocallySuccess -> {
                    documentUpdated = true
                    reloadDocumentDetails(state.documentId)
                }
                is DeleteDocumentLocallyError -> showError(state.message)
            }
        })

        documentRenameViewModel?.observeRenaming()?.observe(this, Observer { state ->
            when (state) {
                is RenameDocumentSuccess -> {
                    documentUpdated = true
                    // reloadDocumentDetails ignores ids other than the displayed document's.
                    state.documentId?.let { reloadDocumentDetails(it) }
                }
                is RenameDocumentError -> showError(state.message.orEmpty())
            }
        })

        // Reloads only when an upload for the displayed document reports done; uploads of other
        // documents are ignored. In RxJava an error ends the subscription, so later uploads are no
        // longer observed.
        disposable.add(
            UploadController.uploadSubject.subscribe({
                if (it.done && it.documentId == detailsModel?.documentId)
                    documentDetailsViewModel?.getDocumentDetailsFor(it.documentId)
            }, { it.printStackTrace() })
        )

        // Any completed download is forwarded, and onOpenExternallyOrSendCopy filters by document
        // id. On error the progress dialog is hidden and both pending flags are cleared, so a
        // later completion does not start an open or send.
        disposable.add(
            DownloadController.downloadSubject.subscribe({
                if (it.done) {
                    onOpenExternallyOrSendCopy(it.documentId)
                }
            },
                {
                    it.printStackTrace()
                    progressDialog.hide()
                    if (documentDetailsViewModel != null) {
                        exportDocumentCopy = false
                        openDocumentExternally = false
                    }
                })
        )

        // Only notifications for the tenant held in tenantViewModel are handled; while that is
        // still null, only notifications whose tenant id is also null pass the check.
        disposable.add(
            NotificationsController.notificationSubject.subscribe({ notification ->
                if (notification?.tenant?.tenantId == tenantViewModel?.tenantId) {
                    val docIdFromNotification =
                        notification.notificationModelData?.documentId
                    if (docIdFromNotification != null && detailsModel?.documentId == docIdFromNotification
                    ) {
                        documentUpdated = true
                        documentDetailsViewModel?.getDocumentDetailsFor(
                            docIdFromNotification
                        )
                    }
                    // Workflow notifications reload the requests tab even when they concern
                    // another document of the same tenant.
                    if (notification.type == "workflow") {
                        // page 2 is the requests (workflow) tab
                        (vpAdapter.getItem(2) as DetailsWorklowsFragment).loadWorkflows()
                    }
                }
            }, { it.printStackTrace() })
        )

        // Controllers are initialised before the restore or first-start step, because onFirstStart
        // calls loginController.checkIfAuthorized and tenantController methods.
        tenantController.init(this)
        loginController.init(this)
        setupToolbar()
        // restoreState returns Unit, which is non-null, so the elvis branch runs only when there
        // is no saved state.
        savedInstanceState?.let {
            restoreState(it)
        } ?: let {
            onFirstStart()
        }
    }

    /**
     * The dialog's selected tenant is switched to, and the result comes back through
     * onTenantSwitched.
     */
    private fun onTenantExpired() {
        dialogManager.displayExpiredTestTenantDialog(this) { tenant ->
            tenantController.switchToTenantWith(tenant.tenantId)
        }
    }

    private fun onTenantBlocked() {
        logoutController.doLogout()
    }

    companion object {

        /**
         * Shared by all instances through the companion; it emits each model loaded or updated by
         * any instance of this screen.
         */
        val updateSubject = PublishSubject.create<DocumentDetailsModel>()

        /**
         * Puts no "doc_version" extra, so onFirstStart reads the default version 0.
         */
        fun getCallingIntent(activity: Activity, documentId: String): Intent {
            val intent = Intent(activity, DocumentDetailsBaseActivity::class.java)
            intent.putExtra("doc_id", documentId)
            return intent
        }

        /**
         * Returns null when the fragment is null or not attached to a context.
         */
        fun getCallingIntent(fragment: Fragment?, documentId: String, version: Int = 0): Intent? =
            fragment?.context?.let {
                val intent = Intent(it, DocumentDetailsBaseActivity::class.java)
                intent.putExtra("doc_id", documentId)
                intent.putExtra("doc_version", version)
                intent
            }

        /**
         * Carries no "doc_id", so onFirstStart falls through to the deep-link branch.
         */
        fun newDeepLinkIntent(context: Context, deepLink: DeepLink): Intent {
            val intent = Intent(context, DocumentDetailsBaseActivity::class.java)
            intent.putExtra("deep_link_key", deepLink)
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored completely, including the revokePermissions
        // call at the end.
        if (resultCode != Activity.RESULT_OK) return

        when {
            IntentController.isRefreshRequestCode(requestCode) -> {
                // refreshDetails only reacts to action 15.
                refreshDetails(data)
            }
            requestCode == 106 -> {
                val refreshable: RefreshScreenModel? = data?.getParcelableExtra(
                    "refresh_obj"
                )
                // Actions other than 15 and 17 are ignored.
                refreshable?.let {
                    // 15: document edited, 17: document deleted
                    when (it.action) {
                        15 -> {
                            documentDetailsViewModel?.getDocumentDetailsFor(it.resourceId)
                            documentUpdated = true
                        }
                        17 -> {
                            // Forwards the deletion to this activity's caller; without a loaded
                            // model or id the activity closes without setting that result.
                            detailsModel?.let { model ->
                                model.documentId?.let { docId ->
                                    setResult(
                                        Activity.RESULT_OK,
                                        createResultIntent(
                                            docId,
                                            17
                                        )
                                    )
                                }
                            }
                            finish()
                        }
                    }
                }
            }
            requestCode == 103 -> {
                // An existing file goes to the rename dialog, whose confirmation arrives in
                // onUploadRenamed; otherwise the selected URIs are downloaded first and come back
                // through presentDownloadedFilePath.
                val file = uploadDelegate?.getFileForUpload(data)?.file

                if (file != null && file.exists()) {
                    // On the scan route (isScanCreate, set in onScanDocument and cleared by the
                    // other upload actions), no rename dialog is shown here.
                    if (!isScanCreate) {
                        dialogManager.displayRenameFileDialog(
                            this,
                            findViewById<Toolbar>(BaseR.id.details_base_toolbar),
                            file,
                            this
                        )
                    }
                } else {
                    // Ignores the sensor while the files download; presentDownloadedFilePath sets
                    // SCREEN_ORIENTATION_USER again.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                    fileDownloadPresenter.downloadRequestedFiles(
                        application,
                        FileUtil.getSelectedUrisFromData(data)
                    )
                }
            }
        }

        // Runs after every OK result, whichever branch handled it.
        uploadDelegate?.revokePermissions()
    }

    /**
     * Does nothing when data is null, the extra is missing or its action is not 15.
     */
    private fun refreshDetails(data: Intent?) {
        data?.let {
            val refreshModel: RefreshScreenModel? = it.getParcelableExtra(
                "refresh_obj"
            )

            if (refreshModel?.action == 15) {
                documentDetailsViewModel?.getDocumentDetailsFor(refreshModel.resourceId)
                documentUpdated = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into this destroyed activity.
        fileDownloadPresenter.detachView(this)
        detailsModel = null
        snackBar?.dismiss()
        dialogManager.dismiss()
        loginController.detach()
        tenantController.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_details, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        applyCustomFont(this, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Handled items return true; anything else goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            BaseR.id.action_save -> {
                downloadOriginal = true
                // Lollipop or below skips the runtime check. Otherwise, after a grant,
                // onRequestPermissionsResult starts the download; unlike
                // checkPermissionAndStartDownload, no preparation dialog is shown.
                DOWNLOAD_COLLECTION().let {
                    if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, it))
                        triggerDownloadOf(detailsModel)
                    else {
                        if (PermissionHandler.isRationaleNeeded(this, it))
                            dialogManager.showRationaleDialogFor(
                                it,
                                this
                            ) { PermissionHandler.requestPermission(this, it) }
                        else
                            PermissionHandler.requestPermission(this, it)
                    }
                }
            }

            BaseR.id.action_send_copy -> {
                detailsModel?.let { model ->
                    if (model.downloadedOriginal) {
                        exportDocumentCopy = false
                        intentController.sendLocalFileCopyToOtherApp(
                            this,
                            model.getFilePath(this, PresentationSharedPreferences.getTenantId())
                        )
                    } else {
                        exportDocumentCopy = true
                        checkPermissionAndStartDownload()
                    }
                }
            }
            BaseR.id.action_open_externally -> {
                detailsModel?.let { model ->
                    if (model.checkIfAppToOpenExists(this))
                        if (model.downloadedOriginal) {
                            openDocumentExternally = false
                            intentController.openFileExternally(
                                this,
                                model.getFilePath(this, PresentationSharedPreferences.getTenantId())
                            )
                        } else {
                            openDocumentExternally = true
                            checkPermissionAndStartDownload()
                        }
                }
            }

            BaseR.id.action_delete -> {
                detailsModel?.let {
                    // The dialog only needs id, name and the local-copy state; it answers through
                    // dialogDeleteDocuments or dialogDeleteDocumentsLocally.
                    val model = DocumentModel(it.documentId)
                    model.fileName = it.fileName
                    model.downloadedOriginal = it.downloadedOriginal

                    dialogManager.displayDeleteDocumentsDialog(
                        this,
                        listOf(model),
                        this
                    )
                }
            }

            BaseR.id.action_add_to_collection -> {
                detailsModel?.let {
                    intentController.navigateToAddDocumentToActivity(
                        this,
                        arrayListOf(it.documentId)
                    )
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onUploadRenamed(filePath: String) {
        // Queues the renamed file as a new version of the displayed document for the current
        // tenant; without a tenant nothing is queued, but the pending file is still cleared.
        tenantViewModel?.let { tenant ->
            documentUpdated = true
            (application as CDApplication).uploadController
                .addUploadNewDocumentVersionRequest(filePath, detailsModel, tenant)
        }

        uploadDelegate?.fileToUpload = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val permission = AppPermission.get(requestCode)

        // none is true for an empty array, so for DOWNLOAD_COLLECTION an empty result still
        // triggers the download, while the capture branch requires at least one entry. A denial
        // shows a dialog that can open the app settings.
        if (grantResults.none { it == PackageManager.PERMISSION_DENIED })
            when (permission) {
                is DOWNLOAD_COLLECTION -> detailsModel?.let { triggerDownloadOf(it) }
                is CAPTURE_AND_UPLOAD_IMAGE_OR_FILE -> if (grantResults.isNotEmpty()) uploadDelegate?.setRequestsEnabled()
                else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        else
            dialogManager.showPermissionDeniedDialogFor(
                permission,
                this
            ) { intentController.startSettingsIntent(this) }
    }

    override fun onResume() {
        super.onResume()
        // Runs any pending upload request when the user returns, for example from the camera or
        // file picker.
        uploadDelegate?.executeUploadRequest()
    }

    override fun onBackPressed() {
        // The result is always RESULT_OK; a refresh intent is attached only when something changed
        // and a model is loaded.
        if (documentUpdated) {
            detailsModel?.let {
                setResult(Activity.RESULT_OK, createIntent(it))
            }
        } else
            setResult(Activity.RESULT_OK)

        finish()
    }

    /**
     * Removal from a collection or folder takes precedence over a plain edit, and only the removal
     * carries the container id.
     */
    private fun createIntent(model: DocumentDetailsModel): Intent {
        // 19: removed from collection or folder, 15: document edited
        return if (documentRemovedFromCollectionOrFolder) {
            createResultIntent(
                model.documentId,
                19,
                folderOrCollectionId
            )
        } else {
            createResultIntent(model.documentId, 15)
        }
    }

    private fun createResultIntent(
        docId: String,
        actionCode: Int,
        folderOrCollectionId: String = ""
    ): Intent {
        // Uses the same "refresh_obj" key that onActivityResult reads from results of other
        // screens.
        return Intent().putExtra(
            "refresh_obj",
            RefreshScreenModel(docId, actionCode, folderOrCollectionId)
        )
    }

    private fun onOpenExternallyOrSendCopy(docId: String) {
        // If both flags are set, opening externally wins over sending; both are cleared in either
        // case, and the details are reloaded afterwards.
        if (docId == detailsModel?.documentId) {
            if (openDocumentExternally)
                detailsModel?.let {
                    intentController.openFileExternally(
                        this,
                        it.getFilePath(this, PresentationSharedPreferences.getTenantId())
                    )
                }
            else if (exportDocumentCopy)
                detailsModel?.let {
                    intentController.sendLocalFileCopyToOtherApp(
                        this,
                        it.getFilePath(this, PresentationSharedPreferences.getTenantId())
                    )
                }

            openDocumentExternally = false
            exportDocumentCopy = false

            // Closes the preparation dialog shown by checkPermissionAndStartDownload.
            dialogManager.dismiss()
            documentDetailsViewModel?.getDocumentDetailsFor(docId)
        }
    }

    private fun checkPermissionAndStartDownload() {
        val permission = DOWNLOAD_COLLECTION()

        if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this, permission)) {
            // The preparation dialog appears only when the download starts right away; after a
            // permission request, onRequestPermissionsResult starts the download without it.
            dialogManager.displayDocumentLocalCopyPreparationDialog(this)
            triggerDownloadOf(detailsModel)
        } else {
            if (PermissionHandler.isRationaleNeeded(this, permission)) {
                dialogManager.showRationaleDialogFor(
                    permission,
                    this
                ) {
                    PermissionHandler.requestPermission(
                        this@DocumentDetailsBaseActivity,
                        permission
                    )
                }
            } else {
                PermissionHandler.requestPermission(this, permission)
            }
        }
    }

    override fun onDocumentVersionReverted(documentId: String) {
        documentDetailsViewModel?.getDocumentDetailsFor(documentId)
    }

    override fun onUploadNewDocumentVersion() {
        // Its choices come back through onScanDocument, onTakePicture, onTakeVideo and
        // onChooseFile.
        val bottomSheetFragment =
            BottomSheetActionMenuFragment.newInstance(false, false)
        bottomSheetFragment.show(supportFragmentManager, "")
    }

    private fun triggerDownloadOf(model: DocumentDetailsModel?) {
        // A null model is a no-op; otherwise a one-element list is handed to the delegate.
        model?.let { getUdDelegate().triggerDocumentDownload(listOf(it.toDocumentModel())) }
    }

    private fun reloadDocumentDetails(documentId: String) {
        // Before the first load, or for another document's id, nothing is reloaded.
        detailsModel?.documentId?.let {
            if (it == documentId) {
                documentDetailsViewModel?.getDocumentDetailsFor(documentId)
            }
        }
    }

    private fun fillDetails(model: DocumentDetailsModel?) {
        model?.let {
            // A new adapter is created on every successful load, and the tab strip is bound to it
            // again.
            vpAdapter = DocumentDetailsViewPagerAdapter(WeakReference(this))
            supportActionBar?.title = model.fileName
            val pager = findViewById<SavingStateViewPager>(BaseR.id.details_root_pager)
            // Keeps up to eight pages alive on each side of the current one, so pages are not
            // recreated while switching tabs.
            pager.offscreenPageLimit = 8
            pager.adapter = vpAdapter
            vpAdapter.update(model, isFcmStart, PresentationSharedPreferences.isWorkflowEnabled())
            val tabs = findViewById<SlidingTabLayout>(BaseR.id.details_base_tabs)
            tabs.setContentDescriptions(getContentDescriptionForDetailsBaseTabs())
            tabs.setViewPager(findViewById<SavingStateViewPager>(BaseR.id.details_root_pager))
            tabs.setSelectedIndicatorColors(resources.getColor(android.R.color.white))
            // Restores the tab chosen by the intent or saved state, with a smooth scroll.
            findViewById<SavingStateViewPager>(BaseR.id.details_root_pager)
                .setCurrentItem(positionInAdapter, true)
        }
    }

    private fun getContentDescriptionForDetailsBaseTabs() =
        SparseArray<String>().apply {
            append(0, "Preview");
            append(1, "Info");
            append(2, "Requests");
            append(3, "Locations");
            append(4, "Sharings");
            append(5, "Link");
            append(6, "Comments");
            append(7, "Tags");
            append(8, "Versions")
        }

    /**
     * Every error path on this screen, including details and rename errors, reports through the
     * delete-failure dialog.
     */
    override fun showError(errorMessage: String) {
        Timber.e("showError: $errorMessage")
        progressDialog.hide()
        dialogManager.displayFailedDocumentsDeleteDialog(this, errorMessage)
        snackBar?.dismiss()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(BaseR.id.details_base_toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // The up arrow goes through onBackPressed, so it sets the same activity result as the back
        // key.
        findViewById<Toolbar>(BaseR.id.details_base_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun onFirstStart() {
        // Example: a notification intent with "received_tenant_id" set reads the tab from
        // "details_tab_number" and calls checkIfAuthorized, which leads to onAuthorized,
        // getCurrentTenant and onCurrentTenant. There the tenant ids are compared, and the
        // document loads or a switch starts.
        isFcmStart = intent.getBooleanExtra("is_started_from_notification", false)
        documentId = intent.getStringExtra("doc_id")
        documentVersion = intent.getIntExtra("doc_version", 0)

        if (isFcmStart) {
            receivedTenantId = intent.getStringExtra("received_tenant_id")
            receivedTenantName = intent.getStringExtra("received_tenant_name")
            receivedTenantId?.let {
                positionInAdapter =
                    intent.getIntExtra(
                        "details_tab_number",
                        0
                    )
                loginController.checkIfAuthorized()
            } ?: intentController.navigateToHomeActivity(this)
        } else {
            val docId = documentId
            if (docId != null) {
                // On this route receivedTenantId is null, so onCurrentTenant only stores the
                // tenant, and the details load directly below.
                tenantController.getCurrentTenant()
                documentDetailsViewModel?.getDocumentDetailsFor(docId, false)
                positionInAdapter =
                    intent.getIntExtra(
                        "go_to_workflow_request_screen",
                        0
                    )
            } else if (intent != null && intent.hasExtra("deep_link_key")) {
                // The document loads only after the tenant switch reports back in
                // onTenantSwitched.
                val deepLink = intent.getParcelableExtra<DeepLink>("deep_link_key")
                documentId = deepLink.entityId
                tenantController.switchToTenantWith(deepLink.tenantId)
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // Every key read here is written by onSaveInstanceState.
        tenantViewModel = savedInstanceState.getParcelable("arg_tenant")

        val fileToSave = savedInstanceState.getString("file_to_save")

        if (fileToSave != null)
            uploadDelegate?.fileToUpload = File(fileToSave)

        exportDocumentCopy = savedInstanceState.getBoolean("arg_send_document_copy")
        openDocumentExternally =
            savedInstanceState.getBoolean("arg_open_document_externally")
        positionInAdapter = savedInstanceState.getInt("arg_current_pager_position")

        val docId = savedInstanceState.getString("arg_document_id")

        if (docId != null)
            documentDetailsViewModel?.getDocumentDetailsFor(docId, false)

        // Assigned even when null, matching what was saved.
        documentId = docId
        documentRemovedFromCollectionOrFolder = savedInstanceState.getBoolean(
            "arg_document_removed_from_folder_or_collection"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        uploadDelegate?.fileToUpload?.absolutePath?.let {
            outState.putString("file_to_save", it)
        }

        tenantViewModel?.let {
            outState.putParcelable("arg_tenant", it)
        }

        outState.putBoolean("arg_send_document_copy", exportDocumentCopy)
        outState.putBoolean("arg_open_document_externally", openDocumentExternally)
        // Read from the pager at save time, so recreation returns to the tab actually shown.
        outState.putInt(
            "arg_current_pager_position",
            findViewById<SavingStateViewPager>(BaseR.id.details_root_pager).currentItem
        )
        outState.putString("arg_document_id", documentId)
        outState.putBoolean(
            "arg_document_removed_from_folder_or_collection",
            documentRemovedFromCollectionOrFolder
        )
    }

    override fun onConnectionChange(isConnected: Boolean) {
        // Restarts the upload queue whenever connectivity returns.
        if (isConnected)
            (application as CDApplication).uploadController.start()
    }

    override fun onAuthorized() {
        // The answer arrives in onCurrentTenant.
        tenantController.getCurrentTenant()
    }

    override fun onFailedToLogin(errorCode: Int) {
        intentController.navigateToCheckInActivity(this)
    }

    override fun onTenantSwitched(newTenant: TenantModel) {
        // Stores the new tenant, hides the switching snackbar and reloads the document.
        // getCurrentTenant then calls onCurrentTenant, which loads again when the new tenant
        // matches receivedTenantId.
        tenantViewModel = newTenant
        tenantController.getCurrentTenant()
        snackBar?.dismiss()
        documentId?.let {
            documentDetailsViewModel?.getDocumentDetailsFor(it, false)
        }
    }

    override fun onExpiredTestTenantSwitched(tenantModel: TenantModel) {
        showExpiredTestTenantDialog()
    }

    private fun showExpiredTestTenantDialog() {
        dialogManager.displayExpiredTestTenantDialog(this) { tenant ->
            tenantController.switchToTenantWith(tenant.tenantId)
        }
    }

    override fun onFcmTokenRegistered() {
    }

    override fun onTenantSwitchFailed() {
        intentController.navigateToHomeActivity(this)
    }

    override fun onTenantSwitchTenantNotFound() {
        showMessage(
            appContext,
            getString(R.string.unavailable_document_expired_tenant_blocked_or_missing_message)
        )
        intentController.navigateToHomeActivity(this)
    }

    override fun onCurrentTenant(tenant: TenantModel) {
        // Example: received tenant "B" while the current tenant is "A" shows an indefinite
        // snackbar, and 200 ms later switches to "B". onTenantSwitched then dismisses the
        // snackbar, and the matching ids load the document.
        tenantViewModel = tenant

        receivedTenantId?.let {
            if (tenant.tenantId == it) {
                documentId?.let {
                    documentDetailsViewModel?.getDocumentDetailsFor(it, false)
                }
            } else {
                snackBar =
                    getSnackBar(
                        findViewById<LinearLayoutCompat>(BaseR.id.details_base_root),
                        getString(R.string.switching_tenant) + " $receivedTenantName",
                        Snackbar.LENGTH_INDEFINITE
                    )

                snackBar?.show()

                // Handler() binds to the calling thread's looper, here the main thread, so the
                // switch runs there after the delay.
                Handler().postDelayed(
                    { tenantController.switchToTenantWith(it) },
                    200L
                )
            }
        }
    }

    override fun onScanDocument() {
        // Stays true until another upload action is chosen.
        isScanCreate = true
        requestPermissionFor(UploadType.PHOTO)
    }

    override fun onTakePicture() {
        isScanCreate = false
        requestPermissionFor(UploadType.PHOTO)
    }

    override fun onTakeVideo() {
        isScanCreate = false
        requestPermissionFor(UploadType.VIDEO)
    }

    override fun onChooseFile() {
        isScanCreate = false
        requestPermissionFor(UploadType.FILE)
    }

    override fun dialogDeleteDocumentsLocally(documentIds: List<String>) {
        // Only the first id is used; the delete action passes a one-element list. An empty list
        // does nothing.
        if (documentIds.isNotEmpty()) {
            documentDeleteLocallyViewModel?.deleteDocumentBy(documentIds.first())
        }
    }

    override fun dialogDeleteDocuments(documentIds: List<String>) {
        if (documentIds.isNotEmpty()) {
            documentDeleteViewModel?.deleteDocumentBy(documentIds.first())
        }
    }

    override fun presentDownloadedFilePath(files: List<File>) {
        // Ends the orientation lock set before the download; only the first file goes to the
        // rename dialog.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        dialogManager.displayRenameFileDialog(
            this,
            findViewById<Toolbar>(BaseR.id.details_base_toolbar),
            files.first(),
            this
        )
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.hide()
    }

    override val component: DetailsComponent get() {
        return detailsComponent
    }

    override val appContext: Context get() {
        return this
    }

    /**
     * No-op on this screen.
     */
    override fun onAllTenants(tenants: List<TenantModel>) {
    }

    override fun onCreateCollection() {
    }

    override fun onCreateFolder() {
    }

    override fun onLogoutInitiated() {
        logoutController.doLogout()
    }

    override fun onLoggedOut() {
        // Stored preferences are cleared before the check-in screen opens.
        PresentationSharedPreferences.clear()
        intentController.navigateToCheckInActivity(this)
    }

    override fun onLogoutFailure() {
        showMessage(this, getString(R.string.error_unable_to_logout))
    }

    override fun onDocumentRemoved(folderOrCollectionId: String) {
        // The result is only reported when the user leaves, through createIntent with code 19.
        documentUpdated = true
        this.folderOrCollectionId = folderOrCollectionId
        documentRemovedFromCollectionOrFolder = true
    }

}
