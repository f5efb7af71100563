/*
 * Requery entity for the tag table that holds only a nullable name.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Entity
import io.requery.Persistable
import io.requery.Table

@Entity
@Table(name = "tag")
interface TagData: Persistable {
    var name: String?
}
