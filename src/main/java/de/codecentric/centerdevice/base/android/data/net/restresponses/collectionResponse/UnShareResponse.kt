/*
 * Result of unsharing, listing the users and groups it failed for; both default to empty lists.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse

import com.google.gson.annotations.SerializedName

class UnShareResponse internal constructor(
        @SerializedName("failed-users")
        val failedUsers: List<String> = emptyList(),
        @SerializedName("failed-groups")
        val failedGroups: List<String> = emptyList()
)
