/*
 * Holds the mutable state of one document download: which representation is fetched, its progress,
 * its resume value, its dates and its tenant.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

/**
 * Only documentId, fileName and tenant are fixed; all other fields default to zero, false or null
 * and can be changed in place.
 */
class DocumentDownloadDomain(val documentId: String,
                             val fileName: String,
                             var mimeType: String? = null,
                             var isOriginal: Boolean = false,
                             var isPdf: Boolean = false,
                             var progress: Int = 0,
                             var resumeData: Long = 0,
                             var scheduleDate: Date? = null,
                             var downloadedDate: Date? = null,
                             var state: Int = 0,
                             var version: Int = 0,
                             val tenant: TenantDomain
)
