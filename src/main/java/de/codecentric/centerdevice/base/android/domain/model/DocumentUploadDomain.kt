/*
 * Holds the shared state of a pending upload and leaves only the endpoint to subclasses.
 * documentId, scheduleDate, metadata and tenant are fixed once built. File location, size,
 * resumeData, pagesCount, progress, uploadStatus and version are mutable, so upload code can
 * update them on the same instance.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

/**
 * Because the constructor is internal, only code in this module can call it. DocumentUpload and
 * DocumentVersionUpload pass their shareData in as metadata. uploadedDate and bambooString are
 * private and have no accessor here.
 */
abstract class DocumentUploadDomain internal constructor(val documentId: String,
                                                        val scheduleDate: Date,
                                                        private val uploadedDate: Date? = null,
                                                        var filePath: String? = null,
                                                        var fileName: String? = null,
                                                        var serverFileName: String? = null,
                                                        val metadata: String,
                                                        var size: Long = 0,
                                                        var resumeData: Long = 0,
                                                        var pagesCount: Int = 0,
                                                        var progress: Int = 0,
                                                        var uploadStatus: Int = 0,
                                                        var version: Int = 0,
                                                        private val bambooString: String? = null,
                                                        val tenant: TenantDomain) {
  /**
   * Each subclass builds its endpoint by appending its own path to baseRestUrl.
   */
  abstract fun uploadUrl(baseRestUrl: String): String
}
