package de.codecentric.centerdevice.base.android.domain.model.collection

/**
 * Sealed class representing the different types of share collection status.
 */
sealed class CollectionShareStatus
