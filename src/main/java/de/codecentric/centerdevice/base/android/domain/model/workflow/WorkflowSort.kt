/*
 * Maps the two workflow sort orders to hyphenated string keys, read through sort().
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

enum class WorkflowSort(private val sort: String) {
    CREATION_DATE("creation-date"),
    COMPLETION_DATE("completion-date");

    fun sort() = sort
}
