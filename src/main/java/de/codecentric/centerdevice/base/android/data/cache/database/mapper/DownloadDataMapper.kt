package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentDownloadDataEntity
import de.codecentric.centerdevice.base.android.domain.model.ActiveTenant
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain

/**
 * This mapper maps the database entity to the model for the download item.
 */
class DownloadDataMapper {

    /**
     * Maps the download db entity to the model download item.
     * @param entity the entity containing the tenant to be mapped.
     */
    fun transform(entity: DocumentDownloadDataEntity): DocumentDownloadDomain {
        val tenant = ActiveTenant(entity.tenant?.tenantId!!, entity.tenant?.name, "${entity.tenant?.userFirstName} ${entity.tenant?.userLastName}", entity.tenant?.userId)
        val item = DocumentDownloadDomain(entity.documentId, entity.fileName!!, tenant = tenant)
        item.version = entity.version
        item.mimeType = entity.mimeType
        item.isOriginal = entity.originalDownloaded
        item.isPdf = entity.pdfDownloaded
        item.state = entity.state
        item.progress = entity.progress
        item.resumeData = entity.resumeData
        item.scheduleDate = entity.scheduleDate
        item.downloadedDate = entity.completedDate
        return item
    }

    /**
     * This method will map a group of entities to domain items.
     *
     * @param entities the list of entities to be mapped.
     */
    fun transform(entities: List<DocumentDownloadDataEntity>): List<DocumentDownloadDomain> {
        // Keeps the input order, and an empty list gives an empty list. One entity without a
        // tenant makes the whole call throw.
        return entities.map {
            transform(it)
        }
    }
}
