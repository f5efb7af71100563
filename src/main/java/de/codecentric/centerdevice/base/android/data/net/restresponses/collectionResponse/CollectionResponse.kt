/*
 * One collection as the server returns it, read by Gson, with its sharing users and groups and an
 * optional saved filter.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse

import com.google.gson.annotations.SerializedName

import de.codecentric.centerdevice.base.android.data.net.restresponses.shared.SharedGroupsResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.shared.SharedUsersResponse

/**
 * Gson uses the implicit no-arg constructor, so id stays empty and publicCollection false unless
 * the JSON sets them.
 */
class CollectionResponse {

    val id: String = ""
    val name: String? = null
    val owner: String? = null
    @SerializedName("public")
    val publicCollection = false
    val link: String? = null
    val users: SharedUsersResponse? = null
    val groups: SharedGroupsResponse? = null
    @SerializedName("filter-params")
    val filterParams: CollectionFilterParamsResponse? = null

}
