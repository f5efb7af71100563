/*
 * Resolves the string ids stored in a timeline entry's details map against given lists of users,
 * groups and collections, and returns a copy with the matched objects set. Each lookup takes the
 * first list element whose id equals the value under its key. A missing key or no match gives
 * null. Owner entries keep only the matched user's label.
 */
package de.codecentric.centerdevice.base.android.domain.model

fun TimelineResponseDomain.fillWithUsersGroupsCollections(
    users: List<UserDomain>,
    groups: List<GroupDomain>,
    collections: List<CollectionDomain>
): TimelineResponseDomain {
    val creatorUser = users.find { it.userId == this.creator }
    val sharedWithGroup = findGroupWithId(getGroupId(this), groups)
    val sharedWithUser = findUserWithId(getUserId(this), users)
    val collection = findCollectionWithId(getCollectionId(this), collections)
    // The parent collection comes from the previous-collection key: for example, details
    // {"previous-collection": "c1"} picks the collection whose collectionId is c1.
    val parentCollection = findCollectionWithId(getGetPreviousCollectionId(this), collections)
    val previousCollectionOwnerName = findUserWithId(getPreviousCollectionOwnerId(this), users)?.label
    val currentCollectionOwner = findUserWithId(getCurrentCollectionOwnerId(this), users)?.label
    // copy keeps id, type, timestamp, creator and details unchanged and replaces every resolved
    // field, so a value that is not found again is overwritten with null.
    return copy(
        creatorUser = creatorUser,
        sharedWithGroup = sharedWithGroup,
        sharedWithUser = sharedWithUser,
        collection = collection,
        parentCollection = parentCollection,
        previousCollectionOwnerName = previousCollectionOwnerName,
        currentCollectionOwner = currentCollectionOwner
    )
}

private fun getUserId(domain: TimelineResponseDomain) = domain.details["user"]
private fun getGroupId(domain: TimelineResponseDomain) = domain.details["group"]
private fun getCollectionId(domain: TimelineResponseDomain) = domain.details["collection"]
private fun getPreviousCollectionOwnerId(domain: TimelineResponseDomain) = domain.details["previous-owner"]
private fun getCurrentCollectionOwnerId(domain: TimelineResponseDomain) = domain.details["new-owner"]
private fun getGetPreviousCollectionId(domain: TimelineResponseDomain) =
    domain.details["previous-collection"]

fun findUserWithId(creator: String?, users: List<UserDomain>): UserDomain? =
    users.find { creator == it.userId }

fun findCollectionWithId(search: String?, collections: List<CollectionDomain>): CollectionDomain? =
    collections.find { search == it.collectionId }

fun findGroupWithId(search: String?, groups: List<GroupDomain>): GroupDomain? =
    groups.find { search == it.groupId }
