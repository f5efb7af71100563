package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse

/**
 * This class is a mapper between the groupdata and the responses.
 */
class GroupDataMapper {

    /**
     * Maps the group data entity from the db to a response.
     * @param entity the entity to be mapped.
     */
    fun transform(entity: GroupDataEntity): GroupResponse {
        // Only groupId, name and color carry over into the response.
        val res = GroupResponse(entity.groupId)
        res.name = entity.name
        res.color = entity.color
        return res
    }

    /**
     * Maps the group data entity list from the db to a response.
     * @param entityList the list to be mapped.
     */
    fun transform(entityList: List<GroupDataEntity>): List<GroupResponse> {
        // Keeps the input order, and an empty list gives an empty list.
        return entityList.map {
            transform(it)
        }
    }

    /**
     * This method will store the properties of a group response to a data entity.
     * @param entity the entity to be filled.
     * @param groupResponse the response that holds data to be stored.
     */
    fun transform(groupResponse: GroupResponse, entity: GroupDataEntity): GroupDataEntity {
        // Fills the passed entity in place, copying the same three fields as transform(entity) in
        // the other direction.
        entity.groupId = groupResponse.groupId
        entity.name = groupResponse.name
        entity.color = groupResponse.color
        return entity
    }
}
