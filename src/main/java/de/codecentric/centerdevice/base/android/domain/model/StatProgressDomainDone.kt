/*
 * Progress snapshot for the done state, which reports isPaused as false.
 */
package de.codecentric.centerdevice.base.android.domain.model

class StatProgressDomainDone(
    documentId: String,
    bytesRead: Long, size: Long, done: Boolean
) : StatProgressDomain(documentId, bytesRead, size, done) {
     override var isPaused: Boolean = false
         private set
}
