/*
 * Final tag-loading state carrying every loaded tag with its selection flag.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

data class LoadTagsComplete(val tags: List<TagData>) : TagViewState()
