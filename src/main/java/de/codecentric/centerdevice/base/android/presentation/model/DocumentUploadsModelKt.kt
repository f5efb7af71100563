/*
 * Helpers over upload models: one checks whether a whole list has finished uploading, and two
 * factories build pending uploads (status 1) for a local file. Both factories read the file length
 * twice, once for size and once for the shareData metadata; java.io.File reports 0 for a missing
 * file.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import de.codecentric.centerdevice.base.android.presentation.util.UploadMetadata
import java.io.File
import java.util.Date

/**
 * The return inside the lambda leaves the whole function at the first item that is not uploaded.
 * An empty list gives true.
 */
fun List<DocumentUploadsModel>.isAllUploaded(): Boolean {
    map {
        if (!it.isUploaded()) {
            return false
        }
    }
    return true
}

/**
 * Builds a new-document upload: the upload pair and tags feed into UploadMetadata. version keeps
 * its default of 1.
 */
fun createUploadsModel(documentId: String,
                       documentName: String,
                       path: String,
                       uploadPair: Pair<Int, String>?,
                       tags: List<String>,
                       tenant: TenantModel): DocumentUploadsModel {
    return DocumentUploadsModel(documentId = documentId,
            filePath = path,
            scheduleDate = Date(),
            fileName = documentName,
            shareData = UploadMetadata(uploadPair).createWith(fileName = documentName,
                    tags = tags,
                    size = File(path).length())
                    .toString(),
            size = File(path).length(),
            uploadStatus = 1,
            tenant = tenant)

}

/**
 * Builds an upload of a new version: the metadata has only the name and size, with no tags or
 * upload pair, and isNewVersion is set to true.
 */
fun createNewVersionUploadsModel(documentId: String,
                                 documentName: String,
                                 path: String,
                                 tenant: TenantModel): DocumentUploadsModel =
        DocumentUploadsModel(documentId = documentId,
                filePath = path,
                scheduleDate = Date(),
                fileName = documentName,
                shareData = UploadMetadata()
                        .createWith(fileName = documentName,
                                size = File(path).length())
                        .toString(),
                size = File(path).length(),
                uploadStatus = 1,
                tenant = tenant,
                isNewVersion = true)
