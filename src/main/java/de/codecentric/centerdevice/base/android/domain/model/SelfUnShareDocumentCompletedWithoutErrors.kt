/*
 * Unshare status reporting that the user's own unshare finished without errors.
 */
package de.codecentric.centerdevice.base.android.domain.model

class SelfUnShareDocumentCompletedWithoutErrors : DocumentUnShareStatus()
