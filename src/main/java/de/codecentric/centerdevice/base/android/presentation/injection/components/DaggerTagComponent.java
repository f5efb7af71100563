/*
 * Wires a BaseTagActivity to its collaborators: inject builds login, logout and tenant controllers
 * plus a ViewModelFactory full of use cases, and hands them to the activity. Every repository,
 * thread executor, post-execution thread, context and preference object comes from a parent
 * AppComponent, held as the component's only state. Callers get a Builder from builder(), set the
 * AppComponent, then call build, which refuses to run without one. Each private getter constructs
 * a new object each time it is called, pulling the getters of its own dependencies first. Nothing
 * is cached, so a dependency needed in two places is built twice. Every AppComponent result passes
 * through checkNotNull, so a null provider fails with NullPointerException while injection is
 * still running.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components;

import static dagger.internal.Preconditions.checkNotNull;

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
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder;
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
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CheckWorkflowsSupport;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CreateWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.DeleteWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.GetWorkflows;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.RespondToWorkflow;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.BaseTagActivity;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

/**
 * Implements TagComponent through inject(BaseTagActivity). Instances exist only through
 * Builder.build, so appComponent is set before any getter can run, and no getter has to guard
 * against a missing parent.
 */
public final class DaggerTagComponent implements TagComponent {
  /**
   * Parent component that supplies all repositories, executors, context and preferences used
   * below. It is written once by initialize and only read afterwards, so every injection done by
   * one component draws on the same AppComponent.
   */
  private AppComponent appComponent;

  /**
   * Private so that construction has to go through Builder.build, which rejects a missing
   * AppComponent. It delegates to initialize, which copies the builder's reference into this
   * component.
   */
  private DaggerTagComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. It returns a fresh Builder on every call, so builders are never
   * shared: set appComponent on it, then call build.
   */
  public static Builder builder() {
  	return new Builder();
  }

  /**
   * Builds the use case behind AuthPresenter from the auth repository and the two thread objects,
   * repository first. A null from any AppComponent method throws NullPointerException with the
   * shown message before the constructor runs. Java evaluates arguments left to right, so a null
   * auth repository stops the executor and post-execution lookups from ever being made.
   */
  private AuthorizeUser getAuthorizeUser() {
    return new AuthorizeUser(
        checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a brand-new AuthorizeUser. Because nothing is cached, every LoginController built here
   * gets its own presenter and its own use case.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * Takes the same three dependencies as getAuthorizeUser, but IsAuthorized wants the repository
   * last. The three parameter types differ, so putting them in the wrong order here fails to
   * compile instead of misbehaving at run time.
   */
  private IsAuthorized getIsAuthorized() {
    return new IsAuthorized(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds getLoginController only, so one IsAuthorizedPresenter is made for each LoginController
   * built.
   */
  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * Uses the notification repository rather than the auth repository. It is paired with
   * getUnregisterNotificationTokenWithServer, which takes identical arguments in identical order.
   */
  private RegisterNotificationTokenWithServer getRegisterNotificationTokenWithServer() {
    return new RegisterNotificationTokenWithServer(
        checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for the register side of the notification token flow. In this class only
   * getLoginController consumes it.
   */
  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

  /**
   * Mirror of getRegisterNotificationTokenWithServer. Each call yields a separate use case
   * instance, even though its inputs come from the same AppComponent methods.
   */
  private UnregisterNotificationTokenWithServer getUnregisterNotificationTokenWithServer() {
    return new UnregisterNotificationTokenWithServer(
        checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs twice per activity injection: once inside getLoginController and once inside
   * getLogoutController. The two controllers therefore hold distinct UnregisterFCMTokenPresenter
   * objects, and state kept inside one is not visible through the other.
   */
  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Assembles the login controller from the application context plus four presenters, built in
   * argument order: AuthPresenter, IsAuthorizedPresenter, RegisterFCMTokenPresenter,
   * UnregisterFCMTokenPresenter. Each presenter gets its own fresh use case, so one call creates
   * nine objects and makes thirteen AppComponent calls: one for the context and three for each use
   * case. The context check comes first, so a null context stops the build before any presenter
   * exists.
   */
  private LoginController getLoginController() {
    return new LoginController(
        checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        getAuthPresenter(),
        getIsAuthorizedPresenter(),
        getRegisterFCMTokenPresenter(),
        getUnregisterFCMTokenPresenter());}

  /**
   * Takes the core setup repository, unlike the auth use cases, and puts it after the executor and
   * post-execution thread.
   */
  private OnLogout getOnLogout() {
    return new OnLogout(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.coreSetupRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single-use-case presenter, consumed by getLogoutController.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * Needs the context, a LogoutPresenter and an UnregisterFCMTokenPresenter. That presenter is a
   * different instance from the one inside the LoginController injected into the same activity.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        getLogoutPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * Requested twice per TenantController: once for AllTenantsPresenter and once inside
   * SwitchTenantByTenantId. The two instances share only whatever tenants repository and thread
   * objects AppComponent returns on each call.
   */
  private GetAllActiveTenants getGetAllActiveTenants() {
    return new GetAllActiveTenants(
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * TenantModelMapper has a no-argument constructor and no AppComponent input, so it is created
   * inline. CurrentTenantPresenter gets a separate mapper from getCurrentTenantPresenter.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

  /**
   * Auth repository again, this time after the thread objects. It is used only as an input to
   * SwitchTenantByTenantId.
   */
  private SwapToken getSwapToken() {
    return new SwapToken(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tenant use case built on the tenants repository, with the thread objects first. It is a direct
   * input to SwitchTenantByTenantId.
   */
  private GetTenant getGetTenant() {
    return new GetTenant(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Draws on tenantsRepository, the same source as GetTenant and GetCurrentTenant, with the same
   * thread-first layout. Its only consumer is SwitchTenantByTenantId.
   */
  private SwitchDatabase getSwitchDatabase() {
    return new SwitchDatabase(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Composite use case. Its first four arguments are other use cases built on the spot, in order:
   * GetAllActiveTenants, SwapToken, GetTenant, SwitchDatabase. The executor and post-execution
   * thread follow. One call therefore creates five objects and makes fourteen AppComponent calls:
   * three for each inner use case plus two of its own. A null thread object is found only after
   * all four inner objects are already built.
   */
  private SwitchTenantByTenantId getSwitchTenantByTenantId() {
    return new SwitchTenantByTenantId(
        getGetAllActiveTenants(),
        getSwapToken(),
        getGetTenant(),
        getSwitchDatabase(),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Thin wrapper over the composite use case, so the whole tenant-switch subgraph is rebuilt each
   * time this is called.
   */
  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  /**
   * Same dependency set and order as getGetTenant, but it produces a distinct type used by
   * CurrentTenantPresenter.
   */
  private GetCurrentTenant getGetCurrentTenant() {
    return new GetCurrentTenant(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the use case with its own TenantModelMapper, separate from the mapper inside
   * AllTenantsPresenter.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * Workflow repository first, then the thread objects. It is reached only through
   * getLoadSortingAndWorkflowSettings.
   */
  private CheckWorkflowsSupport getCheckWorkflowsSupport() {
    return new CheckWorkflowsSupport(
        checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Mixes a repository with a nested use case: the settings repository, then a fresh
   * CheckWorkflowsSupport, then the thread objects. TenantController receives this use case
   * directly rather than through a presenter.
   */
  private LoadSortingAndWorkflowSettings getLoadSortingAndWorkflowSettings() {
    return new LoadSortingAndWorkflowSettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getCheckWorkflowsSupport(),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Largest controller here: the context, three tenant presenters, the settings use case and the
   * presentation SharedPreferences. Arguments are evaluated left to right, so the context is
   * checked first and presentationSharedPreferences last. That last check runs only after the
   * whole tenant subgraph, including both GetAllActiveTenants instances, has been built.
   */
  private TenantController getTenantController() {
    return new TenantController(
        checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        getAllTenantsPresenter(),
        getSwitchTenantPresenter(),
        getCurrentTenantPresenter(),
        getLoadSortingAndWorkflowSettings(),
        checkNotNull(
            appComponent.presentationSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Comment use case that also takes the tenants repository, as a fourth argument after the
   * comment repository.
   */
  private GetAllComments getGetAllComments() {
    return new GetAllComments(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the users, groups and tenants repositories before the thread objects. It is injected
   * into ViewModelFactory under the member name UsersGroupsUseCase.
   */
  private GetAllUsersAndGroups getGetAllUsersAndGroups() {
    return new GetAllUsersAndGroups(
        checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the collections and folders repositories, in that order, after the thread objects.
   */
  private GetRootCollectionsAndFolders getGetRootCollectionsAndFolders() {
    return new GetRootCollectionsAndFolders(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collections repository only. getRemoveDocumentsFromCollection has an identical argument list.
   */
  private AddDocumentsToCollection getAddDocumentsToCollection() {
    return new AddDocumentsToCollection(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Folder counterpart of getAddDocumentsToCollection, with foldersRepository in the same third
   * position.
   */
  private AddDocumentsToFolder getAddDocumentsToFolder() {
    return new AddDocumentsToFolder(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Plain folder use case over foldersRepository, with the usual thread-first ordering.
   */
  private GetFolders getGetFolders() {
    return new GetFolders(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents-repository use case. RenameDocument, RevertDocumentVersion, GetDocumentVersion and
   * SearchDocuments take exactly the same argument list, yet each still receives its own instance.
   */
  private GetDocumentDetails getGetDocumentDetails() {
    return new GetDocumentDetails(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses deleteDocumentRepository rather than documentsRepository. The same AppComponent method
   * also backs getDeleteDocumentLocally.
   */
  private DeleteDocument getDeleteDocument() {
    return new DeleteDocument(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.deleteDocumentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Identical inputs to getDeleteDocument; the two use cases differ only in their type.
   */
  private DeleteDocumentLocally getDeleteDocumentLocally() {
    return new DeleteDocumentLocally(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.deleteDocumentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unusual order: executor, folders repository, then post-execution thread. It runs three times
   * while one ViewModelFactory is filled, through getSearchFoldersCollections,
   * getGetFolderPathsForDocument and getSearchFavorites. That gives three separate instances and
   * nine AppComponent calls for this use case alone.
   */
  private GetFoldersWithPaths getGetFoldersWithPaths() {
    return new GetFoldersWithPaths(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Embeds a fresh GetFoldersWithPaths as its third argument and also receives the folders and
   * collections repositories directly. Its folder access therefore runs both through the nested
   * use case and straight through the repository.
   */
  private SearchFoldersCollections getSearchFoldersCollections() {
    return new SearchFoldersCollections(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFoldersWithPaths(),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository with the thread-first layout shared by getGetDocumentDetails.
   */
  private RenameDocument getRenameDocument() {
    return new RenameDocument(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Folders repository after the thread objects, the same layout as getGetFolders.
   */
  private GetNestedFolders getGetNestedFolders() {
    return new GetNestedFolders(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collections repository after the thread objects.
   */
  private CreateCollection getCreateCollection() {
    return new CreateCollection(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Repository-first ordering, unlike getCreateCollection, which takes the thread objects first.
   */
  private CreateFolder getCreateFolder() {
    return new CreateFolder(
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collections repository after the thread objects; same layout as getAddDocumentsToCollection.
   */
  private RemoveDocumentsFromCollection getRemoveDocumentsFromCollection() {
    return new RemoveDocumentsFromCollection(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Folders repository after the thread objects; same layout as getAddDocumentsToFolder.
   */
  private RemoveDocumentsFromFolder getRemoveDocumentsFromFolder() {
    return new RemoveDocumentsFromFolder(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Users repository first. It is injected into ViewModelFactory under the member name
   * GetAllUsers.
   */
  private GetUserList getGetUserList() {
    return new GetUserList(
        checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Groups repository first. GetAllUsersAndGroups and GetTimeline also read groupsRepository, each
   * through its own AppComponent call.
   */
  private GetAllGroups getGetAllGroups() {
    return new GetAllGroups(
        checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tag repository, placed last after the thread objects.
   */
  private GetAllTags getGetAllTags() {
    return new GetAllTags(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tagRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the documents repository and then the tag repository, both ahead of the thread objects.
   * This is the reverse of getGetAllTags, where the repository comes last.
   */
  private GetAllTagsForDocuments getGetAllTagsForDocuments() {
    return new GetAllTagsForDocuments(
        checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tagRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes documentsRepository, not tagRepository, with the repository first and the thread objects
   * after it.
   */
  private TagDocuments getTagDocuments() {
    return new TagDocuments(
        checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Comment repository only, without the tenants repository that getAddComment and
   * getGetAllComments also take.
   */
  private EditComment getEditComment() {
    return new EditComment(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like getGetAllComments, it takes tenantsRepository as an extra fourth argument after the
   * comment repository.
   */
  private AddComment getAddComment() {
    return new AddComment(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same three inputs, in the same order, as getEditComment.
   */
  private DeleteComment getDeleteComment() {
    return new DeleteComment(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository after the thread objects; same layout as getGetDocumentVersion.
   */
  private RevertDocumentVersion getRevertDocumentVersion() {
    return new RevertDocumentVersion(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository after the thread objects.
   */
  private GetDocumentVersion getGetDocumentVersion() {
    return new GetDocumentVersion(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The settings use cases from here on take settingsRepository first, then the thread objects.
   * This one pairs with getLoadDeepLinkSettings, which takes identical inputs.
   */
  private ApplyDeepLinkSettings getApplyDeepLinkSettings() {
    return new ApplyDeepLinkSettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same inputs as getApplyDeepLinkSettings. It is injected into ViewModelFactory under the member
   * name ApplyDialogSettings.
   */
  private ApplyMultiuploadDialogSettings getApplyMultiuploadDialogSettings() {
    return new ApplyMultiuploadDialogSettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same three inputs as getApplyDeepLinkSettings.
   */
  private LoadDeepLinkSettings getLoadDeepLinkSettings() {
    return new LoadDeepLinkSettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected into ViewModelFactory under the member name LoadDialogSettings.
   */
  private LoadMultiuploadDialogSettings getLoadMultiuploadDialogSettings() {
    return new LoadMultiuploadDialogSettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only dependency is the application context: no use case and no thread objects. Unlike the
   * other controllers, it ends up inside the ViewModelFactory rather than directly on the
   * activity.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the search repository plus the settings repository, then the thread objects.
   */
  private GetSearchSuggestions getGetSearchSuggestions() {
    return new GetSearchSuggestions(
        checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Search repository only, placed before the thread objects.
   */
  private DeleteSearchEntryFromHistory getDeleteSearchEntryFromHistory() {
    return new DeleteSearchEntryFromHistory(
        checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Five inputs: the tenants, search and settings repositories, then the two thread objects.
   */
  private AddSearchEntryToHistory getAddSearchEntryToHistory() {
    return new AddSearchEntryToHistory(
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Search repository, then the thread objects.
   */
  private SyncSearchHistory getSyncSearchHistory() {
    return new SyncSearchHistory(
        checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Workflow repository placed last, after the thread objects, unlike the other workflow getters
   * below, which take it first.
   */
  private CreateWorkflow getCreateWorkflow() {
    return new CreateWorkflow(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository after the thread objects.
   */
  private SearchDocuments getSearchDocuments() {
    return new SearchDocuments(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the workflow, users and tenants repositories ahead of the thread objects.
   */
  private GetWorkflows getGetWorkflows() {
    return new GetWorkflows(
        checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Workflow repository first, then the thread objects.
   */
  private DeleteWorkflow getDeleteWorkflow() {
    return new DeleteWorkflow(
        checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same inputs and order as getDeleteWorkflow.
   */
  private RespondToWorkflow getRespondToWorkflow() {
    return new RespondToWorkflow(
        checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings repository first, then the thread objects.
   */
  private LoadSettings getLoadSettings() {
    return new LoadSettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four repositories (timeline, users, groups, collections) come before the two thread objects.
   * Each goes through its own non-null check, and they all share one message text. When one fails,
   * only the stack trace, not the message, shows which AppComponent method returned null.
   */
  private GetTimeline getGetTimeline() {
    return new GetTimeline(
        checkNotNull(
            appComponent.timelineRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.usersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the tenants, settings and search repositories, then the thread objects. It is injected
   * next to getGetSearchHistorySettings.
   */
  private ApplySearchHistorySetting getApplySearchHistorySetting() {
    return new ApplySearchHistorySetting(
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings repository, then the thread objects.
   */
  private GetSearchHistorySettings getGetSearchHistorySettings() {
    return new GetSearchHistorySettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the settings and then the tenants repositories before the thread objects.
   */
  private ApplyWorkflowSettings getApplyWorkflowSettings() {
    return new ApplyWorkflowSettings(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same argument shape as getSearchFoldersCollections, including a fresh GetFoldersWithPaths as
   * the third argument.
   */
  private GetFolderPathsForDocument getGetFolderPathsForDocument() {
    return new GetFolderPathsForDocument(
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFoldersWithPaths(),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the settings, collections and folders repositories, then the thread objects.
   */
  private GetFavorites getGetFavorites() {
    return new GetFavorites(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Puts a nested GetFoldersWithPaths first, ahead of the settings, collections and folders
   * repositories. That is the reverse of getGetFolderPathsForDocument, where the nested use case
   * sits in third place.
   */
  private SearchFavorites getSearchFavorites() {
    return new SearchFavorites(
        getGetFoldersWithPaths(),
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the settings and tenants repositories in the same order as getApplyWorkflowSettings.
   */
  private SetFavorites getSetFavorites() {
    return new SetFavorites(
        checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gets a ViewModelFactory from ViewModelFactory_Factory and then fills its members through
   * injectViewModelFactory. Its fields are set only after construction, so code in its constructor
   * cannot see them. The activity receives the instance only once all members are set.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * The only state copied from the builder; build has already ensured it is non-null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Public injection entry point, called by the activity side. It must run before the activity
   * touches any injected member, since nothing is set until then.
   */
  @Override
  public void inject(BaseTagActivity baseTagActivity) {
    // injectBaseTagActivity returns the same object it was given, so that return value is dropped
    // here.
    injectBaseTagActivity(baseTagActivity);
  }

  /**
   * Each line assigns one member through ViewModelFactory_MembersInjector. Each getter builds its
   * dependency subgraph at the moment it is called. If an AppComponent method returns null partway
   * through, the NullPointerException leaves the members before that line already set and the rest
   * unset.
   */
  private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
    // Mappers need no AppComponent input and are created with new, so every factory gets its own
    // set of mappers.
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(instance, new CollectionModelMapper());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance, new DocumentModelMapper());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, new FolderModelMapper());
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, new UserModelMapper());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, new GroupModelMapper());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, new CommentModelMapper());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance, new WorkflowModelMapper());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance, new TimelineModelMapper());
    // From here on, each member is a use case or controller built by the getters above, in the
    // order these lines appear. Reordering only changes when each subgraph is built and which null
    // check would fail first.
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, getAddDocumentsToFolder());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, getGetDocumentDetails());
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, getDeleteDocument());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(instance, getDeleteDocumentLocally());
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance, getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(instance, getRenameDocument());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getGetNestedFolders());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, getCreateCollection());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, getCreateFolder());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(instance, getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance, getRemoveDocumentsFromFolder());
    ViewModelFactory_MembersInjector.injectGetAllUsers(instance, getGetUserList());
    ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getGetAllGroups());
    ViewModelFactory_MembersInjector.injectGetAllTags(instance, getGetAllTags());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(instance, getGetAllTagsForDocuments());
    ViewModelFactory_MembersInjector.injectTagDocuments(instance, getTagDocuments());
    ViewModelFactory_MembersInjector.injectEditComment(instance, getEditComment());
    ViewModelFactory_MembersInjector.injectAddComment(instance, getAddComment());
    ViewModelFactory_MembersInjector.injectDeleteComment(instance, getDeleteComment());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(instance, getRevertDocumentVersion());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(instance, getGetDocumentVersion());
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(instance, getApplyDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(instance, getLoadDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(instance, getLoadMultiuploadDialogSettings());
    // Gives the factory the DeepLinkController from getDeepLinkController.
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
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(instance, getGetFolderPathsForDocument());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    // Returns the same instance it was given, now with every listed member set.
    return instance;
  }

  /**
   * Sets members through BaseActivity_MembersInjector in a fixed order: intent controller, login
   * controller, logout controller, tenant controller, then ViewModelFactory. The factory comes
   * last and builds by far the largest subgraph, so a failure in any controller surfaces before
   * that work starts.
   */
  private BaseTagActivity injectBaseTagActivity(BaseTagActivity instance) {
    // IntentController takes no constructor arguments and nothing from AppComponent.
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    // Builds a brand-new ViewModelFactory for this activity, so two activities injected through
    // this component never share one.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Collects the one required input before the component exists. Its constructor is private, so
   * instances come only from DaggerTagComponent.builder().
   */
  public static final class Builder {
    /**
     * Null until appComponent(...) is called; build checks for that.
     */
    private AppComponent appComponent;
    
    private Builder() {}
    
    /**
     * Returns the TagComponent interface type rather than the concrete class.
     */
    public TagComponent build() {
      // A forgotten setter therefore fails here with IllegalStateException naming the AppComponent
      // class, not later with a NullPointerException at the first injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and the constructor copies its appComponent reference. Calling
      // appComponent(...) again on this builder and building a second time leaves the first
      // component unchanged.
      return new DaggerTagComponent(this);
    }
    
    /**
     * Chainable setter that returns this. Calling it again replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      // The single-argument checkNotNull throws NullPointerException here on a null argument. A
      // null never reaches build, where it would only be reported as a missing AppComponent.
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
