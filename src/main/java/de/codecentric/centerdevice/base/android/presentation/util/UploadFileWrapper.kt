package de.codecentric.centerdevice.base.android.presentation.util

import android.net.Uri

import java.io.File

class UploadFileWrapper(
    val file: File?,
    private val isLocal: Boolean = false,
    private val uri: Uri? = null
) {

    fun isLocalFile(): Boolean {
        // A null file, e.g. for a URI-only upload, is never a local file.
        return file?.exists() == true && isLocal
    }
}
