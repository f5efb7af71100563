/*
 * Builds and injects the object graph for the public-link screens. A Builder collects an
 * ActivityModule and an AppComponent, and defaults the DocumentsModule and PublicLinkModule. The
 * private constructor runs initialize once to wire the provider fields. The three inject methods
 * then fill a PublicLinkCreateEditView, a PublicLinkAvailableView or a PublicLinkActivity through
 * the matching MembersInjector helpers. Objects come from two sources: DoubleCheck-wrapped
 * providers that hand out one cached instance per component, and private get methods that build a
 * new object on every call. Every value read from the AppComponent passes through
 * Preconditions.checkNotNull, so a null from the parent throws a NullPointerException when it is
 * first requested.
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
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.CreatePublicLink;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.DeletePublicLink;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.GetPublicLink;
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.UpdatePublicLink;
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
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;
import de.codecentric.centerdevice.base.android.domain.repository.PublicLinkRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule_ActivityFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetAllTagsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentPathFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideRenameDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule_ProvideCreatePublicLinkUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule_ProvideDeletePublicLinkUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule_ProvideGetPublicLinkDocumentsFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.PublicLinkModule_ProvideUpdatePublicLinkUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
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
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.CreatePublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.DeletePublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.UpdatePublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkActivity;
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkAvailableView;
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkAvailableView_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkCreateEditView;
import de.codecentric.centerdevice.base.android.presentation.view.publiclink.PublicLinkCreateEditView_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

import javax.inject.Provider;

/**
 * Implements PublicLinkComponent with provider fields that are set once in initialize, plus
 * private methods that build unscoped objects on demand. The constructor is private, so an
 * instance can only be obtained through builder().build(), which has already checked the required
 * inputs.
 */
public final class DaggerPublicLinkComponent implements PublicLinkComponent {
  /**
   * Wraps the ActivityModule's factory in DoubleCheck. The first get() asks the module for the
   * Activity, and every later get() returns that same object for the life of this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Parent component used directly by the private get methods. They call its accessors again every
   * time they build an object, so nothing read through this field is remembered here.
   */
  private AppComponent appComponent;

  /**
   * Adapter that exposes appComponent.documentsRepository() as a Provider so module factories can
   * accept it. It does no caching itself, so each get() goes back to the parent.
   */
  private DocumentsRepositoryProvider documentsRepositoryProvider;

  /**
   * One instance of this adapter is handed to every use-case factory wired in initialize. All of
   * those factories therefore pull their executor through the same Provider object.
   */
  private ThreadExecutorProvider threadExecutorProvider;

  /**
   * Shared in the same way as threadExecutorProvider: each use-case factory in initialize receives
   * this single adapter for its post-execution thread.
   */
  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Cached GetDocumentDetails from DocumentsModule. After the first get(), every ViewModelFactory
   * built by this component receives this same use case object.
   */
  private Provider<GetDocumentDetails> provideGetDocumentUseCaseProvider;

  /**
   * Feeds both the DeleteDocument and the DeleteDocumentLocally factories, so both use cases are
   * built from whatever the parent's deleteDocumentRepository() returns.
   */
  private DeleteDocumentRepositoryProvider deleteDocumentRepositoryProvider;

  /**
   * Scoped to the component like the other DoubleCheck fields. The DeleteDocument built on first
   * use is reused by every later injection.
   */
  private Provider<DeleteDocument> provideDeleteDocumentUseCaseProvider;

  private Provider<DeleteDocumentLocally> provideDeleteDocumentLocallyUseCaseProvider;

  /**
   * Cached RenameDocument. Its factory takes the documents repository, not the delete-document
   * repository that the two delete use cases above use.
   */
  private Provider<RenameDocument> provideRenameDocumentUseCaseProvider;

  /**
   * Consumed only by the GetAllTags factory in initialize.
   */
  private TagRepositoryProvider tagRepositoryProvider;

  private Provider<GetAllTags> provideGetAllTagsUseCaseProvider;

  /**
   * Used twice in initialize: by the GetFoldersWithPaths factory and directly by the folder-path
   * factory.
   */
  private FoldersRepositoryProvider foldersRepositoryProvider;

  /**
   * Unlike the neighbouring use-case fields, this factory is not wrapped in DoubleCheck, so
   * nothing in this component caches what it returns. It is passed as an input to the factory
   * behind provideGetDocumentPathProvider.
   */
  private GetFoldersWithPaths_Factory getFoldersWithPathsProvider;

  /**
   * Consumed only by the folder-path factory in initialize.
   */
  private CollectionsRepositoryProvider collectionsRepositoryProvider;

  /**
   * Cached GetFolderPathsForDocument. It is assembled from the executor pair, the uncached
   * GetFoldersWithPaths factory, and the folders and collections repositories.
   */
  private Provider<GetFolderPathsForDocument> provideGetDocumentPathProvider;

  /**
   * Shared by all four public-link use-case factories, so each of them reads the same parent
   * accessor.
   */
  private PublicLinkRepositoryProvider publicLinkRepositoryProvider;

  /**
   * Cached GetPublicLink read by getGetPublicLinkPresenter. Every GetPublicLinkPresenter this
   * component builds, for either view, wraps this one use case.
   */
  private Provider<GetPublicLink> provideGetPublicLinkDocumentsProvider;

  /**
   * Cached DeletePublicLink. Its only reader is getDeletePublicLinkPresenter.
   */
  private Provider<DeletePublicLink> provideDeletePublicLinkUseCaseProvider;

  /**
   * Cached CreatePublicLink. Its only reader is getCreatePublicLinkPresenter.
   */
  private Provider<CreatePublicLink> provideCreatePublicLinkUseCaseProvider;

  /**
   * Cached UpdatePublicLink. Its only reader is getUpdatePublicLinkPresenter.
   */
  private Provider<UpdatePublicLink> provideUpdatePublicLinkUseCaseProvider;

  /**
   * Runs initialize before returning. All provider fields are therefore assigned before any inject
   * call can reach them; the inject methods read them without null checks.
   */
  private DaggerPublicLinkComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both activityModule and appComponent must be set on it before
   * build(), or build() throws an IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new AuthorizeUser on each call. Java evaluates arguments left to right, so
   * authRepository is null-checked first; if it and the executor are both null, the exception
   * message comes from the repository check. The argument positions follow this constructor, which
   * takes the repository before the executor pair.
   */
  private AuthorizeUser getAuthorizeUser() {
    return new AuthorizeUser(
        Preconditions.checkNotNull(
            appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call wraps a freshly built AuthorizeUser, so two AuthPresenters never share a use case
   * instance.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * Needs the same three dependencies as AuthorizeUser, but passes them as executor,
   * post-execution thread, then repository, matching this constructor's parameter order. Swapping
   * them to follow getAuthorizeUser would not compile.
   */
  private IsAuthorized getIsAuthorized() {
    return new IsAuthorized(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New presenter around a new IsAuthorized on each call. LoginController is the only caller here.
   */
  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * Builds the register use case from the notification repository and the executor pair. Each call
   * re-reads all three values from the parent.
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
   * The only consumer of getRegisterNotificationTokenWithServer, and the only caller of this
   * presenter is getLoginController.
   */
  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

  /**
   * Called once per UnregisterFCMTokenPresenter. That presenter is requested by both
   * getLoginController and getLogoutController, so one PublicLinkActivity injection builds two
   * independent unregister use cases.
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
   * Fresh presenter per call. The login and logout controllers each receive their own, as traced
   * at getUnregisterNotificationTokenWithServer.
   */
  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Assembles LoginController from the app context and four presenters, each built fresh. The
   * context is the first argument, so a null context throws before any presenter or use case is
   * constructed.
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
   * Logout use case built from the executor pair and the core setup repository, in that order.
   */
  private OnLogout getOnLogout() {
    return new OnLogout(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.coreSetupRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a new OnLogout per call; LogoutController is the only caller here.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * Receives its own UnregisterFCMTokenPresenter rather than sharing the one in LoginController,
   * because the get methods never cache. The context check again runs before either presenter is
   * built.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"),
            getLogoutPresenter(),
            getUnregisterFCMTokenPresenter());
  }

  /**
   * Needed twice: by AllTenantsPresenter and inside SwitchTenantByTenantId. Each call returns a
   * separate instance with separately checked dependencies.
   */
  private GetAllActiveTenants getGetAllActiveTenants() {
    return new GetAllActiveTenants(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the tenant-list use case with a new TenantModelMapper. CurrentTenantPresenter gets a
   * different mapper object.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

  /**
   * Token-swap use case built from the executor pair and the auth repository. Its only caller is
   * getSwitchTenantByTenantId.
   */
  private SwapToken getSwapToken() {
    return new SwapToken(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single-tenant lookup built from the executor pair and the tenants repository. Its only caller
   * is getSwitchTenantByTenantId.
   */
  private GetTenant getGetTenant() {
    return new GetTenant(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Database-switch use case built from the same three inputs as GetTenant, again for
   * getSwitchTenantByTenantId only.
   */
  private SwitchDatabase getSwitchDatabase() {
    return new SwitchDatabase(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Composes four freshly built use cases with its own executor pair. Building one instance
   * therefore calls appComponent.threadExecutor() five times, once in each nested use case and
   * once here, and likewise for postExecutionThread(). Each result is null-checked separately.
   */
  private SwitchTenantByTenantId getSwitchTenantByTenantId() {
    return new SwitchTenantByTenantId(
        getGetAllActiveTenants(),
        getSwapToken(),
        getGetTenant(),
        getSwitchDatabase(),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps the tenant-switch composition above; TenantController is its only caller.
   */
  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  /**
   * Current-tenant lookup from the executor pair and the tenants repository.
   */
  private GetCurrentTenant getGetCurrentTenant() {
    return new GetCurrentTenant(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gets its own TenantModelMapper, separate from the one given to AllTenantsPresenter.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * Used only as an ingredient of LoadSortingAndWorkflowSettings.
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
   * Takes the settings repository and a nested CheckWorkflowsSupport, in the order repository, use
   * case, executor, post-execution thread. The workflow repository is therefore read through the
   * nested use case, not passed here.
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
   * Receives the context, three tenant presenters, the sorting and workflow settings loader, and
   * the presentation shared preferences. Arguments are evaluated left to right, so every nested
   * use case is built before the shared-preferences check runs; a null there surfaces only after
   * that work.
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
   * This method and the get methods down to getSetFavorites supply injectViewModelFactory. None of
   * them caches, so every ViewModelFactory receives its own instances. GetAllComments reads both
   * the comment and tenants repositories.
   */
  private GetAllComments getGetAllComments() {
    return new GetAllComments(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.commentRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs five inputs: users, groups and tenants repositories, followed by the executor pair.
   */
  private GetAllUsersAndGroups getGetAllUsersAndGroups() {
    return new GetAllUsersAndGroups(
        Preconditions.checkNotNull(
            appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.groupsRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the collections and folders repositories after the executor pair, so both roots are
   * available to one use case.
   */
  private GetRootCollectionsAndFolders getGetRootCollectionsAndFolders() {
    return new GetRootCollectionsAndFolders(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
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
   * New AddDocumentsToCollection per factory, built on the collections repository.
   */
  private AddDocumentsToCollection getAddDocumentsToCollection() {
    return new AddDocumentsToCollection(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.collectionsRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Folder counterpart of getAddDocumentsToCollection, built on the folders repository.
   */
  private AddDocumentsToFolder getAddDocumentsToFolder() {
    return new AddDocumentsToFolder(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.foldersRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Plain folder listing from the executor pair and the folders repository.
   */
  private GetFolders getGetFolders() {
    return new GetFolders(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.foldersRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds GetFoldersWithPaths directly, separately from getFoldersWithPathsProvider. This path
   * serves SearchFoldersCollections and SearchFavorites, while the field feeds the folder-path
   * factory. The argument order is executor, repository, post-execution thread, the same order the
   * factory receives in initialize.
   */
  private GetFoldersWithPaths getGetFoldersWithPaths() {
    return new GetFoldersWithPaths(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.foldersRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Places a fresh GetFoldersWithPaths between the executor pair and the folders and collections
   * repositories, following this constructor's parameter order.
   */
  private SearchFoldersCollections getSearchFoldersCollections() {
    return new SearchFoldersCollections(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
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
   * Nested-folder lookup from the executor pair and the folders repository.
   */
  private GetNestedFolders getGetNestedFolders() {
    return new GetNestedFolders(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.foldersRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collection creation from the executor pair and the collections repository.
   */
  private CreateCollection getCreateCollection() {
    return new CreateCollection(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.collectionsRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike most neighbours, CreateFolder takes the folders repository before the executor pair.
   */
  private CreateFolder getCreateFolder() {
    return new CreateFolder(
        Preconditions.checkNotNull(
            appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Removal from a collection. It mirrors getAddDocumentsToCollection with the same three inputs.
   */
  private RemoveDocumentsFromCollection getRemoveDocumentsFromCollection() {
    return new RemoveDocumentsFromCollection(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.collectionsRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Removal from a folder. It mirrors getAddDocumentsToFolder with the same three inputs.
   */
  private RemoveDocumentsFromFolder getRemoveDocumentsFromFolder() {
    return new RemoveDocumentsFromFolder(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.foldersRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * User listing; the repository comes first, then the executor pair.
   */
  private GetUserList getGetUserList() {
    return new GetUserList(
        Preconditions.checkNotNull(
            appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Group listing, with the same argument shape as GetUserList.
   */
  private GetAllGroups getGetAllGroups() {
    return new GetAllGroups(
        Preconditions.checkNotNull(
            appComponent.groupsRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the documents and tag repositories. This is the only ViewModelFactory tag use case
   * built here; the plain GetAllTags comes from a cached provider instead.
   */
  private GetAllTagsForDocuments getGetAllTagsForDocuments() {
    return new GetAllTagsForDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tagging use case built on the documents repository, not the tag repository.
   */
  private TagDocuments getTagDocuments() {
    return new TagDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Comment editing needs only the executor pair and the comment repository.
   */
  private EditComment getEditComment() {
    return new EditComment(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.commentRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike EditComment and DeleteComment, AddComment also receives the tenants repository as a
   * fourth argument.
   */
  private AddComment getAddComment() {
    return new AddComment(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.commentRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Comment deletion with the same three inputs as EditComment.
   */
  private DeleteComment getDeleteComment() {
    return new DeleteComment(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.commentRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Version revert built on the documents repository.
   */
  private RevertDocumentVersion getRevertDocumentVersion() {
    return new RevertDocumentVersion(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.documentsRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Version lookup with the same inputs as RevertDocumentVersion.
   */
  private GetDocumentVersion getGetDocumentVersion() {
    return new GetDocumentVersion(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.documentsRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings writer. The repository comes first, then the executor pair, as in the other settings
   * use cases below.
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

  /**
   * Writer for the multi-upload dialog setting, injected into the member named
   * ApplyDialogSettings.
   */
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

  /**
   * Reader counterpart of getApplyDeepLinkSettings.
   */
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

  /**
   * Reader for the multi-upload dialog setting, injected into the member named LoadDialogSettings.
   */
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
   * Needs only the application context, which is null-checked like every other parent value.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads both the search and settings repositories before the executor pair.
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

  /**
   * History deletion built on the search repository alone.
   */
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
   * Takes the tenants, search and settings repositories, then the executor pair.
   */
  private AddSearchEntryToHistory getAddSearchEntryToHistory() {
    return new AddSearchEntryToHistory(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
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
   * History sync built on the search repository alone.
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
   * Workflow creation; the executor pair comes before the workflow repository here.
   */
  private CreateWorkflow getCreateWorkflow() {
    return new CreateWorkflow(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.workflowRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Document search from the executor pair and the documents repository.
   */
  private SearchDocuments getSearchDocuments() {
    return new SearchDocuments(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.documentsRepository(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Workflow listing reads the workflow, users and tenants repositories, then the executor pair.
   */
  private GetWorkflows getGetWorkflows() {
    return new GetWorkflows(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Workflow deletion; the repository comes first, unlike CreateWorkflow.
   */
  private DeleteWorkflow getDeleteWorkflow() {
    return new DeleteWorkflow(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Workflow response, with the same argument shape as DeleteWorkflow.
   */
  private RespondToWorkflow getRespondToWorkflow() {
    return new RespondToWorkflow(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * General settings loader on the settings repository.
   */
  private LoadSettings getLoadSettings() {
    return new LoadSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Timeline needs the timeline, users, groups and collections repositories plus the executor
   * pair, the widest set of inputs among these get methods.
   */
  private GetTimeline getGetTimeline() {
    return new GetTimeline(
        Preconditions.checkNotNull(
            appComponent.timelineRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.groupsRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.collectionsRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the tenants, settings and search repositories, then the executor pair.
   */
  private ApplySearchHistorySetting getApplySearchHistorySetting() {
    return new ApplySearchHistorySetting(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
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

  /**
   * Reader for the search-history setting, on the settings repository alone.
   */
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
   * Takes the settings and tenants repositories, then the executor pair.
   */
  private ApplyWorkflowSettings getApplyWorkflowSettings() {
    return new ApplyWorkflowSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Favourites reader combining the settings, collections and folders repositories.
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
   * Starts with its own fresh GetFoldersWithPaths, then the same three repositories as
   * GetFavorites.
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
   * Favourites writer on the settings and tenants repositories.
   */
  private SetFavorites getSetFavorites() {
    return new SetFavorites(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates the factory through ViewModelFactory_Factory.newViewModelFactory and then sets its
   * members. Returning the instance without injectViewModelFactory would hand out a factory whose
   * injected members were never assigned.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * Each call returns a new presenter and a new PublicLinkModelMapper, but the cached
   * GetPublicLink. Injecting both public-link views therefore yields two presenters sharing one
   * use case.
   */
  private GetPublicLinkPresenter getGetPublicLinkPresenter() {
    return new GetPublicLinkPresenter(
        new PublicLinkModelMapper(), provideGetPublicLinkDocumentsProvider.get());
  }

  /**
   * New presenter around the cached DeletePublicLink; only PublicLinkAvailableView receives it.
   */
  private DeletePublicLinkPresenter getDeletePublicLinkPresenter() {
    return new DeletePublicLinkPresenter(provideDeletePublicLinkUseCaseProvider.get());
  }

  /**
   * New presenter and mapper around the cached CreatePublicLink; only PublicLinkCreateEditView
   * receives it.
   */
  private CreatePublicLinkPresenter getCreatePublicLinkPresenter() {
    return new CreatePublicLinkPresenter(
        new PublicLinkModelMapper(), provideCreatePublicLinkUseCaseProvider.get());
  }

  /**
   * New presenter and mapper around the cached UpdatePublicLink, also for PublicLinkCreateEditView
   * only.
   */
  private UpdatePublicLinkPresenter getUpdatePublicLinkPresenter() {
    return new UpdatePublicLinkPresenter(
        new PublicLinkModelMapper(), provideUpdatePublicLinkUseCaseProvider.get());
  }

  /**
   * Runs once, from the constructor. Order matters: each adapter is stored in a field before the
   * factory that consumes it is created, because create receives the field's current value. Moving
   * the threadExecutorProvider assignment below its first use, for example, would pass null into
   * that factory. DoubleCheck.provider and create do not call get(), so no repository or use case
   * is built until an inject call needs it.
   */
  private void initialize(final Builder builder) {

    // The Activity from the builder's ActivityModule, memoised by DoubleCheck. build() has already
    // guaranteed that builder.activityModule is non-null.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Direct reference for the private get methods. The Provider adapters below each keep their
    // own copy of the same reference.
    this.appComponent = builder.appComponent;

    // Must exist before the GetDocumentDetails and RenameDocument factories, which both capture
    // it.
    this.documentsRepositoryProvider = new DocumentsRepositoryProvider(builder.appComponent);

    // Captured by every use-case factory below, so it has to be assigned before the first of them.
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);

    // Like threadExecutorProvider, assigned before any factory that takes it.
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);

    // The factory captures the DocumentsModule and the three adapters; the module's provide method
    // runs on the first get(), and DoubleCheck keeps that result.
    this.provideGetDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetDocumentUseCaseFactory.create(
                builder.documentsModule,
                documentsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Shared by the two delete factories that follow.
    this.deleteDocumentRepositoryProvider =
        new DeleteDocumentRepositoryProvider(builder.appComponent);

    // Factory arguments are module, executor pair, then repository, unlike the GetDocumentDetails
    // factory, where the repository comes second.
    this.provideDeleteDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideDeleteDocumentUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteDocumentRepositoryProvider));

    // Same inputs as the DeleteDocument factory, cached separately, so the two use cases are
    // distinct objects.
    this.provideDeleteDocumentLocallyUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteDocumentRepositoryProvider));

    // Built on the documents repository adapter, with the executor pair first.
    this.provideRenameDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideRenameDocumentUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                documentsRepositoryProvider));

    // Assigned immediately before the only factory that uses it.
    this.tagRepositoryProvider = new TagRepositoryProvider(builder.appComponent);

    // The cached GetAllTags; the ViewModelFactory receives it through
    // provideGetAllTagsUseCaseProvider.
    this.provideGetAllTagsUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetAllTagsUseCaseFactory.create(
                builder.documentsModule,
                tagRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.foldersRepositoryProvider = new FoldersRepositoryProvider(builder.appComponent);

    // Plain factory without DoubleCheck, passed as a provider into the folder-path factory below,
    // which decides when to ask it for a value.
    this.getFoldersWithPathsProvider =
        GetFoldersWithPaths_Factory.create(
            threadExecutorProvider, foldersRepositoryProvider, postExecutionThreadProvider);

    // Assigned just before the folder-path factory, its only consumer.
    this.collectionsRepositoryProvider = new CollectionsRepositoryProvider(builder.appComponent);

    // Six inputs in factory order: module, executor pair, GetFoldersWithPaths factory, folders
    // repository, collections repository. All of them must already be assigned at this point.
    this.provideGetDocumentPathProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetDocumentPathFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                getFoldersWithPathsProvider,
                foldersRepositoryProvider,
                collectionsRepositoryProvider));

    // One adapter shared by the four public-link use cases below.
    this.publicLinkRepositoryProvider = new PublicLinkRepositoryProvider(builder.appComponent);

    // The first public-link use case. It is cached, so the view-specific presenters built later
    // share it.
    this.provideGetPublicLinkDocumentsProvider =
        DoubleCheck.provider(
            PublicLinkModule_ProvideGetPublicLinkDocumentsFactory.create(
                builder.publicLinkModule,
                publicLinkRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Cached like the others; it is consumed only through getDeletePublicLinkPresenter.
    this.provideDeletePublicLinkUseCaseProvider =
        DoubleCheck.provider(
            PublicLinkModule_ProvideDeletePublicLinkUseCaseFactory.create(
                builder.publicLinkModule,
                publicLinkRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Cached create use case. Each CreatePublicLinkPresenter still gets its own mapper.
    this.provideCreatePublicLinkUseCaseProvider =
        DoubleCheck.provider(
            PublicLinkModule_ProvideCreatePublicLinkUseCaseFactory.create(
                builder.publicLinkModule,
                publicLinkRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Last assignment. After this, every field that the inject paths read has been set.
    this.provideUpdatePublicLinkUseCaseProvider =
        DoubleCheck.provider(
            PublicLinkModule_ProvideUpdatePublicLinkUseCaseFactory.create(
                builder.publicLinkModule,
                publicLinkRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
  }

  /**
   * Delegates to the private injector. The returned instance is ignored because the members are
   * set on the object passed in.
   */
  @Override
  public void inject(PublicLinkCreateEditView publicLinkCreateEditView) {
    injectPublicLinkCreateEditView(publicLinkCreateEditView);
  }

  /**
   * Same delegation for the available-link view.
   */
  @Override
  public void inject(PublicLinkAvailableView publicLinkAvailableView) {
    injectPublicLinkAvailableView(publicLinkAvailableView);
  }

  /**
   * Same delegation for the activity, which triggers the largest build: three controllers and a
   * fully injected ViewModelFactory.
   */
  @Override
  public void inject(PublicLinkActivity publicLinkActivity) {
    injectPublicLinkActivity(publicLinkActivity);
  }

  /**
   * Assigns new mappers, then use cases, to a factory created by getViewModelFactory. Six use
   * cases come from DoubleCheck providers: document details, delete, delete locally, rename, all
   * tags and folder paths. These are the same objects across every ViewModelFactory this component
   * builds; the rest are built fresh by the get methods.
   */
  private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
    // Mappers are created with no arguments and are never shared between factories.
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(instance, new CollectionModelMapper());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance, new DocumentModelMapper());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, new FolderModelMapper());
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, new UserModelMapper());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, new GroupModelMapper());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, new CommentModelMapper());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance, new WorkflowModelMapper());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance, new TimelineModelMapper());
    // From here on, each get call constructs a new use case and re-reads its dependencies from the
    // parent.
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, getAddDocumentsToFolder());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
    // Cached value: a second ViewModelFactory from this component receives the same
    // GetDocumentDetails.
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(
        instance, provideGetDocumentUseCaseProvider.get());
    // Cached DeleteDocument, shared across factories like GetDocumentDetails.
    ViewModelFactory_MembersInjector.injectDeleteDocument(
        instance, provideDeleteDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(
        instance, provideDeleteDocumentLocallyUseCaseProvider.get());
    // Contains its own GetFoldersWithPaths, which is independent of the one inside SearchFavorites
    // near the end of this method.
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance, getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(
        instance, provideRenameDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getGetNestedFolders());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, getCreateCollection());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, getCreateFolder());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(instance, getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance, getRemoveDocumentsFromFolder());
    ViewModelFactory_MembersInjector.injectGetAllUsers(instance, getGetUserList());
    ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getGetAllGroups());
    // GetAllTags comes from DocumentsModule's cached provider, while GetAllTagsForDocuments on the
    // next line is built anew for each factory.
    ViewModelFactory_MembersInjector.injectGetAllTags(instance, provideGetAllTagsUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(instance, getGetAllTagsForDocuments());
    ViewModelFactory_MembersInjector.injectTagDocuments(instance, getTagDocuments());
    ViewModelFactory_MembersInjector.injectEditComment(instance, getEditComment());
    ViewModelFactory_MembersInjector.injectAddComment(instance, getAddComment());
    ViewModelFactory_MembersInjector.injectDeleteComment(instance, getDeleteComment());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(instance, getRevertDocumentVersion());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(instance, getGetDocumentVersion());
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(instance, getApplyDeepLinkSettings());
    // The member named ApplyDialogSettings receives the multi-upload dialog settings use case.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(instance, getLoadDeepLinkSettings());
    // Likewise, the member named LoadDialogSettings receives the multi-upload dialog settings
    // loader.
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(instance, getLoadMultiuploadDialogSettings());
    // The only non-use-case dependency set here besides the mappers; it is built from the context
    // alone.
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
    // Cached value, whose provider received the uncached GetFoldersWithPaths factory in
    // initialize.
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(
        instance, provideGetDocumentPathProvider.get());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    // Builds another fresh GetFoldersWithPaths for SearchFavorites.
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    return instance;
  }

  /**
   * Sets the three presenters the create/edit view uses. The create and update presenters each get
   * a new mapper, and the get presenter shares the cached GetPublicLink with the available view.
   */
  private PublicLinkCreateEditView injectPublicLinkCreateEditView(
      PublicLinkCreateEditView instance) {
    PublicLinkCreateEditView_MembersInjector.injectCreatePublicLinkPresenter(
        instance, getCreatePublicLinkPresenter());
    PublicLinkCreateEditView_MembersInjector.injectUpdatePublicLinkPresenter(
        instance, getUpdatePublicLinkPresenter());
    PublicLinkCreateEditView_MembersInjector.injectGetPublicLinkPresenter(
        instance, getGetPublicLinkPresenter());
    return instance;
  }

  /**
   * Sets the two presenters the available view uses. The GetPublicLinkPresenter is a new object
   * but wraps the same cached use case as the one in the create/edit view.
   */
  private PublicLinkAvailableView injectPublicLinkAvailableView(
      PublicLinkAvailableView instance) {
    PublicLinkAvailableView_MembersInjector.injectGetPublicLinkPresenter(
        instance, getGetPublicLinkPresenter());
    PublicLinkAvailableView_MembersInjector.injectDeletePublicLinkPresenter(
        instance, getDeletePublicLinkPresenter());
    return instance;
  }

  /**
   * Fills the BaseActivity members. IntentController is created with no arguments, and the three
   * controllers and the ViewModelFactory are rebuilt on each injection. For example, injecting two
   * PublicLinkActivity instances yields two LoginControllers, but the same cached
   * GetDocumentDetails inside both factories.
   */
  private PublicLinkActivity injectPublicLinkActivity(PublicLinkActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Bridges the parent's accessor into a Provider. get() calls the parent and null-checks on every
   * call, leaving caching to the DoubleCheck that wraps whichever factory consumes it.
   */
  static class DocumentsRepositoryProvider implements Provider<DocumentsRepository> {
    private final AppComponent appComponent;

    DocumentsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentsRepository get() {
      // Re-read on each call; whether the parent returns the same repository each time depends on
      // the parent.
      return Preconditions.checkNotNull(
          appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider adapter for the executor. The same instance is passed to every use-case factory in
   * initialize.
   */
  static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider adapter for the post-execution thread, shared the same way as ThreadExecutorProvider.
   */
  static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter used only by the DeleteDocument and DeleteDocumentLocally factories.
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

  /**
   * Adapter used only by the GetAllTags factory.
   */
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
   * Adapter consumed by both the GetFoldersWithPaths factory and the folder-path factory.
   */
  static class FoldersRepositoryProvider implements Provider<FoldersRepository> {
    private final AppComponent appComponent;

    FoldersRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FoldersRepository get() {
      return Preconditions.checkNotNull(
          appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter consumed only by the folder-path factory.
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

  /**
   * Adapter consumed by all four public-link use-case factories.
   */
  static class PublicLinkRepositoryProvider implements Provider<PublicLinkRepository> {
    private final AppComponent appComponent;

    PublicLinkRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PublicLinkRepository get() {
      return Preconditions.checkNotNull(
          appComponent.publicLinkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /** A builder for {@link PublicLinkComponent}. This class is a direct subclass of Object. */
  public static final class Builder {
    /**
     * Required; build() throws an IllegalStateException if it is still null.
     */
    private ActivityModule activityModule;

    /**
     * There is no setter for this field on the Builder, so build() fills it with a new
     * DocumentsModule.
     */
    private DocumentsModule documentsModule;

    /**
     * There is no setter for this field on the Builder, so build() fills it with a new
     * PublicLinkModule.
     */
    private PublicLinkModule publicLinkModule;

    /**
     * Required; it becomes both the component's appComponent field and the source for every
     * Provider adapter.
     */
    private AppComponent appComponent;

    /**
     * Private so that builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Checks activityModule, then fills the defaults, then checks appComponent. With both required
     * fields missing, the ActivityModule message is thrown because it is tested first. The message
     * is the class's canonical name followed by " must be set".
     */
    public PublicLinkComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Creates the default module; initialize then hands it to every DocumentsModule factory.
      if (documentsModule == null) {
        this.documentsModule = new DocumentsModule();
      }
      // Default public-link module, captured by the four public-link factories.
      if (publicLinkModule == null) {
        this.publicLinkModule = new PublicLinkModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and initialize reads its fields. The defaults above must
      // therefore be filled before this call.
      return new DaggerPublicLinkComponent(this);
    }

    /** This method throws an exception if called with {@code activityModule == null}. */
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null immediately through checkNotNull. A later call replaces the earlier module,
      // and the method returns this for chaining.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** This method throws an exception if called with {@code appComponent == null}. */
    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection and chaining as activityModule; calling it again replaces the earlier
      // parent component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
