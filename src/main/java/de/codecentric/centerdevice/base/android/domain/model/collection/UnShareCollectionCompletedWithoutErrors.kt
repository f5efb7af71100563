package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the status of an unshare collection operation that completed without errors.
 *
 * Example usage: An operation to unshare a collection completed without errors.
 */
class UnShareCollectionCompletedWithoutErrors : CollectionUnShareStatus()
