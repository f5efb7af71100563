/*
 * Keeps server endpoints, client credentials, a certificate list, the selected tenant and an FCM
 * switch flag in one private SharedPreferences file, shared across the process through a singleton
 * object. init must run before any getter or setter, because each one dereferences pref with !!
 * and throws NullPointerException otherwise. Every setter creates one Editor on first use and
 * reuses it for all later writes, which apply commits asynchronously. Getters return an empty
 * string or false for keys that were never written.
 */
package de.codecentric.centerdevice.base.android.data.cache.prefCache

import android.content.Context
import android.content.SharedPreferences

import de.codecentric.centerdevice.base.android.domain.model.UrlConstantsDomain

/**
 * Preference to hold Singleton data
 */
object DataPrefProvider {

    private const val PREF_AUTH_SERVER_URL = "auth_server_url"
    private const val PREF_SELECTED_TENANT = "selected_tenant"
    private const val PREF_REDIRECT_SERVER_URL = "redirect_server_url"
    private const val PREF_REST_SERVER_URL = "rest_server_url"
    /**
     * Holds every certificate in one comma-joined string; setConstants writes it and
     * getCertificates splits it.
     */
    private const val PREF_CERTIFICATES = "certificates"
    private const val PREF_CLIENT_ID = "client_id"
    private const val PREF_CLIENT_SECRET = "client_secret"
    private const val PREF_IS_PRODUCTION = "is_production"
    private const val PREF_IS_SWITCHED_TO_NEW_FCM = "is_switched_to_new_fcm"

    /**
     * Null until init runs; every accessor depends on it being set.
     */
    private var pref: SharedPreferences? = null
    /**
     * Created on the first write and shared by all setters afterwards.
     */
    private var editor: SharedPreferences.Editor? = null


    /**
     * Init preference - preferably from app initialization
     *
     * @param context To get application context
     */
    fun init(context: Context) {
        // Only the first call opens the file; later calls keep that instance, even with a
        // different Context. The application context is used so that no Activity is held by this
        // process-wide object.
        if (pref == null) {
            pref = context.applicationContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        }
    }

    /**
     * Writes all connection constants and commits them with a single apply; the selected tenant
     * and the FCM flag are left unchanged.
     */
    fun setConstants(urlConstantsDomain: UrlConstantsDomain) {

        if (editor == null) {
            editor = pref!!.edit()
        }

        editor?.putString(PREF_AUTH_SERVER_URL, urlConstantsDomain.authUrl)
        editor?.putString(PREF_REST_SERVER_URL, urlConstantsDomain.restUrl)
        editor?.putString(PREF_REDIRECT_SERVER_URL, urlConstantsDomain.redirectUrl)

        editor?.putString(PREF_CLIENT_ID, urlConstantsDomain.clientId)
        editor?.putString(PREF_CLIENT_SECRET, urlConstantsDomain.clientSecret)

        // Each certificate gets a trailing comma, so ["a", "b"] is stored as "a,b,".
        val certificates = StringBuilder()
        for (cert in urlConstantsDomain.certificates) {
            certificates.append(cert)
            certificates.append(",")
        }

        editor?.putString(PREF_CERTIFICATES, certificates.toString())
        editor?.putBoolean(PREF_IS_PRODUCTION, urlConstantsDomain.isProduction)

        editor?.apply()
    }

    fun getAuthServerUrl(): String {
        // getString has a nullable return, so a null result is turned into an empty string to keep
        // the return type non-null.
        val allowed = pref!!.getString(PREF_AUTH_SERVER_URL, "")
        return allowed ?: ""
    }

    fun getSelectedTenant(): String {
        val selectedTenant = pref!!.getString(PREF_SELECTED_TENANT, "")
        return selectedTenant ?: ""
    }

    /**
     * The selected tenant is stored apart from setConstants, so changing the tenant does not
     * rewrite the server settings.
     */
    fun setSelectedTenant(selectedTenant: String) {
        if (editor == null) {
            editor = pref!!.edit()
        }
        editor?.putString(PREF_SELECTED_TENANT, selectedTenant)
        editor?.apply()
    }

    fun getRedirectServerUrl(): String {
        val allowed = pref!!.getString(PREF_REDIRECT_SERVER_URL, "")
        return allowed ?: ""
    }

    fun getRestServerUrl(): String {
        val allowed = pref!!.getString(PREF_REST_SERVER_URL, "")
        return allowed ?: ""
    }

    fun getClientId(): String {
        val allowed = pref!!.getString(PREF_CLIENT_ID, "")
        return allowed ?: ""
    }

    fun getClientSecret(): String {
        val allowed = pref!!.getString(PREF_CLIENT_SECRET, "")
        return allowed ?: ""
    }

    fun getCertificates(): Array<String> {
        val certificates = pref!!.getString(PREF_CERTIFICATES, "")
        // Kotlin split keeps trailing empty parts, so "a,b," becomes ["a","b",""] and
        // dropLastWhile removes the final "". An absent key reads as "", which gives [""] and then
        // an empty array.
        return certificates!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    fun isProduction(): Boolean {
        return pref!!.getBoolean(PREF_IS_PRODUCTION, false)
    }

    /**
     * Property form of getDidSwitchToNewFcm/setDidSwitchToNewFcm.
     */
    var didSwitchToNewFcm: Boolean
        @JvmName("didSwitchToNewFcm") get() = getDidSwitchToNewFcm()
        @JvmName("didSwitchToNewFcm") set(value) = setDidSwitchToNewFcm(value)

    fun getDidSwitchToNewFcm(): Boolean {
        return pref!!.getBoolean(PREF_IS_SWITCHED_TO_NEW_FCM, false)
    }

    fun setDidSwitchToNewFcm(isSwitchedToNewFcm: Boolean) {
        if (editor == null) {
            editor = pref!!.edit()
        }
        editor?.putBoolean(PREF_IS_SWITCHED_TO_NEW_FCM, isSwitchedToNewFcm)
        editor?.apply()
    }
}
