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
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.UploadsFragment
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.ScanCreateDocumentActivity
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.PolygonView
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * From the start: new files from the FAB sheet and the pickers, a new version,
 * the uploads screen, files shared from another app, and scan to PDF up to the PDF SDK's licence refusal.
 */
@RunWith(AppTestRunner::class)
class UploadJobsTest {

    /**
     * A getter, so it always reads AppHost.store as it is at that moment.
     */
    private val store get() = AppHost.store
    private lateinit var user: Store.User
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun seed() {
        // A fresh user for each test; every helper below uses this one.
        user = AppHost.seedUser()
        // The user has granted camera and storage access, and the device has a file picker and a camera app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers DeviceMedia under the authority that every file Uri below uses.
        Robolectric.setupContentProvider(DeviceMedia::class.java, "org.example.device.media")
        val pm = shadowOf(app.packageManager)
        listOf(Intent.ACTION_OPEN_DOCUMENT, "android.media.action.IMAGE_CAPTURE", "android.media.action.VIDEO_CAPTURE").forEach {
            val picker = ComponentName("org.example.device", it)
            pm.addActivityIfNotPresent(picker)
            // Both categories are added because the app's picker intents may carry them. The
            // open-document filter also needs a MIME type, so it takes any.
            pm.addIntentFilterForActivity(picker, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE)
                if (it == Intent.ACTION_OPEN_DOCUMENT) { addDataType("*/*") } })
        }
    }

    /** A file on the device, as the content Uri the device's media store hands to pickers. */
    private fun file(name: String, text: String) = file(name, text.toByteArray())

    private fun file(name: String, bytes: ByteArray): Uri {
        // The file lives under filesDir/device, so it exists on disk for the app to read by path.
        val file = File(app.filesDir, "device").also { it.mkdirs() }.resolve(name).apply { writeBytes(bytes) }
        // The Uri's path is the file's absolute path, so DeviceMedia's _data column names a real
        // file. The stream supplier makes reading the Uri return the file's bytes.
        return Uri.parse("content://org.example.device.media${file.absolutePath}").also { uri ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() } }
    }

    /**
     * The current versions' file names on the server, sorted, read under the store's lock.
     */
    private fun names() = synchronized(store) { store.documents.values.map { it.current().filename }.sorted() }

    /** The start, until home knows the current tenant. */
    private fun home(): Activity {
        val home = AppHost.signIn(AppHost.launch(), user)
        // Until the tenant name shows, uploads would have no destination tenant.
        AppHost.waitFor { home.findViewById<TextView>(R.id.home_drawer_tenant_name).text.takeIf { it.isNotEmpty() } }
        return home
    }

    /** Answers the picker or camera the app started, as that app would. */
    private fun answer(from: Activity, result: Intent) {
        // Waits until the app starts the picker or camera for a result.
        val request = AppHost.waitFor { shadowOf(from).nextStartedActivityForResult }
        // The start is also queued as a plain start. Taking it off keeps the picker from being
        // mistaken for the app's next screen.
        shadowOf(from).nextStartedActivity
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    /** Taps "Upload" on the multi-upload screen once it knows the current tenant (the spinner then listens). */
    private fun confirm(screen: Activity) {
        // The listener is set only once the tenant is known; tapping Upload earlier would miss it.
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
        // Takes the first DialogFragment that has a live dialog, which is the sheet just opened.
        val sheet = AppHost.waitFor { (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog != null } }
        sheet.dialog!!.findViewById<View>(entry).performClick()
    }

    /** The list row [id] on [root] that shows [name], once it is on screen. */
    private fun row(root: View, name: String, id: Int): View = AppHost.waitFor {
        // Matches by view id and by a descendant whose text is exactly [name], so a similar name
        // in another row can't match.
        AppHost.all(root).firstOrNull { it.id == id && it.isShown && AppHost.all(it).any { t -> t is TextView && t.text.toString() == name } } }

    /** The names the uploads screen lists. */
    private fun uploads(screen: View) = AppHost.all(screen).filter { it.id == R.id.upload_filename && it.isShown }.map { (it as TextView).text.toString() }.sorted()

    /** The General database's upload queue: name:status (1 pending, 2 uploaded, 3 in progress). */
    private fun queue() = SQLiteDatabase.openDatabase(app.getDatabasePath("General").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("select fileName, uploadStatus from DocumentUploadData order by fileName", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}:${c.getInt(1)}" else null }.toList() } }

    /** Picks [names] in the file picker from the FAB and returns the multi-upload screen, ready to confirm. */
    private fun pick(home: Activity, vararg names: String): Activity {
        // Each picked file's content is its own name.
        fabSheet(home, R.id.action_upload_menu_file)
        // The first Uri creates the ClipData, with an empty label. The others are added as further
        // items, as pickers return a multiple selection.
        answer(home, Intent().apply { clipData = ClipData.newRawUri("", file(names[0], names[0])).apply {
            names.drop(1).forEach { addItem(ClipData.Item(file(it, it))) } } })
        // A clip of several files opens the multi-upload screen.
        val multi = AppHost.next(home)
        AppHost.waitFor { AppHost.find(multi.window.decorView, Spinner::class.java)!!.onItemSelectedListener }
        return multi
    }

    /** Two files of different types from the file picker, then a photo named in the rename dialog. */
    @Test
    fun uploadNewFiles() {
        val home = home()
        val multi = pick(home, "notes.txt", "plan.pdf")
        AppHost.show(multi, "upload-multi")
        // Each row's text before " |" is the file name, listed in picking order.
        assertEquals(listOf("notes.txt", "plan.pdf"), AppHost.rows(multi).map { it.substringBefore(" |") })
        confirm(multi)
        AppHost.waitFor { names().takeIf { it.size == 2 } }
        // A photo: the camera writes into the file the app named, then the rename dialog asks for a name.
        fabSheet(home, R.id.action_upload_menu_camera)
        // The camera intent names the output Uri, and the test writes into the file that Uri's
        // last segment names in the cache directory.
        val output = AppHost.waitFor { shadowOf(home).peekNextStartedActivityForResult() }.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(app.cacheDir, output.lastPathSegment!!).writeText("jpeg bytes")
        // An empty OK result is enough, because the photo is already in the named file.
        answer(home, Intent())
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val name = AppHost.find(dialog.window!!.decorView, EditText::class.java)!!
        val upload = dialog.findViewById<View>(R.id.md_buttonDefaultPositive)
        // Clearing the name disables the dialog's upload button.
        name.setText("")
        assertFalse(upload.isEnabled) // an empty name is refused
        name.setText("Whiteboard.jpg")
        upload.performClick()
        AppHost.waitFor { names().takeIf { it.size == 3 } }
        // The sort is by character code, so "Whiteboard.jpg" comes before the lowercase names.
        assertEquals(listOf("Whiteboard.jpg", "notes.txt", "plan.pdf"), names())
    }

    /** One file that a cloud app offers (no readable path on the device) is copied in, named and uploaded. */
    @Test
    fun uploadSingleFileFromCloudApp() {
        val home = home()
        // No file sits at this path, so the _data that DeviceMedia reports leads nowhere. Only the
        // Uri's stream holds the content.
        val uri = Uri.parse("content://org.example.device.media/cloud/report.txt")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { "from the cloud".byteInputStream() }
        fabSheet(home, R.id.action_upload_menu_file)
        answer(home, Intent().setData(uri))
        // Accepts the rename dialog with the name it offers.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        AppHost.waitFor { names().takeIf { it.isNotEmpty() } }
        // The one stored document holds the bytes read from the Uri.
        synchronized(store) { assertEquals("from the cloud", String(store.documents.values.single().current().data)) }
    }

    /** Two picked files of one name, from two folders, keep their own contents. */
    @Test
    fun uploadTwoFilesOfOneName() {
        val home = home()
        // The same file name in two directories gives two different Uris.
        val (first, second) = listOf("first" to "one", "second" to "two").map { (dir, text) ->
            val file = File(app.filesDir, "device/$dir").also { it.mkdirs() }.resolve("notes.txt").apply { writeText(text) }
            Uri.parse("content://org.example.device.media${file.absolutePath}").also { uri ->
                shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() } } }
        fabSheet(home, R.id.action_upload_menu_file)
        answer(home, Intent().apply { clipData = ClipData.newRawUri("", first).apply { addItem(ClipData.Item(second)) } })
        val multi = AppHost.next(home)
        confirm(multi)
        AppHost.waitFor { names().takeIf { it.size == 2 } }
        // Sorted contents "one" and "two": neither upload overwrote the other.
        synchronized(store) { assertEquals(listOf("one", "two"), store.documents.values.map { String(it.current().data) }.sorted()) }
    }

    /** From a collection: with the destination reset to My documents, the picked files land outside it. */
    @Test
    fun uploadAfterDestinationReset() {
        // seed returns the lambda's value, here the new collection.
        val alpha = AppHost.seed { addCollection(user, "Alpha") }
        val home = home()
        AppHost.row(home, "Alpha").findViewById<View>(R.id.collection_list_item).performClick()
        val collection = AppHost.next(home)
        // The collection screen's own FAB starts the upload with the collection as destination.
        collection.findViewById<View>(R.id.collections_or_folder_fab).performClick()
        sheet(collection, R.id.action_upload_menu_file)
        answer(collection, Intent().apply { clipData = ClipData.newRawUri("", file("a.txt", "a")).apply { addItem(ClipData.Item(file("b.txt", "b"))) } })
        val multi = AppHost.next(collection)
        // Reset sets the destination back to My documents.
        multi.findViewById<View>(R.id.upload_choose_destination_button_reset).performClick()
        confirm(multi)
        AppHost.until { documents.size == 2 }
        // Neither stored document belongs to the collection.
        AppHost.seed { assertTrue(documents.values.none { alpha.id in it.collections }) }
    }

    /** A new version from the details' Versions tab: its upload entry, the sheet's file entry, the picker, the rename dialog. */
    @Test
    fun uploadNewVersion() {
        // A document with one version, to which the test adds a second.
        val d = synchronized(store) { store.addDocument(user, "report.txt", "draft") }
        val home = home()
        AppHost.drawer(home, R.id.option_drawer_documents)
        // Waits for the report.txt row in the all-documents list, then opens its details.
        row(AppHost.fragment(home, AllDocumentsFragment::class.java).requireView(), "report.txt", R.id.document_item).performClick()
        val details = AppHost.next(home)
        AppHost.label(details, details.getString(R.string.details_versions_tab_text)).performClick()
        AppHost.waitFor { details.findViewById<View>(R.id.details_version_upload)?.takeIf { it.isShown } }.performClick()
        sheet(details, R.id.action_upload_menu_file)
        answer(details, Intent().setData(file("report-final.txt", "final text")))
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        // The upload adds a version to the same document rather than creating a new one.
        AppHost.waitFor { synchronized(store) { d.versions.takeIf { it.size == 2 } } }
        synchronized(store) { assertEquals("report-final.txt", d.current().filename); assertEquals("final text", String(d.current().data)) }
        // The details reload when the upload is done: the Versions tab lists the new version above the first.
        AppHost.waitFor { AppHost.rows(details).filter { it.startsWith("Version") }.takeIf { it.size == 2 } }
        AppHost.show(details, "upload-new-version")
        // The newest version is listed first.
        assertTrue(AppHost.rows(details)[0].startsWith("Version 2 | report-final.txt"))
    }

    /**
     * The uploads screen lists the General database's queue. While the test holds the server's store (every REST
     * call waits for it), the first upload stays in progress and the others wait: cancel one; later cancel all; clear.
     */
    @Test
    fun uploadsScreen() {
        val home = home()
        AppHost.drawer(home, R.id.option_drawer_uploads)
        // The uploads screen stays attached to home while the pickers below start other screens
        // from it.
        val screen = AppHost.fragment(home, UploadsFragment::class.java).requireView()
        // Both multi-upload screens are prepared before the lock is taken, because preparing them
        // needs no server.
        val first = pick(home, "a.txt", "b.txt")
        val second = pick(home, "c.txt", "f.txt")
        // Holding the store's lock blocks the server, so the first upload can't finish while the
        // checks run.
        synchronized(store) {
            first.findViewById<View>(R.id.upload_action_confirm).performClick()
            // a.txt is in progress (3) and b.txt is pending (1).
            AppHost.waitFor { queue().takeIf { it == listOf("a.txt:3", "b.txt:1") } }
            // Files added while one uploads wait for it: one upload at a time.
            second.findViewById<View>(R.id.upload_action_confirm).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it == listOf("a.txt", "b.txt", "c.txt", "f.txt") } }
            AppHost.show(home, "uploads")
            assertEquals(listOf("a.txt:3", "b.txt:1", "c.txt:1", "f.txt:1"), queue())
            // Cancelling a pending upload removes it from the list and from the queue.
            row(screen, "b.txt", R.id.upload_item).findViewById<View>(R.id.cancel_upload).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it == listOf("a.txt", "c.txt", "f.txt") } }
            assertEquals(listOf("a.txt:3", "c.txt:1", "f.txt:1"), queue())
        }
        // Once the lock is released, every remaining upload finishes (2).
        AppHost.waitFor { queue().takeIf { it == listOf("a.txt:2", "c.txt:2", "f.txt:2") } }
        assertEquals(listOf("a.txt", "c.txt", "f.txt"), names())
        val more = pick(home, "d.txt", "e.txt")
        synchronized(store) {
            more.findViewById<View>(R.id.upload_action_confirm).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it.size == 5 } }
            // Cancel all drops the two pending uploads, d.txt and e.txt, which are still blocked.
            screen.findViewById<View>(R.id.uploads_cancel_all).performClick()
            AppHost.waitFor { uploads(screen).takeIf { it == listOf("a.txt", "c.txt", "f.txt") } }
            assertEquals(listOf("a.txt:2", "c.txt:2", "f.txt:2"), queue()) // the finished ones stay
        }
        // Clear all removes even the finished entries, from the screen and from the table.
        screen.findViewById<View>(R.id.uploads_clear_all).performClick()
        AppHost.waitFor { uploads(screen).takeIf { it.isEmpty() } }
        assertEquals(listOf<String>(), queue())
    }

    /** Another app shares two files; the app signs in, shows them with the tenant, and uploads them. */
    @Test
    fun receiveSharedFiles() {
        // setPackage makes sure the share goes to this app, as if the user chose it in the share
        // sheet.
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").setPackage(app.packageName)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(file("photo.png", "png"), file("memo.txt", "memo")))
        // The share opens the app. After sign-in it lands on the upload screen for the shared
        // files.
        val screen = AppHost.signIn(AppHost.launch(share), user)
        AppHost.waitFor { AppHost.rows(screen).takeIf { it.size == 2 } }
        AppHost.show(screen, "upload-shared")
        // The upload screen shows the tenant the files will go to.
        assertTrue(AppHost.texts(screen).contains("Demo tenant"))
        confirm(screen)
        AppHost.waitFor { names().takeIf { it.size == 2 } }
        assertEquals(listOf("memo.txt", "photo.png"), names())
    }

    /** A photo of a blue sheet ([sheet]) on a white table, 200x300, as PNG. */
    private fun picture(sheet: RectF): ByteArray = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply {
        // The white background with a blue rectangle gives the scanner a clear edge to find.
        eraseColor(Color.WHITE); Canvas(this).drawRect(sheet, Paint().apply { color = Color.BLUE }) }
        .let { b -> ByteArrayOutputStream().also { b.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray() }

    /**
     * The crop screen: the corners the scanner found, as PolygonView shows them (shares of the shown image), are
     * confirmed; [turns] quarter turns; finish.
     */
    private fun crop(screen: Activity, turns: Int): List<Pair<Float, Float>> {
        val polygon = AppHost.waitFor { AppHost.find(screen.window.decorView, PolygonView::class.java)?.takeIf { it.points.size == 4 } }
        val image = (screen.findViewById<ImageView>(R.id.edit_photo_image).drawable as BitmapDrawable).bitmap
        // Corners as shares of the shown bitmap: a sheet from 40 to 160 on a width of 200 gives
        // 0.2 and 0.8.
        val corners = (0..3).map { polygon.points[it]!!.x / image.width to polygon.points[it]!!.y / image.height }
        AppHost.show(screen, "scan-crop-$turns")
        // Confirming the crop moves on to the rotation step.
        screen.findViewById<View>(R.id.edit_confirm).performClick()
        // Each turn taps the rotation button and renders 30 frames, so its animation finishes.
        repeat(turns) { AppHost.waitFor { screen.findViewById<View>(R.id.rotationButton) }.performClick(); AppHost.frames(screen, 30) }
        AppHost.waitFor { screen.findViewById<View>(R.id.rotation_confirm) }.performClick()
        // Finishing the rotation step closes the crop screen.
        AppHost.waitFor { screen.isFinishing.takeIf { it } }
        return corners
    }

    /** The screen that [from] starts for a result, up; when [done] with it, its result goes back to [from]. */
    private fun child(from: Activity, done: (Activity) -> Unit) {
        // The result is taken before the screen is driven, so it is the request that started this
        // screen.
        val request = AppHost.waitFor { shadowOf(from).nextStartedActivityForResult }
        val screen = AppHost.next(from)
        done(screen)
        // The child's result is handed back only after [done] has run, so it is the result the
        // test's taps set.
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Drags the list's item [from] onto the place of item [to], as a person does: long press, move, release. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Only children that are laid out can be used, so [from] and [to] are child positions.
        val (start, end) = list.getChildAt(from) to list.getChildAt(to)
        // Ends a quarter into the target item, past its start edge, so the list moves the dragged
        // item there.
        val (x0, x1) = start.left + start.width / 2f to end.left + end.width / 4f
        // One down time marks all the events as a single gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, start.top + start.height / 2f, 0))
        // Every event uses the start item's middle height, so the drag is horizontal.
        touch(MotionEvent.ACTION_DOWN, x0)
        // Holding for a second of looper time turns the press into a long press, which starts the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (1..4).forEach { touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * it / 4) }
        // Releasing after four even moves drops the item at the target.
        touch(MotionEvent.ACTION_UP, x1)
        // Lets the drop and the list's animations finish before the order is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The scan sheet's image picker hands a photo to the crop screen, which finds the sheet, cuts it out and
     * turns it; the pages screen takes a second page the same way, the order, a title, tags and a destination; creating
     * the PDF ends on the PDF SDK's licence refusal, so nothing is uploaded.
     */
    @Test
    fun scanToPdf() {
        // The collection and the tag give the destination and tag pickers something to choose.
        AppHost.seed { addCollection(user, "Receipts"); addDocument(user, "old.pdf", "x").tags.add("expenses") }
        val home = home()
        // The first sheet's scan entry opens a second sheet. There the picture entry opens the
        // picker.
        fabSheet(home, R.id.action_scan_create_pdf_document)
        fabSheet(home, R.id.action_upload_option_menu_picture)
        // The sheet is 120 × 180 inside the 200 × 300 photo.
        answer(home, Intent().setData(file("page.png", picture(RectF(40f, 60f, 160f, 240f)))))
        val edit = AppHost.next(home)
        val corners = crop(edit, 1)
        // Within 0.01, the corners found are 0.2 and 0.8 on both axes, in the order top left, top
        // right, bottom left, bottom right.
        listOf(.2f to .2f, .8f to .2f, .2f to .8f, .8f to .8f).zip(corners).forEach { (expected, found) ->
            assertEquals(expected.first, found.first, .01f); assertEquals(expected.second, found.second, .01f) }
        // The page file holds the sheet alone, turned a quarter (120x180 becomes 3:2).
        val pages = AppHost.next(edit) as ScanCreateDocumentActivity
        // The pages screen receives the saved page's file path.
        val first = pages.intent.getStringExtra("scan_img_path")!!
        val page = BitmapFactory.decodeFile(first)
        // The cut-out 120 × 180 sheet, turned once, gives width over height 1.5, within 0.02.
        assertEquals(1.5f, page.width.toFloat() / page.height, .02f)
        // Pixels just inside two opposite corners are blue, so the white table was cut away.
        assertTrue(listOf(2 to 2, page.width - 3 to page.height - 3).all { (x, y) -> page.getPixel(x, y) == Color.BLUE })
        // A second page: the list's add entry, the sheet's picture entry, the picker, the crop screen (a whole-photo sheet).
        val list = pages.findViewById<RecyclerView>(R.id.scan_create_recycler_view)
        // The last child of the list is the add-page entry.
        AppHost.waitFor { list.getChildAt(list.childCount - 1) }.performClick()
        sheet(pages, R.id.action_upload_option_menu_picture)
        answer(pages, Intent().setData(file("page2.png", picture(RectF(0f, 0f, 200f, 300f)))))
        // A sheet that fills the photo gives corners at exactly 0 and 1, and no turns.
        child(pages) { assertEquals(listOf(0f to 0f, 1f to 0f, 0f to 1f, 1f to 1f), crop(it, 0)) }
        // Three children: two pages and the add entry.
        AppHost.waitFor { list.takeIf { it.childCount == 3 } }
        val second = pages.scanAdapter!!.getImages()[1]
        drag(list, 1, 0)
        // Dragging the second page onto the first swaps their order.
        assertEquals(listOf(second, first), pages.scanAdapter!!.getImages())
        pages.findViewById<EditText>(R.id.scan_create_pdf_name).setText("Receipts March")
        pages.findViewById<View>(R.id.scan_document_add_tag_button).performClick()
        // Picks the seeded tag in the tag screen and confirms; child hands the result back.
        child(pages) { tags -> AppHost.row(tags, "expenses").findViewById<View>(R.id.root).performClick()
            tags.findViewById<View>(R.id.tags_action_confirm).performClick() }
        pages.findViewById<View>(R.id.scan_create_add_to_button).performClick()
        // Picks the seeded collection as the destination.
        child(pages) { to -> row(to.window.decorView, "Receipts", R.id.add_to_list_item).performClick()
            to.findViewById<View>(R.id.add_to_action_confirm).performClick() }
        AppHost.show(pages, "scan-pages")
        // The chosen destination and tag both show on the pages screen.
        assertTrue(AppHost.texts(pages).containsAll(listOf("Receipts", "expenses")))
        pages.findViewById<View>(R.id.scan_create_upload).performClick()
        AppHost.waitFor { pages.isFinishing.takeIf { it } }
        // The PDF SDK refused to save the document for want of a licence: the file stays empty and nothing is uploaded.
        File(Environment.getExternalStorageDirectory(), "Receipts March.pdf").let { assertTrue(it.exists()); assertEquals(0L, it.length()) }
        // Only the seeded document exists; no PDF reached the server.
        assertEquals(listOf("old.pdf"), names())
    }
}

/** The device's media store as pickers use it: a file's path (_data) and name; the content is registered per Uri. */
class DeviceMedia : ContentProvider() {
    /**
     * The provider keeps no state, so there is nothing to set up.
     */
    override fun onCreate() = true
    /**
     * Every query gets one row, whatever the projection or selection: _data is the Uri's path and
     * the display name is its last segment.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_data", OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.path, uri.lastPathSegment)) }
    /**
     * No MIME type is reported, and inserts, deletes and updates change nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
