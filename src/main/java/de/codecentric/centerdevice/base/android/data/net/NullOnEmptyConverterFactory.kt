/*
 * Wraps whichever response converter comes after it in Retrofit's converter list.
 */
package de.codecentric.centerdevice.base.android.data.net

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Lets an empty response body come out as null instead of failing in the next (Gson) converter.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // nextResponseBodyConverter skips this factory and finds the next one that accepts the
        // type. This factory must therefore be registered before the converter it wraps.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // Only a length of exactly 0 yields null. OkHttp reports an unknown length as -1, so such
        // a body still reaches the delegate even if it turns out to be empty.
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
    }
}
