/*
 * Returns a copy of a user response with userModel replaced, and passing null clears it.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

import de.codecentric.centerdevice.base.android.domain.model.UserDomain

fun WorkflowUserResponseDomain.createWithUserDomain(domain: UserDomain?) =
    copy(userModel = domain)
