/*
 * Models an upload aimed at one existing document, selected by its documentId. Constructor
 * arguments pass unchanged to DocumentUploadDomain, with shareData stored as metadata. Only the
 * endpoint differs from DocumentUpload.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

class DocumentVersionUpload(documentId: String,
                                 scheduleDate: Date = Date(),
                                 uploadedDate: Date? = null,
                                 filePath: String? = null,
                                 fileName: String? = null,
                                 serverFileName: String? = null,
                                 shareData: String,
                                 size: Long = 0,
                                 resumeData: Long = 0,
                                 pagesCount: Int = 0,
                                 progress: Int = 0,
                                 uploadStatus: Int = 0,
                                 version: Int = 0,
                                 bambooString: String? = null,
                                 tenant: TenantDomain) : DocumentUploadDomain(documentId, scheduleDate, uploadedDate, filePath, fileName, serverFileName, shareData, size, resumeData, pagesCount, progress, uploadStatus, version, bambooString, tenant) {
  /**
   * The path embeds documentId and uses the singular "document": a base of "api/" with id "42"
   * gives "api/document/42".
   */
  override fun uploadUrl(baseRestUrl: String) = baseRestUrl + "document/$documentId"
}
