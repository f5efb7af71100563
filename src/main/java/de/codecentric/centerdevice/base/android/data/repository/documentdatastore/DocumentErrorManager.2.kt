package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentsResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentListResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentResponse
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListCompletedWithErrors

/**
 * Maps a bulk unshare response to a status that carries every failure list, including the
 * documents that could not be unshared.
 */
fun UnShareDocumentListResponse.toDocumentListUnShareStatus(): DocumentUnShareStatus {
    return UnShareDocumentListCompletedWithErrors(this.failedDocuments, this.failedUsers, this.failedGroups, this.failedEmails)
}

/**
 * Single-document unshare reports failures per recipient kind only: users, groups and emails, no
 * document list.
 */
fun UnShareDocumentResponse.toDocumentUnShareStatus(): DocumentUnShareStatus {
    return UnShareDocumentCompletedWithErrors(this.failedUsers, this.failedGroups, this.failedEmails)
}

/**
 * Share responses pass only failed users and groups; no email list is handed on.
 */
private fun ShareDocumentResponse.toDocumentShareStatus(): DocumentShareStatus {
    return ShareDocumentCompletedWithErrors(this.failedUsers, this.failedGroups)
}

/**
 * The bulk variant also passes the failed document ids, unlike the single-document one above.
 */
private fun ShareDocumentsResponse.toDocumentShareStatus(): DocumentShareStatus {
    return ShareDocumentCompletedWithErrors(this.failedUsers, this.failedGroups, this.failedDocuments)
}
