/*
 * Declares the contract for removing a collection by identifier in two forms: erase, which reports
 * a deletion status, and delete, which emits a String.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.collection

import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus

import io.reactivex.Observable

interface DeleteCollectionDataStore {

    fun eraseCollection(identifier: String): Observable<CollectionDeletionStatus>

    fun deleteCollection(identifier: String): Observable<String>

}
