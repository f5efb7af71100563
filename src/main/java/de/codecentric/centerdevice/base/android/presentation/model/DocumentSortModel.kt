/*
 * Wraps the sort settings for Gson under the JSON key "documents-sort-mode", using default
 * settings when none are given.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import com.google.gson.annotations.SerializedName

data class DocumentSortModel(
        @SerializedName("documents-sort-mode") val documentSortMode: DocumentSortModeSettings = DocumentSortModeSettings())
