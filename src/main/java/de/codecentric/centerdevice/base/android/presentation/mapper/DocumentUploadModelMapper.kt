/*
 * Converts upload records between the domain layer and the presentation layer in both directions,
 * together with the tenant attached to each record. The domain side has two kinds, DocumentUpload
 * and DocumentVersionUpload; going to the model, the kind is flattened into the isNewVersion flag,
 * and coming back, that flag picks which class is rebuilt, so a round trip keeps the kind. The
 * list helpers return an empty list for null or empty input and otherwise map element by element
 * in order.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.ActiveTenant
import de.codecentric.centerdevice.base.android.domain.model.DocumentUpload
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentVersionUpload
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel

class DocumentUploadModelMapper {

    /**
     * Null and empty input both yield a new empty list; otherwise there is one model per domain
     * item, in the same order.
     */
    fun transformList(documentUploadModel: List<DocumentUploadDomain>?): List<DocumentUploadsModel> {

        if (documentUploadModel == null || documentUploadModel.isEmpty()) return emptyList()

        val result = mutableListOf<DocumentUploadsModel>()
        for (documentUpload in documentUploadModel) {
            result.add(transform(documentUpload))
        }
        return result
    }

    /**
     * This is the reverse of transformList: each element's isNewVersion flag decides which domain
     * class it becomes.
     */
    fun transformToList(documentUploadModel: List<DocumentUploadsModel>?): List<DocumentUploadDomain> {

        if (documentUploadModel == null || documentUploadModel.isEmpty()) return emptyList()

        val result = mutableListOf<DocumentUploadDomain>()
        for (documentUpload in documentUploadModel) {
            result.add(transform(documentUpload))
        }
        return result
    }

    fun transform(domain: DocumentUploadDomain): DocumentUploadsModel {

        // The domain's metadata is carried as shareData in the model, and isNewVersion is true
        // only when the domain object passes the is-check for DocumentVersionUpload.
        return DocumentUploadsModel(
            documentId = domain.documentId,
            scheduleDate = domain.scheduleDate,
            filePath = domain.filePath,
            fileName = domain.fileName,
            serverFileName = domain.serverFileName,
            size = domain.size,
            resumeData = domain.resumeData,
            pagesCount = domain.pagesCount,
            shareData = domain.metadata,
            progress = domain.progress,
            uploadStatus = domain.uploadStatus,
            version = domain.version,
            tenant = transform(domain.tenant),
            isNewVersion = domain is DocumentVersionUpload
        )
    }

    fun transform(model: DocumentUploadsModel): DocumentUploadDomain {

        // Only four fields go through the constructor; the rest are assigned afterwards in apply,
        // so they are mutable properties on the domain object.
        return if (!model.isNewVersion) {
            DocumentUpload(
                documentId = model.documentId,
                scheduleDate = model.scheduleDate,
                shareData = model.shareData,
                tenant = transform(model.tenant)
            ).apply {
                size = model.size
                filePath = model.filePath
                fileName = model.fileName
                serverFileName = model.serverFileName
                progress = model.progress
                resumeData = model.resumeData
                pagesCount = model.pagesCount
                progress = model.progress
                uploadStatus = model.uploadStatus
                version = model.version
            }
        } else {
            // This copies the same fields as the branch above but builds the version-upload kind,
            // so mapping the result forward again gives isNewVersion = true.
            DocumentVersionUpload(
                documentId = model.documentId,
                scheduleDate = model.scheduleDate,
                shareData = model.shareData,
                tenant = transform(model.tenant)
            ).apply {
                size = model.size
                filePath = model.filePath
                fileName = model.fileName
                serverFileName = model.serverFileName
                progress = model.progress
                resumeData = model.resumeData
                pagesCount = model.pagesCount
                progress = model.progress
                uploadStatus = model.uploadStatus
                version = model.version
            }
        }
    }

    /**
     * This private overload is chosen by parameter type; tenantId goes in through the constructor,
     * and the name and user fields are set afterwards.
     */
    private fun transform(tenantDomain: TenantDomain): TenantModel {
        return TenantModel(tenantId = tenantDomain.tenantId).apply {
            tenantName = tenantDomain.tenantName
            userId = tenantDomain.userId
            userName = tenantDomain.userName
        }
    }

    /**
     * This always builds an ActiveTenant, so whatever TenantDomain subtype was mapped out comes
     * back as ActiveTenant.
     */
    private fun transform(tenantModel: TenantModel): TenantDomain {
        return ActiveTenant(
            tenantId = tenantModel.tenantId,
            tenantName = tenantModel.tenantName,
            userName = tenantModel.userName,
            userId = tenantModel.userId,
        )
    }
}
