package de.codecentric.centerdevice.base.android.data.cache.database.general

import io.requery.Column
import io.requery.Entity
import io.requery.ManyToOne
import io.requery.Nullable
import io.requery.Persistable

import java.util.Date

/**
 * requery generates the entity from this interface, and the explicit column names fix the table
 * layout.
 */
@Entity
interface DocumentUploadData : Persistable {

    @get:Column(name = "resumeData")
    @get:Nullable
    val resumeData: Long

    /**
     * An empty cascade means saving or deleting an upload never saves or deletes the referenced
     * TenantData. The key is stored in column "taenant", so renaming it changes the schema.
     */
    @get:ManyToOne(cascade = arrayOf(), targetEntity = TenantData::class)
    @get:Column(name = "taenant")
    @get:Nullable
    val tenant: TenantData?

    @get:Column(name = "filePath")
    @get:Nullable
    val filePath: String?

    @get:Column(name = "fileName")
    @get:Nullable
    val fileName: String?

    @get:Column(name = "serverFileName")
    @get:Nullable
    val serverFileName: String?

    @get:Column(name = "shareData")
    @get:Nullable
    val shareData: String?

    @get:Column(name = "size")
    @get:Nullable
    val size: Long

    @get:Column(name = "scheduleDate")
    @get:Nullable
    val scheduleDate: Date?

    @get:Column(name = "pagesCount")
    @get:Nullable
    val pagesCount: Int

    @get:Column(name = "documentId")
    @get:Nullable
    val documentId: String?

    @get:Column(name = "version")
    @get:Nullable
    val version: Int

    @get:Column(name = "progress")
    @get:Nullable
    val progress: Int

    @get:Column(name = "uploadStatus")
    @get:Nullable
    val uploadStatus: Int

}
