/*
 * Field and sort order for fulltext sorting, both kept as private nullable strings.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class Fulltext(@SerializedName("field")
                    private val field: String? = null,
                    @SerializedName("order")
                    private val order: String? = null)
