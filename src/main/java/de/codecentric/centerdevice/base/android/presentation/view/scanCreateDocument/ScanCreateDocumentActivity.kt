/*
 * Collects scanned images into a horizontal, reorderable list, lets the user choose an upload
 * destination and tags, then builds a PDF from the images and queues it for upload. Its starting
 * data arrives as intent extras written by getCallingIntent, and is replaced from the saved-state
 * bundle when the activity is recreated. Later changes arrive through onActivityResult: picked
 * files, destinations, tags and further scans. The upload button runs a coroutine that builds the
 * PDF on the IO dispatcher, hands its path to the application's upload controller and finishes.
 * scanAdapter is the shared holder of image paths and is dereferenced with !! in several places,
 * so it must exist before restore, save or PDF creation run.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvalio.android.pdfProcess.PDFDocument
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerScanCreateComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.ScanCreateComponent
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.CAPTURE_AND_UPLOAD_IMAGE_OR_FILE
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadView
import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.EditTextCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate.UploadType
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions.BottomUploadOptionMenuCallback
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions.BottomUploadOptionsMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.Scan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils
import java.io.File
import javax.inject.Inject

/**
 * Acts as the view for fileDownloadPresenter, which calls back showLoading, hideLoading, showError
 * and presentDownloadedFilePath. It also receives the image actions onAddImage, onDeleteImage,
 * onTakePictureWithCamera and onChooseImageFromDevice through the listener and menu callback
 * interfaces.
 */
class ScanCreateDocumentActivity : BaseActivity(), HasComponent<ScanCreateComponent>, FileDownloadView, ScanActionListener,
    BottomUploadOptionMenuCallback {

    /**
     * Injected in onCreate by scanCreateComponent.inject, so it must not be touched before that
     * call; its view is attached there and detached in onDestroy.
     */
    @Inject
    lateinit var fileDownloadPresenter: FileDownloadPresenter

    companion object {
        /**
         * Intent extra keys written by getCallingIntent and read in onCreate. The image, type and
         * id keys are also reused as saved-state keys, and the image key is also the extra read
         * from a further-scan result.
         */
        private const val SCAN_IMG_FILE_KEY: String = "scan_img_path"
        private const val SCAN_TYPE_KEY: String = "scan_pair_type"
        private const val SCAN_ID_KEY: String = "scan_pair_id"
        private const val SCAN_UPLOAD_DESTINATION_KEY: String = "scan_upload_destination"
        private const val SCAN_TENANT_KEY: String = "scan_tenant"

        /**
         * Keys that appear only in the saved-state bundle.
         */
        private const val IMAGE_LIST_KEY: String = "out_image_list"
        private const val DESTINATION_TEXT_KEY: String = "out_destination_name"
        private const val TAGS_LIST_KEY: String = "out_tags_list"

        /**
         * The pair's Int is stored under the type key and its nullable String under the id key;
         * onCreate turns a missing id into "". The tenant is read back with getParcelableExtra.
         */
        fun getCallingIntent(
            activity: Activity,
            absolutePath: String,
            uploadPair: Pair<Int, String?>,
            initialUploadDestination: String,
            tenantModel: TenantModel
        ): Intent {
            val intent = Intent(activity, ScanCreateDocumentActivity::class.java)
            intent.putExtra(SCAN_IMG_FILE_KEY, absolutePath)
            intent.putExtra(SCAN_TYPE_KEY, uploadPair.first)
            intent.putExtra(SCAN_ID_KEY, uploadPair.second)
            intent.putExtra(SCAN_UPLOAD_DESTINATION_KEY, initialUploadDestination)
            intent.putExtra(SCAN_TENANT_KEY, tenantModel)
            return intent
        }
    }

    // null until the recycler view has been set up
    var scanAdapter: ScanCreateDocumentAdapter? = null

    /**
     * Lazy, so the component is first built by the inject call in onCreate and the same instance
     * is later returned by the component property.
     */
    private val scanCreateComponent: ScanCreateComponent by lazy {
        DaggerScanCreateComponent.builder()
            .appComponent(getAppComponent())
            .activityModule(getActivityModule())
            .build()
    }

    private var currentTenant: TenantModel? = null
    /**
     * Holds the destination type and id; it is set in onCreate and replaced by
     * doOnChooseFileDestinationResult, and onSaveInstanceState reads it with !!.
     */
    private var uploadPair: Pair<Int, String>? = null
    /**
     * Holds the starting image only until the adapter takes it over; it is then cleared, so
     * onSaveInstanceState normally stores "" under this key.
     */
    private var firstImgPath: String = ""
    private var destinationName: String = ""
    private var tags: MutableSet<String> = mutableSetOf()
    private var userName: String = ""
    /**
     * Both are set only by createPdfAndReturnPath; a non-null pdfToUpload is what tells onDestroy
     * to delete the scanned images.
     */
    private var pdfManager: PdfManager? = null
    private var pdfToUpload: PDFDocument? = null
    /**
     * Set by onAddImage and dismissed and cleared in onStop.
     */
    private var bottomUploadSheet: BottomUploadOptionsMenuFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById, and inject must run before attachView,
        // because fileDownloadPresenter is a lateinit field.
        setContentView(R.layout.activity_scan_create_document)
        scanCreateComponent.inject(this)
        fileDownloadPresenter.attachView(this)

        val toolbar: Toolbar? = findViewById(R.id.scan_create_toolbar)
        setup(toolbar)

        // A missing type defaults to 0 and a missing id or destination to "".
        intent?.let {
            firstImgPath = it.getStringExtra(SCAN_IMG_FILE_KEY) ?: ""
            uploadPair = Pair(
                it.getIntExtra(SCAN_TYPE_KEY, 0),
                it.getStringExtra(SCAN_ID_KEY) ?: ""
            )
            destinationName = it.getStringExtra(SCAN_UPLOAD_DESTINATION_KEY) ?: ""
            currentTenant = it.getParcelableExtra(SCAN_TENANT_KEY)
        }

        val recyclerView: RecyclerView? = findViewById(R.id.scan_create_recycler_view)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)

            // On recreation the adapter is seeded with the first saved image instead of the
            // intent's path, and the restore block appends the rest. For example, a saved list [a,
            // b, c] gives a here and then b and c. An empty or absent saved list falls back to the
            // intent's image.
            val savedImages = savedInstanceState?.getStringArrayList(IMAGE_LIST_KEY)
            val adapter = ScanCreateDocumentAdapter(savedImages?.firstOrNull() ?: firstImgPath, this)
            // The touch helper lets the user reorder items by dragging; getImages returns that
            // order, and it is the order passed when the PDF pages are attached.
            val dragAndDropCallback = DragAndDropHelper(adapter)
            val itemTouchHelper = ItemTouchHelper(dragAndDropCallback)
            itemTouchHelper.attachToRecyclerView(recyclerView)

            // assign adapter instance for further operations
            scanAdapter = adapter
            it.adapter = adapter
        }

        // the imgPath is now inside scanAdapter, our case specific data holder, so we clear the original var
        firstImgPath = ""

        findViewById<AppCompatImageView>(R.id.scan_create_add_to_button).setOnClickListener {
            intentController.getDestinationFromAddDocumentToActivity(this)
        }

        findViewById<AppCompatImageView>(R.id.scan_document_add_tag_button).setOnClickListener {
            // The current tags are passed so the picker starts from the present selection.
            intentController.requestTagsForDocument(this, tags.toList())
        }

        findViewById<TextViewCustom>(R.id.scan_create_upload).setOnClickListener {
            // Upload is refused only when an adapter exists and holds no images; the user gets a
            // message and nothing else happens.
            if (scanAdapter != null && scanAdapter!!.isEmpty()) {
                val message = this.getString(R.string.no_pdf_pages_selected_message)
                this.showMessage(message)
                return@setOnClickListener
            }

            // 1. Start Spinner
            // 2. Acquire document name
            // 3. Create PDF and Return url or filePath
            // 4. Create upload request and finish
            GlobalScope.launch(Dispatchers.Main) {
                // The dialog stays up until onDestroy dismisses it after finish.
                this@ScanCreateDocumentActivity.progressDialog.show()

                // avoid puzzle and screen rotation
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR

                // For example, a typed name of "Report.PDF" becomes "Report" followed by the
                // pdf_suffix_value string, since the regex strips a trailing .pdf in any letter
                // case.
                val pdfFileName = getFileName(findViewById(R.id.scan_create_pdf_name))

                // async on Dispatchers.IO followed by await suspends this Main coroutine, so the
                // UI thread is not blocked while the PDF is written.
                val savedFilePath = async(Dispatchers.IO) { createPdfAndReturnPath(pdfFileName) }.await()
                // A null path queues nothing, but the activity still finishes.
                sendToUploadAndFinish(savedFilePath)

                // release the orientation lock before finishing
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                // Finishing leads to onDestroy, which deletes the image files because pdfToUpload
                // is now set.
                finish()
            }

        }

        /**
         * dependent on the member vars (context), they should be initialized prior to this block
         */
        savedInstanceState?.let { _savedInstance ->
            _savedInstance.getString(SCAN_IMG_FILE_KEY)?.let { firstImgPath = it }

            // Restoring must run after the recycler view block, because it dereferences
            // scanAdapter with !!. The adapter already holds the saved list's first image, and the
            // rest of the saved list is appended to it.
            scanAdapter!!.addImages((_savedInstance.getStringArrayList(IMAGE_LIST_KEY) ?: listOf<String>()).drop(1))

            // Saved values override the ones just read from the intent.
            uploadPair = Pair(
                _savedInstance.getInt(SCAN_TYPE_KEY, 0),
                _savedInstance.getString(SCAN_ID_KEY) ?: ""
            )
            // The saved destination uses DESTINATION_TEXT_KEY, the key onSaveInstanceState writes,
            // not the intent key.
            destinationName = _savedInstance.getString(DESTINATION_TEXT_KEY) ?: ""

            // The tag key is written only for a non-empty set, so its absence leaves tags empty.
            _savedInstance.getStringArrayList(TAGS_LIST_KEY)?.let { tags = it.toMutableSet() }
        }

        // A blank destination name shows a placeholder label instead.
        findViewById<TextViewCustom?>(R.id.scan_file_destination_optional_label)?.let {
            it.text = when {
                destinationName.isBlank() -> {
                    this.getString(R.string.scan_file_upload_destination_optional_label)
                }
                else -> {
                    destinationName
                }
            }
        }

        // Non-empty tags are shown comma-joined; otherwise a placeholder label is shown.
        findViewById<TextViewCustom?>(R.id.scan_file_tags_value_text_view)?.let {
            it.text = when {
                tags.isNotEmpty() -> {
                    parseTags(tags)
                }
                else -> {
                    this.getString(R.string.scan_file_add_tags_optional_label)
                }
            }
        }
    }

    /**
     * The up arrow deletes the images and then calls onBackPressed, which deletes again. The
     * exists check makes that second pass find nothing to remove.
     */
    fun setup(toolbar: Toolbar?) {
        val cleanUpExitActivity: () -> Unit = {
            deleteImagesQuietly()
            onBackPressed()
        }

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        toolbar?.setNavigationOnClickListener { cleanUpExitActivity() }
    }

    /**
     * Going back discards the scan: every image file held by the adapter is deleted before
     * leaving.
     */
    override fun onBackPressed() {
        deleteImagesQuietly()
        super.onBackPressed()
    }

    /**
     * Strips any trailing .pdf, matched in any letter case, and then appends the configured
     * suffix, so the extension is never doubled.
     */
    private fun getFileName(pdfNameField: EditTextCustom?): String {
        val pdfExtension = getString(R.string.pdf_suffix_value)
        return StringBuilder().append(pdfNameField?.text?.replace(Regex("\\.([pP][dD][fF])$"), "")).append(pdfExtension).toString()
    }

    /**
     * Runs on the IO dispatcher. It creates the document, attaches the adapter's images in their
     * list order through the manager's extension, writes the file and returns its path.
     */
    private fun createPdfAndReturnPath(fileName: String): String? {
        val manager = PdfManager()

        val pdfDocument = manager.createNewPdfDocument(fileName, userName)

        with(manager) { pdfDocument.attachImagesToPdfDocument(scanAdapter!!.getImages()) }

        // save the pdf to disk and get the filepath
        val filePath = manager.saveDocumentAndGetPath(pdfDocument, fileName)

        // keep the doc; once set, the scanned images are deleted in onDestroy
        pdfToUpload = pdfDocument
        pdfManager = manager

        return filePath
    }

    /**
     * A request is queued only when the path, tenant and destination pair are all present;
     * otherwise nothing is queued. The delegate's pending file is cleared afterwards.
     */
    private fun sendToUploadAndFinish(filePath: String?) {
        if (filePath != null && currentTenant != null && uploadPair != null ) {
            val uploadController = (application as CDApplication).uploadController

            uploadController.addUploadRequest(filePath, currentTenant!!, uploadPair!!, tags.toList())
            getUploadDelegate()?.fileToUpload = null
        }
    }

    /**
     * Stores the image order, destination and tags so that onCreate can rebuild the same screen
     * after recreation, for example after rotation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SCAN_IMG_FILE_KEY, firstImgPath)
        outState.putStringArrayList(IMAGE_LIST_KEY, scanAdapter!!.getImages() as ArrayList<String>)
        outState.putInt(SCAN_TYPE_KEY, uploadPair!!.first)
        outState.putString(SCAN_ID_KEY, uploadPair!!.second)
        outState.putString(DESTINATION_TEXT_KEY, destinationName)
        if (tags.isNotEmpty()) outState.putStringArrayList(TAGS_LIST_KEY, ArrayList(tags))
        super.onSaveInstanceState(outState)
    }

    /**
     * Whatever the request code, the delegate's permissions are revoked and its pending file
     * cleared after the result is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // file picked from the device
            requestCode == 103 && resultCode == RESULT_OK -> {
                // If the delegate resolves an existing local file, the edit screen opens directly
                // with isFile = false. Otherwise the selected URIs are downloaded, and
                // presentDownloadedFilePath opens the edit screen with isFile = true.
                var pickedFile: File? = getUploadDelegate()?.getFileForUpload(data)?.file

                // check if file was loaded from filesystem and picked by user
                if (pickedFile != null && pickedFile.exists()) {
                    intentController.navigateToEditPDFActivityFromScanActivity(
                        this@ScanCreateDocumentActivity,
                        model = Scan.newModel(
                            absoluteFilePath = pickedFile.absolutePath,
                            transferType = uploadPair,
                            uploadDestination = destinationName,
                            tenant = currentTenant!!,
                            isFile = false,
                            fromScanActivity = true
                        )
                    )

                } else {
                    // navigate request and file url's to handler
                    fileDownloadPresenter.downloadRequestedFiles(
                        context = applicationContext,
                        uris = FileUtil.getSelectedUrisFromData(data))
                }

            }

            // upload destination chosen
            resultCode == RESULT_OK && requestCode == 107 -> {
                // Results that carry no data are ignored.
                if (data != null) this.doOnChooseFileDestinationResult(data)
            }

            // tags selected
            resultCode == RESULT_OK && requestCode == 109 -> {
                if (data != null) this.doOnSelectTagsResult(data)
            }

            // further image scanned
            resultCode == RESULT_OK && requestCode == 111 -> {
                scanAdapter?.addImage(data?.getStringExtra(SCAN_IMG_FILE_KEY) ?: "")
            }
        }

        this.getUploadDelegate()?.revokePermissions()
        this.getUploadDelegate()?.fileToUpload = null
    }

    /**
     * When the result carries a list, it replaces the tag set wholesale; the label is then
     * refreshed, and parseTags gives null for an empty set.
     */
    private fun doOnSelectTagsResult(intent: Intent) {
        val selectedTags: ArrayList<String>? =
            intent.getStringArrayListExtra("selected_tags_result")

        if (selectedTags != null) {
            tags.replaceAllWith(selectedTags)
        }

        findViewById<TextViewCustom?>(R.id.scan_file_tags_value_text_view)?.let {
            it.text = parseTags(tags)
        }
    }

    /**
     * returns a formatted string of tags or null if tag list is empty
     */
    private fun parseTags(tags: Set<String>): String? = tags.takeIf { it.isNotEmpty() }?.reduce { acc, tag -> "$acc, $tag" }

    /**
     * The name extra is read with !!, so a destination result must include it.
     */
    private fun doOnChooseFileDestinationResult(intent: Intent) {
        // As in onCreate, "" is substituted for a missing id.
        this.uploadPair = Pair(
            intent.getIntExtra("upload_destination_key", 0),
            intent.getStringExtra("upload_destination_id") ?: ""
        )

        this.destinationName = intent.getStringExtra("upload_destination_name")!!

        findViewById<TextViewCustom?>(R.id.scan_file_destination_optional_label)?.let {
            it.text = destinationName
        }
    }

    /**
     * Pairs each permission with its grant result by index. When none is denied, a capture
     * permission enables the delegate's requests only if grantResults is non-empty, so a cancelled
     * request with empty arrays does nothing; other permissions go to super. Any denial shows a
     * dialog that offers the app settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val permission = AppPermission.get(requestCode)
        val permissionResult = permissions.mapIndexed { index, permission -> Pair(permission, grantResults[index]) }

        when {
            permissionResult.none { it.second == PERMISSION_DENIED } -> when (permission) {
                is CAPTURE_AND_UPLOAD_IMAGE_OR_FILE -> if (grantResults.isNotEmpty()) this.getUploadDelegate()?.setRequestsEnabled()

                else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }

            else -> dialogManager.showPermissionDeniedDialogFor(permission, this) { intentController.startSettingsIntent(this) }
        }
    }


    /**
     * Connection changes are ignored on this screen.
     */
    override fun onConnectionChange(isConnected: Boolean) {
    }

    /**
     * The sheet is dismissed allowing state loss, because state may already have been saved by
     * this point.
     */
    override fun onStop() {
        super.onStop()
        this.tryDismissingBottomUploadSheet()
    }

    /**
     * Images are deleted only once a PDF has been built. A destroy without one, such as on
     * rotation, keeps the files so the recreated activity can restore them from the saved paths.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.progressDialog.dismiss()
        this.fileDownloadPresenter.detachView(this)
        if (pdfToUpload != null) {
            deleteImagesQuietly()
        }
    }

    /**
     * A new sheet is created on each call and shown with an empty tag.
     */
    override fun onAddImage() {
        bottomUploadSheet = BottomUploadOptionsMenuFragment.newInstance()
        bottomUploadSheet?.show(supportFragmentManager, "")
    }

    /**
     * Removes each image file that still exists but leaves the adapter's list unchanged.
     */
    private fun deleteImagesQuietly() {
        scanAdapter?.getImages()?.forEach {
            val deleteFile = File(it)
            if (deleteFile.exists()) {
                FileUtils.deleteQuietly(deleteFile)
            }
        }
    }

    override fun onTakePictureWithCamera() {
        this.requestPermissionFor(UploadType.PHOTO)
    }

    override fun onChooseImageFromDevice() {
        this.requestPermissionFor(UploadType.IMG_FILE)
    }

    /**
     * The item is removed from the list first, and then its file is deleted if it is still
     * present.
     */
    override fun onDeleteImage(imageItem: ScanImageItem) {
        scanAdapter?.removeImage(imageItem)

        val file = File(imageItem.filePath)

        if (file.exists()) {
            FileUtils.deleteQuietly(file)
        }
    }

    private fun tryDismissingBottomUploadSheet(){
        if (supportFragmentManager != null) {
            bottomUploadSheet?.dismissAllowingStateLoss()
        }
        bottomUploadSheet = null
    }


    /** Downloading resource and file handler ********************************************************* */
    override fun presentDownloadedFilePath(files: List<File>) {
        // give orientation control back to the user
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        // Only the first downloaded file is used, together with the current destination and
        // tenant.
        intentController.navigateToEditPDFActivityFromScanActivity(
            this@ScanCreateDocumentActivity,
            model = Scan.newModel(
                absoluteFilePath = files.first().absolutePath,
                transferType = uploadPair,
                uploadDestination = destinationName,
                tenant = currentTenant!!,
                fromScanActivity = true,
                isFile = true
            )
        )
    }

    /**
     * Called by fileDownloadPresenter while downloads run.
     */
    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showError(errorMessage: String) {
        this.showMessage(errorMessage)
    }

    /**
     * Returns the same lazily built component used for injection.
     */
    override val component: ScanCreateComponent get() {
        return scanCreateComponent
    }

    override val appContext: Context get() = applicationContext
}
