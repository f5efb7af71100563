/*
 * Retrofit interface for the form-encoded token endpoint. Its three calls post to the same path
 * and differ only in grant type and fields. Each emits the Retrofit Response, so error statuses
 * arrive as values to check with isSuccessful rather than as stream errors.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse.AuthTokenResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApiService {

    @FormUrlEncoded
    @POST("token")
    fun getToken(@Field("grant_type") grant_type: String,
                 @Field("redirect_uri") redirect_uri: String,
                 @Field("code") code: String)
            : Observable<Response<AuthTokenResponse>>

    /**
     * RefreshTokenAuthenticator calls this with grant type "refresh_token" and the cached refresh
     * token.
     */
    @FormUrlEncoded
    @POST("token")
    fun refreshToken(@Field("grant_type") grant_type: String,
                     @Field("refresh_token") refresh_token: String)
            : Observable<Response<AuthTokenResponse>>

    @FormUrlEncoded
    @POST("token")
    fun swapToken(@Field("grant_type") grant_type: String,
                  @Field("access_token") access_token: String,
                  @Field("user_id") user_id: String)
            : Observable<Response<AuthTokenResponse>>

}
