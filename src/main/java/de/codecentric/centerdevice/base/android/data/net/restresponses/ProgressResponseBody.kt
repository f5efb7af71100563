package de.codecentric.centerdevice.base.android.data.net.restresponses

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class ProgressResponseBody(private val responseBody: ResponseBody, private val progressListener: ProgressListener) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {

        // Wraps the body once and reuses it, so every caller shares one byte count. A second
        // wrapper would restart totalBytesRead at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()))
        }

        return bufferedSource!!
    }

    /**
     * Handles setting the progress that is used for the ui
     * @param source the responseBody's source
     * @return Source encapsulated source in a ForwardingSource
     */
    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            private var totalBytesRead: Long = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
                // Fires on every read, including the last one. For a 1000-byte body read as 600
                // and then 400, the updates are (600,1000,false), (1000,1000,false) and
                // (1000,1000,true).
                progressListener.update(totalBytesRead, contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }

    interface ProgressListener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)
    }
}
