/*
 * A folder model whose path, sharing and root-collection fields can be filled in after
 * construction. sharers and groups start as empty lists but may also be set to null.
 */
package de.codecentric.centerdevice.base.android.domain.model

class FolderDomain(
    val id: String,
    val name: String,
    var rootCollectionId: String? = null,
    var rootFolderId: String? = null,
    var path: List<String>? = null,
    var textPath: String = "",
    val parent: String? = null,
    var publicLink: PublicLinkDomain? = null,
    var sharers: List<UserDomain>? = emptyList(),
    var groups: List<GroupDomain>? = emptyList(),
    val requestIdentifier: String? = null,
    var rootCollectionName: String = "",
    val pathOfIds: MutableList<String> = mutableListOf()
)
