/*
 * Requery entity for the collection table, keyed by collectionId, where each row points to one
 * owning UserData row through a foreign key.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Column
import io.requery.Entity
import io.requery.ForeignKey
import io.requery.Key
import io.requery.ManyToOne
import io.requery.Persistable
import io.requery.Table

@Entity
@Table(name = "collection")
interface CollectionData: Persistable {

    @get:Key
    var collectionId: String

    var name: String?

    @get:Column(name = "public")
    var publicVisible: Boolean

    var smart: Boolean

    /**
     * Declared non-null, so reading it expects an owner to have been set.
     */
    @get:ManyToOne
    @get:ForeignKey
    var collectionOwner: UserData
}
