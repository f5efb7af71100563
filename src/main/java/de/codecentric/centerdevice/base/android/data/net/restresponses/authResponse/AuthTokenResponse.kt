/*
 * Token data from an OAuth 2.0 token response, with its snake_case keys mapped by @SerializedName.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; Gson then leaves a missing
 * key null, or 0 for expires_in.
 */
class AuthTokenResponse(
        @SerializedName("token_type")
        val tokenType: String? = null,
        @SerializedName("expires_in")
        val expiresInSeconds: Long = 0,
        @SerializedName("refresh_token")
        val refreshToken: String? = null,
        @SerializedName("access_token")
        val accessToken: String? = null
)
