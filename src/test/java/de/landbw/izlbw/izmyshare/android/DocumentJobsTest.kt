/*
 * Exercises the app's document features in Robolectric against the replacement server's Store. It
 * covers lists and sorting, details tabs, renaming, versions, offline copies and the downloads
 * screen, previews, deletion, and handing a file to another app. seed() creates the user and
 * grants storage access before each test. Each test then adds documents straight into the store
 * with doc(), launches, signs in, and moves through the drawer, lists, menus and dialogs, mostly
 * through AppHost.waitFor because these arrive asynchronously. Results are checked on screen, in
 * the store under its lock, and in the app's download folder, whose layout file() reproduces.
 */
package de.landbw.izlbw.izmyshare.android

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview.DetailsImagePreviewFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview.DetailsPdfPreviewFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview.DetailsVideoPreviewFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.DownloadsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.MyDocumentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.server.Store
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * From the start: the document lists, details with tabs, the offline copy, its
 * deletion and the downloads screen, send a copy / open externally, rename, deletion on the server, versions, image
 * and video previews, and the PDF preview up to the PDF SDK's licence refusal (and without a PDF representation).
 */
@RunWith(AppTestRunner::class)
class DocumentJobsTest {

    /**
     * Declared as a getter, so every use reads AppHost.store at that moment instead of keeping one
     * captured instance.
     */
    private val store get() = AppHost.store
    private lateinit var user: Store.User

    @Before
    fun seed() {
        // Set before each test, and every doc() call and file() path uses it.
        user = AppHost.seedUser()
        // The user has granted storage access, as on a device after the first question.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Adds the document under the store's lock, owned by the signed-in user unless another owner
     * is passed.
     */
    private fun doc(name: String, data: ByteArray, owner: Store.User = user) =
        synchronized(store) { store.addDocument(owner, name, null, data) }

    /**
     * The assertion fails when the toolbar menu has no item with this id or nothing handles it.
     */
    private fun menu(activity: Activity, id: Int) =
        assertTrue(AppHost.find(activity.window.decorView, Toolbar::class.java)!!.menu.performIdentifierAction(id, 0))

    /**
     * Only views that are shown count, in view-tree order, so the on-screen list order comes back,
     * as the sort check needs.
     */
    private fun names(root: View, id: Int = R.id.document_filename) =
        AppHost.all(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /** The list row (or its part [id]) showing [name]. */
    private fun row(root: View, name: String, id: Int = R.id.document_item): View = AppHost.waitFor {
        fun shows(v: View) = AppHost.all(v).any { t -> t is TextView && t.text.toString() == name }
        // Prefers a view with the id that itself contains the text; failing that, it takes one
        // whose parent does. The fallback finds parts such as the menu container, which sit beside
        // the filename rather than around it.
        AppHost.all(root).filter { it.id == id }.let { views -> views.firstOrNull(::shows) ?: views.firstOrNull { shows(it.parent as View) } }
    }

    private fun title(activity: Activity) = (activity as AppCompatActivity).supportActionBar?.title?.toString()

    /**
     * Only the latest dialog is considered, and only while it is showing, so this waits out any
     * gap between one dialog closing and the next opening.
     */
    private fun dialog(): Dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    /** Taps [id] in the dialog on top once it shows it (a radio button takes the tap without a click listener). */
    private fun click(dialog: Dialog, id: Int) {
        // Lists the latest dialog first and then all shown dialogs newest first, so the search
        // starts at the top of the stack.
        val shown = { listOfNotNull(ShadowDialog.getLatestDialog()) + ShadowDialog.getShownDialogs().reversed() }
        // Waits until some showing dialog holds the view, then taps the first match found.
        AppHost.waitFor { shown().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(id) } }.performClick()
    }

    private fun documents(home: Activity): View {
        AppHost.drawer(home, R.id.option_drawer_documents)
        // Returns the root view of the all-documents list that the drawer entry shows.
        return AppHost.fragment(home, AllDocumentsFragment::class.java).requireView()
    }

    private fun details(home: Activity, name: String): Activity {
        row(documents(home), name).performClick()
        val details = AppHost.next(home)
        // Waits for the title to equal the name, which shows that the details screen has loaded
        // the tapped document.
        AppHost.waitFor { title(details).takeIf { it == name } }
        return details
    }

    /**
     * Path of an offline copy. For a document with id 7 in tenant t whose current version is 2 and
     * named a.txt, this is filesDir/downloads/t/7/2/a.txt; another name, such as "preview/7.pdf",
     * points into the same version folder.
     */
    private fun file(d: Store.Document, name: String = d.current().filename) = File(RuntimeEnvironment.getApplication().filesDir,
        "downloads/${user.tenantId}/${d.id}/${d.current().number}/$name")

    private fun save(details: Activity, d: Store.Document): File {
        menu(details, R.id.action_save)
        // Returns only once the file has the document's full size, so a half-written copy doesn't
        // count as saved.
        return AppHost.waitFor { file(d).takeIf { it.exists() && it.length() == d.current().data.size.toLong() } }
    }

    @Test
    fun documentLists() {
        // A second user in the same tenant; getValue throws if that tenant is missing.
        val ben = synchronized(store) { store.addUser(store.tenants.getValue(user.tenantId), "ben@example.org", "Ben", "Kurz") }
        doc("beta.txt", "b".toByteArray()); doc("alpha.txt", "a".toByteArray())
        // Owned by the second user and shared by adding the signed-in user's id.
        synchronized(store) { doc("shared.txt", "s".toByteArray(), ben).users.add(user.id) }
        val home = AppHost.signIn(AppHost.launch(), user)
        val all = documents(home)
        // The all-documents list shows three documents, the shared one included.
        AppHost.waitFor { names(all).takeIf { it.size == 3 } }
        val mine = AppHost.fragment(home, MyDocumentsFragment::class.java).requireView()
        // My documents must hold just the user's own two, compared as a set because their order
        // isn't checked here.
        assertEquals(setOf("alpha.txt", "beta.txt"), AppHost.waitFor { names(mine).toSet().takeIf { it.size == 2 } })
        menu(home, R.id.action_sort_by)
        click(dialog(), R.id.sort_by_name_descending_action)
        // Name descending puts shared.txt before beta.txt before alpha.txt, all in the one list.
        AppHost.waitFor { names(all).takeIf { it == listOf("shared.txt", "beta.txt", "alpha.txt") } }
        menu(home, R.id.action_select)
        row(all, "alpha.txt").performClick()
        row(all, "beta.txt").performClick()
        AppHost.show(home, "documents-multiselect")
        // The selection count of two must show somewhere among the screen's texts.
        assertTrue(AppHost.texts(home).any { it.contains("2") })
    }

    @Test
    fun detailsWithTabs() {
        doc("notes.txt", "first line".toByteArray())
        val details = details(AppHost.signIn(AppHost.launch(), user), "notes.txt")
        // Waits for a fixed name to show, then checks the five tab labels against that same
        // snapshot of texts.
        val texts = AppHost.waitFor { AppHost.texts(details).takeIf { t -> t.contains("Anna Berg") } }
        for (tab in listOf(R.string.details_preview_tab_text, R.string.details_info_tab_text, R.string.details_versions_tab_text,
                R.string.details_comments_tab_text, R.string.details_tag_tab_text)) {
            assertTrue(texts.contains(details.getString(tab)))
        }
        AppHost.show(details, "details")
    }

    @Test
    fun renameDocument() {
        val d = doc("draft.txt", "text".toByteArray())
        val all = documents(AppHost.signIn(AppHost.launch(), user))
        row(all, "draft.txt", R.id.document_menu_container).performClick()
        click(dialog(), R.id.document_rename)
        val rename = dialog()
        val name = AppHost.find(rename.window!!.decorView, EditText::class.java)!!
        name.setText("")
        // An empty name leaves the positive button disabled.
        assertFalse(rename.findViewById<View>(R.id.md_buttonDefaultPositive).isEnabled)
        name.setText("final.txt")
        click(rename, R.id.md_buttonDefaultPositive)
        AppHost.waitFor { names(all).takeIf { it.contains("final.txt") } }
        // Renaming adds a version instead of changing the first one, so the history keeps the old
        // name before the new one.
        synchronized(store) { assertEquals(listOf("draft.txt", "final.txt"), d.versions.map { it.filename }) }
    }

    @Test
    fun renameKeepsTheOfflineCopy() { // after saving offline: the saved original moves to the new version under the new name
        val d = doc("draft.txt", "text".toByteArray())
        val all = documents(AppHost.signIn(AppHost.launch(), user))
        row(all, "draft.txt", R.id.document_menu_container).performClick()
        click(dialog(), R.id.document_save_delete_on_device)
        // Waits for the row's offline mark, which shows once the copy is saved.
        AppHost.waitFor { row(all, "draft.txt").findViewById<View>(R.id.document_download).takeIf { it.isShown } }
        row(all, "draft.txt", R.id.document_menu_container).performClick()
        click(dialog(), R.id.document_rename)
        val rename = dialog()
        AppHost.find(rename.window!!.decorView, EditText::class.java)!!.setText("final.txt")
        click(rename, R.id.md_buttonDefaultPositive)
        AppHost.waitFor { names(all).takeIf { it.contains("final.txt") } }
        // file(d) follows d.current(), which after the rename is version 2 named final.txt. It
        // therefore reads downloads/…/2/final.txt and must find the original text there.
        assertEquals("text", AppHost.waitFor { file(d).takeIf { it.exists() } }.readText())
    }

    @Test
    fun versions() {
        val d = doc("plan.txt", "v1".toByteArray())
        // plan-2.txt becomes the current version 2, so the details screen is opened by that name.
        synchronized(store) { store.addVersion(d, user, "plan-2.txt", "text/plain", "v2".toByteArray()) }
        val details = details(AppHost.signIn(AppHost.launch(), user), "plan-2.txt")
        row(details.window.decorView, "plan.txt", R.id.details_version_layout).performClick()
        val preview = AppHost.next(details)
        // The preview receives the chosen version's model in the "preview_details" extra, and its
        // name shows which version was opened.
        assertEquals("plan.txt", preview.intent.getParcelableExtra<de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel>("preview_details")!!.fileName)
        row(details.window.decorView, "plan.txt", R.id.document_version_promote).performClick()
        dialog().findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        AppHost.waitFor { title(details).takeIf { it == "plan.txt" } }
        // Promoting adds version 3 with version 1's content instead of reordering, so the numbers
        // run 1, 2, 3 and the current data is v1 again.
        synchronized(store) { assertEquals(listOf(1, 2, 3), d.versions.map { it.number }); assertEquals("v1", String(d.current().data)) }
    }

    @Test
    fun saveOffline() {
        val a = doc("a.txt", "alpha".toByteArray()); val b = doc("b.txt", "beta".toByteArray())
        val home = AppHost.signIn(AppHost.launch(), user)
        save(details(home, "a.txt"), a)
        // Saving from the details screen also posts a notification.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications.isNotEmpty())
        val all = AppHost.fragment(home, AllDocumentsFragment::class.java).requireView()
        menu(home, R.id.action_select)
        row(all, "b.txt").performClick()
        // In selection mode, the bar's menu opens the bottom sheet that holds the save action.
        all.findViewById<View>(R.id.multi_select_bar_menu).performClick()
        click(dialog(), R.id.bottom_sheet_save_on_device)
        AppHost.waitFor { file(b).takeIf { it.exists() } }
        // The server records a download by the user for both documents, whichever way each was
        // saved.
        synchronized(store) { assertTrue(a.downloaded.containsKey(user.id) && b.downloaded.containsKey(user.id)) }
    }

    @Test
    fun downloadsScreen() {
        val a = doc("kept.txt", "kept".toByteArray())
        val home = AppHost.signIn(AppHost.launch(), user)
        save(details(home, "kept.txt"), a)
        AppHost.drawer(home, R.id.option_drawer_downloads)
        val downloads = AppHost.fragment(home, DownloadsFragment::class.java).requireView()
        AppHost.waitFor { names(downloads).takeIf { it.contains("kept.txt") } }
        AppHost.show(home, "downloads")
        downloads.findViewById<View>(R.id.downloads_clear_all).performClick()
        // Clearing all empties the list and also removes the stored file.
        AppHost.waitFor { names(downloads).takeIf { it.isEmpty() } }
        assertFalse(file(a).exists())
    }

    @Test
    fun pdfPreviewStopsAtLicence() {
        val d = doc("manual.txt", "Chapter one".toByteArray())
        val details = details(AppHost.signIn(AppHost.launch(), user), "manual.txt")
        row(details.window.decorView, "manual.txt", R.id.details_version_layout).performClick()
        val preview = AppHost.next(details)
        AppHost.fragment(preview, DetailsPdfPreviewFragment::class.java)
        // The preview fetches a PDF form of the text file into the version's preview folder, named
        // after the document id.
        AppHost.waitFor { file(d, "preview/${d.id}.pdf").takeIf { it.exists() } }
        // The PDF SDK's viewer reports its refusal in a toast.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("licen", true) } }
        AppHost.show(preview, "pdf-preview")
    }

    @Test
    fun previews() {
        // Builds a 64×48 solid red PNG in memory, so any pixel of a loaded copy can be checked
        // against red.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        doc("photo.png", png); doc("clip.mp4", "mp4 bytes".toByteArray())
        val home = AppHost.signIn(AppHost.launch(), user)
        // The server's red picture, loaded by Glide (the server answers 401 without the Bearer token).
        fun image(v: View, id: Int) =
            AppHost.waitFor { (v.findViewById<ImageView>(id).drawable as? GlideBitmapDrawable)?.takeIf { it.bitmap.getPixel(0, 0) == Color.RED } }
        image(row(documents(home), "photo.png"), R.id.document_image) // the list thumbnail
        val details = details(home, "photo.png")
        // The fullscreen button shows from the start but takes taps only once the preview image has come.
        image(details.window.decorView, R.id.details_preview_image)
        details.findViewById<View>(R.id.details_fullscreen_fab).performClick()
        val photo = AppHost.next(details)
        // The fullscreen screen loads the same picture again, into its zoomable view.
        image(AppHost.fragment(photo, DetailsImagePreviewFragment::class.java).requireView(), R.id.details_preview_zoom_img)
        AppHost.show(photo, "image-preview")
        val video = details(home, "clip.mp4")
        // For the video, the details preview shows the no-preview text instead of an image.
        AppHost.waitFor { video.findViewById<TextView>(R.id.details_preview_text).text
            .takeIf { it == video.getString(R.string.document_no_preview_supported_text) } }
        // Tapping the version row opens the video preview, whose player view must hold an
        // ExoPlayer instance.
        row(video.window.decorView, "clip.mp4", R.id.details_version_layout).performClick()
        val player = AppHost.fragment(AppHost.next(video), DetailsVideoPreviewFragment::class.java).requireView()
        assertTrue(player.findViewById<PlayerView>(R.id.simple_exo_player_view).player is SimpleExoPlayer)
    }

    /** Picks [choice] in the delete dialog once it offers it, then taps Delete. */
    private fun confirmDelete(choice: Int) {
        // Waits until the option exists and is enabled, since the dialog may enable its choices
        // after it opens, then taps Delete through click().
        AppHost.waitFor { dialog().findViewById<View>(choice)?.takeIf { it.isEnabled } }.performClick()
        click(dialog(), R.id.md_buttonDefaultPositive)
    }

    @Test
    fun deleteDocuments() {
        val keep = doc("keep.txt", "k".toByteArray()); doc("one.txt", "1".toByteArray())
        doc("two.txt", "2".toByteArray()); doc("three.txt", "3".toByteArray())
        val home = AppHost.signIn(AppHost.launch(), user)
        val all = documents(home)
        row(all, "one.txt", R.id.document_menu_container).performClick()
        click(dialog(), R.id.document_delete)
        confirmDelete(R.id.dialog_delete_document_delete_remotely_button)
        // After the single remote delete, three rows remain and one.txt is not among them.
        AppHost.waitFor { names(all).takeIf { it.size == 3 && "one.txt" !in it } }
        menu(home, R.id.action_select)
        row(all, "two.txt").performClick()
        row(all, "three.txt").performClick()
        all.findViewById<View>(R.id.multi_select_bar_menu).performClick()
        click(dialog(), R.id.bottom_sheet_delete_selected)
        // The same dialog and the same choice serve the multi-select deletion.
        confirmDelete(R.id.dialog_delete_document_delete_remotely_button)
        AppHost.waitFor { names(all).takeIf { it == listOf("keep.txt") } }
        // Only keep.txt is left in the store, so both deletions reached the server.
        synchronized(store) { assertEquals(setOf(keep.id), store.documents.keys) }
    }

    @Test
    fun deleteLocalCopy() {
        val d = doc("offline.txt", "kept offline".toByteArray())
        val home = AppHost.signIn(AppHost.launch(), user)
        val all = documents(home)
        // Waits until the row's offline mark is shown or hidden, as the argument asks.
        val offline = { shown: Boolean -> AppHost.waitFor { row(all, "offline.txt").findViewById<View>(R.id.document_download).takeIf { it.isShown == shown } } }
        row(all, "offline.txt", R.id.document_menu_container).performClick()
        click(dialog(), R.id.document_save_delete_on_device)
        offline(true)
        val copy = file(d)
        assertTrue(copy.exists())
        row(all, "offline.txt", R.id.document_menu_container).performClick()
        click(dialog(), R.id.document_delete)
        confirmDelete(R.id.dialog_delete_document_delete_local_copy_button)
        // The row's offline mark follows the cache flag; the copy is gone, the server keeps the document.
        offline(false)
        assertFalse(copy.exists())
        synchronized(store) { assertTrue(store.documents.containsKey(d.id)) }
    }

    @Test
    fun pdfPreviewWithoutPdf() { // a file type the server has no PDF (nor image) representation for
        // Four bytes under a .bin name, a file type with neither a PDF nor an image form on the
        // server.
        doc("archive.bin", byteArrayOf(0, 1, 2, 3))
        val details = details(AppHost.signIn(AppHost.launch(), user), "archive.bin")
        // The details preview asks for an image, the server answers 406 and the app says so.
        AppHost.waitFor { AppHost.texts(details).takeIf { it.contains(details.getString(R.string.document_no_preview_supported_text)) } }
        row(details.window.decorView, "archive.bin", R.id.details_version_layout).performClick()
        val preview = AppHost.next(details)
        // The server reports no PDF representation, so the preview screen asks for none: it says so and closes.
        assertEquals(details.getString(R.string.unexisting_document_preview_message), ShadowToast.getTextOfLatestToast())
        // The preview screen must already be finishing when the test looks at it.
        assertTrue(preview.isFinishing)
        AppHost.show(details, "pdf-preview-none")
    }

    /** The app's pick from the chooser it started on [from]. */
    private fun chosen(from: Activity): Intent = AppHost.waitFor { shadowOf(from).nextStartedActivity }
        .also { assertEquals(Intent.ACTION_CHOOSER, it.action) }.getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun sendCopyAndOpenExternally() {
        val d = doc("letter.txt", "Dear Ben".toByteArray())
        // A viewer app for text files; the app checks with resolveActivity, which matches default-category filters only.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.ViewerActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(viewer)
            for (action in listOf(Intent.ACTION_SEND, Intent.ACTION_VIEW))
                // Both actions get a text/plain filter with the default category, so
                // resolveActivity finds the viewer for sending and for viewing.
                addIntentFilterForActivity(viewer, IntentFilter(action, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val home = AppHost.signIn(AppHost.launch(), user)
        val details = details(home, "letter.txt")
        menu(details, R.id.action_send_copy) // not on the device yet: the app downloads it first
        val send = chosen(details)
        // Sending forced a download, which the server recorded for the user.
        synchronized(store) { assertTrue(d.downloaded.containsKey(user.id)) }
        // Inside the chooser intent, the app targets the resolved viewer directly.
        assertEquals(listOf(Intent.ACTION_SEND, viewer), listOf(send.action, send.component))
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file goes out as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals(listOf("content", "de.landbw.izlbw.izmyshare.android.provider"), listOf(uri.scheme, uri.authority))
        // Read, not closed: closing a ParcelFileDescriptor needs java.io opened to Robolectric (no --add-opens in the pom).
        assertEquals("Dear Ben", String(details.contentResolver.openInputStream(uri)!!.readBytes()))
        // From the details opened anew (the screen above reloads its model only after starting the chooser).
        val again = details(home, "letter.txt")
        menu(again, R.id.action_open_externally)
        val view = chosen(again)
        // Open externally reuses the same content URI, with text/plain and the same viewer as its
        // target.
        assertEquals(listOf(Intent.ACTION_VIEW, uri, "text/plain", viewer), listOf(view.action, view.data, view.type, view.component))
    }
}
