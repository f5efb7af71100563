/*
 * Turns Retrofit responses for user settings, workflow settings, document date mode, document sort
 * mode and favorites into RxJava Singles. A successful HTTP status yields the response body, and
 * any other status yields a ServerException with a fixed message for that kind of setting. The
 * methods are independent and keep no state.
 */
package de.codecentric.centerdevice.base.android.data.repository.settingsdatasource

import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.DocumentDateModeResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.DocumentSortModeResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.FavoritesResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.SettingsResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.WorkflowSettingsResponse

import io.reactivex.Single

import retrofit2.Response

class UserSettingsResponseValidator {

    /**
     * isSuccessful covers status codes 200 to 299; anything else, such as 401 or 500, becomes the
     * error below and the server's error body is never read.
     */
    fun validateUsetSettings(response: Response<SettingsResponse>): Single<SettingsResponse> {
        // If a successful response has a null body, Single.just throws a NullPointerException here
        // instead of returning an error Single; the same holds in every method below.
        return if (response.isSuccessful) Single.just(response.body())
        else Single.error(ServerException("Unable to load user settings."))
    }

    /**
     * Same success check as for user settings.
     */
    fun validateWorkflowSettings(response: Response<WorkflowSettingsResponse>): Single<WorkflowSettingsResponse> {
        return if (response.isSuccessful) Single.just(response.body())
        else Single.error(ServerException("Unable to load workflow settings."))
    }

    /**
     * Same success check, for the date mode response.
     */
    fun validateDocumentDataModeSettings(response: Response<DocumentDateModeResponse>): Single<DocumentDateModeResponse> {
        return if (response.isSuccessful) Single.just(response.body())
        else Single.error(ServerException("Unable to load document date mode settings."))
    }



    /**
     * Same success check, for the sort mode response.
     */
    fun validateDocumentSortDataModeSettings(response: Response<DocumentSortModeResponse>): Single<DocumentSortModeResponse> {
        return if (response.isSuccessful) Single.just(response.body())
        else Single.error(ServerException("Unable to load document sort settings."))
    }



    /**
     * Same success check, for favorites.
     */
    fun validateFavoritesResponse(response: Response<FavoritesResponse>): Single<FavoritesResponse> {
        return if (response.isSuccessful) Single.just(response.body())
        else Single.error(ServerException("Unable to load favorites."))
    }
}
