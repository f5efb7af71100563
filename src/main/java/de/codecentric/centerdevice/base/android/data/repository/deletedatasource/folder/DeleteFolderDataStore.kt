/*
 * Declares the folder removal contract: eraseFolder reports how much content went, and
 * deleteFolder emits a String. The factory picks an online or an offline implementation.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder

import de.codecentric.centerdevice.base.android.domain.model.folder.FolderDeletionStatus

import io.reactivex.Observable

/**
 * Data store to delete and erase folders.
 */
interface DeleteFolderDataStore {

    fun eraseFolder(folderId: String): Observable<FolderDeletionStatus>

    fun deleteFolder(folderId: String): Observable<String>

}
