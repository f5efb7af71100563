/*
 * Wraps another RequestBody to report upload progress. Content type and length come from the
 * wrapped body. While writing, output passes through a CountingSink that adds up the bytes and
 * sends an UploadProgress to the optional listener.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests

import android.util.Log
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink
import java.io.IOException

class ProgressRequestBody(
        private val requestBody: RequestBody,
        private val onUploadProgressListener: ((UploadProgress) -> Unit)?) : RequestBody() {

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (e: IOException) {
            // A length of -1 tells OkHttp the size is unknown, so a failure to read the length
            // does not abort the request.
            Log.e("ProgressRequestBody", "error", e)
            -1
        }

    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val bufferedSink: BufferedSink
        val countingSink = CountingSink(sink)
        bufferedSink = Okio.buffer(countingSink)
        requestBody.writeTo(bufferedSink)
        // Flushing pushes the bytes still held in the buffer through the counting sink into the
        // real sink; without it the last bytes are neither sent nor counted.
        bufferedSink.flush()
    }

    internal inner class CountingSink constructor(delegate: Sink) : ForwardingSink(delegate) {

        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            bytesWritten += if (byteCount != -1L) byteCount else 0
            if (shouldUpdateProgress() || isDone(byteCount)) {
                // Calls the outer contentLength, so the reported size is -1 when the wrapped body
                // cannot give its length.
                onUploadProgressListener?.invoke(UploadProgress(bytesWritten, contentLength(), isDone(byteCount)))
            }
        }

        private fun shouldUpdateProgress(): Boolean {
            // Reports only when the running total is an exact multiple of 1500: totals of 1500 and
            // 3000 report, 1499 does not.
            return bytesWritten % PROGRESS_UPDATE_RATE == 0L
        }

        private fun isDone(byteCount: Long): Boolean {
            return byteCount == -1L
        }
    }

    class UploadProgress(val fileBytesUploaded: Long, val fileSizeInBytes: Long, private val done: Boolean)

    companion object {
        private val PROGRESS_UPDATE_RATE = 1500
    }
}
