package de.landbw.izlbw.izmyshare.android

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.UploadsFragment
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.EditPDFActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.Store
import java.io.File

/**
 * Jobs 8, 22-25 of shared/jobs.md from the start: new files from the FAB sheet and the pickers, a new version,
 * the uploads screen, files shared from another app, and scan to PDF as far as the crop screen (README: it loads a
 * native library that is not here).
 */
@RunWith(AppTestRunner::class)
class UploadJobsTest {

    private val store get() = AppHost.store
    private lateinit var user: Store.User
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun seed() {
        user = AppHost.seedUser()
        // The user has granted camera and storage access, and the device has a file picker and a camera app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(DeviceMedia::class.java, "org.example.device.media")
        val pm = shadowOf(app.packageManager)
        listOf(Intent.ACTION_OPEN_DOCUMENT, "android.media.action.IMAGE_CAPTURE", "android.media.action.VIDEO_CAPTURE").forEach {
            val picker = ComponentName("org.example.device", it)
            pm.addActivityIfNotPresent(picker)
            pm.addIntentFilterForActivity(picker, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE)
                if (it == Intent.ACTION_OPEN_DOCUMENT) { addDataType("*/*") } })
        }
    }

    /** A file on the device, as the content Uri the device's media store hands to pickers. */
    private fun file(name: String, text: String): Uri {
        val file = File(app.filesDir, "device").also { it.mkdirs() }.resolve(name).apply { writeText(text) }
        return Uri.parse("content://org.example.device.media${file.absolutePath}").also { uri ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() } }
    }

    private fun names() = synchronized(store) { store.documents.values.map { it.current().filename }.sorted() }

    /** The start, until home knows the current tenant. */
    private fun home(): Activity {
        val home = AppHost.signIn(AppHost.launch(), user)
        AppHost.waitFor { home.findViewById<TextView>(R.id.home_drawer_tenant_name).text.takeIf { it.isNotEmpty() } }
        return home
    }

    /** Answers the picker or camera the app started, as that app would. */
    private fun answer(from: Activity, result: Intent) {
        val request = AppHost.waitFor { shadowOf(from).nextStartedActivityForResult }
        shadowOf(from).nextStartedActivity
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    /** Taps "Upload" on the multi-upload screen once it knows the current tenant (the spinner then listens). */
    private fun confirm(screen: Activity) {
        AppHost.waitFor { AppHost.find(screen.window.decorView, Spinner::class.java)!!.onItemSelectedListener }
        screen.findViewById<View>(R.id.upload_action_confirm).performClick()
    }

    /** Taps the FAB and an entry of its action sheet, as a person does. */
    private fun fabSheet(home: Activity, entry: Int) {
        home.findViewById<View>(R.id.home_fab).performClick()
        sheet(home, entry)
    }

    /** Taps an entry of the action sheet that [screen] shows. */
    private fun sheet(screen: Activity, entry: Int) {
        val sheet = AppHost.waitFor { (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog != null } }
        sheet.dialog!!.findViewById<View>(entry).performClick()
    }

    /** The list row [id] on [root] that shows [name], once it is on screen. */
    private fun row(root: View, name: String, id: Int): View = AppHost.waitFor {
        AppHost.all(root).firstOrNull { it.id == id && it.isShown && AppHost.all(it).any { t -> t is TextView && t.text.toString() == name } } }

    /** The names the uploads screen lists. */
    private fun uploads(screen: View) = AppHost.all(screen).filter { it.id == R.id.upload_filename && it.isShown }.map { (it as TextView).text.toString() }.sorted()

    /** The General database's upload queue: name:status (1 pending, 2 uploaded, 3 in progress). */
    private fun queue() = SQLiteDatabase.openDatabase(app.getDatabasePath("General").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("select fileName, uploadStatus from DocumentUploadData order by fileName", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}:${c.getInt(1)}" else null }.toList() } }

    /** Picks [names] in the file picker from the FAB and returns the multi-upload screen, ready to confirm. */
    private fun pick(home: Activity, vararg names: String): Activity {
        fabSheet(home, R.id.action_upload_menu_file)
        answer(home, Intent().apply { clipData = ClipData.newRawUri("", file(names[0], names[0])).apply {
            names.drop(1).forEach { addItem(ClipData.Item(file(it, it))) } } })
        val multi = AppHost.next(home)
        AppHost.waitFor { AppHost.find(multi.window.decorView, Spinner::class.java)!!.onItemSelectedListener }
        return multi
    }

    /** Job 22: two files of different types from the file picker, then a photo named in the rename dialog. */
    @Test
    fun uploadNewFiles() {
        val home = home()
        val multi = pick(home, "notes.txt", "plan.pdf")
        AppHost.show(multi, "upload-multi")
        assertEquals(listOf("notes.txt", "plan.pdf"), AppHost.rows(multi).map { it.substringBefore(" |") })
        confirm(multi)
        AppHost.waitFor { names().takeIf { it.size == 2 } }
        // A photo: the camera writes into the file the app named, then the rename dialog asks for a name.
        fabSheet(home, R.id.action_upload_menu_camera)
        val output = AppHost.waitFor { shadowOf(home).peekNextStartedActivityForResult() }.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(app.cacheDir, output.lastPathSegment!!).writeText("jpeg bytes")
        answer(home, Intent())
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val name = AppHost.find(dialog.window!!.decorView, EditText::class.java)!!
        val upload = dialog.findViewById<View>(R.id.md_buttonDefaultPositive)
        name.setText("")
        assertFalse(upload.isEnabled) // an empty name is refused
        name.setText("Whiteboard.jpg")
        upload.performClick()
        AppHost.waitFor { names().takeIf { it.size == 3 } }
        assertEquals(listOf("Whiteboard.jpg", "notes.txt", "plan.pdf"), names())
    }

    /** Job 23: a new version from the details' Versions tab: its upload entry, the sheet's file entry, the picker, the rename dialog. */
    @Test
    fun uploadNewVersion() {
        val d = synchronized(store) { store.addDocument(user, "report.txt", "draft") }
        val home = home()
        AppHost.drawer(home, R.id.option_drawer_documents)
        row(AppHost.fragment(home, AllDocumentsFragment::class.java).requireView(), "report.txt", R.id.document_item).performClick()
        val details = AppHost.next(home)
        AppHost.label(details, details.getString(R.string.details_versions_tab_text)).performClick()
        AppHost.waitFor { details.findViewById<View>(R.id.details_version_upload)?.takeIf { it.isShown } }.performClick()
        sheet(details, R.id.action_upload_menu_file)
        answer(details, Intent().setData(file("report-final.txt", "final text")))
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        AppHost.waitFor { synchronized(store) { d.versions.takeIf { it.size == 2 } } }
        synchronized(store) { assertEquals("report-final.txt", d.current().filename); assertEquals("final text", String(d.current().data)) }
        // The details reload when the upload is done: the Versions tab lists the new version above the first.
        AppHost.waitFor { AppHost.rows(details).filter { it.startsWith("Version") }.takeIf { it.size == 2 } }
        AppHost.show(details, "upload-new-version")
        assertTrue(AppHost.rows(details)[0].startsWith("Version 2 | report-final.txt"))
    }

    /**
     * Job 24: the uploads screen lists the General database's queue. While the test holds the server's store (every REST
     * call waits for it), the first upload stays in progress and the others wait: cancel one; later cancel all; clear.
     */
    @Test
    fun uploadsScreen() {
        val home = home()
        AppHost.drawer(home, R.id.option_drawer_uploads)
        val screen = AppHost.fragment(home, UploadsFragment::class.java).requireView()
        val first = pick(home, "a.txt", "b.txt")
        val second = pick(home, "c.txt", "f.txt")
        synchronized(store) {
            first.findViewById<View>(R.id.upload_action_confirm).performClick()
            AppHost.waitFor { queue().takeIf { it == listOf("a.txt:3", "b.txt:1") } }
            // Files added while one uploads wait for it: one upload at a time.
            second.findViewById<View>(R.id.upload_action_confirm).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it == listOf("a.txt", "b.txt", "c.txt", "f.txt") } }
            AppHost.show(home, "uploads")
            assertEquals(listOf("a.txt:3", "b.txt:1", "c.txt:1", "f.txt:1"), queue())
            row(screen, "b.txt", R.id.upload_item).findViewById<View>(R.id.cancel_upload).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it == listOf("a.txt", "c.txt", "f.txt") } }
            assertEquals(listOf("a.txt:3", "c.txt:1", "f.txt:1"), queue())
        }
        AppHost.waitFor { queue().takeIf { it == listOf("a.txt:2", "c.txt:2", "f.txt:2") } }
        assertEquals(listOf("a.txt", "c.txt", "f.txt"), names())
        val more = pick(home, "d.txt", "e.txt")
        synchronized(store) {
            more.findViewById<View>(R.id.upload_action_confirm).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it.size == 5 } }
            screen.findViewById<View>(R.id.uploads_cancel_all).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it == listOf("a.txt", "c.txt", "f.txt") } }
            assertEquals(listOf("a.txt:2", "c.txt:2", "f.txt:2"), queue()) // the finished ones stay
        }
        screen.findViewById<View>(R.id.uploads_clear_all).performClick()
        AppHost.waitFor { uploads(screen).takeIf { it.isEmpty() } }
        assertEquals(listOf<String>(), queue())
    }

    /** Job 8: another app shares two files; the app signs in, shows them with the tenant, and uploads them. */
    @Test
    fun receiveSharedFiles() {
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").setPackage(app.packageName)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(file("photo.png", "png"), file("memo.txt", "memo")))
        val screen = AppHost.signIn(AppHost.launch(share), user)
        AppHost.waitFor { AppHost.rows(screen).takeIf { it.size == 2 } }
        AppHost.show(screen, "upload-shared")
        assertTrue(AppHost.texts(screen).contains("Demo tenant"))
        confirm(screen)
        AppHost.waitFor { names().takeIf { it.size == 2 } }
        assertEquals(listOf("memo.txt", "photo.png"), names())
    }

    /** Job 25 as far as it runs here: the scan sheet's image picker hands the chosen image to the crop screen. */
    @Test
    fun scanToPdf() {
        val home = home()
        fabSheet(home, R.id.action_scan_create_pdf_document)
        fabSheet(home, R.id.action_upload_option_menu_picture)
        answer(home, Intent().setData(file("page.png", "png")))
        val crop = AppHost.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(EditPDFActivity::class.java.name, crop.component!!.className)
        assertEquals("png", File(crop.getStringExtra("scan_img_path")!!).readText())
        assertEquals("Demo tenant", crop.getParcelableExtra<TenantModel>("scan_tenant")!!.tenantName)
    }
}

/** The device's media store as pickers use it: a file's path (_data) and name; the content is registered per Uri. */
class DeviceMedia : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_data", OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.path, uri.lastPathSegment)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
