package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the status of a collection deletion.
 */
sealed class CollectionDeletionStatus {
    /**
     * Represents a status to indicate that all content of a collection has been deleted.
     */
    class AllCollectionContentDeleted : CollectionDeletionStatus()

    /**
     * Represents a status to indicate that only owned content of a collection has been deleted.
     */
    class OnlyOwnedCollectionContentDeleted : CollectionDeletionStatus()
}
