package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the domain model for a request to unshare a collection.
 *
 * @property action The action to perform on the collection, default is "unshare".
 * @property collectionId The ID of the collection to unshare.
 * @property users A list of user IDs to unshare the collection with, default is an empty list.
 * @property emails A list of email addresses to unshare the collection with, default is an empty list.
 * @property groups A list of group IDs to unshare the collection with, default is an empty list.
 * @property comment An optional comment to include with the request, default is an empty string.
 */
class UnShareCollectionRequestDomain(
    val action: String = "unshare",
    val collectionId: String,
    val users: List<String> = emptyList(),
    val emails: List<String> = emptyList(),
    val groups: List<String> = emptyList(),
    val comment: String = "",
)
