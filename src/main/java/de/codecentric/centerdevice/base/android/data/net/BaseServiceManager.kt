/*
 * Builds and caches the OkHttp clients and Retrofit instances used to reach the rest and auth
 * servers. The rest, upload and download clients attach the cached bearer token and share one
 * lazily created RefreshTokenAuthenticator, whose service runs on the auth client that sends Basic
 * client credentials. All clients share the user agent interceptor, TLS spec, certificate pins and
 * timeouts, with request logging outside production. Server URLs, credentials and certificates are
 * read from DataPrefProvider when a client is built, and onResetClients drops the cached instances
 * so the next access rebuilds them.
 */
package de.codecentric.centerdevice.base.android.data.net

import android.content.Context
import android.os.Build
import android.util.Log

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.data.net.apiservices.AuthApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.ProgressResponseBody
import de.codecentric.centerdevice.base.android.data.utils.ApplicationInfo
import de.codecentric.centerdevice.base.android.data.utils.DataUtils
import de.codecentric.centerdevice.base.android.data.utils.DeviceInfo

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * It hands itself to the authenticator it creates as the ResetClientsCallback that onResetClients
 * implements.
 */
class BaseServiceManager (private val context: Context,
                                   private val authCache: AuthCache,
                                   applicationInfo: ApplicationInfo,
                                   deviceInfo: DeviceInfo) : ResetClientsCallback{

    /**
     * Built on first access and cleared by onResetClients.
     */
    private var restClientInstance: Retrofit? = null
    private var authClientInstance: Retrofit? = null
    /**
     * Built once from the app and device info and shared by every client.
     */
    private val userAgentInterceptor = UserAgentInterceptor(UserAgentInterceptor.UserAgent(applicationInfo,
            deviceInfo))
    /**
     * Created on first use by addAuthenticator and kept across onResetClients, so every client
     * built later shares it.
     */
    private var refreshTokenAuthenticator: RefreshTokenAuthenticator? = null
    private var httpLoggingInterceptor: HttpLoggingInterceptor? = null
    /**
     * Hold the last client each getter built; the getters build a new client on every call and
     * only overwrite these, and onResetClients nulls them.
     */
    private var uploadClientInstance: OkHttpClient? = null
    private var downloadClientInstance: OkHttpClient? = null
    private var downloadPdfClientInstance :OkHttpClient? = null
    private val dummyProgressListener = object : ProgressResponseBody.ProgressListener {
        override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
        }
    }

    val restClient: Retrofit
        get() {
            // The instance is built only once, and only when a rest server URL is stored; if the
            // URL is empty on first access, nothing is cached and the non-null assertion below
            // throws.
            if (restClientInstance == null) {
                if (DataPrefProvider.getRestServerUrl().isNotEmpty()) {
                    val builder = Retrofit.Builder()
                    builder.baseUrl(DataPrefProvider.getRestServerUrl())
                    // Registered before Gson because Retrofit asks converter factories in the
                    // order added, so this one gets the first chance to handle each body.
                    builder.addConverterFactory(NullOnEmptyConverterFactory())
                    builder.addConverterFactory(GsonConverterFactory.create())
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    builder.client(createRestOkHttpClient())
                    restClientInstance = builder.build()
                }
            }
            return restClientInstance!!
        }

    /**
     * Application interceptors run in the order added, so the bearer header is set first, then the
     * user agent, then the optional logger.
     */
    private fun createRestOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor(authCache))
        builder.addInterceptor(userAgentInterceptor)
        addDebugLogging(builder)
        builder.connectionSpecs(enforceTSLConnectionSpec())
        builder.certificatePinner(certificatePinner)
        // Only the rest client gets the disk cache, and it may be null if creating it failed.
        builder.cache(getHttpClientCache())
        // Building the authenticator also builds the auth client, so the auth URL and stored
        // client credentials must be present when the rest client is first created.
        builder.authenticator(addAuthenticator())
        return addTimeouts(builder).build()
    }

    /**
     * The first successful call fixes the instance; later calls return it and ignore the
     * credentials they pass until onResetClients clears it. With an empty secret, id or auth URL
     * on first call nothing is built and the assertion throws.
     */
    fun getAuthClient(clientSecret: String, clientId: String): Retrofit {
        if (authClientInstance == null) {
            if (clientSecret.isNotEmpty() && clientId.isNotEmpty() && DataPrefProvider.getAuthServerUrl().isNotEmpty()) {
                val builder = Retrofit.Builder()
                builder.baseUrl(DataPrefProvider.getAuthServerUrl())
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                builder.client(createAuthOkHttpClient(
                        DataUtils.getCredentialsEncoded(clientSecret, clientId)))
                authClientInstance = builder.build()
            }
        }
        return authClientInstance!!
    }

    /**
     * Sends Basic credentials instead of the bearer token and sets no authenticator or cache, so a
     * 401 from the auth server is returned as is rather than retried.
     */
    private fun createAuthOkHttpClient(credentials: String): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val newRequest = request.newBuilder()
                        .addHeader("Authorization", "Basic $credentials")
                        .build()
                return chain.proceed(newRequest)
            }
        })
        builder.addInterceptor(userAgentInterceptor)
        addDebugLogging(builder)
        builder.connectionSpecs(enforceTSLConnectionSpec())
        builder.certificatePinner(certificatePinner)
        return addTimeouts(builder).build()
    }

    /**
     * Same setup as the rest client except for the disk cache.
     */
    fun getUploadClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor(authCache))
        builder.addInterceptor(userAgentInterceptor)
        addDebugLogging(builder)
        builder.connectionSpecs(enforceTSLConnectionSpec())
        builder.certificatePinner(certificatePinner)
        builder.authenticator(addAuthenticator())
        uploadClientInstance =  addTimeouts(builder).build()
        return uploadClientInstance!!
    }

    /**
     * A new client is built on every call because the progress interceptor captures the given
     * listener.
     */
    fun getDownloadClient(progressListener: ProgressResponseBody.ProgressListener): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor(authCache))
        builder.addInterceptor(object : okhttp3.Interceptor {
            override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
                var originalResponse = chain.proceed(chain.request())
                return originalResponse.newBuilder()
                        .body(ProgressResponseBody(originalResponse.body()!!, progressListener))
                        .build()
            }
        })
        builder.addInterceptor(userAgentInterceptor)
        addDebugLogging(builder)
        builder.connectionSpecs(enforceTSLConnectionSpec())
        builder.certificatePinner(certificatePinner)
        builder.authenticator(addAuthenticator())
        downloadClientInstance = addTimeouts(builder).build()
        return downloadClientInstance!!
    }

    /**
     * Unlike the other download client, this one sets the bearer header from the token whatever
     * its value, asks for application/pdf and adds no debug logging; its timeouts match
     * addTimeouts.
     */
    fun getPdfDownloadClient(progressListener: ProgressResponseBody.ProgressListener): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(object : okhttp3.Interceptor{
            override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response  {
                val request = chain.request()
                val newRequest = request.newBuilder()
                        .addHeader("Authorization", "Bearer " + authCache.getToken())
                        .addHeader("Accept", "application/pdf")
                        .build()
                return chain.proceed(newRequest)
            }
        })
        builder.addInterceptor(object : okhttp3.Interceptor{
            override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response  {
                var originalResponse = chain.proceed(chain.request())
                return originalResponse.newBuilder()
                        .body(ProgressResponseBody(originalResponse.body()!!, progressListener))
                        .build()
            }
        })
        builder.addInterceptor(userAgentInterceptor)
        builder.connectionSpecs(enforceTSLConnectionSpec())
        builder.certificatePinner(certificatePinner)
        builder.authenticator(addAuthenticator())
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS).build()
        downloadPdfClientInstance = builder.build()
        return downloadPdfClientInstance!!
    }

    /**
     * Logging is added only when isProduction is false.
     */
    private fun addDebugLogging(builder: OkHttpClient.Builder) {
        if (!DataPrefProvider.isProduction()) {
            builder.addInterceptor(loggingInterceptor)
        }
    }

    /**
     * Connect and write time out after 10 seconds, reads after 15.
     */
    private fun addTimeouts(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
    }

    /**
     * Creates the authenticator once and returns it afterwards, so all clients share it. Its auth
     * service comes from getAuthClient with the stored client secret and id, which builds the auth
     * client if it does not exist yet.
     */
    private fun addAuthenticator(): RefreshTokenAuthenticator {
        if (refreshTokenAuthenticator != null) {
            return refreshTokenAuthenticator!!
        } else {
            refreshTokenAuthenticator = RefreshTokenAuthenticator(authCache,
                    getAuthClient(
                            DataPrefProvider.getClientSecret(),
                            DataPrefProvider.getClientId()).create(AuthApiService::class.java
                    ), this)
            return refreshTokenAuthenticator!!
        }
    }

    /**
     * A getter, so the pinner is rebuilt from the stored certificates each time a client is built.
     * Every fingerprint is added under the rest server URL, for the auth client too; with no
     * stored certificates the pinner holds no pins.
     */
    private val certificatePinner: CertificatePinner
        get() {
            val pinner = CertificatePinner.Builder()
            val certificates = DataPrefProvider.getCertificates()
            val restServerUrl = DataPrefProvider.getRestServerUrl()
            for (cert in certificates) {
                pinner.add(restServerUrl,
                        DataUtils.getFingerPrintEncoded(cert))
            }
            return pinner.build()
        }

    /**
     * Created once at BASIC level, which logs request and response lines, and shared by every
     * client that logs.
     */
    private val loggingInterceptor: HttpLoggingInterceptor
        get() {
            if (httpLoggingInterceptor == null) {
                httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor!!.setLevel(HttpLoggingInterceptor.Level.BASIC)
            }
            return httpLoggingInterceptor!!
        }

    /**
     * Returns a 10 MiB cache (10 * 1024 * 1024 = 10,485,760 bytes) in the app cache directory, or
     * null when creating it throws, leaving the rest client without a cache.
     */
    private fun getHttpClientCache(): Cache? {
        var cache: Cache? = null
        try {
            cache = Cache(context.cacheDir, 10 * 1024 * 1024.toLong())
        } catch (e: Exception) {
            Log.e("BaseServiceManager", "getHttpClientCache: ", e)
        }

        return cache
    }

    /**
     * Allows exactly one TLS version: TLS 1.0 on KitKat (API 19), TLS 1.2 on every other level.
     * The list holds no cleartext spec, so plain http URLs are refused.
     */
    private fun enforceTSLConnectionSpec(): List<ConnectionSpec> {
        val tlsConnectionSpec: ConnectionSpec
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            tlsConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_0)
                    .build()
        } else {
            tlsConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()
        }
        return listOf<ConnectionSpec>(tlsConnectionSpec)
    }

    /**
     * Drops the cached references so the next access rebuilds them with current settings; the
     * authenticator and logging interceptor are kept.
     */
    override fun onResetClients() {
        if (restClientInstance != null) {
            restClientInstance = null
        }
        if (authClientInstance != null) {
            authClientInstance = null
        }
        if (uploadClientInstance != null) {
            uploadClientInstance = null
        }
        if (downloadClientInstance != null) {
            downloadClientInstance = null
        }
        if (downloadPdfClientInstance != null) {
            downloadPdfClientInstance = null
        }
    }

    companion object
}
