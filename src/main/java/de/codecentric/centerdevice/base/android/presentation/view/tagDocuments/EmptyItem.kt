/*
 * Object that subclasses TagsListItem with no members of its own.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

object EmptyItem: TagsListItem()
