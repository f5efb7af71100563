/*
 * Declares the requery tenant entity: a generated key, a unique tenantId, the user's profile and
 * tokens, and read-only lists of its downloads and notifications.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general

import io.requery.Column
import io.requery.Entity
import io.requery.Generated
import io.requery.Key
import io.requery.OneToMany
import io.requery.Persistable

@Entity
interface TenantData : Persistable {
    /**
     * Generated key, referenced by the downloads, notifications and uploads.
     */
    @get:Key
    @get:Generated
    val id: Int

    /**
     * tenantId is unique, so there is one row per tenant.
     */
    @get:Column(unique = true)
    var tenantId: String

    /**
     * The Kotlin property is name, but the column is tenantName, and SQL must use that column
     * name.
     */
    @get:Column(name="tenantName")
    var name: String?

    @get:Column(name = "userId")
    var userId: String?

    @get:Column(name = "userFirstName")
    var userFirstName: String?

    @get:Column(name = "userLastName")
    var userLastName: String?

    var userEmail: String?

    var userRole: String?

    var userStatus: String?

    var token: String?

    var refreshToken: String?

    @get:OneToMany(mappedBy = "tenant")
    val downloads: List<DocumentDownloadData>

    /**
     * Both lists are inverse sides, resolved through the property named tenant on the child
     * entity, so they are val and are never set here.
     */
    @get:OneToMany(mappedBy = "tenant")
    val notifications: List<NotificationData>

}
