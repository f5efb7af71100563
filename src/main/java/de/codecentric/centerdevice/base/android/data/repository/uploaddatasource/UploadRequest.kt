/*
 * Builds an OkHttp request for an upload. The URL, the tag and a multipart form body are passed to
 * an OkHttp Request.Builder as they are set. build checks that a URL and at least one part were
 * supplied before it returns the request.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import okhttp3.MultipartBody
import okhttp3.Request

import timber.log.Timber

class UploadRequest {
    class Builder {
        private val requestBuilder = Request.Builder()

        /**
         * The tag is optional: build only logs when it is missing.
         */
        private var tag: String? = null
        private var url: String? = null

        /**
         * Collects every part passed in across calls. It is used only by the emptiness check in
         * build.
         */
        private var bodyMultiParts: MutableList<MultipartBody.Part> = mutableListOf()

        fun url(url: String): Builder {
            this.url = url
            // OkHttp's url(String) throws IllegalArgumentException here, before build, if the
            // string is not a valid http or https URL.
            requestBuilder.url(url)
            return this
        }

        fun addMultiParts(bodyMultiParts: List<MultipartBody.Part>): Builder {
            this.bodyMultiParts.addAll(bodyMultiParts)
            requestBuilder.post(Body().createBody(bodyMultiParts))
            return this
        }

        fun tag(tag: String): Builder {
            this.tag = tag
            requestBuilder.tag(tag)
            return this
        }

        /**
         * A blank URL or an empty part list throws IllegalArgumentException. A missing tag is only
         * logged at info level.
         */
        fun build(): Request {
            if (tag == null) {
                Timber.i("Upload request was not tagged.")
            }
            if (url.isNullOrBlank()) {
                throw IllegalArgumentException("Url mustn't be null or empty")
            }
            if (bodyMultiParts.isEmpty()) {
                throw IllegalArgumentException("Body mustn't be empty")
            }
            return requestBuilder.build()
        }

        private inner class Body {
            fun createBody(bodyMultiParts: List<MultipartBody.Part>): MultipartBody {
                // FORM sets the body's content type to multipart/form-data.
                val builder = MultipartBody.Builder()
                                .setType(MultipartBody.FORM)

                return addParts(builder, bodyMultiParts).build()
            }

            private fun addParts(builder: MultipartBody.Builder, bodyMultiParts: List<MultipartBody.Part>): MultipartBody.Builder {
                bodyMultiParts.forEach {
                    builder.addPart(it)
                }
                return builder
            }

        }
    }
}
