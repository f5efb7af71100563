/*
 * A FilterModel subtype for extension filters that keeps its own value and count and redefines
 * text, equality, hashing and toString from them.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.extensions

import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel

class Extension(private val extensionValue: String, private val extensionCount: Long) :
    FilterModel(extensionValue, extensionCount) {
    override fun getText(): String {
        return "$extensionValue ($extensionCount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because javaClass is compared, an Extension never equals a Tag or a plain FilterModel
        // with the same value. The count is also ignored, so Extension("pdf", 2) equals
        // Extension("pdf", 5).
        if (javaClass != other?.javaClass) return false

        other as Extension

        if (extensionValue != other.extensionValue) return false

        return true
    }

    override fun hashCode(): Int {
        return extensionValue.hashCode()
    }

    override fun toString(): String {
        return "Extension(extensionValue=$extensionValue, extensionCount=$extensionCount)"
    }
}
