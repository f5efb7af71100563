package de.codecentric.centerdevice.base.android.domain.model

/**
 * Unshare completed for all documents and recipients. No errors to report
 */
class UnshareDocumentListCompletedWithoutErrors : DocumentUnShareStatus()
