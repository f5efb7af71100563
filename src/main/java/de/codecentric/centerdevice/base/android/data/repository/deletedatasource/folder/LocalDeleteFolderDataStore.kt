/*
 * Serves as the folder deletion store when no network is available. Both operations return an
 * Observable that signals an offline-specific error on subscription, emitting no items and
 * touching no cache.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder

import de.codecentric.centerdevice.base.android.data.exception.DeleteFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.EraseFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderDeletionStatus

import io.reactivex.Observable

/**
 * Implementation of [DeleteFolderDataStore]
 *
 * disables delete when there is no network.
 */
class LocalDeleteFolderDataStore : DeleteFolderDataStore {

    /**
     * Nothing is sent or deleted: subscribers get EraseFolderWhileOfflineException in onError,
     * whatever folderId is.
     */
    override fun eraseFolder(folderId: String): Observable<FolderDeletionStatus> {
        return Observable.error(
                EraseFolderWhileOfflineException("You can't erase folder while you are in a offline mode.")
        )
    }

    override fun deleteFolder(folderId: String): Observable<String> {
        return Observable.error(
                DeleteFolderWhileOfflineException("You can't delete folder while you are in a offline mode.")
        )
    }

}
