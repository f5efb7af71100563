package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the status of a share collection operation that completed without errors.
 *
 * Example usage: An operation to share a collection completed without errors.
 */
class ShareCollectionCompletedWithoutErrors : CollectionShareStatus()
