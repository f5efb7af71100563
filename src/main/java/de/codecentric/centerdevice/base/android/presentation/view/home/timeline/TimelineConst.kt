/*
 * Pairs each timeline event type identifier with the string resource that describes it. The map is
 * keyed by the resource id, so going from a resource to its event string is a direct lookup. Going
 * from an event string to its resource requires scanning the entries for a matching value. Entries
 * are grouped into document, collection, folder and workflow events, and an event string not
 * listed here has no resource.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import de.landbw.izlbw.izmyshare.android.R

/**
 * Object holding the mapping; its map is built once, on first access to TimelineConst.
 */
object TimelineConst {
    /**
     * mapOf returns a read-only map that keeps this insertion order. If a key were listed twice,
     * the later pair would silently replace the earlier one. Resource names and event strings do
     * not always match word for word. For example, a search for "document-lock-added" must find
     * timeline_document_locked, "collection-expiry-changed" maps to
     * timeline_archived_collection_changed, and "user-responded-to-workflow" is the one workflow
     * value not starting with "workflow". Each new event type needs both a string resource and a
     * pair here.
     */
    val TIMELINE_EVENTS_MAP = mapOf(
        //document
        R.string.timeline_document_uploaded to "document-uploaded",
        R.string.timeline_document_new_version_uploaded to "document-new-version-uploaded",
        R.string.timeline_document_renamed to "document-renamed",
        R.string.timeline_document_reverted to "document-reverted",
        R.string.timeline_document_deleted to "document-deleted",
        R.string.timeline_document_version_deleted_text to "document-version-deleted",
        R.string.timeline_added_to_collection to "document-added-to-collection",
        R.string.timeline_removed_from_collection to "document-removed-from-collection",
        R.string.timeline_document_added_to_folder to "document-added-to-folder",
        R.string.timeline_document_moved to "document-moved-to-folder",
        R.string.timeline_document_removed_from_folder to "document-removed-from-folder",
        R.string.timeline_document_shared to "document-shared",
        R.string.timeline_document_unshared to "document-unshared",
        R.string.timeline_document_external_link_created to "document-link-created",
        R.string.timeline_document_external_link_edited to "document-link-edited",
        R.string.timeline_document_external_link_deleted to "document-link-deleted",
        R.string.timeline_tag_added to "document-tag-added",
        R.string.timeline_tag_removed to "document-tag-removed",
        R.string.timeline_document_locked to "document-lock-added",
        R.string.timeline_document_unlocked to "document-lock-removed",
        R.string.timeline_document_ownership_changed_label to "document-ownership-changed",
        R.string.timeline_document_comment_added to "document-comment-added",
        R.string.timeline_document_comment_edited to "document-comment-edited",
        R.string.timeline_document_comment_deleted to "document-comment-deleted",
        R.string.timeline_document_restored_from_trash to "document-restored-from-trash",

        //collections
        R.string.timeline_collection_created to "collection-created",
        R.string.timeline_collection_deleted to "collection-deleted",
        R.string.timeline_collection_renamed to "collection-renamed",
        R.string.timeline_collection_shared to "collection-shared",
        R.string.timeline_collection_unshared to "collection-unshared",
        R.string.timeline_collection_made_public to "collection-made-public",
        R.string.timeline_collection_made_not_public to "collection-made-non-public",
        R.string.timeline_collection_archived to "collection-archived",
        R.string.timeline_archived_collection_changed to "collection-expiry-changed",
        R.string.timeline_collection_external_link_created to "collection-link-created",
        R.string.timeline_collection_external_link_edited to "collection-link-edited",
        R.string.timeline_collection_external_link_deleted to "collection-link-deleted",
        R.string.timeline_collection_ownership_changed to "collection-ownership-changed",

        //folder
        R.string.timeline_folder_created to "folder-created",
        R.string.timeline_folder_deleted to "folder-deleted",
        R.string.timeline_folder_moved to "folder-moved",
        R.string.timeline_folder_renamed to "folder-renamed",
        R.string.timeline_folder_shared to "folder-shared",
        R.string.timeline_folder_unshared to "folder-unshared",
        R.string.timeline_folder_external_link_created to "folder-link-created",
        R.string.timeline_folder_external_link_edited to "folder-link-edited",
        R.string.timeline_folder_external_link_deleted to "folder-link-deleted",

        //workflow
        R.string.timeline_workflow_created to "workflow-created",
        R.string.timeline_user_responded_to_request to "user-responded-to-workflow",
        R.string.timeline_workflow_request_completed to "workflow-completed",
        R.string.timeline_workflow_request_deleted to "workflow-deleted"
    )
}
