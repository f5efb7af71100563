/*
 * Maps a sort field string and an order onto a SortCriteria. Any order other than exactly "asc"
 * yields the descending entry. Both version-date and any unknown field go through
 * getDocumentDateSort, where useDocumentDate swaps in document-date sorting. For example, "title"
 * with "asc" and useDocumentDate true gives DOCUMENT_DATE_ASC.
 */
@file:JvmName("SortCriteriaKt")

package de.codecentric.centerdevice.base.android.domain.model

fun String.toSortCriteria(order: String, useDocumentDate: Boolean): SortCriteria {
    return when (this) {
        "filename" -> if (order == "asc") SortCriteria.FILENAME_ASC else SortCriteria.FILENAME_DESC
        "version-date" -> getDocumentDateSort(order, useDocumentDate)
        "document-date" -> if (order == "asc") SortCriteria.DOCUMENT_DATE_ASC else SortCriteria.DOCUMENT_DATE_DESC
        "download-date" -> if (order == "asc") SortCriteria.DOWNLOAD_DATE_ASC else SortCriteria.DOWNLOAD_DATE_DESC
        "score" -> SortCriteria.RELEVANCE
        else -> getDocumentDateSort(order, useDocumentDate)
    }
}

private fun getDocumentDateSort(
    order: String,
    useDocumentDate: Boolean
): SortCriteria {
    return if (useDocumentDate) {
        if (order == "asc") SortCriteria.DOCUMENT_DATE_ASC else SortCriteria.DOCUMENT_DATE_DESC
    } else {
        if (order == "asc") SortCriteria.VERSION_DATE_ASC else SortCriteria.VERSION_DATE_DESC
    }
}
