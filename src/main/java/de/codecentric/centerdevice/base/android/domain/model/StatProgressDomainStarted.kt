/*
 * Progress snapshot for the started state, which reports isPaused as false.
 */
package de.codecentric.centerdevice.base.android.domain.model

class StatProgressDomainStarted(
    documentId: String,
    bytesRead: Long,
    size: Long,
    done: Boolean
) :
    StatProgressDomain(
        documentId, bytesRead, size, done
    ) {
    override var isPaused: Boolean = false
        private set
}
