/*
 * Reads the document-date-mode setting flag; it is false when the JSON key is absent.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class DocumentDateModeResponse(@SerializedName("document-date-mode")
                                    val documentDateModeEnabled: Boolean = false
)
