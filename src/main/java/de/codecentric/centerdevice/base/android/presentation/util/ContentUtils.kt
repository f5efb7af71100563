/*
 * Moves files between the app and content uris. Mime types come from the file name's extension,
 * local files are exposed as content uris through the app's FileProvider, and content behind a uri
 * is copied into the cache directory so it can be read as a plain file.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

/**
 * The mime type for the file name's extension, e.g. "application/pdf" for "a.pdf"; null when the
 * extension is unknown.
 */
fun String.getMimeType(): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").toLowerCase())

/**
 * Java callers reach the same lookup as getMimeTypeOf(name); a name with no dot looks up an empty
 * extension.
 */
@JvmName("getMimeTypeOf")
fun getMimeType(fileName: String): String? = fileName.getMimeType()

/**
 * A content uri of the app's file provider for the local file, with the file's mime type.
 */
fun getUriAndMimeTypeFrom(context: Context, filePath: String): Pair<Uri, String?> {
    val file = File(filePath)
    // The file must lie under a path the provider is configured for, otherwise getUriForFile
    // throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, "de.landbw.izlbw.izmyshare.android.provider", file)
    return Pair(uri, file.name.getMimeType())
}

/**
 * Copies what the uri points at into a file of the same name in a directory of its own under the
 * cache directory and returns that file's path.
 */
fun Context.getAbsolutePathOfTempFileFrom(uri: Uri): String {
    var name = uri.lastPathSegment ?: "upload"
    contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
    }
    // A fresh random directory per call keeps two copies with the same display name from
    // overwriting each other; File(name).name drops any directory part of the reported name so the
    // file stays inside that directory.
    val file = File(File(cacheDir, UUID.randomUUID().toString()).apply { mkdirs() }, File(name).name)
    contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.absolutePath
}
