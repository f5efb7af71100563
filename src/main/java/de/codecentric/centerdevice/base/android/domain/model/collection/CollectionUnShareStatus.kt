package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Sealed class representing the different types of unshare collection status.
 */
sealed class CollectionUnShareStatus
