/*
 * Holds the visible collection strings; JvmField exposes the property to Java as a plain field.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

class DocumentCollectionsResponse {
    @JvmField
    var visible: List<String>? = null
}
