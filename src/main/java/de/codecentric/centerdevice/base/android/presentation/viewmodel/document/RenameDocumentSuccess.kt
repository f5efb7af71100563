/*
 * Rename success carrying the renamed document's id, which can only be set through the public
 * constructor. Two successes are equal when their ids are equal, including when both are null, and
 * a null id hashes to 0.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

class RenameDocumentSuccess protected constructor() : RenameDocumentState() {
    override fun equals(other: Any?): Boolean {
        return other is RenameDocumentSuccess &&
                documentId == other.documentId
    }

    override fun hashCode(): Int {
        return if (documentId != null) documentId.hashCode() else 0
    }

    var documentId: String? = null
        private set

    constructor(documentId: String?) : this() {
        this.documentId = documentId
    }

    override fun toString(): String {
        return "RenameDocumentSuccess(documentId=$documentId)"
    }
}
