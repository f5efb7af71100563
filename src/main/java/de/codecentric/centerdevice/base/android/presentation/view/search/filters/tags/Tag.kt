/*
 * Tag filter entry shaped like Extension: its text is "value (count)", and equality and hashing
 * use only the tag value within the Tag class.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.tags

import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel

class Tag(private val tagValue: String, private val tagCount: Long) : FilterModel(tagValue, tagCount) {
    override fun getText(): String {
        return "$tagValue ($tagCount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tag

        // The count plays no part here, so Tag("draft", 1) equals Tag("draft", 4).
        if (tagValue != other.tagValue) return false

        return true
    }

    override fun hashCode(): Int {
        return tagValue.hashCode()
    }

    override fun toString(): String {
        return "Tag(tagValue=$tagValue, tagCount=$tagCount)"
    }
}
