/*
 * Uploads a document file and its JSON metadata as a multipart request through OkHttp, and reports
 * progress as an Observable of UploadStatus items. upload() saves the domain in a shared field,
 * builds the parts and runs the call synchronously. It then hands the response to parseResponse,
 * which reads that field to build the final status.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import com.google.gson.Gson

import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.net.cancelAllCallsWith
import de.codecentric.centerdevice.base.android.data.net.restrequests.ProgressRequestBody
import de.codecentric.centerdevice.base.android.data.net.restresponses.upload.NewUploadResponse
import de.codecentric.centerdevice.base.android.data.utils.FileMetadata
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.io.File
import java.io.IOException

import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class FileUploader(private val uploadService: OkHttpClient) {

    /**
     * Each upload() call sets this before its request runs. parseResponse reads it, so
     * parseResponse must not be called before upload() has assigned it.
     */
    internal lateinit var upload: DocumentUploadDomain

    private val fileMetadata = FileMetadata()

    fun upload(domain: DocumentUploadDomain): Observable<UploadStatus> = Observable.create { emitter ->

        upload = domain
        val documentId = domain.documentId

        // If the subscriber has already disposed, any call tagged with this document id is
        // cancelled and nothing is emitted.
        if(emitter.isDisposed) {
            uploadService.cancelAllCallsWith(documentId)
            return@create
        }

        val file = File(domain.filePath)
        val mimeType = fileMetadata.extractMimeType(file)
        // A missing file ends the stream with an IOException before any status is emitted.
        if(file.exists().not())  {
            emitter.onError(IOException("File does not exist"))
            return@create
        }

        val uploadUrl = domain.uploadUrl(DataPrefProvider.getRestServerUrl())
        // Byte counts reported by the request body become UploadInProgress items, and they are
        // dropped once the subscriber has disposed.
        val multipart = createUploadBodyMultiParts(domain, mimeType, file) { uploadProgress ->
            if(emitter.isDisposed.not()) {
                val progress = UploadInProgress(
                    domain.documentId,
                    uploadProgress.fileBytesUploaded,
                    uploadProgress.fileSizeInBytes,
                    domain.scheduleDate
                )
                emitter.onNext(progress)
            }
        }

        // The document id tag is what cancelAllUploadsWith and the disposed check above match on.
        val request = UploadRequest.Builder()
            .url(uploadUrl)
            .addMultiParts(multipart)
            .tag(documentId)
            .build()

        emitter.onNext(UploadStarted(documentId, 0L, domain.size, domain.scheduleDate))

        // execute() blocks the subscribing thread until the server answers. Only parsing and
        // completion sit inside the try, so an exception from those goes to onError.
        val response = uploadService.newCall(request).execute()
        try {
            val status = parseResponse(response)
            completeUpload(emitter, status)
        } catch (ex: Exception) {
            emitter.onError(ex)
        }

    }

    fun cancelAll() {
        uploadService.dispatcher().cancelAll()
    }

    fun cancelAllUploadsWith(requestTag: String) {
        uploadService.cancelAllCallsWith(requestTag)
    }

    /**
     * Emits the final status and then completes, so UploadDone or InvalidUploadRequestError is the
     * last item before completion.
     */
    internal fun completeUpload(emitter: ObservableEmitter<UploadStatus>, status: UploadStatus) {
        emitter.onNext(status)
        emitter.onComplete()
    }

    internal fun createUploadBodyMultiParts(
        domain: DocumentUploadDomain,
        mimeType: String,
        file: File,
        onProgress: (progress: ProgressRequestBody.UploadProgress) -> Unit
    ): List<MultipartBody.Part> {
        val metadataRequestBody = RequestBody.create(MediaType.parse("application/json"), domain.metadata)
        val fileRequestBody = RequestBody.create(MediaType.parse(mimeType), file)
        val progressRequestBody = ProgressRequestBody(fileRequestBody, onProgress)
        return createUploadBodyMultiPartsFrom(metadataRequestBody, progressRequestBody, domain.fileName)
    }

    private fun createUploadBodyMultiPartsFrom(
        metadataRequestBody: RequestBody,
        progressRequestBody: ProgressRequestBody,
        fileName: String?
    ): List<MultipartBody.Part> {
        // The server gets two form fields: "metadata" holds the JSON with no file name, and
        // "document" holds the file under the given name.
        return listOf(
            MultipartBody.Part.createFormData("metadata", null, metadataRequestBody),
            MultipartBody.Part.createFormData("document", fileName, progressRequestBody)
        )
    }

    internal fun parseResponse(response: okhttp3.Response): UploadStatus {
        // Example: 201 gives UploadDone with uploaded bytes equal to size plus the parsed reply. A
        // 400 whose JSON code is 108 gives InvalidUploadRequestError. Any other 400 code, or a
        // 500, throws ServerException.
        val status: UploadStatus = when (response.code()) {
            201 -> UploadDone(
                    upload.documentId,
                    upload.size,
                    upload.size,
                    upload.scheduleDate,
                    Gson().fromJson(response.body()!!.string(), NewUploadResponse::class.java)
                )
            400 -> {
                val bodyError = JSONObject(response.body()?.string().toString()).get("code")
                when (bodyError) {
                    in 107..109 -> InvalidUploadRequestError(upload.documentId, upload.scheduleDate)
                    else -> throw ServerException("Error while uploading document.")
                }
            }
            else -> throw ServerException(
                "Error while uploading document.\n${response.code()}\n${response.body()}"
            )
        }
        response.close()
        return status
    }

}
