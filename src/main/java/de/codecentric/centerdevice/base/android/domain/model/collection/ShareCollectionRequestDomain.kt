package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the domain model for a request to share a collection.
 *
 * @property action The action to perform on the collection (e.g. share).
 * @property collectionId The ID of the collection to share.
 * @property users The list of user IDs to share the collection with.
 * @property emails The list of email addresses to share the collection with.
 * @property groups The list of group IDs to share the collection with.
 * @property comment The comment to include with the share request.
 */
class ShareCollectionRequestDomain(
    val action: String = "share",
    val collectionId: String,
    val users: List<String> = emptyList(),
    val emails: List<String> = emptyList(),
    val groups: List<String> = emptyList(),
    val comment: String = "",
)
