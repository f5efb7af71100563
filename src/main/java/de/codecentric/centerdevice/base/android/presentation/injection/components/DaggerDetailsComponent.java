/*
 * Builds and wires the dependency graph for a document-details activity and the fragments and
 * dialog shown with it. A caller sets an ActivityModule and an AppComponent on the Builder, then
 * calls build. The constructor then runs initialize once, which creates the providers that are
 * shared across this component instance. Each public inject method hands a target to a private
 * helper that fills its fields. Some objects come from memoizing providers and are the same for
 * every injection through this component, while the private get helpers create a new object graph
 * on every call. App-wide repositories, executors and the context are read from the AppComponent.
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
import de.codecentric.centerdevice.base.android.domain.interactor.folder.AddDocumentsToFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.SearchFoldersCollections;
import de.codecentric.centerdevice.base.android.domain.interactor.group.GetAllGroups;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.RegisterNotificationTokenWithServer;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.UnregisterNotificationTokenWithServer;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.GetPublicLink;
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
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CheckWorkflowsSupport;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CreateWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.DeleteWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.GetWorkflows;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.RespondToWorkflow;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule_ActivityFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CommentsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CommentsModule_ProvideAddCommentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CommentsModule_ProvideDeleteCommentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CommentsModule_ProvideEditCommentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CommentsModule_ProvideGetAllCommentsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetAllTagsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentPathFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideRenameDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule_ProvideGetPublicLinkDocumentsFactory;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.PublicLinkModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity;
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.DetailsPublicLinkFragment;
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.DetailsPublicLinkFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments.DetailsCommentsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath.DetailsPathFragment;
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath.DetailsPathFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.DetailsVersionsFragment;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel.RemoveFromCollectionViewModel;
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel.RemoveFromFolderViewModel;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentGetPathViewModel;

import javax.inject.Provider;

/**
 * Each instance keeps its own memoized providers, so objects behind DoubleCheck are shared only by
 * targets injected through this same instance. A second component built from the same AppComponent
 * creates its own copies of those objects but reads the same app-wide repositories.
 */
public final class DaggerDetailsComponent implements DetailsComponent {
  /**
   * Wrapped in DoubleCheck, so the first get builds the FileDownloadPresenter and every later get
   * returns that same object. Two activities injected through one component therefore share one
   * presenter.
   */
  private Provider<FileDownloadPresenter> fileDownloadPresenterProvider;

  /**
   * Adapter over appComponent.publicLinkRepository(). It does not cache, so every get asks the
   * AppComponent again and null-checks the result.
   */
  private Provider<PublicLinkRepository> publicLinkRepositoryProvider;

  /**
   * Passed into every memoized use-case factory in initialize. Each get re-reads
   * appComponent.threadExecutor(), so whether the executor is shared depends on the AppComponent.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Memoized, so every GetPublicLinkPresenter built by getGetPublicLinkPresenter wraps the same
   * GetPublicLink, although each presenter object is new.
   */
  private Provider<GetPublicLink> provideGetPublicLinkDocumentsProvider;

  /**
   * Memoized wrapper around the ActivityModule's activity factory, so repeated gets return the
   * first Activity it produced.
   */
  private Provider<Activity> activityProvider;

  /**
   * Copied from the Builder in initialize. The private get helpers call it directly for
   * repositories, executors and the context, and null-check each value on every call.
   */
  private AppComponent appComponent;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<TenantsRepository> tenantsRepositoryProvider;

  /**
   * Memoized GetAllComments. injectViewModelFactory reads it, so every ViewModelFactory made by
   * this component holds the same use case.
   */
  private Provider<GetAllComments> provideGetAllCommentsUseCaseProvider;

  private Provider<DocumentsRepository> documentsRepositoryProvider;

  /**
   * Memoized GetDocumentDetails built from documentsRepositoryProvider and both executor
   * providers. It is handed to each ViewModelFactory.
   */
  private Provider<GetDocumentDetails> provideGetDocumentUseCaseProvider;

  /**
   * DeleteDocument and DeleteDocumentLocally are both built over deleteDocumentRepositoryProvider
   * and not over documentsRepositoryProvider, and each is memoized on its own.
   */
  private Provider<DeleteDocument> provideDeleteDocumentUseCaseProvider;

  private Provider<DeleteDocumentLocally> provideDeleteDocumentLocallyUseCaseProvider;

  private Provider<RenameDocument> provideRenameDocumentUseCaseProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<GetAllTags> provideGetAllTagsUseCaseProvider;

  /**
   * The three comment mutation use cases below are memoized separately. Each reads
   * commentRepositoryProvider, and AddComment also reads tenantsRepositoryProvider.
   */
  private Provider<EditComment> provideEditCommentUseCaseProvider;

  private Provider<AddComment> provideAddCommentUseCaseProvider;

  private Provider<DeleteComment> provideDeleteCommentUseCaseProvider;

  /**
   * A plain factory, not wrapped in DoubleCheck, so each get creates a new GetFoldersWithPaths. It
   * is only read when provideGetDocumentPathProvider first builds its value, so in practice one
   * instance comes from here.
   */
  private GetFoldersWithPaths_Factory getFoldersWithPathsProvider;

  private Provider<FoldersRepository> foldersRepositoryProvider;

  private Provider<CollectionsRepository> collectionsRepositoryProvider;

  /**
   * Memoized GetFolderPathsForDocument. It is shared by DocumentGetPathViewModel instances and by
   * every ViewModelFactory created here.
   */
  private Provider<GetFolderPathsForDocument> provideGetDocumentPathProvider;

  private Provider<DeleteDocumentRepository> deleteDocumentRepositoryProvider;

  /**
   * Reached only through Builder.build, which has already checked that activityModule and
   * appComponent are set and filled in default modules. initialize must finish before any inject
   * method runs, because the inject helpers read the fields it assigns.
   */
  private DaggerDetailsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. build fails with IllegalStateException unless activityModule and
   * appComponent are set first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AuthorizeUser on every call. Each dependency is fetched from appComponent at that
   * moment and passed through checkNotNull, which throws NullPointerException with the quoted
   * message if the AppComponent returns null. The arguments follow this constructor's order, with
   * the auth repository first.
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
   * Each AuthPresenter gets its own AuthorizeUser, so two LoginControllers never share one.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * The constructor here takes the executors first and the auth repository last, unlike
   * AuthorizeUser. The order must match each constructor's own signature.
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

  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * New instance per call, built over the notification repository. The register and unregister use
   * cases are separate objects even when one controller holds both.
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

  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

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

  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Builds a LoginController from the application context and four freshly built presenters. Each
   * presenter wraps a new use case, so nothing in this graph is reused between calls.
   */
  private LoginController getLoginController() {
    return new LoginController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getAuthPresenter(),
        getIsAuthorizedPresenter(),
        getRegisterFCMTokenPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * OnLogout is built over the core setup repository, which is passed last after the two
   * executors.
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

  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * The LogoutController gets its own UnregisterFCMTokenPresenter, separate from the one inside
   * the LoginController built for the same activity. Both still reach the same notification
   * repository only if appComponent returns the same object each time.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getLogoutPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * New per call. getAllTenantsPresenter and getSwitchTenantByTenantId each call this, so one
   * TenantController holds two distinct GetAllActiveTenants objects.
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
   * Pairs a new GetAllActiveTenants with a new TenantModelMapper. Used both for the
   * TenantController and for the expired test tenant dialog.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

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
   * Composes four inner use cases, each built fresh here: GetAllActiveTenants, SwapToken,
   * GetTenant and SwitchDatabase. It then adds the two executors. None of these inner objects are
   * shared with the other tenant presenters.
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

  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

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
   * Gets a TenantModelMapper instance separate from the one in AllTenantsPresenter. Mappers are
   * created with new wherever they are needed and are not shared.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * CheckWorkflowsSupport takes the workflow repository first. Here it is built only as an input
   * to LoadSortingAndWorkflowSettings, and ViewModelFactory does not receive one.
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
   * Builds its own CheckWorkflowsSupport and places it between the settings repository and the
   * executors, matching this constructor's parameter order.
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
   * Gathers the context, three tenant presenters, the sorting and workflow settings loader and the
   * presentation shared preferences. Every object passed in is freshly built, apart from what
   * appComponent returns.
   */
  private TenantController getTenantController() {
    return new TenantController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getAllTenantsPresenter(),
        getSwitchTenantPresenter(),
        getCurrentTenantPresenter(),
        getLoadSortingAndWorkflowSettings(),
        Preconditions.checkNotNull(
            appComponent.presentationSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only use case in this file built over both the users and groups repositories plus the
   * tenants repository. Every call builds a new instance.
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
   * Here the executors come first and the two repositories after, collections then folders. This
   * differs from CreateFolder below, which puts its repository first.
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

  private GetFolders getGetFolders() {
    return new GetFolders(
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
   * A second way to build GetFoldersWithPaths, in addition to getFoldersWithPathsProvider. Objects
   * built here go into SearchFoldersCollections and SearchFavorites, never into
   * GetFolderPathsForDocument.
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
   * Receives a new GetFoldersWithPaths from getGetFoldersWithPaths as its third argument, in
   * addition to the folders and collections repositories.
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

  private GetNestedFolders getGetNestedFolders() {
    return new GetNestedFolders(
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

  private CreateCollection getCreateCollection() {
    return new CreateCollection(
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
   * The folders repository is the first argument here, while most folder use cases in this file
   * take it last.
   */
  private CreateFolder getCreateFolder() {
    return new CreateFolder(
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
   * Each call makes a new instance. getRemoveFromCollectionViewModel and injectViewModelFactory
   * therefore hold different objects, even during a single DetailsPathFragment injection.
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
   * As with the collection variant, the path fragment's RemoveFromFolderViewModel and its
   * ViewModelFactory each get their own RemoveDocumentsFromFolder.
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

  private GetUserList getGetUserList() {
    return new GetUserList(
        Preconditions.checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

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
   * Reads both the documents and the tag repositories. This differs from the memoized GetAllTags,
   * which reads only the tag repository through tagRepositoryProvider.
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
   * Built over the documents repository with the executors first. A new instance is made for every
   * ViewModelFactory.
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
   * Needs only the application context, and a new DeepLinkController is created for every
   * ViewModelFactory.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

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
   * Takes the tenants, search and settings repositories in that order, followed by the two
   * executors.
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
   * Reads four repositories: timeline, users, groups and collections. This is the widest set of
   * repository dependencies of any use case in this file.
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
   * Gets its own GetFoldersWithPaths as the first argument, separate from the one inside
   * SearchFoldersCollections.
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
   * Creates an empty ViewModelFactory and fills every field through injectViewModelFactory. Each
   * call returns a new factory, so every activity or fragment injected here gets its own factory
   * and its own copies of unmemoized use cases.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * A new presenter on every call, with a new PublicLinkModelMapper. Its GetPublicLink comes from
   * the memoized provider, so it is shared.
   */
  private GetPublicLinkPresenter getGetPublicLinkPresenter() {
    return new GetPublicLinkPresenter(new PublicLinkModelMapper(), provideGetPublicLinkDocumentsProvider.get());
  }

  /**
   * The view model is new per call, but the GetFolderPathsForDocument it wraps is the memoized
   * one. Two DetailsPathFragments therefore share that use case.
   */
  private DocumentGetPathViewModel getDocumentGetPathViewModel() {
    return new DocumentGetPathViewModel(provideGetDocumentPathProvider.get());
  }

  private RemoveFromFolderViewModel getRemoveFromFolderViewModel() {
    return new RemoveFromFolderViewModel(getRemoveDocumentsFromFolder());
  }

  private RemoveFromCollectionViewModel getRemoveFromCollectionViewModel() {
    return new RemoveFromCollectionViewModel(getRemoveDocumentsFromCollection());
  }

  /**
   * Assigns every provider field once. Order matters because Java reads each field's current value
   * when it is passed as an argument. A factory created before its repository provider field is
   * assigned would hold null and fail on first get. Each provider below is therefore assigned only
   * after all the providers it takes.
   */
  private void initialize(final Builder builder) {
    // Memoized with no inputs. The first injectDocumentDetailsBaseActivity triggers creation, and
    // later ones reuse that object.
    this.fileDownloadPresenterProvider = DoubleCheck.provider(FileDownloadPresenter_Factory.create());

    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Must be stored before any get helper runs. Those helpers read this field directly rather
    // than builder.appComponent.
    this.appComponent = builder.appComponent;

    // The three adapters assigned from here down to the executor providers must exist before the
    // GetPublicLink factory below, which captures them.
    this.publicLinkRepositoryProvider = new PublicLinkRepositoryProvider(builder.appComponent);

    this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);

    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);


    // Uses the PublicLinkModule from the Builder. Since the Builder has no setter for that module,
    // build always creates a default one.
    this.provideGetPublicLinkDocumentsProvider =
        DoubleCheck.provider(
            ((PublicLinkModule_ProvideGetPublicLinkDocumentsFactory.create(
                builder.publicLinkModule,
                publicLinkRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider))));

    // Assigned before any comment use case provider, because all four comment factories capture
    // it.
    this.commentRepositoryProvider = new CommentRepositoryProvider(builder.appComponent);

    this.tenantsRepositoryProvider = new TenantsRepositoryProvider(builder.appComponent);

    // The CommentsModule here is always one that build creates by default, because the Builder
    // exposes no setter for it.
    this.provideGetAllCommentsUseCaseProvider =
        DoubleCheck.provider(
            CommentsModule_ProvideGetAllCommentsUseCaseFactory.create(
                builder.commentsModule,
                commentRepositoryProvider,
                tenantsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Needed by GetDocumentDetails and RenameDocument below. The two delete use cases use
    // deleteDocumentRepositoryProvider instead.
    this.documentsRepositoryProvider = new DocumentsRepositoryProvider(builder.appComponent);

    // Uses the DocumentsModule set on the Builder, or a default one if the caller set none.
    this.provideGetDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetDocumentUseCaseFactory.create(
                builder.documentsModule,
                documentsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.deleteDocumentRepositoryProvider = new DeleteDocumentRepositoryProvider(builder.appComponent);

    // Both delete factories take the executors first and the delete repository last, while the
    // GetDocumentDetails factory takes its repository first.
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

    this.provideRenameDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideRenameDocumentUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                documentsRepositoryProvider));

    this.tagRepositoryProvider = new TagRepositoryProvider(builder.appComponent);

    // Memoized tag lookup over tagRepositoryProvider, which must already be assigned at this
    // point.
    this.provideGetAllTagsUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetAllTagsUseCaseFactory.create(
                builder.documentsModule,
                tagRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideEditCommentUseCaseProvider =
        DoubleCheck.provider(
            CommentsModule_ProvideEditCommentUseCaseFactory.create(
                builder.commentsModule,
                commentRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // The only comment factory that also takes tenantsRepositoryProvider. It passes that provider
    // last, after the executors.
    this.provideAddCommentUseCaseProvider =
        DoubleCheck.provider(
            CommentsModule_ProvideAddCommentUseCaseFactory.create(
                builder.commentsModule,
                commentRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider,
                tenantsRepositoryProvider));

    this.provideDeleteCommentUseCaseProvider =
        DoubleCheck.provider(
            CommentsModule_ProvideDeleteCommentUseCaseFactory.create(
                builder.commentsModule,
                commentRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.foldersRepositoryProvider = new FoldersRepositoryProvider(builder.appComponent);

    // Needs threadExecutorProvider and foldersRepositoryProvider to be set already. Its arguments
    // place the repository between the two executors, matching the GetFoldersWithPaths
    // constructor.
    this.getFoldersWithPathsProvider =
        GetFoldersWithPaths_Factory.create(
            threadExecutorProvider, foldersRepositoryProvider, postExecutionThreadProvider);

    this.collectionsRepositoryProvider = new CollectionsRepositoryProvider(builder.appComponent);

    // Assigned last because it captures getFoldersWithPathsProvider, foldersRepositoryProvider and
    // collectionsRepositoryProvider, all assigned just above.
    this.provideGetDocumentPathProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetDocumentPathFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                getFoldersWithPathsProvider,
                foldersRepositoryProvider,
                collectionsRepositoryProvider));
  }

  /**
   * Entry point for the details activity. It fills the activity's fields and then discards the
   * return value of the helper.
   */
  @Override
  public final void inject(DocumentDetailsBaseActivity documentDetailsBaseActivity) {
    injectDocumentDetailsBaseActivity(documentDetailsBaseActivity);
  }

  @Override
  public final void inject(DetailsCommentsFragment detailsCommentsFragment) {
    injectDetailsCommentsFragment(detailsCommentsFragment);
  }

  @Override
  public final void inject(DetailsPublicLinkFragment detailsPublicLinkFragment) {
    injectDetailsPublicLinkFragment(detailsPublicLinkFragment);
  }

  /**
   * DetailsVersionsFragment gets only a ViewModelFactory, like DetailsCommentsFragment.
   */
  @Override
  public final void inject(DetailsVersionsFragment detailsVersionsFragment) {
    injectDetailsVersionsFragment(detailsVersionsFragment);
  }

  /**
   * The dialog receives only an AllTenantsPresenter and no ViewModelFactory, unlike the fragments.
   */
  @Override
  public final void inject(ExpiredTestTenantFragmentDialog expiredTestTenantFragmentDialog) {
    injectExpiredTestTenantFragmentDialog(expiredTestTenantFragmentDialog);
  }

  @Override
  public final void inject(DetailsPathFragment detailsPathFragment) {
    injectDetailsPathFragment(detailsPathFragment);
  }

  /**
   * Sets 57 fields on the given factory. The first eight are new model mappers. The rest are use
   * cases and a controller, read from memoized providers where one exists and otherwise built new.
   * For example, two fragments injected in turn receive two factories that share one
   * GetAllComments but hold different GetFolders objects.
   */
  private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(instance, new CollectionModelMapper());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance, new DocumentModelMapper());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, new FolderModelMapper());
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, new UserModelMapper());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, new GroupModelMapper());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, new CommentModelMapper());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance, new WorkflowModelMapper());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance, new TimelineModelMapper());
    // The first ViewModelFactory built triggers creation of the memoized GetAllComments, and later
    // factories get that same object.
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, provideGetAllCommentsUseCaseProvider.get());
    // From here on, calls to get helpers build new use cases for this factory alone, while calls
    // ending in Provider.get return the component's shared instance.
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, getAddDocumentsToFolder());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, provideGetDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, provideDeleteDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(instance, provideDeleteDocumentLocallyUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance, getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(instance, provideRenameDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getGetNestedFolders());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, getCreateCollection());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, getCreateFolder());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(instance, getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance, getRemoveDocumentsFromFolder());
    ViewModelFactory_MembersInjector.injectGetAllUsers(instance, getGetUserList());
    ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getGetAllGroups());
    ViewModelFactory_MembersInjector.injectGetAllTags(instance, provideGetAllTagsUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(instance, getGetAllTagsForDocuments());
    ViewModelFactory_MembersInjector.injectTagDocuments(instance, getTagDocuments());
    ViewModelFactory_MembersInjector.injectEditComment(instance, provideEditCommentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectAddComment(instance, provideAddCommentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteComment(instance, provideDeleteCommentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(instance, getRevertDocumentVersion());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(instance, getGetDocumentVersion());
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(instance, getApplyDeepLinkSettings());
    // This setter is fed the multi-upload dialog settings use case; the setter name and the use
    // case name differ.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(instance, getLoadDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(instance, getLoadMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectDeepLinkController(instance, getDeepLinkController());
    ViewModelFactory_MembersInjector.injectGetSearchSuggestions(instance, getGetSearchSuggestions());
    ViewModelFactory_MembersInjector.injectDeleteSearchEntryFromHistory(instance, getDeleteSearchEntryFromHistory());
    ViewModelFactory_MembersInjector.injectAddSearchEntryToHistory(instance, getAddSearchEntryToHistory());
    ViewModelFactory_MembersInjector.injectSyncSearchHistory(instance, getSyncSearchHistory());
    ViewModelFactory_MembersInjector.injectCreateWorkflow(instance, getCreateWorkflow());
    ViewModelFactory_MembersInjector.injectSearchDocuments(instance, getSearchDocuments());
    ViewModelFactory_MembersInjector.injectGetWorkflows(instance, getGetWorkflows());
    ViewModelFactory_MembersInjector.injectDeleteWorkflow(instance, getDeleteWorkflow());
    ViewModelFactory_MembersInjector.injectRespondToWorkflow(instance, getRespondToWorkflow());
    ViewModelFactory_MembersInjector.injectLoadSettings(instance, getLoadSettings());
    ViewModelFactory_MembersInjector.injectGetTimeline(instance, getGetTimeline());
    ViewModelFactory_MembersInjector.injectApplySearchHistorySetting(instance, getApplySearchHistorySetting());
    ViewModelFactory_MembersInjector.injectGetSearchHistorySettings(instance, getGetSearchHistorySettings());
    ViewModelFactory_MembersInjector.injectApplyWorkflowSettings(instance, getApplyWorkflowSettings());
    // The GetFolderPathsForDocument given here is the same object that DocumentGetPathViewModel
    // receives.
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(instance, provideGetDocumentPathProvider.get());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    return instance;
  }

  /**
   * Fills BaseActivity fields and then the details-specific download presenter. Every controller
   * and the ViewModelFactory are new for this activity, while the FileDownloadPresenter is the
   * memoized one.
   */
  private DocumentDetailsBaseActivity injectDocumentDetailsBaseActivity(
      DocumentDetailsBaseActivity instance) {
    // IntentController is created with new, so each activity gets its own.
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    // Builds a full ViewModelFactory just for this activity. Fragments injected later get separate
    // factories.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    // Reads the memoized provider, so repeated injections through this component receive one
    // shared FileDownloadPresenter.
    DocumentDetailsBaseActivity_MembersInjector.injectFileDownloadPresenter(
        instance, fileDownloadPresenterProvider.get());
    return instance;
  }

  private DetailsCommentsFragment injectDetailsCommentsFragment(DetailsCommentsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  private DetailsPublicLinkFragment injectDetailsPublicLinkFragment(
      DetailsPublicLinkFragment instance) {
    // The public-link fragment gets both a ViewModelFactory and a GetPublicLinkPresenter. The
    // presenter's GetPublicLink is shared across the component.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    DetailsPublicLinkFragment_MembersInjector.injectGetPublicLinkPresenter(instance, getGetPublicLinkPresenter());
    return instance;
  }

  private DetailsVersionsFragment injectDetailsVersionsFragment(DetailsVersionsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Needs no ViewModelFactory, so none is built. Each injection builds only a tenants presenter
   * over a new GetAllActiveTenants.
   */
  private ExpiredTestTenantFragmentDialog injectExpiredTestTenantFragmentDialog(
      ExpiredTestTenantFragmentDialog instance) {
    ExpiredTestTenantFragmentDialog_MembersInjector.injectTenantPresenter(instance, getAllTenantsPresenter());
    return instance;
  }

  /**
   * Sets four fields. The three view models are built separately from the factory, so the remove
   * use cases inside them differ from those inside the factory set on the line below.
   */
  private DetailsPathFragment injectDetailsPathFragment(DetailsPathFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    // The path view model wraps the memoized GetFolderPathsForDocument, which is the same object
    // the factory holds.
    DetailsPathFragment_MembersInjector.injectGetPathViewModel(instance, getDocumentGetPathViewModel());
    DetailsPathFragment_MembersInjector.injectRemoveFromFolderViewModel(instance, getRemoveFromFolderViewModel());
    DetailsPathFragment_MembersInjector.injectRemoveFromCollectionViewModel(instance, getRemoveFromCollectionViewModel());
    return instance;
  }

  /**
   * Collects modules and the parent component before build. Only activityModule, documentsModule
   * and appComponent have setters, so publicLinkModule and commentsModule are always created by
   * build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private DocumentsModule documentsModule;

    private PublicLinkModule publicLinkModule;

    private CommentsModule commentsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks activityModule first, then fills the three optional modules with defaults, then
     * checks appComponent. If both required values are missing, the error names ActivityModule.
     * Example: with only activityModule and appComponent set, build creates new DocumentsModule,
     * PublicLinkModule and CommentsModule instances and returns a ready component.
     */
    public final DetailsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // A module passed through the setter wins. A default is used only while the field is still
      // null.
      if (documentsModule == null) {
        this.documentsModule = new DocumentsModule();
      }
      if (publicLinkModule == null) {
        this.publicLinkModule = new PublicLinkModule();
      }
      if (commentsModule == null) {
        this.commentsModule = new CommentsModule();
      }
      // Checked after the defaults are filled. A missing AppComponent therefore fails only after
      // defaults have been created, and those defaults are then discarded along with the Builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads this Builder's fields, so it is passed only after every required
      // value is present.
      return new DaggerDetailsComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException through checkNotNull, so build never sees a
     * null that was explicitly passed. Returns this Builder for chaining.
     */
    public final Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public final Builder documentsModule(DocumentsModule documentsModule) {
      this.documentsModule = Preconditions.checkNotNull(documentsModule);
      return this;
    }

    /**
     * Also null-checked on set. Calling it twice keeps only the last value.
     */
    public final Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to the Provider interface so the module factories in initialize
   * can take it. The adapters from here to the end of the file all follow this pattern with a
   * different repository or executor.
   */
  static class PublicLinkRepositoryProvider implements Provider<PublicLinkRepository> {
    private final AppComponent appComponent;

    PublicLinkRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PublicLinkRepository get() {
      // Asks the AppComponent on every get and caches nothing. A null result throws
      // NullPointerException with the quoted message.
      return Preconditions.checkNotNull(
          appComponent.publicLinkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every memoized use case in this component reads this adapter once, when it is first built.
   * Later changes behind appComponent.threadExecutor() do not reach those already-built objects.
   */
  static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          appComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the thread executor adapter, for the post-execution thread that each use case
   * receives as its result thread.
   */
  static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          appComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the four comment use case factories, each of which calls get only once because each
   * is memoized.
   */
  static class CommentRepositoryProvider implements Provider<CommentRepository> {
    private final AppComponent appComponent;

    CommentRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommentRepository get() {
      return Preconditions.checkNotNull(
          appComponent.commentRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class TenantsRepositoryProvider implements Provider<TenantsRepository> {
    private final AppComponent appComponent;

    TenantsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TenantsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.tenantsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class DocumentsRepositoryProvider implements Provider<DocumentsRepository> {
    private final AppComponent appComponent;

    DocumentsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.documentsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both delete use case factories. Each calls get when it is first built.
   */
  static class DeleteDocumentRepositoryProvider implements Provider<DeleteDocumentRepository> {
    private final AppComponent appComponent;

    DeleteDocumentRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeleteDocumentRepository get() {
      return Preconditions.checkNotNull(
          appComponent.deleteDocumentRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class TagRepositoryProvider implements Provider<TagRepository> {
    private final AppComponent appComponent;

    TagRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TagRepository get() {
      return Preconditions.checkNotNull(
          appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read both by the GetFoldersWithPaths factory and by the document path factory, so the path use
   * case and its folders-with-paths helper each request the repository separately.
   */
  static class FoldersRepositoryProvider implements Provider<FoldersRepository> {
    private final AppComponent appComponent;

    FoldersRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FoldersRepository get() {
      return Preconditions.checkNotNull(
          appComponent.foldersRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the document path factory reads this adapter. The other collection use cases in this file
   * call appComponent.collectionsRepository() directly.
   */
  static class CollectionsRepositoryProvider implements Provider<CollectionsRepository> {
    private final AppComponent appComponent;

    CollectionsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CollectionsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.collectionsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
