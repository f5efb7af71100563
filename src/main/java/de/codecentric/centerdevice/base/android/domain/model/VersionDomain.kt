package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

/**
 * Class for version domain model. This class represents the version of a file.
 *
 * @property version Version number of the file.
 * @property fileName Name of the version file.
 * @property mimeType MIME type of the version file.
 * @property numPages Number of pages in the version file.
 * @property size Size of the version file.
 * @property versionDate Date of the version file.
 * @property uploader User who uploaded the version file.
 */
class VersionDomain(
    val version: Int,
    var fileName: String? = null,
    var mimeType: String? = null,
    var numPages: Int = 0,
    var size: Long = 0L,
    var versionDate: Date? = null,
    var uploader: UserDomain? = null,
)
