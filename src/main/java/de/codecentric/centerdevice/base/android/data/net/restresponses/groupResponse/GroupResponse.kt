package de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse

import com.google.gson.annotations.SerializedName

/**
 * User groups JSON mapping for gson.
 * ex.:
 * {
 *  "id": "e1cb9d12-e1f6-4d7c-adc5-f8aa87defc4e",
 *  "name": "Boss of the group",
 *  "users" : ["user1-id", "user2-id"]
 * }
 */
class GroupResponse(
        @SerializedName("id")
        val groupId: String,
        var name: String? = null,
        var color: Int = 0,
        val users: List<String>? = emptyList()
)
