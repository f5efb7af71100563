package de.codecentric.centerdevice.base.android.data.net.restresponses

import com.google.gson.annotations.SerializedName

//content of the Document Public Link Data
class PublicLinkResponse internal constructor(
        val id: String,
        val web: String,
        private val download: String,
        val rest: String,
        @SerializedName("access-control")
        val accessControl: AccessControl?,
        val downloads: Int?,
        @SerializedName("document-id")
        var documentId: String?,
        var collection: String?,
        var folder: String?
)
