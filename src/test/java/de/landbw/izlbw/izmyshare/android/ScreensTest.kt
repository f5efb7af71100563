/*
 * Seeds a collection holding one document and a folder, signs in, and builds every activity
 * declared in the manifest with the intent the table assigns it, then checks that each shows a
 * view it is known by. The started helper captures intents produced by IntentController navigation
 * through the Robolectric shadow of the home screen. Activities that come up are kept and reused
 * as hosts: each layout file under res/layout is inflated in all of them, and only a layout that
 * fails in every host counts. All failures are gathered and asserted at the end in one message.
 */
package de.landbw.izlbw.izmyshare.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowUserRespondedModel
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToFolderOrCollectionActivity
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity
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
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.EditPDFActivity
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.Scan
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareActivity
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFoldersAndCollectionsActivity
import de.codecentric.centerdevice.base.android.presentation.view.share.search.ShareRelatedSearchActivity
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.SearchTagsActivity
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagActivity
import de.codecentric.centerdevice.base.android.presentation.view.uploads.UploadFilesActivity
import de.codecentric.centerdevice.base.android.presentation.view.webBrowser.WebBrowserActivity
import de.codecentric.centerdevice.base.android.presentation.view.workflow.WorkflowActivity
import de.codecentric.centerdevice.base.android.presentation.view.workflow.WorkflowRequestCommentResponsesActivity
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SearchUsersOrGroupsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/**
 * Every screen of the manifest, created as the app starts it (its own calling intents, after the sign-in, with a
 * document, collection and folder on the server), shows its layout; then every layout of the app inflates in one of them.
 */
@RunWith(AppTestRunner::class)
class ScreensTest {

    @Test
    fun everyActivityShowsItsLayoutAndEveryLayoutInflates() {
        val user = AppHost.seedUser()
        // The three additions run while holding the store's monitor, so other code that locks the
        // same store never sees it half-filled. The document is placed in the collection, and the
        // folder is created under it.
        val (doc, collection, folder) = synchronized(AppHost.store) {
            val c = AppHost.store.addCollection(user, "Projects")
            val d = AppHost.store.addToCollection(AppHost.store.addDocument(user, "Report.txt", "quarterly figures"), c)
            Triple(d, c, AppHost.store.addFolder(user, c, null, "Drafts"))
        }
        // Sign-in returns the home screen, which serves as the context and caller for every intent
        // below.
        val home = AppHost.signIn(AppHost.launch(), user)
        // An 8 by 8 JPEG written to the cache directory gives the scan, edit and upload screens a
        // real image file to open.
        val image = File(home.cacheDir, "scan.jpg").apply { outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val tenant = TenantModel(user.tenantId, "Demo tenant", "Anna Berg", user.id)
        val details = DocumentDetailsModel(doc.id, owner = UserModel(user.id, "Anna", "Berg"), uploader = UserModel(user.id, "Anna", "Berg"),
            fileName = "Report.txt", mimeType = "text/plain")
        val collectionModel = CollectionOrFolderModel(collection.id, "Projects")
        // Runs one navigation call on a fresh IntentController, which starts the screen from home,
        // and returns an intent taken from home's recorded started activities. This serves screens
        // whose intent is only built inside the controller.
        val started = { go: (IntentController) -> Unit -> go(IntentController()); shadowOf(home).nextStartedActivity }
        // Maps each activity class to the intent that opens it and a view id from its layout;
        // finding that view shows the layout was set. The preview entry asks home for its first
        // fragment, so home must already host one, or the whole test stops here.
        val screens: Map<Class<*>, Pair<Intent?, Int>> = mapOf(
            CheckInActivity::class.java to (CheckInActivity.getCallingIntent(home) to R.id.base_container),
            HomeActivity::class.java to (HomeActivity.getCallingIntent(home) to R.id.home_drawer_layout),
            DocumentDetailsBaseActivity::class.java to (DocumentDetailsBaseActivity.getCallingIntent(home, doc.id) to R.id.details_base_tabs),
            DetailsPreviewActivity::class.java to (DetailsPreviewActivity.getCallingIntent((home as FragmentActivity).supportFragmentManager.fragments.first(), details, 1) to R.id.details_preview_root),
            CollectionOrFolderActivity::class.java to (CollectionOrFolderActivity.getCallingIntent(home, collectionModel) to R.id.collection_or_folder_view_pager),
            AddToFolderOrCollectionActivity::class.java to (AddToFolderOrCollectionActivity.getCallingIntent(home, arrayListOf(doc.id)) to R.id.viewPager),
            ShareActivity::class.java to (ShareActivity.getCallingIntent(home, collection.id) to R.id.share_recycler_view),
            ShareRelatedSearchActivity::class.java to (ShareRelatedSearchActivity.getCallingIntentForShareFolder(home, folder.id) to R.id.share_recycler_view),
            SearchActivity::class.java to (started { it.navigateToSearchActivity(home, "CollectionsListScreen" to "", "Projects") } to R.id.search_view_pager),
            SearchFoldersAndCollectionsActivity::class.java to (started { it.navigateToSearchCollectionsFoldersActivity(home, "CollectionsListScreen") } to R.id.search_collections_folder_view_pager),
            SearchTagsActivity::class.java to (SearchTagsActivity.newIntent(home, arrayListOf(doc.id)) to R.id.add_new_tag_button_container),
            TagActivity::class.java to (TagActivity.newIntent(home, arrayListOf(doc.id)) to R.id.add_new_tag_button_container),
            PublicLinkActivity::class.java to (PublicLinkActivity.getCallingIntent(home, DocumentModel(doc.id, user.id, fileName = "Report.txt")) to R.id.public_link_download_switch),
            TimelineDetailsActivity::class.java to (TimelineDetailsActivity.getCallingIntent(home, TimelineModel("e1", "document-uploaded", Date(),
                hashMapOf("document-id" to doc.id, "filename" to "Report.txt", "size" to "17"), "Anna Berg", sharedWithUser = null, sharedWithGroup = null)) to R.id.timelineCreatedBy),
            TimelineViewCollectionOrFolderActivity::class.java to (TimelineViewCollectionOrFolderActivity.getCallingIntent(home, collectionModel) to R.id.timeline_view_pager),
            TimelineFilterActivity::class.java to (Intent(home, TimelineFilterActivity::class.java) to R.id.filterTimelineEventLabel),
            TimelineFilterDateTimeActivity::class.java to (TimelineFilterDateTimeActivity.getCallingIntent(home, -1, -1) to R.id.timeline_filter_dates),
            TimelineFilterEventListActivity::class.java to (TimelineFilterEventListActivity.getCallingIntent(home, listOf()) to R.id.timeline_filter_event_recycler_view),
            ScanCreateDocumentActivity::class.java to (ScanCreateDocumentActivity.getCallingIntent(home, image.path, 1 to collection.id, "Projects", tenant) to R.id.scan_create_pdf_name),
            EditPDFActivity::class.java to (Scan.Request(Scan.newModel(image.path, 1 to collection.id, "Projects", tenant)).getIntent(home) to R.id.edit_fragment_root),
            UploadFilesActivity::class.java to (started { it.navigateToMultiUploadsActivity(home, IntentController.IntentWrapper(arrayListOf(image), 1 to collection.id, "Projects")) } to R.id.upload_choose_destination_button),
            WebBrowserActivity::class.java to (WebBrowserActivity.newIntent(home, "https://www.portal.example/") to R.id.webView),
            WorkflowActivity::class.java to (WorkflowActivity.newIntent(home, doc.id, 1) to R.id.workflow_root),
            WorkflowRequestCommentResponsesActivity::class.java to (WorkflowRequestCommentResponsesActivity.getCallingIntent(home, WorkflowUserRespondedModel(listOf(), listOf()), user.id) to R.id.workflow_users_items_holder),
            SearchUsersOrGroupsActivity::class.java to (SearchUsersOrGroupsActivity.getCallingIntent(home, listOf(), false) to R.id.search_users_or_groups_recycler_view))
        val failures = mutableListOf<String>()
        val created = mutableListOf<Activity>()
        // Lists the manifest's activities, replacing an alias with its target and dropping
        // duplicates, so each real class is built once.
        val manifest = home.packageManager.getPackageInfo(home.packageName, PackageManager.GET_ACTIVITIES).activities.map { it.targetActivity ?: it.name }.distinct()
        // The try wraps one activity at a time, so a failing screen is recorded and the loop moves
        // on to the next.
        for (name in manifest) try {
            // A manifest activity without a table entry fails here, so adding a screen to the
            // manifest also requires adding its intent and view id to the table.
            val (intent, id) = screens[Class.forName(name)] ?: error("no intent in the table")
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            // Waits until the screen's known view can be found.
            AppHost.waitFor(5) { activity.findViewById<View>(id) }
            // Prints what AppHost.rows reports for the screen as diagnostic output only; nothing
            // is asserted on it.
            AppHost.rows(activity).forEach { println("  ${activity.javaClass.simpleName} row: $it") }
            // Only screens that came up reach this list, and they become the hosts for inflating
            // layouts.
            created += activity
        } catch (e: Throwable) {
            failures += "$name: $e".also { e.printStackTrace() }
        }
        // The layout directory is read relative to the working directory of the test run, and each
        // file name is cut at its first dot to get the resource name.
        for (layout in File("src/main/res/layout").list()!!.map { it.substringBefore(".") }) {
            // Inflating with a detached FrameLayout and attachToRoot false gives the root its
            // layout params without adding it. A name with no resource yields id 0, and inflating
            // that throws, which counts as an error for that host.
            val errors = created.mapNotNull { screen -> runCatching {
                LayoutInflater.from(screen).inflate(screen.resources.getIdentifier(layout, "layout", screen.packageName), FrameLayout(screen), false)
            }.exceptionOrNull() }
            // A layout fails only when every host throws, so a layout that inflates in any one
            // screen passes. The reported error is the first host's cause where there is one,
            // since inflation wraps the underlying exception.
            if (errors.size == created.size) failures += "layout $layout: ${errors.first().let { it.cause ?: it }}"
        }
        // Comparing the joined list with an empty string puts every failure into the assertion
        // message.
        assertEquals("", failures.joinToString("\n"))
    }

}
