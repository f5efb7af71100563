/*
 * Requery entity for the document_version table, holding one version's file metadata and a foreign
 * key to the UserData row of its uploader.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Entity
import io.requery.ForeignKey
import io.requery.ManyToOne
import io.requery.Persistable
import io.requery.Table

import java.util.Date

@Entity
@Table(name = "document_version")
interface DocumentVersionData: Persistable {

    var version: Int

    var fileName: String?

    var numPages: Int

    var mimeType: String?

    var size: Long

    /**
     * Nullable, so a version row may exist without an upload date.
     */
    var uploadDate: Date?

    @get:ManyToOne
    @get:ForeignKey
    val uploader: UserData
}
