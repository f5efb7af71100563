/*
 * Sealed root of the workflow errors, so a when can match its subclasses exhaustively.
 */
package de.codecentric.centerdevice.base.android.data.cache.workflowcache

sealed class WorkflowExceptions(message: String) : Exception(message)
