/*
 * Copies content that the user picked through content URIs into per-file cache directories and
 * hands the resulting File list to an attached view. downloadRequestedFiles builds an Observable
 * that runs on an IO thread. For each URI it resolves the display name to a path, copies the
 * stream into it and checks that every file exists. It then delivers either one list or one error
 * on the main thread. The single Disposable field ties the work to the view: detaching disposes it
 * and clears the view reference.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.UUID

import org.apache.commons.io.FileUtils

import timber.log.Timber

class FileDownloadPresenter {

    private var fileDownloadView: FileDownloadView? = null

    private var disposable: Disposable = Disposables.empty()

    private fun downloadFile(uris: List<Uri>, context: Context): Observable<List<File>> {

        return Observable.create { emitter ->
            if (!emitter.isDisposed) {
                try {
                    val files = ArrayList<File>()
                    // Empty URIs are skipped, and URIs without a usable name yield null and are
                    // dropped. So three URIs can produce a list of one, and an empty input emits
                    // an empty list.
                    uris
                            .filter { uri -> uri != Uri.EMPTY }
                            .mapNotNull { uri -> getFileFromInputStream(uri, context) }
                            .forEach { file -> files.add(file) }

                    // getFileFromInputStream only logs copy failures, so a path whose copy never
                    // wrote a file fails the whole batch here rather than being returned as a
                    // missing file.
                    files.forEach { file ->
                        if (!file.exists()) {
                            throw FileNotFoundException("unable to get file!")
                        }
                    }
                    emitter.onNext(files)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }


    private fun getFileFromInputStream(uri: Uri?, context: Context): File? {
        if (uri == null) return null
        var ins: InputStream? = null
        // saveToTempFile only chooses a path. The file itself appears when copyInputStreamToFile
        // writes it, which also creates the UUID directory as its parent.
        val file = saveToTempFile(uri, context)

        if (file != null) {
            try {
                ins = context.contentResolver.openInputStream(uri)
                FileUtils.copyInputStreamToFile(ins, file)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                ins?.close()
            }
        }
        return file
    }

    @SuppressLint("Recycle")
    private fun saveToTempFile(uri: Uri?, context: Context): File? {
        // The cursor is closed in finally, which is why the lint warning about unreleased cursors
        // is suppressed.
        var cursor: Cursor? = null
        var file: File? = null
        if (uri != null) {
            try {
                cursor = context.contentResolver.query(uri, null, null, null, null, null)
                // Only the first row is read. If there is no row or the display name is null, file
                // stays null and the URI is skipped.
                if (cursor != null && cursor.moveToFirst()) {
                    if (!cursor.isNull(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))) {
                        val fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        // Keeps only the last path segment, so "dir/report.pdf" becomes
                        // "report.pdf". Each file gets its own directory under cacheDir, and the
                        // canonical-parent check rejects any name that would not resolve directly
                        // inside that directory.
                        val dir = File(context.cacheDir, UUID.randomUUID().toString())
                        val candidate = File(dir, File(fileName).name)
                        // Example: a display name of ".." keeps ".." as its last segment, so the
                        // candidate resolves to cacheDir itself. Its parent is then not the UUID
                        // directory, and null is returned.
                        if (candidate.canonicalFile.parentFile == dir.canonicalFile) {
                            file = candidate
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                cursor?.close()
            }
        }
        return file
    }

    /**
     * Shows loading before subscribing, and both the success and error paths hide it on the main
     * thread. View calls are skipped while no view is attached.
     */
    fun downloadRequestedFiles(context: Context, uris: List<Uri>) {

        fileDownloadView?.showLoading()
        disposable = downloadFile(uris, context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ downloadedFiles ->
                    fileDownloadView?.apply {
                        hideLoading()
                        presentDownloadedFilePath(downloadedFiles)
                    }
                }) { throwable ->
                    Timber.e(throwable)
                    fileDownloadView?.apply {
                        hideLoading()
                        showError(throwable.message!!)
                    }
                }
    }


    fun detachView(view: FileDownloadView) {
        // Disposing stops delivery of a pending result, so no callback runs after the view
        // reference is cleared.
        disposable.dispose()
        this.fileDownloadView = null
    }

    fun attachView(view: FileDownloadView) {
        this.fileDownloadView = view
    }


}
