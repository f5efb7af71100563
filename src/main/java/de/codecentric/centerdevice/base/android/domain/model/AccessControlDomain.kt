/*
 * Mutable access settings in which every field is optional except viewOnly, which defaults to
 * true.
 */
package de.codecentric.centerdevice.base.android.domain.model

class AccessControlDomain (var expiryDate: String? = null,
                           var maxDownloads: Int? = null,
                           var password: String? = null,
                           var viewOnly: Boolean = true)
