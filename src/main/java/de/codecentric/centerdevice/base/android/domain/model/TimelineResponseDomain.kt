/*
 * Holds one timeline entry: raw ids in details, plus resolved user, group and collection objects
 * and owner names, which stay null until filled in.
 */
package de.codecentric.centerdevice.base.android.domain.model

data class TimelineResponseDomain(
    val id: String,
    val type: String,
    val timestamp: String,
    val creator: String,
    val details: HashMap<String, String>,
    val creatorUser: UserDomain? = null,
    val sharedWithGroup: GroupDomain? = null,
    val sharedWithUser: UserDomain? = null,
    val collection: CollectionDomain? = null,
    val parentCollection: CollectionDomain? = null,
    val previousCollectionOwnerName: String? = null,
    val currentCollectionOwner: String? = null
)
