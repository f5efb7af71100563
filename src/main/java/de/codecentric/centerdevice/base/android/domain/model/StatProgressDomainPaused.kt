/*
 * Progress snapshot for the paused state; isPaused here is always true.
 */
package de.codecentric.centerdevice.base.android.domain.model

class StatProgressDomainPaused(
    documentId: String,
    bytesRead: Long,
    size: Long,
    done: Boolean
) : StatProgressDomain(documentId, bytesRead, size, done) {
    override val isPaused: Boolean = true
}
