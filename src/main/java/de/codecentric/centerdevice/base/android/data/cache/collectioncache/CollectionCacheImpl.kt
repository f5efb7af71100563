/*
 * Keeps the tenant's local database of collections and their documents in step with server
 * responses, and answers collection and document queries from that database. Writes map each
 * response onto an existing or new entity through the cache helpers, link the owner, public link,
 * users and groups, and then save. Multi-entity writes run inside one blocking transaction on
 * tenantStore.store. Reads are reactive: most collect the query rows into one list, turn a query
 * error into an empty list, and emit that list once.
 */
package de.codecentric.centerdevice.base.android.data.cache.collectioncache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CollectionDataMapper
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DocumentDataMapper
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity_CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity_FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserData
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper
import de.codecentric.centerdevice.base.android.data.exception.DocumentRelatedException
import de.codecentric.centerdevice.base.android.data.exception.RenameCollectionException
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

import io.reactivex.Observable
import io.requery.query.OrderingExpression

import java.io.IOException

/**
 * ABOUT: Implementation of CollectionCache interface
 */
class CollectionCacheImpl(private val collectionMapper: CollectionDataMapper,
                          private val documentMapper: DocumentDataMapper,
                          private val tenantStore: TenantStore,
                          private val folderCacheHelper: FolderCacheHelper,
                          private val documentCacheHelper: DocumentCacheHelper,
                          private val collectionCacheHelper: CollectionCacheHelper,
                          private val userCacheHelper: UserCacheHelper,
                          private val groupCacheHelper: GroupCacheHelper,
                          private val publicLinkCacheHelper: PublicLinkCacheHelper) : CollectionCache {

    /**
     * Does nothing when no collection has this id. Document ids with no stored document are
     * skipped, and each matching document is updated on its own, outside any transaction.
     */
    override fun addDocumentsToCollection(collectionId: String, documentIds: List<String>) {
        (tenantStore.store.toBlocking().select(CollectionDataEntity::class) where (CollectionDataEntity.COLLECTION_ID eq collectionId)).get().firstOrNull()?.apply {
            // The lambda runs with the found collection as its receiver, so `this` below is that
            // collection entity.
            val documentsToAddToCollection = tenantStore.store.toBlocking().select(DocumentDataEntity::class) where (DocumentDataEntity.DOCUMENT_ID `in` documentIds)
            documentsToAddToCollection.get().toMutableList().forEach { document ->
                document.collections?.add(this)
                // The update runs even when the document's collections set is null, in which case
                // nothing was added.
                tenantStore.store.toBlocking().update(document)
            }
        }
    }

    /**
     * Mirrors addDocumentsToCollection: with an unknown collection nothing happens, and each
     * matching document is updated without a transaction.
     */
    override fun removeDocumentsFromCollection(collectionId: String, documentIds: List<String>) {
        (tenantStore.store.toBlocking().select(CollectionDataEntity::class) where (CollectionDataEntity.COLLECTION_ID eq collectionId)).get().firstOrNull()?.apply {
            val documentsToRemoveFromCollection = tenantStore.store.toBlocking().select(DocumentDataEntity::class) where (DocumentDataEntity.DOCUMENT_ID `in` documentIds)
            documentsToRemoveFromCollection.get().toMutableList().forEach { document ->
                document.collections?.remove(this)
                tenantStore.store.toBlocking().update(document)
            }
        }
    }


    /**
     * Emits the stored rows whose COLLECTION_ID equals id, so it emits nothing when there is no
     * match.
     */
    override fun getBy(id: String): Observable<CollectionDataEntity> {
        return if (id.isNotEmpty()) {
            tenantStore.store.select(CollectionDataEntity::class)
                    .where(CollectionDataEntity.COLLECTION_ID eq id)
                    .get()
                    .observable()
        } else {
            // An empty id fails the stream instead of running a query.
            Observable.error(IllegalArgumentException("Collection id cannot be null or empty string"))
        }
    }

    /**
     * toList gathers every row into one Single list, onErrorReturn replaces a query failure with
     * an empty list, and flatMapObservable turns the result back into an Observable that emits one
     * list.
     */
    override fun getAll(): Observable<List<CollectionDataEntity>> = tenantStore.store.select(CollectionDataEntity::class)
            .get()
            .observable()
            .toList()
            .onErrorReturn { listOf() }
            .flatMapObservable { Observable.just(it) }


    @Throws(IOException::class)
    override fun put(response: CollectionResponse) {
        // Loads or creates the entity by response.id and copies the response fields onto it before
        // the relations below are set.
        getCollectionEntity(response)
                .let {
                    it.collectionOwner = userCacheHelper.getOrCreate(response.owner)
                    // When the response has no link, any earlier public link on the entity is
                    // replaced with null.
                    it.link = response.link?.let { link -> publicLinkCacheHelper.getOrCreate(link) as PublicLinkData }
                    userCacheHelper.updateUsers(response, it)
                    groupCacheHelper.updateGroups(response, it)
                    // Unlike putAll, this single save runs without a surrounding transaction.
                    collectionCacheHelper.save(it)
                }
    }

    /**
     * Adds to a collection's sharing lists without removing anyone already on them. If the id is
     * not yet stored, a collection entity is created for it.
     */
    override fun share(collectionId: String, users: List<String>, groups: List<String>) {

        tenantStore.store.toBlocking().withTransaction {
            // Users are looked up or created by email and groups by name.
            val collection = collectionCacheHelper.getOrCreate(collectionId)
            users.forEach { email ->
                collection.users?.add(userCacheHelper.getOrCreate(email) as UserData)
            }
            groups.forEach { groupName ->
                collection.groups?.add(groupCacheHelper.getOrCreate(groupName) as GroupData)
            }
            collectionCacheHelper.save(collection)
            // The transaction block returns the collection, but the caller ignores it.
            collection
        }

    }

    /**
     * Replaces the cached set of collections with exactly those in responses. Collections that are
     * missing from the list are deleted in the same transaction as the upserts.
     */
    override fun putAll(responses: List<CollectionResponse>) {
        // The ids are computed before the transaction so that the delete step below can keep only
        // these collections.
        val allCollectionsIds = responses.map { it.id }
        tenantStore.store.toBlocking().withTransaction {
            // With an empty list the upsert loop is skipped, but the delete below still runs with
            // an empty id list.
            if (responses.isNotEmpty()) {
                responses.forEach { collectionResponse ->
                    getCollectionEntity(collectionResponse)
                            .let {
                                it.collectionOwner = userCacheHelper.getOrCreate(collectionResponse.owner)
                                it.link = collectionResponse.link?.let { link -> publicLinkCacheHelper.getOrCreate(link) as PublicLinkData }
                                groupCacheHelper.updateGroups(collectionResponse, it)
                                userCacheHelper.updateUsers(collectionResponse, it)
                                collectionCacheHelper.save(it)
                            }
                }
            }
            // Inside withTransaction the receiver is the blocking store, so this delete is the
            // store's query builder and not this class's delete(collectionId). value() runs the
            // statement straight away.
            delete(CollectionDataEntity::class).where(CollectionDataEntity.COLLECTION_ID notIn allCollectionsIds).get().value()
        }
    }

    /**
     * Removes every cached collection row in one statement, with no filter.
     */
    override fun deleteAll() {
        tenantStore.store.delete(CollectionDataEntity::class).get().value()
    }

    /**
     * Shared by put and putAll: getOrCreate gives the stored entity for response.id or a new one,
     * and the mapper fills it from the response.
     */
    @Throws(IOException::class)
    fun getCollectionEntity(response: CollectionResponse) = collectionCacheHelper.getOrCreate(response.id).let {
        collectionMapper.transform(response, it)
    }

    override fun delete(collectionId: String) {
        // An empty id is ignored and nothing is deleted.
        if (collectionId.isNotEmpty()) {
            tenantStore.store.delete(CollectionDataEntity::class)
                    .where(CollectionDataEntity.COLLECTION_ID eq collectionId)
                    .get()
                    .value()
        }
    }

    /**
     * Emits (collectionId, newCollectionName) once the save succeeds. When no stored collection
     * has the id, it emits RenameCollectionException instead.
     */
    override fun renameCollection(collectionId: String, newCollectionName: String): Observable<Pair<String, String>> =
        collectionCacheHelper.get(collectionId)?.let {
            it.name = newCollectionName
            collectionCacheHelper.save(it)
            Observable.just(Pair(collectionId, newCollectionName))
        } ?: Observable.error(RenameCollectionException("Unable to update collection in db."))


    /**
     * Upserts each document response inside one transaction and ties it to the collection through
     * updateWithSmartCollections. An empty list opens no transaction.
     */
    override fun putDocuments(collectionId: String, documents: List<DocumentResponse>) {
        if (documents.isNotEmpty()) {
            tenantStore.store.toBlocking().withTransaction {
                documents.forEach { documentResponse ->
                    documentCacheHelper.getOrCreate(documentResponse.id)
                            .let { entity ->
                                documentMapper.transform(entity, documentResponse).apply {
                                    owner = userCacheHelper.getOrCreate(documentResponse.owner)
                                    uploader = userCacheHelper.getOrCreate(documentResponse.uploader)
                                    publicLink = documentResponse.link?.let { publicLinkCacheHelper.getOrCreate(it) as PublicLinkData }
                                    // Gets collectionId together with the response, so the link to
                                    // this collection is made here.
                                    collectionCacheHelper.updateWithSmartCollections(collectionId, documentResponse, this)
                                    folderCacheHelper.updateFolders(documentResponse, this)
                                    userCacheHelper.updateUsers(documentResponse, this)
                                    groupCacheHelper.updateGroups(documentResponse, this)
                                    // Saves once per document, after all its relations are set.
                                    documentCacheHelper.save(this)
                                }
                            }
                }
            }
        }
    }

    /**
     * Returns one page of the given documents. offset counts rows, not pages, so page 3 with
     * pageSize 20 needs offset 40.
     */
    override fun getSmartCollectionDocuments(ids: List<String>, offset: Int, pageSize: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> =
            tenantStore.store.select(DocumentDataEntity::class)
                    .where(DocumentDataEntity.DOCUMENT_ID `in` ids)
                    .orderBy(documentsSortParamsFrom(sortCriteria))
                    .limit(pageSize)
                    .offset(offset)
                    .get()
                    .observable()
                    .toList()
                    .onErrorReturn { listOf() }
                    .flatMapObservable { Observable.just(it) }

    /**
     * Lists the documents linked directly to the collection, minus those held in any folder whose
     * root collection is this collection. The result is sorted and paged.
     */
    override fun getCollectionDocumentsOffline(collectionId: String, offset: Int, pageSize: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> =
        collectionCacheHelper.get(collectionId)?.let { collection ->
            val allDocumentsInCollection = tenantStore.store.select(DocumentDataEntity_CollectionDataEntity.DOCUMENT_DATA_ID)
                    .where(DocumentDataEntity_CollectionDataEntity.COLLECTION_DATA_ID eq collection.id)
            // These subqueries match on the entity's internal id, not on the collectionId string
            // passed in.
            val allMainFoldersFromCollection = tenantStore.store.select(FolderDataEntity.ID)
                    .where(FolderDataEntity.ROOT_COLLECTION_ID.eq(collection.id))
            // Document ids that sit in those top-level folders are the ones left out of the
            // result.
            val allDocumentsInFolders = tenantStore.store.select(DocumentDataEntity_FolderDataEntity.DOCUMENT_DATA_ID).where(DocumentDataEntity_FolderDataEntity.FOLDER_DATA_ID.`in`(allMainFoldersFromCollection))
            // With ids {1,2,3} linked to the collection and doc 2 in a root folder, the result
            // holds docs 1 and 3 before paging.
            tenantStore.store.select(DocumentDataEntity::class)
                    .where(DocumentDataEntity.ID.`in`(allDocumentsInCollection))
                    .and(DocumentDataEntity.ID.notIn(allDocumentsInFolders))
                    .orderBy(documentsSortParamsFrom(sortCriteria))
                    .limit(pageSize)
                    .offset(offset)
                    .get()
                    .observable()
                    .toList()
                    .onErrorReturn { listOf() }
                    .flatMapObservable { Observable.just(it) }
        } ?: Observable.error(DocumentRelatedException("Collection cannot be null!"))

    /**
     * Unlike the offline lookup, this one has no paging: it returns every stored document among
     * documentIds, sorted.
     */
    override fun getCollectionDocumentsOnline(documentIds: List<String>, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> =
            if (documentIds.isNotEmpty()) {
                tenantStore.store.select(DocumentDataEntity::class)
                        .where(DocumentDataEntity.DOCUMENT_ID `in` documentIds)
                        .orderBy(documentsSortParamsFrom(sortCriteria))
                        .get()
                        .observable()
                        .toList()
                        .onErrorReturn { listOf() }
                        .flatMapObservable { Observable.just(it) }
            } else {
                // An empty id list gives an empty list without querying, because an IN over no
                // values is never built.
                Observable.just(listOf())
            }

    /**
     * Finds collections whose name contains the trimmed text, using SQL LIKE.
     */
    override fun searchCollectionsBy(text: String): Observable<List<CollectionDataEntity>> {
        // Text "  plan " becomes "%plan%". A blank text becomes "%%", which matches any non-null
        // name.
        val query = "%${text.trim()}%"
        return tenantStore.store.select(CollectionDataEntity::class)
                .where(CollectionDataEntity.NAME like query)
                .get()
                .observable()
                .toList()
                .onErrorReturn { listOf() }
                .flatMapObservable { Observable.just(it) }
    }

    /**
     * Collections with a null name are left out. Names sort without regard to case.
     */
    override fun getAllCollectionsBy(sortCriteria: SortCriteria): Observable<List<CollectionDataEntity>> =
            tenantStore.store.select(CollectionDataEntity::class)
                    .where(CollectionDataEntity.NAME.notNull())
                    .orderBy(collectionsSortParamFrom(sortCriteria))
                    .get()
                    .observable()
                    .toList()
                    .onErrorReturn { listOf() }
                    .flatMapObservable { Observable.just(it) }

    /**
     * An empty id list gives an empty list at once, as in getCollectionDocumentsOnline.
     */
    override fun getCollectionsByIds(collectionsIDs: List<String>): Observable<List<CollectionDataEntity>> =
            if (collectionsIDs.isNotEmpty()) {
                tenantStore.store.select(CollectionDataEntity::class)
                        .where(CollectionDataEntity.COLLECTION_ID `in` collectionsIDs)
                        .get()
                        .observable()
                        .toList()
                        .onErrorReturn { listOf() }
                        .flatMapObservable { Observable.just(it) }
            } else {
                Observable.just(listOf())
            }

    /**
     * Only FILENAME_DESC sorts names descending. Every other criterion, date ones included, gives
     * ascending lower-cased names.
     */
    private fun collectionsSortParamFrom(criteria: SortCriteria): OrderingExpression<String> = if (criteria == SortCriteria.FILENAME_DESC) CollectionDataEntity.NAME.lower().desc() else CollectionDataEntity.NAME.lower().asc()

    /**
     * Filename sorts compare lower-cased names. Any criterion not listed falls back to filename
     * descending.
     */
    private fun documentsSortParamsFrom(criteria: SortCriteria): OrderingExpression<*> = when (criteria) {
        SortCriteria.VERSION_DATE_DESC -> DocumentDataEntity.VERSION_DATE.desc()
        SortCriteria.VERSION_DATE_ASC -> DocumentDataEntity.VERSION_DATE.asc()
        SortCriteria.FILENAME_ASC -> DocumentDataEntity.FILE_NAME.lower().asc()
        SortCriteria.FILENAME_DESC -> DocumentDataEntity.FILE_NAME.lower().desc()
        else -> DocumentDataEntity.FILE_NAME.lower().desc()
    }
}
