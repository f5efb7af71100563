/*
 * Pairs each sort option with the field name and direction it sends, exposed through field() and
 * order(). Relevance always sorts by score, descending, while every other field has both an asc
 * and a desc entry.
 */
package de.codecentric.centerdevice.base.android.domain.model

enum class SortCriteria(private val field: String, private val order: String) {
    FILENAME_DESC("filename", "desc"),
    FILENAME_ASC("filename", "asc"),
    VERSION_DATE_ASC("version-date", "asc"),
    VERSION_DATE_DESC("version-date", "desc"),
    DOCUMENT_DATE_DESC("document-date", "desc"),
    DOCUMENT_DATE_ASC("document-date", "asc"),
    DOWNLOAD_DATE_ASC("download-date", "asc"),
    DOWNLOAD_DATE_DESC("download-date", "desc"),
    RELEVANCE("score", "desc");

    fun field(): String {
        return field
    }

    fun order(): String {
        return order
    }
}
