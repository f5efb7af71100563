package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse

/**
 * This class is responsible for mapping the document responses to the document data entity.
 */
class DocumentDataMapper {

    /**
     * This will fill the document entity with the values of the response.
     *
     * @param document the entity to be filled.
     * @param response the response holding the data.
     */
    fun transform(document: DocumentDataEntity, response: DocumentResponse): DocumentDataEntity {
        document.documentId = response.id
        document.setTitle(response.title)
        document.fileName = response.filename
        document.uploadDate = response.uploadDate
        document.setLocker(response.locker)
        document.size = response.size
        document.mimeType = response.mimeType
        document.numPages = response.pages
        document.setScore(response.score)
        // Without a fulltext representation, fulltext keeps its previous value rather than
        // becoming false.
        if (response.representations?.fulltext != null) {
            document.fulltext = response.representations?.fulltext!!.length > 0
        }
        // Each representation flag is true only for the exact string "yes". Missing
        // representations give false.
        document.jpg = response.representations?.jpg == "yes"
        document.mp4 = response.representations?.mp4 == "yes"
        document.pdf = response.representations?.pdf == "yes"
        document.png = response.representations?.png == "yes"
        document.versionDate = response.versionDate
        document.documentDate = response.documentDate
        document.setCommentsCount(response.comments)
        // A newer version is flagged only for a downloaded original with a local date. For
        // example, cached version 2 and response version 3 give true.
        document.newVersionAvailable = false
        if (document.downloadedOriginal && document.downloadedLocallyDate != null) {
            if (document.version < response.version) {
                document.newVersionAvailable = true
            }
        }
        // The version is overwritten only after the comparison; assigning it earlier would make
        // both sides equal.
        document.version = response.version
        return document
    }

}
