package de.codecentric.centerdevice.base.android.data.utils

import android.util.Log

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain

import java.io.File
import java.io.IOException

import okio.BufferedSink
import okio.BufferedSource
import okio.Okio

import org.apache.commons.io.FileUtils

class FileDataUtils(private val filesDir: File) {

    /**
     * Returns the absolute path of the stored preview. It returns null, after logging, when the
     * folder can't be created, the name check fails or writing throws.
     */
    fun savePdfPreviewFile(source: BufferedSource, document: DocumentDownloadDomain): String? {
        return try {
            savePdf(source, document).absolutePath
        } catch (e: Exception) {
            Log.e("Download", "save failed", e)
            null
        }
    }

    fun saveOriginalFile(source: BufferedSource, document: DocumentDownloadDomain): String? {
        return try {
            saveOriginal(source, document).absolutePath
        } catch (e: Exception) {
            Log.e("Download", "save failed", e)
            null
        }
    }

    /**
     * If the folder neither exists nor can be created, an exception ends the save, and
     * saveOriginalFile catches it.
     */
    private fun saveOriginal(source: BufferedSource, domain: DocumentDownloadDomain): File {
        val path = getPathForDocument(domain)
        val dir: File = File(path)
        return if (dir.isDirectory()) {
            saveFileToLocation(source, dir, domain.fileName)
        } else if (dir.mkdirs()) {
            saveFileToLocation(source, dir, domain.fileName)
        } else {
            throw NullPointerException()
        }
    }

    /**
     * The preview is always named after the document id, e.g. document "abc" at version 3 goes to
     * downloads/<tenant>/abc/3/preview/abc.pdf.
     */
    private fun savePdf(source: BufferedSource, domain: DocumentDownloadDomain): File {
        val path = getPathForDocumentPreview(domain)
        val dir: File = File(path)
        return if (dir.isDirectory()) {
            saveFileToLocation(source, dir, "${domain.documentId}.pdf")
        } else if (dir.mkdirs()) {
            saveFileToLocation(source, dir, "${domain.documentId}.pdf")
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Moves the stored original from its version folder into the next version's folder under
     * newFileName, e.g. from .../2/a.docx to .../3/newFileName. The tenant comes from the selected
     * tenant, not from the entity. When no original is stored, nothing happens.
     */
    fun renameIfOriginalDownloaded(document: DocumentDataEntity, newFileName : String){
        val tenantId = DataPrefProvider.getSelectedTenant()

        val oldDirPath = getDownloadsDir() + getDirectoryForDocument(tenantId, document.documentId, document.version)
        val oldFile = requireInside(File(oldDirPath), File(oldDirPath + File.separator + document.fileName))
        if (oldFile.exists()){
            val newDirPath = getDownloadsDir() + getDirectoryForDocument(tenantId, document.documentId, document.version + 1)
            val newFile = requireInside(File(newDirPath), File(newDirPath + File.separator + newFileName ))
            FileUtils.moveFile(oldFile, newFile)
        }
    }

    private fun getPathForDocument(domain: DocumentDownloadDomain): String {
        return getDownloadsDir() + getDirectoryForDocument(domain.tenant.tenantId, domain.documentId, domain.version)
    }

    private fun getPathForDocumentPreview(domain: DocumentDownloadDomain): String {
        return getDownloadsDir() + getDirectoryForDocument(domain.tenant.tenantId, domain.documentId, domain.version) + File.separator + "preview"
    }

    // An already existing file is returned as is, without writing the source into it
    private fun saveFileToLocation(source: BufferedSource, dir: File, fileName: String): File {
        val docFile = requireInside(dir, File(dir, fileName))

        // createNewFile returns false for an existing file, so the source stays unread.
        if (docFile.createNewFile()) {
            var sink: BufferedSink? = null
            try {
                sink = Okio.buffer(Okio.sink(docFile))
                sink?.writeAll(source)
            } catch (e: Exception) {
                // A partly written file is removed so that a later save writes it again.
                docFile.delete()
                throw e
            } finally {
                sink?.close()
            }
        }
        return docFile
    }


    /**
     * Compares canonical paths, so "." and ".." segments are resolved first. For example, with dir
     * .../abc/3, the name "../x" resolves to .../abc/x, which fails the prefix test and throws.
     */
    private fun requireInside(dir: File, file: File): File {
        // The trailing separator stops a sibling such as .../abc/30 from matching the prefix
        // .../abc/3. It also rejects a file that equals the folder itself.
        val basePath = dir.canonicalFile.path + File.separator
        if (!file.canonicalFile.path.startsWith(basePath)) {
            throw IOException("File name resolves outside of its directory")
        }
        return file
    }

    private fun getDownloadsDir() : String {
        return "${filesDir}${File.separator}downloads${File.separator}"
    }

    private fun getDirectoryForDocument(tenantId: String, documentId: String, version: Int) : String {
        return "${tenantId}${File.separator}${documentId}${File.separator}${version}"
    }

    /**
     * Deletes the whole document folder, with every version and preview. deleteQuietly reports
     * false instead of throwing.
     */
    fun deleteAllDocumentFilesWith(download: DocumentDownloadDomain): Boolean {
        return FileUtils.deleteQuietly(File(getDownloadsDir() + download.tenant.tenantId + File.separator + download.documentId + File.separator))
    }

    /**
     * Works like deleteAllDocumentFilesWith, but takes the tenant from the selected tenant.
     */
    fun deleteDocumentFilesWith(documentId: String): Boolean {
        val tenantId = DataPrefProvider.getSelectedTenant()
        return FileUtils.deleteQuietly(File(getDownloadsDir() + tenantId + File.separator + documentId  + File.separator))
    }

    fun deleteDocumentPreviewFileWith(document: DocumentDataEntity): Boolean {
        // Documents whose file name contains ".pdf" are skipped, and the method returns false.
        if(document.fileName != null && document.fileName!!.contains(".pdf")){
            return false
        }
        val tenantId = DataPrefProvider.getSelectedTenant()
        val previewFile = File(getDownloadsDir() + getDirectoryForDocument(tenantId, document.documentId, document.version)
                + File.separator + "preview" + File.separator + document.documentId + ".pdf")
        return FileUtils.deleteQuietly(previewFile)
    }

    /**
     * Removes the downloads tree for every tenant.
     */
    fun deleteAllDownloadedFiles(): Boolean {
        return FileUtils.deleteQuietly(File(getDownloadsDir()))
    }
}
