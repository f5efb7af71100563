/*
 * Minimal user model that holds only a user id.
 */
package de.codecentric.centerdevice.base.android.domain.model

class User(

    val userId: String
)
