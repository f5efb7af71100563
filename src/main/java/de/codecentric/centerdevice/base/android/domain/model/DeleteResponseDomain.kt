/*
 * Splits a delete outcome into entries that were deleted and entries that were not.
 */
package de.codecentric.centerdevice.base.android.domain.model

class DeleteResponseDomain(
        var deleted: List<String> = listOf(),
        var notDeleted: List<String> = listOf()
)
