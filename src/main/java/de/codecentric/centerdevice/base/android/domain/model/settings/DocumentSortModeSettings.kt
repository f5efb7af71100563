/*
 * Wraps the document sort mode as a raw string; from stores any given text unchecked.
 */
package de.codecentric.centerdevice.base.android.domain.model.settings

data class DocumentSortModeSettings(
    val documentSortModeSettings: String,
) {
    companion object {
        fun from(documentSortModeSettings: String): DocumentSortModeSettings =
            DocumentSortModeSettings(documentSortModeSettings)
    }
}
