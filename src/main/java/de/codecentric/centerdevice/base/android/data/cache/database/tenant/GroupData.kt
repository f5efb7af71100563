/*
 * Requery entity for the group table, keyed by groupId, with a name and an Int color stored in a
 * column named hex.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Column
import io.requery.Entity
import io.requery.Key
import io.requery.Persistable
import io.requery.Table

@Entity
@Table(name = "group")
interface GroupData: Persistable {

    @get:Key
    var groupId: String

    var name: String?

    @get:Column(name = "hex")
    var color: Int
}
