package de.codecentric.centerdevice.base.android.data.repository.folderdatastore

import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.ShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.UnShareRequestBody
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest

/**
 * Action, users and groups are copied across unchanged. No filtering or checks happen here, so
 * empty lists go into the body as they are.
 */
fun ShareFolderDomainRequest.toRequestBody(): ShareRequestBody =
        ShareRequestBody(this.action, ShareRequestBody.Params(this.users, this.groups))

fun UnShareFolderDomainRequest.toRequestBody(): UnShareRequestBody =
        UnShareRequestBody(this.action, UnShareRequestBody.Params(this.users, this.groups))
