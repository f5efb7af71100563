/*
 * Chooses, from a timeline event's type string, which TimelineTextProvider function fills in the
 * entry's display details, and returns whatever that function returns. TimelineViewHolder.bind
 * calls this and stores the result as the model it shows. The JvmName annotation fixes the JVM
 * class name that holds these top-level functions.
 */
@file:JvmName("TimelineViewHolderKt")

package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import android.content.Context

import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel

/**
 * Matching is on the exact string, so a type with any other spelling or case reaches the else
 * branch and is shown as a moved document. Some pairs of types share one provider function:
 * folder-shared and folder-unshared, collection-shared and collection-unshared, and
 * collection-made-public and collection-made-non-public. For these pairs, any difference in what
 * is shown must come from the model itself. The provider functions take their arguments in
 * differing orders, either (this, context) or (context, this), so each call must keep the order
 * its function declares.
 */
internal fun TimelineModel.fillDetails(context: Context) =
    when (type) {
        "document-deleted" -> TimelineTextProvider.fillDocumentDeletedDetails(this, context)
        "document-moved" -> TimelineTextProvider.fillDocumentMovedDetails(context, this)
        "document-renamed" -> TimelineTextProvider.fillDocumentRenamedDetails(this, context)
        "document-uploaded" -> TimelineTextProvider.fillDocumentUploadedDetails(this, context)

        "document-removed-from-collection" -> TimelineTextProvider.fillDocumentRemovedFromCollectionDetails(
            this,
            context
        )
        "document-restored-from-trash" -> TimelineTextProvider.fillDocumentRestoredFromTrashDetails(
            this,
            context
        )

        "document-added-to-collection" -> TimelineTextProvider.fillDocumentAddedToCollectionDetails(
            this,
            context
        )
        "document-new-version-uploaded" -> TimelineTextProvider.fillDocumentNewVersionDetails(
            this,
            context
        )
        "document-version-deleted" -> TimelineTextProvider.fillDocumentNewVersionDeletedDetails(
            this,
            context
        )
        "document-shared" -> TimelineTextProvider.fillDocumentSharedDetails(this, context)

        "document-unshared" -> TimelineTextProvider.fillDocumentUnsharedDetails(this, context)
        "document-tag-added" -> TimelineTextProvider.fillDocumentTagAddedDetails(context, this)
        "document-tag-removed" -> TimelineTextProvider.fillDocumentTagRemovedDetails(
            this,
            context
        )

        "document-comment-added" -> TimelineTextProvider.fillDocumentCommentAddedDetails(
            context,
            this
        )
        "document-comment-edited" -> TimelineTextProvider.fillDocumentCommentEditedDetails(
            context,
            this
        )
        "document-comment-deleted" -> TimelineTextProvider.fillDocumentCommentDeletedDetails(
            context,
            this
        )

        "document-ownership-changed" -> TimelineTextProvider.fillDocumentOwnershipChangedDetails(
            this,
            context
        )
        "document-lock-added" -> TimelineTextProvider.fillDocumentLockedDetails(context, this)
        "document-lock-removed" -> TimelineTextProvider.fillDocumentUnlocked(context, this)
        "document-reverted" -> TimelineTextProvider.fillDocumentRevertedDetails(this, context)
        "document-link-created" -> TimelineTextProvider.fillDocumentExternalLinkCreated(
            this,
            context
        )
        "document-link-deleted" -> TimelineTextProvider.fillDocumentExternalLinkDeleted(
            this,
            context
        )
        "document-link-edited" -> TimelineTextProvider.fillDocumentExternalLinkDetails(
            this,
            context
        )


        //FOLDERS
        "folder-renamed" -> TimelineTextProvider.fillFolderRenamedDetails(this, context)

        "folder-unshared" -> TimelineTextProvider.fillFolderShareDetails(this, context)
        "folder-created" -> TimelineTextProvider.fillFolderCreatedDetails(context, this)
        "folder-deleted" -> TimelineTextProvider.fillFolderDeletedDetails(this, context)
        "folder-link-created" -> TimelineTextProvider.fillFolderPublicLinkCreatedDetails(
            context,
            this
        )
        "folder-link-edited" -> TimelineTextProvider.fillFolderPublicLinkEdited(this, context)
        "folder-link-deleted" -> TimelineTextProvider.fillFolderExternalLinkDeleted(context, this)

        "document-added-to-folder" -> TimelineTextProvider.fillAddedToFolderDetails(
            this,
            context
        )
        "document-removed-from-folder" -> TimelineTextProvider.fillRemovedFromFolderDetails(
            this,
            context
        )
        "folder-shared" -> TimelineTextProvider.fillFolderShareDetails(this, context)
        "folder-moved" -> TimelineTextProvider.fillFolderMovedDetails(this, context)


        //COLLECTIONS
        "collection-deleted" -> TimelineTextProvider.fillCollectionDeleted(context, this)
        "collection-created" -> TimelineTextProvider.fillCollectionCreatedDetails(context, this)
        "collection-archived" -> TimelineTextProvider.fillCollectionArchived(context, this)
        "collection-shared" -> TimelineTextProvider.fillCollectionShareState(this, context)

        "collection-unshared" -> TimelineTextProvider.fillCollectionShareState(this, context)
        "collection-expiry-changed" -> TimelineTextProvider.fillArchivedCollectionExpiryChanged(
            this,
            context
        )
        "collection-ownership-changed" -> TimelineTextProvider.fillCollectionOwnershipChanged(
            this,
            context
        )
        "collection-link-created" -> TimelineTextProvider.fillPublicCollectionLinkCreated(
            context,
            this
        )
        "collection-link-deleted" -> TimelineTextProvider.fillPublicCollectionLinkDeleted(
            context,
            this
        )
        "collection-link-edited" -> TimelineTextProvider.fillCollectionPublicLinkEdited(
            this,
            context
        )
        "collection-renamed" -> TimelineTextProvider.fillCollectionRenamed(context, this)
        "collection-made-public" -> TimelineTextProvider.fillCollectionPublicDetails(this, context)
        "collection-made-non-public" -> TimelineTextProvider.fillCollectionPublicDetails(
            this,
            context
        )

        //WORKFLOWS
        "user-responded-to-workflow" -> TimelineTextProvider.fillWorkflowUserRespondedToWorkflow(
            this,
            context
        )
        "workflow-completed" -> TimelineTextProvider.fillWorkflowCompletedDetails(context, this)
        "workflow-created" -> TimelineTextProvider.fillWorkflowCreatedDetails(this, context)
        "workflow-deleted" -> TimelineTextProvider.fillWorkflowDeletedDetails(context, this)
        else -> {
            // Unknown types are shown as a moved document
            TimelineTextProvider.fillDocumentMovedDetails(context, this)
        }
    }
