/*
 * Shows one collection or folder picked elsewhere as a stack of screens in a view pager, and sends
 * photo, video, file and scan uploads into whatever screen is on top. onCreate injects the Dagger
 * component, attaches both presenters, builds the navigator and opens the starting screen from the
 * launch intent. onDestroy detaches the presenters again. The pair uploadPair (screen id and model
 * id) is refreshed whenever the action bar is updated for a screen, and it goes with every upload,
 * scan and multi-upload. Picked files go from onActivityResult to the main presenter, then to a
 * rename dialog and upload request, or for cloud files through the download presenter to
 * presentDownloadedFilePath. Navigator screens, the tenant, the pending file and uploadPair are
 * saved in onSaveInstanceState and read back in restoreState.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.collectionsandfolders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantControllerCallback
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerHomeComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.manager.MultiUploadCallback
import de.codecentric.centerdevice.base.android.presentation.manager.RenameUploadCallback
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.CAPTURE_AND_UPLOAD_IMAGE_OR_FILE
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadView
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenterView
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.CollectionsFoldersBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.bottomupload.BottomSheetActionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.CollectionNavigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.HomePageNavigatorCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Navigator
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.RestorableScreen
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.isContainer
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.SettingsViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate.UploadType
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions.BottomUploadOptionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions.BottomUploadOptionsMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.Scan
import de.landbw.izlbw.izmyshare.android.R

import java.io.File
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_collection_or_folder.*

import timber.log.Timber

class CollectionOrFolderActivity : CollectionsFoldersBaseActivity(),
    View.OnClickListener, TenantControllerCallback, HasComponent<HomeComponent>,
    MultiUploadCallback, RenameUploadCallback, FileDownloadView, MainPresenterView,
    HomeCallback, BottomSheetActionMenuCallback, HomePageNavigatorCallback,
    BottomUploadOptionMenuCallback {

    /**
     * Built lazily, on the first access to component in onCreate, so that appComponent and
     * activityModule from the base class exist by then; it is built once per activity instance and
     * reused.
     */
    private val homeCollectionComponent: HomeComponent by lazy {
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .activityModule(activityModule)
            .build()
    }

    /**
     * Filled by component.inject(this) in onCreate; touching either presenter before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fileDownloadPresenter: FileDownloadPresenter
    @Inject
    lateinit var mainPresenterView: MainPresenter

    /**
     * Assigned in onCreate; calls go through ?. so before that they do nothing.
     */
    private var settingsViewModel: SettingsViewModel? = null
    private var navigator: Navigator? = null
    /**
     * Set only in onScanDocument and dismissed and cleared in onStop.
     */
    private var bottomUploadSheet: BottomUploadOptionsMenuFragment? = null

    override val component: HomeComponent get() = homeCollectionComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_or_folder)

        // Has to run before attachView, because it fills the lateinit presenters used on the next
        // two lines.
        component.inject(this)

        mainPresenterView.attachView(this)
        fileDownloadPresenter.attachView(this)

        settingsViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SettingsViewModel::class.java)

        setupToolbar()
        // Has to run before navigateTo further down; otherwise navigator is null and the first
        // screen is silently not shown.
        setupViewPager()
        collections_or_folder_fab.setOnClickListener(this)
        // Each emitted setting is copied into the presenter's multi-upload warning flag while this
        // activity's lifecycle is active.
        settingsViewModel?.loadMultiuploadDialogSettings()?.observe(this,
            Observer<MultiuploadDialogSetting> {
                mainPresenterView.isUserWarnedAboutMultiupload = it.isEnabled
            })

        // The key matches the one written by getCallingIntent.
        val screenViewModel =
            intent.getParcelableExtra<CollectionOrFolderModel>("timeline_collection_or_folder_model")
        if (screenViewModel != null) {
            // Both container types are built from the same screen model, and isFolder alone picks
            // the type.
            val screen =
                if (screenViewModel.isFolder) Screen.Container.Folder(screenViewModel.toScreenModel())
                else Screen.Container.Collection(screenViewModel.toScreenModel())

            navigateTo(screen)
        } else {
            // finish() does not return early, so the tenant setup below still runs for an activity
            // that is closing.
            showMessage(this, "Error happened while trying to load collection of folder data")
            finish()
        }

        // Tenant results come back through the TenantControllerCallback overrides below, and most
        // of them are empty here.
        tenantController.init(this)
        tenantController.getCurrentTenant()
    }

    override fun onStart() {
        super.onStart()
        tenantController.getAllTenants()
    }

    override fun onResume() {
        super.onResume()
        // Runs any pending upload request each time the activity comes back to the foreground.
        uploadDelegate?.executeUploadRequest()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tenantModel = tenantController.currentTenant
        // Stored only when known; restoreState then reads null for a missing key.
        if (tenantModel != null) outState.putParcelable("state_tenant", tenantModel)
        uploadDelegate?.fileToUpload?.let {
            outState.putString("file_to_save", it.absolutePath)
        }
        // Wrapped in an ArrayList because putParcelableArrayList needs one; an empty list is saved
        // when the navigator is null.
        outState.putParcelableArrayList(
            "restorable_screens_key",
            ArrayList(navigator?.getRestorableScreens() ?: listOf())
        )
        // restoreState falls back to 0 and an empty id when these keys are missing.
        outState.putInt("state_upload_location", uploadPair.first)
        outState.putString("state_upload_id", uploadPair.second)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Maps the request code to the permission type that the denied dialog describes.
        val appPermission = AppPermission.get(requestCode)
        // Pairs each permission with its grant result by index and checks whether any one was
        // denied. With camera granted and storage denied, the dialog shows and its action opens
        // the settings screen. An empty permissions array has no denial, so it reaches the else
        // branch.
        if (permissions.mapIndexed { index, permission -> permission to grantResults[index] }.any { (_, grant) ->
                grant == PackageManager.PERMISSION_DENIED
            }) {
            dialogManager.showPermissionDeniedDialogFor(appPermission, this) {
                openSettingsScreen()
            }
        } else {
            // Only the capture/upload permission is handled here; the empty-results guard keeps an
            // interrupted request from enabling uploads, and every other code goes to the base
            // class.
            when (appPermission) {
                is CAPTURE_AND_UPLOAD_IMAGE_OR_FILE -> if (grantResults.isNotEmpty()) uploadDelegate?.setRequestsEnabled()
                else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    fun openSettingsScreen() {
        intentController.startSettingsIntent(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    /**
     * Order matters: the screens must be restored before currentScreen() is read at the end.
     */
    private fun restoreState(bundle: Bundle) {
        bundle.getString("file_to_save")?.let {
            uploadDelegate?.fileToUpload = File(it)
        }
        val savedScreens =
            bundle.getParcelableArrayList<RestorableScreen>("restorable_screens_key")
                ?: listOf()

        navigator?.onRestoreScreens(savedScreens)

        // Defaults are screen id 0 and an empty id string.
        uploadPair = bundle.getInt("state_upload_location", 0) to
            (bundle.getString("state_upload_id") ?: "")
        tenantController.currentTenant = bundle.getParcelable("state_tenant")
        // A restored top screen that is not a container is navigated to again, so it is shown and
        // the toolbar and uploadPair match it; container screens are left as the navigator
        // restored them.
        navigator?.currentScreen()?.takeIf { !it.isContainer() }?.let {
            navigateTo(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the attachView calls in onCreate.
        mainPresenterView.detachView(this)
        fileDownloadPresenter.detachView(this)
    }

    /**
     * Options menu stuff
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * When the connection comes back, the app-wide upload controller restarts; losing the
     * connection does nothing here.
     */
    override fun onConnectionChange(hasConnection: Boolean) {
        if (hasConnection) {
            (appContext as CDApplication).uploadController.start()
        }
    }

    /**
     * Navigation stuff
     */

    private fun setupToolbar() {
        // The back arrow goes through onBackPressed, so it steps back in the navigator instead of
        // finishing the activity.
        search_activity_toolbar.setNavigationOnClickListener { onBackPressed() }
        search_activity_toolbar.setNavigationIcon(R.drawable.ic_back_white)
        setSupportActionBar(search_activity_toolbar)
        search_activity_toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupViewPager() {
        // Keeps up to 50 pages on each side of the current one alive, so fragments deeper in the
        // screen stack are not destroyed while navigating.
        collection_or_folder_view_pager.offscreenPageLimit = 50
        // All screen pushes and pops go through this navigator, which drives the pager through the
        // fragment manager.
        navigator = CollectionNavigator(
            supportFragmentManager,
            collection_or_folder_view_pager,
            lifecycle,
            this
        )
    }

    /**
     * screenId and the model id become uploadPair; a screen without a model gives an empty id.
     */
    override fun updateActionBarTextFor(screen: Screen) {
        updateActionBarText(
            screen.screenId,
            screen.model?.id.orEmpty(),
            screen.toolbarTitle(this)
        )
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss is used because onStop may come after the state has been saved,
        // when a plain dismiss could throw.
        bottomUploadSheet?.dismissAllowingStateLoss()
        bottomUploadSheet = null
    }

    override fun onBackPressed() {
        // super is not called, so system back never finishes the activity here; finishing goes
        // through closeApp.
        popLastFragmentInHomePagerController()
    }

    private fun popLastFragmentInHomePagerController() {
        // goBack runs first so that the toolbar is then updated from the new top screen.
        navigator?.goBack()
        navigator?.currentScreen()?.let {
            updateActionBarTextFor(it)
        }
    }

    override fun closeApp() {
        finish()
        // Plays the back-navigation animation pair for the closing activity.
        overridePendingTransition(
            R.anim.activity_back_in_animation,
            R.anim.activity_back_out_animation
        )
    }

    override fun setMultiSelectMode(multiSelectMode: Boolean) {
        // Multi-select hides the FAB, collapses the app bar and ignores the orientation sensor
        // during selection; leaving it restores the FAB, the app bar and user-controlled
        // orientation.
        requestedOrientation = if (multiSelectMode) {
            collections_or_folder_fab.hide()
            collection_or_folder_app_bar.setExpanded(false, true)
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        } else {
            collections_or_folder_fab.show()
            collection_or_folder_app_bar.setExpanded(true, true)
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    /**
     * Upload file stuff
     *
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 103 with an OK result and a known tenant uploads anything; the cleanup
        // after the if block runs for every result.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK &&
            tenantController.currentTenant != null && resultCode != Activity.RESULT_CANCELED
        ) {
            // uploadDelegate must be non-null here; isPhotoTaken separates a camera capture from
            // picked files.
            if (uploadDelegate!!.isPhotoTaken()) {
                mainPresenterView.handlePhotoTaken(uploadDelegate?.getFileForUpload(data))
            } else {
                handleFileSelection(data)
            }
        }
        // Runs even for cancelled or unrelated results, so the pending file is always dropped
        // after a result.
        uploadDelegate?.revokePermissions()
        uploadDelegate?.fileToUpload = null
    }

    private fun handleFileSelection(data: Intent?) {
        // Exactly one Uri takes the single-file path. Zero or several take the multiple-files
        // path; with zero, firstOrNull gives a null Uri for the parent path.
        val uris = FileUtil.getSelectedUrisFromData(data)

        if (uris.size == 1) {
            val file = FileUtil.getFileForUpload(
                uploadDelegate?.fileToUpload,
                data,
                appContext
            )
            mainPresenterView.handleSingleFileSelected(data, file)
        } else {
            val selectedFilesDataUri: Uri? = uris.firstOrNull()
            // The parent path is taken from the first selected Uri only.
            val parentPath = FileUtil.getRealPathFromUri(this, selectedFilesDataUri)

            mainPresenterView.multipleFilesSelected(data, parentPath, uris)
        }
    }

    /**
     * Collections use the model's own toScreenModel, while folders are wrapped through
     * Screen.newScreenModel.
     */
    override fun onCollectionClick(collectionOrFolderViewModel: CollectionOrFolderModel) {
        val screenModel = collectionOrFolderViewModel.toScreenModel()
        val screen = Screen.Container.Collection(screenModel)
        navigateTo(screen)
    }

    override fun onFolderClick(folderViewModel: FolderModel) {
        navigateTo(Screen.Container.Folder(Screen.newScreenModel(folderViewModel)))
    }

    /**
     * Every push also refreshes the toolbar title and uploadPair for the new screen.
     */
    private fun navigateTo(screen: Screen) {
        navigator?.navigateTo(screen)
        updateActionBarTextFor(screen)
    }


    /**
     * Unlike a back press, this pops the screen without updating the toolbar or uploadPair.
     */
    override fun closeCurrentScreen() {
        navigator?.goBack()
    }

    override fun openSearchView(tag: String, screenName: String, resourceId: String) {
        //If the current screen is the collections list then open the collections and folders search
        if (tag == "CollectionsListScreen") {
            intentController.navigateToSearchCollectionsFoldersActivity(this, tag)
            return
        }

        intentController.navigateToSearchActivity(this, tag to resourceId, screenName)
    }

    override fun updateToolbarText(title: String) {
        search_activity_toolbar.title = title
    }

    /**
     * Both uploadPair and the title are set together on the main thread, so callers on any thread
     * see them change together.
     */
    private fun updateActionBarText(fileType: Int, fileId: String, pageTitle: String) {
        runOnUiThread {
            uploadPair = fileType to fileId
            (search_activity_toolbar as ToolbarCustom).title = pageTitle
        }
    }

    override fun onClick(v: View?) {
        // Only the FAB is handled; the action menu is told whether the current screen is the
        // collections-and-favorites root.
        when (v) {
            collections_or_folder_fab -> {
                val rootScreen = navigator?.currentScreen() is Screen.CollectionAndFavorites.Root
                dialogManager.showActionMenu(supportFragmentManager, rootScreen, true)
            }
        }
    }

    override fun onTakePicture() {
        // Each upload choice only requests the permission for its type; picking continues after
        // the permission result.
        requestPermissionFor(UploadType.PHOTO)
    }

    override fun onTakeVideo() {
        requestPermissionFor(UploadType.VIDEO)
    }

    override fun onChooseFile() {
        requestPermissionFor(UploadType.FILE)
    }

    override fun onScanDocument() {
        // A new sheet is made on each call and kept so onStop can dismiss it.
        bottomUploadSheet = BottomUploadOptionsMenuFragment.newInstance()
        bottomUploadSheet?.show(supportFragmentManager, "")
    }

    override fun onCreateFolder() {
        // Requests folder creation by emitting on createFolderSubject.
        createFolderSubject.onNext(1)
    }

    override fun onTakePictureWithCamera() {
        // Scan mode makes a single downloaded file open in the PDF editor instead of the rename
        // dialog; openEditPDFScreen clears it.
        mainPresenterView.isScanCreateMode = true
        requestPermissionFor(UploadType.PHOTO)
    }

    override fun onChooseImageFromDevice() {
        mainPresenterView.isScanCreateMode = true
        requestPermissionFor(UploadType.IMG_FILE)
    }

    override fun openEditPDFScreen(file: File) {
        // The destination title comes from the current screen, or is empty when there is none.
        val destination = navigator?.currentScreen()?.uploadDestinationTitle(this)
            .orEmpty()
        // A current tenant is required here; the !! throws if none is set.
        val scan = Scan.newModel(
            file.absolutePath,
            uploadPair,
            destination,
            tenantController.currentTenant!!
        )

        intentController.navigateToEditPDFActivity(this, scan)
        // Cleared after launch, so later picks go back to normal uploads.
        mainPresenterView.isScanCreateMode = false
    }

    /**
     * Show rename dialog
     * @param file
     */
    override fun openRenameFileDialog(file: File) {
        // This activity is passed as the rename callback, so confirming the dialog leads to
        // onUploadRenamed.
        dialogManager.displayRenameFileDialog(this, collection_or_folder_app_bar, file, this)
    }

    /**
     * Upload file  on rename
     * @param file
     */
    override fun renameAndUploadFile(file: File) {
        dialogManager.displayRenameFileDialog(this, collection_or_folder_app_bar, file, this)

    }

    /*
    The paths of the downloaded files are returned in presentDownloadedFilePath so that they can be used for the further upload process
    */

    override fun startMultipleFileDownloadFromCloud(uris: List<Uri>?) {
        // The progress dialog stays up until presentDownloadedFilePath or showError hides it.
        progressDialog.show()
        // A null Uri list becomes an empty list.
        fileDownloadPresenter.downloadRequestedFiles(applicationContext, uris.orEmpty())
    }

    override fun displayedCloudDownloadFileWarningDialog(data: Intent, position: Int) {
        dialogManager.displayCloudDownloadFileWarningDialog(
            this,
            collection_or_folder_app_bar,
            data,
            this,
            position
        )
    }

    override fun presentDownloadedFilePath(files: List<File>) {
        progressDialog.hide()
        // Exactly one file goes to the single path; zero or several go to multi-upload, so an
        // empty list opens the multi-upload screen with no files.
        if (files.count() == 1) {
            uploadSingleFile(files)
        } else {
            uploadMultipleFiles(files)
        }
    }

    private fun uploadMultipleFiles(filesPath: List<File>) {
        // Uses the current uploadPair and the current screen's name, or the my-documents string
        // when there is no model name.
        val extras = IntentController.IntentWrapper(
            ArrayList(filesPath),
            uploadPair,
            navigator?.currentScreen()?.model?.name
                ?: getString(R.string.my_documents_screen_name)
        )
        intentController.navigateToMultiUploadsActivity(this, extras)
    }

    private fun uploadSingleFile(filesPath: List<File>) {
        // Scan mode is checked before the tenant, so a scan opens the editor even before the
        // tenant check.
        if (mainPresenterView.isScanCreateMode) {
            openEditPDFScreen(filesPath.first())
        } else if (tenantController.currentTenant != null) {
            dialogManager.displayRenameFileDialog(
                this,
                collection_or_folder_app_bar,
                filesPath.first(),
                this
            )
        } else {
            showMessage(this, "Something went wrong")
        }

    }

    override fun showError(errorMessage: String) {
        Timber.e(errorMessage)
        progressDialog.hide()
        // Also hides the progress dialog, since a download error can end the download flow.
        dialogManager.displayFailedDocumentsDeleteDialog(this, errorMessage)
    }

    override val appContext: Context get() {
        return applicationContext
    }

    override fun onUploadConfirmed(data: Intent) {
        // Confirming the cloud warning reads the URIs from the intent again and starts their
        // download.
        startMultipleFileDownloadFromCloud(FileUtil.getSelectedUrisFromData(data))
    }

    override fun onRememberChoiceChecked(isChecked: Boolean) {
        // A checked box disables the multi-upload warning for later picks; unchecking enables it
        // again.
        if (isChecked) {
            settingsViewModel?.disableMultiuploadDialog()
        } else {
            settingsViewModel?.enableMultiuploadDialog()
        }
    }

    /**
     * Create Upload Request for the renamed file
     * @param filePath
     */
    override fun onUploadRenamed(filePath: String) {
        // Queues the upload with the current tenant and uploadPair; a null tenant throws at the !!
        // below.
        Timber.e("path" + filePath)
        Timber.e(tenantController.currentTenant.toString() + " " + uploadPair)
        (application as CDApplication).uploadController
            .addUploadRequest(filePath, tenantController.currentTenant!!, uploadPair)
        // Clears the pending file once the request is queued.
        uploadDelegate?.fileToUpload = null
    }

    /**
     * Callbacks not handled by this screen
     */
    override fun onCreateCollection() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun updateSwitchViewItem(isActive: Boolean) {

    }

    override fun onTenantSwitched(tenant: TenantModel) {

    }

    override fun onTenantSwitchTenantNotFound() {

    }

    override fun onTenantSwitchFailed() {

    }

    override fun onTenantBlocked() {

    }

    override fun onCurrentTenant(tenant: TenantModel) {

    }

    override fun onTenantExpired() {

    }

    override fun onExpiredTestTenantSwitched(tenantModel: TenantModel) {

    }

    override fun onUploadCanceled() {

    }

    override fun onAllTenants(tenants: List<TenantModel>) {

    }

    companion object {
        /**
         * Calling method of this activity
         * @param fromActivity - Calling activity
         * @param collectionOrFolderViewModel - CollectionOrFolderViewModel
         * @return Generated intent
         */
        fun getCallingIntent(fromActivity: Activity?, collectionOrFolderViewModel: CollectionOrFolderModel?): Intent? {
            // A null activity gives a null intent; a null model is still put in, and onCreate then
            // shows the error and finishes.
            return if (fromActivity != null) {
                val intent = Intent(fromActivity, CollectionOrFolderActivity::class.java).apply {
                    putExtra("timeline_collection_or_folder_model", collectionOrFolderViewModel)
                }
                intent
            } else null
        }
    }
}
