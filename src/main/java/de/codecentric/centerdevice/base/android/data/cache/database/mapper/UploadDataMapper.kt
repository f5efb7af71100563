/*
 * Turns stored upload records into domain upload objects, either a brand-new document upload or a
 * new version of an existing document. The public transform inspects the share data text to pick
 * one of two builders, which copy the same fields. Each builder forces documentId, scheduleDate,
 * shareData and tenant to be non-null and reduces the stored tenant to an active tenant with a
 * combined user name. The list overload applies the same choice to each record in order.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentUploadData
import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantData
import de.codecentric.centerdevice.base.android.domain.model.ActiveTenant
import de.codecentric.centerdevice.base.android.domain.model.DocumentUpload
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentVersionUpload
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain

class UploadDataMapper {

    // Share data of a new document carries "actions"; otherwise it is a new version of an existing one
    fun transform(entity: DocumentUploadData): DocumentUploadDomain {
        // contains is a substring check, so any share data text holding "actions" counts. Null
        // share data compares as not equal to true, so it takes the version branch, where
        // shareData!! throws a NullPointerException.
        return if (entity.shareData?.contains("actions") == true) {
            toNewDocumentUpload(entity)
        } else {
            toNewDocumentVersionUpload(entity)
        }
    }

    private fun toNewDocumentVersionUpload(data: DocumentUploadData): DocumentUploadDomain{
        // Both builders differ only in the class they construct, and each !! throws a
        // NullPointerException when that stored field is null.
        return DocumentVersionUpload(documentId = data.documentId!!,
                scheduleDate = data.scheduleDate!!,
                filePath = data.filePath,
                fileName = data.fileName,
                serverFileName = data.serverFileName,
                size = data.size,
                resumeData = data.resumeData,
                pagesCount = data.pagesCount,
                progress = data.progress,
                uploadStatus = data.uploadStatus,
                shareData = data.shareData!!,
                version = data.version,
                tenant = mapToTenant(data.tenant!!))
    }

    private fun toNewDocumentUpload(data: DocumentUploadData): DocumentUploadDomain {
        return DocumentUpload(documentId = data.documentId!!,
                scheduleDate = data.scheduleDate!!,
                filePath = data.filePath,
                fileName = data.fileName,
                serverFileName = data.serverFileName,
                size = data.size,
                resumeData = data.resumeData,
                pagesCount = data.pagesCount,
                progress = data.progress,
                uploadStatus = data.uploadStatus,
                shareData = data.shareData!!,
                version = data.version,
                tenant = mapToTenant(data.tenant!!))
    }

    private fun mapToTenant(data: TenantData): TenantDomain {
        // The display name joins first and last name with one space, so "Ada" and "Lee" give "Ada
        // Lee". If either part is a nullable field holding null, Kotlin's string concatenation
        // writes it as the text "null", for example "null Lee".
        return ActiveTenant(data.tenantId, data.name, data.userFirstName + " " + data.userLastName, data.userId)
    }

    fun transform(entities: List<DocumentUploadData>): List<DocumentUploadDomain> {
        return entities.map { transform(it) }
    }
}
