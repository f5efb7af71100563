/*
 * Fills in the textPath of each given folder with a readable path made of its root collection name
 * and the names of the folders on its path. The path ids of all folders are joined into one
 * request to the repository. The folders that come back become an id-to-folder lookup table, and
 * createPath then turns each folder's id path into names. The input list is changed in place and
 * emitted again as the Single's value.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.getPathIdsToCSVString
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository

import io.reactivex.Observable
import io.reactivex.Single

class GetFoldersWithPaths constructor(
        threadExecutor: ThreadExecutor,
        private val foldersRepository: FoldersRepository,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<List<FolderDomain>, List<FolderDomain>>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(results: List<FolderDomain>?): Single<List<FolderDomain>> {
        // Null or empty input: reduce finds no items, so no repository call is made, the lookup
        // table is empty and the result is an empty list.
        return Observable.fromIterable(results ?: emptyList())
                .map { it.path ?: emptyList() }
                .createStringPath()
                .getFoldersFromPath()
                .map { it.toMap() }
                .map { folderLookupTable ->
                    results?.addPathsFrom(folderLookupTable) ?: emptyList()
                }
    }

    private fun Observable<List<String>>.createStringPath(): Observable<String> {
        return this
                .reduce { firstFolder, secondFolder -> firstFolder + secondFolder } // join all paths into one path
                .map { if (it.isNotEmpty()) it.getPathIdsToCSVString() else "" }
                .toObservable()
    }

    private fun Observable<String>.getFoldersFromPath(): Single<List<Pair<String, FolderDomain>>> {
        return this
                .flatMap { foldersRepository.getFoldersByIds("", it) }
                .flatMap { Observable.fromIterable(it) }
                .map { folder -> folder.id to folder } // map to pairs
                .toList() // list of pairs
    }

    private fun List<FolderDomain>.addPathsFrom(map: Map<String, FolderDomain>): List<FolderDomain> {
        this.forEach {
            it.textPath = createPath(it, map)
            addPathSlashIfNeeded(it)
        }
        return this
    }

    private fun createPath(folder: FolderDomain, map: Map<String, FolderDomain>): String {
        val folderIdsInPathString = folder.path ?: emptyList()
        // Ids missing from the lookup table give empty names. For example, collection "Docs" with
        // path ids a,b, where only b is named "Y", gives "Docs//Y".
        val folderNamesInPath = folderIdsInPathString.map { map[it]?.name ?: "" }
        val collectionName = folder.rootCollectionName
        var pathString = collectionName
        for (folderName in folderNamesInPath) {
            pathString += "/$folderName"
        }
        return pathString.removePrefix("//")
    }
}
