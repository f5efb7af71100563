package de.codecentric.centerdevice.base.android.domain.model

/**
 * Document was unshared successfully, no errors to report
 */
class UnShareDocumentCompletedWithoutErrors : DocumentUnShareStatus()
