/*
 * Keeps auth token data in the private AuthData SharedPreferences file. init must be called with a
 * Context before any getter, since each getter dereferences pref with !!.
 */
package de.codecentric.centerdevice.base.android.data.cache.authcache

import android.content.Context
import android.content.SharedPreferences

public object AuthPrefProvider {

    private var pref: SharedPreferences? = null

    /**
     * A single editor is created on first write and then reused. A write made while pref is still
     * null is skipped silently.
     */
    private var editor: SharedPreferences.Editor? = null

    /**
     * getString returns a nullable value, so a missing or null value becomes an empty string.
     */
    public val token: String get() = pref!!.getString("token", "") ?: ""

    public val refreshToken: String get() = pref!!.getString("token_refresh", "") ?: ""

    public val expiry: Long get() = pref!!.getLong("token_expiry", 0L)

    public val isAuthTokenSaved: Boolean get() = pref!!.getBoolean("token_saved", false)

    public val tokenType: String get() = pref!!.getString("token_type", "") ?: ""

    public fun init(context: Context) {
        // Later calls keep the first preferences instance, which is taken from the application
        // context rather than the passed one.
        if (pref == null) pref =
            context.applicationContext.getSharedPreferences("AuthData", Context.MODE_PRIVATE)
    }

    public fun createAuthPref(
        tokenType: String, token: String,
        refreshToken: String, expiry: Long
    ) {
        if (editor == null) editor = pref?.edit()
        editor?.apply {
            putString("token_type", tokenType)
            putString("token", token)
            putString("token_refresh", refreshToken)
            putLong("token_expiry", expiry)
            // token_saved is only ever set true here. clear removes it, so isAuthTokenSaved then
            // reads false.
            putBoolean("token_saved", true)

            apply()
        }
    }

    public fun clear() {
        if (editor == null && pref != null) editor = pref?.edit()
        editor?.apply {
            clear()
            apply()
        }
    }

}
