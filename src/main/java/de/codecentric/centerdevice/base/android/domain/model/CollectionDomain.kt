/*
 * Lighter collection model than the details class. Here the link is a plain string, and every
 * field except collectionId can be changed.
 */
package de.codecentric.centerdevice.base.android.domain.model

class CollectionDomain(val collectionId: String,
                       var name: String? = null,
                       var link: String? = null,
                       var isPublic: Boolean = false,
                       var isSmart: Boolean = false,
                       var isShared: Boolean = false,
                       var owner: UserDomain? = null)
