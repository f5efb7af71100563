/*
 * Builds request bodies for the folder API. These cover a paged, sorted document search limited to
 * one folder, the add-documents and remove-documents actions, and share and unshare bodies built
 * from domain requests. Each builder sets an action string plus a Params object. The search Params
 * are put together by private helpers for fields, sort order and the folder filter.
 */
package de.codecentric.centerdevice.base.android.data.repository.folderdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.net.ApiConstants
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.ShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.UnShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest

class FolderRequestFactory {
  fun getFolderDocumentsRequest(folderDataEntity: FolderDataEntity,
                                offset: Int,
                                rows: Int,
                                sortCriteria: SortCriteria): DocumentRequestData {
    val data = DocumentRequestData()
    data.action = "search"
    // Params hold the paging window, the fields to return, the sort and the folder filter.
    data.params = getParams(folderDataEntity, offset, rows, sortCriteria)
    return data
  }

  fun createAddDocumentRequest(documentIds: List<String>) = DocumentRequestData().apply {
    action = "add-documents"
    // Only the document ids are set; every other Params field keeps its default.
    params = DocumentRequestData.Params(documents = documentIds)
  }

  fun createRemoveDocumentRequest(documentIds: List<String>, alsoRemoveFromCollection: Boolean) =
      DocumentRequestData().apply {
        action = "remove-documents"
        params = DocumentRequestData.Params().apply {
          this.documents = documentIds
          this.alsoRemoveFromCollection = alsoRemoveFromCollection
        }
      }

  private fun getParams(folderDataEntity: FolderDataEntity, offset: Int, rows: Int, sortCriteria: SortCriteria) =
      DocumentRequestData.Params().apply {
        // Offset is widened to Long. For example, offset 40 with rows 20 asks for results 41 to
        // 60, the third page.
        this.offset = offset.toLong()
        this.rows = rows
        this.fields = getFields()
        this.sort = getSort(sortCriteria)
        this.filter = getFilter(folderDataEntity)
      }

  private fun getSort(sortCriteria: SortCriteria) = DocumentRequestData.Sort().apply {
    // Field name and direction both come from the caller's SortCriteria.
    field = sortCriteria.field()
    order = sortCriteria.order()
  }

  private fun getFields() = DocumentRequestData.Fields().apply {
    includes = ApiConstants.DOCUMENT_FIELDS_TO_RETURN
    // Excludes is set to null, so only the includes list decides which fields come back.
    excludes = null
  }

  private fun getFilter(folderDataEntity: FolderDataEntity): DocumentRequestData.Filter {
    return DocumentRequestData.Filter().apply {
      folders = DocumentRequestData.Folders().apply {
        // Limits the search to the single folder identified by the entity's folderId.
        ids = listOf(folderDataEntity.folderId)
      }
    }
  }
}

/**
 * Copies action, users and groups unchanged into the wire format; unshare below works the same
 * way.
 */
fun ShareFolderDomainRequest.toRequestBody(): ShareRequestBody =
        ShareRequestBody(this.action, ShareRequestBody.Params(this.users, this.groups))

fun UnShareFolderDomainRequest.toRequestBody(): UnShareRequestBody =
        UnShareRequestBody(this.action, UnShareRequestBody.Params(this.users, this.groups))
