package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Entity
import io.requery.Key
import io.requery.Persistable
import io.requery.Table

/**
 * Cached user keyed by userId; all other fields are non-null strings.
 */
@Entity
@Table(name = "user")
interface UserData: Persistable {

    @get:Key
    val userId: String

    val firstName: String

    val lastName: String

    val status: String

    val email: String

    val role: String
}
