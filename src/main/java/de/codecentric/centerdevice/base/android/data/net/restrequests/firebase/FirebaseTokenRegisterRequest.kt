/*
 * Describes a push token registration as a Gson-serializable object. Every field except the token
 * has a default, so callers can pass only the token and get the fcm device type, only-send-id
 * true, sandboxed false and the centerdevice app id.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.firebase

import com.google.gson.annotations.SerializedName

class FirebaseTokenRegisterRequest constructor(var token: String,
                                               @SerializedName("device-type")
                                               var deviceType: String = "fcm",
                                               @SerializedName("only-send-id")
                                               var onlySendId: Boolean = true,
                                               var sandboxed: Boolean = false,
                                               @SerializedName("app-id")
                                               var appId: String = "centerdevice")
