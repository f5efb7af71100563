package de.codecentric.centerdevice.base.android.data.cache.database.general

import io.requery.Column
import io.requery.Entity
import io.requery.Key
import io.requery.Persistable

@Entity
interface TenantData : Persistable {
    /**
     * tenantId is the primary key, so there is one row per tenant.
     */
    @get:Key
    val tenantId: String

    /**
     * The property name is stored in column "tenantName".
     */
    @get:Column(name="tenantName")
    val name: String

    @get:Column(name = "userId")
    val userId: String

    @get:Column(name = "userFirstName")
    val userFirstName: String

    @get:Column(name = "userLastName")
    val userLastName: String


}
