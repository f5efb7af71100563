package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentsBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentListBody
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentsDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListDomainRequest

/**
 * The bulk share body carries document ids, users and groups; no emails are passed here.
 */
fun ShareDocumentsDomainRequest.toShareDocumentsBody(): ShareDocumentsBody {
    return ShareDocumentsBody(
            params = ShareDocumentsBody.Params(
                    documentIds = this.documentIds,
                    users = this.users,
                    groups = this.groups
            )
    )
}

/**
 * Single-document bodies carry no document ids, so the target document is not part of the body.
 */
fun ShareDocumentDomainRequest.toShareDocumentBody(): ShareDocumentBody {
    return ShareDocumentBody(
            params = ShareDocumentBody.Params(users = this.users, emails = this.emails, groups = this.groups)
    )
}

/**
 * Same recipient fields as the share body, so a share and its undo can list the same recipients.
 */
fun UnShareDocumentDomainRequest.toUnshareDocumentBody(): UnShareDocumentBody {
    return UnShareDocumentBody(
            params = UnShareDocumentBody.Params(users = this.users, emails = this.emails, groups = this.groups)
    )
}

/**
 * Bulk unshare is the only body here that carries all four lists: documents, users, groups and
 * emails.
 */
fun UnShareDocumentListDomainRequest.toUnshareDocumentListBody(): UnShareDocumentListBody {
    return UnShareDocumentListBody(
            params = UnShareDocumentListBody.Params(documentIds = this.documentIds, users = this.users, groups = this.groups, emails = this.emails)
    )
}
