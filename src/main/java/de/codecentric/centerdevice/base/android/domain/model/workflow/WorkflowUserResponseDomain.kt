/*
 * Holds one user's answer in a workflow, and every field has a default, so it can be built with no
 * arguments. documentVersion is private, yet as a data class constructor property it still takes
 * part in equals, hashCode and copy.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

import de.codecentric.centerdevice.base.android.domain.model.UserDomain

data class WorkflowUserResponseDomain(
    val userId: String? = null,
    val userModel: UserDomain? = null,
    private val documentVersion: Int = 1,
    val result: String? = null,
    val responseDate: String? = null,
    val comment: String = ""
)
