/*
 * Adds a User-Agent header to each request that passes through the interceptor chain. The nested
 * UserAgent builds the header from the device model and the app name and version.
 */
package de.codecentric.centerdevice.base.android.data.net

import de.codecentric.centerdevice.base.android.data.utils.ApplicationInfo
import de.codecentric.centerdevice.base.android.data.utils.DeviceInfo

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: UserAgent) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
                .addHeader("User-Agent", userAgent.asString())
                .build()
        return chain.proceed(newRequest)
    }

    class UserAgent(private val appInfo: ApplicationInfo, private val deviceInfo: DeviceInfo) {

        fun asString(): String {
            // Example: model Pixel 7, name Docs and version 2.1 give "Pixel 7 Docs-2.1".
            return deviceInfo.getModel() + " " + appInfo.getName() + "-" + appInfo.getVersion()
        }
    }
}
