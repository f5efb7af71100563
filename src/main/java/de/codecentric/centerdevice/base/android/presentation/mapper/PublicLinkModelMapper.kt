/*
 * Copies a non-null domain public link field by field into a PublicLinkModel. This is the same
 * mapping FolderModelMapper performs in its private helper, except that here null input is not
 * accepted.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel

class PublicLinkModelMapper {

    fun transform(result: PublicLinkDomain): PublicLinkModel {
        return PublicLinkModel(
            linkId = result.linkId,
            webUrl = result.webUrl,
            restUrl = result.restUrl,
            password = result.password,
            expiryDate = result.expiryDate,
            viewOnly = result.viewOnly,
            maxDownloads = result.maxDownloads,
            numDownloads = result.numDownloads
        )
    }
}
