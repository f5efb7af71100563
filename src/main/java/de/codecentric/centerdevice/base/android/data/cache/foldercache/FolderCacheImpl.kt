/*
 * Caches folders and their document, user, group, collection and link relations in the requery
 * store from TenantStore, and answers folder queries as RxJava Observables. Writes such as put,
 * putAll, putFolderDocuments, shareFolder and the add or remove document methods run at once on
 * the store's blocking view, getting related entities from the helper caches before saving. Most
 * list queries gather all rows into one emitted list and turn query errors into an empty list.
 * Folders are found by their public FOLDER_ID, while the document-folder link table is keyed by
 * the entity's internal ID.
 */
package de.codecentric.centerdevice.base.android.data.cache.foldercache

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.FolderDataMapper
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity_FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserData
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper
import de.codecentric.centerdevice.base.android.data.exception.RenameFolderException
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FolderResponse
import de.codecentric.centerdevice.base.android.data.utils.toObservable
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

import io.reactivex.Observable
import io.requery.query.OrderingExpression

/**
 * Each collaborator is injected, and only FolderCacheHelper and DocumentCacheHelper do the saving,
 * so the entities built here go through them.
 */
class FolderCacheImpl(
        private val mapper: FolderDataMapper,
        private val tenantStore: TenantStore,
        private val userCacheHelper: UserCacheHelper,
        private val groupCacheHelper: GroupCacheHelper,
        private val folderCacheHelper: FolderCacheHelper,
        private val documentCacheHelper: DocumentCacheHelper,
        private val collectionCacheHelper: CollectionCacheHelper,
        private val publicLinkCacheHelper: PublicLinkCacheHelper
) : FolderCache {

    companion object {}

    /**
     * Runs getBy for each id and merges the results into one list; ids with no row add nothing,
     * and an empty input emits one empty list. flatMap does not promise the input order.
     */
    override fun getAllFoldersBy(folderIds: List<String>): Observable<List<FolderDataEntity>> {
        return Observable.fromIterable(folderIds)
                .flatMap { getBy(it) }
                .toList()
                .toObservable()
    }

    /**
     * Nothing happens if no folder has this FOLDER_ID; ids with no matching document are skipped.
     * Each document is updated in its own statement, with no surrounding transaction.
     */
    override fun addDocumentsToFolder(folderId: String, documentIds: List<String>) {
        val folder = tenantStore.getStore()
                .toBlocking()
                .select(FolderDataEntity::class)
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .get()
                .firstOrNull()

        folder?.let {
            val documents = tenantStore.getStore()
                    .toBlocking()
                    .select(DocumentDataEntity::class)
                    .where(DocumentDataEntity.DOCUMENT_ID.`in`(documentIds))
                    .get()
                    .toMutableList()

            documents.forEach {
                // When a document's folders collection is null, nothing is added but the document
                // is still updated.
                it.folders?.add(folder)
                tenantStore.getStore()
                        .toBlocking()
                        .update(it)
            }
        }
    }

    /**
     * The reverse of addDocumentsToFolder, with the same lookups: an unknown folder or document
     * leaves the store unchanged.
     */
    override fun removeDocumentsFromFolder(folderId: String, documentIds: List<String>) {
        val folder = tenantStore.getStore()
                .toBlocking()
                .select(FolderDataEntity::class)
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .get()
                .firstOrNull()

        folder?.let {
            val documents = tenantStore.getStore()
                    .toBlocking()
                    .select(DocumentDataEntity::class)
                    .where(DocumentDataEntity.DOCUMENT_ID.`in`(documentIds))
                    .get()
                    .toMutableList()

            documents.forEach {
                it.folders?.remove(folder)
                tenantStore.getStore()
                        .toBlocking()
                        .update(it)
            }
        }
    }

    /**
     * Selects top-level named folders that belong to no collection and no parent folder, emitted
     * as one list.
     */
    override fun getSharedFolders(): Observable<List<FolderDataEntity>> {
        return tenantStore.getStore().select(FolderDataEntity::class)
                .where(FolderDataEntity.PARENT_COLLECTION_ID.isNull()).and(FolderDataEntity.PARENT_FOLDER_ID.isNull()).and(FolderDataEntity.ROOT_COLLECTION_ID.isNull()).and(FolderDataEntity.NAME.notNull())
                .get()
                .observable()
                .toList()
                .doOnError { emptyList<FolderDataEntity>() }
                .flatMapObservable { Observable.just(it) }
    }

    /**
     * Emits each row whose FOLDER_ID matches and completes without items if there is none.
     */
    override fun getBy(id: String): Observable<FolderDataEntity> {
        return tenantStore.getStore().select(FolderDataEntity::class)
                .where(FolderDataEntity.FOLDER_ID.eq(id))
                .get()
                .observable()

    }

    /**
     * Emits the whole folder table as one list, or an empty list if the query fails.
     */
    override fun getAll(): Observable<List<FolderDataEntity>> {
        return tenantStore.getStore().select(FolderDataEntity::class)
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList<FolderDataEntity>() }
                .flatMapObservable { Observable.just(it) }
    }

    override fun put(response: FolderResponse) {

        // Reuses the cached folder for this id or gets a new one, so a repeated put overwrites the
        // same entity.
        val folderData = folderCacheHelper.getOrCreateFolderFor(response.id)

        val entity = mapper.transform(response, folderData)
        entity.apply {
            rootCollection = collectionCacheHelper.get(response.collection.toString())
            // The parent collection is set only for folders at the top of a collection; see
            // getParentCollection.
            setParentCollection(response.getParentCollection())
            parentFolder = folderCacheHelper.getParentFolder(response.parent.toString())
            link = response.link?.let { publicLinkCacheHelper.getOrCreate(it) }
            // Joins the path segments with commas: ["a", "b"] folds to ",a,b", and removing the
            // leading comma gives "a,b"; a null path becomes "".
            path = response.path.orEmpty().fold("", { acc, s -> "$acc,$s" }).removePrefix(",")
        }

        // Users and groups are attached to the entity before the one save at the end.
        userCacheHelper.updateUsers(response, entity)
        groupCacheHelper.updateGroups(response, entity)

        folderCacheHelper.save(entity)
    }

    /**
     * Runs every put inside one blocking transaction; an empty list skips opening a transaction.
     */
    override fun putAll(responses: List<FolderResponse>) {
        if (responses.isNotEmpty()) {
            tenantStore.getStore()
                    .toBlocking()
                    .withTransaction {
                        responses.forEach { put(it) }
                    }
        }
    }

    override fun deleteAll() {
        // value() executes the delete; the returned row count is ignored.
        tenantStore.getStore().delete(FolderDataEntity::class).get().value()
    }

    /**
     * A parent of "none" marks a folder placed directly in its collection, for example parent
     * "none" with collection "c1" gives getOrCreate("c1"); any other parent gives null. In the
     * "none" case a null collection throws from the !! operator.
     */
    private fun FolderResponse.getParentCollection(): CollectionDataEntity? {
        return when {
            parent == "none" -> collectionCacheHelper.getOrCreate(collection!!)
            else -> null
        }
    }

    /**
     * Deletes rows by public FOLDER_ID; an unknown id deletes nothing.
     */
    override fun delete(folderId: String): Unit {
        tenantStore.getStore()
                .delete(FolderDataEntity::class)
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .get()
                .value()
    }

    /**
     * Issues one delete statement for each id, not grouped in a transaction.
     */
    override fun delete(folderIds: List<String>) {
        folderIds.forEach { delete(it) }
    }

    /**
     * Changes only the cached name: a found folder is saved and (folderId, newFolderName) is
     * emitted, otherwise the Observable fails with RenameFolderException.
     */
    override fun renameFolder(folderId: String, newFolderName: String): Observable<out Pair<String, String>> {
        val updatedFolder = folderCacheHelper.get(folderId)
        updatedFolder?.let {
            updatedFolder.name = newFolderName
            folderCacheHelper.save(updatedFolder)
            return Observable.just(Pair(folderId, newFolderName))
        }
        return Observable.error(RenameFolderException("Unable to update collection in db."))
    }

    /**
     * Returns the folders whose parent collection is this collection, which put sets only for
     * folders with parent "none". An unknown collection id gives an error Observable carrying a
     * plain Throwable.
     */
    override fun getFoldersInCollectionRoot(collectionId: String): Observable<List<FolderDataEntity>> {
        collectionCacheHelper.get(collectionId)?.let {
            val group = it
            return tenantStore.getStore()
                    .select(FolderDataEntity::class)
                    .where(FolderDataEntity.PARENT_COLLECTION.eq(group))
                    .get()
                    .observable()
                    .toList()
                    .onErrorReturn { emptyList<FolderDataEntity>() }
                    .flatMapObservable { Observable.just(it) }
        } ?: return Observable.error { Throwable() }
    }

    /**
     * Matches on the root collection, which put sets from every response's collection, rather than
     * on the parent collection used by getFoldersInCollectionRoot.
     */
    override fun getAllFoldersInCollection(collectionId: String): Observable<List<FolderDataEntity>> {
        collectionCacheHelper.get(collectionId)?.let {
            return tenantStore.getStore()
                    .select(FolderDataEntity::class)
                    .where(FolderDataEntity.ROOT_COLLECTION.eq(it))
                    .get()
                    .observable()
                    .toList()
                    .onErrorReturn { emptyList<FolderDataEntity>() }
                    .flatMapObservable { Observable.just(it) }
        } ?: return Observable.error { Throwable() }
    }

    override fun getDescendantFoldersInFolder(folderId: String): Observable<List<String>> {
        // first() expects a folder with this FOLDER_ID to exist in the store.
        val folder = tenantStore.getStore()
                .select(FolderDataEntity::class)
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .get()
                .first()
        val folderDescendants = selectFolderDescendantsRecursively(folder)

        // Only the public folder ids of the descendants are emitted, not the entities.
        return folderDescendants.map { it.folderId }.toObservable()
    }

    /**
     * Starts from the direct children and adds each child's own descendants. forEach walks the set
     * taken before reassignment, so folders added by union are not walked again here, only inside
     * their own recursive call. For A with children B and C, where B has child D, the result is
     * {B, C} ∪ {D} ∪ {} = {B, C, D}. A null childFolders yields an empty set.
     */
    private fun selectFolderDescendantsRecursively(folderData: FolderData): Set<FolderData> {
        var selectedFolders = folderData.childFolders?.toSet().orEmpty()

        selectedFolders.forEach {
            val childFoldersSet = selectFolderDescendantsRecursively(it)
            selectedFolders = selectedFolders.union(childFoldersSet)
        }

        return selectedFolders
    }

    override fun getFoldersInFolder(folderId: String): Observable<List<FolderDataEntity>> {
        return tenantStore.getStore()
                .select(FolderDataEntity::class)
                .where(FolderDataEntity.PARENT_FOLDER.eq(folderCacheHelper.getOrCreateFolderFor(folderId)))
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList<FolderDataEntity>() }
                .flatMapObservable { Observable.just(it) }
    }

    override fun getDocumentsInFolder(folderId: String, pageIndex: Int, pageSize: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        val folder = folderCacheHelper.getOrCreateFolderFor(folderId)

        // This select is not run by itself; it becomes the subquery of the IN clause below, giving
        // the internal ids of documents linked to the folder's internal id.
        val folderDocumentIds = tenantStore.getStore()
                .select(DocumentDataEntity_FolderDataEntity.DOCUMENT_DATA_ID)
                .where(DocumentDataEntity_FolderDataEntity.FOLDER_DATA_ID.eq(folder.id))

        return tenantStore.getStore()
                .select(DocumentDataEntity::class)
                .where(DocumentDataEntity.ID.`in`(folderDocumentIds))
                .orderBy(sortParamsFrom(sortCriteria))
                .limit(pageSize)
                .offset(pageIndex)
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList<DocumentDataEntity>() }
                .flatMapObservable { Observable.just(it) }
    }

    /**
     * Joins documents through the link table to folders and filters on the public FOLDER_ID, with
     * no paging or sorting. Unlike getDocumentsInFolder it does not create the folder.
     */
    override fun getAllDocumentsInFolder(folderId: String): Observable<List<DocumentDataEntity>> {
        return tenantStore.getStore()
                .select(DocumentDataEntity::class)
                .join(DocumentDataEntity_FolderDataEntity::class).on(DocumentDataEntity.ID.eq(DocumentDataEntity_FolderDataEntity.DOCUMENT_DATA_ID))
                .join(FolderDataEntity::class).on(DocumentDataEntity_FolderDataEntity.FOLDER_DATA_ID.eq(FolderDataEntity.ID))
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList<DocumentDataEntity>() }
                .flatMapObservable { Observable.just(it) }
    }

    override fun putFolderDocuments(folderId: String, documents: List<DocumentResponse>) {
        if (documents.isNotEmpty()) {
            tenantStore.getStore()
                    .toBlocking()
                    .withTransaction {
                        // Each response is mapped onto an existing or new document entity, its
                        // relations are resolved, and it is saved, all inside one transaction.
                        documents.forEach { documentResponse ->
                            val dataEntity = documentCacheHelper.getOrCreate(documentResponse.id)
                            val entity = mapper.transform(documentResponse, dataEntity).apply {
                                owner = userCacheHelper.getOrCreate(documentResponse.owner)
                                uploader = userCacheHelper.getOrCreate(documentResponse.uploader)
                                // A response with no link clears the document's public link.
                                publicLink = if (documentResponse.link != null) publicLinkCacheHelper.getOrCreate(documentResponse.link!!) as PublicLinkData else null
                            }

                            collectionCacheHelper.updateCollections(documentResponse, entity)
                            // The document's folder relations come from the response itself.
                            folderCacheHelper.updateFolders(documentResponse, entity)

                            documentCacheHelper.save(entity)
                        }
                    }
        }
    }

    /**
     * Adds the given users and groups to the folder's sharing sets and saves it in one
     * transaction; existing shares are kept, and null sets receive nothing.
     */
    override fun shareFolder(folderId: String, sharedUsers: List<String>, sharedGroups: List<String>) {
        tenantStore.getStore().toBlocking().withTransaction {
            val folder = folderCacheHelper.getOrCreateFolderFor(folderId)

            sharedUsers.forEach { userId ->
                folder.users?.add(userCacheHelper.getOrCreate(userId) as UserData)
            }

            sharedGroups.forEach { groupId ->
                folder.groups?.add(groupCacheHelper.getOrCreate(groupId) as GroupData)
            }

            folderCacheHelper.save(folder)
            // The folder is the transaction block's result, which the caller discards.
            folder
        }
    }

    /**
     * Filename sorting compares lower-cased names, so it ignores case; any criterion not listed
     * falls back to newest version date first.
     */
    private fun sortParamsFrom(criteria: SortCriteria): OrderingExpression<*> {
        return when (criteria) {
            SortCriteria.VERSION_DATE_DESC -> DocumentDataEntity.VERSION_DATE.desc()
            SortCriteria.VERSION_DATE_ASC -> DocumentDataEntity.VERSION_DATE.asc()
            SortCriteria.FILENAME_ASC -> DocumentDataEntity.FILE_NAME.lower().asc()
            SortCriteria.FILENAME_DESC -> DocumentDataEntity.FILE_NAME.lower().desc()
            else -> DocumentDataEntity.VERSION_DATE.desc()
        }
    }
}
