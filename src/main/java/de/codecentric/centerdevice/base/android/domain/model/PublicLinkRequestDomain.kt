/*
 * Mutable public link request; each field is optional and defaults to null.
 */
package de.codecentric.centerdevice.base.android.domain.model

class PublicLinkRequestDomain(
    var documentId: String? = null,
    var collection: String? = null,
    var folder: String? = null,
    var accessControl: AccessControlDomain? = null
)
