/*
 * Failed tag-loading state holding a string resource id for its message.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

import de.landbw.izlbw.izmyshare.android.R

data class LoadTagsError(val errorMessage: Int = R.string.loading_tags_error_message) : TagViewState()
