/*
 * Robolectric tests that seed the replacement server's store, sign in and drive search, search
 * suggestions and history, and favourites through the real screens. `start` must run first: it
 * fills the `user` and `alpha` fields, seeds collection Alpha under the store's lock and returns
 * the signed-in home screen. `search` goes from there into Alpha and opens its search screen.
 * `type` and `tap` act on a screen, and `see` polls its joined texts. `parcelled` takes a view's
 * saved state through a `Parcel` so that it can be restored later in the same test.
 */
package de.landbw.izlbw.izmyshare.android

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import de.codecentric.centerdevice.base.android.presentation.view.custom.SearchEditText
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.SearchFiltersBaseView
import de.codecentric.centerdevice.base.android.presentation.view.search.results.SearchResultsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.Store
import de.codecentric.centerdevice.base.android.R as BaseR

/**
 * Searching documents, search suggestions and history, favourites, from the start, through the
 * search screen, its filters and results, and the favourites tab, against the replacement server.
 */
@RunWith(AppTestRunner::class)
class SearchJobsTest {

    /**
     * Set by `start`, so reading it before `start` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var user: Store.User
    private lateinit var alpha: Store.Collection

    /** Signs in with collection Alpha: budget.txt (tag finance), budget.pdf, notes.txt (tag team). */
    private fun start(more: Store.() -> Unit = {}): Activity {
        user = AppHost.seedUser()
        val s = AppHost.store
        // Seeding holds the store's monitor, the same lock the tests take when they read or change
        // the store.
        synchronized(s) {
            alpha = s.addCollection(user, "Alpha")
            // `addToCollection` gives back an object whose `tags` can be changed, so the tag is
            // added after the document is in Alpha.
            s.addToCollection(s.addDocument(user, "budget.txt", "annual budget plan"), alpha).tags.add("finance")
            s.addToCollection(s.addDocument(user, "budget.pdf", "application/pdf", "%PDF-1.4 budget".toByteArray()), alpha)
            s.addToCollection(s.addDocument(user, "notes.txt", "meeting notes"), alpha).tags.add("team")
            // The caller's extra seeding runs inside the same lock and after Alpha exists, so it
            // can use `alpha` and `user`.
            s.more()
        }
        return AppHost.signIn(AppHost.launch(), user)
    }

    /** Opens the search screen from collection Alpha's menu. */
    private fun search(home: Activity): Activity {
        AppHost.row(home, "Alpha").findViewById<View>(R.id.collection_list_item).performClick()
        // Waiting for the notes.txt row makes sure the collection screen has loaded before its
        // menu is clicked.
        val screen = AppHost.next(home).also { AppHost.row(it, "notes.txt") }
        shadowOf(screen).clickMenuItem(BaseR.id.action_search)
        return AppHost.next(screen)
    }

    private fun type(a: Activity, text: String) {
        AppHost.find(a.window.decorView, SearchEditText::class.java)!!.setText(text)
        // Moves the main looper 600 ms on, past the search box's delay, so the typed text has
        // taken effect before the caller checks the screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }

    /**
     * Joining with " / " gives one string, so `see` can match any shown text as a substring.
     */
    private fun texts(a: Activity) = AppHost.texts(a).joinToString(" / ")

    /** Waits until the screen shows [text]; prints what it shows if it never does. */
    private fun see(a: Activity, text: String) = try { AppHost.waitFor { texts(a).takeIf { text in it } } } catch (e: IllegalStateException) { AppHost.show(a, "search-timeout"); throw e }

    /** Clicks the shown view of [a] whose text starts with [text], or its nearest clickable parent. */
    private fun tap(a: Activity, text: String) {
        var v: View = AppHost.waitFor { AppHost.all(a.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.startsWith(text) } }
        // Climbs parents until one handles clicks. If none does, the decor view's parent is not a
        // `View`, and the cast throws.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** [view]'s saved state, written to a parcel and read back as Android does when it restores a killed process. */
    private fun parcelled(view: View): SparseArray<Parcelable> {
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putSparseParcelableArray("views", SparseArray<Parcelable>().also { view.saveHierarchyState(it) }) })
        // Rewinds to the start so that `readBundle` reads what was just written.
        parcel.setDataPosition(0)
        // The view's class loader lets the view's own state classes be read back, and the parcel
        // is recycled only after the state is out.
        return parcel.readBundle(view.javaClass.classLoader)!!.getSparseParcelableArray<Parcelable>("views")!!.also { parcel.recycle() }
    }

    @Test
    fun searchDocumentsWithTextFiltersAndResults() {
        val home = start()
        // This document is outside Alpha. The count of 2 below (budget.txt and budget.pdf) shows
        // the search keeps to the collection.
        synchronized(AppHost.store) { AppHost.store.addDocument(user, "budget-other.txt", "budget elsewhere") }
        val screen = search(home)
        type(screen, "budget")
        see(screen, "2 documents found")
        // The pdf facet has one match, so the result count drops to 1.
        tap(screen, "pdf (1)")
        see(screen, "1 document")
        screen.findViewById<View>(BaseR.id.search_view_go_to_results).performClick()
        AppHost.row(screen, "budget.pdf")
        assertFalse(AppHost.rows(screen).any { "budget.txt" in it })
        // Saving it on the device first asks for storage access; once that is granted, the copy is made.
        AppHost.row(screen, "budget.pdf").findViewById<View>(R.id.document_menu_container).performClick()
        AppHost.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(R.id.document_save_delete_on_device) }.performClick()
        // Robolectric shows no permission prompt, so the test grants the last requested
        // permissions and calls the result callback itself.
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(screen.application).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Waits until the store marks budget.pdf as downloaded by the user.
        AppHost.until { documents.values.any { it.current().filename == "budget.pdf" && user.id in it.downloaded } }
        val filters = AppHost.find(screen.window.decorView, SearchFiltersBaseView::class.java)!!
        // Both states are taken while the pdf filter and the "budget" results are active, so they
        // can be restored later.
        val filtersState = parcelled(filters)
        val results = AppHost.find(screen.window.decorView, SearchResultsView::class.java)!!
        val resultsState = parcelled(results)
        AppHost.show(screen, "search-results")
        screen.onBackPressed()
        type(screen, "zzz")
        // "zzz" matches nothing, so the screen offers the go-back text.
        see(screen, screen.getString(R.string.go_back))
        type(screen, "")
        // With the text cleared, the pdf filter still applies, so one document is left.
        see(screen, "1 document found")
        screen.findViewById<View>(BaseR.id.search_view_reset).performClick()
        assertFalse(screen.isFinishing)
        // Reset drops the filter and keeps the screen open, so all three Alpha documents show.
        see(screen, "3 documents found")
        AppHost.show(screen, "search-empty")
        // Restored from its saved state after the process was killed, the screen filters again by pdf and shows the search.
        filters.restoreHierarchyState(filtersState)
        see(screen, "1 document found")
        type(screen, "zzz")
        // First the rows must lose budget.pdf. Only then does restoring the results state show
        // whether it brings that row back.
        AppHost.waitFor { true.takeIf { AppHost.rows(screen).none { "budget.pdf" in it } } }
        results.restoreHierarchyState(resultsState)
        AppHost.row(screen, "budget.pdf")
        assertFalse(AppHost.rows(screen).any { "budget.txt" in it })
    }

    @Test
    fun searchSuggestionsAndHistory() {
        val home = start()
        synchronized(AppHost.store) {
            // The history entry is seeded straight into the store, with count 1, for this user.
            AppHost.store.history.add(Store.HistoryEntry().apply { id = Store.newId(); this.user = this@SearchJobsTest.user.id; term = "budget report"; count = 1 })
        }
        val screen = search(home)
        type(screen, "bud")
        AppHost.row(screen, "budget report").findViewById<View>(BaseR.id.delete_search_suggestion_button).performClick()
        // Deleting the suggestion removes the entry from the server.
        AppHost.until { history.isEmpty() }
        type(screen, "budget")
        see(screen, "2 documents found")
        screen.findViewById<View>(BaseR.id.search_view_go_to_results).performClick()
        // Opening the results for "budget" stores that term as the only history entry.
        AppHost.until { history.map { it.term } == listOf("budget") }
        synchronized(AppHost.store) { user.settings.addProperty("use-search-history", false) }
        type(screen, "notes")
        see(screen, "1 document")
        screen.findViewById<View>(BaseR.id.search_view_go_to_results).performClick()
        type(screen, "bud")
        // Keeps polling for about one second (50 × 20 ms), so that a history write, if one were
        // made, would have arrived before the checks below.
        repeat(50) { AppHost.waitFor { true }; Thread.sleep(20) }
        // With history turned off, "notes" is not stored.
        assertEquals(listOf("budget"), synchronized(AppHost.store) { AppHost.store.history.map { it.term } })
        // No stored suggestion is shown for "bud" any more.
        assertFalse(AppHost.rows(screen).any { it == "budget" })
    }

    @Test
    fun favouritesListAddRemoveAndSearch() {
        lateinit var beta: Store.Collection
        lateinit var reports: Store.Folder
        val home = start {
            beta = addCollection(user, "Beta")
            reports = addFolder(user, alpha, null, "Reports")
            // The favourites start with collection Alpha and folder Reports, given as a JSON
            // setting.
            user.settings.add("favorites", com.google.gson.JsonParser.parseString("{\"collections\":[\"${alpha.id}\"],\"folders\":[\"${reports.id}\"]}"))
        }
        AppHost.row(home, "Beta").findViewById<View>(R.id.collection_list_item_right_side_options_wrapper).performClick()
        AppHost.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(R.id.collection_add_remove_favorites) }.performClick()
        // Beta's menu action adds it to the favourites, and Alpha stays.
        AppHost.until { user.settings.getAsJsonObject("favorites").toString().let { "\"${alpha.id}\"" in it && beta.id in it } }
        tap(home, home.getString(R.string.home_title_favorites))
        AppHost.waitFor { AppHost.rows(home).takeIf { rows -> listOf("Alpha", "Beta", "Reports").all { n -> rows.any { n in it } } } }
        AppHost.show(home, "favourites")
        shadowOf(home).clickMenuItem(BaseR.id.action_search)
        val search = AppHost.next(home)
        // Waits until the latest progress dialog is no longer showing before typing.
        AppHost.waitFor { (ShadowDialog.getLatestDialog() as? android.app.ProgressDialog)?.takeIf { !it.isShowing } }
        type(search, "Rep")
        see(search, "Reports")
        // Search from the favourites tab finds the Reports folder but not Beta for "Rep".
        assertFalse(AppHost.rows(search).any { "Beta" in it })
        search.finish()
        AppHost.row(home, "Alpha").findViewById<View>(R.id.collection_list_item_right_side_options_wrapper).performClick()
        AppHost.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(R.id.collection_add_remove_favorites) }.performClick()
        // Alpha's id leaves the favourites while Reports is kept.
        AppHost.until { "\"${alpha.id}\"" !in user.settings.getAsJsonObject("favorites").toString() && reports.id in user.settings.toString() }
    }
}
