/*
 * Declares the singleton root Dagger graph, assembled from six modules. Its provision methods are
 * the only bindings that dependent activity-scoped components can see. Its inject methods fill
 * fields on a few app-wide targets such as the application, a service, a worker and the base
 * activity.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AuthModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.TenantsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UploadsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DownloadsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.NotificationModule
import android.content.Context

import dagger.Component
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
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
import de.codecentric.centerdevice.base.android.presentation.infrastructure.NotificationsService
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.GetNotificationWorker
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.authorization.AuthorizationFragment
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import javax.inject.Singleton

/**
 * Singleton-scoped bindings in these modules are created once per AppComponent instance, so the
 * app must keep and share a single instance.
 */
@Singleton
@Component(modules = [AppModule::class, AuthModule::class, TenantsModule::class, UploadsModule::class, DownloadsModule::class, NotificationModule::class])
interface AppComponent {

    /**
     * Each provision method like this one exports a binding to dependent components. Removing one
     * breaks any dependent component whose modules or targets need that type.
     */
    fun context(): Context

    fun threadExecutor(): ThreadExecutor

    fun postExecutionThread(): PostExecutionThread

    fun documentsRepository(): DocumentsRepository

    fun downloadRepository(): DownloadRepository

    fun tenantsRepository(): TenantsRepository

    fun usersRepository(): UsersRepository

    fun collectionsRepository(): CollectionsRepository

    fun foldersRepository(): FoldersRepository

    fun uploadRepository(): UploadRepository

    fun authRepository(): AuthRepository

    /**
     * Dagger matches provision methods by return type, not by name. Dependents therefore receive
     * SearchHistoryRepository whatever this method is called, and the same holds for
     * timelineRepository below.
     */
    fun searchRepository(): SearchHistoryRepository

    fun timelineRepository(): SearchTimelineRepository

    /**
     * Preferences are exported alongside the repositories, so screen components can inject them
     * without declaring a module for them.
     */
    fun presentationSharedPreferences(): PresentationSharedPreferences

    fun settingsRepository(): SettingsRepository

    fun deleteDocumentRepository(): DeleteDocumentRepository

    fun deleteFolderRepository(): DeleteFolderRepository

    fun deleteCollectionRepository(): DeleteCollectionRepository

    fun tagRepository(): TagRepository

    fun publicLinkRepository(): PublicLinkRepository

    fun groupsRepository(): GroupsRepository

    fun commentRepository(): CommentRepository

    fun notificationRepository(): NotificationRepository

    fun workflowRepository(): WorkflowRepository

    fun coreSetupRepository(): CoreSetupRepository


    fun inject(application: CDApplication)
    fun inject(notificationsService: NotificationsService)
    fun inject(getNotificationWorker: GetNotificationWorker)
    fun inject(authorizationFragment: AuthorizationFragment)
    /**
     * Fields declared only in a subclass of BaseActivity are not filled by this call. Such a
     * subclass needs its own injection through a screen component.
     */
    fun inject(baseActivity: BaseActivity)
}
