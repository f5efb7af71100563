package de.codecentric.centerdevice.base.android.data.repository.groupdatasource

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.GroupNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupsRootResponse
import io.reactivex.Observable
import retrofit2.Response

class GroupErrorManager {

    /**
     * 400, 403, 404 and 500 become errors that carry the error body text. Any other code emits the
     * body if one is present; without a body, an unsuccessful code becomes an error and any other
     * completes empty.
     */
    fun checkGroupListResponseCodesForErrors(response: Response<GroupsRootResponse>): Observable<GroupsRootResponse> {

        val errorBody = response.errorBody()

        return when (response.code()) {

            400 -> Observable.error(BadRequestException("Bad request ${errorBody?.string()}"))

            403 -> Observable.error(UnauthorizedAccessException("Not available ${errorBody?.string()}"))

            404 -> Observable.error(GroupNotFoundException("Not found on server! ${errorBody?.string()}"))

            500 -> Observable.error(ServerException("Server error ${errorBody?.string()}"))

            else -> if (response.body() != null) Observable.just(response.body())
            else if (!response.isSuccessful) Observable.error(ServerException("Server error ${errorBody?.string()}"))
            else Observable.empty()
        }
    }

}
