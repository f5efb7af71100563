/*
 * Declares a requery entity for an upload row, linked to one tenant. The row holds file path and
 * names, size, page count, schedule date, document id and version, progress and status. requery
 * generates the concrete entity class from this annotated interface.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general

import io.requery.Column
import io.requery.Entity
import io.requery.Generated
import io.requery.Key
import io.requery.ManyToOne
import io.requery.Nullable
import io.requery.Persistable

import java.util.Date

@Entity
interface DocumentUploadData : Persistable {

    /**
     * The database generates this key on insert, so it is read-only here.
     */
    @get:Key
    @get:Generated
    val id: Int

    @get:Column(name = "resumeData")
    @get:Nullable
    var resumeData: Long

    /**
     * Many-to-one link to a TenantData row, stored in column taenant. The empty cascade array
     * means saving or deleting an upload does not cascade to its tenant.
     */
    @get:ManyToOne(cascade = arrayOf())
    @get:Column(name = "taenant")
    @get:Nullable
    var tenant: TenantData?

    @get:Column(name = "filePath")
    @get:Nullable
    var filePath: String?

    @get:Column(name = "fileName")
    @get:Nullable
    var fileName: String?

    @get:Column(name = "serverFileName")
    @get:Nullable
    var serverFileName: String?

    @get:Column(name = "shareData")
    @get:Nullable
    var shareData: String?

    @get:Column(name = "size")
    @get:Nullable
    var size: Long

    @get:Column(name = "scheduleDate")
    @get:Nullable
    var scheduleDate: Date?

    @get:Column(name = "pagesCount")
    @get:Nullable
    var pagesCount: Int

    @get:Column(name = "documentId")
    @get:Nullable
    var documentId: String?

    @get:Column(name = "version")
    @get:Nullable
    var version: Int

    @get:Column(name = "progress")
    @get:Nullable
    var progress: Int

    @get:Column(name = "uploadStatus")
    @get:Nullable
    var uploadStatus: Int

}
