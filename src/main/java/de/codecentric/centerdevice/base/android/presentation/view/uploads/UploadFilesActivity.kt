/*
 * Receives files shared into the app, or passed in by the app itself, and queues them for upload
 * to a chosen tenant and destination. onCreate builds the toolbar, tenant spinner, file list and
 * buttons, reads the intent into the file adapter, then starts the tenant controller, whose
 * callbacks fill the spinner and set currentTenant. uploadPair holds the destination screen id and
 * destination id. It is reset on tenant change or the reset button, replaced by the picker result,
 * and kept across recreation via the saved state. Temporary files are deleted on cancel, up
 * navigation or destroy, unless confirm has queued them.
 */
package de.codecentric.centerdevice.base.android.presentation.view.uploads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantControllerCallback
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.util.UploadMetadata
import de.codecentric.centerdevice.base.android.presentation.util.getAbsolutePathOfTempFileFrom
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_upload_receiver_layout.*
import org.apache.commons.io.FileUtils
import java.io.File
import java.util.Date
import java.util.UUID

class UploadFilesActivity : BaseActivity(), TenantControllerCallback {

    /**
     * Set only by onCurrentTenant; while it is null the confirm button does nothing.
     */
    private var currentTenant: TenantModel? = null
    /**
     * Spinner positions index straight into this list, so it must keep the order the spinner
     * adapter was built from.
     */
    private var tenants: List<TenantModel>? = emptyList()
    /**
     * Starts at the same default that the reset button and a tenant change restore; every queued
     * file copies it into its share metadata.
     */
    private var uploadPair:Pair<Int, String?> = Pair(Screen.Documents.AllDocuments.screenId, "1")
    /**
     * Attached only after onCurrentTenant's programmatic setSelection, so that selection does not
     * trigger a tenant switch.
     */
    private var tenantItemListener: AdapterView.OnItemSelectedListener? = null
    var viewFilesAdapter: UploadFilesAdapter? = null
    /**
     * Tells onDestroy whether the files on disk are still needed by the upload queue.
     */
    private var uploadApproved = false

    /**
     * The views and adapter are set up before the intent is read, because the populate methods
     * write into them; any other action closes the screen at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_receiver_layout)
        setActionBar()
        setTenantsSpinner()
        setFilesRecyclerView()
        setBottomActionButtons()

        intent?.apply {
            when (action) {
                Intent.ACTION_SEND -> {
                    // A single shared Uri is wrapped in a list so both share actions go through
                    // the same copy pipeline.
                    populateFilesAdapter(arrayListOf(getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))
                }
                Intent.ACTION_SEND_MULTIPLE -> {
                    populateFilesAdapter(getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
                }
                ACTION_UPLOAD_MULTIPLE -> {
                    // The in-app action carries ready File objects plus a destination, so the
                    // default uploadPair is replaced by the intent's key (0 if absent) and id.
                    populateFilesAdapterWithFiles(getSerializableExtra(UPLOAD_URI_STRING_LIST) as ArrayList<File>,
                            getStringExtra(UPLOAD_DESTINATION_NAME)).also {
                        uploadPair = Pair(getIntExtra(UPLOAD_DESTINATION_KEY, 0),
                                getStringExtra(UPLOAD_DESTINATION_ID))
                    }
                }
                else -> finishActivity()
            }
        }
        // The activity registers as the callback before requesting tenants, so the onAllTenants
        // chain reaches this screen.
        getTenantController().apply {
            init(this@UploadFilesActivity)
            getAllTenants()
        }
    }

    private fun populateFilesAdapterWithFiles(filesList: ArrayList<File>, destination:String) {
        viewFilesAdapter?.addFiles(filesList)
        setToolbarTitle(filesList.size)
        upload_choose_destination_button.text = destination
    }

    /**
     * The button label is saved separately because it is not derived from uploadPair when
     * restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        uploadPair.apply {
            outState.run {
                putInt(UPLOAD_DESTINATION_KEY, first)
                putString(UPLOAD_DESTINATION_ID, second)
                putString(UPLOAD_DESTINATION_NAME, upload_choose_destination_button.text.toString())
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.apply {
            // A missing id restores as an empty string and a missing key as 0.
            uploadPair = getInt(UPLOAD_DESTINATION_KEY) to getString(UPLOAD_DESTINATION_ID, "")
            upload_choose_destination_button.text = getString(UPLOAD_DESTINATION_NAME)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 107 changes the destination; other results pass
        // straight to super.
        if (requestCode == 107) {
            if (resultCode == Activity.RESULT_OK) {
                data?.apply {
                    val key = getIntExtra(UPLOAD_DESTINATION_KEY, 0)
                    val destinationName = getStringExtra(UPLOAD_DESTINATION_NAME)
                    val destinationId = getStringExtra(UPLOAD_DESTINATION_ID)
                    upload_choose_destination_button.text = destinationName
                    uploadPair = key to destinationId
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setBottomActionButtons() {
        // Restores the label and pair to the field initializer's default and tells the user.
        upload_choose_destination_button_reset.setOnClickListener {
            upload_choose_destination_button.text = getString(R.string.my_documents)
            uploadPair = Pair(Screen.Documents.AllDocuments.screenId, "1")
            showMessage(applicationContext,getString(R.string.upload_destination_reset))
        }
        upload_choose_destination_button.setOnClickListener {
            // The chosen destination comes back through onActivityResult.
            getIntentController().getDestinationFromAddDocumentToActivity(this)
        }
        upload_action_cancel.setOnClickListener {
            // Shared files were copied to disk, so cancelling removes them before closing.
            viewFilesAdapter?.cleanFilesFromDisk()
            finishActivity()
        }

        upload_action_confirm.setOnClickListener {
            val filesList = viewFilesAdapter?.files ?: listOf()
            var documentUploadsModelList: List<DocumentUploadsModel> = listOf()
            // With a tenant, each file becomes one model with a fresh UUID, the current date,
            // status 1 and its own size; three files give three models and the plural message.
            currentTenant?.let { tenant ->
                filesList.forEach { uploadFile ->
                    DocumentUploadsModel(
                            documentId = UUID.randomUUID().toString(),
                            scheduleDate = Date(),
                            filePath = uploadFile.absolutePath,
                            fileName = uploadFile.name,
                            uploadStatus = 1,
                            shareData = UploadMetadata(uploadPair).createWith(uploadFile.name, listOf(), uploadFile.length()).toString(),
                            size = uploadFile.length(),
                            tenant = tenant
                    ).apply { documentUploadsModelList += this }
                }
                getUdDelegate().uploadController.apply {
                    addUploadsToQueue(documentUploadsModelList)
                }
                // Set before finishing so onDestroy leaves the files for the queued uploads.
                uploadApproved = true
                if (filesList.size == 1) {
                    showMessage(applicationContext, getString(R.string.send_to_app_uploading_file_message))
                } else {
                    showMessage(applicationContext, getString(R.string.send_to_app_uploading_files_message))
                }
                finishActivity()
            }
        }
    }

    private fun setTenantsSpinner() {
        tenantItemListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The listener detaches itself so the selection made again in onCurrentTenant
                // after the switch does not loop back here.
                upload_choose_tenant_spinner.onItemSelectedListener = null
                upload_choose_destination_button.text = getString(R.string.my_documents)
                uploadPair = Pair(Screen.Documents.AllDocuments.screenId, "1")
                tenants?.let {
                    // Switching the tenant resets the destination; the progress dialog stays up
                    // until a switch callback hides it.
                    it[position]?.run { getTenantController().switchTenant(this) }
                }
                getProgressDialog().show()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Ignored
            }
        }
        // At this point tenants is still empty, so the spinner starts blank until onAllTenants
        // replaces the adapter.
        ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item,
                tenants?.mapNotNull { it.tenantName } ?: listOf()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also {
            upload_choose_tenant_spinner?.adapter = it
        }
    }

    private fun setFilesRecyclerView() {
        // The first callback renames a file through a dialog and refreshes the title; the second
        // removes a file from the adapter.
        viewFilesAdapter = UploadFilesAdapter(
                { file, position ->
                    getDialogManager().displayRenameUploadDialog(this, file.name) {
                        viewFilesAdapter?.run {
                            updateFile(file, it, position)
                            setToolbarTitle(files.size)
                        }
                    }
                }, {
            viewFilesAdapter?.run {
                removeFile(it)
            }
        })
        upload_files_list.run {
            layoutManager = LinearLayoutManager(this@UploadFilesActivity)
            adapter = viewFilesAdapter
        }
    }

    private fun setActionBar() {
        setSupportActionBar(upload_toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_action_close_white)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // deleteQuietly ignores failures, so a file that cannot be deleted does not block leaving
        // the screen.
        viewFilesAdapter?.files?.run { forEach { FileUtils.deleteQuietly(it) } }
        finishActivity()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exit other than a confirmed upload discards the copied files.
        if(!uploadApproved){
            viewFilesAdapter?.cleanFilesFromDisk()
        }
    }

    override fun onTenantSwitched(newTenant: TenantModel) {
        // Asking for the current tenant again leads to onCurrentTenant, which stores the new
        // tenant and re-attaches the spinner listener.
        getTenantController().getCurrentTenant()
        getProgressDialog().hide()
    }

    override fun onTenantSwitchFailed() {
        showMessage(applicationContext, getString(R.string.unavailable_document_expired_tenant_blocked_or_missing_message))
        getProgressDialog().hide()
    }

    override fun onAllTenants(tenants: List<TenantModel>) {
        this.tenants = tenants
        // Built with map rather than mapNotNull, so spinner position n is always tenants[n].
        ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item,
                tenants.map { it.tenantName }).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also {
            upload_choose_tenant_spinner?.adapter = it
        }
        getTenantController().getCurrentTenant()
    }

    override fun onCurrentTenant(tenant: TenantModel) {
        currentTenant = tenant
        upload_choose_tenant_spinner.run {
            // Selection is set without animation before the listener is attached, so it causes no
            // switch.
            setSelection(tenants?.indexOf(tenant) ?: 0, false)
            onItemSelectedListener = tenantItemListener
        }
    }

    override fun onTenantSwitchTenantNotFound() {
        getProgressDialog().hide()
    }

    /**
     * Each Uri is copied to a temp file on the io scheduler. The list is collected and handed to
     * the adapter on the main looper, and the dialog is hidden on success or error. Two Uris give
     * two files and the plural title; toList means a single failing Uri drops the whole batch and
     * shows the error instead.
     */
    private fun populateFilesAdapter(uriList: ArrayList<Uri>) {
        getProgressDialog().apply {
            show()
        }
        getDisposable().add(Observable.fromIterable(uriList)
                .subscribeOn(Schedulers.io())
                .map { getAbsolutePathOfTempFileFrom(it) }
                .map { file -> File(file) }
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
                .doOnTerminate { getProgressDialog().hide() }
                .toList()
                .subscribe({ fileList ->
                    viewFilesAdapter?.addFiles(fileList)
                    setToolbarTitle(fileList.size)
                }, {
                    if (uriList != null && uriList.size == 1) {
                        showMessage(applicationContext, getString(R.string.error_while_uploading_files))
                    } else {
                        showMessage(applicationContext, getString(R.string.error_while_uploading_files))
                    }
                    it.printStackTrace()
                }))
    }

    fun setToolbarTitle(filesCount: Int) {
        // Only a count of exactly one gives the singular title; zero and larger counts use the
        // plural.
        supportActionBar?.title = if (filesCount == 1) {
            getString(R.string.upload_add_file)
        } else {
            getString(R.string.upload_add_files)
        }
    }

    /**
     * From Lollipop on, the task is removed as well, so the share screen does not stay in recents.
     */
    private fun finishActivity() {
        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            finish()
        }
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask()
        }
    }

    override fun onExpiredTestTenantSwitched(tenantModel: TenantModel) {
    }

    override fun onConnectionChange(isConnected: Boolean) {
        // Regaining a connection restarts uploads that were paused, including ones queued from
        // this screen.
        if (isConnected) {
            getUdDelegate().startPausedUploads()
        }
    }

    /**
     * These keys are shared by the launching intent, the destination picker's result and the saved
     * instance state.
     */
    companion object {
        const val UPLOAD_DESTINATION_KEY = "upload_destination_key"
        const val UPLOAD_DESTINATION_ID = "upload_destination_id"
        const val UPLOAD_DESTINATION_NAME = "upload_destination_name"
        const val UPLOAD_URI_STRING_LIST = "upload_uri_string_list"
        const val ACTION_UPLOAD_MULTIPLE = "action.upload.multiple"
    }
}
