/*
 * Turns a server error response into an exception. A null response becomes
 * UnauthorizedAccessException. Code 310 becomes WorkflowUsersOrGroupsNotVisibleException, 311
 * becomes DocumentCanNotBeSeenByEveryoneException, and any other code falls back to
 * UnauthorizedAccessException, each carrying the response message.
 */
@file:JvmName("WorkflowExceptionsKt")

package de.codecentric.centerdevice.base.android.data.cache.workflowcache

import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.ErrorResponse

fun toWorkflowException(response: ErrorResponse?): Exception =
    when (response) {
        null -> UnauthorizedAccessException("UnauthorizedAccessException")
        else -> {
            // A null code throws NullPointerException here rather than falling through to else.
            when (response.code!!) {
                // users or groups of the workflow are not visible
                310 ->
                    WorkflowUsersOrGroupsNotVisibleException(response.message.toString())
                // document can not be seen by everyone
                311 ->
                    DocumentCanNotBeSeenByEveryoneException(response.message.toString())
                else -> UnauthorizedAccessException(response.message.toString())
            }
        }
    }
