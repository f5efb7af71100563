/*
 * Rename failure with an optional message, whose equality, hash and text are written by hand. Two
 * errors are equal when their messages are equal, including when both are null, and a null message
 * hashes to 0.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

class RenameDocumentError protected constructor() : RenameDocumentState() {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is RenameDocumentError) false
        else message == other.message
    }

    override fun hashCode(): Int {
        return if (message != null) message!!.hashCode() else 0
    }

    var message: String? = null
        private set

    constructor(message: String?) : this() {
        this.message = message
    }

    override fun toString(): String {
        return "RenameDocumentError(message=$message)"
    }

}
