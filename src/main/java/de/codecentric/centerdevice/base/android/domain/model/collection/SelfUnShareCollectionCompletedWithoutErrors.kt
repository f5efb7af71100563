package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Represents the status of a self-unshare collection operation that completed without errors.
 *
 * Example usage: An operation to unshare a collection completed without errors.
 */
class SelfUnShareCollectionCompletedWithoutErrors : CollectionUnShareStatus()
