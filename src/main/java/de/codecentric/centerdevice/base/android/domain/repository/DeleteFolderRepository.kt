/*
 * Declares two ways to remove a folder by id: deleteFolder emits a string, while eraseFolder emits
 * a FolderDeletionStatus.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.folder.FolderDeletionStatus

import io.reactivex.Observable

interface DeleteFolderRepository {
    fun deleteFolder(folderId: String): Observable<String>
    fun eraseFolder(folderId: String): Observable<FolderDeletionStatus>
}
