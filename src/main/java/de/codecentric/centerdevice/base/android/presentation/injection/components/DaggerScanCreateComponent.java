/*
 * Wires the object graph for ScanCreateDocumentActivity. A Builder collects an ActivityModule and
 * an AppComponent, build() rejects either one missing, and the private constructor hands both to
 * initialize. When inject runs, it fills the activity's base-class fields and its download
 * presenter. That in turn builds login, logout and tenant controllers and a ViewModelFactory
 * loaded with dozens of use cases. Repositories, executors, context and preferences come from the
 * shared AppComponent, and each is fetched and null-checked at the moment an object is
 * constructed. Only the activity provider and the FileDownloadPresenter are memoized per
 * component; every other object is created anew on each call, so two injects share nothing but
 * that presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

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
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule_ActivityFactory;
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
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.FileDownloadPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.ScanCreateDocumentActivity;
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.ScanCreateDocumentActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

import javax.inject.Provider;

/**
 * Implements ScanCreateComponent by calling constructors directly, with no lookup table or
 * reflection. Instances exist only through Builder because the constructor is private. The
 * component keeps no per-injection state, so it can inject more than one activity; those
 * activities then share one FileDownloadPresenter and get fresh copies of everything else.
 */
public final class DaggerScanCreateComponent implements ScanCreateComponent {
  /**
   * Built from the builder's ActivityModule in initialize. DoubleCheck calls the underlying
   * factory on the first get() and returns that cached Activity on every later get() for the life
   * of this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Source of every app-wide dependency used by the getters below. It is read on each getter call
   * rather than copied into per-dependency fields, so each use case queries it again when it is
   * constructed. It is assigned once in initialize and never reassigned.
   */
  private AppComponent appComponent;

  /**
   * The one per-component presenter handed to the activity. DoubleCheck memoizes the first result
   * of FileDownloadPresenter_Factory, so every inject on this component passes the same object,
   * unlike the objects built by the other getters here.
   */
  private Provider<FileDownloadPresenter> fileDownloadPresenterProvider;

  /**
   * Reachable only from Builder.build(), which has already thrown if the module or AppComponent
   * was unset. initialize can therefore read both builder fields without checking them again.
   */
  private DaggerScanCreateComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both activityModule and appComponent must be given before build()
   * will return a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh AuthorizeUser from the AppComponent's auth repository, thread executor and
   * post-execution thread, in that argument order. Each Preconditions.checkNotNull throws
   * NullPointerException with the quoted message if the AppComponent returns null. A broken app
   * graph therefore shows up here, during inject, and not at build().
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
   * Wraps a newly built AuthorizeUser. It is called once per LoginController, so each login
   * controller owns its own use case.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * Takes the same three dependencies as AuthorizeUser, but this constructor wants executor,
   * post-execution thread, then repository. Argument orders differ between use cases in this
   * class, so any edit must follow each constructor's own signature rather than copy a
   * neighbour's.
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
   * Gives the LoginController its own IsAuthorized instance; none is shared with other presenters.
   */
  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * Pairs the notification repository with the two threading dependencies. Its only consumer here
   * is RegisterFCMTokenPresenter.
   */
  private RegisterNotificationTokenWithServer getRegisterNotificationTokenWithServer() {
    return new RegisterNotificationTokenWithServer(
        Preconditions.checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds LoginController. A new register use case is created inside each presenter instance.
   */
  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

  /**
   * Uses the same notification repository and the same argument order as the register variant
   * above.
   */
  private UnregisterNotificationTokenWithServer getUnregisterNotificationTokenWithServer() {
    return new UnregisterNotificationTokenWithServer(
        Preconditions.checkNotNull(
            appComponent.notificationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from both getLoginController and getLogoutController. One activity injection therefore
   * yields two independent UnregisterFCMTokenPresenter objects, each with its own use case, and
   * any state one of them holds is not visible to the other.
   */
  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Java evaluates the arguments left to right. The context is fetched and null-checked first, so
   * a null context fails before any of the four presenters is constructed.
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
   * Unlike the token use cases, OnLogout takes the core setup repository, and takes it after the
   * threading pair. A new instance is built on each call.
   */
  private OnLogout getOnLogout() {
    return new OnLogout(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.coreSetupRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds one LogoutPresenter around a fresh OnLogout; it is used only by getLogoutController.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * LogoutController receives the app context, its own LogoutPresenter and a second, separate
   * unregister presenter, distinct from the LoginController's.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getLogoutPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * Called both by getAllTenantsPresenter and inside getSwitchTenantByTenantId. Building one
   * TenantController therefore creates two separate GetAllActiveTenants instances.
   */
  private GetAllActiveTenants getGetAllActiveTenants() {
    return new GetAllActiveTenants(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates its own TenantModelMapper, and getCurrentTenantPresenter does the same, so the two
   * tenant presenters never share a mapper object.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

  /**
   * Token swap use case. Its only consumer is SwitchTenantByTenantId, so it is not exposed to the
   * activity or the ViewModelFactory.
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
   * GetTenant and SwitchDatabase below take identical dependencies in identical order: executor,
   * post-execution thread, tenants repository. Both are used only as parts of
   * SwitchTenantByTenantId.
   */
  private GetTenant getGetTenant() {
    return new GetTenant(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Despite its package, it is wired purely from the tenants repository plus the threading pair;
   * no database handle is passed in from this class.
   */
  private SwitchDatabase getSwitchDatabase() {
    return new SwitchDatabase(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A composite use case. It builds four child use cases (active tenants, token swap, tenant
   * lookup, database switch) before fetching the threading pair, so a single call constructs five
   * use case objects, none shared with the rest of the graph.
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
   * Wraps the composite switch use case; every TenantController gets its own copy, with all five
   * inner use cases freshly built.
   */
  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  /**
   * Reads the current tenant from the tenants repository. Here the repository is the last
   * constructor argument, unlike GetAllActiveTenants, where it comes first.
   */
  private GetCurrentTenant getGetCurrentTenant() {
    return new GetCurrentTenant(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the current-tenant use case with a second, independent TenantModelMapper.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * The workflow support check is consumed here only as a nested dependency of
   * LoadSortingAndWorkflowSettings.
   */
  private CheckWorkflowsSupport getCheckWorkflowsSupport() {
    return new CheckWorkflowsSupport(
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
   * Arguments are the settings repository, a freshly built CheckWorkflowsSupport, then the
   * threading pair. The nested use case is constructed between the two repository lookups because
   * arguments are evaluated in order.
   */
  private LoadSortingAndWorkflowSettings getLoadSortingAndWorkflowSettings() {
    return new LoadSortingAndWorkflowSettings(
        Preconditions.checkNotNull(
            appComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getCheckWorkflowsSupport(),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Bundles the app context, three tenant presenters, the sorting and workflow settings loader,
   * and the presentation SharedPreferences. One call creates two GetAllActiveTenants, two
   * TenantModelMappers and a full SwitchTenantByTenantId chain.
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
   * The comment listing reads both the comment repository and the tenants repository. Like the
   * getters below it, it exists to be set into the ViewModelFactory.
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
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the users, groups and tenants repositories with the threading pair. The factory
   * receives it through injectUsersGroupsUseCase.
   */
  private GetAllUsersAndGroups getGetAllUsersAndGroups() {
    return new GetAllUsersAndGroups(
        Preconditions.checkNotNull(
            appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.groupsRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs both the collections and the folders repository, since it returns the root level of both
   * trees.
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
   * Takes the collections repository; its folder counterpart below takes the folders repository in
   * the same slot.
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
   * Same shape as the collection variant, with the folders repository in third position.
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
   * Plain folder lookup: executor, post-execution thread, folders repository.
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
   * Detail lookup backed by the documents repository; a new instance is built on each factory
   * injection.
   */
  private GetDocumentDetails getGetDocumentDetails() {
    return new GetDocumentDetails(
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
   * DeleteDocument and DeleteDocumentLocally receive the same deleteDocumentRepository and
   * threading pair. Only the use case type tells the two apart.
   */
  private DeleteDocument getDeleteDocument() {
    return new DeleteDocument(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.deleteDocumentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same dependency list as DeleteDocument. Whatever separates local from remote deletion lives in
   * the use case itself, not in this wiring.
   */
  private DeleteDocumentLocally getDeleteDocumentLocally() {
    return new DeleteDocumentLocally(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.deleteDocumentRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The argument order is executor, folders repository, post-execution thread, with the repository
   * in the middle, unlike most neighbours. The method runs three times per ViewModelFactory
   * (folder and collection search, folder paths for a document, favorites search) and returns a
   * new instance each time.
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
   * Places its own GetFoldersWithPaths between the threading pair and the two repositories,
   * folders before collections.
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
   * Rename goes through the documents repository with the usual executor-first order.
   */
  private RenameDocument getRenameDocument() {
    return new RenameDocument(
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
   * Nested folder lookup: the same three dependencies as GetFolders, but a separate use case type.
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
   * CreateCollection takes executor and post-execution thread first, then the repository.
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
   * CreateFolder puts the folders repository first, the reverse of CreateCollection, so the two
   * constructors cannot be swapped without reordering.
   */
  private CreateFolder getCreateFolder() {
    return new CreateFolder(
        Preconditions.checkNotNull(
            appComponent.foldersRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Removal mirrors AddDocumentsToCollection exactly, including argument order.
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
   * Mirrors AddDocumentsToFolder, with the folders repository last.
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
   * The factory receives this user list through injectGetAllUsers, so the setter name and the type
   * name differ.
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
   * Groups repository first, then the threading pair.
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
   * Tag lookup takes the tag repository last, after the threading pair.
   */
  private GetAllTags getGetAllTags() {
    return new GetAllTags(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads both the documents and the tag repository. The repositories come first here, in contrast
   * to GetAllTags.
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
   * Tagging needs only the documents repository and the threading pair; no tag repository is
   * passed.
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
   * Edit and delete take just the comment repository, while AddComment and GetAllComments also
   * take the tenants repository.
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
   * The fourth argument, the tenants repository, is what sets this apart from EditComment and
   * DeleteComment.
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
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same dependency list and order as EditComment.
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
   * Version revert and version lookup below share one dependency list, all from the documents
   * repository side.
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
   * Dependencies identical to RevertDocumentVersion.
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
   * The deep link and multi-upload dialog settings use cases, apply and load, all take the
   * settings repository first, then the threading pair.
   */
  private ApplyDeepLinkSettings getApplyDeepLinkSettings() {
    return new ApplyDeepLinkSettings(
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
   * Given to the factory as injectApplyDialogSettings, so the setter name is shorter than the type
   * name.
   */
  private ApplyMultiuploadDialogSettings getApplyMultiuploadDialogSettings() {
    return new ApplyMultiuploadDialogSettings(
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
   * Loader counterpart of ApplyDeepLinkSettings with the same arguments.
   */
  private LoadDeepLinkSettings getLoadDeepLinkSettings() {
    return new LoadDeepLinkSettings(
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
   * Given to the factory as injectLoadDialogSettings.
   */
  private LoadMultiuploadDialogSettings getLoadMultiuploadDialogSettings() {
    return new LoadMultiuploadDialogSettings(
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
   * Needs only the app context. It is the one controller set on the ViewModelFactory rather than
   * on the activity.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Suggestions draw on both the search repository and the settings repository.
   */
  private GetSearchSuggestions getGetSearchSuggestions() {
    return new GetSearchSuggestions(
        Preconditions.checkNotNull(
            appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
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
   * Removing a history entry uses only the search repository.
   */
  private DeleteSearchEntryFromHistory getDeleteSearchEntryFromHistory() {
    return new DeleteSearchEntryFromHistory(
        Preconditions.checkNotNull(
            appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Adding to history checks tenant and settings as well as search, so it takes three
   * repositories, tenants first.
   */
  private AddSearchEntryToHistory getAddSearchEntryToHistory() {
    return new AddSearchEntryToHistory(
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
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
   * History sync needs only the search repository and the threading pair.
   */
  private SyncSearchHistory getSyncSearchHistory() {
    return new SyncSearchHistory(
        Preconditions.checkNotNull(
            appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Workflow creation takes the executor pair first and the workflow repository last. Delete and
   * respond below put the repository first.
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
   * Document search is backed by the documents repository alone.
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
   * Workflow listing also reads the users and tenants repositories, after the workflow repository.
   */
  private GetWorkflows getGetWorkflows() {
    return new GetWorkflows(
        Preconditions.checkNotNull(
            appComponent.workflowRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tenantsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Repository first, then threading: the reverse of CreateWorkflow.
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
   * Same dependency list and order as DeleteWorkflow.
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
   * General settings loader; distinct from LoadSortingAndWorkflowSettings, which the
   * TenantController gets instead.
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
   * The widest constructor here: timeline, users, groups and collections repositories, then the
   * threading pair. A null from any of the four fails this getter and the whole factory injection.
   */
  private GetTimeline getGetTimeline() {
    return new GetTimeline(
        Preconditions.checkNotNull(
            appComponent.timelineRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.groupsRepository(), "Cannot return null from a non-@Nullable component method"),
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
   * Applying the search history setting touches tenants, settings and search repositories, in that
   * order.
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
            appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Read-only counterpart that needs just the settings repository.
   */
  private GetSearchHistorySettings getGetSearchHistorySettings() {
    return new GetSearchHistorySettings(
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
   * Applying workflow settings takes settings, then tenants, then the threading pair.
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as SearchFoldersCollections, including its own fresh GetFoldersWithPaths.
   */
  private GetFolderPathsForDocument getGetFolderPathsForDocument() {
    return new GetFolderPathsForDocument(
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
   * Favorites resolution reads the settings, collections and folders repositories.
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Starts with a fresh GetFoldersWithPaths, then the same three repositories as GetFavorites.
   * Argument order differs from SearchFoldersCollections, where the nested use case comes third.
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Saving favorites takes the settings and tenants repositories; no collection or folder
   * repository is needed.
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a bare ViewModelFactory through its no-argument factory method, then fills it by field
   * injection. The instance is not cached, so each inject call produces a new factory with new use
   * cases.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * Runs once, from the constructor. It stores the AppComponent and sets up the two memoized
   * providers. No activity or presenter is created yet, because DoubleCheck defers the first
   * factory call until get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // ActivityModule_ActivityFactory.create binds the module instance taken from the builder.
    // Wrapping it in DoubleCheck makes the activity a single instance for this component.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.appComponent = builder.appComponent;
    // The factory's create takes no arguments, so constructing the presenter needs nothing from
    // the AppComponent or the module.
    this.fileDownloadPresenterProvider =
        DoubleCheck.provider(FileDownloadPresenter_Factory.create());
  }

  /**
   * The only public injection point. It modifies the activity in place and ignores the returned
   * reference. Every object it needs is constructed synchronously on the calling thread during
   * this call.
   */
  @Override
  public void inject(ScanCreateDocumentActivity activity) {
    injectScanCreateDocumentActivity(activity);
  }

  /**
   * Sets fields through ViewModelFactory_MembersInjector: first eight freshly constructed model
   * mappers, then each use case and the deep link controller from its own getter. If a getter
   * throws, this method stops part way and the partly filled factory is never handed to the
   * activity.
   */
  private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(instance,
        new CollectionModelMapper());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance,
        new DocumentModelMapper());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance,
        new FolderModelMapper());
    // The setter is named injectUsersModelMapper but receives a UserModelMapper.
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance,
        new UserModelMapper());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance,
        new GroupModelMapper());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance,
        new CommentModelMapper());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance,
        new WorkflowModelMapper());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance,
        new TimelineModelMapper());
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
    // GetAllUsersAndGroups goes in under the setter name injectUsersGroupsUseCase.
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(instance,
        getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance,
        getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance,
        getAddDocumentsToFolder());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, getGetDocumentDetails());
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, getDeleteDocument());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(instance,
        getDeleteDocumentLocally());
    // This getter builds its own GetFoldersWithPaths, the first of three such instances per
    // factory.
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance,
        getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(instance, getRenameDocument());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getGetNestedFolders());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, getCreateCollection());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, getCreateFolder());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(instance,
        getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance,
        getRemoveDocumentsFromFolder());
    // GetUserList is set through injectGetAllUsers.
    ViewModelFactory_MembersInjector.injectGetAllUsers(instance, getGetUserList());
    ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getGetAllGroups());
    ViewModelFactory_MembersInjector.injectGetAllTags(instance, getGetAllTags());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(instance,
        getGetAllTagsForDocuments());
    ViewModelFactory_MembersInjector.injectTagDocuments(instance, getTagDocuments());
    ViewModelFactory_MembersInjector.injectEditComment(instance, getEditComment());
    ViewModelFactory_MembersInjector.injectAddComment(instance, getAddComment());
    ViewModelFactory_MembersInjector.injectDeleteComment(instance, getDeleteComment());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(instance,
        getRevertDocumentVersion());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(instance, getGetDocumentVersion());
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(instance,
        getApplyDeepLinkSettings());
    // ApplyMultiuploadDialogSettings is set under injectApplyDialogSettings.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(instance,
        getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(instance,
        getLoadDeepLinkSettings());
    // LoadMultiuploadDialogSettings is set under injectLoadDialogSettings.
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(instance,
        getLoadMultiuploadDialogSettings());
    // The factory, not the activity, receives the DeepLinkController.
    ViewModelFactory_MembersInjector.injectDeepLinkController(instance, getDeepLinkController());
    ViewModelFactory_MembersInjector.injectGetSearchSuggestions(instance,
        getGetSearchSuggestions());
    ViewModelFactory_MembersInjector.injectDeleteSearchEntryFromHistory(instance,
        getDeleteSearchEntryFromHistory());
    ViewModelFactory_MembersInjector.injectAddSearchEntryToHistory(instance,
        getAddSearchEntryToHistory());
    ViewModelFactory_MembersInjector.injectSyncSearchHistory(instance, getSyncSearchHistory());
    ViewModelFactory_MembersInjector.injectCreateWorkflow(instance, getCreateWorkflow());
    ViewModelFactory_MembersInjector.injectSearchDocuments(instance, getSearchDocuments());
    ViewModelFactory_MembersInjector.injectGetWorkflows(instance, getGetWorkflows());
    ViewModelFactory_MembersInjector.injectDeleteWorkflow(instance, getDeleteWorkflow());
    ViewModelFactory_MembersInjector.injectRespondToWorkflow(instance, getRespondToWorkflow());
    ViewModelFactory_MembersInjector.injectLoadSettings(instance, getLoadSettings());
    ViewModelFactory_MembersInjector.injectGetTimeline(instance, getGetTimeline());
    ViewModelFactory_MembersInjector.injectApplySearchHistorySetting(instance,
        getApplySearchHistorySetting());
    ViewModelFactory_MembersInjector.injectGetSearchHistorySettings(instance,
        getGetSearchHistorySettings());
    ViewModelFactory_MembersInjector.injectApplyWorkflowSettings(instance,
        getApplyWorkflowSettings());
    // Second GetFoldersWithPaths instance for this factory, created inside
    // GetFolderPathsForDocument.
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(instance,
        getGetFolderPathsForDocument());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    // Third GetFoldersWithPaths instance, created inside SearchFavorites.
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    // Returns the same object it received, now populated.
    return instance;
  }

  /**
   * Sets the BaseActivity fields first (intent controller, login, logout and tenant controllers,
   * view model factory), then the activity's own FileDownloadPresenter. If any AppComponent
   * accessor returns null, the NullPointerException escapes part way and the activity keeps
   * whichever fields were already set.
   */
  private ScanCreateDocumentActivity injectScanCreateDocumentActivity(
      ScanCreateDocumentActivity instance) {
    // IntentController is constructed directly with no dependencies, one new instance per
    // injection.
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    // getViewModelFactory builds the whole use-case set at this point, so most of the injection's
    // work happens on this line.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    // The only field taken from a memoized provider. A second inject on the same component passes
    // the very same presenter object.
    ScanCreateDocumentActivity_MembersInjector.injectFileDownloadPresenter(instance,
        fileDownloadPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null immediately, and build() rejects
   * anything left unset.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called; build() checks this field first.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent(...) is called; build() checks it second.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks activityModule before appComponent, so when both are missing the message names
     * ActivityModule. For example, builder().appComponent(app).build() throws
     * IllegalStateException with ActivityModule's canonical name followed by " must be set".
     */
    public ScanCreateComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanCreateComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a null value
     * never reaches build(). Calling this twice keeps the last value. It returns this so calls can
     * be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rejection and last-call-wins behaviour as activityModule. The stored AppComponent
     * becomes the source for every getter in the built component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
