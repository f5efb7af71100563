/*
 * Holds separate sort choices for the fulltext and filter contexts, each a field-and-order pair
 * with no public getters.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class DocumentSortModeSettings(@SerializedName("fulltext")
                                    private val fulltext: Fulltext? = null,
                                    @SerializedName("filter")
                                    private val filter: Filter? = null
)
