/*
 * Tests the data and domain layers directly, without going through screens. It covers the core
 * presenter's start-up setup, several caches built on a TenantStore, disposal in SingleUseCase,
 * the REST client's handling of refused tokens, and a charstring renderer fed a hand-built font.
 * Most of the code is a table-driven check of the error managers. Each Row lists status codes with
 * expected outcomes; check builds a Reply per code, passes the resulting Retrofit Response to one
 * manager method, and lets outcome subscribe to the returned stream and name its result. The whole
 * table is then compared as one string. Tests that touch a tenant's database sign in first through
 * AppHost.
 */
package de.landbw.izlbw.izmyshare.android

import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.graphics.RectF
import com.solvalio.android.pdfViewer.fonts.tables.FontProgram
import com.solvalio.android.pdfViewer.fonts.tables.SubroutineSource
import com.solvalio.android.pdfViewer.fonts.tables.Type1CharStringRenderer
import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthPrefProvider
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.FolderDataMapper
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.GroupDataMapper
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.RefreshTokenAuthenticator
import de.codecentric.centerdevice.base.android.data.net.ResetClientsCallback
import de.codecentric.centerdevice.base.android.data.net.apiservices.AuthApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse
import de.codecentric.centerdevice.base.android.data.utils.ApplicationInfo
import de.codecentric.centerdevice.base.android.data.utils.DeviceInfo
import com.google.gson.Gson
import de.codecentric.centerdevice.base.android.data.repository.authdatasource.AuthErrorManager
import de.codecentric.centerdevice.base.android.data.repository.collectiondatasource.CollectionErrorManager
import de.codecentric.centerdevice.base.android.data.repository.commentdatasource.CommentErrorManager
import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentErrorManager
import de.codecentric.centerdevice.base.android.data.repository.folderdatastore.FolderErrorManager
import de.codecentric.centerdevice.base.android.data.repository.groupdatasource.GroupErrorManager
import de.codecentric.centerdevice.base.android.data.repository.notificationsource.NotificationErrorManager
import de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore.PublicLinkErrorManager
import de.codecentric.centerdevice.base.android.data.repository.tagsdatasource.TagsErrorManager
import de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource.TenantErrorManager
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineErrorManager
import de.codecentric.centerdevice.base.android.data.repository.userdatasource.UserErrorManager
import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowErrorManager
import de.codecentric.centerdevice.base.android.domain.interactor.SingleUseCase
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.presenter.core.CoreView
import de.codecentric.centerdevice.base.android.presentation.view.authorization.ssl.SPKIPinUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The domain and data layers: the start-up's core setup (run again with a view that records its report), and the status codes each error manager maps, as the data
 * stores hand it the Retrofit responses of their calls; and the PDF SDK's charstring renderer, driven directly.
 */
@RunWith(AppTestRunner::class)
class LayerTest {

    @Test
    fun coreSetupSetsUpPreferencesAndDatabases() {
        val app = RuntimeEnvironment.getApplication() as CDApplication
        var reported: Boolean? = null
        // The view delegates every CoreView member to the application and overrides only
        // isSetupSuccess. The presenter's other callbacks therefore behave as in the app, while
        // the setup result lands in reported.
        app.coreAppPresenter.attachView(object : CoreView by app {
            override fun isSetupSuccess(success: Boolean) { reported = success }
        })
        app.coreAppPresenter.initAppData(SPKIPinUtil.knownFingerprintStrings)
        // reported stays null until the callback runs. waitFor hands back the first non-null
        // value, and that value must be true.
        assertEquals(true, AppHost.waitFor { reported })
        assertEquals("https://api.docs.example:443/v2/", DataPrefProvider.getRestServerUrl())
        val user = AppHost.seedUser()
        AppHost.signIn(AppHost.launch(), user)
        // Signing in stores the user's tenant as the selected one.
        assertEquals(user.tenantId, DataPrefProvider.getSelectedTenant())
        // The General database is opened read-only, and its TenantData table must hold the
        // signed-in tenant in its first row.
        val general = SQLiteDatabase.openDatabase(app.getDatabasePath("General").path, null, SQLiteDatabase.OPEN_READONLY)
        general.rawQuery("select tenantId from TenantData", null).use { it.moveToFirst(); assertEquals(user.tenantId, it.getString(0)) }
        // Each tenant's own database file is named after its tenant id.
        assertTrue(app.getDatabasePath(user.tenantId).exists())
    }

    @Test
    fun searchHistoryCacheKeysRowsOnTheEntryId() {
        AppHost.signIn(AppHost.launch(), AppHost.seedUser())
        // The JSON holds three entries, two of them with the id h1. The later h1 entry replaces
        // the earlier one, and deleteBy drops h2, so exactly one row is left: h1 report 2.
        val cache = SearchHistoryCacheImpl(TenantStore(RuntimeEnvironment.getApplication()))
        cache.putAll(Gson().fromJson("""{"history":[{"id":"h1","term":"old","count":1},{"id":"h2","term":"tax"},
            {"id":"h1","term":"report","count":2}]}""", SearchHistoryListResponse::class.java).history!!)
        cache.deleteBy("h2")
        assertEquals(listOf("h1 report 2"), cache.getAll().blockingFirst().map { "${it.searchEntryId} ${it.term} ${it.count}" })
    }

    @Test
    fun folderCacheSavesAFolderShare() {
        AppHost.signIn(AppHost.launch(), AppHost.seedUser())
        val store = TenantStore(RuntimeEnvironment.getApplication())
        val cache = FolderCacheImpl(FolderDataMapper(), store, UserCacheHelper(store), GroupCacheHelper(store), FolderCacheHelper(store),
            DocumentCacheHelper(store), CollectionCacheHelper(store), PublicLinkCacheHelper(store))
        // Shares f1 with u1 and no groups. The stored row is read back through a separate
        // FolderCacheHelper on the same store.
        cache.shareFolder("f1", listOf("u1"), emptyList())
        assertEquals(listOf("u1"), FolderCacheHelper(store).get("f1")?.users?.map { it.userId })
        // A listed document without representations is still cached.
        cache.putFolderDocuments("f1", listOf(Gson().fromJson("""{"id":"d1","title":"Plan","owner":"u1","folders":["f1"]}""", DocumentResponse::class.java)))
        // The listed document is stored and linked to f1, so it comes back by its title.
        assertEquals(listOf("Plan"), cache.getAllDocumentsInFolder("f1").blockingFirst().map { it.title })
    }

    @Test
    fun charStringCallsAGlobalSubroutineWithTheGlobalBias() {
        // one global subroutine (bias 107) and many local ones (bias 1131): "-107 callgsubr endchar" runs global subroutine 0
        val font = FontProgram().apply {
            // Both biases are set by hand and differ, so the expected bounds show which bias the
            // renderer applied to the call.
            defaultWidths = intArrayOf(500); subrBiases = intArrayOf(1131); globalSubrBias = 107
            globalSubrs = SubroutineSource(listOf(byteArrayOf(149.toByte(), 159.toByte(), 5, 11))) // 10 20 rlineto return
        }
        val path = Path()
        Type1CharStringRenderer(byteArrayOf(32, 29, 14), 0, 3, 2, 0, font, null).render(path, 2)
        // computeBounds with exact set gives the box of the drawn segment: from the origin to (10,
        // 20), the subroutine's single line.
        assertEquals("[0.0,0.0][10.0,20.0]", RectF().also { path.computeBounds(it, true) }.toShortString())
    }

    @Test
    fun singleUseCaseDisposeEndsEveryRunningExecute() {
        val app = RuntimeEnvironment.getApplication() as CDApplication
        val useCase = object : SingleUseCase<String, Unit>(app.appComponent.threadExecutor(), app.appComponent.postExecutionThread()) {
            // Single.never keeps every execute running, so only dispose can end an observer.
            override fun buildUseCaseSingle(params: Unit?) = Single.never<String>()
        }
        val runs = List(3) { object : DisposableSingleObserver<String>() {
            override fun onSuccess(t: String) {}
            override fun onError(e: Throwable) {}
        } }
        useCase.execute(runs[0])
        useCase.execute(runs[1])
        useCase.dispose()
        useCase.execute(runs[2])
        // The two runs started before dispose are ended. The run started after it stays live, so
        // dispose does not stop the use case from executing again.
        assertEquals(listOf(true, true, false), runs.map { it.isDisposed })
    }

    @Test
    fun groupCacheStoresTheMembersOfListedGroups() {
        AppHost.signIn(AppHost.launch(), AppHost.seedUser())
        val store = TenantStore(RuntimeEnvironment.getApplication())
        // putAll on a listed group with member u1 stores that membership, which getOrCreate then
        // finds for g1.
        GroupCacheImpl(GroupDataMapper(), store, UserCacheHelper(store), GroupCacheHelper(store)).putAll(listOf(GroupResponse("g1", "Team", users = listOf("u1"))))
        assertEquals(listOf("u1"), GroupCacheHelper(store).getOrCreate("g1").members?.map { it.userId })
    }

    /** A reply of [code] with [body] as its error body (or no body for 2xx), of whatever type the call takes. */
    class Reply(val code: Int, val body: String) {
        /**
         * Codes below 300 give a successful Response with a null body, cast to whatever T the
         * manager method takes. Codes from 300 up give an error Response whose error body is
         * [body], without a media type. Reply(204, ...)() is thus a success with no body, and
         * Reply(404, ...)() an error carrying the text.
         */
        operator fun <T> invoke(): Response<T> =
            if (code < 300) Response.success<T>(code, null as T?) else Response.error(code, ResponseBody.create(null, body))
    }

    /** Each row: "code=outcome ..." and the call; the outcome is the error's class, or the value emitted, or "empty". */
    private class Row(val expect: String, val body: String = "Tenant has expired", val call: (Reply) -> Any)

    /**
     * Names what a manager call produced. It subscribes with test() according to the returned Rx
     * type, then reports the first error's simple class name, otherwise the first value, otherwise
     * "empty". Anything thrown while the call builds its stream becomes "thrown" plus the class
     * name. A return value that is no Rx type fails the Completable cast and so reads "thrown
     * ClassCastException".
     */
    private fun outcome(call: () -> Any): String = try {
        val test = when (val rx = call()) {
            is Observable<*> -> rx.test()
            is Single<*> -> rx.test()
            else -> (rx as Completable).test()
        }
        /**
         * Errors are looked at before values, so a stream that emits and then fails reports the
         * error class. Strings, numbers, booleans and lists print as text and other values by
         * their class name; a Completable that just completes reads "empty". For example, a Single
         * emitting "d1" gives d1, and one emitting the number 200 gives 200.
         */
        test.errors().firstOrNull()?.javaClass?.simpleName ?: test.values().firstOrNull()
            ?.let { if (it is String || it is Number || it is Boolean || it is List<*>) "$it" else it.javaClass.simpleName } ?: "empty"
    } catch (e: Exception) {
        "thrown ${e.javaClass.simpleName}"
    }

    private fun check(rows: List<Row>) {
        // Tokens are split on spaces, so an expected outcome can never be written as "thrown ..."
        // with its space. Only the part before "=" is used, and a token whose code is not a number
        // makes toInt throw.
        val actual = rows.map { row -> row.expect.split(" ").joinToString(" ") {
            val code = it.substringBefore("=").toInt()
            "$code=" + outcome { row.call(Reply(code, row.body)) }
        } }
        // The whole table is compared as one newline-joined string, so a failure lists every row
        // with all its outcomes, not just the first mismatch.
        assertEquals(rows.map { it.expect }.joinToString("\n"), actual.joinToString("\n"))
    }

    @Test
    fun documentErrorManagerMapsStatusCodes() {
        val m = DocumentErrorManager()
        // Every row runs its codes against one method of the same manager. The default body is
        // "Tenant has expired", and where a method reads the body, 401 gives
        // TenantHasExpiredException, while "Access is blocked" gives BlockedTenantException. Some
        // methods take only the code plus a document id, which comes back as the value: for
        // checkDeleteDocRequest, 204 and 404 both emit d1. Codes a method does not map, such as
        // 502, complete as "empty".
        check(listOf(
            Row("400=BadRequestException 401=TenantHasExpiredException 403=UnauthorizedAccessException 404=DocumentNotFoundException 500=ServerException 502=empty") { m.checkResponseCodesForErrors(it()) },
            Row("401=BlockedTenantException", "Access is blocked") { m.checkDocumentResponseForErrors(it()) },
            Row("401=UnauthorizedAccessException 404=DocumentNotFoundException", "") { m.checkDocumentResponseForErrors(it()) },
            Row("400=BadRequestException 401=IllegalStateException 403=UnauthorizedAccessException 404=DocumentNotFoundException 500=ServerException") { m.checkDocumentResponseErrors(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=DocumentNotFoundException 500=ServerException 502=empty") { m.checkDocumentListResponseForErrors(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=UnauthorizedAccessException 500=ServerException 409=DocumentRelatedException") { m.checkRenameDocRequest(it()) },
            Row("204=d1 404=d1 400=BadRequestException 403=UnauthorizedAccessException 500=ServerException 409=DocumentRelatedException") { m.checkDeleteDocRequest(it.code, "d1") },
            Row("204=DeleteDocResponse 400=BadRequestException 403=UnauthorizedAccessException 500=ServerException 404=DocumentRelatedException") { m.checkDocListDeleteResponse(it()) },
            Row("204=ShareDocumentCompletedWithoutErrors 404=ShareDocumentException") { m.validateShareDocumentResponse(it()) },
            Row("204=ShareDocumentCompletedWithoutErrors 500=ShareDocumentException") { m.validateShareDocumentsResponse(it()) },
            Row("204=UnShareDocumentCompletedWithoutErrors 404=DocumentNotFoundException 400=UnshareDocumentException") { m.validateUnShareDocumentResponse(it()) },
            Row("204=UnshareDocumentListCompletedWithoutErrors 404=ShareDocumentException") { m.validateUnShareDocumentListResponse(it()) },
            Row("204=[] 400=ErrorWhileAddingTagsToDocuments") { m.validateChangeTagsResponse(it()) },
            Row("201=d1 204=RevertDocumentVersionException") { m.validateRevertDocumentVersionResponse("d1", it()) }))
    }

    @Test
    fun collectionAndFolderErrorManagersMapStatusCodes() {
        val c = CollectionErrorManager()
        val f = FolderErrorManager()
        // A 2xx Reply has a null body, so outcomes like CollectionsRootResponse or EraseResponse
        // are objects the manager emits itself. Unmapped codes end differently per method:
        // "empty", or a generic Exception, as 500 does for checkAddRemoveDocumentsResponse. For
        // the create methods, even 200 is reported as the create exception.
        check(listOf(
            Row("204=CollectionsRootResponse 400=ServerException 401=TenantHasExpiredException 403=UnauthorizedAccessException 404=empty") { c.checkResponseCodesForErrors(it()) },
            Row("401=BlockedTenantException", "Access is blocked") { c.checkResponseCodesForErrors(it()) },
            Row("400=ServerException 403=UnauthorizedAccessException 404=CollectionNotFoundException 500=ServerException") { c.checkSingleResponseForErrors(it()) },
            Row("204=[] 400=ServerException 403=UnauthorizedAccessException 404=CollectionNotFoundException 500=Exception") { c.checkAddRemoveDocumentsResponse(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=UnauthorizedAccessException 500=ServerException 502=empty") { c.checkDocumentsResponseCodesForErrors(it()) },
            Row("200=CreateCollectionException 400=CreateCollectionException") { c.validateCreateCollectionResponse(it()) },
            Row("204=true 403=NotOwnedCollectionRenameAttemptException 400=RenameCollectionException") { c.validateUpdateCollectionResponse(it()) },
            Row("204=true 403=DeleteCollectionException 404=UnknownCollectionActionError") { c.validateDeleteCollectionResponse(it()) },
            Row("204=EraseResponse 400=EraseCollectionException") { c.validateEraseCollectionResponse(it()) },
            Row("204=ShareCollectionCompletedWithoutErrors 404=CollectionNotFoundException 400=ShareCollectionException") { c.validateShareCollectionResponse(it()) },
            Row("204=UnShareCollectionCompletedWithoutErrors 404=CollectionNotFoundException 400=ShareCollectionException") { c.validateUnShareCollectionResponse(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=DocumentNotFoundException 500=ServerException 502=empty") { f.checkDocumentsResponseCodesForErrors(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=FolderNotFoundException 500=ServerException 502=empty") { f.checkFoldersResponseCodesForErrors(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=FolderNotFoundException 500=ServerException 502=empty") { f.checkFolderResponseCodesForErrors(it()) },
            Row("204=[] 400=ServerException 403=UnauthorizedAccessException 404=CollectionNotFoundException 500=Exception") { f.checkAddRemoveDocumentsResponse(it()) },
            Row("200=CreateFolderException") { f.validateCreateFolderResponse(it()) },
            Row("204=true 200=RenameFolderException") { f.validateRenameFolderResponse(it()) },
            Row("204=f1 404=DeleteFolderException") { f.validateDeleteFolderResponse(it(), "f1") },
            Row("204=EraseResponse 400=EraseFolderException") { f.validateEraseFolderResponse(it()) },
            Row("204=ShareFolderCompletedWithoutErrors 400=ErrorWhileSharingFolder") { f.validateShareFolderResponse(it()) },
            Row("204=UnShareFolderCompletedWithoutErrors 400=ErrorWhileUnSharingFolder") { f.validateUnShareFolderResponse(it()) }))
    }

    @Test
    fun otherErrorManagersMapStatusCodes() {
        val comment = CommentErrorManager()
        val notification = NotificationErrorManager()
        val workflow = WorkflowErrorManager()
        val link = PublicLinkErrorManager()
        // Notification checks emit numbers rather than errors: 200 gives 200, 401 gives -3 and 500
        // gives -2. A 401 whose body is "Unauthorized" gives -2 instead of -3, so the body decides
        // between the two 401 results. The workflow and public link rows put a JSON body with a
        // code field, and each code listed (310, 311, 302, 306, 313) turns the 403 into its own
        // exception.
        check(listOf(
            Row("400=BadRequestException 401=empty 403=UnauthorizedAccessException 404=TenantNotFoundException 500=ServerException") { TenantErrorManager().checkTenantResponse(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=TagsNotFoundException 500=ServerException 502=empty") { TagsErrorManager().checkTagsResponse(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=GroupNotFoundException 500=ServerException 502=ServerException") { GroupErrorManager().checkGroupListResponseCodesForErrors(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=DocumentNotFoundException 500=ServerException 502=Exception") { TimelineErrorManager().checkTimelineResponseForError(it()) },
            Row("400=BadRequestException 403=UnauthorizedAccessException 404=UserNotFoundException 500=ServerException 502=empty") { UserErrorManager().checkUsersRootResponse(it()) as Observable<*> },
            Row("400=ServerException 403=UnauthorizedAccessException") { AuthErrorManager().checkResponseCodesForErrors(it()) },
            Row("400=ServerException 401=ServerException 403=UnauthorizedAccessException 404=DocumentRelatedException 500=ServerException 502=ServerException 204=empty") { comment.checkResponseCodesForErrors(it()) },
            Row("400=IllegalStateException 403=UnauthorizedAccessException 404=DocumentRelatedException 500=ServerException") { comment.checkSingleResponseCodesForErrors(it()) },
            Row("204=d1 200=EditCommentServerError") { comment.validateEditCommentResponse(it.code, "d1") },
            Row("200=CreateCommentServerError") { comment.validateCreateCommentResponse(it()) },
            Row("204=empty 400=DeleteCommentServerError") { comment.validateDeleteCommentResponse(it.code) },
            Row("200=200 401=-3 500=-2") { notification.checkResponseForErrors(it()) },
            Row("401=-2", "Unauthorized") { notification.checkResponseForErrors(it()) },
            Row("400=ServerException 403=UnauthorizedAccessException") { notification.checkNotificationResponseForErrors(it()) },
            Row("204=1 400=-1") { notification.checkUnregisterTokenResponseForErrors(it()) },
            Row("400=BadRequestException 404=UserNotFoundException 500=ServerException 502=IllegalStateException") { workflow.checkWorklowResponse(it()) },
            Row("403=WorkflowUsersOrGroupsNotVisibleException", "{\"code\":310}") { workflow.checkWorklowResponse(it()) },
            Row("403=DocumentCanNotBeSeenByEveryoneException", "{\"code\":311}") { workflow.checkWorklowResponse(it()) },
            Row("400=Unit 404=UserNotFoundException 500=ServerException") { workflow.checkWorkflowResponse(it()) },
            Row("400=empty 404=UserNotFoundException 500=ServerException") { workflow.checkWorkflowForDelete(it()) },
            Row("400=BadRequestException 404=UserNotFoundException 500=ServerException 502=IllegalStateException") { workflow.checkGetWorkflow(it()) },
            Row("400=BadRequestException 403=WorkflowNotEnabledException 500=ServerException") { workflow.checkGetWorkflowsResponseForErrors(it()) },
            Row("400=BadRequestException 404=ResourceNotFoundException 500=ServerException 502=Throwable") { link.checkForErrors(it()) },
            Row("403=DocumentPublicLinkAlreadyExistsException", "{\"code\":302}") { link.checkForErrors(it()) },
            Row("403=CollectionPublicLinkAlreadyExistsException", "{\"code\":306}") { link.checkForErrors(it()) },
            Row("403=FolderPublicLinkAlreadyExistsException", "{\"code\":313}") { link.checkForErrors(it()) },
            Row("204=404 400=BadRequestException 403=UnauthorizedAccessException 404=Throwable 500=ServerException") { link.checkUpdateForErrors(it()) },
            Row("204=Response 400=BadRequestException 403=UnauthorizedAccessException 404=ResourceNotFoundException 500=ServerException") { link.checkDeleteResponseForErrors(it()) }))
    }

    /** The REST client's answers to calls the server refuses with 401, as the data stores get them: code and body, or what is thrown. */
    @Test
    fun restClientHandsOnUnauthorizedAnswers() {
        val app = RuntimeEnvironment.getApplication()
        val user = AppHost.seedUser()
        AppHost.signIn(AppHost.launch(), user)
        // The OkHttp client from BaseServiceManager, used for raw requests against the configured
        // REST server URL.
        val client = BaseServiceManager(app, AuthCacheImpl(), ApplicationInfo("test", "1", 1), DeviceInfo()).getUploadClient()
        // Returns the status code and body text, or the class of whatever was thrown. use closes
        // each response after it is read.
        fun call(path: String) = try {
            client.newCall(Request.Builder().url(DataPrefProvider.getRestServerUrl() + path).build()).execute().use { "${it.code()} ${it.body()!!.string()}" }
        } catch (e: Exception) { "thrown ${e.javaClass.simpleName}" }
        // The token endpoint refuses a stale refresh token: the call gets the 401.
        AuthPrefProvider.createAuthPref("Bearer", AuthPrefProvider.token, "stale", 0)
        // With the access token expired, the next request needs the stale refresh token stored
        // just above.
        AppHost.server.expireAccessTokens()
        assertEquals("401 Unauthorized", call("tenants"))
        // The token endpoint can't be reached: the call fails with the I/O failure.
        val offline = Retrofit.Builder().baseUrl("https://127.0.0.1:1/").addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AuthApiService::class.java)
        // A 401 response is built directly, without a network call, and given to the
        // authenticator, whose token service points at port 1 on the loopback address.
        val refused = okhttp3.Response.Builder().request(Request.Builder().url(DataPrefProvider.getRestServerUrl()).build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").body(ResponseBody.create(null, "Unauthorized")).build()
        assertEquals("thrown ConnectException", try {
            // authenticate is called with no route. The ConnectException from the unreachable
            // token service propagates out of it and is not turned into a result.
            RefreshTokenAuthenticator(AuthCacheImpl(), offline, object : ResetClientsCallback { override fun onResetClients() {} }).authenticate(null, refused)
        } catch (e: Exception) { "thrown ${e.javaClass.simpleName}" })
        // No token after logout: the call gets a 401 without reaching the server.
        AuthPrefProvider.clear()
        assertEquals("401 ", call("tenants"))
    }
}
