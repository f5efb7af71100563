/*
 * Progress snapshot for the running state, which reports isPaused as false.
 */
package de.codecentric.centerdevice.base.android.domain.model

class StatProgressDomainRunning(
    documentId: String,
    bytesRead: Long,
    size: Long, done: Boolean
) : StatProgressDomain(
    documentId, bytesRead, size, done
) {
    override var isPaused: Boolean = false
        private set
}
