/*
 * Persists a notification token and an instance id in their own private SharedPreferences file
 * through a singleton object. init must run first, because the token accessors and setInstanceId
 * dereference pref with !!. Writes share one Editor, created on first use, and are committed
 * asynchronously with apply.
 */
package de.codecentric.centerdevice.base.android.data.cache.prefCache

import android.content.Context
import android.content.SharedPreferences

object FCMTokenStorage {
    private const val PREF_TOKEN = "fcm_token"
    private const val PREF_INSTANCE = "fcm_instance_id"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    /**
     * Init preference - preferably from app initialization
     *
     * @param context To get application context
     */
    fun init(context: Context) {
        if (pref == null) {
            pref = context.applicationContext.getSharedPreferences("NotificationTokenPref", Context.MODE_PRIVATE)
        }
    }

    var token: String
        get() {
            // A token that was never written reads as an empty string.
            val token = pref!!.getString(PREF_TOKEN, "")
            return token ?: ""
        }
        set(restServerUrl) {
            if (editor == null) {
                editor = pref!!.edit()
            }
            editor?.putString(PREF_TOKEN, restServerUrl)
            editor?.apply()
        }

    /**
     * Only writes the instance id; this object has no getter for it.
     */
    fun setInstanceId(restServerUrl: String) {
        if (editor == null) {
            editor = pref!!.edit()
        }
        editor?.putString(PREF_INSTANCE, restServerUrl)
        editor?.apply()
    }
}
