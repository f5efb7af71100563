/*
 * IntentController builds the intents for this app's screens and for system or third-party apps,
 * and starts them from an Activity or a Fragment. Most launches use startActivityForResult with a
 * fixed request code (11, 103, 105 to 112), which the caller's onActivityResult has to match, and
 * isRefreshRequestCode groups 105 and 108. Deep-link and web methods empty the task with
 * clearTasks and finish the caller, while the notification helpers only build Intents and
 * PendingIntents. The class has no fields, so each call depends only on its arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.intent

import android.app.Activity
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowUserRespondedModel
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.util.IntentUtils
import de.codecentric.centerdevice.base.android.presentation.util.getUriAndMimeTypeFrom
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToFolderOrCollectionActivity
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity
import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview.DetailsPreviewActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.collectionsandfolders.CollectionOrFolderActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details.TimelineDetailsActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details.TimelineViewCollectionOrFolderActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.TimelineFilterActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.TimelineFilterDateTimeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.TimelineFilterEventListActivity
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkActivity
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.ScanCreateDocumentActivity
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.Scan
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFoldersAndCollectionsActivity
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareActivity
import de.codecentric.centerdevice.base.android.presentation.view.share.search.ShareRelatedSearchActivity
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.SearchTagsActivity
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagActivity
import de.codecentric.centerdevice.base.android.presentation.view.uploads.UploadFilesActivity
import de.codecentric.centerdevice.base.android.presentation.view.webBrowser.WebBrowserActivity
import de.codecentric.centerdevice.base.android.presentation.view.workflow.WorkflowActivity
import de.codecentric.centerdevice.base.android.presentation.view.workflow.WorkflowRequestCommentResponsesActivity
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SearchUsersOrGroupsActivity
import de.landbw.izlbw.izmyshare.android.R
import java.io.File
import java.io.Serializable

/**
 * Stateless, so any instance behaves the same. Methods that take an Activity deliver results to
 * that Activity, and Fragment overloads deliver them to the Fragment's onActivityResult.
 */
class IntentController {

    /**
     * Does nothing when activity is null. finish only marks the current screen for removal, so
     * startActivity and the transition that follow still run from it, and Home replaces it on the
     * back stack.
     */
    fun navigateToHomeActivity(activity: Activity?) {
        activity?.run {
            finish()
            startActivity(HomeActivity.getCallingIntent(this))
            overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
        }
    }

    /**
     * The zero animation ids turn off the transition. Calling finish after the start removes the
     * caller, so Back from check-in does not return to it.
     */
    fun navigateToCheckInActivity(activity: Activity) {
        activity.startActivity(CheckInActivity.getCallingIntent(activity))
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * pair.first goes to the screen tag and pair.second to the id. Request code 105 counts as a
     * refresh in isRefreshRequestCode.
     */
    fun navigateToSearchActivity(activity: Activity, pair: Pair<String, String>, screenName: String) {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("current_screen_tag", pair.first)
        intent.putExtra("current_id_value_key", pair.second)
        intent.putExtra("current_screen_name_key", screenName)

        activity.startActivityForResult(intent, 105)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Started without a result, so nothing comes back to the caller.
     */
    fun navigateToSearchCollectionsFoldersActivity(activity: Activity, searchToOpen: String) {
        val intent = Intent(activity, SearchFoldersAndCollectionsActivity::class.java)
        intent.putExtra("current_screen_tag", searchToOpen)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Because the launch goes through the fragment, result 110 reaches the fragment.
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun navigateToTimelineFilterActivity(fragment: Fragment) {
        fragment.startActivityForResult(Intent(fragment.requireActivity(), TimelineFilterActivity::class.java), 110)
        fragment.requireActivity().overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Request code 111 is also used by navigateToEditPDFActivityFromScanActivity, so a handler
     * that receives both launches has to tell them apart some other way.
     */
    fun navigateToFilterEventLogActivity(activity: Activity, timelineFilterEventList: List<String>) {
        activity.startActivityForResult(TimelineFilterEventListActivity.getCallingIntent(activity, timelineFilterEventList), 111)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Request code 11. isMultiSelect defaults to false, which gives single selection unless the
     * caller asks otherwise.
     */
    fun navigateToSearchUsersOrGroupsActivity(activity: Activity, selected: List<String>, isMultiSelect: Boolean = false) {
        activity.startActivityForResult(
                SearchUsersOrGroupsActivity.getCallingIntent(activity, selected, isMultiSelect),
                11
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The copy constructor keeps the incoming share intent's action, type, data and extras and
     * leaves the original object untouched. setClass then redirects the copy to
     * UploadFilesActivity.
     */
    fun navigateToUploadsReceiverActivity(activity: Activity, shareToAppIntent: Intent) {
        val intent = Intent(shareToAppIntent)
        intent.setClass(activity, UploadFilesActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The custom action string separates this multi-upload launch from a forwarded share intent,
     * both of which target UploadFilesActivity.
     */
    fun navigateToMultiUploadsActivity(activity: Activity, intentWrapper: IntentWrapper) {
        val intent = Intent()
        intent.action = "action.upload.multiple"
        intent.setClass(activity, UploadFilesActivity::class.java)
        // The cast picks the putExtra(String, Serializable) overload. ArrayList and File both
        // implement Serializable.
        intent.putExtra("upload_uri_string_list", intentWrapper.uriList as Serializable)
        intent.putExtra("upload_destination_key", intentWrapper.uploadPair.first)
        intent.putExtra("upload_destination_id", intentWrapper.uploadPair.second)
        intent.putExtra("upload_destination_name", intentWrapper.destinationName)

        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The ids are copied into a new ArrayList before being passed on. Result 108 counts as a
     * refresh, and the animation is skipped if the fragment has no activity.
     */
    fun navigateToTagsActivity(fragment: Fragment, documentIds: List<String>) {
        fragment.startActivityForResult(
            TagActivity.newIntent(fragment.requireActivity(), ArrayList(documentIds)),
            108
        )
        fragment.activity?.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The task type is passed as an Int ordinal, so it must be a valid ordinal of whatever enum
     * WorkflowActivity maps it back to.
     */
    fun navigateToWorkflowActivity(activity: Activity, documentId: String, workflowTaskTypeOrdinal: Int) {
        activity.startActivity(
            WorkflowActivity.newIntent(
                activity,
                documentId,
                workflowTaskTypeOrdinal
            )
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Activity overload of the fragment version above, with the same request code 108.
     */
    fun navigateToTagsActivity(activity: Activity, documentIds: List<String>) {
        activity.startActivityForResult(
            TagActivity.newIntent(activity, ArrayList(documentIds)),
            108
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Request code 109 is separate from 108. It returns chosen tags to the caller rather than
     * tagging documents, and it does not count as a refresh.
     */
    fun requestTagsForDocument(activity: Activity, preselectedTags: List<String>) {
        activity.startActivityForResult(
            TagActivity.newSelectTagsIntent(activity, preselectedTags),
            109
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Shares code 109 with requestTagsForDocument, so both tag pickers return through the same
     * result branch.
     */
    fun requestTagsForDocumentBySearch(activity: Activity, preselectedTags: List<String>) {
        activity.startActivityForResult(
            SearchTagsActivity.newSelectTagsIntent(activity, preselectedTags),
            109
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Uses the same refresh code 108 as navigateToTagsActivity.
     */
    fun navigateToSearchTagsActivity(activity: Activity, documentIds: List<String>) {
        activity.startActivityForResult(
            SearchTagsActivity.newIntent(activity, ArrayList(documentIds)),
            108
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Every share screen launch in this class uses request code 106, which isRefreshRequestCode
     * does not include.
     */
    fun navigateToShareActivity(activity: Activity, collectionId: String) {
        activity.startActivityForResult(
            ShareActivity.getCallingIntent(activity, collectionId),
            106
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * fragment.activity!! throws NullPointerException when the fragment is detached, whereas the
     * animation call below skips in that case.
     */
    fun navigateToShareActivity(fragment: Fragment, collectionId: String) {
        fragment.startActivityForResult(
            ShareActivity.getCallingIntent(fragment.activity!!, collectionId),
            106
        )
        fragment.activity?.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Same as the collection overload, except the share target is a list of document ids.
     */
    fun navigateToShareDocumentsActivity(fragment: Fragment, documentIds: List<String>) {
        fragment.startActivityForResult(
            ShareActivity.getCallingIntent(fragment.activity!!, documentIds),
            106
        )
        fragment.activity?.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Builds the folder variant of the share intent, with the same detached-fragment behaviour as
     * the overloads above.
     */
    fun navigateToShareFolderActivity(fragment: Fragment, folderId: String) {
        fragment.startActivityForResult(
            ShareActivity.getCallingIntentForShareFolder(fragment.activity!!, folderId),
            106
        )
        fragment.activity?.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The intent is built even when activity is null. Starting it and the transition are skipped
     * in that case.
     */
    fun navigateToTimelineDetailsActivity(activity: Activity?, model: TimelineModel) {
        val callingIntent = TimelineDetailsActivity.getCallingIntent(activity, model)
        activity?.run { startActivity(callingIntent) }
        activity?.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Follows the same null handling as navigateToTimelineDetailsActivity, and model may also be
     * null.
     */
    fun navigateToTimelineViewCollectionOrFolderActivity(activity: Activity?, model: CollectionOrFolderModel?) {
        val callingIntent = TimelineViewCollectionOrFolderActivity.getCallingIntent(activity, model)
        activity?.run { startActivity(callingIntent) }
        activity?.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Same null handling as the timeline navigations, with a non-null model.
     */
    fun navigateToCollectionOrFolderActivity(activity: Activity?, model: CollectionOrFolderModel) {
        val callingIntent = CollectionOrFolderActivity.getCallingIntent(activity, model)
        activity?.run { startActivity(callingIntent) }
        activity?.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Activity counterpart of the fragment document-share overload, also using code 106.
     */
    fun navigateToShareDocumentsActivity(activity: Activity, documentIds: List<String>) {
        activity.startActivityForResult(
            ShareActivity.getCallingIntent(activity, documentIds),
            106
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Shares code 106 with the share screens, so its result is handled in the same branch.
     */
    fun navigateToShareRelatedSearchActivity(activity: Activity, collectionId: String) {
        activity.startActivityForResult(
            ShareRelatedSearchActivity.getCallingIntent(activity, collectionId),
            106
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Folder variant of the share search, also using code 106.
     */
    fun navigateToShareFolderRelatedSearchActivity(activity: Activity, folderId: String) {
        activity.startActivityForResult(
            ShareRelatedSearchActivity.getCallingIntentForShareFolder(activity, folderId),
            106
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Document-list variant of the share search, also using code 106.
     */
    fun navigateToShareRelatedSearchActivity(activity: Activity, documentIds: List<String>) {
        activity.startActivityForResult(
            ShareRelatedSearchActivity.getCallingIntent(activity, documentIds),
            106
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Opens details with no transition animation. Result 105 marks a refresh when the screen
     * returns.
     */
    fun navigateToDetailsActivity(activity: Activity, documentId: String) {
        activity.startActivityForResult(
            DocumentDetailsBaseActivity.getCallingIntent(activity, documentId),
            105
        )
        activity.overridePendingTransition(0, 0)
    }

    /**
     * notificationId may be null and is passed through unchanged.
     */
    fun navigateToWorkflowResponsesActivity(activity: Activity, responses: WorkflowUserRespondedModel, notificationId: String?) {
        activity.startActivity(
            WorkflowRequestCommentResponsesActivity.getCallingIntent(
                activity,
                responses,
                notificationId
            )
        )
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The intent gets the flags from clearTasks, so details becomes the root of a fresh task. The
     * caller is then finished.
     */
    fun deepLinkToDocumentDetails(
        activity: Activity,
        deepLink: DeepLink
    ) {
        val intent = DocumentDetailsBaseActivity.newDeepLinkIntent(activity, deepLink)
        clearTasks(intent)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Same clear-and-finish order as the document deep link, with Home as the new root.
     */
    fun deepLinkToCollectionScreen(
        activity: Activity,
        deepLink: DeepLink
    ) {
        val intent = HomeActivity.getCollectionDeepLinkIntent(activity, deepLink)
        clearTasks(intent)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. Together
     * they empty the target task before the activity starts, so Back leaves the app instead of
     * returning to older screens.
     */
    private fun clearTasks(intent: Intent) {
        val flag = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(flag)
    }

    /**
     * Same as deepLinkToCollectionScreen, but uses the folder deep-link intent.
     */
    fun deepLinkToFolderScreen(
        activity: Activity,
        deepLink: DeepLink
    ) {
        val intent = HomeActivity.getFolderDeepLinkIntent(activity, deepLink)
        clearTasks(intent)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * getCallingIntent returns a nullable intent here, and nothing is started when it is null.
     * When fragment is null, both calls inside are skipped.
     */
    fun navigateToDetailsActivity(fragment: Fragment?, documentId: String) {
        DocumentDetailsBaseActivity.getCallingIntent(fragment, documentId)?.run {
            fragment?.startActivityForResult(this, 105)
            fragment?.activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * putExtra returns the same intent, so the chain continues on it. The extra value is the Int
     * 2, while requestType is passed separately into the intent builder.
     */
    fun navigateToDetailsActivityFromWorkflowRequests(fragment: Fragment?, documentId: String, requestType: Int) {
        DocumentDetailsBaseActivity.getCallingIntent(fragment, documentId, requestType)?.putExtra(
            "go_to_workflow_request_screen",
            2
        )?.run {
            fragment?.startActivityForResult(this, 105)
            fragment?.activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * The system document picker is asked for any MIME type, with multi-select allowed and only
     * openable content listed. If no app resolves the intent, nothing starts, which avoids
     * ActivityNotFoundException.
     */
    fun openFileChooser(activity: Activity) {
        val intent = Intent().apply {
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            action = Intent.ACTION_OPEN_DOCUMENT
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, 103)
        }
    }

    /**
     * Same picker restricted to images and without multi-select. Code 103 is shared by every
     * capture and pick method here, so the result handler receives all of them the same way.
     */
    fun chooseImage(activity: Activity) {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_OPEN_DOCUMENT
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, 103)
        }
    }

    /**
     * Returns the target file when the camera starts, so the caller can read the photo from it
     * after result 103. Returns null when no camera app resolves.
     */
    fun takePhoto(activity: Activity): File? {
        val context = activity.applicationContext
        val photoFile = FileUtil.createImageFile(context)

        // The authority has to match a FileProvider declared in the app manifest, or getUriForFile
        // throws IllegalArgumentException.
        val photoURI = FileProvider.getUriForFile(
            activity,
            "de.landbw.izlbw.izmyshare.android.provider", photoFile
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        // On API levels up to Lollipop, read and write access to the URI is granted explicitly to
        // every activity that matches the capture intent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, 103)
            return photoFile
        }

        return null
    }

    /**
     * No output URI is supplied, so the recording location is up to the camera app.
     */
    fun recordVideo(activity: Activity) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, 103)
        }
    }

    /**
     * Builds a "package:<name>" URI and opens this app's system details page.
     * FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
     */
    fun startSettingsIntent(activity: Activity) {
        val settingsUri = Uri.fromParts("package", activity.packageName, null)
        val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        settingsIntent.data = settingsUri
        activity.startActivity(settingsIntent)
    }

    /**
     * The extras mark the launch as coming from a notification. Tenant id and name may be null and
     * are stored as null extras.
     */
    fun getFcmIntentWithDefaultExtras(context: Context, activity: Class<*>, tenantId: String?, tenantName: String?) = Intent(context, activity).apply {
        putExtra("is_started_from_notification", true)
        putExtra("received_tenant_id", tenantId)
        putExtra("received_tenant_name", tenantName)
    }

    /**
     * addParentStack adds the parent activities declared in the manifest for parentActivity, so
     * Back from the notification target walks up to them. FLAG_UPDATE_CURRENT reuses a pending
     * intent with the same requestCode and replaces its extras.
     */
    fun getFcmPendingIntent(context: Context, parentActivity: Class<*>, intent: Intent, requestCode: Int): PendingIntent? {
        val stackBuilder = TaskStackBuilder.create(context)

        stackBuilder.addParentStack(parentActivity) // adds the back stack

        stackBuilder.addNextIntent(intent) // adds the Intent to be invoked

        return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * getUriAndMimeTypeFrom returns the URI and the MIME type as a pair. The chooser is built with
     * this app's own package name in the filter list. If no app can receive ACTION_SEND, a message
     * is shown instead.
     */
    fun sendLocalFileCopyToOtherApp(activity: Activity, filePath: String) {
        val uriStringAndMimeType = getUriAndMimeTypeFrom(activity, filePath)
        val uri = uriStringAndMimeType.first
        val mimeType = uriStringAndMimeType.second

        // start intent
        Intent().run {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = mimeType
            if (resolveActivity(activity.packageManager) != null) {
                activity.startActivity(IntentUtils.createFilteredIntentChooser(activity, this, arrayOf(activity.packageName), R.string.action_send_copy_to_label))
            } else {
                activity.applicationContext.showMessage(activity.getString(R.string.error_message_no_apps_to_handle_intent))
            }
        }
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read the URI passed as data. The chooser
     * filter and the no-app fallback match sendLocalFileCopyToOtherApp.
     */
    fun openFileExternally(activity: Activity, filePath: String) {
        val uriStringAndMimeType = getUriAndMimeTypeFrom(activity, filePath)
        val uri = uriStringAndMimeType.first
        val mimeType = uriStringAndMimeType.second

        // start intent
        Intent().run {
            action = Intent.ACTION_VIEW
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (resolveActivity(activity.packageManager) != null) {
                activity.startActivity(IntentUtils.createFilteredIntentChooser(activity, this, arrayOf(activity.packageName), R.string.action_open_file_externally_label))
            } else {
                activity.applicationContext.showMessage(activity.getString(R.string.error_message_no_apps_to_handle_intent))
            }
        }
    }

    /**
     * Wraps the single id in a list and waits for refresh result 105. The ArrayList overload below
     * starts the same screen without a result.
     */
    fun navigateToAddDocumentToActivity(activity: Activity, documentId: String) {
        val intent = AddToFolderOrCollectionActivity.getCallingIntent(activity, arrayListOf(documentId))
        activity.startActivityForResult(intent, 105)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    fun navigateToAddDocumentToActivity(activity: Activity, documentIds: ArrayList<String>) {
        val intent = AddToFolderOrCollectionActivity.getCallingIntent(activity, documentIds)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The same value 107 is used both as an extra and as the request code.
     */
    fun getDestinationFromAddDocumentToActivity(activity: Activity) {
        activity.startActivityForResult(AddToFolderOrCollectionActivity.getCallingIntent(activity)
            .apply { putExtra("destination_request", 107) }, 107)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Does nothing if either argument is null. The document's own version is passed next to the
     * model.
     */
    fun startPreviewActivity(fragment: Fragment?, documentDetails: DocumentDetailsModel?) {
        documentDetails?.let {
            fragment?.run {
                startActivity(DetailsPreviewActivity.getCallingIntent(this, it, it.version))
            }
        }
    }

    /**
     * All arguments are passed straight into the scan screen's intent.
     */
    fun navigateToScanCreateActivity(activity: Activity, absolutePath: String, uploadPair: Pair<Int, String>, initialUploadDestination: String, tenantModel: TenantModel) {
        activity.startActivity(ScanCreateDocumentActivity.getCallingIntent(activity, absolutePath, uploadPair, initialUploadDestination, tenantModel))
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Code 105 means a refresh follows. Unlike most launches, none of the fragment or
     * nullable-activity public-link overloads sets a transition.
     */
    fun navigateToPublicLinkActivity(documentModel: DocumentModel, activity: Activity?) {
        activity?.startActivityForResult(PublicLinkActivity.getCallingIntent(activity, documentModel), 105)
    }

    fun navigateToPublicLinkActivity(folderModel: FolderModel, fragment: Fragment?) {
        fragment?.startActivityForResult(PublicLinkActivity.getCallingIntent(fragment, folderModel), 105)
    }

    /**
     * Same intent as navigateToEditPDFActivityFromScanActivity, but started without a result.
     */
    fun navigateToEditPDFActivity(activity: Activity, model: Scan.Model) {
        activity.startActivity(Scan.Request(model).getIntent(activity))
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Returns through code 111, the same code as the timeline event-list filter.
     */
    fun navigateToEditPDFActivityFromScanActivity(activity: Activity, model: Scan.Model) {
        activity.startActivityForResult(Scan.Request(model).getIntent(activity), 111)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Collection variant of the public-link screen, using code 105.
     */
    fun navigateToPublicLinkActivity(collection: CollectionModel, fragment: Fragment?) {
        val callingIntent = PublicLinkActivity.getCallingIntent(fragment, collection)
        fragment?.startActivityForResult(callingIntent, 105)
    }

    /**
     * Collection-or-folder variant of the public-link screen, using code 105.
     */
    fun navigateToPublicLinkActivity(model: CollectionOrFolderModel, fragment: Fragment?) {
        fragment?.startActivityForResult(PublicLinkActivity.getCallingIntent(fragment, model), 105)
    }

    /**
     * This is the only public-link overload that plays the transition animation.
     */
    fun navigateToPublicLinkActivity(documentDetailsModel: DocumentDetailsModel, activity: FragmentActivity) {
        activity.startActivityForResult(PublicLinkActivity.getCallingIntent(activity, documentDetailsModel), 105)
        activity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * The parameter type fixes the caller, so result 112 always returns to TimelineFilterActivity.
     */
    fun navigateToTimelineFilterTimeActivity(timelineFilterActivity: TimelineFilterActivity, startTime: Long, endTime: Long) {
        timelineFilterActivity.startActivityForResult(
            TimelineFilterDateTimeActivity.getCallingIntent(timelineFilterActivity, startTime, endTime),
            112
        )
        timelineFilterActivity.overridePendingTransition(R.anim.activity_in_animation, R.anim.activity_out_animation)
    }

    /**
     * Fragment counterpart of the DocumentModel overload, using the same code 105.
     */
    fun navigateToPublicLinkActivity(document: DocumentModel, fragment: Fragment?) {
        fragment?.startActivityForResult(PublicLinkActivity.getCallingIntent(fragment, document), 105)
    }

    /**
     * With the task emptied and the caller finished, the browser screen becomes the only screen in
     * its task.
     */
    fun openWebUrl(activity: Activity, url: String) {
        val intent = WebBrowserActivity.newIntent(activity, url).also { clearTasks(it) }
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Carries the data for navigateToMultiUploadsActivity. uploadPair.first is written as the
     * destination key and uploadPair.second as the destination id.
     */
    class IntentWrapper(val uriList: ArrayList<File>, val uploadPair: Pair<Int, String>, val destinationName: String)

    companion object {
        /**
         * Examples: 105 gives true, 108 gives true, and the share code 106 gives false.
         */
        fun isRefreshRequestCode(requestCode: Int) = requestCode == 105 ||
            requestCode == 108
    }
}
