/*
 * Provides an extension that makes a DocumentDataEntity show a given version by copying that
 * version's metadata and representation flags onto it.
 */
@file:JvmName("DocumentCacheImplKt")

package de.codecentric.centerdevice.base.android.data.cache.documentcache

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentVersionDataEntity

fun DocumentDataEntity.toVersion(version: DocumentVersionDataEntity): DocumentDataEntity {
    numPages = version.numPages
    mimeType = version.mimeType
    fileName = version.fileName
    uploader = version.uploader
    uploadDate = version.uploadDate
    this.version = version.version
    size = version.size
    mp4 = version.mp4
    pdf = version.pdf
    png = version.png
    jpg = version.jpg
    fulltext = version.fulltext
    // The download flags and date are reset rather than copied, so after switching versions the
    // document counts as not downloaded locally.
    downloadedPdf = false
    downloadedOriginal = false
    downloadedLocallyDate = null
    // Returns the same mutated instance, not a copy, so the call can be chained.
    return this
}
