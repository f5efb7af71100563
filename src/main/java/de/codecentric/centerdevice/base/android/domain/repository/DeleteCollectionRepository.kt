/*
 * Declares two ways to remove a collection by id: deleteCollection emits a string, while
 * eraseCollection emits a CollectionDeletionStatus.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus

import io.reactivex.Observable

interface DeleteCollectionRepository {
    fun deleteCollection(collectionId: String): Observable<String>
    fun eraseCollection(collectionId: String): Observable<CollectionDeletionStatus>
}
