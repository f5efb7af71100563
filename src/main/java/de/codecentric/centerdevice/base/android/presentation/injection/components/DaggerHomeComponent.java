/*
 * Wires the home screens' activities, fragments and dialogs to their presenters, controllers,
 * view-model factory and use cases, drawing repositories, executors and the context from an
 * AppComponent supplied through the nested Builder. The Builder checks its inputs and calls the
 * private constructor, which runs initialize to assemble a graph of Provider fields; those wrapped
 * in DoubleCheck hand out one instance per component. Each public inject method forwards to a
 * private inject helper that writes dependencies into the target through static MembersInjector
 * setters. Private get methods build new objects on every call, so screens share the memoized
 * presenters but each receives its own controllers and ViewModelFactory.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.GetTimeline;
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.SwitchDatabase;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.AddDocumentsToCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.DeleteCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.EraseCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollectionDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollectionsAndFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollections_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RemoveDocumentsFromCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RenameCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentList;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentListLocally_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetAllDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetCollectionDocumentsCount;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentVersion;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetMyDocuments_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetSimpleDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RevertDocumentVersion;
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.TagDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.download.ClearDownloads;
import de.codecentric.centerdevice.base.android.domain.interactor.download.GetAllCompletedDownloads;
import de.codecentric.centerdevice.base.android.domain.interactor.download.QueueDocumentsDownload;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.AddDocumentsToFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.DeleteFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.EraseFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolderDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolder_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetRootFolders_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RenameFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.SearchFoldersCollections;
import de.codecentric.centerdevice.base.android.domain.interactor.group.GetAllGroups;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.RegisterNotificationTokenWithServer;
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
import de.codecentric.centerdevice.base.android.domain.interactor.upload.ClearUploaded;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.QueueFilesForUpload;
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetActiveUserId_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CheckWorkflowsSupport;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CreateWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.DeleteWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.GetWorkflows;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.RespondToWorkflow;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule_ActivityFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule_ProvideCreateCollectionUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule_ProvideDeleteCollectionUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule_ProvideEraseCollectionUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule_ProvideGetCollectionsByIdUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule_ProvideGetCollectionsDocumentsFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule_ProvideRenameCollectionUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetAllTagsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetCollectionDocumentsCountUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentPathFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetListOfDocumentsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideRenameDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideCreateFolderUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideDeleteFolderUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideEraseFolderUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideGetFolderDocumentsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideGetFoldersUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideGetNestedFoldersUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideRenameFolderUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UsersModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UsersModule_ProvideGetUserListUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.SelectTenantFragmentDialog;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.SelectTenantFragmentDialog_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentDownloadModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentUploadModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsCountPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsCountPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionsRootPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionsRootPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CollectionActionPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.AllDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.AllDocumentsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.MyDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.MyDocumentsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.ClearDownloadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.GetAllDownloadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.MainPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderActionPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDocumentsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersRootPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FoldersRootPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.NestedFoldersPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelUploadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.ClearUploadedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.users.ActiveUserPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.users.ActiveUserPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity;
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.CollectionsAndFoldersFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.CollectionsAndFoldersFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.DownloadsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.DownloadsFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.favorites.FavoritesFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.favorites.FavoritesFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.MyDocumentsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.MyDocumentsFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.CollectionFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.CollectionFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionDetailsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionDetailsFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel.RemoveFromCollectionViewModel;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.FolderFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.FolderFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel.RemoveFromFolderViewModel;
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.collectionsandfolders.CollectionOrFolderActivity;
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.collectionsandfolders.CollectionOrFolderActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.SettingsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.SettingsFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.TenantsDrawerFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.TenantsDrawerFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details.TimelineViewCollectionOrFolderActivity;
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.UploadsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.UploadsFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFolderCollectionsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFolderCollectionsFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFoldersAndCollectionsActivity;
import de.codecentric.centerdevice.base.android.presentation.view.searchFavorites.SearchFavoritesFragment;
import de.codecentric.centerdevice.base.android.presentation.view.searchFavorites.SearchFavoritesFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFolderCollectionsViewModel;

import javax.inject.Provider;

/**
 * Implements HomeComponent by holding one AppComponent reference plus the Provider fields built in
 * initialize. The constructor is private and only Builder.build calls it, so every provider field
 * is assigned before any inject method can run.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<CreateCollection> provideCreateCollectionUseCaseProvider;

  private Provider<RenameCollection> provideRenameCollectionUseCaseProvider;

  /**
   * Wrapped in DoubleCheck over the ActivityModule factory, so the activity is obtained from the
   * module once and then reused for this component's lifetime; build refuses to proceed without
   * that module.
   */
  private Provider<Activity> activityProvider;

  private Provider<DeleteCollection> provideDeleteCollectionUseCaseProvider;

  /**
   * Calls appComponent.collectionsRepository() on each get with a null check; it is passed to
   * several collection use case factories and to the document path factory in initialize.
   */
  private CollectionsRepositoryProvider collectionsRepositoryProvider;

  private Provider<GetCollectionDocuments> provideGetCollectionsDocumentsProvider;

  /**
   * Looks up the delete-collection repository on each get; both the delete and the erase
   * collection use cases are built from it.
   */
  private DeleteCollectionRepositoryProvider deleteCollectionRepositoryProvider;

  private Provider<EraseCollection> provideEraseCollectionUseCaseProvider;

  private Provider<GetCollectionDocumentsCount>
      provideGetCollectionDocumentsCountUseCaseProvider;

  /**
   * Source for every use case the private get methods build directly, read on each call through
   * the accessor methods; build throws before construction when it is missing, so it is never null
   * here.
   */
  private AppComponent appComponent;

  private FoldersRepositoryProvider foldersRepositoryProvider;

  private Provider<GetFolders> provideGetFoldersUseCaseProvider;

  private TenantsRepositoryProvider tenantsRepositoryProvider;

  private Provider<GetDocumentDetails> provideGetDocumentUseCaseProvider;

  /**
   * Shared by the three document delete use cases wired in initialize, both single and list
   * variants.
   */
  private DeleteDocumentRepositoryProvider deleteDocumentRepositoryProvider;

  private Provider<DeleteDocument> provideDeleteDocumentUseCaseProvider;

  private Provider<DeleteDocumentLocally> provideDeleteDocumentLocallyUseCaseProvider;

  private Provider<RenameDocument> provideRenameDocumentUseCaseProvider;

  /**
   * Kept as the concrete factory type and not wrapped in DoubleCheck, so this class adds no
   * caching for it; its only consumer is the memoized CollectionsRootPresenter provider.
   */
  private GetRootCollections_Factory getRootCollectionsProvider;

  private Provider<CreateFolder> provideCreateFolderUseCaseProvider;

  private Provider<RenameFolder> provideRenameFolderUseCaseProvider;

  private Provider<GetNestedFolders> provideGetNestedFoldersUseCaseProvider;

  private DeleteFolderRepositoryProvider deleteFolderRepositoryProvider;

  private Provider<DeleteFolder> provideDeleteFolderUseCaseProvider;

  private Provider<EraseFolder> provideEraseFolderUseCaseProvider;

  /**
   * Passed to nearly every factory in initialize alongside threadExecutorProvider; each get
   * repeats the appComponent lookup and null check.
   */
  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Plain factory without DoubleCheck, consumed only by the FoldersRootPresenter provider.
   */
  private GetRootFolders_Factory getRootFoldersProvider;

  private Provider<GetUserList> provideGetUserListUseCaseProvider;

  private UsersRepositoryProvider usersRepositoryProvider;

  private TagRepositoryProvider tagRepositoryProvider;

  private Provider<GetAllTags> provideGetAllTagsUseCaseProvider;

  /**
   * Plain factory fed only into the document path use case factory; the search use cases build
   * their own GetFoldersWithPaths through getGetFoldersWithPaths instead.
   */
  private GetFoldersWithPaths_Factory getFoldersWithPathsProvider;

  private Provider<GetFolderPathsForDocument> provideGetDocumentPathProvider;

  private Provider<GetAllDocuments> provideGetListOfDocumentsUseCaseProvider;

  private Provider<GetSimpleDocument> provideGetSimpleDocumentUseCaseProvider;

  private Provider<GetCollection> provideGetCollectionsByIdUseCaseProvider;

  /**
   * Plain factory fed only into the ActiveUserPresenter provider; it needs
   * tenantsRepositoryProvider, which is why that provider is assigned just before it in
   * initialize.
   */
  private GetActiveUserId_Factory getActiveUserIdProvider;

  private Provider<GetFolderDocuments> provideGetFolderDocumentsUseCaseProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private DocumentsRepositoryProvider documentsRepositoryProvider;

  private GetFolder_Factory getFolderProvider;

  private Provider<DeleteDocumentList> provideDeleteDocumentsUseCaseProvider;

  /**
   * Plain factory passed into the DocumentActionsPresenter factory as a provider, not as an
   * instance.
   */
  private DeleteDocumentListLocally_Factory deleteDocumentListLocallyProvider;

  private GetMyDocuments_Factory getMyDocumentsProvider;

  /**
   * Memoized, so HomeActivity and CollectionOrFolderActivity injected from the same component
   * receive one and the same FileDownloadPresenter.
   */
  private Provider<FileDownloadPresenter> fileDownloadPresenterProvider;

  /**
   * Memoized like fileDownloadPresenterProvider; both activities that take a main presenter share
   * the single instance.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * One memoized instance is handed to the AllDocuments, MyDocuments, Collection and Folder
   * fragments, so any state it holds is shared across those screens.
   */
  private Provider<DocumentActionsPresenter> documentActionsPresenterProvider;

  private Provider<SimpleDocumentPresenter> simpleDocumentPresenterProvider;

  private Provider<AllDocumentsPresenter> allDocumentsPresenterProvider;

  /**
   * The most widely shared presenter here: the AllDocuments, CollectionsAndFolders,
   * SearchFolderCollections, SearchFavorites, MyDocuments, Collection and Favorites fragments all
   * receive this same instance.
   */
  private Provider<CollectionActionPresenter> collectionActionPresenterProvider;

  private Provider<FoldersRootPresenter> foldersRootPresenterProvider;

  private Provider<CollectionsRootPresenter> collectionsRootPresenterProvider;

  /**
   * Shared by the SearchFolderCollections, SearchFavorites, Collection, Folder,
   * CollectionsAndFolders and Favorites fragments through DoubleCheck.
   */
  private Provider<FolderActionPresenter> folderActionPresenterProvider;

  /**
   * Shared by the CollectionsAndFolders fragment, the Collection fragment and the collection
   * details bottom sheet.
   */
  private Provider<CollectionPresenter> collectionPresenterProvider;

  private Provider<ActiveUserPresenter> activeUserPresenterProvider;

  private Provider<MyDocumentsPresenter> myDocumentsPresenterProvider;

  private Provider<FoldersPresenter> foldersPresenterProvider;

  private Provider<CollectionDocumentsPresenter> collectionDocumentsPresenterProvider;

  /**
   * Only the collection details bottom sheet receives this presenter.
   */
  private Provider<CollectionDocumentsCountPresenter> collectionDocumentsCountPresenterProvider;

  /**
   * Only FolderFragment receives this presenter.
   */
  private Provider<FolderDetailsPresenter> folderDetailsPresenterProvider;

  /**
   * Private so that only Builder.build, after its checks, can create a component; initialize must
   * complete here because every inject and get method reads the fields it sets.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: set activityModule and appComponent on the returned Builder, then
   * call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new upload-queue use case on every call from the thread executor, post-execution
   * thread and upload repository of appComponent. Each lookup goes through
   * Preconditions.checkNotNull, so a null from appComponent raises a NullPointerException with the
   * quoted message rather than reaching the constructor.
   */
  private QueueFilesForUpload getQueueFilesForUpload() {
    return new QueueFilesForUpload(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.uploadRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New presenter per call with its own DocumentUploadModelMapper; only injectUploadsFragment uses
   * it, so each UploadsFragment gets an independent presenter and use case.
   */
  private QueueUploadsPresenter getQueueUploadsPresenter() {
    return new QueueUploadsPresenter(new DocumentUploadModelMapper(), getQueueFilesForUpload());
  }

  /**
   * Takes the same three dependencies, in the same order, as the upload-queue use case; a new
   * instance per call.
   */
  private ClearUploaded getClearUploaded() {
    return new ClearUploaded(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.uploadRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a freshly built ClearUploaded; used only by injectUploadsFragment.
   */
  private ClearUploadedPresenter getClearUploadedPresenter() {
    return new ClearUploadedPresenter(getClearUploaded());
  }

  /**
   * Same executor, post-thread and upload repository inputs as the other upload use cases, built
   * anew each call.
   */
  private CancelAllUploads getCancelAllUploads() {
    return new CancelAllUploads(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.uploadRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Separate use case from CancelAllUploads though built from identical inputs; both end up inside
   * one CancelUploadsPresenter.
   */
  private CancelUpload getCancelUpload() {
    return new CancelUpload(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.uploadRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the cancel-all use case first and the single-upload one second, matching the
   * presenter's constructor; each call yields a new presenter with two new use cases.
   */
  private CancelUploadsPresenter getCancelUploadsPresenter() {
    return new CancelUploadsPresenter(getCancelAllUploads(), getCancelUpload());
  }

  /**
   * Unlike the upload use cases, draws its repository from appComponent.downloadRepository().
   */
  private QueueDocumentsDownload getQueueDocumentsDownload() {
    return new QueueDocumentsDownload(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.downloadRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Receives two distinct mapper instances, a DocumentDownloadModelMapper before and a
   * DocumentModelMapper after the queue use case, following the constructor's parameter order.
   */
  private QueueDownloadsPresenter getQueueDownloadsPresenter() {
    return new QueueDownloadsPresenter(
        new DocumentDownloadModelMapper(), getQueueDocumentsDownload(), new DocumentModelMapper());
  }

  /**
   * Its repository argument comes from appComponent.deleteDocumentRepository(), the same accessor
   * the document delete providers in initialize use.
   */
  private ClearDownloads getClearDownloads() {
    return new ClearDownloads(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.deleteDocumentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the use case first and a new DocumentDownloadModelMapper second.
   */
  private ClearDownloadsPresenter getClearDownloadsPresenter() {
    return new ClearDownloadsPresenter(getClearDownloads(), new DocumentDownloadModelMapper());
  }

  /**
   * Reads completed downloads through appComponent.documentsRepository(); built anew per call.
   */
  private GetAllCompletedDownloads getGetAllCompletedDownloads() {
    return new GetAllCompletedDownloads(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectDownloadsFragment, so each DownloadsFragment holds its own presenter and
   * use case.
   */
  private GetAllDownloadsPresenter getGetAllDownloadsPresenter() {
    return new GetAllDownloadsPresenter(getGetAllCompletedDownloads(), new DocumentModelMapper());
  }

  /**
   * This constructor takes the auth repository first and the executor pair after it, the reverse
   * of the upload use cases; each call here follows its own constructor's order, which is why the
   * argument lists differ.
   */
  private AuthorizeUser getAuthorizeUser() {
    return new AuthorizeUser(
        Preconditions.checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New presenter per call; only getLoginController uses it.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * Same auth repository as AuthorizeUser but taken last, after the executor pair.
   */
  private IsAuthorized getIsAuthorized() {
    return new IsAuthorized(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New presenter per call; only getLoginController uses it.
   */
  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * Notification repository first, then the executor pair; a new instance each call.
   */
  private RegisterNotificationTokenWithServer getRegisterNotificationTokenWithServer() {
    return new RegisterNotificationTokenWithServer(
        Preconditions.checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from getLoginController and injectSettingsFragment, each call producing a separate
   * presenter.
   */
  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

  /**
   * Same inputs and order as the registration use case, built as a distinct object.
   */
  private UnregisterNotificationTokenWithServer getUnregisterNotificationTokenWithServer() {
    return new UnregisterNotificationTokenWithServer(
        Preconditions.checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from the login controller, the logout controller and the settings fragment; each
   * receives its own presenter.
   */
  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Assembles a login controller from the app context and four presenters, each built fresh by its
   * own get method, so every activity injection creates an independent controller with its own
   * chain of use cases.
   */
  private LoginController getLoginController() {
    return new LoginController(
        Preconditions.checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        getAuthPresenter(),
        getIsAuthorizedPresenter(),
        getRegisterFCMTokenPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * Built from the core setup repository with the executor pair; a new instance each call.
   */
  private OnLogout getOnLogout() {
    return new OnLogout(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.coreSetupRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a fresh OnLogout; only getLogoutController uses it.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * Receives its own UnregisterFCMTokenPresenter, separate from the one inside the LoginController
   * built for the same activity, so the two controllers never share that presenter.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        Preconditions.checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        getLogoutPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * Called both directly for the tenants presenter and inside getSwitchTenantByTenantId, each time
   * producing a new use case.
   */
  private GetAllActiveTenants getGetAllActiveTenants() {
    return new GetAllActiveTenants(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built for the tenant controller, the tenants drawer and both tenant dialogs, each call giving
   * a new presenter with its own TenantModelMapper.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

  /**
   * Token swap use case from the auth repository; only SwitchTenantByTenantId consumes it.
   */
  private SwapToken getSwapToken() {
    return new SwapToken(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the tenants repository; only SwitchTenantByTenantId consumes it.
   */
  private GetTenant getGetTenant() {
    return new GetTenant(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Also built from the tenants repository; only SwitchTenantByTenantId consumes it.
   */
  private SwitchDatabase getSwitchDatabase() {
    return new SwitchDatabase(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Composes four use cases, each newly built by its get method, in the constructor's order:
   * active tenants, token swap, tenant lookup, database switch, followed by the executor pair.
   */
  private SwitchTenantByTenantId getSwitchTenantByTenantId() {
    return new SwitchTenantByTenantId(
        getGetAllActiveTenants(),
        getSwapToken(),
        getGetTenant(),
        getSwitchDatabase(),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a freshly composed tenant-switch use case; only the tenant controller uses it.
   */
  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  /**
   * Reads from the tenants repository with the executor pair, in executor-first order.
   */
  private GetCurrentTenant getGetCurrentTenant() {
    return new GetCurrentTenant(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the current-tenant use case with its own TenantModelMapper.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * Workflow repository first, then the executor pair; built here only to be embedded in
   * LoadSortingAndWorkflowSettings.
   */
  private CheckWorkflowsSupport getCheckWorkflowsSupport() {
    return new CheckWorkflowsSupport(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Embeds a new CheckWorkflowsSupport between the settings repository and the executor pair, so
   * loading these settings carries its own workflow-support check.
   */
  private LoadSortingAndWorkflowSettings getLoadSortingAndWorkflowSettings() {
    return new LoadSortingAndWorkflowSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getCheckWorkflowsSupport(),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a tenant controller from the app context, three new tenant presenters, the sorting and
   * workflow settings use case and the presentation shared preferences; every activity injection
   * creates a separate one.
   */
  private TenantController getTenantController() {
    return new TenantController(
        Preconditions.checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        getAllTenantsPresenter(),
        getSwitchTenantPresenter(),
        getCurrentTenantPresenter(),
        getLoadSortingAndWorkflowSettings(),
        Preconditions.checkNotNull(
            appComponent.presentationSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the tenants repository in addition to the comment repository, passed last after the
   * executor pair.
   */
  private GetAllComments getGetAllComments() {
    return new GetAllComments(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes users, groups and tenants repositories before the executor pair.
   */
  private GetAllUsersAndGroups getGetAllUsersAndGroups() {
    return new GetAllUsersAndGroups(
        Preconditions.checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines collections and folders repositories after the executor pair; only the
   * ViewModelFactory receives it.
   */
  private GetRootCollectionsAndFolders getGetRootCollectionsAndFolders() {
    return new GetRootCollectionsAndFolders(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collections repository with the executor pair; a new instance per ViewModelFactory.
   */
  private AddDocumentsToCollection getAddDocumentsToCollection() {
    return new AddDocumentsToCollection(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Folder counterpart of AddDocumentsToCollection, built from the folders repository.
   */
  private AddDocumentsToFolder getAddDocumentsToFolder() {
    return new AddDocumentsToFolder(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The post-execution thread comes last here, after the folders repository, matching both this
   * constructor and the GetFoldersWithPaths_Factory.create call in initialize.
   */
  private GetFoldersWithPaths getGetFoldersWithPaths() {
    return new GetFoldersWithPaths(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Embeds its own GetFoldersWithPaths, separate from the plain factory field, and is called both
   * for the ViewModelFactory and for SearchFolderCollectionsViewModel.
   */
  private SearchFoldersCollections getSearchFoldersCollections() {
    return new SearchFoldersCollections(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFoldersWithPaths(),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the collections repository; the ViewModelFactory and RemoveFromCollectionViewModel
   * each get separate instances.
   */
  private RemoveDocumentsFromCollection getRemoveDocumentsFromCollection() {
    return new RemoveDocumentsFromCollection(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Folder counterpart built from the folders repository; the ViewModelFactory and
   * RemoveFromFolderViewModel each get their own.
   */
  private RemoveDocumentsFromFolder getRemoveDocumentsFromFolder() {
    return new RemoveDocumentsFromFolder(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Groups repository first, then the executor pair.
   */
  private GetAllGroups getGetAllGroups() {
    return new GetAllGroups(
        Preconditions.checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs both the documents and tag repositories, passed before the executor pair.
   */
  private GetAllTagsForDocuments getGetAllTagsForDocuments() {
    return new GetAllTagsForDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tagRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository first, then the executor pair.
   */
  private TagDocuments getTagDocuments() {
    return new TagDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Comment repository last; unlike AddComment it takes no tenants repository.
   */
  private EditComment getEditComment() {
    return new EditComment(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Adds the tenants repository after the comment repository, the same pairing GetAllComments
   * uses.
   */
  private AddComment getAddComment() {
    return new AddComment(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same input shape as EditComment.
   */
  private DeleteComment getDeleteComment() {
    return new DeleteComment(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository after the executor pair; only the ViewModelFactory receives it.
   */
  private RevertDocumentVersion getRevertDocumentVersion() {
    return new RevertDocumentVersion(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same inputs as RevertDocumentVersion, built as a separate object.
   */
  private GetDocumentVersion getGetDocumentVersion() {
    return new GetDocumentVersion(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings repository first; the apply, load, deep-link and multi-upload dialog use cases below
   * all share this argument shape.
   */
  private ApplyDeepLinkSettings getApplyDeepLinkSettings() {
    return new ApplyDeepLinkSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ApplyMultiuploadDialogSettings getApplyMultiuploadDialogSettings() {
    return new ApplyMultiuploadDialogSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LoadDeepLinkSettings getLoadDeepLinkSettings() {
    return new LoadDeepLinkSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LoadMultiuploadDialogSettings getLoadMultiuploadDialogSettings() {
    return new LoadMultiuploadDialogSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only the app context, unlike the surrounding use cases, and is built fresh for each
   * ViewModelFactory.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        Preconditions.checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the settings repository in addition to the search repository.
   */
  private GetSearchSuggestions getGetSearchSuggestions() {
    return new GetSearchSuggestions(
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteSearchEntryFromHistory getDeleteSearchEntryFromHistory() {
    return new DeleteSearchEntryFromHistory(
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes tenants, search and settings repositories, in that order, before the executor pair.
   */
  private AddSearchEntryToHistory getAddSearchEntryToHistory() {
    return new AddSearchEntryToHistory(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Search repository with the executor pair; a new instance per call.
   */
  private SyncSearchHistory getSyncSearchHistory() {
    return new SyncSearchHistory(
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Executor pair first, workflow repository last, the reverse of the other workflow use cases.
   */
  private CreateWorkflow getCreateWorkflow() {
    return new CreateWorkflow(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository after the executor pair.
   */
  private SearchDocuments getSearchDocuments() {
    return new SearchDocuments(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Workflow, users and tenants repositories, then the executor pair.
   */
  private GetWorkflows getGetWorkflows() {
    return new GetWorkflows(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteWorkflow getDeleteWorkflow() {
    return new DeleteWorkflow(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RespondToWorkflow getRespondToWorkflow() {
    return new RespondToWorkflow(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LoadSettings getLoadSettings() {
    return new LoadSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Draws from timeline, users, groups and collections repositories before the executor pair; only
   * the ViewModelFactory receives it.
   */
  private GetTimeline getGetTimeline() {
    return new GetTimeline(
        Preconditions.checkNotNull(
            appComponent.timelineRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tenants, settings and search repositories in that order, then the executor pair.
   */
  private ApplySearchHistorySetting getApplySearchHistorySetting() {
    return new ApplySearchHistorySetting(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GetSearchHistorySettings getGetSearchHistorySettings() {
    return new GetSearchHistorySettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings repository then tenants repository, then the executor pair.
   */
  private ApplyWorkflowSettings getApplyWorkflowSettings() {
    return new ApplyWorkflowSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines settings, collections and folders repositories.
   */
  private GetFavorites getGetFavorites() {
    return new GetFavorites(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Puts a new GetFoldersWithPaths first, then the same repositories GetFavorites takes, then the
   * executor pair.
   */
  private SearchFavorites getSearchFavorites() {
    return new SearchFavorites(
        getGetFoldersWithPaths(),
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings and tenants repositories, then the executor pair.
   */
  private SetFavorites getSetFavorites() {
    return new SetFavorites(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a bare factory and fills it through injectViewModelFactory, so each call yields a
   * separate fully injected ViewModelFactory, built anew for every activity and fragment injection
   * that asks for one.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * New view model per call around a new SearchFoldersCollections; only
   * injectSearchFolderCollectionsFragment uses it.
   */
  private SearchFolderCollectionsViewModel getSearchFolderCollectionsViewModel() {
    return new SearchFolderCollectionsViewModel(getSearchFoldersCollections());
  }

  /**
   * New view model around a new RemoveDocumentsFromCollection; only CollectionFragment receives
   * it.
   */
  private RemoveFromCollectionViewModel getRemoveFromCollectionViewModel() {
    return new RemoveFromCollectionViewModel(getRemoveDocumentsFromCollection());
  }

  /**
   * The presenter and mapper are new per call, but the nested-folders use case comes from a
   * DoubleCheck provider, so every NestedFoldersPresenter from this component shares it.
   */
  private NestedFoldersPresenter getNestedFoldersPresenter() {
    return new NestedFoldersPresenter(
        provideGetNestedFoldersUseCaseProvider.get(),
        new FolderModelMapper());
  }

  /**
   * New presenter per call whose folder-documents use case is the memoized one; that provider is
   * assigned last in initialize, which is enough because this runs only after construction.
   */
  private FolderDocumentsPresenter getFolderDocumentsPresenter() {
    return new FolderDocumentsPresenter(
        new DocumentModelMapper(),
        provideGetFolderDocumentsUseCaseProvider.get());
  }

  /**
   * New view model around a new RemoveDocumentsFromFolder; only FolderFragment receives it.
   */
  private RemoveFromFolderViewModel getRemoveFromFolderViewModel() {
    return new RemoveFromFolderViewModel(getRemoveDocumentsFromFolder());
  }

  /**
   * Public HomeComponent entry; when it returns, all the members set in injectHomeActivity have
   * been written into the activity.
   */
  @Override
  public final void inject(HomeActivity activity) {
    injectHomeActivity(activity);

  }

  @Override
  public final void inject(CollectionOrFolderActivity activity) {
    injectCollectionOrFolderActivity(activity);

  }

  @Override
  public final void inject(SearchFoldersAndCollectionsActivity activity) {
    injectSearchFoldersAndCollectionsActivity(activity);

  }

  @Override
  public final void inject(TimelineViewCollectionOrFolderActivity activity) {
    injectTimelineViewCollectionOrFolderActivity(activity);

  }

  @Override
  public final void inject(AllDocumentsFragment fragment) {
    injectAllDocumentsFragment(fragment);

  }

  @Override
  public final void inject(CollectionsAndFoldersFragment fragment) {
    injectCollectionsAndFoldersFragment(fragment);

  }

  @Override
  public final void inject(SearchFolderCollectionsFragment fragment) {
    injectSearchFolderCollectionsFragment(fragment);

  }

  @Override
  public final void inject(SearchFavoritesFragment fragment) {
    injectSearchFavoritesFragment(fragment);

  }

  @Override
  public final void inject(TenantsDrawerFragment fragment) {
    injectTenantsDrawerFragment(fragment);

  }

  @Override
  public final void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);

  }

  @Override
  public final void inject(MyDocumentsFragment fragment) {
    injectMyDocumentsFragment(fragment);

  }

  @Override
  public final void inject(CollectionFragment fragment) {
    injectCollectionFragment(fragment);

  }

  /**
   * Forwards to a helper that, unlike the other fragment helpers, sets no ViewModelFactory.
   */
  @Override
  public final void inject(BottomSheetCollectionDetailsFragment fragment) {
    injectBottomSheetCollectionDetailsFragment(fragment);

  }

  @Override
  public final void inject(FolderFragment fragment) {
    injectFolderFragment(fragment);

  }

  @Override
  public final void inject(UploadsFragment fragment) {
    injectUploadsFragment(fragment);

  }

  @Override
  public final void inject(DownloadsFragment fragment) {
    injectDownloadsFragment(fragment);

  }

  @Override
  public final void inject(FavoritesFragment fragment) {
    injectFavoritesFragment(fragment);

  }

  /**
   * The helper sets only the ViewModelFactory, the shared base member of the fragments.
   */
  @Override
  public final void inject(HomeBaseFragment fragment) {
    injectHomeBaseFragment(fragment);

  }

  /**
   * The helper sets only a tenants presenter; no base-class members are injected for this dialog.
   */
  @Override
  public final void inject(SelectTenantFragmentDialog dialog) {
    injectSelectTenantFragmentDialog(dialog);

  }

  @Override
  public final void inject(ExpiredTestTenantFragmentDialog dialog) {
    injectExpiredTestTenantFragmentDialog(dialog);

  }

  /**
   * Populates provider fields in dependency order: each create call receives the current value of
   * the providers it needs, so a provider must be assigned before any line that passes it on;
   * moving an assignment below its first use would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Stored so the private get methods can call AppComponent accessors directly instead of going
    // through Provider fields.
    this.appComponent = builder.appComponent;
    // The repository, executor and post-thread adapters come first because the folder factory
    // right below needs all three.
    this.foldersRepositoryProvider = new FoldersRepositoryProvider(builder.appComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);
    // Memoized: the first get builds GetFolders from the folder module and the three providers,
    // and later gets return that same use case, shared by FoldersPresenter and every
    // ViewModelFactory.
    this.provideGetFoldersUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideGetFoldersUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Assigned here because the document detail factory on the next statement is its first user.
    this.documentsRepositoryProvider = new DocumentsRepositoryProvider(builder.appComponent);
    this.provideGetDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetDocumentUseCaseFactory.create(
                builder.documentsModule,
                documentsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.deleteDocumentRepositoryProvider = new DeleteDocumentRepositoryProvider(builder.appComponent);
    // The delete and local-delete use cases below are built from the same three providers but are
    // separate memoized objects.
    this.provideDeleteDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideDeleteDocumentUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteDocumentRepositoryProvider));
    this.provideDeleteDocumentLocallyUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteDocumentRepositoryProvider));
    // Rename draws on documentsRepositoryProvider rather than the delete repository.
    this.provideRenameDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideRenameDocumentUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                documentsRepositoryProvider));
    this.provideGetNestedFoldersUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideGetNestedFoldersUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Assigned just before the create-collection factory, its first user.
    this.collectionsRepositoryProvider = new CollectionsRepositoryProvider(builder.appComponent);
    this.provideCreateCollectionUseCaseProvider =
        DoubleCheck.provider(
            CollectionModule_ProvideCreateCollectionUseCaseFactory.create(
                builder.collectionModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                collectionsRepositoryProvider));
    this.provideCreateFolderUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideCreateFolderUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Only the user-list factory below uses this adapter.
    this.usersRepositoryProvider = new UsersRepositoryProvider(builder.appComponent);
    this.provideGetUserListUseCaseProvider =
        DoubleCheck.provider(
            UsersModule_ProvideGetUserListUseCaseFactory.create(
                builder.usersModule,
                usersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Only the tag factory below uses this adapter; the getGetAllTagsForDocuments method reaches
    // the tag repository through appComponent instead.
    this.tagRepositoryProvider = new TagRepositoryProvider(builder.appComponent);
    this.provideGetAllTagsUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetAllTagsUseCaseFactory.create(
                builder.documentsModule,
                tagRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Left as a plain factory and handed straight to the document path factory; it takes executor,
    // repository and post thread, in that order.
    this.getFoldersWithPathsProvider =
        GetFoldersWithPaths_Factory.create(
            threadExecutorProvider, foldersRepositoryProvider, postExecutionThreadProvider);
    // The document path use case takes five inputs besides the module: the executor pair, the
    // folders-with-paths factory, and the folders and collections repositories, so all of them
    // must be assigned above.
    this.provideGetDocumentPathProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetDocumentPathFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                getFoldersWithPathsProvider,
                foldersRepositoryProvider,
                collectionsRepositoryProvider));
    // Neither this nor the main presenter factory takes inputs; DoubleCheck makes each a single
    // shared instance.
    this.fileDownloadPresenterProvider =
        DoubleCheck.provider(FileDownloadPresenter_Factory.create());
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create());
    this.deleteDocumentListLocallyProvider =
        DeleteDocumentListLocally_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, deleteDocumentRepositoryProvider);
    this.provideDeleteDocumentsUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideDeleteDocumentsUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteDocumentRepositoryProvider));
    // Receives five providers, not instances, so the presenter gets use cases through them; four
    // are memoized while deleteDocumentListLocallyProvider is a plain factory with no caching
    // added here.
    this.documentActionsPresenterProvider =
        DoubleCheck.provider(
            DocumentActionsPresenter_Factory.create(
                provideRenameDocumentUseCaseProvider,
                provideDeleteDocumentUseCaseProvider,
                provideDeleteDocumentLocallyUseCaseProvider,
                deleteDocumentListLocallyProvider,
                provideDeleteDocumentsUseCaseProvider));
    this.provideGetSimpleDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory.create(
                builder.documentsModule,
                documentsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // DocumentModelMapper_Factory.create() supplies the mapper, separate from the new
    // DocumentModelMapper objects the get methods construct.
    this.simpleDocumentPresenterProvider =
        DoubleCheck.provider(
            SimpleDocumentPresenter_Factory.create(
                provideGetSimpleDocumentUseCaseProvider, DocumentModelMapper_Factory.create()));
    this.provideGetListOfDocumentsUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetListOfDocumentsUseCaseFactory.create(
                builder.documentsModule,
                documentsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Note the argument order: mapper factory first, use case second, the reverse of the
    // SimpleDocumentPresenter call above.
    this.allDocumentsPresenterProvider =
        DoubleCheck.provider(
            AllDocumentsPresenter_Factory.create(
                DocumentModelMapper_Factory.create(), provideGetListOfDocumentsUseCaseProvider));
    this.provideRenameCollectionUseCaseProvider =
        DoubleCheck.provider(
            CollectionModule_ProvideRenameCollectionUseCaseFactory.create(
                builder.collectionModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                collectionsRepositoryProvider));
    // Assigned before the delete and erase collection factories, both of which use it.
    this.deleteCollectionRepositoryProvider =
        new DeleteCollectionRepositoryProvider(builder.appComponent);
    this.provideDeleteCollectionUseCaseProvider =
        DoubleCheck.provider(
            CollectionModule_ProvideDeleteCollectionUseCaseFactory.create(
                builder.collectionModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteCollectionRepositoryProvider));
    this.provideEraseCollectionUseCaseProvider =
        DoubleCheck.provider(
            CollectionModule_ProvideEraseCollectionUseCaseFactory.create(
                builder.collectionModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteCollectionRepositoryProvider));
    // Combines the create, rename, delete and erase collection use cases; all four must be
    // assigned above this statement.
    this.collectionActionPresenterProvider =
        DoubleCheck.provider(
            CollectionActionPresenter_Factory.create(
                provideCreateCollectionUseCaseProvider,
                provideRenameCollectionUseCaseProvider,
                provideDeleteCollectionUseCaseProvider,
                provideEraseCollectionUseCaseProvider));
    // Plain factory from the executor pair and the collections repository, feeding the root
    // collections presenter next.
    this.getRootCollectionsProvider =
        GetRootCollections_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
    this.collectionsRootPresenterProvider =
        DoubleCheck.provider(
            CollectionsRootPresenter_Factory.create(
                getRootCollectionsProvider, CollectionModelMapper_Factory.create()));
    this.getRootFoldersProvider =
        GetRootFolders_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, foldersRepositoryProvider);
    // Root folders counterpart of the collections presenter, with a FolderModelMapper factory.
    this.foldersRootPresenterProvider =
        DoubleCheck.provider(
            FoldersRootPresenter_Factory.create(getRootFoldersProvider, FolderModelMapper_Factory.create()));
    this.provideRenameFolderUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideRenameFolderUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The delete and erase folder factories read it, so it precedes both.
    this.deleteFolderRepositoryProvider = new DeleteFolderRepositoryProvider(builder.appComponent);
    this.provideDeleteFolderUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideDeleteFolderUseCaseFactory.create(
                builder.folderModule,
                deleteFolderRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideEraseFolderUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideEraseFolderUseCaseFactory.create(
                builder.folderModule,
                deleteFolderRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Needs create, rename, delete and erase folder use cases plus a folder mapper factory; the
    // create folder provider was assigned earlier, near the collection one.
    this.folderActionPresenterProvider =
        DoubleCheck.provider(
            FolderActionPresenter_Factory.create(
                provideCreateFolderUseCaseProvider,
                provideRenameFolderUseCaseProvider,
                provideDeleteFolderUseCaseProvider,
                provideEraseFolderUseCaseProvider,
                FolderModelMapper_Factory.create()));
    // Single-collection lookup reused by CollectionPresenter just below.
    this.provideGetCollectionsByIdUseCaseProvider =
        DoubleCheck.provider(
            CollectionModule_ProvideGetCollectionsByIdUseCaseFactory.create(
                builder.collectionModule,
                collectionsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.collectionPresenterProvider =
        DoubleCheck.provider(
            CollectionPresenter_Factory.create(
                provideGetCollectionsByIdUseCaseProvider, CollectionModelMapper_Factory.create()));
    // Assigned late because its only user among the fields is the active-user-id factory on the
    // next statement.
    this.tenantsRepositoryProvider = new TenantsRepositoryProvider(builder.appComponent);
    this.getActiveUserIdProvider =
        GetActiveUserId_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, tenantsRepositoryProvider);
    this.activeUserPresenterProvider =
        DoubleCheck.provider(ActiveUserPresenter_Factory.create(getActiveUserIdProvider));
    // Plain factory for the user's own documents, feeding the memoized MyDocumentsPresenter.
    this.getMyDocumentsProvider =
        GetMyDocuments_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
    this.myDocumentsPresenterProvider =
        DoubleCheck.provider(
            MyDocumentsPresenter_Factory.create(
                DocumentModelMapper_Factory.create(), getMyDocumentsProvider));
    // Reuses the GetFolders use case memoized at the start of initialize.
    this.foldersPresenterProvider =
        DoubleCheck.provider(
            FoldersPresenter_Factory.create(provideGetFoldersUseCaseProvider, FolderModelMapper_Factory.create()));
    this.provideGetCollectionsDocumentsProvider =
        DoubleCheck.provider(
            CollectionModule_ProvideGetCollectionsDocumentsFactory.create(
                builder.collectionModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                collectionsRepositoryProvider));
    this.collectionDocumentsPresenterProvider =
        DoubleCheck.provider(
            CollectionDocumentsPresenter_Factory.create(
                DocumentModelMapper_Factory.create(), provideGetCollectionsDocumentsProvider));
    // Comes from the documents module yet is built from the collections repository.
    this.provideGetCollectionDocumentsCountUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetCollectionDocumentsCountUseCaseFactory.create(
                builder.documentsModule,
                collectionsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.collectionDocumentsCountPresenterProvider =
        DoubleCheck.provider(
            CollectionDocumentsCountPresenter_Factory.create(
                provideGetCollectionDocumentsCountUseCaseProvider));
    // Plain factory for a single folder, consumed by FolderDetailsPresenter next.
    this.getFolderProvider =
        GetFolder_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, foldersRepositoryProvider);
    this.folderDetailsPresenterProvider =
        DoubleCheck.provider(
            FolderDetailsPresenter_Factory.create(getFolderProvider, FolderModelMapper_Factory.create()));
    // Assigned last; nothing else in initialize reads it, only getFolderDocumentsPresenter after
    // construction.
    this.provideGetFolderDocumentsUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideGetFolderDocumentsUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
  }

  /**
   * Sets each ViewModelFactory member through its static setter and returns the same instance.
   * Mappers are new objects, use cases from private get methods are new per call, and those read
   * through a DoubleCheck provider are component-wide singletons; for example, two factories from
   * one component share one GetFolders but hold separate GetAllComments objects.
   */
  private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(
        instance, new CollectionModelMapper());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(
        instance, new DocumentModelMapper());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, new FolderModelMapper());
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, new UserModelMapper());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, new GroupModelMapper());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, new CommentModelMapper());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance, new WorkflowModelMapper());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance, new TimelineModelMapper());
    // From here on each use case is either built anew by a get method or read from a memoized
    // provider; the source decides whether it is shared across factories.
    ViewModelFactory_MembersInjector.injectGetAllComments(
        instance, getGetAllComments());
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(
        instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(
        instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(
        instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(
        instance, getAddDocumentsToFolder());
    // Shared: the same GetFolders instance that FoldersPresenter also holds.
    ViewModelFactory_MembersInjector.injectGetFolders(instance, provideGetFoldersUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(
        instance, provideGetDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocument(
        instance, provideDeleteDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(
        instance, provideDeleteDocumentLocallyUseCaseProvider.get());
    // A new SearchFoldersCollections, separate from the one inside
    // SearchFolderCollectionsViewModel.
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(
        instance, getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(
        instance, provideRenameDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(
        instance, provideGetNestedFoldersUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectCreateCollection(
        instance, provideCreateCollectionUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectCreateFolder(
        instance, provideCreateFolderUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(
        instance, getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(
        instance, getRemoveDocumentsFromFolder());
    ViewModelFactory_MembersInjector.injectGetAllUsers(
        instance, provideGetUserListUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllGroups(
        instance, getGetAllGroups());
    ViewModelFactory_MembersInjector.injectGetAllTags(
        instance, provideGetAllTagsUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(
        instance, getGetAllTagsForDocuments());
    ViewModelFactory_MembersInjector.injectTagDocuments(
        instance, getTagDocuments());
    ViewModelFactory_MembersInjector.injectEditComment(
        instance, getEditComment());
    ViewModelFactory_MembersInjector.injectAddComment(
        instance, getAddComment());
    ViewModelFactory_MembersInjector.injectDeleteComment(
        instance, getDeleteComment());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(
        instance, getRevertDocumentVersion());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(
        instance, getGetDocumentVersion());
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(
        instance, getApplyDeepLinkSettings());
    // The setter named for dialog settings receives the multi-upload dialog use case; the load
    // counterpart follows the same pairing two setters below.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(
        instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(
        instance, getLoadDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(
        instance, getLoadMultiuploadDialogSettings());
    // The only non-use-case dependency here besides the mappers, built from the app context.
    ViewModelFactory_MembersInjector.injectDeepLinkController(
        instance, getDeepLinkController());
    ViewModelFactory_MembersInjector.injectGetSearchSuggestions(
        instance, getGetSearchSuggestions());
    ViewModelFactory_MembersInjector.injectDeleteSearchEntryFromHistory(
        instance, getDeleteSearchEntryFromHistory());
    ViewModelFactory_MembersInjector.injectAddSearchEntryToHistory(
        instance, getAddSearchEntryToHistory());
    ViewModelFactory_MembersInjector.injectSyncSearchHistory(
        instance, getSyncSearchHistory());
    ViewModelFactory_MembersInjector.injectCreateWorkflow(
        instance, getCreateWorkflow());
    ViewModelFactory_MembersInjector.injectSearchDocuments(
        instance, getSearchDocuments());
    ViewModelFactory_MembersInjector.injectGetWorkflows(
        instance, getGetWorkflows());
    ViewModelFactory_MembersInjector.injectDeleteWorkflow(
        instance, getDeleteWorkflow());
    ViewModelFactory_MembersInjector.injectRespondToWorkflow(
        instance, getRespondToWorkflow());
    ViewModelFactory_MembersInjector.injectLoadSettings(
        instance, getLoadSettings());
    ViewModelFactory_MembersInjector.injectGetTimeline(
        instance, getGetTimeline());
    ViewModelFactory_MembersInjector.injectApplySearchHistorySetting(
        instance, getApplySearchHistorySetting());
    ViewModelFactory_MembersInjector.injectGetSearchHistorySettings(
        instance, getGetSearchHistorySettings());
    ViewModelFactory_MembersInjector.injectApplyWorkflowSettings(
        instance, getApplyWorkflowSettings());
    // Memoized document path use case, shared by every factory from this component.
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(
        instance, provideGetDocumentPathProvider.get());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    ViewModelFactory_MembersInjector.injectSearchFavorites(
        instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    // Returns the argument itself, so getViewModelFactory can hand back the filled instance in one
    // expression.
    return instance;
  }

  /**
   * Sets the base-activity members first, then the two activity-specific presenters. The base
   * members are new per call, while both presenters are the shared memoized ones.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // A plain new IntentController; no state is shared with other activities through it.
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    // Each activity gets a freshly built ViewModelFactory with its own set of non-memoized use
    // cases.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    HomeActivity_MembersInjector.injectFileDownloadPresenter(
        instance, fileDownloadPresenterProvider.get());
    HomeActivity_MembersInjector.injectMainPresenterView(
        instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Same base-activity members as HomeActivity, then the same two shared presenters, set in the
   * opposite order.
   */
  private CollectionOrFolderActivity injectCollectionOrFolderActivity(
      CollectionOrFolderActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    CollectionOrFolderActivity_MembersInjector.injectMainPresenterView(
        instance, mainPresenterProvider.get());
    CollectionOrFolderActivity_MembersInjector.injectFileDownloadPresenter(
        instance, fileDownloadPresenterProvider.get());
    return instance;
  }

  /**
   * Receives only the base-activity members; no screen-specific presenters.
   */
  private SearchFoldersAndCollectionsActivity injectSearchFoldersAndCollectionsActivity(
      SearchFoldersAndCollectionsActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Like the search activity, only base-activity members are set.
   */
  private TimelineViewCollectionOrFolderActivity injectTimelineViewCollectionOrFolderActivity(
      TimelineViewCollectionOrFolderActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * The base ViewModelFactory is set first, then four memoized presenters shared with other
   * fragments of this component.
   */
  private AllDocumentsFragment injectAllDocumentsFragment(AllDocumentsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    AllDocumentsFragment_MembersInjector.injectDocumentActionsPresenter(
        instance, documentActionsPresenterProvider.get());
    AllDocumentsFragment_MembersInjector.injectSimpleDocumentPresenter(
        instance, simpleDocumentPresenterProvider.get());
    AllDocumentsFragment_MembersInjector.injectAllDocumentsPresenter(
        instance, allDocumentsPresenterProvider.get());
    AllDocumentsFragment_MembersInjector.injectCollectionActionPresenter(
        instance, collectionActionPresenterProvider.get());
    return instance;
  }

  /**
   * All five presenters come from DoubleCheck providers, so recreating this fragment within one
   * component reuses the same presenter objects.
   */
  private CollectionsAndFoldersFragment injectCollectionsAndFoldersFragment(
      CollectionsAndFoldersFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    CollectionsAndFoldersFragment_MembersInjector.injectCollectionsRootPresenter(
        instance, collectionsRootPresenterProvider.get());
    CollectionsAndFoldersFragment_MembersInjector.injectFoldersRootPresenter(
        instance, foldersRootPresenterProvider.get());
    CollectionsAndFoldersFragment_MembersInjector.injectCollectionActionPresenter(
        instance, collectionActionPresenterProvider.get());
    CollectionsAndFoldersFragment_MembersInjector.injectFolderActionPresenter(
        instance, folderActionPresenterProvider.get());
    CollectionsAndFoldersFragment_MembersInjector.injectCollectionPresenter(
        instance, collectionPresenterProvider.get());
    return instance;
  }

  /**
   * The view model is new per injection, while both action presenters are shared.
   */
  private SearchFolderCollectionsFragment injectSearchFolderCollectionsFragment(
      SearchFolderCollectionsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    SearchFolderCollectionsFragment_MembersInjector.injectSearchFolderCollectionsViewModel(
        instance, getSearchFolderCollectionsViewModel());
    SearchFolderCollectionsFragment_MembersInjector.injectFolderActionPresenter(
        instance, folderActionPresenterProvider.get());
    SearchFolderCollectionsFragment_MembersInjector.injectCollectionActionPresenter(
        instance, collectionActionPresenterProvider.get());
    return instance;
  }

  private SearchFavoritesFragment injectSearchFavoritesFragment(
      SearchFavoritesFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    SearchFavoritesFragment_MembersInjector.injectFolderActionPresenter(
        instance, folderActionPresenterProvider.get());
    SearchFavoritesFragment_MembersInjector.injectCollectionActionPresenter(
        instance, collectionActionPresenterProvider.get());
    return instance;
  }

  /**
   * The tenants presenter is built fresh, unlike most fragment presenters here.
   */
  private TenantsDrawerFragment injectTenantsDrawerFragment(TenantsDrawerFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    TenantsDrawerFragment_MembersInjector.injectAllTenantsPresenter(
        instance, getAllTenantsPresenter());
    return instance;
  }

  /**
   * Both notification presenters are new per injection, each with its own use case.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    SettingsFragment_MembersInjector.injectSetUnregisterPresenter(
        instance, getUnregisterFCMTokenPresenter());
    SettingsFragment_MembersInjector.injectSetRegisterPresenter(
        instance, getRegisterFCMTokenPresenter());
    return instance;
  }

  /**
   * Five memoized presenters; the active-user presenter is shared with no other fragment in this
   * component.
   */
  private MyDocumentsFragment injectMyDocumentsFragment(MyDocumentsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    MyDocumentsFragment_MembersInjector.injectActiveUserPresenter(
        instance, activeUserPresenterProvider.get());
    MyDocumentsFragment_MembersInjector.injectMyDocumentsPresenter(
        instance, myDocumentsPresenterProvider.get());
    MyDocumentsFragment_MembersInjector.injectSimpleDocumentPresenter(
        instance, simpleDocumentPresenterProvider.get());
    MyDocumentsFragment_MembersInjector.injectDocumentActionsPresenter(
        instance, documentActionsPresenterProvider.get());
    MyDocumentsFragment_MembersInjector.injectCollectionActionPresenter(
        instance, collectionActionPresenterProvider.get());
    return instance;
  }

  /**
   * Seven memoized presenters plus a fresh RemoveFromCollectionViewModel.
   */
  private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    CollectionFragment_MembersInjector.injectFoldersPresenter(
        instance, foldersPresenterProvider.get());
    CollectionFragment_MembersInjector.injectFolderActionPresenter(
        instance, folderActionPresenterProvider.get());
    CollectionFragment_MembersInjector.injectSimpleDocumentPresenter(
        instance, simpleDocumentPresenterProvider.get());
    CollectionFragment_MembersInjector.injectDocumentActionsPresenter(
        instance, documentActionsPresenterProvider.get());
    CollectionFragment_MembersInjector.injectCollectionDocumentsPresenter(
        instance, collectionDocumentsPresenterProvider.get());
    CollectionFragment_MembersInjector.injectCollectionActionPresenter(
        instance, collectionActionPresenterProvider.get());
    CollectionFragment_MembersInjector.injectCollectionPresenter(
        instance, collectionPresenterProvider.get());
    CollectionFragment_MembersInjector.injectRemoveFromCollectionViewModel(
        instance, getRemoveFromCollectionViewModel());
    return instance;
  }

  /**
   * Sets no ViewModelFactory, only the two collection presenters, both memoized.
   */
  private BottomSheetCollectionDetailsFragment injectBottomSheetCollectionDetailsFragment(
      BottomSheetCollectionDetailsFragment instance) {
    BottomSheetCollectionDetailsFragment_MembersInjector
        .injectCollectionPresenter(instance, collectionPresenterProvider.get());
    BottomSheetCollectionDetailsFragment_MembersInjector
        .injectCountPresenter(instance, collectionDocumentsCountPresenterProvider.get());
    return instance;
  }

  /**
   * Mixes fresh objects (nested folders and folder documents presenters, remove view model) with
   * memoized presenters; the fresh presenters still share their memoized use cases.
   */
  private FolderFragment injectFolderFragment(FolderFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    FolderFragment_MembersInjector.injectNestedFoldersPresenter(
        instance, getNestedFoldersPresenter());
    FolderFragment_MembersInjector.injectFolderDetailsPresenter(
        instance, folderDetailsPresenterProvider.get());
    FolderFragment_MembersInjector.injectSimpleDocumentPresenter(
        instance, simpleDocumentPresenterProvider.get());
    FolderFragment_MembersInjector.injectDocumentActionsPresenter(
        instance, documentActionsPresenterProvider.get());
    FolderFragment_MembersInjector.injectFolderDocumentsPresenter(
        instance, getFolderDocumentsPresenter());
    FolderFragment_MembersInjector.injectFolderActionPresenter(
        instance, folderActionPresenterProvider.get());
    FolderFragment_MembersInjector.injectRemoveFromFolderViewModel(
        instance, getRemoveFromFolderViewModel());
    return instance;
  }

  /**
   * All three upload presenters are new per injection, so no upload state is shared through them.
   */
  private UploadsFragment injectUploadsFragment(UploadsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    UploadsFragment_MembersInjector.injectSetQueueUploadsPresenter(
        instance, getQueueUploadsPresenter());
    UploadsFragment_MembersInjector.injectSetClearUploadedPresenter(
        instance, getClearUploadedPresenter());
    UploadsFragment_MembersInjector.injectSetCancelUploadsPresenter(
        instance, getCancelUploadsPresenter());
    return instance;
  }

  /**
   * All three download presenters are new per injection.
   */
  private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    DownloadsFragment_MembersInjector.injectSetQueueDownloadsPresenter(
        instance, getQueueDownloadsPresenter());
    DownloadsFragment_MembersInjector.injectSetClearAllDownloadsPresenter(
        instance, getClearDownloadsPresenter());
    DownloadsFragment_MembersInjector.injectSetGetAllDownloadsPresenter(
        instance, getGetAllDownloadsPresenter());
    return instance;
  }

  /**
   * Same two shared action presenters as the search favorites fragment.
   */
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    FavoritesFragment_MembersInjector.injectFolderActionPresenter(
        instance, folderActionPresenterProvider.get());
    FavoritesFragment_MembersInjector.injectCollectionActionPresenter(
        instance, collectionActionPresenterProvider.get());
    return instance;
  }

  private HomeBaseFragment injectHomeBaseFragment(HomeBaseFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Each dialog injection gets a new AllTenantsPresenter with its own use case and mapper.
   */
  private SelectTenantFragmentDialog injectSelectTenantFragmentDialog(SelectTenantFragmentDialog instance) {
    SelectTenantFragmentDialog_MembersInjector
        .injectTenantPresenter(instance, getAllTenantsPresenter());
    return instance;
  }

  /**
   * Injected exactly like the select-tenant dialog, with its own new tenants presenter.
   */
  private ExpiredTestTenantFragmentDialog injectExpiredTestTenantFragmentDialog(
      ExpiredTestTenantFragmentDialog instance) {
    ExpiredTestTenantFragmentDialog_MembersInjector
        .injectTenantPresenter(instance, getAllTenantsPresenter());
    return instance;
  }

  /**
   * Collects the modules and the AppComponent before construction; only activityModule and
   * appComponent have setters.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private FolderModule folderModule;

    private DocumentsModule documentsModule;

    private CollectionModule collectionModule;

    private UsersModule usersModule;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null, so an absent module
     * surfaces here rather than in build.
     */
    public final Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same immediate null check; calling it twice keeps the last value.
     */
    public final Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in this order: a missing activityModule throws first, then the four feature
     * modules are defaulted, then a missing appComponent throws. Example: build with neither set
     * reports ActivityModule; after supplying only that, it reports AppComponent.
     */
    public final HomeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      // No setter exists for this or the other three feature modules, so build always creates them
      // here with their no-argument constructors.
      if (folderModule == null) {
        this.folderModule = new FolderModule();
      }
      if (documentsModule == null) {
        this.documentsModule = new DocumentsModule();
      }
      if (collectionModule == null) {
        this.collectionModule = new CollectionModule();
      }
      if (usersModule == null) {
        this.usersModule = new UsersModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands the builder itself to the constructor, which reads its fields inside initialize.
      return new DaggerHomeComponent(this);
    }
  }

  /**
   * Adapts an AppComponent accessor into a javax.inject Provider so module factories can take it.
   * Each get calls appComponent again and throws NullPointerException with the quoted message on
   * null; no caching happens here, so any instance reuse depends on AppComponent.
   */
  static class TenantsRepositoryProvider implements Provider<TenantsRepository> {
    private final AppComponent appComponent;

    TenantsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TenantsRepository get() {
      return Preconditions.checkNotNull(appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the delete-folder repository, used by the delete and erase folder
   * factories.
   */
  static class DeleteFolderRepositoryProvider implements Provider<DeleteFolderRepository> {
    private final AppComponent appComponent;

    DeleteFolderRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeleteFolderRepository get() {
      return Preconditions.checkNotNull(appComponent.deleteFolderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the post-execution thread, passed to nearly every factory in initialize.
   */
  static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the folders repository; each get repeats the accessor call and null check.
   */
  static class FoldersRepositoryProvider implements Provider<FoldersRepository> {
    private final AppComponent appComponent;

    FoldersRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FoldersRepository get() {
      return Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the collections repository, shared by the collection factories and the document
   * path factory.
   */
  static class CollectionsRepositoryProvider implements Provider<CollectionsRepository> {
    private final AppComponent appComponent;

    CollectionsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CollectionsRepository get() {
      return Preconditions.checkNotNull(appComponent.collectionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the delete-collection repository behind the delete and erase collection use cases.
   */
  static class DeleteCollectionRepositoryProvider implements Provider<DeleteCollectionRepository> {
    private final AppComponent appComponent;

    DeleteCollectionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeleteCollectionRepository get() {
      return Preconditions.checkNotNull(appComponent.deleteCollectionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the thread executor, the other half of the executor pair most factories take.
   */
  static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the documents repository, used by the document detail, list, simple, rename and
   * my-documents factories.
   */
  static class DocumentsRepositoryProvider implements Provider<DocumentsRepository> {
    private final AppComponent appComponent;

    DocumentsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentsRepository get() {
      return Preconditions.checkNotNull(appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the delete-document repository, used by the three document delete factories.
   */
  static class DeleteDocumentRepositoryProvider implements Provider<DeleteDocumentRepository> {
    private final AppComponent appComponent;

    DeleteDocumentRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeleteDocumentRepository get() {
      return Preconditions.checkNotNull(appComponent.deleteDocumentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the users repository, read only by the user-list factory.
   */
  static class UsersRepositoryProvider implements Provider<UsersRepository> {
    private final AppComponent appComponent;

    UsersRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UsersRepository get() {
      return Preconditions.checkNotNull(appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the tag repository, read only by the all-tags factory.
   */
  static class TagRepositoryProvider implements Provider<TagRepository> {
    private final AppComponent appComponent;

    TagRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TagRepository get() {
      return Preconditions.checkNotNull(appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
