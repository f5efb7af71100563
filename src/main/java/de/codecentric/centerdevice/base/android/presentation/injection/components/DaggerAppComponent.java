/*
 * Builds and holds the application's object graph. Provider chains run from the application
 * context and its local stores, through caches, data-store factories and repositories, up to use
 * cases, presenters and controllers. Callers get a component only through Builder, which requires
 * an AppModule and supplies default instances of the other modules; the private constructor then
 * runs initialize once to assign every provider field in dependency order. Most providers are
 * wrapped in DoubleCheck, so each of them creates its object on the first get() and returns that
 * same object afterwards. The accessor methods hand out those cached objects. The inject methods
 * build presenters, controllers and use cases anew on each call and push them into the
 * application, activities, fragments, the notification service and the worker.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache;
import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache;
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCache;
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore;
import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore;
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CollectionDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CollectionDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CommentDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.CommentDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DocumentDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DownloadDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.FolderDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.GroupDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.TenantDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.UploadDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.UserDataMapper;
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.UserDataMapper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.documentversioncache.DocumentVersionCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.documentversioncache.DocumentVersionCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCache;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCache;
import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCache;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCache;
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache.SearchHistoryCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.settings.SettingsCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCache;
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCache;
import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.tenantcache.TenantsCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache;
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper_Factory;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCache;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCacheImpl;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCacheImpl_Factory;
import de.codecentric.centerdevice.base.android.data.executor.JobExecutor;
import de.codecentric.centerdevice.base.android.data.executor.JobExecutor_Factory;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager_Factory;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager_Factory;
import de.codecentric.centerdevice.base.android.data.repository.AuthDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.AuthDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.CollectionDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.CollectionDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.CommentDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.CommentDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.CoreSetupDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.CoreSetupDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.DeleteDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.DocumentsDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.DocumentsDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.DownloadDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.FolderDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.FolderDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.GroupsDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.GroupsDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.NotificationDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.NotificationDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.PublicLinkDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.PublicLinkDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.SearchTimelineDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.SearchTimelineDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.TagDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.TagDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.TenantsDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.TenantsDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.UploadDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.UsersDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.UsersDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.WorkflowDataRepository;
import de.codecentric.centerdevice.base.android.data.repository.WorkflowDataRepository_Factory;
import de.codecentric.centerdevice.base.android.data.repository.authdatasource.AuthDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.authdatasource.AuthDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.collectiondatasource.CollectionDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.collectiondatasource.CollectionDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.commentdatasource.CommentDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.commentdatasource.CommentDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.DeleteDocumentDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.collection.DeleteCollectionDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder.DeleteFolderDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CollectionDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CollectionDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CommentDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.CommentDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.DocumentDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.DocumentDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.FolderDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.GroupDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.GroupDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.NotificationDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.NotificationDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.PublicLinkDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.PublicLinkDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.TenantDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.TenantDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.UserDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.UserDomainMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.downloaddatasource.DownloadDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.folderdatastore.FolderDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.groupdatasource.GroupDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.groupdatasource.GroupDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.notificationsource.NotificationDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.notificationsource.NotificationDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore.PublicLinkDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore.PublicLinkDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryDataSourceFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryResponseValidatorImpl_Factory;
import de.codecentric.centerdevice.base.android.data.repository.settingsdatasource.SettingDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.settingsdatasource.SettingDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.tagsdatasource.TagDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource.TenantsDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource.TenantsDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineDataSourceFactory;
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineDataSourceFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineMapper;
import de.codecentric.centerdevice.base.android.data.repository.timelinedatasource.TimelineMapper_Factory;
import de.codecentric.centerdevice.base.android.data.repository.uploaddatasource.UploadDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.uploaddatasource.UploadDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.userdatasource.UsersDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.userdatasource.UsersDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowDataStoreFactory_Factory;
import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowMapper;
import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowMapper_Factory;
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils_Factory;
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.GetTimeline;
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.CoreSetup;
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.SwitchDatabase;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.AddDocumentsToCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollectionsAndFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RemoveDocumentsFromCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentVersion;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RevertDocumentVersion;
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.TagDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.download.QueueDocumentsDownload;
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorDownload;
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorPdfDownload;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.AddDocumentsToFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.SearchFoldersCollections;
import de.codecentric.centerdevice.base.android.domain.interactor.group.GetAllGroups;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.RegisterNotificationTokenWithServer;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.SaveNotification;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.UnregisterNotificationTokenWithServer;
import de.codecentric.centerdevice.base.android.domain.interactor.search.AddSearchEntryToHistory;
import de.codecentric.centerdevice.base.android.domain.interactor.search.DeleteSearchEntryFromHistory;
import de.codecentric.centerdevice.base.android.domain.interactor.search.GetSearchSuggestions;
import de.codecentric.centerdevice.base.android.domain.interactor.search.SearchFavorites;
import de.codecentric.centerdevice.base.android.domain.interactor.search.SyncSearchHistory;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyDeepLinkSettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyMultiuploadDialogSettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplySearchHistorySetting;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyWorkflowSettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.GetFavorites;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.GetSearchHistorySettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadDeepLinkSettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadMultiuploadDialogSettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadSettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadSortingAndWorkflowSettings;
import de.codecentric.centerdevice.base.android.domain.interactor.settings.SetFavorites;
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups;
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTags;
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTagsForDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetAllActiveTenants;
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetCurrentTenant;
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetTenant;
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.SwitchTenantByTenantId;
import de.codecentric.centerdevice.base.android.domain.interactor.token.AuthorizeUser;
import de.codecentric.centerdevice.base.android.domain.interactor.token.IsAuthorized;
import de.codecentric.centerdevice.base.android.domain.interactor.token.OnLogout;
import de.codecentric.centerdevice.base.android.domain.interactor.token.SwapToken;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelAllUploads;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelUpload;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.QueueFilesForUpload;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.StartAndMonitorUpload;
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CheckWorkflowsSupport;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CreateWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.DeleteWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.GetWorkflows;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.RespondToWorkflow;
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;
import de.codecentric.centerdevice.base.android.domain.repository.SearchHistoryRepository;
import de.codecentric.centerdevice.base.android.domain.repository.SearchTimelineRepository;
import de.codecentric.centerdevice.base.android.domain.repository.SettingsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository;
import de.codecentric.centerdevice.base.android.presentation.CDApplication;
import de.codecentric.centerdevice.base.android.presentation.CDApplication_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.UIThread;
import de.codecentric.centerdevice.base.android.presentation.UIThread_Factory;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController_Factory;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.NotificationsService;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.NotificationsService_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController_Factory;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController_Factory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideApplicationContextFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideAuthCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideAuthRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideCollectionCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideCollectionsRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideCommentCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideCommentRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideCoreSetupRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideCoreSetupUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideDeleteCollectionRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideDeleteDocumentRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideDeleteFolderRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideDocumentCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideDocumentsRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideDownloadCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideDownloadRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideFileDirectoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideFolderCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideFoldersRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideGroupsCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideGroupsRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideNotificationCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideNotificationManagerFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideNotificationRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvidePostExecutionThreadFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvidePublicLinkCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvidePublicLinkRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideSearchHistoryCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideSearchHistoryValidatorFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideSearchRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideSettingsCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideSettingsRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideTagRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideTagsCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideTenantCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideTenantRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideThreadExecutorFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideTimelineRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideUploadCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideUploadRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideUsersCacheFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideUsersRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideWindowManagerFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideWorfklowRepositoryFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvideWorkManagerFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvidesApplicationInfoFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvidesDeviceInfoFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvidesPresentationSharedPreferencesFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AppModule_ProvidesSettingsSharedPreferenceFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AuthModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AuthModule_ProvideGetTokenUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AuthModule_ProvideIsAuthorizedUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.AuthModule_ProvideOnLogoutUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DownloadsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DownloadsModule_ProvideQueueDownloadsFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DownloadsModule_ProvideStartDownloadFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DownloadsModule_ProvideStartPdfDownloadFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.NotificationModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.NotificationModule_ProvideRegisterNotificationTokenUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.NotificationModule_ProvideSaveNotificationUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.NotificationModule_ProvideUnregisterNotificationTokenUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.TenantsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.TenantsModule_ProvideGetCurrentTenantUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.TenantsModule_ProvideGetTenantUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.TenantsModule_ProvideGetTenantsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.TenantsModule_ProvideSetTenantDatabaseUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.TenantsModule_ProvideSwapTokenUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UploadsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UploadsModule_ProvideCancelUploadFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UploadsModule_ProvideCancelUploadsFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UploadsModule_ProvideQueueUploadsFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UploadsModule_ProvideStartUploadFactory;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentDownloadModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentUploadModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.NotificationModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.core.CoreAppPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelAllDownloadsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelDownloadPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartDownloadPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartPdfDownloadPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.GetNotificationPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.GetNotificationWorker;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.GetNotificationWorker_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.SaveNotificationPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelUploadsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.StartUploadPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences;
import de.codecentric.centerdevice.base.android.presentation.view.authorization.AuthorizationFragment;
import de.codecentric.centerdevice.base.android.presentation.view.authorization.AuthorizationFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

import javax.inject.Provider;

/**
 * Each binding is kept as a provider field rather than as an instance, so nothing is constructed
 * until something calls get(). The DoubleCheck-wrapped fields act as app-wide singletons only
 * while the app keeps a single component. A second component built from another Builder would get
 * its own copy of every cached object, including stores, caches and the network manager.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the concrete JobExecutor. The ThreadExecutor binding below receives this provider rather
   * than an instance, so the executor is created only when the first use case needs one.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  /**
   * Cached ThreadExecutor shared by every use case this component builds. Every use case factory
   * below takes this provider together with providePostExecutionThreadProvider.
   */
  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  /**
   * Concrete UIThread. It reaches callers only through providePostExecutionThreadProvider, which
   * passes it to AppModule.
   */
  private Provider<UIThread> uIThreadProvider;

  /**
   * Cached PostExecutionThread, paired with the ThreadExecutor in every use case built here.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * Read directly by presentationSharedPreferences() and getTenantController(), which call
   * AppModule without going through a provider. It is assigned partway through initialize, so it
   * holds the Builder's module only once construction has finished.
   */
  private AppModule appModule;

  /**
   * Declared as the concrete factory type because it is never wrapped in DoubleCheck. Each
   * consumer that calls get() on it therefore receives its own FileDataUtils, built from the
   * file-directory provider below.
   */
  private FileDataUtils_Factory fileDataUtilsProvider;

  /**
   * Not cached either: every get() asks AppModule for the directory again, passing it the cached
   * application Context.
   */
  private AppModule_ProvideFileDirectoryFactory provideFileDirectoryProvider;

  /**
   * Root of most of the graph. The tenant and general stores, the network manager, the connection
   * manager, the notification controller and the settings preferences all start from this cached
   * Context.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Cached store handed to every tenant-scoped cache and cache helper (tags, groups, users,
   * folders, collections, documents, public links, versions, comments, search history).
   */
  private Provider<TenantStore> tenantStoreProvider;

  /**
   * Cached store used by the caches that are not tied to a tenant: uploads, downloads,
   * notifications and the tenant list. The core setup and tenants repositories also receive it.
   */
  private Provider<GeneralStore> generalStoreProvider;

  private Provider<CoreSetupDataRepository> coreSetupDataRepositoryProvider;

  private Provider<CoreSetup> provideCoreSetupUseCaseProvider;

  /**
   * Concrete upload cache; callers see it only as UploadCache through provideUploadCacheProvider.
   */
  private Provider<UploadCacheImpl> uploadCacheImplProvider;

  private Provider<UploadCache> provideUploadCacheProvider;

  private Provider<AuthCacheImpl> authCacheImplProvider;

  private Provider<AuthCache> provideAuthCacheProvider;

  /**
   * Unscoped, but its only consumer is the cached baseServiceManagerProvider, so in practice it is
   * read once.
   */
  private AppModule_ProvidesApplicationInfoFactory providesApplicationInfoProvider;

  private AppModule_ProvidesDeviceInfoFactory providesDeviceInfoProvider;

  /**
   * Single network manager reused by every data-store factory that talks to the server, and by the
   * delete and download paths. Because it is cached, the auth cache, application info and device
   * info it holds are fixed from its first use onward.
   */
  private Provider<BaseServiceManager> baseServiceManagerProvider;

  private Provider<UploadDataStoreFactory> uploadDataStoreFactoryProvider;

  /**
   * Unscoped repository factory. Its only reader is the cached provideUploadRepositoryProvider, so
   * the app ends up with one UploadRepository.
   */
  private UploadDataRepository_Factory uploadDataRepositoryProvider;

  private Provider<UploadRepository> provideUploadRepositoryProvider;

  private Provider<StartAndMonitorUpload> provideStartUploadProvider;

  /**
   * Presenter factories for uploads are not cached. They are passed to UploadController_Factory,
   * and the cached upload controller is built once, so each presenter is effectively built once
   * through this path.
   */
  private StartUploadPresenter_Factory startUploadPresenterProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<NotificationsController> notificationsControllerProvider;

  private Provider<QueueFilesForUpload> provideQueueUploadsProvider;

  private QueueUploadsPresenter_Factory queueUploadsPresenterProvider;

  private Provider<CancelAllUploads> provideCancelUploadsProvider;

  private Provider<CancelUpload> provideCancelUploadProvider;

  private CancelUploadsPresenter_Factory cancelUploadsPresenterProvider;

  /**
   * Cached controller that combines the start, queue and cancel upload presenters with the
   * notification controller and Context. injectCDApplication hands this same object to the
   * application.
   */
  private Provider<UploadController> uploadControllerProvider;

  private Provider<DownloadCacheImpl> downloadCacheImplProvider;

  private Provider<DownloadCache> provideDownloadCacheProvider;

  /**
   * Unlike the other cache helpers, this one is not wrapped in DoubleCheck. The document cache and
   * the tag cache each pull their own TagCacheHelper from it instead of sharing one object through
   * this field.
   */
  private TagCacheHelper_Factory tagCacheHelperProvider;

  private Provider<GroupCacheHelper> groupCacheHelperProvider;

  private Provider<UserCacheHelper> userCacheHelperProvider;

  private Provider<FolderCacheHelper> folderCacheHelperProvider;

  private Provider<CollectionCacheHelper> collectionCacheHelperProvider;

  private Provider<DocumentCacheHelper> documentCacheHelperProvider;

  private Provider<PublicLinkCacheHelper> publicLinkCacheHelperProvider;

  private Provider<DocumentVersionCacheHelper> documentVersionCacheHelperProvider;

  private Provider<DocumentCacheImpl> documentCacheImplProvider;

  private Provider<DocumentCache> provideDocumentCacheProvider;

  /**
   * The download data-store factory and repository below are both unscoped. They feed only the
   * cached provideDownloadRepositoryProvider, so one DownloadRepository is produced.
   */
  private DownloadDataStoreFactory_Factory downloadDataStoreFactoryProvider;

  private DownloadDataRepository_Factory downloadDataRepositoryProvider;

  private Provider<DownloadRepository> provideDownloadRepositoryProvider;

  private Provider<QueueDocumentsDownload> provideQueueDownloadsProvider;

  private QueueDownloadsPresenter_Factory queueDownloadsPresenterProvider;

  private StartDownloadPresenter_Factory startDownloadPresenterProvider;

  private Provider<StartAndMonitorDownload> provideStartDownloadProvider;

  private StartPdfDownloadPresenter_Factory startPdfDownloadPresenterProvider;

  private Provider<StartAndMonitorPdfDownload> provideStartPdfDownloadProvider;

  /**
   * Cached controller that groups the download presenters. It shares the notification controller
   * with the upload controller, because both read notificationsControllerProvider.
   */
  private Provider<DownloadController> downloadControllerProvider;

  private Provider<WindowManager> provideWindowManagerProvider;

  /**
   * Cached connectivity helper given to every data-store factory that chooses between network and
   * cache, and to the timeline and search-history sources.
   */
  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<AuthDataStoreFactory> authDataStoreFactoryProvider;

  private Provider<AuthDataRepository> authDataRepositoryProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  /**
   * Despite the field name, this provider yields the AuthorizeUser use case. getAuthPresenter
   * wraps it.
   */
  private Provider<AuthorizeUser> provideGetTokenUseCaseProvider;

  private Provider<IsAuthorized> provideIsAuthorizedUseCaseProvider;

  private Provider<NotificationCacheImpl> notificationCacheImplProvider;

  private Provider<NotificationCache> provideNotificationCacheProvider;

  private Provider<NotificationDataStoreFactory> notificationDataStoreFactoryProvider;

  private Provider<NotificationDomainMapper> notificationDomainMapperProvider;

  private Provider<NotificationDataRepository> notificationDataRepositoryProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<RegisterNotificationTokenWithServer> provideRegisterNotificationTokenUseCaseProvider;

  private Provider<UnregisterNotificationTokenWithServer> provideUnregisterNotificationTokenUseCaseProvider;

  /**
   * Exposes the same cached CoreSetupDataRepository that the core setup use case uses, here typed
   * as the domain interface.
   */
  private Provider<CoreSetupRepository> provideCoreSetupRepositoryProvider;

  private Provider<OnLogout> provideOnLogoutUseCaseProvider;

  private Provider<TenantsCacheImpl> tenantsCacheImplProvider;

  private Provider<TenantsCache> provideTenantCacheProvider;

  private Provider<TenantsDataStoreFactory> tenantsDataStoreFactoryProvider;

  private Provider<TenantDomainMapper> tenantDomainMapperProvider;

  private Provider<TenantsDataRepository> tenantsDataRepositoryProvider;

  private Provider<TenantsRepository> provideTenantRepositoryProvider;

  private Provider<GetAllActiveTenants> provideGetTenantsUseCaseProvider;

  private Provider<SwapToken> provideSwapTokenUseCaseProvider;

  private Provider<GetTenant> provideGetTenantUseCaseProvider;

  private Provider<SwitchDatabase> provideSetTenantDatabaseUseCaseProvider;

  private Provider<GetCurrentTenant> provideGetCurrentTenantUseCaseProvider;

  private Provider<SharedPreferences> providesSettingsSharedPreferenceProvider;

  /**
   * Despite the name, this field holds the SettingsCacheImpl built by AppModule from the settings
   * SharedPreferences.
   */
  private Provider<SettingsCacheImpl> provideSettingsCacheProvider;

  private Provider<SettingDataStoreFactory> settingDataStoreFactoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<WorkflowDataStoreFactory> workflowDataStoreFactoryProvider;

  private Provider<WorkflowMapper> workflowMapperProvider;

  private Provider<WorkflowDataRepository> workflowDataRepositoryProvider;

  private Provider<WorkflowRepository> provideWorfklowRepositoryProvider;

  private Provider<CommentCacheHelper> commentCacheHelperProvider;

  private Provider<CommentDataMapper> commentDataMapperProvider;

  private Provider<CommentCacheImpl> commentCacheImplProvider;

  private Provider<CommentCache> provideCommentCacheProvider;

  private Provider<CommentDataStoreFactory> commentDataStoreFactoryProvider;

  private Provider<CommentDomainMapper> commentDomainMapperProvider;

  private Provider<CommentDataRepository> commentDataRepositoryProvider;

  private Provider<CommentRepository> provideCommentRepositoryProvider;

  private Provider<UserDataMapper> userDataMapperProvider;

  private Provider<UsersCacheImpl> usersCacheImplProvider;

  private Provider<UsersCache> provideUsersCacheProvider;

  private Provider<UsersDataStoreFactory> usersDataStoreFactoryProvider;

  private Provider<UserDomainMapper> userDomainMapperProvider;

  private Provider<UsersDataRepository> usersDataRepositoryProvider;

  private Provider<UsersRepository> provideUsersRepositoryProvider;

  /**
   * Unscoped concrete group cache. Its only reader is the cached provideGroupsCacheProvider, so a
   * single GroupCache is used.
   */
  private GroupCacheImpl_Factory groupCacheImplProvider;

  private Provider<GroupCache> provideGroupsCacheProvider;

  private Provider<GroupDataStoreFactory> groupDataStoreFactoryProvider;

  private Provider<GroupDomainMapper> groupDomainMapperProvider;

  private Provider<GroupsDataRepository> groupsDataRepositoryProvider;

  private Provider<GroupsRepository> provideGroupsRepositoryProvider;

  private Provider<CollectionDataMapper> collectionDataMapperProvider;

  private Provider<CollectionCacheImpl> collectionCacheImplProvider;

  private Provider<CollectionCache> provideCollectionCacheProvider;

  private Provider<CollectionDataStoreFactory> collectionDataStoreFactoryProvider;

  private Provider<CollectionDomainMapper> collectionDomainMapperProvider;

  private Provider<CollectionDataRepository> collectionDataRepositoryProvider;

  private Provider<CollectionsRepository> provideCollectionsRepositoryProvider;

  private Provider<FolderCacheImpl> folderCacheImplProvider;

  private Provider<FolderCache> provideFolderCacheProvider;

  /**
   * Unscoped. Its only reader is the cached folderDataRepositoryProvider.
   */
  private FolderDataStoreFactory_Factory folderDataStoreFactoryProvider;

  private Provider<FolderDataRepository> folderDataRepositoryProvider;

  private Provider<FoldersRepository> provideFoldersRepositoryProvider;

  private Provider<DocumentDataStoreFactory> documentDataStoreFactoryProvider;

  private Provider<DocumentDomainMapper> documentDomainMapperProvider;

  private Provider<DocumentsDataRepository> documentsDataRepositoryProvider;

  private Provider<DocumentsRepository> provideDocumentsRepositoryProvider;

  /**
   * The three delete data-store factories and the delete repository factory are unscoped. The
   * repository factory is read by three separately cached providers, for document, collection and
   * folder deletion, so each of those pulls its own DeleteDataRepository rather than sharing one
   * through this field.
   */
  private DeleteCollectionDataStoreFactory_Factory deleteCollectionDataStoreFactoryProvider;

  private DeleteDocumentDataStoreFactory_Factory deleteDocumentDataStoreFactoryProvider;

  private DeleteFolderDataStoreFactory_Factory deleteFolderDataStoreFactoryProvider;

  private DeleteDataRepository_Factory deleteDataRepositoryProvider;

  private Provider<DeleteDocumentRepository> provideDeleteDocumentRepositoryProvider;

  private Provider<TagCacheImpl> tagCacheImplProvider;

  private Provider<TagCache> provideTagsCacheProvider;

  /**
   * Unscoped. Its only consumer is the cached tagDataRepositoryProvider.
   */
  private TagDataStoreFactory_Factory tagDataStoreFactoryProvider;

  private Provider<TagDataRepository> tagDataRepositoryProvider;

  private Provider<TagRepository> provideTagRepositoryProvider;

  /**
   * Unscoped validator. It is read by the unscoped search-history source factory, which in turn
   * feeds only the cached provideSearchRepositoryProvider.
   */
  private AppModule_ProvideSearchHistoryValidatorFactory provideSearchHistoryValidatorProvider;

  private Provider<SearchHistoryCacheImpl> searchHistoryCacheImplProvider;

  private Provider<SearchHistoryCache> provideSearchHistoryCacheProvider;

  private SearchHistoryDataSourceFactory_Factory searchHistoryDataSourceFactoryProvider;

  private Provider<SearchHistoryRepository> provideSearchRepositoryProvider;

  private Provider<TimelineDataSourceFactory> timelineDataSourceFactoryProvider;

  private Provider<TimelineMapper> timelineMapperProvider;

  private Provider<SearchTimelineDataRepository> searchTimelineDataRepositoryProvider;

  private Provider<SearchTimelineRepository> provideTimelineRepositoryProvider;

  private Provider<SaveNotification> provideSaveNotificationUseCaseProvider;

  private Provider<WorkManager> provideWorkManagerProvider;

  private Provider<DeleteCollectionRepository> provideDeleteCollectionRepositoryProvider;

  private Provider<DeleteFolderRepository> provideDeleteFolderRepositoryProvider;

  private Provider<PublicLinkCacheImpl> publicLinkCacheImplProvider;

  private Provider<PublicLinkCache> providePublicLinkCacheProvider;

  private Provider<PublicLinkDataStoreFactory> publicLinkDataStoreFactoryProvider;

  private Provider<PublicLinkDomainMapper> publicLinkDomainMapperProvider;

  private Provider<PublicLinkDataRepository> publicLinkDataRepositoryProvider;

  private Provider<PublicLinkRepository> providePublicLinkRepositoryProvider;

  /**
   * The constructor is private, so Builder.build() is the only way in. That path guarantees
   * appModule is non-null and the other modules are filled before initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time; none of its state is shared with any component built
   * earlier.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field exactly once. Order matters: each factory's create() receives the
   * current value of the fields it depends on. If a field were moved below one of its consumers,
   * that consumer would capture null and fail on its first get(). Only factory objects are created
   * here. Stores, caches, network managers and use cases are built lazily on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // JobExecutor comes before the ThreadExecutor binding, which captures this provider.
    this.jobExecutorProvider =
        DoubleCheck.provider(JobExecutor_Factory.create());

    // The ThreadExecutor and PostExecutionThread providers must be assigned before any use case
    // factory below, since each of those captures both.
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            AppModule_ProvideThreadExecutorFactory.create(builder.appModule, jobExecutorProvider));

    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            AppModule_ProvidePostExecutionThreadFactory.create(
                builder.appModule, uIThreadProvider));

    // Everything that needs a Context is created after this line, because those factories capture
    // this provider.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    // The tenant and general stores each get the one cached Context. Later caches choose between
    // these two stores, which decides whether their data is tied to a tenant.
    this.tenantStoreProvider =
        DoubleCheck.provider(TenantStore_Factory.create(provideApplicationContextProvider));
    this.generalStoreProvider =
        DoubleCheck.provider(GeneralStore_Factory.create(provideApplicationContextProvider));

    // The file directory and FileDataUtils chain stays uncached. The core setup, download,
    // document and delete paths each pull their own FileDataUtils instance from it.
    this.provideFileDirectoryProvider =
        AppModule_ProvideFileDirectoryFactory.create(
            builder.appModule, provideApplicationContextProvider);
    this.fileDataUtilsProvider = FileDataUtils_Factory.create(provideFileDirectoryProvider);

    // Core setup needs both stores and the file utilities, so it can only be wired after all
    // three.
    this.coreSetupDataRepositoryProvider =
        DoubleCheck.provider(
            CoreSetupDataRepository_Factory.create(
                provideApplicationContextProvider,
                tenantStoreProvider,
                generalStoreProvider,
                fileDataUtilsProvider));

    // The use case that CoreAppPresenter wraps in getCoreAppPresenter. It runs on the shared
    // executor pair against the core setup repository.
    this.provideCoreSetupUseCaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoreSetupUseCaseFactory.create(
                builder.appModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                coreSetupDataRepositoryProvider));

    // Uploads are stored through the general store, not the tenant store, so queued uploads do not
    // depend on which tenant is active.
    this.uploadCacheImplProvider = DoubleCheck.provider(UploadCacheImpl_Factory.create(generalStoreProvider));

    this.provideUploadCacheProvider =
        DoubleCheck.provider(AppModule_ProvideUploadCacheFactory.create(builder.appModule, uploadCacheImplProvider));

    // The auth cache takes no inputs. Once cached behind provideAuthCacheProvider, it is the same
    // object read by the network manager and the auth data-store factory.
    this.authCacheImplProvider =
        DoubleCheck.provider(AuthCacheImpl_Factory.create());

    this.provideAuthCacheProvider =
        DoubleCheck.provider(AppModule_ProvideAuthCacheFactory.create(builder.appModule, authCacheImplProvider));
    this.providesApplicationInfoProvider =
        AppModule_ProvidesApplicationInfoFactory.create(builder.appModule);

    this.providesDeviceInfoProvider = AppModule_ProvidesDeviceInfoFactory.create(builder.appModule);

    // Needs the auth cache, Context, application info and device info, so it sits after all four.
    // Every later data-store factory that reaches the server captures this provider.
    this.baseServiceManagerProvider =
      DoubleCheck.provider(BaseServiceManager_Factory.create(
            provideApplicationContextProvider,
            provideAuthCacheProvider,
            providesApplicationInfoProvider,
            providesDeviceInfoProvider));

    // Upload data stores combine the local upload cache with the network manager.
    this.uploadDataStoreFactoryProvider =
        DoubleCheck.provider(
            UploadDataStoreFactory_Factory.create(provideUploadCacheProvider, baseServiceManagerProvider));

    // UploadDataMapper_Factory.create() is passed inline and never stored, so the mapper is
    // reachable only through this repository factory.
    this.uploadDataRepositoryProvider =
        UploadDataRepository_Factory.create(
            uploadDataStoreFactoryProvider, UploadDataMapper_Factory.create());

    this.provideUploadRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideUploadRepositoryFactory.create(
                builder.appModule, uploadDataRepositoryProvider));

    // All four upload use cases share the one cached UploadRepository and the shared executor
    // pair. They are taken from the same UploadsModule instance that the Builder supplied or
    // defaulted.
    this.provideStartUploadProvider =
        DoubleCheck.provider(
            UploadsModule_ProvideStartUploadFactory.create(
                builder.uploadsModule,
                provideUploadRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    // The presenter receives the start-upload use case together with an inline upload model mapper
    // factory.
    this.startUploadPresenterProvider =
        StartUploadPresenter_Factory.create(
            DocumentUploadModelMapper_Factory.create(), provideStartUploadProvider);

    this.provideNotificationManagerProvider =
        DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(builder.appModule));

    // The notification controller must exist before the upload and download controllers, which
    // both capture it. IntentController_Factory is created inline here and is not kept in a field.
    this.notificationsControllerProvider =
        DoubleCheck.provider(
            NotificationsController_Factory.create(
                provideApplicationContextProvider,
                IntentController_Factory.create(),
                provideNotificationManagerProvider));

    this.provideQueueUploadsProvider =
        DoubleCheck.provider(
            UploadsModule_ProvideQueueUploadsFactory.create(
                builder.uploadsModule,
                provideUploadRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.queueUploadsPresenterProvider =
        QueueUploadsPresenter_Factory.create(
            DocumentUploadModelMapper_Factory.create(), provideQueueUploadsProvider);

    // The cancel-all and cancel-single use cases are wired separately, then combined into one
    // cancel presenter below.
    this.provideCancelUploadsProvider =
        DoubleCheck.provider(
            UploadsModule_ProvideCancelUploadsFactory.create(
                builder.uploadsModule,
                provideUploadRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.provideCancelUploadProvider =
        DoubleCheck.provider(
            UploadsModule_ProvideCancelUploadFactory.create(
                builder.uploadsModule,
                provideUploadRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.cancelUploadsPresenterProvider =
        CancelUploadsPresenter_Factory.create(
            provideCancelUploadsProvider, provideCancelUploadProvider);

    // Assigned only after every input it captures (three presenter factories, the notification
    // controller, Context) is in place.
    this.uploadControllerProvider =
        DoubleCheck.provider(
            UploadController_Factory.create(
                startUploadPresenterProvider,
                notificationsControllerProvider,
                queueUploadsPresenterProvider,
                cancelUploadsPresenterProvider,
                provideApplicationContextProvider));

    // Downloads, like uploads, are stored in the general store, with a download data mapper
    // supplied inline.
    this.downloadCacheImplProvider =
        DoubleCheck.provider(
            DownloadCacheImpl_Factory.create(generalStoreProvider, DownloadDataMapper_Factory.create()));

    this.provideDownloadCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadCacheFactory.create(builder.appModule, downloadCacheImplProvider));

    // Every cache helper below is keyed on the tenant store. All are cached except the tag helper
    // on this line.
    this.tagCacheHelperProvider = TagCacheHelper_Factory.create(tenantStoreProvider);

    this.groupCacheHelperProvider =
        DoubleCheck.provider(GroupCacheHelper_Factory.create(tenantStoreProvider));

    this.userCacheHelperProvider =
        DoubleCheck.provider(UserCacheHelper_Factory.create(tenantStoreProvider));

    this.folderCacheHelperProvider =
        DoubleCheck.provider(FolderCacheHelper_Factory.create(tenantStoreProvider));

    this.collectionCacheHelperProvider =
        DoubleCheck.provider(CollectionCacheHelper_Factory.create(tenantStoreProvider));

    this.documentCacheHelperProvider =
        DoubleCheck.provider(DocumentCacheHelper_Factory.create(tenantStoreProvider));

    this.publicLinkCacheHelperProvider =
        DoubleCheck.provider(PublicLinkCacheHelper_Factory.create(tenantStoreProvider));

    this.documentVersionCacheHelperProvider =
        DoubleCheck.provider(DocumentVersionCacheHelper_Factory.create(tenantStoreProvider));

    // The document cache takes every helper, because a document record touches tags, groups,
    // users, folders, collections, public links and versions. Each helper it receives is the same
    // cached object that the folder, collection, comment and user caches get, except the tag
    // helper.
    this.documentCacheImplProvider =
        DoubleCheck.provider(
            DocumentCacheImpl_Factory.create(
                DocumentDataMapper_Factory.create(),
                tenantStoreProvider,
                tagCacheHelperProvider,
                groupCacheHelperProvider,
                userCacheHelperProvider,
                folderCacheHelperProvider,
                collectionCacheHelperProvider,
                documentCacheHelperProvider,
                publicLinkCacheHelperProvider,
                documentVersionCacheHelperProvider));

    this.provideDocumentCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideDocumentCacheFactory.create(builder.appModule, documentCacheImplProvider));

    // The download data source needs the document cache as well as the download cache, so it must
    // follow the document cache chain.
    this.downloadDataStoreFactoryProvider =
        DownloadDataStoreFactory_Factory.create(
            provideDownloadCacheProvider,
            provideDocumentCacheProvider,
            baseServiceManagerProvider,
            fileDataUtilsProvider);

    this.downloadDataRepositoryProvider =
        DownloadDataRepository_Factory.create(downloadDataStoreFactoryProvider);

    this.provideDownloadRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadRepositoryFactory.create(
                builder.appModule, downloadDataRepositoryProvider));

    this.provideQueueDownloadsProvider =
        DoubleCheck.provider(
            DownloadsModule_ProvideQueueDownloadsFactory.create(
                builder.downloadsModule,
                provideDownloadRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    // The queue-downloads presenter gets two inline mapper factories, one for download models and
    // one for document models.
    this.queueDownloadsPresenterProvider =
        QueueDownloadsPresenter_Factory.create(
            DocumentDownloadModelMapper_Factory.create(),
            provideQueueDownloadsProvider,
            DocumentModelMapper_Factory.create());

    this.provideStartDownloadProvider =
        DoubleCheck.provider(
            DownloadsModule_ProvideStartDownloadFactory.create(
                builder.downloadsModule,
                provideDownloadRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.startDownloadPresenterProvider =
        StartDownloadPresenter_Factory.create(provideStartDownloadProvider);

    this.provideStartPdfDownloadProvider =
        DoubleCheck.provider(
            DownloadsModule_ProvideStartPdfDownloadFactory.create(
                builder.downloadsModule,
                provideDownloadRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.startPdfDownloadPresenterProvider =
        StartPdfDownloadPresenter_Factory.create(
            provideStartPdfDownloadProvider, DocumentModelMapper_Factory.create());

    // Cancel-all and cancel-single download presenters are created inline with no inputs. The
    // cancel paths do not reach any use case or repository through this component.
    this.downloadControllerProvider =
        DoubleCheck.provider(
            DownloadController_Factory.create(
                notificationsControllerProvider,
                queueDownloadsPresenterProvider,
                startDownloadPresenterProvider,
                startPdfDownloadPresenterProvider,
                CancelAllDownloadsPresenter_Factory.create(),
                CancelDownloadPresenter_Factory.create(),
                provideApplicationContextProvider));

    // The window manager has no dependents here. injectCDApplication alone reads it.
    this.provideWindowManagerProvider =
        DoubleCheck.provider(AppModule_ProvideWindowManagerFactory.create(builder.appModule));

    this.connectionManagerProvider =
        DoubleCheck.provider(ConnectionManager_Factory.create(provideApplicationContextProvider));

    // Auth data stores pick between the network manager and the auth cache, using the connection
    // manager, so all three must be assigned first.
    this.authDataStoreFactoryProvider =
        DoubleCheck.provider(
            AuthDataStoreFactory_Factory.create(
                baseServiceManagerProvider, provideAuthCacheProvider, connectionManagerProvider));

    this.authDataRepositoryProvider =
        DoubleCheck.provider(AuthDataRepository_Factory.create(authDataStoreFactoryProvider));

    this.provideAuthRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthRepositoryFactory.create(builder.appModule, authDataRepositoryProvider));

    this.provideGetTokenUseCaseProvider =
        DoubleCheck.provider(
            AuthModule_ProvideGetTokenUseCaseFactory.create(
                builder.authModule,
                provideAuthRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    // The argument order differs from the token use case above (executors first, repository last).
    // Each module factory's own create() signature fixes this order.
    this.provideIsAuthorizedUseCaseProvider =
        DoubleCheck.provider(
            AuthModule_ProvideIsAuthorizedUseCaseFactory.create(
                builder.authModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideAuthRepositoryProvider));

    // Notifications are kept in the general store.
    this.notificationCacheImplProvider =
        DoubleCheck.provider(NotificationCacheImpl_Factory.create(generalStoreProvider));

    this.provideNotificationCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationCacheFactory.create(builder.appModule, notificationCacheImplProvider));

    // Unlike most data-store factories here, this one captures no connection manager, only the
    // notification cache and the network manager.
    this.notificationDataStoreFactoryProvider =
        DoubleCheck.provider(
            NotificationDataStoreFactory_Factory.create(
                provideNotificationCacheProvider, baseServiceManagerProvider));

    this.notificationDomainMapperProvider =
        DoubleCheck.provider(NotificationDomainMapper_Factory.create());

    this.notificationDataRepositoryProvider =
        DoubleCheck.provider(
            NotificationDataRepository_Factory.create(
                notificationDataStoreFactoryProvider, notificationDomainMapperProvider));

    this.provideNotificationRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationRepositoryFactory.create(
                builder.appModule, notificationDataRepositoryProvider));

    // The register and unregister token use cases share the cached notification repository and
    // executor pair. Presenters built from them in the login, logout and notification service
    // paths all wrap these same cached use cases.
    this.provideRegisterNotificationTokenUseCaseProvider =
        DoubleCheck.provider(
            NotificationModule_ProvideRegisterNotificationTokenUseCaseFactory.create(
                builder.notificationModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideNotificationRepositoryProvider));

    this.provideUnregisterNotificationTokenUseCaseProvider =
        DoubleCheck.provider(
            NotificationModule_ProvideUnregisterNotificationTokenUseCaseFactory.create(
                builder.notificationModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideNotificationRepositoryProvider));

    // Must follow coreSetupDataRepositoryProvider. The result is the repository that OnLogout uses
    // and that coreSetupRepository() returns.
    this.provideCoreSetupRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoreSetupRepositoryFactory.create(
                builder.appModule, coreSetupDataRepositoryProvider));

    // Logout runs against the core setup repository, not the auth repository. Logging out
    // therefore goes through the same repository object as app setup.
    this.provideOnLogoutUseCaseProvider =
        DoubleCheck.provider(
            AuthModule_ProvideOnLogoutUseCaseFactory.create(
                builder.authModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideCoreSetupRepositoryProvider));

    // The tenant list lives in the general store, so it survives switching between tenant stores.
    this.tenantsCacheImplProvider =
        DoubleCheck.provider(
            TenantsCacheImpl_Factory.create(TenantDataMapper_Factory.create(), generalStoreProvider));

    this.provideTenantCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideTenantCacheFactory.create(builder.appModule, tenantsCacheImplProvider));

    this.tenantsDataStoreFactoryProvider =
        DoubleCheck.provider(
            TenantsDataStoreFactory_Factory.create(
              baseServiceManagerProvider, provideTenantCacheProvider, connectionManagerProvider));

    this.tenantDomainMapperProvider = DoubleCheck.provider(TenantDomainMapper_Factory.create());

    // The tenants repository captures both stores in addition to its data-store factory and
    // mapper. The switch-database use case reaches the stores through it.
    this.tenantsDataRepositoryProvider =
        DoubleCheck.provider(
            TenantsDataRepository_Factory.create(
                tenantsDataStoreFactoryProvider,
                tenantDomainMapperProvider,
                tenantStoreProvider,
                generalStoreProvider));

    this.provideTenantRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideTenantRepositoryFactory.create(
                builder.appModule, tenantsDataRepositoryProvider));

    this.provideGetTenantsUseCaseProvider =
        DoubleCheck.provider(
            TenantsModule_ProvideGetTenantsUseCaseFactory.create(
                builder.tenantsModule,
                provideTenantRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    // The swap-token use case is provided by the tenants module but runs against the auth
    // repository. It must therefore follow provideAuthRepositoryProvider.
    this.provideSwapTokenUseCaseProvider =
        DoubleCheck.provider(
            TenantsModule_ProvideSwapTokenUseCaseFactory.create(
                builder.tenantsModule,
                provideAuthRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.provideGetTenantUseCaseProvider =
        DoubleCheck.provider(
            TenantsModule_ProvideGetTenantUseCaseFactory.create(
                builder.tenantsModule,
                provideTenantRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.provideSetTenantDatabaseUseCaseProvider =
        DoubleCheck.provider(
            TenantsModule_ProvideSetTenantDatabaseUseCaseFactory.create(
                builder.tenantsModule,
                provideTenantRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    this.provideGetCurrentTenantUseCaseProvider =
        DoubleCheck.provider(
            TenantsModule_ProvideGetCurrentTenantUseCaseFactory.create(
                builder.tenantsModule,
                provideTenantRepositoryProvider,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider));

    // Settings are read from SharedPreferences obtained from the cached Context. The settings
    // cache is built once from them.
    this.providesSettingsSharedPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSettingsSharedPreferenceFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.provideSettingsCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsCacheFactory.create(
                builder.appModule, providesSettingsSharedPreferenceProvider));

    this.settingDataStoreFactoryProvider =
        DoubleCheck.provider(
            SettingDataStoreFactory_Factory.create(
              baseServiceManagerProvider, provideSettingsCacheProvider, connectionManagerProvider));

    // The settings repository is produced by AppModule straight from the data-store factory, with
    // no separate data repository or domain mapper in between.
    this.provideSettingsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsRepositoryFactory.create(
                builder.appModule, settingDataStoreFactoryProvider));

    // Workflows have no local cache. Their data-store factory takes only the network and
    // connection managers.
    this.workflowDataStoreFactoryProvider =
        DoubleCheck.provider(
            WorkflowDataStoreFactory_Factory.create(baseServiceManagerProvider, connectionManagerProvider));

    this.workflowMapperProvider = DoubleCheck.provider(WorkflowMapper_Factory.create());

    this.workflowDataRepositoryProvider =
        DoubleCheck.provider(
            WorkflowDataRepository_Factory.create(
                workflowDataStoreFactoryProvider, workflowMapperProvider));

    this.provideWorfklowRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideWorfklowRepositoryFactory.create(
                builder.appModule, workflowDataRepositoryProvider));

    // Stored here so that presentationSharedPreferences() and getTenantController(), which call
    // AppModule directly, can reach the module after the Builder is gone.
    this.appModule = builder.appModule;

    this.commentCacheHelperProvider =
        DoubleCheck.provider(CommentCacheHelper_Factory.create(tenantStoreProvider));

    this.commentDataMapperProvider = DoubleCheck.provider(CommentDataMapper_Factory.create());

    // The comment cache shares the cached user and document helpers with the document, folder and
    // collection caches, so all of them work against the same helper objects.
    this.commentCacheImplProvider =
        DoubleCheck.provider(
            CommentCacheImpl_Factory.create(
                tenantStoreProvider,
                commentCacheHelperProvider,
                userCacheHelperProvider,
                documentCacheHelperProvider,
                commentDataMapperProvider));

    this.provideCommentCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommentCacheFactory.create(builder.appModule, commentCacheImplProvider));

    this.commentDataStoreFactoryProvider =
        DoubleCheck.provider(
            CommentDataStoreFactory_Factory.create(
                provideCommentCacheProvider, baseServiceManagerProvider, connectionManagerProvider));

    this.commentDomainMapperProvider = DoubleCheck.provider(CommentDomainMapper_Factory.create());

    this.commentDataRepositoryProvider =
        DoubleCheck.provider(
            CommentDataRepository_Factory.create(
                commentDataStoreFactoryProvider, commentDomainMapperProvider));

    this.provideCommentRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommentRepositoryFactory.create(
                builder.appModule, commentDataRepositoryProvider));

    this.userDataMapperProvider = DoubleCheck.provider(UserDataMapper_Factory.create());

    // The user cache and user data mapper are both cached. The group, folder, collection and
    // comment caches reuse the same user helper.
    this.usersCacheImplProvider =
        DoubleCheck.provider(
            UsersCacheImpl_Factory.create(
                userDataMapperProvider, tenantStoreProvider, userCacheHelperProvider));

    this.provideUsersCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideUsersCacheFactory.create(builder.appModule, usersCacheImplProvider));

    this.usersDataStoreFactoryProvider =
        DoubleCheck.provider(
            UsersDataStoreFactory_Factory.create(
                baseServiceManagerProvider, provideUsersCacheProvider, connectionManagerProvider));

    this.userDomainMapperProvider = DoubleCheck.provider(UserDomainMapper_Factory.create());

    this.usersDataRepositoryProvider =
        DoubleCheck.provider(
            UsersDataRepository_Factory.create(
                usersDataStoreFactoryProvider, userDomainMapperProvider));

    this.provideUsersRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideUsersRepositoryFactory.create(builder.appModule, usersDataRepositoryProvider));

    // Group data mapper and group cache are unscoped here. Caching happens one step later in
    // provideGroupsCacheProvider.
    this.groupCacheImplProvider =
        GroupCacheImpl_Factory.create(
            GroupDataMapper_Factory.create(),
            tenantStoreProvider,
            userCacheHelperProvider,
            groupCacheHelperProvider);

    this.provideGroupsCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideGroupsCacheFactory.create(builder.appModule, groupCacheImplProvider));

    this.groupDataStoreFactoryProvider =
        DoubleCheck.provider(
            GroupDataStoreFactory_Factory.create(
                provideGroupsCacheProvider, baseServiceManagerProvider, connectionManagerProvider));

    this.groupDomainMapperProvider = DoubleCheck.provider(GroupDomainMapper_Factory.create());

    this.groupsDataRepositoryProvider =
        DoubleCheck.provider(
            GroupsDataRepository_Factory.create(
                groupDataStoreFactoryProvider, groupDomainMapperProvider));

    this.provideGroupsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideGroupsRepositoryFactory.create(builder.appModule, groupsDataRepositoryProvider));

    this.collectionDataMapperProvider = DoubleCheck.provider(CollectionDataMapper_Factory.create());

    // The collection cache receives two mappers, one for collections and one for the documents
    // inside them, plus six cached helpers.
    this.collectionCacheImplProvider =
        DoubleCheck.provider(
            CollectionCacheImpl_Factory.create(
                collectionDataMapperProvider,
                DocumentDataMapper_Factory.create(),
                tenantStoreProvider,
                folderCacheHelperProvider,
                documentCacheHelperProvider,
                collectionCacheHelperProvider,
                userCacheHelperProvider,
                groupCacheHelperProvider,
                publicLinkCacheHelperProvider));

    this.provideCollectionCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideCollectionCacheFactory.create(builder.appModule, collectionCacheImplProvider));

    this.collectionDataStoreFactoryProvider =
        DoubleCheck.provider(
            CollectionDataStoreFactory_Factory.create(
                provideCollectionCacheProvider, baseServiceManagerProvider, connectionManagerProvider));

    this.collectionDomainMapperProvider = DoubleCheck.provider(CollectionDomainMapper_Factory.create());

    this.collectionDataRepositoryProvider =
        DoubleCheck.provider(
            CollectionDataRepository_Factory.create(
                collectionDataStoreFactoryProvider, collectionDomainMapperProvider));

    this.provideCollectionsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCollectionsRepositoryFactory.create(
                builder.appModule, collectionDataRepositoryProvider));

    this.folderCacheImplProvider =
        DoubleCheck.provider(
            FolderCacheImpl_Factory.create(
                FolderDataMapper_Factory.create(),
                tenantStoreProvider,
                userCacheHelperProvider,
                groupCacheHelperProvider,
                folderCacheHelperProvider,
                documentCacheHelperProvider,
                collectionCacheHelperProvider,
                publicLinkCacheHelperProvider));

    this.provideFolderCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideFolderCacheFactory.create(builder.appModule, folderCacheImplProvider));

    // The folder data-store factory takes its arguments in network, cache, connection order,
    // unlike the collection and comment factories, which put the cache first.
    this.folderDataStoreFactoryProvider =
        FolderDataStoreFactory_Factory.create(
            baseServiceManagerProvider, provideFolderCacheProvider, connectionManagerProvider);

    this.folderDataRepositoryProvider =
        DoubleCheck.provider(
            FolderDataRepository_Factory.create(
                folderDataStoreFactoryProvider, FolderDomainMapper_Factory.create()));

    this.provideFoldersRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideFoldersRepositoryFactory.create(
                builder.appModule, folderDataRepositoryProvider));

    // Document data stores also need FileDataUtils, so they pull their own instance from the
    // unscoped file utilities factory.
    this.documentDataStoreFactoryProvider =
        DoubleCheck.provider(
            DocumentDataStoreFactory_Factory.create(
              baseServiceManagerProvider,
              provideDocumentCacheProvider,
              fileDataUtilsProvider,
              connectionManagerProvider));

    this.documentDomainMapperProvider = DoubleCheck.provider(DocumentDomainMapper_Factory.create());

    this.documentsDataRepositoryProvider =
        DoubleCheck.provider(
            DocumentsDataRepository_Factory.create(
                documentDataStoreFactoryProvider, documentDomainMapperProvider));

    this.provideDocumentsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideDocumentsRepositoryFactory.create(
                builder.appModule, documentsDataRepositoryProvider));

    // Deleting a collection has to clear downloads, uploads, collection, document and folder
    // caches and local files. All of those caches must therefore be cached providers assigned
    // above this line.
    this.deleteCollectionDataStoreFactoryProvider =
        DeleteCollectionDataStoreFactory_Factory.create(
          baseServiceManagerProvider,
          provideDownloadCacheProvider,
          provideUploadCacheProvider,
          provideCollectionCacheProvider,
          provideDocumentCacheProvider,
            provideFolderCacheProvider,
          fileDataUtilsProvider);

    this.deleteDocumentDataStoreFactoryProvider =
        DeleteDocumentDataStoreFactory_Factory.create(
            provideDownloadCacheProvider,
            provideDocumentCacheProvider,
            baseServiceManagerProvider,
          fileDataUtilsProvider);

    this.deleteFolderDataStoreFactoryProvider =
        DeleteFolderDataStoreFactory_Factory.create(
          provideDownloadCacheProvider,
          provideUploadCacheProvider,
          provideDocumentCacheProvider,
          provideFolderCacheProvider,
          baseServiceManagerProvider,
          fileDataUtilsProvider,
          connectionManagerProvider);

    // The delete repository combines the three delete data-store factories with the document
    // domain mapper that the documents repository also uses.
    this.deleteDataRepositoryProvider =
        DeleteDataRepository_Factory.create(
            deleteCollectionDataStoreFactoryProvider,
            deleteDocumentDataStoreFactoryProvider,
          deleteFolderDataStoreFactoryProvider,
            documentDomainMapperProvider);

    // The first of three cached delete providers fed by the same unscoped repository factory. The
    // collection and folder variants come further down.
    this.provideDeleteDocumentRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideDeleteDocumentRepositoryFactory.create(
                builder.appModule, deleteDataRepositoryProvider));

    // The tag cache takes the unscoped tag helper factory directly, so the helper it receives is
    // built for it alone.
    this.tagCacheImplProvider =
        DoubleCheck.provider(TagCacheImpl_Factory.create(tenantStoreProvider, tagCacheHelperProvider));

    this.provideTagsCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideTagsCacheFactory.create(builder.appModule, tagCacheImplProvider));

    this.tagDataStoreFactoryProvider =
        TagDataStoreFactory_Factory.create(
            baseServiceManagerProvider, provideTagsCacheProvider, connectionManagerProvider);

    this.tagDataRepositoryProvider =
        DoubleCheck.provider(TagDataRepository_Factory.create(tagDataStoreFactoryProvider));

    this.provideTagRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideTagRepositoryFactory.create(builder.appModule, tagDataRepositoryProvider));

    // The search-history validator is given an inline implementation factory and stays unscoped.
    this.provideSearchHistoryValidatorProvider =
        AppModule_ProvideSearchHistoryValidatorFactory.create(
            builder.appModule, SearchHistoryResponseValidatorImpl_Factory.create());

    // Search history is stored per tenant, through the tenant store.
    this.searchHistoryCacheImplProvider =
        DoubleCheck.provider(SearchHistoryCacheImpl_Factory.create(tenantStoreProvider));
    this.provideSearchHistoryCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideSearchHistoryCacheFactory.create(
                builder.appModule, searchHistoryCacheImplProvider));

    this.searchHistoryDataSourceFactoryProvider =
        SearchHistoryDataSourceFactory_Factory.create(
            connectionManagerProvider,
            baseServiceManagerProvider,
            provideSearchHistoryValidatorProvider,
            provideSearchHistoryCacheProvider);

    this.provideSearchRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSearchRepositoryFactory.create(
                builder.appModule, searchHistoryDataSourceFactoryProvider));

    // The timeline source has no local cache. It captures only the connection and network
    // managers.
    this.timelineDataSourceFactoryProvider =
        DoubleCheck.provider(
            TimelineDataSourceFactory_Factory.create(connectionManagerProvider, baseServiceManagerProvider));

    this.timelineMapperProvider = DoubleCheck.provider(TimelineMapper_Factory.create());

    this.searchTimelineDataRepositoryProvider =
        DoubleCheck.provider(
            SearchTimelineDataRepository_Factory.create(
                timelineDataSourceFactoryProvider, timelineMapperProvider));

    this.provideTimelineRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideTimelineRepositoryFactory.create(
                builder.appModule, searchTimelineDataRepositoryProvider));

    // Save-notification shares the notification repository with the token use cases above.
    this.provideSaveNotificationUseCaseProvider =
        DoubleCheck.provider(
            NotificationModule_ProvideSaveNotificationUseCaseFactory.create(
                builder.notificationModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideNotificationRepositoryProvider));

    // Read only by getGetNotificationPresenter, which builds a new presenter on each call but
    // always passes this one cached WorkManager.
    this.provideWorkManagerProvider =
        DoubleCheck.provider(AppModule_ProvideWorkManagerFactory.create(builder.appModule));

    // The collection and folder delete repositories come from the same unscoped delete repository
    // factory as the document variant. Each cached provider calls it once on first use.
    this.provideDeleteCollectionRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideDeleteCollectionRepositoryFactory.create(
                builder.appModule, deleteDataRepositoryProvider));

    this.provideDeleteFolderRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideDeleteFolderRepositoryFactory.create(
                builder.appModule, deleteDataRepositoryProvider));

    // The public link cache shares the cached public-link helper with the document, folder and
    // collection caches.
    this.publicLinkCacheImplProvider =
        DoubleCheck.provider(PublicLinkCacheImpl_Factory.create(tenantStoreProvider, publicLinkCacheHelperProvider));

    this.providePublicLinkCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvidePublicLinkCacheFactory.create(builder.appModule, publicLinkCacheImplProvider));

    this.publicLinkDataStoreFactoryProvider =
        DoubleCheck.provider(
            PublicLinkDataStoreFactory_Factory.create(
                providePublicLinkCacheProvider, baseServiceManagerProvider, connectionManagerProvider));

    this.publicLinkDomainMapperProvider = DoubleCheck.provider(PublicLinkDomainMapper_Factory.create());

    this.publicLinkDataRepositoryProvider =
        DoubleCheck.provider(
            PublicLinkDataRepository_Factory.create(publicLinkDataStoreFactoryProvider, publicLinkDomainMapperProvider));

    // Last assignment. publicLinkRepository() is the only reader of this provider.
    this.providePublicLinkRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePublicLinkRepositoryFactory.create(
                builder.appModule, publicLinkDataRepositoryProvider));
  }

  /**
   * Delegates to injectCDApplication. Each call sets the application's fields again from the
   * cached controllers and a fresh CoreAppPresenter.
   */
  @Override
  public void inject(CDApplication cdApplication) {
    injectCDApplication(cdApplication);
  }

  /**
   * Each injection builds fresh controllers and a fresh ViewModelFactory for this activity, wired
   * to the component's shared singletons.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * Fills the notification service with new presenters plus the shared notification controller.
   */
  @Override
  public void inject(NotificationsService notificationsService) {
    injectNotificationsService(notificationsService);
  }

  @Override
  public void inject(AuthorizationFragment authorizationFragment) {
    injectAuthorizationFragment(authorizationFragment);
  }

  /**
   * Gives the worker only the concrete notification data repository.
   */
  @Override
  public void inject(GetNotificationWorker getNotificationWorker) {
    injectGetNotificationWorker(getNotificationWorker);
  }

  /**
   * Returns the cached application context, the same object every Context-taking factory here
   * received.
   */
  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  /**
   * Like the other repository accessors, it returns the cached object, so callers outside this
   * component share state with the use cases built here.
   */
  @Override
  public AuthRepository authRepository() {
    return provideAuthRepositoryProvider.get();
  }

  @Override
  public TenantsRepository tenantsRepository() {
    return provideTenantRepositoryProvider.get();
  }

  @Override
  public GroupsRepository groupsRepository() {
    return provideGroupsRepositoryProvider.get();
  }

  @Override
  public CoreSetupRepository coreSetupRepository() {
    return provideCoreSetupRepositoryProvider.get();
  }

  @Override
  public UsersRepository usersRepository() {
    return provideUsersRepositoryProvider.get();
  }

  @Override
  public DocumentsRepository documentsRepository() {
    return provideDocumentsRepositoryProvider.get();
  }

  /**
   * Returns the first of three cached delete repositories. deleteCollectionRepository() and
   * deleteFolderRepository() return their own cached objects from the same unscoped factory.
   */
  @Override
  public DeleteDocumentRepository deleteDocumentRepository() {
    return provideDeleteDocumentRepositoryProvider.get();
  }

  @Override
  public DeleteCollectionRepository deleteCollectionRepository() {
    return provideDeleteCollectionRepositoryProvider.get();
  }

  @Override
  public DeleteFolderRepository deleteFolderRepository() {
    return provideDeleteFolderRepositoryProvider.get();
  }

  @Override
  public CollectionsRepository collectionsRepository() {
    return provideCollectionsRepositoryProvider.get();
  }

  @Override
  public TagRepository tagRepository() {
    return provideTagRepositoryProvider.get();
  }

  @Override
  public CommentRepository commentRepository() {
    return provideCommentRepositoryProvider.get();
  }

  @Override
  public FoldersRepository foldersRepository() {
    return provideFoldersRepositoryProvider.get();
  }

  @Override
  public DownloadRepository downloadRepository() {
    return provideDownloadRepositoryProvider.get();
  }

  @Override
  public UploadRepository uploadRepository() {
    return provideUploadRepositoryProvider.get();
  }

  @Override
  public NotificationRepository notificationRepository() {
    return provideNotificationRepositoryProvider.get();
  }

  @Override
  public PublicLinkRepository publicLinkRepository() {
    return providePublicLinkRepositoryProvider.get();
  }

  /**
   * Not held in any provider. Each call asks AppModule again, so whether callers share one
   * PresentationSharedPreferences is up to AppModule.
   */
  @Override
  public PresentationSharedPreferences presentationSharedPreferences() {
    return AppModule_ProvidesPresentationSharedPreferencesFactory.proxyProvidesPresentationSharedPreferences(appModule);
  }

  @Override
  public SettingsRepository settingsRepository() {
    return provideSettingsRepositoryProvider.get();
  }

  @Override
  public SearchHistoryRepository searchRepository() {
    return provideSearchRepositoryProvider.get();
  }

  @Override
  public WorkflowRepository workflowRepository() {
    return provideWorfklowRepositoryProvider.get();
  }

  @Override
  public SearchTimelineRepository timelineRepository() {
    return provideTimelineRepositoryProvider.get();
  }

  /**
   * A new presenter on every call. The core setup use case it wraps is cached and shared.
   */
  private CoreAppPresenter getCoreAppPresenter() {
    return new CoreAppPresenter(provideCoreSetupUseCaseProvider.get());
  }

  /**
   * Sets five members of the application. Only the core app presenter is new per call. The upload,
   * download and notification controllers and the window manager are the cached singletons, so the
   * application and the notification service see the same notification controller.
   */
  private CDApplication injectCDApplication(CDApplication instance) {
    CDApplication_MembersInjector.injectCoreAppPresenter(instance, getCoreAppPresenter());
    CDApplication_MembersInjector.injectUploadController(instance, uploadControllerProvider.get());
    CDApplication_MembersInjector.injectDownloadsController(
        instance, downloadControllerProvider.get());
    CDApplication_MembersInjector.injectNotificationsController(
        instance, notificationsControllerProvider.get());
    CDApplication_MembersInjector.injectWindowManager(instance, provideWindowManagerProvider.get());
    return instance;
  }

  /**
   * Builds a new presenter around the cached AuthorizeUser use case.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(provideGetTokenUseCaseProvider.get());
  }

  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(
        provideIsAuthorizedUseCaseProvider.get());
  }

  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(
        provideRegisterNotificationTokenUseCaseProvider.get());
  }

  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(
        provideUnregisterNotificationTokenUseCaseProvider.get());
  }

  /**
   * A new LoginController per call with four new presenters. Two injections, for example a
   * BaseActivity and an AuthorizationFragment, produce two controllers whose presenters wrap the
   * same four cached use cases.
   */
  private LoginController getLoginController() {
    return new LoginController(
        provideApplicationContextProvider.get(),
        getAuthPresenter(),
        getIsAuthorizedPresenter(),
        getRegisterFCMTokenPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(provideOnLogoutUseCaseProvider.get());
  }

  /**
   * Builds its own UnregisterFCMTokenPresenter. An activity injected through injectBaseActivity
   * therefore holds two such presenters, one in each controller, both wrapping the one cached
   * unregister use case.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        provideApplicationContextProvider.get(),
        getLogoutPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * Each tenant presenter gets its own TenantModelMapper.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(
        provideGetTenantsUseCaseProvider.get(), new TenantModelMapper());
  }

  /**
   * Composes four cached tenant use cases (list tenants, swap token, get tenant, switch database)
   * with the shared executor pair. The composite itself is new on each call.
   */
  private SwitchTenantByTenantId getSwitchTenantByTenantId() {
    return new SwitchTenantByTenantId(
        provideGetTenantsUseCaseProvider.get(),
        provideSwapTokenUseCaseProvider.get(),
        provideGetTenantUseCaseProvider.get(),
        provideSetTenantDatabaseUseCaseProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(
        provideGetCurrentTenantUseCaseProvider.get(), new TenantModelMapper());
  }

  /**
   * Built only as an input to LoadSortingAndWorkflowSettings; ViewModelFactory never receives it.
   */
  private CheckWorkflowsSupport getCheckWorkflowsSupport() {
    return new CheckWorkflowsSupport(
        provideWorfklowRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * The settings loader gets its own CheckWorkflowsSupport, so a workflow support check goes
   * through the cached workflow repository.
   */
  private LoadSortingAndWorkflowSettings getLoadSortingAndWorkflowSettings() {
    return new LoadSortingAndWorkflowSettings(
        provideSettingsRepositoryProvider.get(),
        getCheckWorkflowsSupport(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Combines three tenant presenters and the settings loader with PresentationSharedPreferences
   * fetched straight from AppModule on this call.
   */
  private TenantController getTenantController() {
    return new TenantController(
        provideApplicationContextProvider.get(),
        getAllTenantsPresenter(),
        getSwitchTenantPresenter(),
        getCurrentTenantPresenter(),
        getLoadSortingAndWorkflowSettings(),
        AppModule_ProvidesPresentationSharedPreferencesFactory.proxyProvidesPresentationSharedPreferences(appModule));
  }

  /**
   * IntentController is created directly with new here, while NotificationsController receives one
   * through IntentController_Factory. The activity's IntentController is therefore separate from
   * the one inside the notification controller.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * From here down to getSetFavorites, each method returns a new use case bound to cached
   * repositories and the shared executor pair. Only getViewModelFactory and the injection helpers
   * call them, so each ViewModelFactory gets its own set.
   */
  private GetAllComments getGetAllComments() {
    return new GetAllComments(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCommentRepositoryProvider.get(),
        provideTenantRepositoryProvider.get());
  }

  /**
   * Needs the users, groups and tenants repositories. All are cached, so two factories' use cases
   * read from the same repositories.
   */
  private GetAllUsersAndGroups getGetAllUsersAndGroups() {
    return new GetAllUsersAndGroups(
        provideUsersRepositoryProvider.get(),
        provideGroupsRepositoryProvider.get(),
        provideTenantRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Combines collections and folders, so it uses both cached repositories.
   */
  private GetRootCollectionsAndFolders getGetRootCollectionsAndFolders() {
    return new GetRootCollectionsAndFolders(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCollectionsRepositoryProvider.get(),
        provideFoldersRepositoryProvider.get());
  }

  private AddDocumentsToCollection getAddDocumentsToCollection() {
    return new AddDocumentsToCollection(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCollectionsRepositoryProvider.get());
  }

  private AddDocumentsToFolder getAddDocumentsToFolder() {
    return new AddDocumentsToFolder(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideFoldersRepositoryProvider.get());
  }

  private GetFolders getGetFolders() {
    return new GetFolders(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideFoldersRepositoryProvider.get());
  }

  private GetDocumentDetails getGetDocumentDetails() {
    return new GetDocumentDetails(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideDocumentsRepositoryProvider.get());
  }

  /**
   * Deletes through the cached document-delete repository. DeleteDocumentLocally below uses that
   * same repository object.
   */
  private DeleteDocument getDeleteDocument() {
    return new DeleteDocument(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideDeleteDocumentRepositoryProvider.get());
  }

  private DeleteDocumentLocally getDeleteDocumentLocally() {
    return new DeleteDocumentLocally(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideDeleteDocumentRepositoryProvider.get());
  }

  /**
   * Called from three places (SearchFoldersCollections, GetFolderPathsForDocument,
   * SearchFavorites). Each gets its own GetFoldersWithPaths instance on top of the shared folder
   * repository.
   */
  private GetFoldersWithPaths getGetFoldersWithPaths() {
    return new GetFoldersWithPaths(
        provideThreadExecutorProvider.get(),
        provideFoldersRepositoryProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Takes a nested GetFoldersWithPaths plus the folders and collections repositories. One
   * ViewModelFactory therefore holds three separate GetFoldersWithPaths objects, counting this
   * one.
   */
  private SearchFoldersCollections getSearchFoldersCollections() {
    return new SearchFoldersCollections(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        getGetFoldersWithPaths(),
        provideFoldersRepositoryProvider.get(),
        provideCollectionsRepositoryProvider.get());
  }

  private RenameDocument getRenameDocument() {
    return new RenameDocument(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideDocumentsRepositoryProvider.get());
  }

  private GetNestedFolders getGetNestedFolders() {
    return new GetNestedFolders(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideFoldersRepositoryProvider.get());
  }

  private CreateCollection getCreateCollection() {
    return new CreateCollection(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCollectionsRepositoryProvider.get());
  }

  /**
   * Unlike CreateCollection above, this constructor takes the repository first and the executors
   * after. The order follows each use case's constructor.
   */
  private CreateFolder getCreateFolder() {
    return new CreateFolder(
        provideFoldersRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private RemoveDocumentsFromCollection getRemoveDocumentsFromCollection() {
    return new RemoveDocumentsFromCollection(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCollectionsRepositoryProvider.get());
  }

  private RemoveDocumentsFromFolder getRemoveDocumentsFromFolder() {
    return new RemoveDocumentsFromFolder(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideFoldersRepositoryProvider.get());
  }

  private GetUserList getGetUserList() {
    return new GetUserList(
        provideUsersRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private GetAllGroups getGetAllGroups() {
    return new GetAllGroups(
        provideGroupsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private GetAllTags getGetAllTags() {
    return new GetAllTags(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideTagRepositoryProvider.get());
  }

  private GetAllTagsForDocuments getGetAllTagsForDocuments() {
    return new GetAllTagsForDocuments(
        provideDocumentsRepositoryProvider.get(),
        provideTagRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private TagDocuments getTagDocuments() {
    return new TagDocuments(
        provideDocumentsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private EditComment getEditComment() {
    return new EditComment(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCommentRepositoryProvider.get());
  }

  /**
   * Adding a comment also reads the tenant repository, as GetAllComments does.
   */
  private AddComment getAddComment() {
    return new AddComment(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCommentRepositoryProvider.get(),
        provideTenantRepositoryProvider.get());
  }

  private DeleteComment getDeleteComment() {
    return new DeleteComment(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideCommentRepositoryProvider.get());
  }

  private RevertDocumentVersion getRevertDocumentVersion() {
    return new RevertDocumentVersion(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideDocumentsRepositoryProvider.get());
  }

  private GetDocumentVersion getGetDocumentVersion() {
    return new GetDocumentVersion(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideDocumentsRepositoryProvider.get());
  }

  private ApplyDeepLinkSettings getApplyDeepLinkSettings() {
    return new ApplyDeepLinkSettings(
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private ApplyMultiuploadDialogSettings getApplyMultiuploadDialogSettings() {
    return new ApplyMultiuploadDialogSettings(
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private LoadDeepLinkSettings getLoadDeepLinkSettings() {
    return new LoadDeepLinkSettings(
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private LoadMultiuploadDialogSettings getLoadMultiuploadDialogSettings() {
    return new LoadMultiuploadDialogSettings(
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * New per call and bound to the cached application Context.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(provideApplicationContextProvider.get());
  }

  /**
   * Reads both the search-history and settings repositories.
   */
  private GetSearchSuggestions getGetSearchSuggestions() {
    return new GetSearchSuggestions(
        provideSearchRepositoryProvider.get(),
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private DeleteSearchEntryFromHistory getDeleteSearchEntryFromHistory() {
    return new DeleteSearchEntryFromHistory(
        provideSearchRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Writing a search entry touches the tenant, search and settings repositories.
   */
  private AddSearchEntryToHistory getAddSearchEntryToHistory() {
    return new AddSearchEntryToHistory(
        provideTenantRepositoryProvider.get(),
        provideSearchRepositoryProvider.get(),
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private SyncSearchHistory getSyncSearchHistory() {
    return new SyncSearchHistory(
        provideSearchRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private CreateWorkflow getCreateWorkflow() {
    return new CreateWorkflow(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideWorfklowRepositoryProvider.get());
  }

  private SearchDocuments getSearchDocuments() {
    return new SearchDocuments(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        provideDocumentsRepositoryProvider.get());
  }

  /**
   * Workflows are read together with users and tenants, so this use case spans three cached
   * repositories.
   */
  private GetWorkflows getGetWorkflows() {
    return new GetWorkflows(
        provideWorfklowRepositoryProvider.get(),
        provideUsersRepositoryProvider.get(),
        provideTenantRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private DeleteWorkflow getDeleteWorkflow() {
    return new DeleteWorkflow(
        provideWorfklowRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private RespondToWorkflow getRespondToWorkflow() {
    return new RespondToWorkflow(
        provideWorfklowRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private LoadSettings getLoadSettings() {
    return new LoadSettings(
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * The widest use case here: the timeline, users, groups and collections repositories.
   */
  private GetTimeline getGetTimeline() {
    return new GetTimeline(
        provideTimelineRepositoryProvider.get(),
        provideUsersRepositoryProvider.get(),
        provideGroupsRepositoryProvider.get(),
        provideCollectionsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Applying the search-history setting spans the tenant, settings and search repositories.
   */
  private ApplySearchHistorySetting getApplySearchHistorySetting() {
    return new ApplySearchHistorySetting(
        provideTenantRepositoryProvider.get(),
        provideSettingsRepositoryProvider.get(),
        provideSearchRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private GetSearchHistorySettings getGetSearchHistorySettings() {
    return new GetSearchHistorySettings(
        provideSettingsRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private ApplyWorkflowSettings getApplyWorkflowSettings() {
    return new ApplyWorkflowSettings(
        provideSettingsRepositoryProvider.get(),
        provideTenantRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Gets its own GetFoldersWithPaths instance, like SearchFoldersCollections and SearchFavorites.
   */
  private GetFolderPathsForDocument getGetFolderPathsForDocument() {
    return new GetFolderPathsForDocument(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        getGetFoldersWithPaths(),
        provideFoldersRepositoryProvider.get(),
        provideCollectionsRepositoryProvider.get());
  }

  /**
   * Favorites combine settings with the collections and folders repositories.
   */
  private GetFavorites getGetFavorites() {
    return new GetFavorites(
        provideSettingsRepositoryProvider.get(),
        provideCollectionsRepositoryProvider.get(),
        provideFoldersRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private SearchFavorites getSearchFavorites() {
    return new SearchFavorites(
        getGetFoldersWithPaths(),
        provideSettingsRepositoryProvider.get(),
        provideCollectionsRepositoryProvider.get(),
        provideFoldersRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  private SetFavorites getSetFavorites() {
    return new SetFavorites(
        provideSettingsRepositoryProvider.get(),
        provideTenantRepositoryProvider.get(),
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * A new factory on every call, so each activity or fragment injection builds a complete new set
   * of mappers and use cases. For example, injecting one BaseActivity and one
   * AuthorizationFragment yields two ViewModelFactory objects whose use cases still share every
   * cached repository and executor.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * Fills eight model mappers, each created with new, then forty-nine further members: use cases
   * built by the getters above plus one DeepLinkController. Each getter call makes a new object,
   * so no member is shared between two ViewModelFactory instances.
   */
  private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(instance, new CollectionModelMapper());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance, new DocumentModelMapper());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, new FolderModelMapper());
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, new UserModelMapper());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, new GroupModelMapper());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, new CommentModelMapper());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(
        instance, new WorkflowModelMapper());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(
        instance, new TimelineModelMapper());
    // Use cases are injected in this order only because each line is independent; no injected
    // member depends on another having been set first.
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(
        instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(
        instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(
        instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, getAddDocumentsToFolder());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, getGetDocumentDetails());
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, getDeleteDocument());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(
        instance, getDeleteDocumentLocally());
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(
        instance, getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(instance, getRenameDocument());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getGetNestedFolders());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, getCreateCollection());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, getCreateFolder());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(
        instance, getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(
        instance, getRemoveDocumentsFromFolder());
    ViewModelFactory_MembersInjector.injectGetAllUsers(instance, getGetUserList());
    ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getGetAllGroups());
    ViewModelFactory_MembersInjector.injectGetAllTags(instance, getGetAllTags());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(
        instance, getGetAllTagsForDocuments());
    ViewModelFactory_MembersInjector.injectTagDocuments(instance, getTagDocuments());
    ViewModelFactory_MembersInjector.injectEditComment(instance, getEditComment());
    ViewModelFactory_MembersInjector.injectAddComment(instance, getAddComment());
    ViewModelFactory_MembersInjector.injectDeleteComment(instance, getDeleteComment());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(
        instance, getRevertDocumentVersion());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(instance, getGetDocumentVersion());
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(
        instance, getApplyDeepLinkSettings());
    // The multi-upload dialog settings use cases are injected under the shorter dialog-setting
    // member names.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(
        instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(
        instance, getLoadDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(
        instance, getLoadMultiuploadDialogSettings());
    // The DeepLinkController is new per factory but holds the shared application Context.
    ViewModelFactory_MembersInjector.injectDeepLinkController(instance, getDeepLinkController());
    ViewModelFactory_MembersInjector.injectGetSearchSuggestions(
        instance, getGetSearchSuggestions());
    ViewModelFactory_MembersInjector.injectDeleteSearchEntryFromHistory(
        instance, getDeleteSearchEntryFromHistory());
    ViewModelFactory_MembersInjector.injectAddSearchEntryToHistory(
        instance, getAddSearchEntryToHistory());
    ViewModelFactory_MembersInjector.injectSyncSearchHistory(instance, getSyncSearchHistory());
    ViewModelFactory_MembersInjector.injectCreateWorkflow(instance, getCreateWorkflow());
    ViewModelFactory_MembersInjector.injectSearchDocuments(instance, getSearchDocuments());
    ViewModelFactory_MembersInjector.injectGetWorkflows(instance, getGetWorkflows());
    ViewModelFactory_MembersInjector.injectDeleteWorkflow(instance, getDeleteWorkflow());
    ViewModelFactory_MembersInjector.injectRespondToWorkflow(instance, getRespondToWorkflow());
    ViewModelFactory_MembersInjector.injectLoadSettings(instance, getLoadSettings());
    ViewModelFactory_MembersInjector.injectGetTimeline(instance, getGetTimeline());
    ViewModelFactory_MembersInjector.injectApplySearchHistorySetting(
        instance, getApplySearchHistorySetting());
    ViewModelFactory_MembersInjector.injectGetSearchHistorySettings(
        instance, getGetSearchHistorySettings());
    ViewModelFactory_MembersInjector.injectApplyWorkflowSettings(
        instance, getApplyWorkflowSettings());
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(
        instance, getGetFolderPathsForDocument());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    return instance;
  }

  /**
   * A new presenter with its own NotificationModelMapper, around the cached save-notification use
   * case.
   */
  private SaveNotificationPresenter getSaveNotificationPresenter() {
    return new SaveNotificationPresenter(
        provideSaveNotificationUseCaseProvider.get(), new NotificationModelMapper());
  }

  /**
   * A new presenter holding the single cached WorkManager.
   */
  private GetNotificationPresenter getGetNotificationPresenter() {
    return new GetNotificationPresenter(
        provideWorkManagerProvider.get());
  }

  /**
   * Mixes new presenters with the cached notification controller. The service and the application
   * therefore drive notifications through one controller object.
   */
  private NotificationsService injectNotificationsService(NotificationsService instance) {
    NotificationsService_MembersInjector.injectSaveNotification(
        instance, getSaveNotificationPresenter());
    NotificationsService_MembersInjector.injectNotificationsController(
        instance, notificationsControllerProvider.get());
    NotificationsService_MembersInjector.injectRegisterToken(
        instance, getRegisterFCMTokenPresenter());
    NotificationsService_MembersInjector.injectGetNotificationPresenter(
        instance, getGetNotificationPresenter());
    return instance;
  }

  /**
   * Fills the BaseFragment member first, then the fragment's own controllers. Each is built fresh,
   * so the fragment's LoginController and TenantController are separate from any activity's.
   */
  private AuthorizationFragment injectAuthorizationFragment(AuthorizationFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    AuthorizationFragment_MembersInjector.injectLoginController(instance, getLoginController());
    AuthorizationFragment_MembersInjector.injectTenantController(
        instance, getTenantController());
    return instance;
  }

  /**
   * Receives notificationDataRepositoryProvider's cached instance, the same object the
   * notification repository binding was built from, rather than going through a use case.
   */
  private GetNotificationWorker injectGetNotificationWorker(GetNotificationWorker instance) {
    GetNotificationWorker_MembersInjector.injectNotificationRepository(
        instance, notificationDataRepositoryProvider.get());

    return instance;
  }

  /**
   * The only way to configure a component. Only appModule has a setter; the other five modules are
   * always created here with their no-argument constructors.
   */
  public static final class Builder {
    private AppModule appModule;

    private UploadsModule uploadsModule;

    private DownloadsModule downloadsModule;

    private AuthModule authModule;

    private NotificationModule notificationModule;

    private TenantsModule tenantsModule;

    private Builder() {}

    /**
     * Checks the one required module, defaults the rest, then constructs the component. Calling
     * build() twice on one Builder reuses the same module objects, since the defaults are stored
     * back into the builder's fields, but it yields two components with separate cached graphs.
     */
    public AppComponent build() {
      // Without an AppModule there is no Context, so the build fails fast with
      // IllegalStateException naming the module class, rather than failing later on first get().
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The defaults are stored on the builder itself before the component reads them in
      // initialize.
      if (uploadsModule == null) {
        this.uploadsModule = new UploadsModule();
      }
      if (downloadsModule == null) {
        this.downloadsModule = new DownloadsModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (tenantsModule == null) {
        this.tenantsModule = new TenantsModule();
      }
      // Passes the builder so that initialize can read all six module fields.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so the missing-module check in
     * build() is reached only when this method was never called. A second call replaces the
     * earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
