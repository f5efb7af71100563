/*
 * Kinds of upload that UploadDelegate maps to chooser, camera or recording intents.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate

enum class UploadType { PHOTO, VIDEO, FILE, IMG_FILE }
