package de.codecentric.centerdevice.base.android.domain.model

/**
 * bytesRead, size and done are mutable; documentId stays fixed per instance.
 */
abstract class StatProgressDomain(
    val documentId: String,
    var bytesRead: Long,
    var size: Long,
    var done: Boolean
) {
    /**
     * Check if the download is paused.
     *
     * @return if the download is currently paused.
     */
    abstract val isPaused: Boolean
}
