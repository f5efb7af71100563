/*
 * Builds the request payloads for the document rename and multi-document delete calls. Each method
 * fills a new DocumentRequestData with an action string and a Params object that carries the one
 * field the action needs.
 */
package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData

class DocumentRequestFactory {

    fun createDocumentRenameRequest(documentName: String): DocumentRequestData {
        val requestData = DocumentRequestData()
        requestData.action = "rename"
        requestData.params = DocumentRequestData.Params()
                .apply {
                    filename = documentName
                }
        return requestData
    }

    /**
     * The id list is stored as the documents param without change, so an empty list still produces
     * a delete request.
     */
    fun createDocumentDeleteListRequest(documentIdList: List<String>): DocumentRequestData {
        val requestData = DocumentRequestData()
        requestData.action = "delete"
        requestData.params = DocumentRequestData.Params()
                .apply {
                    documents = documentIdList
                }
        return requestData
    }

}
