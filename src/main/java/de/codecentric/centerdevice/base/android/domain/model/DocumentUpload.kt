/*
 * Models the upload of a new document. It forwards every constructor argument unchanged to
 * DocumentUploadDomain and decides only which REST endpoint the upload goes to.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

/**
 * Defaults: scheduleDate is the time of construction, counters and status start at 0, and
 * shareData lands in the base class's metadata field.
 */
class DocumentUpload constructor(documentId: String,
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
   * This is plain concatenation with no separator added, so a base of "api/" gives
   * "api/documents", while "api" gives "apidocuments".
   */
  override fun uploadUrl(baseRestUrl: String): String = baseRestUrl + "documents"
}
