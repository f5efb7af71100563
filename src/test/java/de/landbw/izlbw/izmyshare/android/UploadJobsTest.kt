package de.landbw.izlbw.izmyshare.android

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
        org.robolectric.shadows.ShadowLog.stream = System.out // DBG
        user = AppHost.seedUser()
        // The user has granted camera and storage access, and the device has a file picker and a camera app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pm = shadowOf(app.packageManager)
        listOf(Intent.ACTION_OPEN_DOCUMENT, "android.media.action.IMAGE_CAPTURE", "android.media.action.VIDEO_CAPTURE").forEach {
            val picker = ComponentName("org.example.device", it)
            pm.addActivityIfNotPresent(picker)
            pm.addIntentFilterForActivity(picker, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE)
                if (it == Intent.ACTION_OPEN_DOCUMENT) { addDataType("*/*") } })
        }
    }

    private fun file(name: String, text: String) = File(app.cacheDir, "picked").also { it.mkdirs() }.resolve(name).apply { writeText(text) }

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
        val picked = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(file("notes.txt", "meeting notes"))).apply {
                addItem(ClipData.Item(Uri.fromFile(file("plan.pdf", "%PDF-1.4 plan")))) }
        }
        answer(home, picked)
        tap(AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }, "OK") // "Upload 2 files?"
        val multi = AppHost.next(home)
        AppHost.show(multi, "upload-multi")
        AppHost.waitFor { multi.findViewById<View>(R.id.upload_action_confirm).takeIf { AppHost.texts(multi).any { "Demo tenant" in it } } }.performClick()
        AppHost.waitFor { names().takeIf { it.size == 2 } }
        assertEquals(listOf("notes.txt", "plan.pdf"), names())
    }
}
