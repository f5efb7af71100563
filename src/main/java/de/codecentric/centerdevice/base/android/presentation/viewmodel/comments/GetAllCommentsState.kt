/*
 * Root of the states emitted when loading a document's comments.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.comments

sealed class GetAllCommentsState
