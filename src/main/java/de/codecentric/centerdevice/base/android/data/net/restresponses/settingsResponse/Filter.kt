/*
 * Field and sort order for the filter context, both kept as private nullable strings.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class Filter(@SerializedName("field")
                  private val field: String? = null,
                  @SerializedName("order")
                  private val order: String? = null)
