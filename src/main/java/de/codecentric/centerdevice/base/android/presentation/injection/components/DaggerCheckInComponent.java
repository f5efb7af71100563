/*
 * Builds the object graph for the check-in screen with Dagger. A Builder collects an AppComponent
 * and an ActivityModule; the component then wires use cases, presenters and controllers, taking
 * every repository, executor, context and preference object from that AppComponent. The two inject
 * methods are the entry points: each runs a chain of private factory methods that build use cases,
 * wrap them in presenters and controllers, and write the results into the target's fields through
 * members injectors. Most objects are made anew on every call. Eleven use cases are instead cached
 * per component by DoubleCheck providers that initialize sets up once.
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
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule_ActivityFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule_ProvideCreateCollectionUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetAllTagsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentPathFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideRenameDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideCreateFolderUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideGetFoldersUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule_ProvideGetNestedFoldersUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UsersModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UsersModule_ProvideGetUserListUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog;
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog_MembersInjector;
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
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

import javax.inject.Provider;

/**
 * Implements CheckInComponent. The constructor is private, so the only way to get one is
 * Builder.build(), which has already checked the required inputs and filled in the default
 * modules.
 */
public final class DaggerCheckInComponent implements CheckInComponent {
  /**
   * Every get* factory method reads this at call time. Repositories and executors therefore come
   * from whatever AppComponent returns when an injection runs, not when the component was built.
   */
  private AppComponent appComponent;
  /**
   * Set in initialize as a DoubleCheck provider over the ActivityModule factory, so repeated get()
   * calls on it return one cached Activity for this component.
   */
  private Provider<Activity> activityProvider;
  /**
   * Cached use-case providers, covering this field and the nine after it. Each DoubleCheck wrapper
   * builds its use case on the first get() and hands that same instance to every later
   * ViewModelFactory this component injects.
   */
  private Provider<GetFolders> provideGetFoldersUseCaseProvider;
  private Provider<GetDocumentDetails> provideGetDocumentUseCaseProvider;
  private Provider<DeleteDocument> provideDeleteDocumentUseCaseProvider;
  private Provider<DeleteDocumentLocally> provideDeleteDocumentLocallyUseCaseProvider;
  private Provider<RenameDocument> provideRenameDocumentUseCaseProvider;
  private Provider<GetNestedFolders> provideGetNestedFoldersUseCaseProvider;
  private Provider<CreateCollection> provideCreateCollectionUseCaseProvider;
  private Provider<CreateFolder> provideCreateFolderUseCaseProvider;
  private Provider<GetUserList> provideGetUserListUseCaseProvider;
  private Provider<GetAllTags> provideGetAllTagsUseCaseProvider;
  /**
   * Adapters over appComponent that the module factories in initialize take as providers, covering
   * this field and the seven after it. Each get() asks AppComponent again and rejects a null
   * result.
   */
  private FoldersRepositoryProvider foldersRepositoryProvider;
  private ThreadExecutorProvider threadExecutorProvider;
  private PostExecutionThreadProvider postExecutionThreadProvider;
  private DocumentsRepositoryProvider documentsRepositoryProvider;
  private DeleteDocumentRepositoryProvider deleteDocumentRepositoryProvider;
  private CollectionsRepositoryProvider collectionsRepositoryProvider;
  private UsersRepositoryProvider usersRepositoryProvider;
  private TagRepositoryProvider tagRepositoryProvider;
  /**
   * Also cached by DoubleCheck. Its factory takes getFoldersWithPathsProvider and
   * collectionsRepositoryProvider, so both must be assigned before it in initialize.
   */
  private Provider<GetFolderPathsForDocument> provideGetDocumentPathProvider;
  /**
   * Kept as the bare factory, with no DoubleCheck wrapper. Unlike the fields above, it does not
   * cache the GetFoldersWithPaths it yields here.
   */
  private GetFoldersWithPaths_Factory getFoldersWithPathsProvider;

  /**
   * Construction does nothing beyond wiring providers. The get* methods run later, at injection
   * time, and that is when AppComponent's methods are first called by code in this class.
   */
  private DaggerCheckInComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set appComponent and activityModule on the returned Builder, then call build();
   * build() rejects a missing value for either.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built fresh on each call. Each checkNotNull throws NullPointerException with the given message
   * if AppComponent returns null for the auth repository, thread executor or post-execution
   * thread. Every factory method below repeats this guard for each AppComponent value it reads.
   */
  private AuthorizeUser getAuthorizeUser() {
    return new AuthorizeUser(
        Preconditions.checkNotNull(appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Every AuthPresenter gets its own newly built AuthorizeUser; nothing here is shared between two
   * presenters.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * The argument order here is executor, post-execution thread, repository, unlike AuthorizeUser
   * above. Each call must follow its own constructor's parameter order, which varies from one use
   * case to the next in this class.
   */
  private IsAuthorized getIsAuthorized() {
    return new IsAuthorized(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds one IsAuthorized per presenter, so two LoginControllers never share this use case.
   */
  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * Reads notificationRepository, executor and post-execution thread in that order. The unregister
   * counterpart below takes the same three values in the same order.
   */
  private RegisterNotificationTokenWithServer getRegisterNotificationTokenWithServer() {
    return new RegisterNotificationTokenWithServer(
        Preconditions.checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One new use case per presenter. Each LoginController built by this class gets its own
   * RegisterFCMTokenPresenter.
   */
  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

  /**
   * Built anew on every call, so no two presenters share an instance.
   */
  private UnregisterNotificationTokenWithServer getUnregisterNotificationTokenWithServer() {
    return new UnregisterNotificationTokenWithServer(
        Preconditions.checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called twice per CheckInActivity injection, once from getLoginController and once from
   * getLogoutController, so the two controllers end up holding separate presenters.
   */
  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Java evaluates arguments left to right, so the context check runs, and can throw, before any
   * of the four presenters or their use cases are built. Each presenter here belongs to this
   * controller alone.
   */
  private LoginController getLoginController() {
    return new LoginController(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getAuthPresenter(),
        getIsAuthorizedPresenter(),
        getRegisterFCMTokenPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * The only use case in this class that reads coreSetupRepository from AppComponent.
   */
  private OnLogout getOnLogout() {
    return new OnLogout(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.coreSetupRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs one new OnLogout with one new presenter per call.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * Gets its own UnregisterFCMTokenPresenter, distinct from the one inside the LoginController
   * built during the same injection.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getLogoutPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * Has two direct callers, getAllTenantsPresenter and getSwitchTenantByTenantId, and each call
   * yields a separate instance. A single CheckInActivity injection therefore builds this use case
   * twice.
   */
  private GetAllActiveTenants getGetAllActiveTenants() {
    return new GetAllActiveTenants(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each presenter gets a new TenantModelMapper. The current-tenant presenter below gets yet
   * another, so no mapper is shared between presenters.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

  /**
   * Reads authRepository, the only dependency besides the executor pair. Its only caller is the
   * tenant switch composite.
   */
  private SwapToken getSwapToken() {
    return new SwapToken(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads tenantsRepository. Built only as part of SwitchTenantByTenantId.
   */
  private GetTenant getGetTenant() {
    return new GetTenant(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads tenantsRepository. Built only as part of SwitchTenantByTenantId.
   */
  private SwitchDatabase getSwitchDatabase() {
    return new SwitchDatabase(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A composite use case that takes four freshly built use cases plus its own executor pair.
   * Building one therefore reads tenantsRepository three times (active tenants, tenant lookup,
   * database switch), authRepository once (token swap) and threadExecutor five times. A null from
   * any of these throws before this object exists.
   */
  private SwitchTenantByTenantId getSwitchTenantByTenantId() {
    return new SwitchTenantByTenantId(
        getGetAllActiveTenants(),
        getSwapToken(),
        getGetTenant(),
        getSwitchDatabase(),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One composite use case per presenter; nothing is cached across TenantController instances.
   */
  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  /**
   * Takes the same three AppComponent values as GetTenant, in the same order.
   */
  private GetCurrentTenant getGetCurrentTenant() {
    return new GetCurrentTenant(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A second, separate TenantModelMapper, independent of the one in AllTenantsPresenter.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * Reads workflowRepository. Its only consumer in this class is LoadSortingAndWorkflowSettings.
   */
  private CheckWorkflowsSupport getCheckWorkflowsSupport() {
    return new CheckWorkflowsSupport(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nests a fresh CheckWorkflowsSupport, so building it reads both settingsRepository and
   * workflowRepository before the executor pair.
   */
  private LoadSortingAndWorkflowSettings getLoadSortingAndWorkflowSettings() {
    return new LoadSortingAndWorkflowSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getCheckWorkflowsSupport(),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the context, three tenant presenters, the sorting and workflow settings use case and
   * presentationSharedPreferences. Arguments are evaluated in order, so a null preferences object
   * throws only after all the presenters and use cases before it have been built and dropped.
   */
  private TenantController getTenantController() {
    return new TenantController(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getAllTenantsPresenter(),
        getSwitchTenantPresenter(),
        getCurrentTenantPresenter(),
        getLoadSortingAndWorkflowSettings(),
        Preconditions.checkNotNull(
            appComponent.presentationSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads both commentRepository and tenantsRepository, and goes to ViewModelFactory's
   * comment-list field.
   */
  private GetAllComments getGetAllComments() {
    return new GetAllComments(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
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
   * Takes users, groups and tenants repositories before the executor pair, unlike the
   * executor-first use cases around it.
   */
  private GetAllUsersAndGroups getGetAllUsersAndGroups() {
    return new GetAllUsersAndGroups(
        Preconditions.checkNotNull(appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Executor pair first, then the collections and then the folders repository.
   */
  private GetRootCollectionsAndFolders getGetRootCollectionsAndFolders() {
    return new GetRootCollectionsAndFolders(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads only collectionsRepository besides the executors. It pairs with
   * RemoveDocumentsFromCollection below, which takes the same values.
   */
  private AddDocumentsToCollection getAddDocumentsToCollection() {
    return new AddDocumentsToCollection(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Folder counterpart of the collection method above, reading foldersRepository instead.
   */
  private AddDocumentsToFolder getAddDocumentsToFolder() {
    return new AddDocumentsToFolder(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its order is executor, folders repository, post-execution thread, matching
   * GetFoldersWithPaths_Factory.create in initialize. Called from getSearchFoldersCollections and
   * getSearchFavorites, each of which receives its own new instance.
   */
  private GetFoldersWithPaths getGetFoldersWithPaths() {
    return new GetFoldersWithPaths(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Embeds a fresh GetFoldersWithPaths, so one build reads foldersRepository twice: once for the
   * nested use case and once directly. It also reads collectionsRepository.
   */
  private SearchFoldersCollections getSearchFoldersCollections() {
    return new SearchFoldersCollections(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFoldersWithPaths(),
        Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same dependencies and order as AddDocumentsToCollection.
   */
  private RemoveDocumentsFromCollection getRemoveDocumentsFromCollection() {
    return new RemoveDocumentsFromCollection(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same dependencies and order as AddDocumentsToFolder.
   */
  private RemoveDocumentsFromFolder getRemoveDocumentsFromFolder() {
    return new RemoveDocumentsFromFolder(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads groupsRepository. Separate from the memoized GetUserList, which goes into a different
   * ViewModelFactory field.
   */
  private GetAllGroups getGetAllGroups() {
    return new GetAllGroups(
        Preconditions.checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads documentsRepository and tagRepository. Built anew each time, unlike GetAllTags, which
   * comes from a cached provider.
   */
  private GetAllTagsForDocuments getGetAllTagsForDocuments() {
    return new GetAllTagsForDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads documentsRepository only, besides the executors.
   */
  private TagDocuments getTagDocuments() {
    return new TagDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Edit and delete take only commentRepository, while AddComment below also reads
   * tenantsRepository.
   */
  private EditComment getEditComment() {
    return new EditComment(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Adds tenantsRepository after commentRepository, mirroring GetAllComments' argument order.
   */
  private AddComment getAddComment() {
    return new AddComment(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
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
   * Same three dependencies as EditComment.
   */
  private DeleteComment getDeleteComment() {
    return new DeleteComment(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.commentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Revert and lookup of versions both read documentsRepository with the executors first.
   */
  private RevertDocumentVersion getRevertDocumentVersion() {
    return new RevertDocumentVersion(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as RevertDocumentVersion.
   */
  private GetDocumentVersion getGetDocumentVersion() {
    return new GetDocumentVersion(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The four deep-link and multi-upload settings use cases share the shape settingsRepository,
   * executor, post-execution thread.
   */
  private ApplyDeepLinkSettings getApplyDeepLinkSettings() {
    return new ApplyDeepLinkSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected into ViewModelFactory through injectApplyDialogSettings.
   */
  private ApplyMultiuploadDialogSettings getApplyMultiuploadDialogSettings() {
    return new ApplyMultiuploadDialogSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Loads what ApplyDeepLinkSettings writes, and reads the same three values.
   */
  private LoadDeepLinkSettings getLoadDeepLinkSettings() {
    return new LoadDeepLinkSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected through injectLoadDialogSettings.
   */
  private LoadMultiuploadDialogSettings getLoadMultiuploadDialogSettings() {
    return new LoadMultiuploadDialogSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only the application context; no executors are involved.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads searchRepository and settingsRepository before the executor pair.
   */
  private GetSearchSuggestions getGetSearchSuggestions() {
    return new GetSearchSuggestions(
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads searchRepository only, besides the executors.
   */
  private DeleteSearchEntryFromHistory getDeleteSearchEntryFromHistory() {
    return new DeleteSearchEntryFromHistory(
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads three repositories (tenants, search, settings) in that order, then the executor pair.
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
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same dependencies as DeleteSearchEntryFromHistory.
   */
  private SyncSearchHistory getSyncSearchHistory() {
    return new SyncSearchHistory(
        Preconditions.checkNotNull(
            appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Executor pair first, then workflowRepository. The other workflow use cases below put the
   * repository first.
   */
  private CreateWorkflow getCreateWorkflow() {
    return new CreateWorkflow(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads documentsRepository after the executor pair.
   */
  private SearchDocuments getSearchDocuments() {
    return new SearchDocuments(
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads workflow, users and tenants repositories, then the executor pair.
   */
  private GetWorkflows getGetWorkflows() {
    return new GetWorkflows(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Repository first, then the executors. RespondToWorkflow below matches it.
   */
  private DeleteWorkflow getDeleteWorkflow() {
    return new DeleteWorkflow(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same dependencies and order as DeleteWorkflow.
   */
  private RespondToWorkflow getRespondToWorkflow() {
    return new RespondToWorkflow(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads settingsRepository and the executor pair.
   */
  private LoadSettings getLoadSettings() {
    return new LoadSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads four repositories (timeline, users, groups, collections), the most of any single
   * non-composite use case in this class, then the executor pair.
   */
  private GetTimeline getGetTimeline() {
    return new GetTimeline(
        Preconditions.checkNotNull(
            appComponent.timelineRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.groupsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads tenants, settings and search repositories, in that order.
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
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads settingsRepository only, besides the executors.
   */
  private GetSearchHistorySettings getGetSearchHistorySettings() {
    return new GetSearchHistorySettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads settingsRepository, then tenantsRepository.
   */
  private ApplyWorkflowSettings getApplyWorkflowSettings() {
    return new ApplyWorkflowSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads settings, collections and folders repositories.
   */
  private GetFavorites getGetFavorites() {
    return new GetFavorites(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.collectionsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Starts with a fresh GetFoldersWithPaths and then reads the same three repositories as
   * GetFavorites, so foldersRepository is read twice per build.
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
        Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads settingsRepository, then tenantsRepository, like ApplyWorkflowSettings.
   */
  private SetFavorites getSetFavorites() {
    return new SetFavorites(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a bare ViewModelFactory through its factory's static method, then fills its fields.
   * Each CheckInActivity injection therefore gets a new factory with new mappers and new
   * non-cached use cases.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * Runs once, from the constructor. Order matters because each module factory keeps the provider
   * objects passed to create: reading a provider field before it is assigned would pass null. For
   * example, foldersRepositoryProvider is set before the GetFolders factory needs it, and
   * collectionsRepositoryProvider is set just before CreateCollection and reused at the end by the
   * document-path provider. Only wrapper objects are created here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapping in DoubleCheck makes the ActivityModule factory run at most once for this
    // component, on the first get().
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Stored so the get* methods can reach AppComponent after the builder is gone.
    this.appComponent = builder.appComponent;
    // The executor and post-execution-thread adapters are shared by every module factory below, so
    // all three adapters are created before the first use-case provider.
    this.foldersRepositoryProvider = new FoldersRepositoryProvider(builder.appComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);
    // GetFolders is built lazily, on the first get(), from the folder module and the three
    // providers, then cached for the life of this component.
    this.provideGetFoldersUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideGetFoldersUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Assigned here because the document-details factory on the next statement and the rename
    // factory further down both take it.
    this.documentsRepositoryProvider = new DocumentsRepositoryProvider(builder.appComponent);
    this.provideGetDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetDocumentUseCaseFactory.create(
                builder.documentsModule,
                documentsRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Shared by the delete and local-delete factories that follow.
    this.deleteDocumentRepositoryProvider =
        new DeleteDocumentRepositoryProvider(builder.appComponent);
    // Document factories take the executor pair before the repository, unlike the folder
    // factories. The order here must match each factory's create signature.
    this.provideDeleteDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideDeleteDocumentUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteDocumentRepositoryProvider));
    // Takes the same repository provider as the delete use case above but yields a different use
    // case type, cached separately.
    this.provideDeleteDocumentLocallyUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                deleteDocumentRepositoryProvider));
    // Uses documentsRepositoryProvider, not the delete repository, even though it sits among the
    // delete use cases.
    this.provideRenameDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideRenameDocumentUseCaseFactory.create(
                builder.documentsModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                documentsRepositoryProvider));
    // Folder module again, with repository first, like the GetFolders factory above.
    this.provideGetNestedFoldersUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideGetNestedFoldersUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Set here for CreateCollection, and read again at the end of this method for the
    // document-path provider.
    this.collectionsRepositoryProvider = new CollectionsRepositoryProvider(builder.appComponent);
    this.provideCreateCollectionUseCaseProvider =
        DoubleCheck.provider(
            CollectionModule_ProvideCreateCollectionUseCaseFactory.create(
                builder.collectionModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                collectionsRepositoryProvider));
    // Third cached use case from the same folder module instance and providers.
    this.provideCreateFolderUseCaseProvider =
        DoubleCheck.provider(
            FolderModule_ProvideCreateFolderUseCaseFactory.create(
                builder.folderModule,
                foldersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Created just before the only factory in initialize that needs it.
    this.usersRepositoryProvider = new UsersRepositoryProvider(builder.appComponent);
    this.provideGetUserListUseCaseProvider =
        DoubleCheck.provider(
            UsersModule_ProvideGetUserListUseCaseFactory.create(
                builder.usersModule,
                usersRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Feeds GetAllTags from the documents module, not a tags module.
    this.tagRepositoryProvider = new TagRepositoryProvider(builder.appComponent);
    this.provideGetAllTagsUseCaseProvider =
        DoubleCheck.provider(
            DocumentsModule_ProvideGetAllTagsUseCaseFactory.create(
                builder.documentsModule,
                tagRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Not wrapped in DoubleCheck. It goes to the document-path factory as a provider, and its
    // argument order follows the GetFoldersWithPaths constructor.
    this.getFoldersWithPathsProvider =
        GetFoldersWithPaths_Factory.create(
            threadExecutorProvider, foldersRepositoryProvider, postExecutionThreadProvider);
    // Takes five providers, including getFoldersWithPathsProvider and
    // collectionsRepositoryProvider, so it has to be the last assignment.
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
   * Each call builds a new set of controllers and a new ViewModelFactory. Only the
   * DoubleCheck-backed use cases carry over between calls on the same component.
   */
  @Override
  public void inject(CheckInActivity activity) {
    injectCheckInActivity(activity);
  }

  /**
   * Supplies just an AllTenantsPresenter. This presenter is separate from the one inside any
   * TenantController built by this component.
   */
  @Override
  public void inject(ExpiredTestTenantFragmentDialog fragmentDialog) {
    injectExpiredTestTenantFragmentDialog(fragmentDialog);
  }

  /**
   * Fills the factory's fields in sequence: eight new mappers, then the use cases. Values from a
   * cached provider, such as GetFolders, are the same objects for every factory this component
   * makes; the rest are new each time. An exception from any get* call stops the sequence and
   * leaves the later fields unset.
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
    // A getter name does not always match the field name it feeds: for example, the users-groups
    // field on the next line takes GetAllUsersAndGroups.
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, getAddDocumentsToFolder());
    // On the first injection this get() builds GetFolders; later injections reuse that instance.
    ViewModelFactory_MembersInjector.injectGetFolders(instance, provideGetFoldersUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, provideGetDocumentUseCaseProvider.get());
    // The delete and local-delete fields each take a cached instance built from the same delete
    // repository provider.
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, provideDeleteDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(instance, provideDeleteDocumentLocallyUseCaseProvider.get());
    // A fresh SearchFoldersCollections, holding its own nested GetFoldersWithPaths.
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance, getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(instance, provideRenameDocumentUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, provideGetNestedFoldersUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, provideCreateCollectionUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, provideCreateFolderUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(instance, getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance, getRemoveDocumentsFromFolder());
    // injectGetAllUsers receives the cached GetUserList, not GetAllUsersAndGroups, which went into
    // the users-groups field above.
    ViewModelFactory_MembersInjector.injectGetAllUsers(instance, provideGetUserListUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getGetAllGroups());
    // Cached GetAllTags, alongside the freshly built per-document tag use case on the next line.
    ViewModelFactory_MembersInjector.injectGetAllTags(instance, provideGetAllTagsUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(instance, getGetAllTagsForDocuments());
    ViewModelFactory_MembersInjector.injectTagDocuments(instance, getTagDocuments());
    ViewModelFactory_MembersInjector.injectEditComment(instance, getEditComment());
    ViewModelFactory_MembersInjector.injectAddComment(instance, getAddComment());
    ViewModelFactory_MembersInjector.injectDeleteComment(instance, getDeleteComment());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(instance, getRevertDocumentVersion());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(instance, getGetDocumentVersion());
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(instance, getApplyDeepLinkSettings());
    // The apply and load dialog setters receive the multi-upload dialog settings use cases.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(instance, getLoadDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(instance, getLoadMultiuploadDialogSettings());
    // A new DeepLinkController per factory, built from the context.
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
    // injectGetFolderPathsForDocument takes the instance from provideGetDocumentPathProvider; both
    // names refer to GetFolderPathsForDocument.
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(instance, provideGetDocumentPathProvider.get());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    // Holds a GetFoldersWithPaths separate from the one inside SearchFoldersCollections.
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    // Returned so the caller can use the populated factory directly.
    return instance;
  }

  /**
   * Sets the five fields known to BaseActivity's members injector, with a new IntentController per
   * injection.
   */
  private CheckInActivity injectCheckInActivity(CheckInActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    // The login and logout controllers each build their own UnregisterFCMTokenPresenter.
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    // The TenantController chain reads the most tenant-related values from AppComponent in this
    // injection.
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    // The ViewModelFactory is built last, so its use cases are created only after the three
    // controllers have been built without a null failure.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Returns the same dialog instance after setting its single field.
   */
  private ExpiredTestTenantFragmentDialog injectExpiredTestTenantFragmentDialog(
      ExpiredTestTenantFragmentDialog instance) {
    // A new AllTenantsPresenter, with its own GetAllActiveTenants and TenantModelMapper.
    ExpiredTestTenantFragmentDialog_MembersInjector.injectTenantPresenter(
        instance, getAllTenantsPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. The four use-case modules have no setter, so build() always
   * creates them.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException if this is still null.
     */
    private AppComponent appComponent;
    /**
     * Required, and checked first in build().
     */
    private ActivityModule activityModule;
    /**
     * Assigned only inside build(), each to a new module with no arguments; covers this field and
     * the three after it.
     */
    private FolderModule folderModule;
    private DocumentsModule documentsModule;
    private CollectionModule collectionModule;
    private UsersModule usersModule;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException here. Never calling this makes build() throw
     * IllegalStateException instead.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is rejected at the call, with the same rule as appComponent.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Checks activityModule first, then fills in the default modules, then checks appComponent.
     * With both missing, the ActivityModule message is the one thrown. A second build() gives
     * another component that shares these module objects but has its own cached providers.
     */
    public CheckInComponent build() {
      // The message is built from ActivityModule's canonical class name followed by " must be
      // set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Taken on the first build() only; later builds on the same Builder reuse this module.
      if (folderModule == null) {
        this.folderModule = new FolderModule();
      }
      // The same default rule holds for the documents module, which four cached providers in
      // initialize use.
      if (documentsModule == null) {
        this.documentsModule = new DocumentsModule();
      }
      // Default collection module, used for CreateCollection.
      if (collectionModule == null) {
        this.collectionModule = new CollectionModule();
      }
      // Default users module, used for GetUserList.
      if (usersModule == null) {
        this.usersModule = new UsersModule();
      }
      // Checked after the default modules are created, so a failure here still leaves them
      // assigned on this Builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor calls initialize with this Builder, reading its fields directly.
      return new DaggerCheckInComponent(this);
    }
  }

  /**
   * Adapts AppComponent to javax.inject.Provider so module factories can take the tag repository
   * lazily. get() asks AppComponent each time and throws NullPointerException with the message if
   * it returns null.
   */
  static class TagRepositoryProvider implements Provider<TagRepository> {
 /**
  * Holds the AppComponent passed at construction; it is not null-checked here, because
  * Builder.build() has already required one.
  */
 private final AppComponent appComponent;

 TagRepositoryProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public TagRepository get() {
   // No caching here: each call goes back to AppComponent.
   return Preconditions.checkNotNull(appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
 }
}

  /**
   * Same adapter pattern, for the users repository used by GetUserList.
   */
  static class UsersRepositoryProvider implements Provider<UsersRepository> {
 private final AppComponent appComponent;

 UsersRepositoryProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public UsersRepository get() {
   // Each call asks AppComponent again and fails on null.
   return Preconditions.checkNotNull(appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
 }
}

  /**
   * Feeds two factories in initialize, CreateCollection and the document-path provider.
   */
  static class CollectionsRepositoryProvider implements Provider<CollectionsRepository> {
 private final AppComponent appComponent;

 CollectionsRepositoryProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public CollectionsRepository get() {
   // Re-read on every get(); the result depends on what AppComponent returns at that moment.
   return Preconditions.checkNotNull(appComponent.collectionsRepository(), "Cannot return null from a non-@Nullable component method");
 }
}

  /**
   * Feeds the delete and local-delete use-case factories.
   */
  static class DeleteDocumentRepositoryProvider implements Provider<DeleteDocumentRepository> {
 private final AppComponent appComponent;

 DeleteDocumentRepositoryProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public DeleteDocumentRepository get() {
   // Null from AppComponent throws NullPointerException with the message text.
   return Preconditions.checkNotNull(appComponent.deleteDocumentRepository(), "Cannot return null from a non-@Nullable component method");
 }
}

  /**
   * Feeds the document-details and rename factories.
   */
  static class DocumentsRepositoryProvider implements Provider<DocumentsRepository> {
 private final AppComponent appComponent;

 DocumentsRepositoryProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public DocumentsRepository get() {
   // No caching; each call delegates to AppComponent.
   return Preconditions.checkNotNull(appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method");
 }
}

  /**
   * Passed to every module factory in initialize, with threadExecutorProvider.
   */
  static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
 private final AppComponent appComponent;

 PostExecutionThreadProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public PostExecutionThread get() {
   // Each call delegates to AppComponent and rejects null.
   return Preconditions.checkNotNull(appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
 }
}

  /**
   * Passed to every module factory and to GetFoldersWithPaths_Factory.
   */
  static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
 private final AppComponent appComponent;

 ThreadExecutorProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public ThreadExecutor get() {
   // Each call delegates to AppComponent and rejects null.
   return Preconditions.checkNotNull(appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
 }
}

  /**
   * Feeds the three folder-module factories, GetFoldersWithPaths_Factory and the document-path
   * provider, the most consumers of any adapter here.
   */
  static class FoldersRepositoryProvider implements Provider<FoldersRepository> {
 private final AppComponent appComponent;

 FoldersRepositoryProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
 }

 @Override
 public FoldersRepository get() {
   // Re-read on each get(); because of the DoubleCheck wrappers, a cached use case sees only the
   // value returned at its first construction.
   return Preconditions.checkNotNull(appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method");
 }
}
}
