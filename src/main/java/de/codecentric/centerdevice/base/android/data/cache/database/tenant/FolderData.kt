/*
 * Requery entity for the folder table, keyed by folderId. Each folder belongs to one root
 * CollectionData, may point to a parent FolderData and a PublicLinkData through foreign keys, and
 * exposes its child folders as a one-to-many list.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Entity
import io.requery.ForeignKey
import io.requery.Key
import io.requery.ManyToOne
import io.requery.OneToMany
import io.requery.Persistable
import io.requery.Table

@Entity
@Table(name = "folder")
interface FolderData: Persistable {

    @get:Key
    var folderId: String

    var name: String?

    @get:ManyToOne
    @get:ForeignKey
    var parentFolder: FolderData?

    @get:ManyToOne
    @get:ForeignKey
    var rootCollection: CollectionData

    var path: String?

    @get:ForeignKey(references = PublicLinkData::class)
    @get:ManyToOne
    var link: PublicLinkData?

    val users: MutableList<UserData>?

    val groups: MutableList<GroupData>?

    @get:OneToMany
    val childFolders: List<FolderData>?
}
