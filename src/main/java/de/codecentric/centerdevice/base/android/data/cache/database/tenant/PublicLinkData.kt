/*
 * Requery entity for the public_link table, keyed by publicLinkId, holding the link URLs, expiry
 * date, download limit and count, a view-only flag and a password.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Column
import io.requery.Entity
import io.requery.Key
import io.requery.Persistable
import io.requery.Table

import java.util.Date

@Entity
@Table(name = "public_link")
interface PublicLinkData: Persistable {

    @get:Key
    var publicLinkId: String

    var restUrl: String?

    var webUrl: String?

    var expiryDate: Date?

    @get:Column(name = "max_nr_of_downloads")
    var maxDownloads: Int

    /**
     * The count is stored in nr_of_downloads, next to the max_nr_of_downloads limit.
     */
    @get:Column(name = "nr_of_downloads")
    var numDownloads: Int

    @get:Column(name = "view_only")
    var viewOnly: Boolean

    var password: String?
}
