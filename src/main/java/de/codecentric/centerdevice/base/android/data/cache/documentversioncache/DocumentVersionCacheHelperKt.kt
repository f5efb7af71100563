/*
 * Copies a DocumentResponse's representation flags, plus the document's local download state, onto
 * a version entity, but only for the version the response is currently at.
 */
@file:JvmName("DocumentVersionCacheHelperKt")

package de.codecentric.centerdevice.base.android.data.cache.documentversioncache

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentVersionDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.isFulltext
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.isJpg
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.isMp4
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.isPdf
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.isPng

fun updateDocumentRepresentation(documentVersion: DocumentVersionDataEntity, response: DocumentResponse, document: DocumentDataEntity) {
    // On a mismatch the version is left untouched: with response version 3 and stored version 2,
    // nothing changes.
    if (response.version == documentVersion.version) {
        // Each flag is recomputed from the response through its is* extension rather than kept
        // from earlier runs.
        documentVersion.fulltext = response.isFulltext()
        documentVersion.jpg = response.isJpg()
        documentVersion.png = response.isPng()
        documentVersion.mp4 = response.isMp4()
        documentVersion.pdf = response.isPdf()
        // Download state comes from the document, not the response. This is the reverse of
        // toVersion, which copies version fields onto the document and clears the download state
        // there.
        documentVersion.setDownloadedLocallyDate(document.downloadedLocallyDate)
        documentVersion.setDownloadedPdf(document.downloadedPdf)
        documentVersion.setDownloadedOriginal(document.downloadedOriginal)
    }
}
