/*
 * Turns what a camera or picker Intent returns into files for upload. getFileForUpload tries an
 * existing file first. Next it tries a bitmap in the "data" extra, which saveTempPhotoAndGetPath
 * writes as a JPEG into the cache directory. Last it tries the Intent's data URI, which
 * getRealPathFromUri maps to a filesystem path by its authority and scheme, querying the "_data"
 * column for content providers. getSelectedUrisFromData collects one or many picked URIs, and
 * createImageFile makes a cache file for a capture.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

object FileUtil {

    /**
     * Result of path resolution: uri holds a path string or null. isLocalFile is true for document
     * and content URIs and false for file-scheme and unresolved ones.
     */
    class UriWrapper(val uri: String?, val isLocalFile: Boolean)

    private val DEFAULT_FILE_NAME = "IMG"

    /**
     * Returns null only when there is no existing file, no bitmap, and the data URI resolves to no
     * path; a resolved path is wrapped without checking that it exists.
     */
    fun getFileForUpload(file: File?, data: Intent?, context: Context): UploadFileWrapper? {
        if (file != null && file.exists()) {
            return UploadFileWrapper(file)
        }

        // The as? cast yields null both for a missing extra and for a non-Bitmap value, so either
        // case falls through to URI resolution.
        val bitmap = data?.extras?.get("data") as? Bitmap

        if (bitmap == null) {
            val uriWrapper = getRealPathFromUri(context, data?.data)
            val path = uriWrapper?.uri
            return if (uriWrapper != null && path != null) UploadFileWrapper(File(path), uriWrapper.isLocalFile) else null
        } else {
            return UploadFileWrapper(saveTempPhotoAndGetPath(bitmap, context))
        }
    }

    fun getSelectedUrisFromData(data: Intent?): List<Uri> {
        if (data == null) return emptyList()

        // A single selection arrives in data and takes precedence; clipData is read only when data
        // is null.
        val uri = data.data
        if (uri != null) {
            return mutableListOf(uri)
        }

        val uris = mutableListOf<Uri>()
        for (i in 0 until (data.clipData?.itemCount ?: 0)) {
            // Items without a URI become Uri.EMPTY, so the list length equals itemCount.
            uris.add(data.clipData?.getItemAt(i)?.uri ?: Uri.EMPTY)
        }

        return uris
    }

    fun createImageFile(context: Context): File {
        // Keeps the last six digits of the millisecond clock, so a clock ending in 1234567890
        // gives "567890" and the prefix "IMG567890"; createTempFile appends its own unique digits,
        // so equal stamps still yield distinct files.
        val timeStamp = System.currentTimeMillis().toString().let { it.substring(it.length - 6) }

        return File.createTempFile(DEFAULT_FILE_NAME + timeStamp, ".jpg", context.getCacheDir())
    }

    /**
     * Reads the "_data" column of the first matching row. Returns null when the resolver gives no
     * cursor or no row, and closes any cursor it gets in the finally block.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)


        cursor = context.getContentResolver().query(uri!!, projection, selection, selectionArgs, null)
                ?: return null
        try {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)

                return cursor.getString(columnIndex)
            }
        } finally {
            cursor.close()
        }
        return null
    }

    private fun isExternalStorageDocument(uri: Uri?): Boolean {
        return "com.android.externalstorage.documents" == uri?.authority
    }

    private fun isDownloadsDocument(uri: Uri?): Boolean {
        return "com.android.providers.downloads.documents" == uri?.authority
    }

    private fun isMediaDocument(uri: Uri?): Boolean {
        return "com.android.providers.media.documents" == uri?.authority
    }

    private fun isGooglePhotosUri(uri: Uri?): Boolean {
        return "com.google.android.apps.photos.content" == uri?.authority
    }

    fun getRealPathFromUri(context: Context, uri: Uri?): UriWrapper? {
        // Document URIs carry an id shaped "type:rest"; the authority picks the handler and the
        // type part guides it, and unknown authorities give null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri!!)
            // Example: "primary:DCIM/a.jpg" splits into ["primary", "DCIM/a.jpg"]; trailing empty
            // pieces are dropped.
            val split = docId.split((":").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]
            if (isExternalStorageDocument(uri)) return handleExternalStorageUri(type, split)
            else if (isDownloadsDocument(uri)) return handleDownloadStorageUri(docId, context)
            else if (isMediaDocument(uri)) return handleMediaStorageUri(docId, type, context)
            else return null
        } else if ("content".equals(uri?.getScheme(), ignoreCase = true)) {
            // For the isGooglePhotosUri authority the last path segment is returned as the path;
            // other content URIs are looked up through the "_data" column.
            return if (isGooglePhotosUri(uri)) UriWrapper(uri?.lastPathSegment, true) else UriWrapper(getDataColumn(context, uri, null, null), true)
        } else if ("file".equals(uri?.getScheme(), ignoreCase = true)) {
            return UriWrapper(uri?.path, false)
        }

        // Unrecognised or null URIs yield a wrapper with a null uri, which getFileForUpload treats
        // like a failed lookup.
        return UriWrapper(null, false)
    }

    /**
     * Maps an id such as "image:42" to the Images table and queries _id = "42"; types other than
     * image, video or audio give null.
     */
    private fun handleMediaStorageUri(docId: String, type: String, context: Context): UriWrapper? {
        var contentUri: Uri? = null

        when (type) {
            "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        if (contentUri != null) {
            val selectionArgs = arrayOf(docId.split(":").toTypedArray()[1])

            return UriWrapper(getPathFromColumn(context.contentResolver, contentUri, "_id=?", selectionArgs), true)
        }
        return null
    }

    private fun handleExternalStorageUri(type: String, split: Array<String>): UriWrapper? {
        // Only the primary volume is resolved: "primary:DCIM/a.jpg" becomes the external storage
        // directory plus "/DCIM/a.jpg"; other volumes give null.
        if ("primary".equals(type, ignoreCase = true)) {
            return UriWrapper(Environment.getExternalStorageDirectory().toString() + "/" + split[1], true)
        }

        return null
    }

    private fun handleDownloadStorageUri(id: String, context: Context): UriWrapper? {
        var wrapper: UriWrapper? = null

        if (!id.isEmpty()) {
            // A "raw:" id already holds a path, so stripping the prefix is enough.
            if (id.startsWith("raw:"))
                wrapper = UriWrapper(id.replaceFirst("raw:", ""), true)
            else {
                try {
                    val uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                            id))
                    wrapper = UriWrapper(getDataColumn(context, uri, null, null), true)
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }
        }
        return wrapper
    }

    @Suppress("SameParameterValue")
    private fun getPathFromColumn(resolver: ContentResolver, contentUri: Uri?, selection: String, selectionArgs: Array<String>): String {
        // Unlike getDataColumn, this returns an empty string rather than null when no row matches
        // or the query fails.
        var imagePath = ""
        val column = "_data"
        val projection = arrayOf(column)

        try {
            getCursor(resolver, contentUri, projection, selection, selectionArgs)?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(column)
                    imagePath = it.getString(columnIndex)
                }
            }
        } catch (e: Exception) {
            // Only failures with no message or a missing-column message are logged; other
            // exceptions are caught without logging.
            if (e.message == null || e.message!!.contains("column '" + column + "' does not exist"))
                Timber.e("Error on getPathFromColumn: " + column + " - " + e.message)
        }

        return imagePath
    }

    private fun getCursor(resolver: ContentResolver, contentUri: Uri?, projection: Array<String>, selection: String, selectionArgs: Array<String>): Cursor? {
        return resolver.query(contentUri!!, projection, selection, selectionArgs, null)
    }

    private fun saveTempPhotoAndGetPath(bitmap: Bitmap?, context: Context): File {
        val bytes = ByteArrayOutputStream()
        // The name comes from StringUtils.generateImageName, and the file is placed in the cache
        // directory.
        val destination = File(context.getCacheDir(), StringUtils.generateImageName())

        // Quality 100 is the highest JPEG setting; with a null bitmap nothing is compressed and an
        // empty file is written.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        val fos = FileOutputStream(destination)
        fos.write(bytes.toByteArray())
        fos.close()

        return destination
    }
}
