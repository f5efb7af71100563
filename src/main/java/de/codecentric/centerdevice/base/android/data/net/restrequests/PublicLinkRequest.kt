/*
 * Names a document, collection or folder for a public link, plus optional access limits; every
 * field defaults to null.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests

import com.google.gson.annotations.SerializedName

class PublicLinkRequest(
        @SerializedName("document-id")
        val documentId: String? = null,
        val collection: String? = null,
        val folder: String? = null,
        @SerializedName("access-control")
        val accessControl: AccessControlRequest? = null)
