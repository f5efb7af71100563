/*
 * Builds preview image addresses of document versions from a fixed base, the document id, the
 * version and a resolution. documentPreviewImageUrlFor takes any ImageResolution and puts its
 * dimensions text into size unchanged; the id and version are placed into the path as given,
 * without escaping.
 */
package de.codecentric.centerdevice.base.android.presentation.util

/**
 * Preview image URLs of a document version, loaded through [CustomGlideUrl] with the bearer token,
 * e.g. https://api.docs.example:443/v2/document/{id};version={v}?size=240x240.
 */
object DocumentPreview {

    private const val REST_URL = "https://api.docs.example:443/v2/"

    @JvmStatic
    fun documentPreviewImageUrlFor(resolution: ImageResolution, documentId: String, version: Int): String =
        "${REST_URL}document/$documentId;version=$version?size=${resolution.dimensions}"

    /**
     * The thumbnail, in the 240x240 resolution.
     */
    @JvmStatic
    fun documentPreviewImageUrl(documentId: String, version: Int): String =
        documentPreviewImageUrlFor(ImageResolution.i240x240(), documentId, version)
}
