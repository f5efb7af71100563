/*
 * Shows the responses to a workflow request, grouped into confirmed, rejected and not-responded
 * sections. Callers build the launch intent with getCallingIntent. onCreate reads the parcelable
 * response model and the current user id from that intent, and onStart redraws every section from
 * them. Each responder row is built by createItem, which phrases the message in the first person
 * when the responder is the current user. Back navigation, from the toolbar or the system,
 * finishes the activity with a reverse slide animation.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowUserRespondedModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowUserResponseModel
import de.codecentric.centerdevice.base.android.presentation.util.formatDateFromDateString
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class WorkflowRequestCommentResponsesActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_WORKFLOW_COMMENTS = "comment_responses"
        private const val EXTRA_CURRENT_USER_ID = "current_user_id"

        /**
         * The userId may be passed as null here, but onCreate asserts it with !!, so a null id
         * makes onCreate throw.
         */
        fun getCallingIntent(activity: Activity, userResponses: WorkflowUserRespondedModel, userId: String?): Intent {
            return Intent(activity, WorkflowRequestCommentResponsesActivity::class.java).apply {
                putExtra(EXTRA_WORKFLOW_COMMENTS, userResponses as Parcelable)
                putExtra(EXTRA_CURRENT_USER_ID, userId)
            }
        }
    }

    private lateinit var worklowResponses: WorkflowUserRespondedModel

    private lateinit var currentUserId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workflow_request_comment_responses)
        setupToolbar()
        if (intent != null) {
            val intent = intent
            worklowResponses = intent.getParcelableExtra(EXTRA_WORKFLOW_COMMENTS)
            currentUserId = intent.getStringExtra(EXTRA_CURRENT_USER_ID)!!
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including after returning from the background. The clear in
        // showSelectedUsersAndGroups keeps the rows from piling up.
        showSelectedUsersAndGroups(worklowResponses.responded, worklowResponses.notResponded)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(BaseR.id.workflow_request_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        findViewById<Toolbar>(BaseR.id.workflow_request_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.title = getString(R.string.workflow_details_responses_title)
    }

    private fun showSelectedUsersAndGroups(
        responded: List<WorkflowUserResponseModel>,
        notResponded: List<WorkflowUserResponseModel>
    ) {
        // Sections are added in a fixed order: confirmed, rejected, then not responded.
        findViewById<LinearLayout>(BaseR.id.workflow_users_items_holder).removeAllViews()
        if (responded.isNotEmpty()) {
            // Only results equal to the confirmed or rejected value are shown, so a responded
            // entry with any other result string appears in no section.
            val projection = responded.filter { it.result == WorkflowResult.CONFIRMED.result() }
            val personal = responded.filter { it.result == WorkflowResult.REJECTED.result() }
            addResponses(projection, R.string.workflow_details_confirmed_text)
            addResponses(personal, R.string.workflow_details_rejected_text)
        }
        if (notResponded.isNotEmpty()) {
            addNotResponded(notResponded)
        }
    }

    /**
     * Not-responded users get a plain name row with an avatar. There is no date or comment because
     * they have not answered.
     */
    private fun addNotResponded(notResponded: List<WorkflowUserResponseModel>) {
        findViewById<LinearLayout>(BaseR.id.workflow_users_items_holder).apply {
            addView(createHeader(R.string.workflow_details_not_responded_text))
            for (user in notResponded) {
                val item = CustomWorkflowDetailsItem(this@WorkflowRequestCommentResponsesActivity)
                item.setText(user.userName)
                item.setAvatarVisibility(true)
                findViewById<LinearLayout>(BaseR.id.workflow_users_items_holder).addView(item)
            }
        }
    }

    /**
     * An empty list adds nothing, not even its header.
     */
    private fun addResponses(projection: List<WorkflowUserResponseModel>, headerTitle: Int) {
        if (projection.isNotEmpty()) {
            findViewById<LinearLayout>(BaseR.id.workflow_users_items_holder).apply {
                addView(createHeader(headerTitle))
                for (user in projection) {
                    addView(createItem(user))
                }
            }
        }
    }

    /**
     * Builds one responder row. The title part comes from one of two strings, and a format string
     * then combines the title, the result wording and the response date.
     */
    private fun createItem(
        user: WorkflowUserResponseModel
    ): CustomWorkflowDetailsItem {
        val result = getResult(user.result)
        val userId = user.userId
        val formattedTitle: String
        // Compared against the id read in onCreate. A match uses the my-response title; any other
        // user gets the others-response title with their name filled in.
        if (userId == currentUserId) {
            formattedTitle = getString(R.string.workflow_response_my_response_first_part)
        } else {
            formattedTitle =
                getString(R.string.workflow_response_others_response_first_part, user.userName)
        }
        val message =
            getString(
                R.string.workflow_response_my_response,
                formattedTitle,
                result,
                formatDateFromDateString(
                    user.responseDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd.MM.yyyy"
                )
            )
        val savedComment = CustomWorkflowDetailsItem(this)
        savedComment.setText(message)
        savedComment.setAvatarVisibility(true)
        // An empty or whitespace-only comment hides the comment area. Otherwise the comment is
        // shown.
        if (!user.userComment.isBlank()) {
            savedComment.setCommentVisibility(true)
            savedComment.setComment(user.userComment)
        } else {
            savedComment.setCommentVisibility(false)
        }
        return savedComment
    }

    private fun createHeader(headerTitle: Int): CustomWorkflowHeaderItem {

        val header = CustomWorkflowHeaderItem(this)
        val title = getString(headerTitle)
        header.setText(title)
        header.setBackgroundColor(header.resources.getColor(R.color.users_comment_color))
        return header
    }

    /**
     * Only the confirmed value maps to the approved text. Every other value, including unknown
     * ones, yields the rejected text.
     */
    private fun getResult(selectedResult: String): String {
        return if (selectedResult == WorkflowResult.CONFIRMED.result()) {
            getString(R.string.workflow_approved_text)
        } else {
            getString(R.string.workflow_rejected_text)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The explicit finish follows the default back handling, and the pending transition is set
        // right after it so the back animation plays on close.
        finish()
        overridePendingTransition(
            R.anim.activity_back_in_animation,
            R.anim.activity_back_out_animation
        )
    }
}
