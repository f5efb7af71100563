/*
 * Registers the application-wide object graph for Dagger. It covers platform services taken from
 * the application, the ThreadExecutor and PostExecutionThread pair that use cases receive, and a
 * long run of bindings that map each cache and repository interface to its concrete class. Most
 * methods just hand back the parameter Dagger builds for them, so consumers see the interface
 * while the implementation stays hidden. A few methods construct the object themselves from other
 * bindings. Methods marked @Singleton run once per component and their result is reused, while
 * unmarked ones run on every injection.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.view.WindowManager

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache
import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCache
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCache
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCache
import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCache
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCache
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.settings.SettingsCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCache
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCache
import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCacheImpl
import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCache
import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCacheImpl
import de.codecentric.centerdevice.base.android.data.executor.JobExecutor
import de.codecentric.centerdevice.base.android.data.repository.AuthDataRepository
import de.codecentric.centerdevice.base.android.data.repository.CollectionDataRepository
import de.codecentric.centerdevice.base.android.data.repository.CommentDataRepository
import de.codecentric.centerdevice.base.android.data.repository.CoreSetupDataRepository
import de.codecentric.centerdevice.base.android.data.repository.DeleteDataRepository
import de.codecentric.centerdevice.base.android.data.repository.DocumentsDataRepository
import de.codecentric.centerdevice.base.android.data.repository.DownloadDataRepository
import de.codecentric.centerdevice.base.android.data.repository.FolderDataRepository
import de.codecentric.centerdevice.base.android.data.repository.GroupsDataRepository
import de.codecentric.centerdevice.base.android.data.repository.NotificationDataRepository
import de.codecentric.centerdevice.base.android.data.repository.PublicLinkDataRepository
import de.codecentric.centerdevice.base.android.data.repository.SearchHistoryRepositoryImpl
import de.codecentric.centerdevice.base.android.data.repository.SearchTimelineDataRepository
import de.codecentric.centerdevice.base.android.data.repository.SettingsDataRepository
import de.codecentric.centerdevice.base.android.data.repository.TagDataRepository
import de.codecentric.centerdevice.base.android.data.repository.TenantsDataRepository
import de.codecentric.centerdevice.base.android.data.repository.UploadDataRepository
import de.codecentric.centerdevice.base.android.data.repository.UsersDataRepository
import de.codecentric.centerdevice.base.android.data.repository.WorkflowDataRepository
import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryDataSourceFactory
import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryResponseValidator
import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryResponseValidatorImpl
import de.codecentric.centerdevice.base.android.data.repository.settingsdatasource.SettingDataStoreFactory
import de.codecentric.centerdevice.base.android.data.utils.ApplicationInfo
import de.codecentric.centerdevice.base.android.data.utils.DeviceInfo
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.CoreSetup
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository
import de.codecentric.centerdevice.base.android.domain.repository.SearchTimelineRepository
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.UIThread
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.landbw.izlbw.izmyshare.android.R

import java.io.File

import javax.inject.Singleton

/**
 * Provides application-wide dependencies.
 */
@Module
class AppModule(private val application: CDApplication) {

    /**
     * Exposes the CDApplication as the unqualified Context, so classes that inject Context here
     * get the long-lived application rather than an activity. The file directory and settings
     * preferences below are built from this same Context.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(): Context {
        return application
    }

    /**
     * Unscoped, so getSystemService runs on each injection; the non-null cast throws if the lookup
     * returns null or another type.
     */
    @Provides
    fun provideWindowManager(): WindowManager {
        return application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Same lookup-and-cast pattern as the window manager, also unscoped.
     */
    @Provides
    fun provideNotificationManager(): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Widens JobExecutor, which Dagger must be able to supply, to the ThreadExecutor interface.
     * Use cases such as CoreSetup and those in AuthModule receive it together with the
     * PostExecutionThread below.
     */
    @Provides
    @Singleton
    fun provideThreadExecutor(jobExecutor: JobExecutor): ThreadExecutor {
        return jobExecutor
    }

    /**
     * Binds PostExecutionThread to UIThread; every use case constructed here and in AuthModule
     * takes it alongside the ThreadExecutor.
     */
    @Provides
    @Singleton
    fun providePostExecutionThread(uiThread: UIThread): PostExecutionThread {
        return uiThread
    }

    @Singleton
    @Provides
    fun provideAuthCache(authCache: AuthCacheImpl): AuthCache = authCache

    @Singleton
    @Provides
    fun provideAuthRepository(authDataRepository: AuthDataRepository): AuthRepository = authDataRepository

    @Singleton
    @Provides
    fun provideCollectionCache(collectionCache: CollectionCacheImpl): CollectionCache = collectionCache

    @Singleton
    @Provides
    fun provideFolderCache(folderCache: FolderCacheImpl): FolderCache = folderCache

    @Singleton
    @Provides
    fun provideCollectionsRepository(collectionDataRepository: CollectionDataRepository): CollectionsRepository = collectionDataRepository

    @Singleton
    @Provides
    fun provideDocumentCache(documentCache: DocumentCacheImpl): DocumentCache = documentCache

    @Singleton
    @Provides
    fun provideDocumentsRepository(documentsDataRepository: DocumentsDataRepository): DocumentsRepository = documentsDataRepository

    /**
     * DeleteDataRepository backs three interfaces here: document, collection and folder deletion.
     * Each method is scoped on its own, so the three interfaces point to one shared object only if
     * DeleteDataRepository is scoped as well; otherwise each interface holds a separate instance.
     */
    @Singleton
    @Provides
    fun provideDeleteDocumentRepository(documentDataRepository: DeleteDataRepository): DeleteDocumentRepository =
        documentDataRepository

    @Singleton
    @Provides
    fun provideDeleteCollectionRepository(documentDataRepository: DeleteDataRepository): DeleteCollectionRepository =
        documentDataRepository

    @Singleton
    @Provides
    fun provideDeleteFolderRepository(deleteDataRepository: DeleteDataRepository): DeleteFolderRepository =
        deleteDataRepository

    @Singleton
    @Provides
    fun provideFoldersRepository(foldersRepository: FolderDataRepository): FoldersRepository =
        foldersRepository

    @Singleton
    @Provides
    fun provideUsersRepository(usersDataRepository: UsersDataRepository): UsersRepository =
        usersDataRepository

    @Singleton
    @Provides
    fun provideWorfklowRepository(workflowRepository: WorkflowDataRepository): WorkflowRepository =
        workflowRepository

    @Singleton
    @Provides
    fun provideTimelineRepository(timelineRepository: SearchTimelineDataRepository): SearchTimelineRepository =
        timelineRepository

    @Singleton
    @Provides
    fun provideUsersCache(usersCache: UsersCacheImpl): UsersCache = usersCache


    @Singleton
    @Provides
    fun provideNotificationCache(notificationCache: NotificationCacheImpl): NotificationCache =
        notificationCache

    @Singleton
    @Provides
    fun provideTenantCache(tenantsCache: TenantsCacheImpl): TenantsCache = tenantsCache

    @Singleton
    @Provides
    fun provideGroupsCache(groupCache: GroupCacheImpl): GroupCache = groupCache

    @Singleton
    @Provides
    fun provideCommentCache(groupCache: CommentCacheImpl): CommentCache = groupCache

    @Singleton
    @Provides
    fun provideDownloadCache(downloadCache: DownloadCacheImpl): DownloadCache = downloadCache

    @Singleton
    @Provides
    fun provideUploadCache(uploadCache: UploadCacheImpl): UploadCache = uploadCache

    @Singleton
    @Provides
    fun provideTagsCache(tagCache: TagCacheImpl): TagCache = tagCache

    @Singleton
    @Provides
    fun provideSearchHistoryCache(searchHistoryCache: SearchHistoryCacheImpl): SearchHistoryCache =
        searchHistoryCache

    @Singleton
    @Provides
    fun providePublicLinkCache(publicLinkCache: PublicLinkCacheImpl): PublicLinkCache = publicLinkCache

    @Singleton
    @Provides
    fun provideTagRepository(tagDataRepository: TagDataRepository): TagRepository = tagDataRepository

    @Singleton
    @Provides
    fun provideNotificationRepository(notificationRepository: NotificationDataRepository): NotificationRepository =
        notificationRepository

    @Singleton
    @Provides
    fun provideTenantRepository(tenantsDataRepository: TenantsDataRepository): TenantsRepository =
        tenantsDataRepository

    @Singleton
    @Provides
    fun provideCommentRepository(commentDataRepository: CommentDataRepository): CommentRepository =
        commentDataRepository

    @Singleton
    @Provides
    fun provideGroupsRepository(groupsDataRepository: GroupsDataRepository): GroupsRepository =
        groupsDataRepository

    @Singleton
    @Provides
    fun providePublicLinkRepository(linkDataRepository: PublicLinkDataRepository): PublicLinkRepository =
        linkDataRepository

    @Singleton
    @Provides
    fun provideDownloadRepository(downloadDataRepository: DownloadDataRepository): DownloadRepository =
        downloadDataRepository

    @Singleton
    @Provides
    fun provideUploadRepository(uploadDataRepository: UploadDataRepository): UploadRepository =
        uploadDataRepository

    @Singleton
    @Provides
    fun provideSettingsRepository(settingDataStoreFactory: SettingDataStoreFactory): SettingsRepository =
        SettingsDataRepository(settingDataStoreFactory)

    @Singleton
    @Provides
    fun provideCoreSetupRepository(
        coreSetupDataRepository: CoreSetupDataRepository
    ): CoreSetupRepository = coreSetupDataRepository

    /**
     * Built here from the data source factory, in the same way as the settings repository. The
     * validator bound next is a separate binding and is not passed to this constructor call.
     */
    @Singleton
    @Provides
    fun provideSearchRepository(factory: SearchHistoryDataSourceFactory): SearchHistoryRepository =
        SearchHistoryRepositoryImpl(factory)

    @Singleton
    @Provides
    fun provideSearchHistoryValidator(validator: SearchHistoryResponseValidatorImpl): SearchHistoryResponseValidator =
        validator

    /**
     * Builds the CoreSetup use case once per component. It hands over the two executors bound
     * above and the concrete CoreSetupDataRepository, not the CoreSetupRepository interface bound
     * earlier. OnLogout in AuthModule, by contrast, asks for the interface.
     */
    @Singleton
    @Provides
    fun provideCoreSetupUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        appSetupDataRepository: CoreSetupDataRepository
    ): CoreSetup = CoreSetup(threadExecutor, postExecutionThread, appSetupDataRepository)

    /**
     * Any unqualified File injected from this graph is the app's internal files directory returned
     * by Context.getFilesDir. Because the binding is a singleton, the path is read once.
     */
    @Provides
    @Singleton
    fun provideFileDirectory(context: Context): File = context.filesDir

    /**
     * Unscoped, so a new ApplicationInfo is made on each injection. The name is resolved through
     * the app's string resources at that moment. The other two arguments are fixed literals in
     * this file and are not read from the installed package.
     */
    @Provides
    fun providesApplicationInfo(): ApplicationInfo = ApplicationInfo(
        application.getString(R.string.app_name),
        "4.17.1",
        653
    )

    /**
     * One DeviceInfo per component, created with no arguments, so it takes nothing else from the
     * graph.
     */
    @Provides
    @Singleton
    fun providesDeviceInfo(): DeviceInfo = DeviceInfo()

    /**
     * This module's only SharedPreferences binding carries no qualifier. Every class here that
     * injects SharedPreferences, including the settings cache below, therefore reads and writes
     * the "SettingsPreferences" file. MODE_PRIVATE keeps that file private to this app.
     */
    @Provides
    @Singleton
    fun providesSettingsSharedPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences("SettingsPreferences", Context.MODE_PRIVATE)
    }

    /**
     * Provides the concrete SettingsCacheImpl type, not an interface, built over the settings
     * preferences above. Consumers ask for SettingsCacheImpl itself to receive this singleton.
     */
    @Provides
    @Singleton
    fun provideSettingsCache(settingsStorage: SharedPreferences): SettingsCacheImpl {
        return SettingsCacheImpl(settingsStorage)
    }

    @Provides
    fun providesPresentationSharedPreferences(): PresentationSharedPreferences = PresentationSharedPreferences

    @Provides
    @Singleton
    fun provideWorkManager(): WorkManager = WorkManager.getInstance(application)
}
