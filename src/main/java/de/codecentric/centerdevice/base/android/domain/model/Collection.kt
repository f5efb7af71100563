/*
 * Holds only a collection id, with no other data.
 */
package de.codecentric.centerdevice.base.android.domain.model

class Collection(val collectionId: String)
