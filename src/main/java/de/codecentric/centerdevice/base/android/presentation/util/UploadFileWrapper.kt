package de.codecentric.centerdevice.base.android.presentation.util

import android.net.Uri

import java.io.File

class UploadFileWrapper(
    val file: File?,
    private val isLocal: Boolean = false,
    private val uri: Uri? = null
) {

    fun isLocalFile(): Boolean {
        // file!! is checked first, so a null file throws even when isLocal is false.
        return file!!.exists() && isLocal
    }
}
