/*
 * Turns comment domain objects into presentation models field by field, either one at a time or as
 * a list built from the single-item transform.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel

class CommentModelMapper
{
    // Null or empty input returns a new empty mutable list; otherwise the result follows the
    // collection's iteration order.
    fun transformList( collection: Collection<CommentDomain>? ): List<CommentModel> =
        if ( collection != null && collection.isNotEmpty() ) {
            mutableListOf<CommentModel>().apply {
                collection.forEach {
                    add( transform( it ) )
                }
            }
        } else mutableListOf()

    // Copies the author id, the author names and the created and edited dates unchanged.
    fun transform( commentDomain: CommentDomain ): CommentModel =
        CommentModel( commentDomain.commentId ).apply {
            content = commentDomain.content
            userId = commentDomain.userId
            userFirstName = commentDomain.userFirstName
            userLastName = commentDomain.userLastName
            dateCreated = commentDomain.dateCreated
            dateEdited = commentDomain.dateEdited
        }
}
