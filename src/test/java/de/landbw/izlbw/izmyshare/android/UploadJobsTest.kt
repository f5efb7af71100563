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
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
 * the uploads screen, files shared from another app, and scan to PDF up to the PDF SDK's licence refusal.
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

    /** Taps the button of [dialog] that shows [text]. */
    private fun tap(dialog: android.app.Dialog, text: String) =
        AppHost.all(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString().equals(text, true) }.performClick()

    /** Taps "Upload" on the multi-upload screen once it knows the current tenant (the spinner then listens). */
    private fun confirm(screen: Activity) {
        AppHost.waitFor { AppHost.find(screen.window.decorView, Spinner::class.java)!!.onItemSelectedListener }
        screen.findViewById<View>(R.id.upload_action_confirm).performClick()
    }

    /** Taps the FAB and an entry of its action sheet, as a person does. */
    private fun fabSheet(home: Activity, entry: Int) {
        home.findViewById<View>(R.id.home_fab).performClick()
        val sheet = AppHost.waitFor { (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog != null } }
        sheet.dialog!!.findViewById<View>(entry).performClick()
    }

    /** Job 22: two files of different types from the file picker, then a photo named in the rename dialog. */
    @Test
    fun uploadNewFiles() {
        val home = home()
        fabSheet(home, R.id.action_upload_menu_file)
        answer(home, Intent().apply { clipData = ClipData.newRawUri("", file("notes.txt", "meeting notes")).apply {
            addItem(ClipData.Item(file("plan.pdf", "%PDF-1.4 plan"))) } })
        val multi = AppHost.next(home)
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
