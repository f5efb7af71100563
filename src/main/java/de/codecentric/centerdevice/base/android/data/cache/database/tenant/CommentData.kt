/*
 * Requery entity for the comment table, keyed by commentId, holding the text, creation and edit
 * timestamps, and a required foreign key to the owning UserData row.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Entity
import io.requery.ForeignKey
import io.requery.Key
import io.requery.ManyToOne
import io.requery.Persistable
import io.requery.Table

import java.util.Date

@Entity
@Table(name = "comment")
interface CommentData: Persistable {

    @get:Key
    var commentId: String

    var content: String?

    @get:ManyToOne
    @get:ForeignKey
    var owner: UserData

    var created: Date?

    var lastEdited: Date?
}
