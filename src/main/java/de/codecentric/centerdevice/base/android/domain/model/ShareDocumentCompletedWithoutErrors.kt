/*
 * Share status signalling that sharing finished with no failures.
 */
package de.codecentric.centerdevice.base.android.domain.model

class ShareDocumentCompletedWithoutErrors : DocumentShareStatus()
