/*
 * Base for tag-loading states such as LoadingTags, LoadTagsComplete and LoadTagsError.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

sealed class TagViewState
