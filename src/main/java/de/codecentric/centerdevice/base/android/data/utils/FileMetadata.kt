/*
 * Maps a file's extension to a MIME type through Android's MimeTypeMap, e.g. "report.pdf" gives
 * "application/pdf". Unknown extensions give "application/octet-stream".
 */
package de.codecentric.centerdevice.base.android.data.utils

import android.webkit.MimeTypeMap

import java.io.File

class FileMetadata {

    fun extractMimeType(file: File) : String {
        val url = file.toString()
        val type = MimeTypeMap.getFileExtensionFromUrl(url)?.let { extension ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase())
        }
        return type ?: "application/octet-stream"
    }
}
