/*
 * Covers collections and folders through the app's own screens. start seeds a fixed tree into
 * AppHost.store under the store's lock and signs in. Each test then taps rows, option sheets, FAB
 * sheets and MaterialDialogs, and finally waits on both the Store, through store, and the visible
 * rows, through row and until. The lateinit fields are filled by start and read by later
 * assertions, so a test must call start before anything else. Dialogs are found by a view id they
 * contain rather than held as references, which also finds a dialog that a restored activity shows
 * again, and every wait shares the timeout field.
 */
package de.landbw.izlbw.izmyshare.android

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import replacement.server.Store
import java.time.Duration

/**
 * Collections and folders, from the start, through the home list, the collection and
 * folder screens, their menus, sheets and dialogs, against the replacement server.
 */
@RunWith(AppTestRunner::class)
class CollectionJobsTest {

    /**
     * JUnit calls this before each test, ahead of the test's own call to start.
     */
    @Before
    fun startProcess() = AppHost.startProcess()

    /**
     * Filled by start. Reading any of these fields in a test that did not call start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: Store.User
    private lateinit var alpha: Store.Collection
    private lateinit var reports: Store.Folder
    private lateinit var notes: Store.Document
    private lateinit var plan: Store.Document

    /**
     * Signs in on a tenant with Alpha (folder Reports/2024, notes.txt, plan.txt in Reports), Beta, and two folders of
     * Otto's Private shared with the user: Minutes at its top (minutes.txt), Shared plans under Team (budget.txt).
     */
    private fun start(more: Store.() -> Unit = {}): Activity {
        user = AppHost.seedUser()
        val store = AppHost.store
        // All seeding, including [more], runs in one block synchronized on the store.
        synchronized(store) {
            alpha = store.addCollection(user, "Alpha")
            store.addCollection(user, "Beta")
            // Reports has no parent folder, so it sits at Alpha's top, and 2024 is created inside
            // it.
            reports = store.addFolder(user, alpha, null, "Reports")
            store.addFolder(user, alpha, reports, "2024")
            // notes.txt goes straight into Alpha and plan.txt into Reports. This is why Alpha's
            // screen lists notes.txt but not plan.txt.
            notes = store.addToCollection(store.addDocument(user, "notes.txt", "meeting notes"), alpha)
            plan = store.addToFolder(store.addDocument(user, "plan.txt", "the plan"), reports)
            // Otto is a second user of the same tenant. His collection Private is never shared;
            // only the two folders set up below are.
            val other = store.addUser(store.tenants[user.tenantId]!!, "otto@example.org", "Otto", "Ost")
            val hidden = store.addCollection(other, "Private")
            val minutes = store.addFolder(other, hidden, null, "Minutes")
            // Shared plans sits one level down, under Team, while Minutes sits at the collection's
            // top.
            val plans = store.addFolder(other, hidden, store.addFolder(other, hidden, null, "Team"), "Shared plans")
            for ((f, name) in listOf(minutes to "minutes.txt", plans to "budget.txt")) {
                // Adding the signed-in user to each folder's users is what puts these folders on
                // that user's home list.
                f.users.add(user.id)
                store.addToFolder(store.addDocument(other, name, "shared"), f)
            }
            // [more] runs after the fixture fields are set, so it can look up seeded folders, as
            // the favorites test does.
            store.more()
        }
        return AppHost.signIn(AppHost.launch(), user)
    }

    private fun row(a: Activity, text: String): View = AppHost.row(a, text, timeout)

    /**
     * Row texts are split on " | " and compared field by field, so "Alpha" does not match a field
     * reading "/Alpha".
     */
    private fun shows(a: Activity, text: String) = AppHost.rows(a).any { it.split(" | ").contains(text) }

    /**
     * A true condition becomes a non-null result for waitFor and a false one null. Once the
     * condition is met, the rows are read once more.
     */
    private fun until(a: Activity, cond: () -> Boolean) = AppHost.waitFor(timeout) { if (cond()) true else null }.also { AppHost.rows(a) }

    /** The showing dialog (sheet or MaterialDialog) that holds a view with [id]. */
    private fun dialog(id: Int): Dialog = AppHost.waitFor(timeout) {
        // Among the dialogs still showing, the last one that holds [id] is taken. A sheet and the
        // dialog it opens are thus told apart by their view ids.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    }

    private fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        AppHost.waitFor { true }
    }

    /** Types [text] into the dialog's field; returns whether its positive button takes it. */
    private fun type(d: Dialog, text: String): Boolean {
        // The field is found under the dialog's decor view instead of by id. The create and rename
        // dialogs, whose fields have different ids, can therefore share this helper.
        AppHost.find(d.window!!.decorView, EditText::class.java)!!.setText(text)
        // The positive button's enabled state is the dialog's verdict on the text: blank names
        // leave it disabled.
        return d.findViewById<View>(R.id.md_buttonDefaultPositive).isEnabled
    }

    private fun menu(a: Activity, id: Int) = shadowOf(a).clickMenuItem(id)

    /** [a] as the system brings it back, e.g. on rotation: a new instance from its saved state. */
    private fun restore(a: Activity): Activity {
        // The state is saved from the live activity and passed to a new instance built from the
        // same intent, so callers must switch to the returned activity.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, it) }
        return Robolectric.buildActivity(a.javaClass, a.intent).setup(state).get()
    }

    private fun store(read: Store.() -> Boolean) = AppHost.until(timeout, read)

    /**
     * Returns the first collection with this name, or null when there is none, which the deletion
     * checks rely on.
     */
    private fun collection(name: String) = AppHost.store.collections.values.firstOrNull { it.name == name }

    private fun folder(name: String) = AppHost.store.folders.values.firstOrNull { it.name == name }

    private fun open(home: Activity, name: String): Activity {
        row(home, name).findViewById<View>(R.id.collection_list_item).performClick()
        // Waiting for Reports makes sure the collection's content has loaded before the caller
        // goes on. Every caller opens Alpha, whose top holds Reports.
        return AppHost.next(home).also { row(it, "Reports") }
    }

    @Test
    @Config(qualifiers = "h800dp") // a screen that holds both collections and both shared folders with their headers
    fun browseRootCollectionsAndSharedFoldersSorted() {
        val home = start()
        for ((shared, document) in listOf("Minutes" to "minutes.txt", "Shared plans" to "budget.txt")) {
            // Each shared folder opens its own screen, which lists its one document.
            row(home, shared).findViewById<View>(R.id.collection_list_item).performClick()
            row(AppHost.next(home), document)
        }
        // Only Alpha and Beta are kept, so shared folders and section headers do not affect the
        // order being checked.
        val names = { AppHost.rows(home).map { it.substringBefore(" | ") }.filter { it in listOf("Alpha", "Beta") } }
        assertEquals(listOf("Alpha", "Beta"), names())
        // The overflow must hold exactly Sort by and New collection. The sort sheet is then found
        // through its descending-by-name action.
        assertEquals(listOf("Sort by", "New collection"), AppHost.overflow(home, "Sort by"))
        click(dialog(R.id.sort_by_name_descending_action), R.id.sort_by_name_descending_action)
        // Descending by name puts Beta before Alpha.
        until(home) { names() == listOf("Beta", "Alpha") }
        AppHost.show(home, "collections")
    }

    @Test
    fun openCollectionShowsFoldersDocumentsAndCount() {
        val screen = open(start(), "Alpha")
        row(screen, "notes.txt")
        // plan.txt is inside Reports, not at Alpha's top, so it must not show here.
        assertFalse(shows(screen, "plan.txt"))
        assertTrue(AppHost.overflow(screen, "Details").containsAll(listOf("Rename", "Delete", "Share", "Public link")))
        val sheet = dialog(R.id.collection_details_bottom_sheet_collection_content)
        // The content text is read anew on each try until it contains 2, so a sheet that fills in
        // its count later still passes.
        AppHost.waitFor(timeout) { sheet.findViewById<TextView>(R.id.collection_details_bottom_sheet_collection_content).text.takeIf { it.contains("2") } }
    }

    @Test
    fun openFolderShowsSubFoldersAndDocuments() {
        val screen = open(start(), "Alpha")
        // The folder opens inside the same screen: its content is looked up on screen, not on a
        // new activity.
        row(screen, "Reports").findViewById<View>(R.id.folder_item).performClick()
        row(screen, "2024")
        row(screen, "plan.txt")
    }

    @Test
    fun createCollectionFromFabSheetRefusingAnEmptyName() {
        val home = start()
        row(home, "Alpha")
        home.findViewById<View>(R.id.home_fab).performClick()
        click(dialog(R.id.action_create_new_collection_folder), R.id.action_create_new_collection_folder)
        val d = dialog(R.id.collection_name_textview)
        // A name made only of spaces keeps the button disabled, while Gamma enables it.
        assertFalse(type(d, "  "))
        assertTrue(type(d, "Gamma"))
        click(d, R.id.md_buttonDefaultPositive)
        // The new collection must belong to the signed-in user.
        store { collection("Gamma")?.owner == user.id }
        row(home, "Gamma")
    }

    @Test
    fun renameCollectionFromItsSheet() {
        val home = start()
        row(home, "Beta").findViewById<View>(R.id.collection_list_item_right_side_options_wrapper).performClick()
        click(dialog(R.id.collection_rename), R.id.collection_rename)
        val d = dialog(R.id.dialog_rename_new_collection_name)
        assertTrue(type(d, "Beta 2"))
        click(d, R.id.md_buttonDefaultPositive)
        // Renaming keeps a single collection: the new name exists and the old one is gone.
        store { collection("Beta 2") != null && collection("Beta") == null }
        row(home, "Beta 2")
    }

    @Test
    fun deleteAndEraseCollections() {
        var home = start()
        // Beta is removed with the delete option and Alpha with the erase option. The check after
        // the loop shows that erasing also removed Alpha's documents and folders.
        for ((name, option) in listOf("Beta" to R.id.dialog_delete_collection_delete_button, "Alpha" to R.id.dialog_delete_collection_erase_button)) {
            row(home, name).findViewById<View>(R.id.collection_list_item_right_side_options_wrapper).performClick()
            click(dialog(R.id.collection_delete), R.id.collection_delete)
            if (name == "Beta") home = restore(home)   // the dialog comes back with its screen
            val d = dialog(option)
            click(d, option)
            // The option only marks the choice; the positive button carries it out.
            click(d, R.id.md_buttonDefaultPositive)
            store { collection(name) == null }
            until(home) { !shows(home, name) }
        }
        // Erasing Alpha removed notes.txt, plan.txt inside Reports, and Reports itself.
        store { !documents.containsKey(notes.id) && !documents.containsKey(plan.id) && folder("Reports") == null }
    }

    @Test
    fun createFolderInCollectionFromFabSheet() {
        val screen = open(start(), "Alpha")
        screen.findViewById<View>(R.id.collections_or_folder_fab).performClick()
        click(dialog(R.id.action_create_new_collection_folder), R.id.action_create_new_collection_folder)
        val d = dialog(R.id.folder_name_textview)
        assertFalse(type(d, ""))
        assertTrue(type(d, "Drafts"))
        click(d, R.id.md_buttonDefaultPositive)
        // The new folder belongs to Alpha and sits at its top, where the Store records the parent
        // as "none".
        store { folder("Drafts")?.let { it.collection == alpha.id && it.parent == "none" } == true }
        row(screen, "Drafts")
    }

    @Test
    fun renameFolderFromItsSheet() {
        val screen = open(start(), "Alpha")
        row(screen, "Reports").findViewById<View>(R.id.folder_menu_container).performClick()
        click(dialog(R.id.folder_rename), R.id.folder_rename)
        val d = dialog(R.id.dialog_rename_new_folder_name)
        assertTrue(type(d, "Reports 2"))
        click(d, R.id.md_buttonDefaultPositive)
        store { folder("Reports 2")?.id == reports.id }
        row(screen, "Reports 2")
    }

    @Test
    fun eraseFolderWithItsSubFoldersAndDocuments() {
        // The favorites setting lists the id of the nested folder, so home's Favorites tab shows
        // that folder as a row. folder("2024") runs inside start's block, after the folder exists.
        var home = start { user.settings.add("favorites", com.google.gson.JsonParser.parseString("{\"folders\":[\"${folder("2024")!!.id}\"]}")) }
        AppHost.label(home, home.getString(R.string.home_title_favorites)).performClick()
        row(home, "2024").findViewById<View>(R.id.collection_list_item_right_side_options_wrapper).performClick()
        click(dialog(R.id.folder_delete), R.id.folder_delete)
        home = restore(home)   // the dialog comes back with its screen
        dialog(R.id.dialog_delete_folder_delete_button).let { click(it, R.id.dialog_delete_folder_delete_button); click(it, R.id.md_buttonDefaultPositive) }
        store { folder("2024") == null }
        // After restore, Alpha is opened from the new home instance.
        val screen = open(home, "Alpha")
        row(screen, "Reports").findViewById<View>(R.id.folder_menu_container).performClick()
        click(dialog(R.id.folder_delete), R.id.folder_delete)
        val d = dialog(R.id.dialog_delete_folder_erase_button)
        click(d, R.id.dialog_delete_folder_erase_button)
        click(d, R.id.md_buttonDefaultPositive)
        // Erasing Reports also removes its sub-folder and plan.txt.
        store { folder("Reports") == null && folder("2024") == null && !documents.containsKey(plan.id) }
        until(screen) { !shows(screen, "Reports") }
    }

    @Test
    fun addDocumentToAnotherCollection() {
        val screen = open(start(), "Alpha")
        row(screen, "notes.txt").findViewById<View>(R.id.document_menu_container).performClick()
        click(dialog(R.id.document_add_to_collection), R.id.document_add_to_collection)
        val addTo = AppHost.next(screen)
        val bar = addTo.findViewById<View>(R.id.add_to_action_container)
        val beta = row(addTo, "Beta")
        assertEquals(0, bar.height) // the first page shows no Confirm
        beta.findViewById<View>(R.id.add_to_list_item).performClick()
        // Choosing Beta changes the title to name the target collection.
        AppHost.label(addTo, "Add documents to Beta")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the bar's 300 ms animation
        // After the animation the bar is 50 dp tall, converted to pixels: 50 px at density 1, 100
        // px at density 2.
        assertEquals((50 * addTo.resources.displayMetrics.density).toInt(), bar.height)
        addTo.findViewById<View>(R.id.add_to_action_confirm).performClick()
        // notes.txt is now also a member of Beta.
        store { documents[notes.id]!!.collections.contains(collection("Beta")!!.id) }
    }

    @Test
    fun removeDocumentFromCollection() {
        val screen = open(start(), "Alpha")
        row(screen, "notes.txt").findViewById<View>(R.id.document_menu_container).performClick()
        click(dialog(R.id.document_remove), R.id.document_remove)
        // Removing only drops Alpha from the document's collections. documents[notes.id]!! would
        // throw if the document itself had been deleted.
        store { !documents[notes.id]!!.collections.contains(alpha.id) }
        until(screen) { !shows(screen, "notes.txt") }
    }

    @Test
    fun documentPathNamesCollectionAndFolder() {
        val screen = open(start(), "Alpha")
        row(screen, "Reports").findViewById<View>(R.id.folder_item).performClick()
        row(screen, "plan.txt").findViewById<View>(R.id.document_item).performClick()
        val details = AppHost.next(screen)
        // The path tab lists where the document is kept.
        AppHost.label(details, details.getString(R.string.details_info_path_tab_text)).performClick()
        // The folder's row names its collection in its path line; the collection gets no row of its own.
        assertTrue(AppHost.all(row(details, "Reports")).any { it is TextView && it.text.toString() == "/Alpha" })
        assertFalse(shows(details, "Alpha"))
    }

    @Test
    fun searchFoldersAndCollections() {
        val home = start()
        row(home, "Alpha")
        menu(home, R.id.action_search)
        val search = AppHost.next(home)
        // The EditText is looked up inside the search view and taken once it exists.
        val field = AppHost.waitFor(timeout) { AppHost.find(search.findViewById(R.id.search_edit_text_view), EditText::class.java) }
        field.setText("rep")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the field's 500 ms debounce
        row(search, "Reports")
        field.setText("alp")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the field's 500 ms debounce
        // The list is replaced for each query: "alp" finds Alpha, and Reports is gone.
        row(search, "Alpha")
        assertFalse(shows(search, "Reports"))
    }

    /**
     * The wait limit passed to row, until, dialog and store. Its unit is whatever AppHost's waits
     * take.
     */
    private val timeout = 30
}
