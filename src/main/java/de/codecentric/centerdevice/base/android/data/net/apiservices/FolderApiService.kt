/*
 * Declares the Retrofit endpoints for folders: reading one folder, listing folders by parent,
 * collection, id list, sharing flag or search text, and creating, renaming, sharing, unsharing,
 * erasing and deleting folders. Each method returns an RxJava stream of a Retrofit Response. A
 * non-success HTTP status arrives as a Response that the caller must check, while a failed
 * connection ends the stream with an error. Every GET here carries the same default fields list,
 * which names the folder properties the server is asked to return.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.EraseRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.ShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.UnShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.folderrequest.CreateFolderRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.folderrequest.FolderBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.AddRemoveResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.EraseResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.ShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.UnShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.CreateFolderResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FolderResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FoldersResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FolderApiService {

    /**
     * Declares no members; it gives the interface a Companion type that extension functions
     * elsewhere can attach to.
     */
    companion object

    /**
     * Omitting fields sends the default comma-separated list. Passing another string replaces the
     * whole list, so a caller who wants one extra property must repeat the others.
     */
    @GET(value = "folder/{folderId}")
    fun getFolder(@Path("folderId") folderId: String,
                  @Query("fields") fields: String = "id,name,users,groups,collection,parent,link,path"): Observable<Response<FolderResponse>>

    /**
     * The flag defaults to true, so a call with no arguments asks only for shared folders; passing
     * false sends only-shared-folders=false.
     */
    @GET(value = "folders")
    fun getSharedFolders(@Query("only-shared-folders") onlySharedFolders: Boolean = true,
                         @Query("fields") fields: String = "id,name,users,groups,collection,parent,link,path"): Observable<Response<FoldersResponse>>

    /**
     * folderIds is sent exactly as given, as one ids query value, together with the required
     * collection id.
     */
    @GET(value = "folders")
    fun getFoldersByIDs(@Query("ids") folderIds: String,
                    @Query("collection") collectionId: String,
                    @Query("fields") fields: String = "id,name,users,groups,collection,parent,link,path"): Observable<Response<FoldersResponse>>

    @GET(value = "folders")
    fun getNestedFolders(@Query("parent") folderId: String,
                         @Query("fields") fields: String = "id,name,users,groups,collection,parent,link,path"): Observable<Response<FoldersResponse>>

    /**
     * Unlike getNestedFolders, this also limits the listing to one collection; both values are
     * required and go out as the parent and collection query parameters.
     */
    @GET(value = "folders")
    fun getFolders(@Query("parent") parentFolderId: String,
                   @Query("collection") collectionId: String,
                   @Query("fields") fields: String = "id,name,users,groups,collection,parent,link,path"): Observable<Response<FoldersResponse>>

    /**
     * Renaming is a PUT to the folder's own path with a FolderBody, and the updated folder comes
     * back as a FolderResponse.
     */
    @PUT(value = "folder/{folderId}")
    fun renameFolder(@Path("folderId") folderId: String, @Body body: FolderBody): Observable<Response<FolderResponse>>

    @POST(value = "folders")
    fun createFolder(@Body body: CreateFolderRequestBody): Observable<Response<CreateFolderResponse>>

    @GET(value = "folders")
    fun searchFolders(@Query("text") searchValue: String,
                      @Query("fields") fields: String = "id,name,users,groups,collection,parent,link,path"): Observable<Response<FoldersResponse>>


    /**
     * addRemoveDocumentsToFolder, shareFolder, unShareFolder and eraseFolder all POST to
     * folder/{id}, so only the request body type tells the server which action is meant. This call
     * returns a Single, which emits one Response and completes.
     */
    @POST(value = "folder/{folderId}")
    fun addRemoveDocumentsToFolder(@Path("folderId") folderId: String,
                                   @Body documentIdsAddRemoveRequestBody: DocumentRequestData): Single<Response<AddRemoveResponse>>

    /**
     * Posts to the documents endpoint with no folder id in the URL, so any restriction to a folder
     * must come from the DocumentRequestData body.
     */
    @POST(value = "documents")
    fun getFolderDocuments(@Body body: DocumentRequestData): Observable<Response<DocumentsRootResponse>>

    @POST(value = "folder/{folder-id}")
    fun shareFolder(@Path("folder-id") folderId: String, @Body body: ShareRequestBody): Observable<Response<ShareResponse>>

    @POST(value = "folder/{folder-id}")
    fun unShareFolder(@Path("folder-id") folderId: String, @Body body: UnShareRequestBody): Observable<Response<UnShareResponse>>

    /**
     * A call without a body sends a freshly built default EraseRequestBody. Erasing is a POST,
     * separate from the DELETE in deleteFolder.
     */
    @POST(value = "folder/{folder-id}")
    fun eraseFolder(@Path("folder-id") folderId: String, @Body body: EraseRequestBody = EraseRequestBody()): Observable<Response<EraseResponse>>

    /**
     * The reply is kept as a raw ResponseBody with no converter applied.
     */
    @DELETE(value = "folder/{folder-id}")
    fun deleteFolder(@Path("folder-id") folderId: String): Observable<Response<ResponseBody>>
}
