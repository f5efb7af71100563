/*
 * Requery entity for the user table, keyed by userId, which collections and comments use as owner
 * and document versions use as uploader.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Entity
import io.requery.Key
import io.requery.Persistable
import io.requery.Table

@Entity
@Table(name = "user")
interface UserData: Persistable {

    @get:Key
    var userId: String

    var firstName: String?

    var lastName: String?

    var status: String?

    var email: String?

    var role: String?
}
