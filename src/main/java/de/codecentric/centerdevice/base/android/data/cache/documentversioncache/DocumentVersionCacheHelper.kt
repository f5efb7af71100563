/*
 * Brings the document_version entities of a document in line with a DocumentResponse.
 * updateVersions walks the response's version details and resolves each uploader through
 * UserCacheHelper. It then builds or refreshes the version entity with getOrCreate, copies flags
 * for the version the response is at, and swaps the entity into the document's versions list. No
 * method here writes to the store, so the changes stay in memory until someone else saves them.
 */
package de.codecentric.centerdevice.base.android.data.cache.documentversioncache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentVersionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserData
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentVersionResponse

class DocumentVersionCacheHelper(private val tenantStore: TenantStore) {

    /**
     * Matches on both the version number and the document's Int id, and returns null when no such
     * row exists.
     */
    fun get(version: Int, documentId: Int): DocumentVersionDataEntity? = tenantStore.store
            .select(DocumentVersionDataEntity::class)
            .where(DocumentVersionDataEntity.VERSION.eq(version))
            .and(DocumentVersionDataEntity.DOCUMENT_ID.equal(documentId))
            .get().firstOrNull()

    fun updateVersions(documentResponse: DocumentResponse, documentEntity: DocumentDataEntity, userCacheHelper: UserCacheHelper) {
        // For a response at version 2 that lists versions 1 and 2, both entries are refreshed, but
        // only version 2 receives representation and download flags.
        documentResponse.versionDetails?.forEach {

            // forEach is inline, so this return leaves updateVersions entirely: if an uploader
            // cannot be resolved, every later version in the list is skipped too.
            val uploaderEntity = userCacheHelper.getOrCreate(it.uploader) ?: return
            val documentVersion = getOrCreate(it, documentEntity, uploaderEntity)
            updateDocumentRepresentation(documentVersion, documentResponse, documentEntity)
            // An entry with the same file name and version number is removed first, so running
            // again with the same response replaces that entry rather than adding a second one.
            documentEntity.versions?.firstOrNull { data -> data.fileName == it.filename && data.version == it.version }?.let {
                documentEntity.versions!!.remove(it)
            }
            // A null versions list ends the update with a RuntimeException.
            documentEntity.versions?.add(documentVersion) ?: throw RuntimeException()
        }
    }

    fun getOrCreate(documentVersionResponse: DocumentVersionResponse, documentEntity: DocumentData, uploaderEntity: UserData): DocumentVersionDataEntity {
        // Reuses the stored row for this version and document id when one exists, else starts a
        // new entity; in both cases the fields set below are overwritten from the response.
        return (get(documentVersionResponse.version, documentEntity.id)
                ?: DocumentVersionDataEntity()).let { version ->
            version.version = documentVersionResponse.version
            version.uploadDate = documentVersionResponse.versionDate
            version.fileName = documentVersionResponse.filename
            version.mimeType = documentVersionResponse.mimeType
            version.size = documentVersionResponse.size
            version.numPages = documentVersionResponse.pages
            version.setDocument(documentEntity)
            version.setUploader(uploaderEntity)
            version
        }
    }
}
