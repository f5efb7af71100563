package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FolderResponse

/**
 * This class is responsible for mapping the folder responses to the folder data entity.
 */
class FolderDataMapper {

    /**
     * This method should transform a folder response to an entity.
     */
    fun transform(response: FolderResponse, entity: FolderDataEntity): FolderDataEntity {
        // Only the id and name are copied; other folder fields keep their values.
        entity.folderId = response.id
        entity.name = response.name
        return entity
    }

    /**
     * This method should transform a document response to an entity.
     */
    fun transform(response: DocumentResponse, entity: DocumentDataEntity): DocumentDataEntity {
        // Unlike DocumentDataMapper, this sets version directly without checking
        // newVersionAvailable. It also leaves locker and documentDate untouched.
        entity.documentId = response.id
        entity.setTitle(response.title)
        entity.fileName = response.filename
        entity.uploadDate = response.uploadDate
        entity.size = response.size
        entity.mimeType = response.mimeType
        entity.version = response.version
        entity.numPages = response.pages
        entity.setScore(response.score)
        // Like DocumentDataMapper, fulltext keeps its previous value when representations or
        // fulltext is missing.
        response.representations?.fulltext?.let { entity.fulltext = it.length > 0 }
        entity.jpg = response.representations?.jpg == "yes"
        entity.mp4 = response.representations?.mp4 == "yes"
        entity.pdf = response.representations?.pdf == "yes"
        entity.png = response.representations?.png == "yes"
        entity.versionDate = response.versionDate
        entity.setCommentsCount(response.comments)
        return entity
    }

}
