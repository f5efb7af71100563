package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

/**
 * A tag row; isSelected is flipped in place by the view holders' click listeners.
 */
data class TagItem(val label: String, var isSelected: Boolean = false) : TagsListItem()
