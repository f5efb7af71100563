/*
 * Can only be built through a protected no-argument constructor, and its message starts as null
 * with a private setter.
 */
package de.codecentric.centerdevice.base.android.data.exception

class RevertVersionOfLockedDocumentException
protected constructor(): DocumentException("") {

    override var message: String? = null
        private set
}
