/*
 * Singleton list entry that the adapter maps to an empty, unbound row.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

object EmptyItem : CommentListItem()
