package de.codecentric.centerdevice.base.android.data.cache.database.mapper

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentResponse

/**
 * This class is responsible for mapping the comment responses to the comment data entity.
 */
class CommentDataMapper {

    /**
     * This method should transform a comment response to an entity.
     */
    fun transform(response: CommentResponse, entity: CommentDataEntity): CommentDataEntity {
        // Fills the passed entity in place and returns the same instance. Fields not set here keep
        // their previous values.
        entity.commentId = response.id
        entity.content = response.text
        entity.created = response.creationDate
        entity.lastEdited = response.editDate
        return entity
    }
}
