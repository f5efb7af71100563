/*
 * Sealed parent of folder-creation outcomes, so observers can branch over FolderCreated and
 * CreateFolderError.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

sealed class CreateFolderStatus
