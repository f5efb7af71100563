package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import com.google.gson.Gson

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse

import java.io.IOException

/**
 * This class is responsible for mapping the collection responses to the collection data entity.
 */
class CollectionDataMapper {

    /**
     * This method should transform a collection response to an entity.
     */
    @Throws(IOException::class)
    fun transform(response: CollectionResponse, entity: CollectionDataEntity): CollectionDataEntity {
        entity.name = response.name
        entity.collectionId = response.id
        entity.publicVisible = response.publicCollection
        // A collection is smart exactly when the response has filter params, which are then stored
        // as JSON. With null params, the entity's filterParams keeps its earlier value.
        entity.smart = when(response.filterParams){
            null-> false
            else-> {
                entity.filterParams = Gson().toJson(response.filterParams)
                true
            }
        }
        return entity
    }
}
