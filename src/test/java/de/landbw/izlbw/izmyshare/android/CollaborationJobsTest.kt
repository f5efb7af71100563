/*
 * Drives the collaboration screens of the app end to end under Robolectric. Each test seeds users,
 * documents, collections and folders into the server's Store through AppHost.seed, signs in on a
 * freshly launched app, and opens a screen through an IntentController call or a row's menu sheet.
 * It then taps and types as a user would. Results are checked on two sides: AppHost.until polls
 * the Store until the expected server state appears, while labels, rows, toasts and the clipboard
 * show what the app itself displays. The Store extensions team and drafts build the shared
 * fixtures, and click, details and menu wrap the wait-then-tap steps so that no view is touched
 * before it can take the tap.
 */
package de.landbw.izlbw.izmyshare.android

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.server.Store
import java.time.Duration

/**
 * From the start: comments, tags, sharing with users and groups, public links. Each test signs in as
 * Anna, opens the screen the app opens for the job and checks what the screen shows and what the server keeps.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollaborationJobsTest {

    /**
     * JUnit runs this before each test, so every test seeds and launches only after
     * AppHost.startProcess.
     */
    @Before
    fun start() = AppHost.startProcess()

    /** Anna's colleagues Bob and Carl, and the group Team with Bob in it. */
    private fun Store.team(anna: Store.User): Triple<Store.User, Store.User, Store.Group> {
        // The !! fails at once if the seeded user's tenant is not in the Store, so the colleagues
        // and the group are created in the same tenant as the signed-in user.
        val tenant = tenants[anna.tenantId]!!
        val bob = addUser(tenant, "bob@example.org", "Bob", "Kurz")
        // Bob has to exist before the group, which is created with him as its only member. Carl
        // stays outside Team, which lets the sharing tests tell a user share from a group share.
        return Triple(bob, addUser(tenant, "carl@example.org", "Carl", "Lang"), addGroup(tenant, "Team", bob))
    }

    /** Bob's folder Drafts, inside his folder Work, shared with Anna alone: her home lists it among the shared folders. */
    private fun Store.drafts(bob: Store.User, anna: Store.User): Store.Folder =
        addCollection(bob, "Bob's").let { addFolder(bob, it, addFolder(bob, it, null, "Work"), "Drafts") }.also { it.users.add(anna.id) }

    /**
     * The lambda yields the view only once it exists, is shown and is enabled, so waitFor returns
     * the first view that can take the tap, and the tap never lands on a hidden or disabled
     * button.
     */
    private fun click(activity: Activity, id: Int) = AppHost.waitFor { activity.findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled } }.performClick()

    /**
     * Opens the details screen of [documentId] from [home] and taps the tab labelled [tab] on the
     * activity that AppHost.next returns, so callers receive the screen with that tab already
     * selected.
     */
    private fun details(home: Activity, documentId: String, tab: String): Activity {
        IntentController().navigateToDetailsActivity(home, documentId)
        return AppHost.next(home).also { AppHost.label(it, tab).performClick() }
    }

    /** Opens the menu sheet of a row on the home list, taps [action] and returns the screen it starts. */
    private fun menu(home: Activity, name: String, action: Int, next: Boolean = true): Activity {
        // The options wrapper on the right of the row opens the row's bottom sheet. A tap on the
        // row itself would open the collection or folder instead.
        AppHost.row(home, name).findViewById<View>(R.id.collection_list_item_right_side_options_wrapper).performClick()
        // The sheet is a dialog, so its action is looked up on the latest dialog and tapped only
        // once it is shown.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(action)?.takeIf { it.isShown } }.performClick()
        // Some actions, like copying a link, start no screen. With [next] false the helper returns
        // [home] instead of waiting for a new activity.
        return if (next) AppHost.next(home) else home
    }

    /**
     * Moves the main looper's clock on by [ms], so work the screen posted with a delay runs before
     * the test touches the screen.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun commentsListAddEditDelete() {
        val anna = AppHost.seedUser()
        // The four comments alternate between Bob and the signed-in user. Deleting one of hers
        // later therefore leaves two of Bob's comments next to each other.
        val doc = AppHost.seed {
            val bob = team(anna).first
            addDocument(anna, "plan.txt", "the plan").also { d ->
                listOf(bob to "Looks good", anna to "Noted", bob to "Ship it", anna to "Thanks").forEach { (u, t) -> d.comments.add(Store.Comment().apply { id = Store.newId(); author = u.id; text = t }) }
            }
        }
        val home = AppHost.signIn(AppHost.launch(), anna)
        IntentController().navigateToDetailsActivity(home, doc.id)
        // The details activity is built from the started intent by hand, not taken through
        // AppHost.next, so the test holds its controller and can recreate the screen later inside
        // sheet.
        val opened = shadowOf(home).nextStartedActivity
        // The class comes from the intent's component name at run time, so the cast to
        // Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val details = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup()
        // This is a var because sheet with rotate replaces it with the recreated activity, and
        // every later lookup must go to the new instance.
        var screen = details.get().also { AppHost.label(it, "Comments").performClick() }
        AppHost.row(screen, "Looks good")
        screen.findViewById<EditText>(R.id.details_comment_input).setText("  ")
        click(screen, R.id.details_comment_send)   // a blank comment is not sent
        screen.findViewById<EditText>(R.id.details_comment_input).setText("Approved")
        click(screen, R.id.details_comment_send)
        // The blank attempt added nothing, and the new comment is appended after the seeded four,
        // so the texts must equal this exact list of five.
        AppHost.until { doc.comments.map { it.text } == listOf("Looks good", "Noted", "Ship it", "Thanks", "Approved") }
        // Long-presses the row of [comment], picks [action] from its sheet and returns the
        // MaterialDialog that the action opens. Remembering the latest dialog before the press
        // lets the wait skip the sheet and any older dialog, and return only a new one.
        fun sheet(comment: String, action: Int, rotate: Boolean = false): MaterialDialog {
            val before = ShadowDialog.getLatestDialog()
            AppHost.waitFor { AppHost.row(screen, comment).takeIf { !it.findViewById<View>(R.id.processingCommentProgressBar).isShown } }.performLongClick()
            if (rotate) screen = details.recreate().get()   // the sheet comes back with its screen, as on rotation
            AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(action)?.takeIf { it.isShown } }.performClick()
            return AppHost.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it !== before } }
        }
        val edit = sheet("Approved", R.id.action_edit_comment)
        // ClearingEditText wraps the actual field, so the text is set on its inner editText.
        val input = edit.findViewById<ClearingEditText>(R.id.edit_comment_edittext).editText!!
        input.setText("")
        assertFalse(edit.findViewById<View>(R.id.md_buttonDefaultPositive).isEnabled)   // an empty comment is refused
        input.setText("Approved, v2")
        edit.findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        // Only the presence of the edited text is checked here, not the order of the whole list.
        AppHost.until { doc.comments.any { it.text == "Approved, v2" } }
        // The delete action opens a confirmation dialog, and only its positive button performs the
        // deletion.
        sheet("Approved, v2", R.id.action_delete_comment).findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        // This is checked on the screen: no remaining row contains "Approved", which covers both
        // the original text and the edited one.
        AppHost.waitFor { AppHost.rows(screen).takeIf { rows -> rows.none { "Approved" in it } } }
        sheet("Noted", R.id.action_delete_comment).findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        // Bob's two comments now follow each other: the second drops his name
        AppHost.waitFor { AppHost.row(screen, "Ship it").findViewById<View>(R.id.details_comment_user_name).takeIf { !it.isShown } }
        // The confirmation comes from the recreated screen. Once Thanks is gone only Bob's two
        // comments remain, which the next line checks by author.
        sheet("Thanks", R.id.action_delete_comment, rotate = true).findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        AppHost.until { doc.comments.none { it.author == anna.id } }
        AppHost.show(screen, "comments")
    }

    @Test
    fun tagOneAndSeveralDocuments() {
        val anna = AppHost.seedUser()
        // old.txt carries archive only so that the tag exists. It is not among the documents being
        // tagged.
        val (one, two) = AppHost.seed {
            addDocument(anna, "old.txt", "x").tags.add("archive")
            Pair(addDocument(anna, "a.txt", "a").apply { tags.addAll(listOf("red", "blue")) }, addDocument(anna, "b.txt", "b").apply { tags.add("blue") })
        }
        val home = AppHost.signIn(AppHost.launch(), anna)
        IntentController().navigateToTagsActivity(home, listOf(one.id, two.id))
        val several = AppHost.next(home)
        // The screen for several documents offers archive as well, although neither selected
        // document carries it.
        listOf("archive", "blue", "red").forEach { AppHost.row(several, it) }
        AppHost.row(several, "archive").findViewById<View>(R.id.root).performClick()
        // Tapping archive adds it to both documents. Tapping blue, which both already carry,
        // removes it from both.
        AppHost.row(several, "blue").findViewById<View>(R.id.root).performClick()
        click(several, R.id.tags_action_confirm)
        // Traced through: a.txt goes from {red, blue}, plus archive, minus blue, to {red,
        // archive}. b.txt goes from {blue}, plus archive, minus blue, to {archive}.
        AppHost.until { one.tags == setOf("red", "archive") && two.tags == setOf("archive") }
        val tab = details(home, one.id, "Tags")
        click(tab, R.id.details_tags_manage)
        // The manage button on the Tags tab starts the tag screen for a.txt alone.
        val single = AppHost.next(tab)
        AppHost.row(single, "red").findViewById<View>(R.id.root).performClick()
        click(single, R.id.tags_action_confirm)
        // Untoggling red changes a.txt only. b.txt keeps {archive} from the first step.
        AppHost.until { one.tags == setOf("archive") && two.tags == setOf("archive") }
    }

    @Test
    fun shareAndUnshareDocuments() {
        val anna = AppHost.seedUser()
        val (bob, carl, group) = AppHost.seed { team(anna) }
        val (one, two) = AppHost.seed { Pair(addDocument(anna, "a.txt", "a"), addDocument(anna, "b.txt", "b")) }
        val home = AppHost.signIn(AppHost.launch(), anna)
        IntentController().navigateToShareDocumentsActivity(home, listOf(one.id, two.id))
        val several = AppHost.next(home)
        AppHost.label(several, "Bob Kurz").performClick()
        // Bob is picked as a user and Team as a group, for both documents at once.
        AppHost.label(several, "Team").performClick()
        click(several, R.id.share_action_confirm)
        // Carl was not picked, so the users of both documents hold Bob alone.
        AppHost.until { listOf(one, two).all { it.users == setOf(bob.id) && it.groups == setOf(group.id) } }
        val tab = details(home, one.id, "Sharing")
        click(tab, R.id.details_share_manage)
        val single = AppHost.next(tab)
        // On a.txt's own screen Bob is already selected, so his tap removes him, while Carl's tap
        // adds him.
        AppHost.label(single, "Bob Kurz").performClick()
        AppHost.label(single, "Carl Lang").performClick()
        click(single, R.id.share_action_confirm)
        // Only a.txt changes: Carl replaces Bob and Team stays. b.txt keeps Bob from the first
        // step.
        AppHost.until { one.users == setOf(carl.id) && one.groups == setOf(group.id) && two.users == setOf(bob.id) }
        AppHost.show(single, "share-document")
    }

    /** A rotated share screen (recreated from its saved state) lists the colleagues again. */
    @Test
    fun shareScreenAfterRotation() {
        val anna = AppHost.seedUser()
        // team is called only to add the colleagues. The block's value is the document.
        val one = AppHost.seed { team(anna); addDocument(anna, "a.txt", "a") }
        val home = AppHost.signIn(AppHost.launch(), anna)
        IntentController().navigateToShareDocumentsActivity(home, listOf(one.id))
        val intent = AppHost.waitFor { shadowOf(home).nextStartedActivity }
        // setup followed by recreate rebuilds the share screen from its saved state, so the label
        // has to come from the restored instance.
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().recreate().get()
        AppHost.label(share, "Bob Kurz")
    }

    @Test
    fun shareAndUnshareCollectionAndFolder() {
        val anna = AppHost.seedUser()
        val (bob, carl, group) = AppHost.seed { team(anna) }
        // Dora belongs to the tenant but not to Team.
        val dora = AppHost.seed { addUser(tenants[anna.tenantId]!!, "dora@example.org", "Dora", "Berg") }
        // The collection starts shared with Team, so tapping Team on its share screen removes the
        // group.
        val collection = AppHost.seed { addCollection(anna, "Projects").also { it.groups.add(group.id) } }
        // drafts shares the folder with the signed-in user, and Dora is added as a second user.
        val folder = AppHost.seed { drafts(bob, anna).also { it.users.add(dora.id) } }
        val home = AppHost.signIn(AppHost.launch(), anna)
        val shareCollection = menu(home, "Projects", R.id.collection_details_share)
        AppHost.label(shareCollection, "Shared with")
        // The taps unshare Team, which is already on the collection, and share Bob and Carl, who
        // are not.
        AppHost.label(shareCollection, "Team").performClick()
        AppHost.label(shareCollection, "Bob Kurz").performClick()
        AppHost.label(shareCollection, "Carl Lang").performClick()
        AppHost.seed { users.remove(carl.id) }   // Carl leaves meanwhile: his share fails, Bob's and the unshare go on
        click(shareCollection, R.id.share_action_confirm)
        // Carl's share failed, so the users hold Bob only. Team's unshare went through, so the
        // groups are empty.
        AppHost.until { collection.users == setOf(bob.id) && collection.groups.isEmpty() }
        assertTrue(ShadowToast.showedToast(home.getString(R.string.share_collection_error_message)))
        val shareFolder = menu(home, "Drafts", R.id.folder_details_share)
        // Team is not yet on the folder, so its tap shares it. Dora is on it, so her tap unshares
        // her.
        AppHost.label(shareFolder, "Team").performClick()
        AppHost.label(shareFolder, "Dora Berg").performClick()
        AppHost.seed { users.remove(dora.id) }   // Dora leaves meanwhile: her unshare fails
        click(shareFolder, R.id.share_action_confirm)
        // Team's share goes through although Dora's unshare fails.
        AppHost.until { folder.groups == setOf(group.id) }
        // The un-sharing toast is awaited rather than asserted once, since it may show after the
        // Store already holds the group.
        AppHost.waitFor { true.takeIf { ShadowToast.showedToast(home.getString(R.string.error_un_sharing_folder)) } }
        AppHost.show(shareFolder, "share-folder")
        // The options menu's search action opens a separate screen for picking users and groups.
        shadowOf(shareFolder).clickMenuItem(R.id.action_search)
        val search = AppHost.next(shareFolder)   // lists Carl and Dora still: they left after the list was loaded
        // Team is on the folder now, so its tap unshares it. Carl is not, so his tap shares him.
        // Dora still is, because her earlier unshare failed.
        listOf("Carl Lang", "Team", "Dora Berg").forEach { AppHost.label(search, it).performClick() }
        click(search, R.id.share_action_confirm)   // Carl's share and Dora's unshare fail, Team's unshare goes on
        AppHost.until { folder.groups.isEmpty() }
        assertTrue(ShadowToast.showedToast(home.getString(R.string.error_while_sharing_the_folder)))
        // Both failures show toasts: the sharing error must have been shown at some point, and the
        // un-sharing error must be the latest toast.
        AppHost.waitFor { true.takeIf { ShadowToast.getTextOfLatestToast() == home.getString(R.string.error_un_sharing_folder) } }
    }

    @Test
    fun publicLinksOfDocumentCollectionAndFolder() {
        val anna = AppHost.seedUser()
        val doc = AppHost.seed { addDocument(anna, "plan.txt", "the plan") }
        val folder = AppHost.seed { drafts(team(anna).first, anna) }
        // The collection gets its link before sign-in, through its link id and a Store.Link that
        // points back to it with the same tenant and creator. Its sheet can therefore copy an
        // existing link.
        val linked = AppHost.seed { addCollection(anna, "Projects").also { c -> c.link = Store.newId(); links[c.link] = Store.Link().apply { id = c.link; tenantId = anna.tenantId; collection = c.id; creator = anna.id } } }
        val home = AppHost.signIn(AppHost.launch(), anna)
        val tab = details(home, doc.id, "Link")
        click(tab, R.id.details_link_create)
        val link = AppHost.next(tab)
        // Gives any work the link screen posted with a delay 300 ms of main-looper time before its
        // switches are toggled.
        idle(300)
        link.findViewById<SwitchCompat>(R.id.public_link_pass_switch).isChecked = true
        link.findViewById<EditText>(R.id.public_link_pass_edit_text).setText("secret")
        click(link, R.id.public_link_action)
        // The link now exists, and its Store.Link keeps the typed password.
        AppHost.until { doc.link != null && links[doc.link]!!.password == "secret" }
        // The screen shows the document link's public URL, which ends in the new link id.
        AppHost.label(link, "https://public.docs.example/${doc.link}")
        click(link, R.id.public_link_edit)
        // In edit mode the action button reads Update link.
        AppHost.label(link, "Update link")
        link.findViewById<SwitchCompat>(R.id.public_link_download_switch).isChecked = true
        link.findViewById<EditText>(R.id.public_link_download_set_times_text).setText("5")
        click(link, R.id.public_link_action)
        AppHost.until { links[doc.link]?.maxDownloads == 5 }
        click(link, R.id.public_link_delete)
        // Only the collection's seeded link is left, so the deletion removed the Store.Link
        // itself, not just the document's reference to it.
        AppHost.until { doc.link == null && links.size == 1 }
        // With no link, the action button returns to Create link.
        AppHost.label(link, "Create link")
        click(link, R.id.public_link_action) // a new link gets no limit left from the deleted one
        AppHost.until { doc.link != null && links[doc.link]!!.maxDownloads == null }
        // Copying starts no screen, hence next = false.
        menu(home, "Projects", R.id.collection_copy_link, next = false)
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the collection link on its own base URL, which differs from the one
        // that document links use.
        assertEquals("https://public.files.example/${linked.link}", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val folderLink = menu(home, "Drafts", R.id.folder_external_link)
        idle(300)
        // The folder link is created with the screen's default options.
        click(folderLink, R.id.public_link_action)
        // The new Store.Link names the folder it was created for.
        AppHost.until { folder.link != null && links[folder.link]!!.folder == folder.id }
        AppHost.show(folderLink, "public-link")
    }

    @Test
    fun shareExistingDocumentLink() {
        val anna = AppHost.seedUser()
        // The document gets a link before sign-in, so the Link tab shows that link instead of
        // offering to create one.
        val doc = AppHost.seed { addDocument(anna, "plan.txt", "the plan").also { d -> d.link = Store.newId(); links[d.link] = Store.Link().apply { id = d.link; tenantId = anna.tenantId; documentId = d.id; creator = anna.id } } }
        val tab = details(AppHost.signIn(AppHost.launch(), anna), doc.id, "Link")
        AppHost.label(tab, "https://public.docs.example/${doc.link}")
        click(tab, R.id.details_public_link_share)
        // The share button starts a chooser, and the actual share intent travels as the chooser's
        // EXTRA_INTENT.
        val shared = shadowOf(tab).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The inner intent's EXTRA_TEXT carries the link's public URL.
        assertEquals("https://public.docs.example/${doc.link}", shared.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString())
    }
}
