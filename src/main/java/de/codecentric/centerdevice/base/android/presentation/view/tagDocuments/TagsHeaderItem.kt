/*
 * A header row in the tags list, shown with its label.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

data class TagsHeaderItem(val label: String) : TagsListItem()
