/*
 * Renders one workflow item in a details list, choosing between an outgoing layout for workflows
 * the current user created and an incoming layout for requests sent to that user. bind picks the
 * branch and looks up that branch's views by id. It wires click listeners to the
 * WorkflowRecyclerViewActions callback, then hands the text to a fill helper chosen by request
 * kind (read confirmation or approval) and by whether the request is completed. The helpers format
 * localized strings, convert dates from "yyyy-MM-dd'T'HH:mm:ss" to "dd.MM.yyyy", and set the whole
 * row's background to a default, confirmed or rejected drawable. Every path sets each visibility
 * and background it touches, so nothing carries over from a previous bind of the same holder.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.isCompleted
import de.codecentric.centerdevice.base.android.presentation.model.isReadConfirmation
import de.codecentric.centerdevice.base.android.presentation.model.isUserCreatedWorkflow
import de.codecentric.centerdevice.base.android.presentation.util.formatDateFromDateString
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.WorkflowRecyclerViewActions
import de.landbw.izlbw.izmyshare.android.R

/**
 * The constructor's view is the row root: its children are looked up on every bind and its
 * background is what the setColor helpers replace. The callback receives the respond,
 * see-responses and delete clicks together with the bound model.
 */
class DetailsWorkflowViewHolder(private val view: View, val callback: WorkflowRecyclerViewActions<WorkflowDetailsModel>) :
    BaseRecyclerViewHolder<WorkflowDetailsModel>(view) {

    /**
     * Both icons are loaded once per holder and reused across binds. ContextCompat.getDrawable
     * returns a nullable value, and setImageDrawable with null simply leaves the icon view empty.
     */
    private var readRequestDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.ic_read_confirmation_icon)
    private var approvalRequestDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.ic_approval_confirmation_icon)

    /**
     * Views are found by id on each call, and each is assigned to a non-null type. If the row
     * lacks an id for the branch taken, that assignment throws. The outgoing branch runs for
     * workflows the current user created; the incoming branch handles everything else.
     */
    override fun bind(request: WorkflowDetailsModel) {
        if (request.isUserCreatedWorkflow()) {

            val deleteRequestView: TextView = view.findViewById(
                de.codecentric.centerdevice.base.android.R.id.workflows_details_outgoing_delete_request)
            val seeResponsesView: TextView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.workflows_details_outgoing_see_responses)
            val myResponseView: TextView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.workflows_details_outgoing_my_response)
            val outgoingTextView: TextView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.workflows_details_outgoing_text_view)
            val outgoingIconView: AppCompatImageView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.workflows_details_outgoing_icon)
            val commentView: TextView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.workflow_details_comment_text)

            // Everyone the request was sent to, whether they answered or not
            val participantCount = request.usersNotResponded.size + request.responses.size

            // users is force-unwrapped, so a user-created workflow with null users throws here.
            // The respond link shows only when the creator also addressed themselves and has no
            // entry in responses. For example, if users holds the current user and the two
            // responses come from others, the link is visible.
            if (request.users!!.contains(request.currentUserId)) {
                if (!request.responses.map { it.userId }.contains(request.currentUserId)) {
                    myResponseView.makeVisible()
                } else {
                    myResponseView.makeGone()
                }
            } else {
                myResponseView.makeGone()
            }

            // Listeners are reassigned on every bind, so each lambda captures the request
            // currently shown rather than one bound earlier.
            seeResponsesView.setOnClickListener {
                callback.onSeeResponsesClicked(request)
            }

            deleteRequestView.setOnClickListener {
                callback.onDeleteClicked(request)
            }

            myResponseView.setOnClickListener {
                callback.onRespondClicked(request)
            }

            // Kind decides the icon; completion decides the sentence. Only the started variants
            // take participantCount, because they show progress such as "2 of 5".
            if (request.isReadConfirmation()) {
                outgoingIconView.setImageDrawable(readRequestDrawable)
                if (request.isCompleted()) {
                    fillOutgoingCompletedReadRequestDetails(request, outgoingTextView)
                } else {
                    fillOutgoingStartedReadRequestDetails(outgoingTextView, request, participantCount)
                }
            } else {
                outgoingIconView.setImageDrawable(approvalRequestDrawable)
                if (request.isCompleted()) {
                    fillOutgoingCompletedApprovalRequest(outgoingTextView, request)
                } else {
                    fillOutgoingStartedApprovalRequestDetails(outgoingTextView, request, participantCount)
                }
            }

            // A non-blank comment is wrapped in straight double quotes; a null or blank comment
            // hides the view.
            if (!request.comment.isNullOrBlank()) {
                commentView.makeVisible()
                commentView.text = String.format("\"%s\"", request.comment)
            } else {
                commentView.makeGone()
            }

            // This must run after the respond-link block above: a completed request hides the
            // respond link even if that block made it visible. The delete link appears only while
            // the request is open.
            if (request.isCompleted()) {
                deleteRequestView.makeGone()
                myResponseView.makeGone()
            } else {
                deleteRequestView.makeVisible()
            }
        } else {

            // Incoming rows have no delete or see-responses actions, only respond, and they use
            // their own comment view id.
            val incomingTextView: TextView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.workflows_details_incoming_text_view)
            val respondToRequestView: TextView = view.findViewById(
                de.codecentric.centerdevice.base.android.R.id.workflows_details_incoming_respond_to_request)
            val incomingIconView: AppCompatImageView = view.findViewById(de.codecentric.centerdevice.base.android.R.id.workflows_details_incoming_icon)
            val confirmationTextView: TextView = view.findViewById(
                de.codecentric.centerdevice.base.android.R.id.workflow_incoming_request_confirmation_text_view)
            val incomingCommentView: TextView = view.findViewById(
                de.codecentric.centerdevice.base.android.R.id.workflow_incoming_details_comment_text)

            respondToRequestView.setOnClickListener {
                callback.onRespondClicked(request)
            }

            if (request.isReadConfirmation()) {
                fillIncomingReadRequestDetails(incomingIconView, incomingTextView, request, confirmationTextView, respondToRequestView)
            } else {
                fillIncomingApprovalRequestDetails(incomingIconView, incomingTextView, request, confirmationTextView, respondToRequestView)
            }

            if (!request.comment.isNullOrBlank()) {
                incomingCommentView.makeVisible()
                incomingCommentView.text = String.format("\"%s\"", request.comment)
            } else {
                incomingCommentView.makeGone()
            }
        }
    }

    /**
     * The header sentence is formatted with the creator's full name, the read-confirmation phrase
     * and the converted creation date, in that order. The confirmation line and background then
     * depend on completion and on this user's response.
     */
    private fun fillIncomingReadRequestDetails(
        iconView: AppCompatImageView,
        textView: TextView,
        model: WorkflowDetailsModel,
        confirmationTextView: TextView,
        respondButton: TextView
    ) {
        iconView.setImageDrawable(readRequestDrawable)
        textView.text = String.format(
            view.context.getString(R.string.workflow_details_incoming_text),
            model.creatorUser?.fullName,
            view.context.getString(R.string.workflow_incoming_read_confirmation_text),
            model.creationDate?.formatDateFromDateString(
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd.MM.yyyy"
            )
        )
        // Completed requests fall into three cases. A null or blank response result shows the
        // generic completed sentence with completionDate and the default color. CONFIRMED shows
        // the confirmed phrase with the response date and quoted comment, plus the confirmed
        // color. Any other non-blank result shows the rejected phrase and color.
        if (model.isCompleted()) {
            if (model.response?.result.isNullOrBlank()) {
                confirmationTextView.text =
                    String.format(
                        view.context.getString(R.string.workflow_details_request_completed_text),
                        model.completionDate?.formatDateFromDateString(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd.MM.yyyy"
                        )
                    )
                setColorDefault(view)
            } else {
                val resultText = getTextWithQuotes(model.response?.comment)
                // Reaching this else means response?.result was not null or blank, so response
                // itself is non-null, which is what the !! below depends on.
                if (model.response?.result == WorkflowResult.CONFIRMED.result()) {
                    confirmationTextView.text =
                        String.format(
                            view.context.getString(R.string.workflow_details_incoming_confirmed_text),
                            view.context.getString(R.string.workflow_confirmed_text),
                            model.response!!.responseDate?.formatDateFromDateString(
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd.MM.yyyy"
                            ),
                            resultText
                        )
                    setColorConfirmed(view)
                } else {
                    confirmationTextView.text =
                        String.format(
                            view.context.getString(R.string.workflow_details_incoming_confirmed_text),
                            view.context.getString(R.string.workflow_rejected_text),
                            model.response?.responseDate?.formatDateFromDateString(
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd.MM.yyyy"
                            ),
                            resultText
                        )
                    setColorRejected(view)
                }
            }
            // Whatever the result, a completed request shows its confirmation line and never the
            // respond button; an open one shows the reverse on the default background.
            confirmationTextView.makeVisible()
            respondButton.makeGone()
        } else {
            confirmationTextView.makeGone()
            respondButton.makeVisible()
            setColorDefault(view)
        }
    }

    /**
     * Same layout logic as the read variant, but with the approval icon and phrase. In the
     * completed case the approved or rejected word comes from the workflow's overall result via
     * getRequestResult, while the background follows this user's response result.
     */
    private fun fillIncomingApprovalRequestDetails(iconView: AppCompatImageView,
                                                   textView: TextView,
                                                   model: WorkflowDetailsModel,
                                                   confirmationTextView: TextView,
                                                   respondButton: TextView) {
        iconView.setImageDrawable(approvalRequestDrawable)
        textView.text = String.format(view.context.getString(R.string.workflow_details_incoming_text),
            model.creatorUser?.fullName,
            view.context.getString(R.string.workflow_an_approval_text),
            model.creationDate?.formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss",
                "dd.MM.yyyy"))

        if (model.isCompleted()) {
            if (model.response?.result.isNullOrBlank()) {
                confirmationTextView.text = String.format(view.context.getString(R.string.workflow_details_request_completed_text),
                    model.completionDate?.formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss",
                        "dd.MM.yyyy"))
                setColorDefault(view)
                confirmationTextView.makeVisible()
                respondButton.makeGone()
            } else {
                val resultText = getTextWithQuotes(model.response?.comment)
                confirmationTextView.makeVisible()
                confirmationTextView.text = String.format(view.context.getString(R.string.workflow_details_incoming_confirmed_text),
                    getRequestResult(view.context, model),
                    model.response?.responseDate?.formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss",
                        "dd.MM.yyyy"),
                    resultText)
                respondButton.makeGone()
            }

            // Color for completed approvals: response result CONFIRMED gives confirmed, REJECTED
            // gives rejected, and anything else, including no response, stays default. For
            // example, a completed request whose response result is blank gets the generic
            // completed sentence on the default background.
            if (model.response?.result == WorkflowResult.CONFIRMED.result()) {
                setColorConfirmed(view)
            } else if (model.response?.result == WorkflowResult.REJECTED.result()) {
                setColorRejected(view)
            } else {
                setColorDefault(view)
            }
        } else {
            // The request is still open, but this user has already confirmed or rejected it, so
            // their response replaces the respond button.
            if (model.response?.result == WorkflowResult.CONFIRMED.result()
                || model.response?.result == WorkflowResult.REJECTED.result()) {
                val resultText = getTextWithQuotes(model.response!!.comment)
                // Here the approved or rejected word comes from this user's own response through
                // getRequestResponseResult, not from the workflow's overall result.
                confirmationTextView.text = String.format(view.context.getString(R.string.workflow_details_incoming_confirmed_text),
                    getRequestResponseResult(view.context, model),
                    model.response!!.responseDate?.formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss",
                        "dd.MM.yyyy"),
                    resultText)
                respondButton.makeGone()
                confirmationTextView.makeVisible()
                if (model.response?.result == WorkflowResult.CONFIRMED.result()) setColorConfirmed(view)
                else setColorRejected(view)
            } else {
                // Open and not yet answered by this user: only the respond button is offered.
                respondButton.makeVisible()
                confirmationTextView.makeGone()
                setColorDefault(view)
            }
        }
    }

    /**
     * Arguments in order: the approval phrase, the creation date, a progress string and the
     * responses word. The progress string concatenates the response count, the of-text resource
     * and participantCount directly, so any spacing must live in that resource. With 2 responses
     * and 3 users not responded, it reads "2" + of-text + "5".
     */
    private fun fillOutgoingStartedApprovalRequestDetails(textView: TextView,
                                                          model: WorkflowDetailsModel,
                                                          participantCount: Int) {
        textView.text = String.format(view.context.getString(R.string.workflow_details_outgoing_text),
            view.context.getString(R.string.workflow_approval_text),
            model.creationDate?.formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss",
                "dd.MM.yyyy"),
            model.responses.size.toString() + view.context.getString(R.string.workflow_of_text) + participantCount,
            view.context.getString(R.string.workflow_details_responses))
        setColorDefault(view)
    }

    /**
     * The sentence takes the approval phrase, the creation date, the overall result from the _alt
     * strings and a response-count phrase. The background is confirmed only when model.result
     * equals CONFIRMED; every other value, null included, gives rejected.
     */
    private fun fillOutgoingCompletedApprovalRequest(
        textView: TextView,
        model: WorkflowDetailsModel
    ) {
        val requestResult = getRequestOutgoingCompletedResult(textView.context, model)
        val finalResponsesText = getCompletedResponsesWord(view.context, model.responses.size)
        textView.text =
            String.format(
                view.context.getString(R.string.workflow_details_approval_outgoing_completed_text),
                view.context.getString(R.string.workflow_approval_text),
                model.creationDate?.formatDateFromDateString(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd.MM.yyyy"
                ), requestResult, finalResponsesText
            )
        if (model.result == WorkflowResult.CONFIRMED.result()) {
            setColorConfirmed(view)
        } else {
            setColorRejected(view)
        }
    }

    /**
     * Same as the started approval text but with the read phrase. An open outgoing request always
     * sits on the default background.
     */
    private fun fillOutgoingStartedReadRequestDetails(textView: TextView, model: WorkflowDetailsModel, participantCount: Int) {
        textView.text = String.format(view.context.getString(R.string.workflow_details_outgoing_text),
            view.context.getString(R.string.workflow_read_text),
            model.creationDate?.formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss",
                "dd.MM.yyyy"),
            model.responses.size.toString() + view.context.getString(R.string.workflow_of_text) + participantCount,
            view.context.getString(R.string.workflow_details_responses))
        setColorDefault(view)
    }

    /**
     * Unlike the approval variant, the sentence carries no approved or rejected word, only the
     * kind, the date and the response-count phrase. The color still follows model.result.
     */
    private fun fillOutgoingCompletedReadRequestDetails(model: WorkflowDetailsModel, textView: TextView) {
        val finalResponsesText = getCompletedResponsesWord(view.context, model.responses.size)

        textView.text = String.format(view.context.getString(R.string.workflow_details_read_outgoing_completed_text),
            view.context.getString(R.string.workflow_read_text),
            model.creationDate?.formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss",
                "dd.MM.yyyy"), finalResponsesText)
        if (model.result == WorkflowResult.CONFIRMED.result()) {
            setColorConfirmed(view)
        } else {
            setColorRejected(view)
        }
    }

    /**
     * More than one response uses the plural resource filled with the count; zero or one uses the
     * singular resource. For example, 3 gives the multiple-responses text with 3, while 0 gives
     * the single-response text.
     */
    private fun getCompletedResponsesWord(context: Context, size: Int): String {
        return if (size > 1) {
            String.format(context.getString(R.string.workflow_multiple_responses), size)
        } else {
            String.format(context.getString(R.string.workflow_single_response))
        }
    }

    /**
     * Decides from the workflow's overall result: an exact CONFIRMED match gives the approved
     * word, and every other value is treated as rejected.
     */
    private fun getRequestResult(context: Context, model: WorkflowDetailsModel): String {
        return if ((model.result ?: "") == WorkflowResult.CONFIRMED.result()) {
            context.getString(R.string.workflow_approved_text)
        } else {
            context.getString(R.string.workflow_rejected_text)
        }
    }
    /**
     * Same decision as getRequestResult, but uses the _alt wording that the outgoing completed
     * sentence needs.
     */
    private fun getRequestOutgoingCompletedResult(context: Context, model: WorkflowDetailsModel): String {
        return if ((model.result ?: "") == WorkflowResult.CONFIRMED.result()) {
            context.getString(R.string.workflow_approved_alt)
        } else {
            context.getString(R.string.workflow_rejected_alt)
        }
    }

    /**
     * Same decision, but on this user's response result, for requests that are still open.
     */
    private fun getRequestResponseResult(context: Context, model: WorkflowDetailsModel): String {
        return if ((model.response?.result ?: "") == WorkflowResult.CONFIRMED.result()) {
            context.getString(R.string.workflow_approved_text)
        } else {
            context.getString(R.string.workflow_rejected_text)
        }
    }

    /**
     * A non-blank comment is prefixed with two line breaks so it appears as its own quoted
     * paragraph below the confirmation sentence. For example, "ok" becomes a blank line followed
     * by "\"ok\"". Null or blank adds nothing.
     */
    private fun getTextWithQuotes(comment: String?) = when {
        comment.isNullOrBlank() -> ""
        else -> String.format("\n\n\"%s\"", comment)
    }

    /**
     * The parameter shadows the view property: the background goes on the argument, while the
     * drawable is loaded from the holder's own context. Every caller passes the row root, and each
     * call loads the drawable anew.
     */
    private fun setColorDefault(view: View) {
        view.background = ContextCompat.getDrawable(this.view.context, R.drawable.workflow_default_background_color)
    }

    private fun setColorRejected(view: View) {
        view.background = ContextCompat.getDrawable(this.view.context, R.drawable.workflow_rejected_background_color)
    }

    private fun setColorConfirmed(view: View) {
        view.background = ContextCompat.getDrawable(this.view.context, R.drawable.workflow_approved_background_color)
    }
}
