/*
 * Turns one timeline event, held in a TimelineModel, into the text and icon the timeline shows for
 * it. Each fill function reads the model's own properties and its fullDetails map, resolves string
 * and drawable resources through the given Context, and returns a copy with detailsLine1,
 * detailsLine2, label and imageDrawable replaced. The object holds no state, so the functions can
 * be called in any order and on any thread that may read resources. Missing names and texts fall
 * back to timeline_unknown_text, and missing versions fall back to "1". getPublicLinkDetails and
 * getUserFriendlyTextFromAction are shared helpers that build a detail line for the link-edited
 * and expiry fill functions.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import android.content.Context
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRequestType
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.model.getAction
import de.codecentric.centerdevice.base.android.presentation.model.getAmount
import de.codecentric.centerdevice.base.android.presentation.model.getDate
import de.codecentric.centerdevice.base.android.presentation.model.getExpiryType
import de.codecentric.centerdevice.base.android.presentation.model.getFileSize
import de.codecentric.centerdevice.base.android.presentation.model.getFilename
import de.codecentric.centerdevice.base.android.presentation.model.isDownloadsSet
import de.codecentric.centerdevice.base.android.presentation.model.isExpiryDateSet
import de.codecentric.centerdevice.base.android.presentation.model.isMaxDownloadsSet
import de.codecentric.centerdevice.base.android.presentation.model.isPasswordEnabled
import de.codecentric.centerdevice.base.android.presentation.model.previousFilename
import de.codecentric.centerdevice.base.android.presentation.util.formatDateFromDateString
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.landbw.izlbw.izmyshare.android.R

/**
 * Provides text values for all timeline item types.
 */
object TimelineTextProvider {

    fun fillCollectionArchived(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_collection_archived),
            imageDrawable = R.drawable.ic_collection_archived
        )
    }

    /**
     * Builds the second line for an expiry change on an archived collection, chosen by the expiry
     * type: "date" gives a date plus action, "period" gives amount, unit plus action, and any
     * other value, including null, gives the none text. The fixed archived-changed label and
     * archive icon are used in every case.
     */
    fun fillArchivedCollectionExpiryChanged(timelineModel: TimelineModel, context: Context): TimelineModel {
        val collectionName = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text)
        val label = when (timelineModel.getExpiryType()) {
            "date" -> {
                // The raw date from getDate is reformatted with the same two patterns used for
                // link expiry dates below, and the action code is turned into display text. The
                // resource must take the date first and the action second.
                val date = timelineModel.getDate()
                val action = timelineModel.getAction()
                context.getString(R.string.timeline_archive_changed_expiry_date).format(
                    formatDateFromDateString(date, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"),
                    getUserFriendlyTextFromAction(context, action)
                )
            }
            "period" -> {
                // The unit comes from fullDetails["unit"]. A missing or null entry becomes the
                // unknown text, and a non-String value makes the cast throw ClassCastException.
                // The resource receives amount, unit and action in that order.
                val amount = timelineModel.getAmount()
                val unit = timelineModel.fullDetails["unit"] as String? ?: context.getString(R.string.timeline_unknown_text)
                val action = timelineModel.getAction()
                context.getString(R.string.timeline_archive_changed_expiry_period).format(amount, unit, getUserFriendlyTextFromAction(context, action))
            }
            else -> context.getString(R.string.timeline_none_text)
        }

        return timelineModel.copy(
            detailsLine1 = collectionName,
            detailsLine2 = label,
            label = context.getString(R.string.timeline_archived_collection_changed),
            imageDrawable = R.drawable.ic_collection_archived
        )
    }

    /**
     * Maps an expiry action code to display text. Only the three exact, case-sensitive codes are
     * matched; any other string, including an empty one or "Delete", falls through to the
     * move-expired option text.
     */
    fun getUserFriendlyTextFromAction(context: Context, expiryAction: String): String {
        return when (expiryAction) {
            "no-action" -> context.getString(R.string.timeline_none_text)
            "delete" -> context.getString(R.string.timeline_archived_collection_delete_expired_option)
            "remove-from-collection" -> context.getString(R.string.timeline_archived_collection_remove_from_collection_option)
            else -> context.getString(R.string.timeline_archived_collection_move_expired_option)
        }
    }

    /**
     * Each owner name is replaced by the unknown text on its own, so one known and one unknown
     * owner can appear together. The detail line reuses the document ownership resource, with the
     * previous owner first and the current owner second.
     */
    fun fillCollectionOwnershipChanged(timelineModel: TimelineModel, context: Context): TimelineModel {
        val previousOwner = timelineModel.previousCollectionOwnerName ?: context.getString(R.string.timeline_unknown_text)
        val currentOwner = timelineModel.currentCollectionOwnerName ?: context.getString(R.string.timeline_unknown_text)

        return timelineModel.copy(
            detailsLine1 = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = context.getString(R.string.timeline_document_ownership_changed).format(previousOwner, currentOwner),
            label = context.getString(R.string.timeline_collection_ownership_changed),
            imageDrawable = R.drawable.ic_ownership_changed
        )
    }

    fun fillFolderPublicLinkEdited(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = getPublicLinkDetails(timelineModel, context),
            label = context.getString(R.string.timeline_folder_external_link_edited),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    fun fillFolderExternalLinkDeleted(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_folder_external_link_deleted),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    fun fillFolderPublicLinkCreatedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_folder_external_link_created),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    /**
     * Builds the share detail from which key is present, not from its value. "group" is checked
     * first, so an event with both keys shows the group. The text is formatted from the
     * sharedWithGroup or sharedWithUser property, not from the map entry.
     */
    fun fillFolderShareDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val details = if (timelineModel.fullDetails.containsKey("group")) {
            context.getString(R.string.timeline_group_shared_placeholder).format(timelineModel.sharedWithGroup)
        } else if (timelineModel.fullDetails.containsKey("user")) {
            context.getString(R.string.timeline_user_shared_placeholder).format(timelineModel.sharedWithUser)
        } else {
            context.getString(R.string.timeline_unknown_text)
        }

        // Only the exact type "folder-shared" gets the shared label. Every other type, including
        // null, is labelled as unshared.
        val label = if (timelineModel.type == "folder-shared") {
            context.getString(R.string.timeline_folder_shared)
        } else {
            context.getString(R.string.timeline_folder_unshared)
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = details,
            label = label,
            imageDrawable = R.drawable.ic_shared_folder
        )
    }

    fun fillCollectionPublicLinkEdited(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = getPublicLinkDetails(timelineModel, context),
            label = context.getString(R.string.timeline_collection_external_link_edited),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    /**
     * Picks one text for an edited public link by a fixed priority: expiry-date flag, then
     * downloads flag, then password flag, else "password removed". Only the first matching flag is
     * reported, so an edit that sets both an expiry date and a password shows just the expiry
     * text.
     */
    fun getPublicLinkDetails(timelineModel: TimelineModel, context: Context) =
        if (timelineModel.isExpiryDateSet()) {
            // A set expiry flag with a missing or null "expiry-date" value means the date was
            // removed.
            if (timelineModel.fullDetails["expiry-date"] == null) {
                context.getString(R.string.timeline_expiry_date_removed)
            } else {
                // The non-null value must be a String or the cast throws. The let then reformats
                // it with the pair yyyy-MM-dd'T'HH:mm:ss and dd.MM.yyyy before it is inserted into
                // the resource.
                context.getString(R.string.timeline_expiry_date_set_to).format(
                    (timelineModel.fullDetails["expiry-date"] as String?)?.let {
                        formatDateFromDateString(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd.MM.yyyy"
                        )
                    }
                )
            }
        } else if (timelineModel.isDownloadsSet()) {
            // String.toBoolean is true only for "true" in any letter case. So a missing
            // "view-only", null, "false" or "1" all give the downloads-allowed text.
            if ((timelineModel.fullDetails["view-only"] as String?)?.toBoolean() == true) {
                context.getString(R.string.timeline_downloads_not_allowed)
            } else {
                context.getString(R.string.timeline_downloads_allowed)
            }
        } else if (timelineModel.isPasswordEnabled()) {
            // Reached only when neither an expiry nor a downloads flag is set. The final else
            // therefore also covers an event with no flags at all.
            context.getString(R.string.timeline_password_set)
        } else {
            context.getString(R.string.timeline_password_removed)
        }

    fun fillPublicCollectionLinkDeleted(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_collection_external_link_deleted),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    /**
     * A created collection link has the same layout as the deleted case, with a different label.
     */
    fun fillPublicCollectionLinkCreated(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_collection_external_link_created),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    fun fillWorkflowDeletedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_workflow_request_deleted),
            imageDrawable = R.drawable.ic_deleted
        )
    }

    /**
     * label and imageResId are declared without values, so Kotlin requires every when branch to
     * assign both. A new branch must set both or the code will not compile.
     */
    fun fillWorkflowCompletedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        val label: String
        val imageResId: Int

        // The request type is read from fullDetails["type"]. Any value other than READ's type,
        // including null, is treated as an approval request.
        when (timelineModel.fullDetails["type"] as String?) {
            WorkflowRequestType.READ.type -> {
                label = context.getString(R.string.timeline_workflow_all_read_confirmation_approved)
                imageResId = R.drawable.ic_read_confirmation_icon
            }
            else -> {
                // Only a result equal to CONFIRMED.result() counts as approved. A missing, null or
                // any other result shows the rejected text.
                if (timelineModel.fullDetails["result"] as String? == WorkflowResult.CONFIRMED.result()) {
                    label = context.getString(R.string.timeline_workflow_approval_result_approved)
                } else {
                    label = context.getString(R.string.timeline_workflow_approval_result_rejected)
                }
                imageResId = R.drawable.ic_approval_icon
            }
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = label,
            label = context.getString(R.string.timeline_workflow_request_completed),
            imageDrawable = imageResId
        )
    }

    fun fillWorkflowUserRespondedToWorkflow(timelineModel: TimelineModel, context: Context): TimelineModel {
        // The version defaults to "1" when the entry is missing or null, and it must be a String
        // if present. Example: an absent version gives the version resource formatted with "1".
        val version = timelineModel.fullDetails["version"] as String? ?: "1"
        val label: String
        val details: String
        val imageResId: Int

        when (timelineModel.fullDetails["type"] as String?) {
            WorkflowRequestType.READ.type -> {
                label = context.getString(R.string.timeline_workflow_user_confirmation_given)
                // The read branch and both approval branches format the same version string. Only
                // the label and the icon differ between them.
                details = context.getString(R.string.timeline_workflow_version).format(version)
                imageResId = R.drawable.ic_read_confirmation_icon
            }
            else -> {
                // The same check as in fillWorkflowCompletedDetails: anything but the CONFIRMED
                // result, including null, is shown as a rejection.
                if (timelineModel.fullDetails["result"] as String? == WorkflowResult.CONFIRMED.result()) {
                    label = context.getString(R.string.timeline_workflow_user_appoved)
                    details = context.getString(R.string.timeline_workflow_version).format(version)
                } else {
                    label = context.getString(R.string.timeline_workflow_user_rejected)
                    details = context.getString(R.string.timeline_workflow_version).format(version)
                }
                imageResId = R.drawable.ic_approval_icon
            }
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = details,
            label = label,
            imageDrawable = imageResId
        )
    }

    fun fillWorkflowCreatedDetails(
        timelineModel: TimelineModel,
        context: Context
    ): TimelineModel {
        val version = timelineModel.fullDetails["version"] as String? ?: "1"
        val label: String
        val imageResId: Int

        // This when tests for APPROVAL, while the completed and responded functions test for READ.
        // A missing or unknown type therefore shows here as a read-confirmation request with the
        // glasses icon, but as an approval in those two functions.
        when (timelineModel.fullDetails["type"] as String?) {
            WorkflowRequestType.APPROVAL.type -> {
                label = context.getString(R.string.timeline_workflow_approval_request)
                imageResId = R.drawable.ic_approval_icon
            }
            else -> {
                label = context.getString(R.string.timeline_workflow_read_confirmation_request)
                imageResId = R.drawable.ic_glasses
            }
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_workflow_version).format(version),
            label = label,
            imageDrawable = imageResId
        )
    }

    fun fillDocumentRestoredFromTrashDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_document_restored_from_trash),
            imageDrawable = R.drawable.ic_document_restored_from_trash
        )
    }

    /**
     * Unlike the collection ownership case, the owner names come from the "previous-owner" and
     * "new-owner" entries in fullDetails. Each one falls back to the unknown text on its own.
     */
    fun fillDocumentOwnershipChangedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val previousOwner = timelineModel.fullDetails["previous-owner"] as String? ?: context.getString(R.string.timeline_unknown_text)
        val newOwner = timelineModel.fullDetails["new-owner"] as String? ?: context.getString(R.string.timeline_unknown_text)

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_document_ownership_changed).format(previousOwner, newOwner),
            label = context.getString(R.string.timeline_document_ownership_changed_label),
            imageDrawable = R.drawable.ic_ownership_changed
        )
    }

    fun fillRemovedFromFolderDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val folderName = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text)

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_folder_name_placeholder).format(folderName),
            label = context.getString(R.string.timeline_document_removed_from_folder),
            imageDrawable = R.drawable.ic_folder_created
        )
    }

    /**
     * Chooses the move text by the new parent. When there is no parent id, the folder went to
     * collection level and the collectionName property is used. Otherwise the folder went under
     * another folder and "parent-name" is used.
     */
    fun fillFolderMovedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val oldFolderName = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text)
        val newParentFolderName = timelineModel.fullDetails["parent-name"] as String? ?: context.getString(R.string.timeline_unknown_text)
        // "none" stands in for a missing or null parent, so an absent key and a literal "none"
        // value take the same collection branch.
        val newParentId = timelineModel.fullDetails["parent"] as String? ?: "none"
        val collectionName = timelineModel.collectionName

        return timelineModel.copy(
            detailsLine1 = oldFolderName,
            detailsLine2 = when (newParentId == "none") {
                // Example: with "parent" absent, the folder's name and collectionName fill the
                // collection resource. With "parent" present, the folder's name and "parent-name"
                // fill the folder resource.
                true -> context.getString(R.string.timeline_folder_to_collection_moved).format(oldFolderName, collectionName)
                else -> context.getString(R.string.timeline_folder_to_folder_moved).format(oldFolderName, newParentFolderName)
            },
            label = context.getString(R.string.timeline_folder_moved),
            imageDrawable = R.drawable.ic_folder_created
        )
    }

    fun fillFolderRenamedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val newFolderName = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text)
        val oldFolderName = timelineModel.fullDetails["previous-folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text)

        return timelineModel.copy(
            detailsLine1 = newFolderName,
            detailsLine2 = context.getString(R.string.timeline_folder_renamed_previous_folder_name).format(oldFolderName),
            label = context.getString(R.string.timeline_folder_renamed),
            imageDrawable = R.drawable.ic_folder_created
        )
    }

    /**
     * A deleted folder shows its name from "folder-name" and shares the folder icon with the other
     * folder events.
     */
    fun fillFolderDeletedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_folder_deleted),
            imageDrawable = R.drawable.ic_folder_created
        )
    }

    /**
     * Same layout as fillRemovedFromFolderDetails, with the "added to folder" label.
     */
    fun fillAddedToFolderDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_folder_name_placeholder).format(
                timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text)
            ),
            label = context.getString(R.string.timeline_document_added_to_folder),
            imageDrawable = R.drawable.ic_folder_created
        )
    }

    /**
     * Only the exact type "collection-made-public" gets the public label and icon. Any other type
     * gets the not-public pair.
     */
    fun fillCollectionPublicDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val label: String
        val imageResId: Int

        if (timelineModel.type == "collection-made-public") {
            label = context.getString(R.string.timeline_collection_made_public)
            imageResId = R.drawable.ic_collection_made_public
        } else {
            label = context.getString(R.string.timeline_collection_made_not_public)
            imageResId = R.drawable.ic_collection_made_not_public
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = label,
            imageDrawable = imageResId
        )
    }

    /**
     * Uses the same key-presence rule as fillFolderShareDetails, with "group" winning over "user".
     * Only "collection-shared" gets the shared label.
     */
    fun fillCollectionShareState(timelineModel: TimelineModel, context: Context): TimelineModel {
        val details = if (timelineModel.fullDetails.containsKey("group")) {
            context.getString(R.string.timeline_group_shared_placeholder).format(timelineModel.sharedWithGroup)
        } else if (timelineModel.fullDetails.containsKey("user")) {
            context.getString(R.string.timeline_user_shared_placeholder).format(timelineModel.sharedWithUser)
        } else {
            context.getString(R.string.timeline_unknown_text)
        }

        val label = if (timelineModel.type == "collection-shared") {
            context.getString(R.string.timeline_collection_shared)
        } else {
            context.getString(R.string.timeline_collection_unshared)
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.collectionName ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = details,
            label = label,
            imageDrawable = R.drawable.ic_collection_shared
        )
    }

    fun fillCollectionRenamed(context: Context, timelineModel: TimelineModel): TimelineModel {
        val newCollectionName = timelineModel.fullDetails["name"] as String? ?: context.getString(R.string.timeline_unknown_text)
        val oldCollectionName = timelineModel.fullDetails["previous-name"] as String? ?: context.getString(R.string.timeline_unknown_text)

        return timelineModel.copy(
            detailsLine1 = newCollectionName,
            detailsLine2 = context.getString(R.string.timeline_collection_renamed_previous_name).format(oldCollectionName),
            label = context.getString(R.string.timeline_collection_renamed),
            imageDrawable = R.drawable.ic_collection_created
        )
    }

    /**
     * The deleted collection's name also comes from fullDetails["name"] rather than the
     * collectionName property.
     */
    fun fillCollectionDeleted(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_collection_deleted),
            imageDrawable = R.drawable.ic_collection_created
        )
    }

    /**
     * A deleted document link shows only the file name.
     */
    fun fillDocumentExternalLinkDeleted(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_document_external_link_deleted),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    /**
     * Repeats the priority chain of getPublicLinkDetails, but checks the max-downloads flag first.
     * Because the two chains are written out separately, a change to one does not reach the other.
     */
    fun fillDocumentExternalLinkDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val label: String
        if (timelineModel.isMaxDownloadsSet()) {
            // A set flag with a missing or null "max-downloads" means the limit was removed.
            // Otherwise the value must be a String to pass the cast before it is formatted.
            label = if (timelineModel.fullDetails["max-downloads"] == null) {
                context.getString(R.string.timeline_max_downloads_removed)
            } else {
                context.getString(R.string.timeline_maxdownloads_set_to).format(timelineModel.fullDetails["max-downloads"] as String?)
            }
        } else if (timelineModel.isExpiryDateSet()) {
            // From here on the branches match getPublicLinkDetails: expiry date, then the
            // view-only downloads flag, then the password flag.
            label = if (timelineModel.fullDetails["expiry-date"] == null) {
                context.getString(R.string.timeline_expiry_date_removed)
            } else {
                context.getString(R.string.timeline_expiry_date_set_to).format(
                    (timelineModel.fullDetails["expiry-date"] as String?)?.let {
                        formatDateFromDateString(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd.MM.yyyy"
                        )
                    }
                )
            }
        } else if (timelineModel.isDownloadsSet()) {
            // As in getPublicLinkDetails, only a case-insensitive "true" for "view-only" gives the
            // not-allowed text.
            label = if ((timelineModel.fullDetails["view-only"] as String?)?.toBoolean() == true) {
                context.getString(R.string.timeline_downloads_not_allowed)
            } else {
                context.getString(R.string.timeline_downloads_allowed)
            }
        } else if (timelineModel.isPasswordEnabled()) {
            label = context.getString(R.string.timeline_password_set)
        } else {
            label = context.getString(R.string.timeline_password_removed)
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = label,
            label = context.getString(R.string.timeline_document_external_link_edited),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    fun fillDocumentExternalLinkCreated(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_document_external_link_created),
            imageDrawable = R.drawable.ic_public_link
        )
    }

    fun fillDocumentRemovedFromCollectionDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_collection_placeholder).format(timelineModel.collectionName),
            label = context.getString(R.string.timeline_removed_from_collection),
            imageDrawable = R.drawable.ic_collection2
        )
    }

    /**
     * Same layout as the removal case, with the "added to collection" label.
     */
    fun fillDocumentAddedToCollectionDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_collection_placeholder).format(timelineModel.collectionName),
            label = context.getString(R.string.timeline_added_to_collection),
            imageDrawable = R.drawable.ic_collection2
        )
    }

    /**
     * The group or user text is built with the same key-presence rule as the share functions. The
     * label is always the unshared text, and the icon is the same one used when sharing.
     */
    fun fillDocumentUnsharedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val details = if (timelineModel.fullDetails.containsKey("group")) {
            context.getString(R.string.timeline_group_shared_placeholder).format(timelineModel.sharedWithGroup)
        } else if (timelineModel.fullDetails.containsKey("user")) {
            context.getString(R.string.timeline_user_shared_placeholder).format(timelineModel.sharedWithUser)
        } else {
            context.getString(R.string.timeline_unknown_text)
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = details,
            label = context.getString(R.string.timeline_document_unshared),
            imageDrawable = R.drawable.ic_document_shared
        )
    }

    /**
     * The removed tag's text comes from fullDetails["tag"], falling back to the unknown text.
     */
    fun fillDocumentTagRemovedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = timelineModel.fullDetails["tag"] as String? ?: context.getString(R.string.timeline_unknown_text),
            label = context.getString(R.string.timeline_tag_removed),
            imageDrawable = R.drawable.ic_tag_added
        )
    }

    /**
     * Mirrors fillDocumentTagRemovedDetails, with the "tag added" label.
     */
    fun fillDocumentTagAddedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = timelineModel.fullDetails["tag"] as String? ?: context.getString(R.string.timeline_unknown_text),
            label = context.getString(R.string.timeline_tag_added),
            imageDrawable = R.drawable.ic_tag_added
        )
    }

    fun fillDocumentCommentDeletedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = timelineModel.fullDetails["text"] as String? ?: context.getString(R.string.timeline_unknown_text),
            label = context.getString(R.string.timeline_document_comment_deleted),
            imageDrawable = R.drawable.ic_comment_added
        )
    }

    /**
     * An edited comment shows its text from "text" and uses the same icon as added and deleted
     * comments.
     */
    fun fillDocumentCommentEditedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = timelineModel.fullDetails["text"] as String? ?: context.getString(R.string.timeline_unknown_text),
            label = context.getString(R.string.timeline_document_comment_edited),
            imageDrawable = R.drawable.ic_comment_added
        )
    }

    /**
     * An unlock event shows only the file name, with no detail line.
     */
    fun fillDocumentUnlocked(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_document_unlocked),
            imageDrawable = R.drawable.ic_document_unlocked
        )
    }

    /**
     * A lock event shows only the file name and the locked icon.
     */
    fun fillDocumentLockedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_document_locked),
            imageDrawable = R.drawable.ic_document_locked
        )
    }

    /**
     * Adds a "previous name" text only when the name actually changed, so the version placeholder
     * always receives two arguments. Example: previous "a.pdf", current "b.pdf" and version "3"
     * give ("3", previous-name text for "a.pdf"). Equal names give ("3", "").
     */
    fun fillDocumentRenamedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val version = timelineModel.fullDetails["version"] as String? ?: "1"
        var details = ""
        val previousFileName = timelineModel.previousFilename()
        val fileName = timelineModel.getFilename()

        // The == check is structural and case-sensitive, so "A.pdf" against "a.pdf" counts as a
        // rename.
        if (previousFileName != fileName) {
            details = context.getString(R.string.timeline_version_previousname_placeholder).format(previousFileName)
        }

        return timelineModel.copy(
            detailsLine1 = fileName,
            detailsLine2 = context.getString(R.string.timeline_version_placeholder).format(version, details),
            label = context.getString(R.string.timeline_document_renamed),
            imageDrawable = R.drawable.ic_new_version_uploaded
        )
    }

    /**
     * Both the new version and the reverted-to version fall back to "1" on their own. The reverted
     * resource takes them in that order, followed by the optional previous-name text.
     */
    fun fillDocumentRevertedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val newVersion = timelineModel.fullDetails["version"] as String? ?: "1"
        val revertedVersion = timelineModel.fullDetails["reverted-version"] as String? ?: "1"
        var oldFileName = ""
        val previousFileName = timelineModel.previousFilename()
        val fileName = timelineModel.getFilename()

        // The same rename check as in fillDocumentRenamedDetails. The third format argument is an
        // empty string when the name did not change.
        if (previousFileName != fileName) {
            oldFileName = context.getString(R.string.timeline_version_previousname_placeholder).format(previousFileName)
        }

        return timelineModel.copy(
            detailsLine1 = fileName,
            detailsLine2 = context.getString(R.string.timeline_version_reverted_placeholder).format(newVersion, revertedVersion, oldFileName),
            label = context.getString(R.string.timeline_document_reverted),
            imageDrawable = R.drawable.ic_new_version_uploaded
        )
    }

    /**
     * The deletion kind is decided by "trash": only a case-insensitive "true" means moved to
     * trash. A missing, null or other value reads as a permanent delete.
     */
    fun fillDocumentDeletedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val trash = timelineModel.fullDetails["trash"] as String?
        val detail = if (trash?.toBoolean() == true) {
            context.getString(R.string.timeline_document_deleted_moved_to_trash)
        } else {
            context.getString(R.string.timeline_document_permanently_deleted)
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = "",
            label = detail,
            imageDrawable = R.drawable.ic_deleted
        )
    }

    /**
     * The source and target folder names are each replaced by the unknown text on their own, then
     * passed to the moved resource as source first and target second.
     */
    fun fillDocumentMovedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        val oldFolderName = timelineModel.fullDetails["source-folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text)
        val newFolderName = timelineModel.fullDetails["target-folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text)

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_document_moved_to_folder_placeholder).format(oldFolderName, newFolderName),
            label = context.getString(R.string.timeline_document_moved),
            imageDrawable = R.drawable.ic_folder_created
        )
    }

    fun fillFolderCreatedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["folder-name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_folder_created),
            imageDrawable = R.drawable.ic_folder_created
        )
    }

    /**
     * A created collection's name comes from fullDetails["name"], and the line uses the same icon
     * as collection membership changes.
     */
    fun fillCollectionCreatedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.fullDetails["name"] as String? ?: context.getString(R.string.timeline_unknown_text),
            detailsLine2 = "",
            label = context.getString(R.string.timeline_collection_created),
            imageDrawable = R.drawable.ic_collection2
        )
    }

    /**
     * Uses the same group-before-user key check as the unshare function, with the fixed "document
     * shared" label.
     */
    fun fillDocumentSharedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val details = if (timelineModel.fullDetails.containsKey("group")) {
            context.getString(R.string.timeline_group_shared_placeholder).format(timelineModel.sharedWithGroup)
        } else if (timelineModel.fullDetails.containsKey("user")) {
            context.getString(R.string.timeline_user_shared_placeholder).format(timelineModel.sharedWithUser)
        } else {
            context.getString(R.string.timeline_unknown_text)
        }

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = details,
            label = context.getString(R.string.timeline_document_shared),
            imageDrawable = R.drawable.ic_document_shared
        )

    }

    fun fillDocumentCommentAddedDetails(context: Context, timelineModel: TimelineModel): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = timelineModel.fullDetails["text"] as String? ?: context.getString(R.string.timeline_unknown_text),
            label = context.getString(R.string.timeline_document_comment_added),
            imageDrawable = R.drawable.ic_comment_added
        )
    }

    /**
     * Builds the version line the same way as fillDocumentRenamedDetails, adding the previous-name
     * text only when the two names differ.
     */
    fun fillDocumentNewVersionDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val version = timelineModel.fullDetails["version"] as String? ?: "1"
        var renamedText = ""
        val previousFileName = timelineModel.previousFilename()
        val fileName = timelineModel.getFilename()

        if (previousFileName != fileName) {
            renamedText = context.getString(R.string.timeline_version_previousname_placeholder).format(previousFileName)
        }

        // The version and the possibly empty rename text go into the version placeholder, in that
        // order.
        val details = context.getString(R.string.timeline_version_placeholder).format(version, renamedText)

        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = details,
            label = context.getString(R.string.timeline_document_new_version_uploaded),
            imageDrawable = R.drawable.ic_new_version_uploaded
        )
    }

    /**
     * The deleted version number, defaulting to "1", is inserted into the version-deleted
     * placeholder.
     */
    fun fillDocumentNewVersionDeletedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        val version = timelineModel.fullDetails["version"] as String? ?: "1"
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_version_deleted_placeholder).format(version),
            label = context.getString(R.string.timeline_document_version_deleted_text),
            imageDrawable = R.drawable.ic_new_version_uploaded
        )
    }

    fun fillDocumentUploadedDetails(timelineModel: TimelineModel, context: Context): TimelineModel {
        return timelineModel.copy(
            detailsLine1 = timelineModel.getFilename(),
            detailsLine2 = context.getString(R.string.timeline_file_size_text).format(StringUtils.getReadableSizeFromFile(timelineModel.getFileSize().toLong())),
            label = context.getString(R.string.timeline_document_uploaded),
            imageDrawable = R.drawable.ic_document_uploaded
        )
    }
}
