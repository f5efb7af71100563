/*
 * Describes an existing public link keyed by an immutable linkId. The remaining constructor
 * values, including the URLs, optional password, expiry date, view-only flag and download counts,
 * become properties that are readable everywhere but reassignable only inside the class.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

class PublicLinkDomain(
    val linkId: String,
    webUrl: String?,
    restUrl: String?,
    password: String?,
    expiryDate: Date?,
    viewOnly: Boolean,
    maxDownloads: Int,
    numDownloads: Int
) {
    var webUrl: String? = webUrl
        private set
    var restUrl: String? = restUrl
        private set
    var password: String? = password
        private set
    var expiryDate: Date? = expiryDate
        private set
    var viewOnly: Boolean = viewOnly
        private set
    var maxDownloads: Int = maxDownloads
        private set
    var numDownloads: Int = numDownloads
        private set
}
