/*
 * Wrapper that reads the list of collections from the key "collections".
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse

class CollectionsRootResponse(@JvmField var collections: List<CollectionResponse>? = emptyList())
