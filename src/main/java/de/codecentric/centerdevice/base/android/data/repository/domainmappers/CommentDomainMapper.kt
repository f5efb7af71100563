/*
 * Maps cached comment entities to CommentDomain objects, one per entity in input order. Each
 * object gets the content, the created and edited dates and, when an owner exists, the owner's id
 * and names.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentDataEntity
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain

class CommentDomainMapper {

    fun transformList(comments: List<CommentDataEntity>): List<CommentDomain> {
        if (comments.isNotEmpty()) {
            val result = mutableListOf<CommentDomain>()
            for (comment in comments) {
                result.add(transform(comment))
            }
            return result
        }
        return emptyList()
    }

    fun transform(entity: CommentDataEntity): CommentDomain {
        val to = CommentDomain(entity.commentId)
        to.content = entity.content
        to.dateCreated = entity.created
        to.dateEdited = entity.lastEdited
        // Without an owner, the user fields of the new domain object are left unset.
        if (entity.owner != null) {
            to.userId = entity.owner?.userId
            to.userFirstName = entity.owner?.firstName
            to.userLastName = entity.owner?.lastName
        }
        return to
    }
}
