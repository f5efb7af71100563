package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource

import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.UnShareRequestBody
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain

/**
 * Copies the action across and wraps users and groups, in that order, into the body's Params.
 */
fun UnShareCollectionRequestDomain.toUnShareCollectionBody(): UnShareRequestBody {

    return UnShareRequestBody(
        this.action,
        UnShareRequestBody.Params(
            this.users,
            this.groups
        )
    )
}
