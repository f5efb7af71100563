/*
 * Wires the add-to-folder-or-collection screens by building their dependencies on demand from a
 * parent AppComponent. That parent supplies repositories, the context, shared preferences and the
 * two executors. A Builder takes the AppComponent and hands it to the component, which stores it
 * in one field. Each inject call then assembles fresh interactors, presenters and controllers from
 * that field and hands them to the target screen. Nothing is cached here, so every inject call,
 * and every nested getter call, creates new objects, and the component itself holds no state
 * besides the parent reference.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components;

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
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToFolderOrCollectionActivity;
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.ChooseDocumentDestinationFragment;
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.collection.AddDocumentToCollectionFragment;
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.folder.AddDocumentToFolderFragment;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

/**
 * Answers each of the four inject overloads of AddToCollectionOrFolderComponent by delegating to a
 * private inject helper. The private get methods build one object each and call each other to
 * assemble nested graphs. Construction is only possible through Builder, which guarantees the
 * parent component is present before any getter can run.
 */
public final class DaggerAddToCollectionOrFolderComponent implements AddToCollectionOrFolderComponent {
  /**
   * Copied from the Builder in initialize and read by every get method. Build rejects a missing
   * parent and the Builder setter rejects null, so this is non-null for the whole life of the
   * instance.
   */
  private AppComponent appComponent;

  /**
   * Private so that Builder.build, which has already checked that the parent component is set, is
   * the only way to create an instance.
   */
  private DaggerAddToCollectionOrFolderComponent(Builder builder) {

    // The parent reference must be stored here, before any inject call, because every getter
    // dereferences it and would otherwise fail with a NullPointerException.
    initialize(builder);
  }

  /**
   * Starts the only construction path. The caller must pass a parent component to the returned
   * Builder before calling build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The pattern used by every interactor getter starts here. Each dependency is fetched from the
   * parent and passed through checkNotNull, which returns the value unchanged or throws a
   * NullPointerException with the given message. A null from the parent therefore surfaces only
   * when this getter runs during an inject call, not when the component is built. The argument
   * order follows this constructor's parameter list, so it differs from class to class.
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
   * Wraps a freshly built AuthorizeUser. Two calls give two presenters that share no interactor
   * instance.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * Same three dependencies as AuthorizeUser, but this constructor takes the executors first and
   * the auth repository last. The order here must track the constructor's signature.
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
   * Used only by getLoginController, so each activity injection creates exactly one of these.
   */
  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * Ties the notification repository to the two executors. Every interactor built in this
   * component receives both threadExecutor and postExecutionThread from the parent.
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
   * Built once per LoginController. The register and unregister presenters each get their own
   * interactor, even though both use notificationRepository.
   */
  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

  /**
   * Built again each time getUnregisterFCMTokenPresenter runs. During one activity injection that
   * getter is reached from both the login and the logout controller, so two separate instances
   * exist.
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
   * Called by getLoginController and by getLogoutController. The two controllers of one activity
   * therefore hold different presenter objects rather than one shared presenter.
   */
  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Needs the parent's context plus four presenters, each built fresh. A null context throws the
   * checkNotNull NullPointerException before any presenter is constructed, because Java evaluates
   * arguments left to right.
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
   * The only interactor here that reads coreSetupRepository. Apart from the executors it needs
   * nothing else.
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
   * Used only inside getLogoutController, so each activity injection creates exactly one of these.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * Receives its own UnregisterFCMTokenPresenter, separate from the one passed to LoginController
   * during the same injection.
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
   * Reached twice per TenantController: once through getAllTenantsPresenter and once as the first
   * argument of getSwitchTenantByTenantId. The two resulting instances are distinct.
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
   * A new TenantModelMapper is created here, and another in getCurrentTenantPresenter. The two
   * presenters do not share a mapper.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

  /**
   * Only consumed by getSwitchTenantByTenantId. The executors come before the auth repository in
   * this constructor.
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
   * Only consumed by getSwitchTenantByTenantId. It uses the same parameter shape as
   * GetCurrentTenant, executors first and tenants repository last.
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
   * Despite its package, this interactor depends only on the tenants repository and the executors.
   * It is consumed solely by getSwitchTenantByTenantId.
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
   * Composes four freshly built interactors with the executors. One call makes fourteen parent
   * lookups: three each for the active tenants, swap token, tenant and database interactors, plus
   * two of its own. The four nested getters run left to right, so a null from the parent in an
   * early one stops the later ones from being built.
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
   * Wraps the composed tenant switch. Each TenantController gets one, built through the
   * fourteen-lookup chain of getSwitchTenantByTenantId.
   */
  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  /**
   * Reads the tenants repository with the executors first. It feeds only
   * getCurrentTenantPresenter.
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
   * Pairs the current-tenant interactor with its own new TenantModelMapper, separate from the
   * mapper held by the all-tenants presenter.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * Consumed here only inside getLoadSortingAndWorkflowSettings. The workflow repository is passed
   * first, ahead of the executors.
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
   * Nests a fresh CheckWorkflowsSupport between the settings repository and the executors. One
   * call therefore makes six parent lookups.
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
   * The heaviest controller in this component. It takes the context, three tenant presenters, a
   * settings interactor and presentationSharedPreferences. Worked count for one call: 1 for the
   * context, 3 for the all-tenants presenter, 14 for the switch presenter, 3 for the
   * current-tenant presenter, 6 for the settings interactor and 1 for the preferences, giving 28
   * parent lookups.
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
   * Needs both the comment and the tenants repository besides the executors. It is injected into
   * the view model factory as its GetAllComments member.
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
   * Combines the users, groups and tenants repositories. The factory receives it through
   * injectUsersGroupsUseCase, so that setter name, not the class name, identifies the member.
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
   * Reads both the collections and the folders repository, the only pairing of those two that
   * takes just executors otherwise.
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
   * Uses the collections repository only. The folder counterpart below has the same shape with the
   * folders repository.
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
   * Mirrors getAddDocumentsToCollection but is backed by foldersRepository. The two are injected
   * as separate factory members.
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
   * Executors first, then the folders repository. Consumed only by the view model factory.
   */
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
   * Backed by documentsRepository, like the rename, version, revert and search interactors.
   */
  private GetDocumentDetails getGetDocumentDetails() {
    return new GetDocumentDetails(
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
   * Backed by deleteDocumentRepository rather than documentsRepository. This getter and
   * getDeleteDocumentLocally are the only readers of that repository here.
   */
  private DeleteDocument getDeleteDocument() {
    return new DeleteDocument(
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
   * Shares its constructor shape and repository with getDeleteDocument but produces a separate
   * interactor, injected under its own factory member.
   */
  private DeleteDocumentLocally getDeleteDocumentLocally() {
    return new DeleteDocumentLocally(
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
   * Unlike most interactors, this constructor takes the folders repository between the two
   * executors. It is not injected directly. SearchFoldersCollections, GetFolderPathsForDocument
   * and SearchFavorites each call this getter, so one view model factory holds three separate
   * instances.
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
   * Nests its own GetFoldersWithPaths after the executors and before the folders and collections
   * repositories. One call costs seven parent lookups: two, then three inside the nested getter,
   * then two.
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
   * Backed by documentsRepository. It is injected as the factory's RenameDocument member.
   */
  private RenameDocument getRenameDocument() {
    return new RenameDocument(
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
   * Executors first, then the folders repository. It is consumed only by the view model factory.
   */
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

  /**
   * Backed by the collections repository, with the executors first.
   */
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
   * Unlike CreateCollection, this constructor takes the folders repository first and the executors
   * after it.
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
   * Backed by collectionsRepository. It is the inverse counterpart of getAddDocumentsToCollection.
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
   * Backed by foldersRepository. It is the inverse counterpart of getAddDocumentsToFolder.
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
   * Reads only the users repository. The factory receives it through injectGetAllUsers, so that
   * setter name is what identifies the member.
   */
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

  /**
   * Reads only the groups repository, in contrast to GetAllUsersAndGroups, which also needs users
   * and tenants.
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
   * Executors first, then the tag repository.
   */
  private GetAllTags getGetAllTags() {
    return new GetAllTags(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tagRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the documents repository as well as the tag repository, both ahead of the executors.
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
   * Despite tagging, this constructor takes only the documents repository and the executors, not
   * the tag repository.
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
   * Backed by the comment repository alone. AddComment, by contrast, also receives the tenants
   * repository.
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
   * The one comment interactor that also gets the tenants repository, passed last after the
   * comment repository.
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
   * Same shape as EditComment, with the executors and then the comment repository.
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
   * Backed by documentsRepository. It is injected alongside GetDocumentVersion.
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
   * Backed by documentsRepository, with the executors first.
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
   * Settings repository first, then the executors. The load and apply deep-link interactors are
   * separate objects.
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
   * Injected through injectApplyDialogSettings, so the factory member carries a shorter name than
   * this class.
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
   * Same shape as getApplyDeepLinkSettings and built independently of it.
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
   * Injected through injectLoadDialogSettings, so it pairs with the apply interactor above under
   * the shorter dialog-settings names.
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
   * Not an interactor. It needs only the context and no executors, and it is the one controller
   * handed to the view model factory.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        Preconditions.checkNotNull(
            appComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads both the search and the settings repository before the executors.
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
   * Search repository first, then the executors.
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
   * Takes the tenants, search and settings repositories, in that order, before the executors.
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
   * Backed only by the search repository, unlike adding to the history, which also needs the
   * tenants and settings repositories.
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
   * Executors first, then the workflow repository. The other workflow interactors here put the
   * repository first.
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
   * Backed by documentsRepository, with the executors first.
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
   * Reads the workflow, users and tenants repositories before the executors.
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

  /**
   * Workflow repository first, then the executors.
   */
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

  /**
   * Same shape as getDeleteWorkflow.
   */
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

  /**
   * Settings repository first, then the executors.
   */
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
   * The widest interactor in this component. It takes the timeline, users, groups and collections
   * repositories plus the two executors, six parent lookups per call.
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
   * Takes the tenants, settings and search repositories, in that order, before the executors.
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

  /**
   * Settings repository first, then the executors. It is the read counterpart of
   * ApplySearchHistorySetting.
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
   * Takes the settings and tenants repositories before the executors.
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
   * Same argument layout as getSearchFoldersCollections, including its own nested
   * GetFoldersWithPaths. It likewise costs seven parent lookups.
   */
  private GetFolderPathsForDocument getGetFolderPathsForDocument() {
    return new GetFolderPathsForDocument(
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
   * Takes the settings, collections and folders repositories before the executors. Unlike
   * SearchFavorites, it does not nest a GetFoldersWithPaths.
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
   * The nested GetFoldersWithPaths comes first, ahead of the settings, collections and folders
   * repositories and the executors. One call costs eight parent lookups.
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
   * Takes the settings and tenants repositories before the executors.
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
   * Creates an empty factory and fills its members in injectViewModelFactory. A new factory
   * results from every call, so the activity and each fragment injected through this component
   * hold different factory objects.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * Only copies the reference. No dependency is resolved here, so the parent is first queried when
   * an inject method runs.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Each overload only delegates to a private helper that fills the target's members. The target
   * must already exist and must not be null.
   */
  @Override
  public void inject(AddToFolderOrCollectionActivity addToFolderOrCollectionActivity) {
    injectAddToFolderOrCollectionActivity(addToFolderOrCollectionActivity);
  }

  /**
   * Fragments receive only a view model factory, not the controllers the activity gets.
   */
  @Override
  public void inject(ChooseDocumentDestinationFragment chooseDocumentDestinationFragment) {
    injectChooseDocumentDestinationFragment(chooseDocumentDestinationFragment);
  }

  /**
   * Same treatment as the other fragments: a new, fully populated view model factory.
   */
  @Override
  public void inject(AddDocumentToFolderFragment addDocumentToFolderFragment) {
    injectAddDocumentToFolderFragment(addDocumentToFolderFragment);
  }

  /**
   * Same treatment as the other fragments. Each call builds its own factory and every interactor
   * inside it.
   */
  @Override
  public void inject(AddDocumentToCollectionFragment addDocumentToCollectionFragment) {
    injectAddDocumentToCollectionFragment(addDocumentToCollectionFragment);
  }

  /**
   * Fills the factory in place and returns the same object. The eight model mappers are set first
   * as new instances, then each use case, each built just before its setter call. If any parent
   * lookup returns null, checkNotNull throws partway through and the factory is left partly
   * populated.
   */
  private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
    // Each mapper is created with new here, so mappers are never shared between factories or with
    // the tenant presenters.
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(
        instance, new CollectionModelMapper());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance, new DocumentModelMapper());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, new FolderModelMapper());
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, new UserModelMapper());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, new GroupModelMapper());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, new CommentModelMapper());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance, new WorkflowModelMapper());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance, new TimelineModelMapper());
    // The use-case members start here. Every argument comes from a get method that builds a fresh
    // object, with no reuse between setters.
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
    // The setter name differs from the class it receives: this member holds GetAllUsersAndGroups.
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, getGetAllUsersAndGroups());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(
        instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(
        instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(
        instance, getAddDocumentsToFolder());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, getGetDocumentDetails());
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, getDeleteDocument());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(
        instance, getDeleteDocumentLocally());
    // This argument builds its own internal GetFoldersWithPaths, one of three such instances
    // created for this factory.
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
    // This member is named for all users but receives GetUserList.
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
    // The dialog-settings setters receive the multi-upload dialog interactors.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(
        instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(
        instance, getLoadDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(
        instance, getLoadMultiuploadDialogSettings());
    // The only non-interactor, non-mapper member. It is a controller built from the context alone.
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
    // Builds its second separate GetFoldersWithPaths for this factory.
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(
        instance, getGetFolderPathsForDocument());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    // Builds the third separate GetFoldersWithPaths for this factory, passed as the first
    // constructor argument.
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    // Returned so that getViewModelFactory can hand the populated object straight to the screen
    // being injected.
    return instance;
  }

  /**
   * Sets the five base activity members in turn: a new IntentController, the login, logout and
   * tenant controllers, and a new view model factory. Each is fully built before its setter runs,
   * so a failed parent lookup leaves the earlier members set and the later ones unset.
   */
  private AddToFolderOrCollectionActivity injectAddToFolderOrCollectionActivity(
      AddToFolderOrCollectionActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    // LoginController and LogoutController below each receive their own
    // UnregisterFCMTokenPresenter, so this activity ends up with two.
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    // The tenant controller alone makes 28 parent lookups, as counted at getTenantController.
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    // The activity gets its own factory, distinct from any factory given to a fragment.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Only the view model factory member from the base fragment is set. A null parent lookup during
   * factory construction throws before this setter is reached, leaving the fragment's member
   * unset.
   */
  private ChooseDocumentDestinationFragment injectChooseDocumentDestinationFragment(
      ChooseDocumentDestinationFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Same as the other fragment helpers: one new factory and nothing else.
   */
  private AddDocumentToFolderFragment injectAddDocumentToFolderFragment(
      AddDocumentToFolderFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Same as the other fragment helpers: one new factory, returned for chaining.
   */
  private AddDocumentToCollectionFragment injectAddDocumentToCollectionFragment(
      AddDocumentToCollectionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * Holds the parent component until build. It can only be obtained from builder() because its
   * constructor is private.
   */
  public static final class Builder {
    /**
     * Null until the setter is called. build refuses to proceed while it is null.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Produces a component that reads the parent set on this Builder. The Builder can be reused,
     * and each build call returns a new component.
     */
    public AddToCollectionOrFolderComponent build() {
      // Only reachable when the setter was never called, because the setter already rejects a null
      // argument.
      if (appComponent == null) {
        // The message names the missing type by its canonical class name, so the error shows which
        // dependency was absent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      // Passes the Builder itself, and the constructor copies the parent out of it, so later
      // changes to the Builder do not affect this component.
      return new DaggerAddToCollectionOrFolderComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException from checkNotNull. Calling it again
     * replaces the earlier value, and it returns this so calls can be chained into build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
