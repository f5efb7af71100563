package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

/**
 * A single shared instance, emitted before any tag request starts.
 */
object LoadingTags : TagViewState()
