/*
 * Robolectric tests that seed a second user, Bob, in Anna's tenant, along with documents, timeline
 * events and workflow requests. They sign one of the two in and check both what the screens show
 * and what the store holds. Screens started for a result are followed by `child`, which takes the
 * started intent and the new activity. `done` hands that activity's result code and data back to
 * its caller and runs the main looper, so the caller handles it before the next step. Requests are
 * written straight into the store's `workflows` map by the `request` extension, either open or
 * already answered.
 */
package de.landbw.izlbw.izmyshare.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.server.Store
import java.time.Duration

/**
 * From the start: the timeline with its filters and details, workflow requests (create, respond,
 * delete, responses) and the To-do / My-requests inboxes. Anna and Bob share a tenant; each test signs in,
 * drives the screens the app opens and checks what they show and what the server keeps.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimelineWorkflowJobsTest {

    /**
     * A getter, so each use reads `AppHost.store` afresh.
     */
    private val store get() = AppHost.store

    /** Waits for the screen [from] starts for a result; gives its intent and the screen. */
    private fun child(from: Activity): Pair<Intent, Activity> =
        AppHost.waitFor { shadowOf(from).peekNextStartedActivityForResult()?.intent }.let { it to AppHost.next(from) }

    /** Hands the result [screen] set back to [from], as Android does when it finishes. */
    private fun done(from: Activity, started: Pair<Intent, Activity>) {
        // The original intent is passed back together with the result the child set, just as
        // Android pairs them in `onActivityResult`.
        shadowOf(from).receiveResult(started.first, shadowOf(started.second).resultCode, shadowOf(started.second).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun timelineFeedFilterAndDetails() {
        val anna = AppHost.seedUser()
        AppHost.seed {
            val bob = addUser(tenants[anna.tenantId]!!, "bob@example.org", "Bob", "Kurz")
            addCollection(anna, "Projects")
            // The document belongs to Bob, and adding Anna to its users lets her see it and its
            // events.
            val doc = addDocument(bob, "plan.txt", "the plan").apply { users.add(anna.id) }
            record(bob, "document-comment-added", "document-id", doc.id, "filename", "plan.txt", "text", "Looks good")
            record(anna, "document-comment-added", "document-id", doc.id, "filename", "plan.txt", "text", "Thanks")
        }
        val home = AppHost.signIn(AppHost.launch(), anna)
        AppHost.drawer(home, R.id.option_drawer_timeline)
        AppHost.waitFor { AppHost.rows(home).takeIf { rows -> rows.any { "Thanks" in it } } }
        AppHost.show(home, "timeline")
        // The toolbar's search action opens the timeline filter screen for a result.
        AppHost.find(home.window.decorView, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.action_search, 0)
        val filter = child(home)
        filter.second.findViewById<View>(R.id.filterTimelineEventLabel).performClick()
        val types = child(filter.second)
        AppHost.find(types.second.window.decorView, EditText::class.java)!!.setText("Comment")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))   // the search box waits 500 ms
        AppHost.label(types.second, "Comment added").performClick()
        AppHost.show(types.second, "timeline-types")
        types.second.findViewById<View>(R.id.timeline_action_confirm).performClick()
        // The chosen event type goes back to the filter screen before the person filter is opened.
        done(filter.second, types)
        filter.second.findViewById<View>(R.id.filterTimelinePersonLabel).performClick()
        val people = child(filter.second)
        AppHost.label(people.second, "Bob Kurz").performClick()
        AppHost.show(people.second, "timeline-users")
        people.second.findViewById<View>(R.id.timeline_filter_confirm).performClick()
        done(filter.second, people)
        filter.second.findViewById<View>(R.id.timeline_filter_confirm).performClick()
        // Only this last `done` gives the combined filter to the timeline.
        done(home, filter)
        assertEquals(listOf("Comment added | Bob Kurz | plan.txt | Looks good"), AppHost.waitFor {
            // Leaves out the first row and each row's last " | " field, then waits until exactly
            // one row is left: Bob's comment, filtered by type and person.
            AppHost.rows(home).drop(1).map { it.substringBeforeLast(" | ") }.takeIf { it.size == 1 } })
        AppHost.show(home, "timeline-filtered")
        AppHost.row(home, "Looks good").performClick()
        val details = AppHost.next(home)
        AppHost.show(details, "timeline-details")
        AppHost.label(details, "plan.txt").performClick()
        // Tapping the file name in the event details opens the document details screen.
        assertEquals(DocumentDetailsBaseActivity::class.java, AppHost.next(details).javaClass)
    }

    @Test
    fun createRequestWithRecipients() {
        val anna = AppHost.seedUser()
        val (bob, doc) = AppHost.seed {
            val bob = addUser(tenants[anna.tenantId]!!, "bob@example.org", "Bob", "Kurz")
            bob to addDocument(anna, "plan.txt", "the plan").apply { users.add(bob.id) }
        }
        val home = AppHost.signIn(AppHost.launch(), anna)
        IntentController().navigateToWorkflowActivity(home, doc.id, 1)
        val screen = AppHost.next(home)
        // The confirm button is captured once here, so its enabled state can be checked after each
        // trip to the people screen.
        val next = AppHost.waitFor { screen.findViewById<View>(R.id.timeline_filter_confirm) }
        for (pick in listOf(null, "Bob Kurz")) {
            // First pass confirms with nobody picked; the second pass picks Bob.
            screen.findViewById<View>(R.id.worfklow_clickable_view_top).performClick()
            val people = child(screen)
            pick?.let { AppHost.label(people.second, it).performClick() }
            people.second.findViewById<View>(R.id.timeline_filter_confirm).performClick()
            done(screen, people)
            if (pick == null) assertFalse(next.isEnabled)   // no recipient: the request can't go on
        }
        AppHost.waitFor { next.takeIf { it.isEnabled } }.performClick()
        AppHost.waitFor { screen.findViewById<Spinner>(R.id.workflow_request_spinner) }.setSelection(1)   // read confirmation
        screen.findViewById<EditText>(R.id.workflow_request_comment).setText("Please approve")
        AppHost.show(screen, "workflow-create")
        // Removes the document from the store but keeps it, so it can be put back.
        val plan = AppHost.seed { documents.remove(doc.id)!! }   // gone meanwhile: the request fails with a message
        screen.findViewById<View>(R.id.workflow_action_create_request).performClick()
        // Waits for the toast with the app's unknown-error text.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.common_unknown_error) } }
        AppHost.seed { documents[doc.id] = plan }
        // The same screen, tapped again after the document is back, now creates the request.
        screen.findViewById<View>(R.id.workflow_action_create_request).performClick()
        val request = AppHost.waitFor { synchronized(store) { store.workflows.values.firstOrNull() } }
        // The type "read" corresponds to spinner position 1 chosen above, and Bob is the only
        // recipient.
        assertEquals(listOf(doc.id, "read", "Please approve", listOf(bob.id)), listOf(request.documentId, request.type, request.comment, request.users))
        // After a request is created, the screen finishes itself.
        AppHost.waitFor { screen.takeIf { it.isFinishing } }
    }

    /** A started request of [creator] to [to] on [doc], answered already by [answer] (result, comment) if given. */
    private fun Store.request(creator: Store.User, to: Store.User, doc: Store.Document, type: String, answer: Pair<String, String>? = null) =
        Store.Workflow().apply {
            // One recipient, one required confirmation and document version 1.
            id = Store.newId(); tenantId = creator.tenantId; this.creator = creator.id; documentId = doc.id; this.type = type
            visibility = "participant"; confirmationMode = "one"; documentVersion = 1; users.add(to.id)
            // Given an answer, the request holds that recipient's response and is marked completed
            // with the same result.
            answer?.let { (r, c) ->
                responses.add(Store.WorkflowResponse().apply { userId = to.id; result = r; comment = c; documentVersion = 1 })
                status = "completed"; result = r; completed = java.util.Date()
            }
            // Registering it in `workflows` under its new id makes it visible to the server, and
            // the request is also returned.
            workflows[id] = this
        }

    @Test
    fun respondDeleteAndSeeResponses() {
        val anna = AppHost.seedUser()
        val (bob, mine, theirs) = AppHost.seed {
            val bob = addUser(tenants[anna.tenantId]!!, "bob@example.org", "Bob", "Kurz")
            val doc = addDocument(anna, "plan.txt", "the plan").apply { users.add(bob.id) }
            // `mine` is Anna's approval request to Bob, still open. `theirs` is Bob's read request
            // to Anna, which she has already confirmed with "Seen it".
            Triple(bob, request(anna, bob, doc, "approval"), request(bob, anna, doc, "read", "confirmed" to "Seen it"))
        }
        // Signed in as Bob, `mine` is incoming and `theirs` is outgoing.
        val home = AppHost.signIn(AppHost.launch(), bob)
        IntentController().navigateToDetailsActivity(home, mine.documentId)
        val screen = AppHost.next(home).also { AppHost.label(it, "Requests").performClick() }
        AppHost.waitFor { screen.findViewById<View>(R.id.workflows_details_incoming_respond_to_request)?.takeIf { it.isShown } }.performClick()
        val dialog = AppHost.waitFor<MaterialDialog> { ShadowDialog.getLatestDialog() as? MaterialDialog }
        AppHost.find(dialog.findViewById<View>(R.id.multiline_workflow_respond_edittext), EditText::class.java)!!.setText("Fine by me")
        dialog.findViewById<View>(R.id.md_buttonDefaultPositive).performClick()
        // The server stores Bob's answer on `mine` as a confirmed response with his comment.
        val answer = AppHost.waitFor { synchronized(store) { mine.responses.firstOrNull() } }
        assertEquals(listOf(bob.id, "confirmed", "Fine by me"), listOf(answer.userId, answer.result, answer.comment))
        AppHost.show(screen, "workflow-requests")
        AppHost.waitFor { screen.findViewById<View>(R.id.workflows_details_outgoing_see_responses)?.takeIf { it.isShown } }.performClick()
        val responses = AppHost.next(screen)
        // "Seen it" is Anna's response to Bob's own request.
        AppHost.waitFor(5) { AppHost.texts(responses).takeIf { t -> t.any { "Seen it" in it } } }
        AppHost.show(responses, "workflow-responses")
        screen.findViewById<View>(R.id.workflows_details_outgoing_delete_request).performClick()
        // Deleting the outgoing request removes `theirs` from the store.
        AppHost.until { theirs.id !in workflows }
    }

    @Test
    fun openRequestShowsOwnRejection() {
        val anna = AppHost.seedUser()
        val doc = AppHost.seed {
            val bob = addUser(tenants[anna.tenantId]!!, "bob@example.org", "Bob", "Kurz")
            val doc = addDocument(bob, "plan.txt", "the plan").apply { users.add(anna.id) }
            // The rejection is added without setting a status, so the request stays open.
            request(bob, anna, doc, "approval").responses.add(Store.WorkflowResponse().apply { userId = anna.id; result = "rejected"; comment = "Not yet"; documentVersion = 1 })
            doc
        }
        val home = AppHost.signIn(AppHost.launch(), anna)
        IntentController().navigateToDetailsActivity(home, doc.id)
        val screen = AppHost.next(home).also { AppHost.label(it, "Requests").performClick() }
        // Anna's own rejection comment is shown in quotes.
        AppHost.waitFor { AppHost.all(screen.window.decorView).firstOrNull { it is TextView && it.isShown && "\"Not yet\"" in it.text } }
        // Having answered already, she is offered no respond button.
        assertFalse(screen.findViewById<View>(R.id.workflows_details_incoming_respond_to_request).isShown)
    }

    @Test
    fun toDoAndMyRequestsInboxes() {
        val anna = AppHost.seedUser()
        AppHost.seed {
            val bob = addUser(tenants[anna.tenantId]!!, "bob@example.org", "Bob", "Kurz")
            // Each document is Bob's, shared with Anna, and uses its name as its content.
            fun doc(name: String) = addDocument(bob, name, name).apply { users.add(anna.id) }
            // An open request to Anna, one she has already confirmed, and one she asked of Bob.
            request(bob, anna, doc("open.txt"), "approval")
            request(bob, anna, doc("done.txt"), "read", "confirmed" to "")
            request(anna, bob, doc("asked.txt"), "approval")
        }
        val home = AppHost.signIn(AppHost.launch(), anna)
        AppHost.drawer(home, R.id.option_drawer_to_do)
        // The To-do list shows the open request made to Anna.
        AppHost.waitFor { AppHost.rows(home).takeIf { rows -> rows.any { "open.txt" in it } } }
        AppHost.show(home, "todo-started")
        AppHost.drawer(home, R.id.option_drawer_my_requests)
        // My requests shows the request Anna started.
        AppHost.waitFor { AppHost.rows(home).takeIf { rows -> rows.any { "asked.txt" in it } } }
        AppHost.show(home, "my-requests-started")
    }
}
