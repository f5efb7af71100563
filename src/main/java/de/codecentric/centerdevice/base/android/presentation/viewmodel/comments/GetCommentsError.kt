/*
 * Load failure state holding the error's message text, possibly empty.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

data class GetCommentsError(val message: String) : GetAllCommentsState()
