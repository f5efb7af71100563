/*
 * A PublicLinkException subclass that carries only the message given to its constructor.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

class SavePublicLinkNonExistingFolderException(override val message: String): PublicLinkException(message)
