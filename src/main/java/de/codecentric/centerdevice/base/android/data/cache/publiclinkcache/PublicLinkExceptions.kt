/*
 * Maps a server ErrorResponse to an exception. Codes 302, 306 and 313 become the matching "already
 * exists" PublicLinkException, and a null response or any other code becomes
 * UnauthorizedAccessException.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.ErrorResponse

fun toPublicLinkException(response: ErrorResponse?): Exception {
    if(response == null) {
        return UnauthorizedAccessException("UnauthorizedAccessException")
    }
    // A null code makes !! throw NullPointerException before any mapping happens.
    when(response.code!!) {
        302 -> {
            return DocumentPublicLinkAlreadyExistsException("${response.message}")
        }
        306 -> {
            return CollectionPublicLinkAlreadyExistsException("${response.message}")
        }
        313 -> {
            return FolderPublicLinkAlreadyExistsException("${response.message}")
        }
        else -> {
            return UnauthorizedAccessException("${response.message}")
        }
    }
}
