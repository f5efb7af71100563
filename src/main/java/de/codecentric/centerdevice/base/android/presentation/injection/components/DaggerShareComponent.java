/*
 * Builds the dependency graph for two share screens, ShareActivity and ShareRelatedSearchActivity,
 * using a parent AppComponent and a ShareModule. Builder collects the AppComponent. The private
 * constructor runs initialize once to wire the Dagger providers. Each inject call then fills an
 * activity's fields through the MembersInjector helpers. Presenters and sharing use cases held in
 * DoubleCheck providers are created once per component and shared by every activity that component
 * injects, while the private get methods build new controllers, use cases and a new
 * ViewModelFactory on every call. Every value taken from AppComponent passes through
 * Preconditions.checkNotNull, so a null from the parent fails at injection time with
 * NullPointerException.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.GetTimeline;
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.SwitchDatabase;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.AddDocumentsToCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollection_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollectionsAndFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RemoveDocumentsFromCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.ShareCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.UnShareCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentVersion;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetMultipleDocumentsDetailsById_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.RevertDocumentVersion;
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.ShareDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.TagDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.UnShareDocumentList;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.AddDocumentsToFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolder_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFoldersWithPaths;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.SearchFoldersCollections;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.ShareFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.UnShareFolder;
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
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetUsersAndGroupsBySearchTerm;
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
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository;
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideAllGroupsAndUsersUsecaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideSUnhareFolderUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideSearchGroupsAndUsersUsecaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideShareCollectionUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideShareDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideShareDocumentsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideShareFolderUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideUnshareCollectionUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideUnshareDocumentListUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ShareModule_ProvideUnshareDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails.DocumentDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documentDetails.DocumentDetailsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.FolderDetailsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareRelatedSearchPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.ShareRelatedSearchPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareActivity;
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.share.search.ShareRelatedSearchActivity;
import de.codecentric.centerdevice.base.android.presentation.view.share.search.ShareRelatedSearchActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

import javax.inject.Provider;

/**
 * Implements ShareComponent and can only be created through Builder.build, because the constructor
 * is private. All fields are assigned in initialize and are only read after that, so the component
 * holds no state that changes after construction.
 */
public final class DaggerShareComponent implements ShareComponent {
  /**
   * Kept so that the get helper methods can read dependencies straight from the parent on every
   * call. The nested Provider adapters wrap this same reference for use in Dagger factories.
   */
  private AppComponent appComponent;

  /**
   * This adapter and the four below it do not cache anything. Each get() asks AppComponent again
   * and checks the result for null, so whether callers share one repository or executor depends
   * only on the parent.
   */
  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<GroupsRepository> groupsRepositoryProvider;

  private Provider<TenantsRepository> tenantsRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds GetAllUsersAndGroups and every later get()
   * returns that same object. It is passed both to ViewModelFactory injection and to
   * ShareRelatedSearchPresenter_Factory, so any instance either of them takes from it is the
   * shared one.
   */
  private Provider<GetAllUsersAndGroups> provideAllGroupsAndUsersUsecaseProvider;

  /**
   * Declared with the concrete nested adapter type instead of Provider. Like the other adapters,
   * it calls collectionsRepository() on the parent on each get().
   */
  private CollectionsRepositoryProvider collectionsRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so no caching happens at this level. Its only consumer here is
   * collectionPresenterProvider.
   */
  private GetCollection_Factory getCollectionProvider;

  /**
   * Scoped with DoubleCheck: one CollectionPresenter per component. If the same component injects
   * both share activities, they receive the same presenter.
   */
  private Provider<CollectionPresenter> collectionPresenterProvider;

  /**
   * Shared input for the document detail factories and for three of the document share and unshare
   * use cases wired in initialize.
   */
  private DocumentsRepositoryProvider documentsRepositoryProvider;

  /**
   * Unscoped factory feeding documentDetailsPresenterProvider together with
   * getMultipleDocumentsDetailsByIdProvider.
   */
  private GetDocumentDetails_Factory getDocumentDetailsProvider;

  /**
   * Like getDocumentDetailsProvider, it uses both threading providers and the documents repository
   * adapter, and it is not wrapped in DoubleCheck.
   */
  private GetMultipleDocumentsDetailsById_Factory getMultipleDocumentsDetailsByIdProvider;

  /**
   * Scoped: one DocumentDetailsPresenter per component, handed to both activities by their inject
   * methods.
   */
  private Provider<DocumentDetailsPresenter> documentDetailsPresenterProvider;

  /**
   * Feeds getFolderProvider and the share and unshare folder use cases. Those folder use cases
   * take this provider as their first argument, not last.
   */
  private FoldersRepositoryProvider foldersRepositoryProvider;

  /**
   * Unscoped factory used only to build folderDetailsPresenterProvider.
   */
  private GetFolder_Factory getFolderProvider;

  /**
   * Scoped: one FolderDetailsPresenter per component.
   */
  private Provider<FolderDetailsPresenter> folderDetailsPresenterProvider;

  /**
   * This field and the three below are the share use cases the SharePresenter is built from. Each
   * is scoped, so one instance exists per component.
   */
  private Provider<ShareDocument> provideShareDocumentUseCaseProvider;

  private Provider<ShareDocuments> provideShareDocumentsUseCaseProvider;

  private Provider<ShareCollection> provideShareCollectionUseCaseProvider;

  private Provider<ShareFolder> provideShareFolderUseCaseProvider;

  /**
   * Scoped: one SharePresenter per component, shared by both inject methods.
   */
  private Provider<SharePresenter> sharePresenterProvider;

  /**
   * This field and the three below are the unshare use cases the UnSharePresenter is built from.
   * Each is held in DoubleCheck.
   */
  private Provider<UnShareCollection> provideUnshareCollectionUseCaseProvider;

  private Provider<UnShareDocument> provideUnshareDocumentUseCaseProvider;

  private Provider<UnShareDocumentList> provideUnshareDocumentListUseCaseProvider;

  /**
   * The field name is spelled the same way as the ShareModule factory class it wraps.
   */
  private Provider<UnShareFolder> provideSUnhareFolderUseCaseProvider;

  /**
   * Scoped: one UnSharePresenter per component, shared by both inject methods.
   */
  private Provider<UnSharePresenter> unSharePresenterProvider;

  /**
   * Scoped search use case over users and groups. It is built from the user and group repositories
   * and the two threading objects, without the tenants repository.
   */
  private Provider<GetUsersAndGroupsBySearchTerm> provideSearchGroupsAndUsersUsecaseProvider;

  /**
   * Scoped presenter that combines the search use case above with the all-users-and-groups use
   * case, so both activities share its state.
   */
  private Provider<ShareRelatedSearchPresenter> shareRelatedSearchPresenterProvider;

  /**
   * Private, so Builder.build, which first checks that an AppComponent is present, is the only way
   * to create a component. All wiring finishes in initialize before the instance is returned to
   * anyone.
   */
  private DaggerShareComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns an independent Builder. Components built from separate builders do not share
   * any scoped presenter or use case.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AuthorizeUser on every call from the auth repository and the two threading
   * objects. Each parent accessor goes through Preconditions.checkNotNull, which throws
   * NullPointerException with the given message if AppComponent returns null.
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
   * Wraps a new AuthorizeUser. Nothing is reused, so every LoginController built here gets its own
   * presenter and its own use case.
   */
  private AuthPresenter getAuthPresenter() {
    return new AuthPresenter(getAuthorizeUser());
  }

  /**
   * The argument order differs from AuthorizeUser: the threading objects come first and the auth
   * repository comes last. Each call returns a new instance.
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
   * Gives each LoginController its own IsAuthorizedPresenter over a new IsAuthorized.
   */
  private IsAuthorizedPresenter getIsAuthorizedPresenter() {
    return new IsAuthorizedPresenter(getIsAuthorized());
  }

  /**
   * Builds a new token registration use case from the notification repository. It is checked for
   * null like every other parent accessor.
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
   * Built once per LoginController. No registration presenter is shared across injections.
   */
  private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
    return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
  }

  /**
   * Same inputs as the registration use case, in the same order: notification repository, thread
   * executor, post-execution thread.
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
   * Called both from getLoginController and from getLogoutController. Injecting one activity
   * therefore creates two separate UnregisterFCMTokenPresenter instances, each with its own use
   * case.
   */
  private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
    return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
  }

  /**
   * Assembles the LoginController from the Android context and four presenters, each built fresh
   * by its helper. One call creates one each of AuthorizeUser, IsAuthorized,
   * RegisterNotificationTokenWithServer and UnregisterNotificationTokenWithServer, none shared
   * with other controllers.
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
   * Builds OnLogout from the threading objects and the core setup repository. This is the only
   * helper here that reads coreSetupRepository from the parent.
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
   * Wraps a new OnLogout for one LogoutController.
   */
  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getOnLogout());
  }

  /**
   * Uses the context plus two presenters. Its UnregisterFCMTokenPresenter is a different instance
   * from the one inside the LoginController created in the same inject call.
   */
  private LogoutController getLogoutController() {
    return new LogoutController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getLogoutPresenter(),
        getUnregisterFCMTokenPresenter());
  }

  /**
   * Builds GetAllActiveTenants with the tenants repository first. Both AllTenantsPresenter and
   * SwitchTenantByTenantId call this helper, so one TenantController ends up holding two separate
   * instances.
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
   * Each call also creates its own TenantModelMapper with new, not through any provider.
   */
  private AllTenantsPresenter getAllTenantsPresenter() {
    return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
  }

  /**
   * SwapToken takes the threading objects first and the auth repository last. It is used only as
   * an input to SwitchTenantByTenantId.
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
   * Single-tenant lookup built from the tenants repository. It is used only inside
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
            appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the tenants repository and the threading objects. It is used only inside
   * SwitchTenantByTenantId.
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
   * Combines four use cases, each newly built, with the two threading objects. One call therefore
   * also reads the tenants repository three times and the auth repository once from the parent,
   * all null-checked.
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
   * Wraps a new SwitchTenantByTenantId for one TenantController.
   */
  private SwitchTenantPresenter getSwitchTenantPresenter() {
    return new SwitchTenantPresenter(getSwitchTenantByTenantId());
  }

  /**
   * Current-tenant lookup over the tenants repository. A new instance is made for every presenter
   * built below.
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
   * Called inside getTenantController and again directly by both inject methods. Each call yields
   * a separate presenter with its own TenantModelMapper.
   */
  private CurrentTenantPresenter getCurrentTenantPresenter() {
    return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
  }

  /**
   * Reads the workflow repository. It is used here only as an input to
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
   * Takes the settings repository, a new CheckWorkflowsSupport, then the threading objects, in
   * that order.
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
   * Needs both context and presentationSharedPreferences from the parent; a null from either stops
   * injection with NullPointerException. It builds one presenter each for all tenants, tenant
   * switching and current tenant, plus one settings loader, all fresh.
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
   * This helper and the others down to getSetFavorites supply only injectViewModelFactory.
   * GetAllComments reads both the comment and tenants repositories, after the threading objects.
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
   * Needs both the collections and folders repositories, after the threading objects.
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
   * Threading objects first, then the collections repository. A new instance is made per
   * ViewModelFactory.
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
   * Same shape as AddDocumentsToCollection, but over the folders repository.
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
   * Threading objects, then the folders repository.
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
   * Builds a GetDocumentDetails directly with new, separate from getDocumentDetailsProvider, which
   * is used only by the scoped document presenter.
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
   * Uses deleteDocumentRepository rather than documentsRepository.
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
   * Shares its repository accessor with DeleteDocument. The two use cases receive whatever
   * deleteDocumentRepository() returns on each of their calls.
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
   * The repository sits between the two threading objects here, unlike most helpers. Because
   * ThreadExecutor and PostExecutionThread are distinct types, putting them in the wrong order
   * would not compile.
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
   * Embeds a new GetFoldersWithPaths in addition to taking the folders and collections
   * repositories directly.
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
   * Document rename use case over the documents repository, after the threading objects.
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
   * Folder hierarchy use case over the folders repository.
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
   * Threading objects, then the collections repository.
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
   * Takes the folders repository first, the reverse of CreateCollection's order.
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
   * Mirrors AddDocumentsToCollection in inputs and order.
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
   * Mirrors AddDocumentsToFolder in inputs and order.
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
   * Repository first, then threading objects. It is set on the factory through injectGetAllUsers.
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
   * Groups repository first, then threading objects.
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
   * Threading objects, then the tag repository.
   */
  private GetAllTags getGetAllTags() {
    return new GetAllTags(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
                appComponent.tagRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads both the documents and tag repositories, followed by the threading objects.
   */
  private GetAllTagsForDocuments getGetAllTagsForDocuments() {
    return new GetAllTagsForDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Documents repository first, then threading objects.
   */
  private TagDocuments getTagDocuments() {
    return new TagDocuments(
        Preconditions.checkNotNull(
            appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This helper and the two below share the comment repository. AddComment additionally takes the
   * tenants repository.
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

  private DeleteComment getDeleteComment() {
    return new DeleteComment(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.commentRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Threading objects, then the documents repository. GetDocumentVersion below has the same shape.
   */
  private RevertDocumentVersion getRevertDocumentVersion() {
    return new RevertDocumentVersion(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetDocumentVersion getGetDocumentVersion() {
    return new GetDocumentVersion(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * All four deep-link and multiupload settings helpers take the settings repository first, then
   * the threading objects.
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
   * Needs only the Android context. A new controller is made per ViewModelFactory.
   */
  private DeepLinkController getDeepLinkController() {
    return new DeepLinkController(
        Preconditions.checkNotNull(
            appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the search and settings repositories.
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Search repository first, then threading objects.
   */
  private DeleteSearchEntryFromHistory getDeleteSearchEntryFromHistory() {
    return new DeleteSearchEntryFromHistory(
        Preconditions.checkNotNull(
                appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the tenants, search and settings repositories, in that order, before the threading
   * objects.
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Search repository only, plus the threading objects.
   */
  private SyncSearchHistory getSyncSearchHistory() {
    return new SyncSearchHistory(
        Preconditions.checkNotNull(
                appComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Threading objects, then the workflow repository. The other workflow helpers below put the
   * repository first.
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
   * Document search over the documents repository.
   */
  private SearchDocuments getSearchDocuments() {
    return new SearchDocuments(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the workflow, users and tenants repositories.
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
   * Settings repository first, then threading objects.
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
   * Has the most repository inputs among these helpers: timeline, users, groups and collections,
   * then the threading objects.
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
   * Takes the tenants, settings and search repositories.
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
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
            appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings repository, then tenants repository, then threading objects.
   */
  private ApplyWorkflowSettings getApplyWorkflowSettings() {
    return new ApplyWorkflowSettings(
        Preconditions.checkNotNull(
                appComponent.settingsRepository(),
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
   * Like SearchFoldersCollections, it builds its own GetFoldersWithPaths and also takes the
   * folders and collections repositories directly.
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
   * Reads the settings, collections and folders repositories.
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
   * Puts a new GetFoldersWithPaths first, then the three repositories and the threading objects.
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
   * Settings and tenants repositories, then threading objects.
   */
  private SetFavorites getSetFavorites() {
    return new SetFavorites(
        Preconditions.checkNotNull(
                appComponent.settingsRepository(),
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
   * Creates a bare ViewModelFactory and fills its fields through injectViewModelFactory. Each call
   * produces a new factory with new mappers and new use cases; the users-and-groups use case is
   * the only exception. Both inject methods call this once per injection.
   */
  private ViewModelFactory getViewModelFactory() {
    return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
  }

  /**
   * Assigns providers in dependency order. Each create call receives the current values of the
   * fields passed to it, so a provider must be assigned before any line that passes it on. Moving
   * a line up would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // Stored for the get helper methods, which call the parent directly instead of going through
    // the Provider adapters.
    this.appComponent = builder.appComponent;
    // This adapter and the four below hold only the AppComponent reference and resolve their
    // target on each get().
    this.usersRepositoryProvider = new UsersRepositoryProvider(builder.appComponent);
    this.groupsRepositoryProvider = new GroupsRepositoryProvider(builder.appComponent);
    this.tenantsRepositoryProvider = new TenantsRepositoryProvider(builder.appComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);
    // DoubleCheck wraps the module factory, so GetAllUsersAndGroups is built at most once, on
    // first get(). It takes the users, groups and tenants repository providers plus both threading
    // providers.
    this.provideAllGroupsAndUsersUsecaseProvider =
  DoubleCheck.provider(
        ShareModule_ProvideAllGroupsAndUsersUsecaseFactory.create(
            builder.shareModule, usersRepositoryProvider, groupsRepositoryProvider, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // Must come before getCollectionProvider and before the share and unshare collection use
    // cases, which capture it.
    this.collectionsRepositoryProvider = new CollectionsRepositoryProvider(builder.appComponent);
    // Collection lookup factory, capturing the threading providers and the collections adapter.
    this.getCollectionProvider =
        GetCollection_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
    // The presenter is scoped with DoubleCheck, while the mapper comes from
    // CollectionModelMapper_Factory.create() without extra scoping here.
    this.collectionPresenterProvider =
  DoubleCheck.provider(    CollectionPresenter_Factory.create(
        getCollectionProvider, CollectionModelMapper_Factory.create()) );
    // Assigned before both document factories and the three document share and unshare use cases
    // that use it.
    this.documentsRepositoryProvider = new DocumentsRepositoryProvider(builder.appComponent);
    // Both document factories below capture the same three providers in the same order.
    this.getDocumentDetailsProvider =
        GetDocumentDetails_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
    this.getMultipleDocumentsDetailsByIdProvider =
        GetMultipleDocumentsDetailsById_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, documentsRepositoryProvider);
    // Combines the two document factories with a DocumentModelMapper factory under one
    // DoubleCheck.
    this.documentDetailsPresenterProvider =
  DoubleCheck.provider(    DocumentDetailsPresenter_Factory.create(
        getDocumentDetailsProvider,
        getMultipleDocumentsDetailsByIdProvider,
        DocumentModelMapper_Factory.create()) );
    // Assigned before getFolderProvider and the two folder share and unshare use cases.
    this.foldersRepositoryProvider = new FoldersRepositoryProvider(builder.appComponent);
    this.getFolderProvider =
        GetFolder_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, foldersRepositoryProvider);
    // Scoped folder presenter over getFolderProvider and a FolderModelMapper factory.
    this.folderDetailsPresenterProvider =
  DoubleCheck.provider(    FolderDetailsPresenter_Factory.create(
        getFolderProvider, FolderModelMapper_Factory.create()) );
    // The document and collection share use cases pass postExecutionThreadProvider before
    // threadExecutorProvider. The folder ones pass the repository first and threadExecutorProvider
    // second. Each follows its own create signature.
    this.provideShareDocumentUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideShareDocumentUseCaseFactory.create(
            builder.shareModule,
        postExecutionThreadProvider,
        threadExecutorProvider,
        documentsRepositoryProvider) );
    this.provideShareDocumentsUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideShareDocumentsUseCaseFactory.create(
            builder.shareModule,
        postExecutionThreadProvider,
        threadExecutorProvider,
        documentsRepositoryProvider) );
    // Same wiring as the document share use cases, but with the collections adapter.
    this.provideShareCollectionUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideShareCollectionUseCaseFactory.create(
            builder.shareModule,
        postExecutionThreadProvider,
        threadExecutorProvider,
        collectionsRepositoryProvider) );
    // The folders repository comes first here, followed by threadExecutorProvider and then
    // postExecutionThreadProvider.
    this.provideShareFolderUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideShareFolderUseCaseFactory.create(
            builder.shareModule,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider) );
    // Must come after the four share use case providers it captures. It is scoped, so both
    // activities share one SharePresenter.
    this.sharePresenterProvider =
  DoubleCheck.provider(    SharePresenter_Factory.create(
        provideShareDocumentUseCaseProvider,
        provideShareDocumentsUseCaseProvider,
        provideShareCollectionUseCaseProvider,
        provideShareFolderUseCaseProvider) );
    // The unshare use cases mirror the share ones: post-execution thread, thread executor, then
    // repository, except the folder variant.
    this.provideUnshareCollectionUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideUnshareCollectionUseCaseFactory.create(
            builder.shareModule,
        postExecutionThreadProvider,
        threadExecutorProvider,
        collectionsRepositoryProvider) );
    this.provideUnshareDocumentUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideUnshareDocumentUseCaseFactory.create(
            builder.shareModule,
        postExecutionThreadProvider,
        threadExecutorProvider,
        documentsRepositoryProvider) );
    // Document-list unsharing uses the same documents adapter as the single-document variant.
    this.provideUnshareDocumentListUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideUnshareDocumentListUseCaseFactory.create(
            builder.shareModule,
        postExecutionThreadProvider,
        threadExecutorProvider,
        documentsRepositoryProvider) );
    // Folder unsharing takes foldersRepositoryProvider first, matching the share-folder wiring
    // above.
    this.provideSUnhareFolderUseCaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideSUnhareFolderUseCaseFactory.create(
            builder.shareModule,
        foldersRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider) );
    // Must come after the four unshare use case providers it captures.
    this.unSharePresenterProvider =
  DoubleCheck.provider(    UnSharePresenter_Factory.create(
        provideUnshareCollectionUseCaseProvider,
        provideUnshareDocumentUseCaseProvider,
        provideUnshareDocumentListUseCaseProvider,
        provideSUnhareFolderUseCaseProvider) );
    // User and group search without the tenants provider that the all-users-and-groups use case
    // gets.
    this.provideSearchGroupsAndUsersUsecaseProvider =
  DoubleCheck.provider(    ShareModule_ProvideSearchGroupsAndUsersUsecaseFactory.create(
            builder.shareModule,
        usersRepositoryProvider,
        groupsRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider) );
    // Assigned last because it captures two use case providers from earlier lines: the search one
    // just above and the all-users-and-groups one from the top of this method.
    this.shareRelatedSearchPresenterProvider =
  DoubleCheck.provider(    ShareRelatedSearchPresenter_Factory.create(
        provideSearchGroupsAndUsersUsecaseProvider,
        provideAllGroupsAndUsersUsecaseProvider,
        UserModelMapper_Factory.create(),
        GroupModelMapper_Factory.create()) );
  }

  /**
   * Fills the given activity in place. Calling it again sets new controllers and a new
   * ViewModelFactory, but the same scoped presenters.
   */
  @Override
  public final void inject(ShareActivity activity) {
    injectShareActivity(activity);
  }

  /**
   * Same contract as the ShareActivity overload, routed to its own field setter sequence.
   */
  @Override
  public final void inject(ShareRelatedSearchActivity activity) {
    injectShareRelatedSearchActivity(activity);
  }

  /**
   * Sets eight mappers, each created with new, then the use cases, most built fresh by the get
   * helpers. The users-and-groups use case is the exception: it comes from a scoped provider, so
   * every ViewModelFactory from this component shares it. Each use case argument is built
   * independently of the others.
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
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
    // get() here builds GetAllUsersAndGroups on first use, unless another consumer has already
    // triggered it.
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, provideAllGroupsAndUsersUsecaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(instance, getGetRootCollectionsAndFolders());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance, getAddDocumentsToCollection());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, getAddDocumentsToFolder());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, getGetDocumentDetails());
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, getDeleteDocument());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(instance, getDeleteDocumentLocally());
    // getSearchFoldersCollections builds its own GetFoldersWithPaths. One factory therefore ends
    // up holding three separate GetFoldersWithPaths instances: through this line, through
    // GetFolderPathsForDocument and through SearchFavorites.
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance, getSearchFoldersCollections());
    ViewModelFactory_MembersInjector.injectRenameDocument(instance, getRenameDocument());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getGetNestedFolders());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, getCreateCollection());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, getCreateFolder());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(instance, getRemoveDocumentsFromCollection());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance, getRemoveDocumentsFromFolder());
    // The setter is named injectGetAllUsers but receives a GetUserList.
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
    // Setter names drop the word multiupload: injectApplyDialogSettings and
    // injectLoadDialogSettings receive the multiupload dialog settings use cases.
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(instance, getApplyMultiuploadDialogSettings());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(instance, getLoadDeepLinkSettings());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(instance, getLoadMultiuploadDialogSettings());
    // The factory also receives a DeepLinkController, which depends only on the context.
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
    // GetTimeline is the use case here with the widest repository fan-in.
    ViewModelFactory_MembersInjector.injectGetTimeline(instance, getGetTimeline());
    ViewModelFactory_MembersInjector.injectApplySearchHistorySetting(instance, getApplySearchHistorySetting());
    ViewModelFactory_MembersInjector.injectGetSearchHistorySettings(instance, getGetSearchHistorySettings());
    ViewModelFactory_MembersInjector.injectApplyWorkflowSettings(instance, getApplyWorkflowSettings());
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(instance, getGetFolderPathsForDocument());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
    return instance;
  }

  /**
   * Sets the BaseActivity fields first, then the ShareActivity ones. Controllers and the
   * ViewModelFactory are new on each call, while the six presenters read from DoubleCheck
   * providers are single instances per component, shared with any ShareRelatedSearchActivity the
   * same component injects.
   */
  private ShareActivity injectShareActivity(ShareActivity instance) {
    // IntentController needs no dependencies and is created with new for each injection.
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    // Each controller built here carries its own presenters and use cases, separate from those in
    // the other controllers.
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    // A separate CurrentTenantPresenter from the one inside the TenantController set above.
    ShareActivity_MembersInjector.injectCurrentTenantPresenter(instance, getCurrentTenantPresenter());
    ShareActivity_MembersInjector.injectCollectionPresenter(instance, collectionPresenterProvider.get());
    ShareActivity_MembersInjector.injectDocumentPresenter(instance, documentDetailsPresenterProvider.get());
    ShareActivity_MembersInjector.injectFolderPresenter(instance, folderDetailsPresenterProvider.get());
    ShareActivity_MembersInjector.injectSharePresenter(instance, sharePresenterProvider.get());
    ShareActivity_MembersInjector.injectUnSharePresenter(instance, unSharePresenterProvider.get());
    // The setter is named for users-and-groups search and receives the scoped
    // ShareRelatedSearchPresenter.
    ShareActivity_MembersInjector.injectUsersAndGroupsSearchPresenter(instance, shareRelatedSearchPresenterProvider.get());
    return instance;
  }

  /**
   * Same base-class wiring as injectShareActivity, then seven activity fields. Six of them are the
   * same scoped presenters ShareActivity receives.
   */
  private ShareRelatedSearchActivity injectShareRelatedSearchActivity(ShareRelatedSearchActivity instance) {
    BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
    BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
    BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
    BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    ShareRelatedSearchActivity_MembersInjector.injectShareRelatedSearchPresenter(instance, shareRelatedSearchPresenterProvider.get());
    // The setter is named injectCurrentUserPresenter but receives a CurrentTenantPresenter, built
    // new for this call.
    ShareRelatedSearchActivity_MembersInjector.injectCurrentUserPresenter(instance, getCurrentTenantPresenter());
    ShareRelatedSearchActivity_MembersInjector.injectCollectionPresenter(instance, collectionPresenterProvider.get());
    ShareRelatedSearchActivity_MembersInjector.injectDocumentPresenter(instance, documentDetailsPresenterProvider.get());
    ShareRelatedSearchActivity_MembersInjector.injectSharePresenter(instance, sharePresenterProvider.get());
    ShareRelatedSearchActivity_MembersInjector.injectUnSharePresenter(instance, unSharePresenterProvider.get());
    ShareRelatedSearchActivity_MembersInjector.injectFolderPresenter(instance, folderDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.foldersRepository to Provider. get() asks the parent every time and throws
   * NullPointerException when the result is null.
   */
  static class FoldersRepositoryProvider implements Provider<FoldersRepository> {
    private final AppComponent appComponent;

    /**
     * Holds only the parent reference. Nothing is resolved until get() runs.
     */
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
   * Adapts AppComponent.documentsRepository. It does no caching, and the null check repeats on
   * each get().
   */
  static class DocumentsRepositoryProvider implements Provider<DocumentsRepository> {
    private final AppComponent appComponent;

    DocumentsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.collectionsRepository, resolving it on every get().
   */
  static class CollectionsRepositoryProvider implements Provider<CollectionsRepository> {
    private final AppComponent appComponent;

    CollectionsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CollectionsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.collectionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.postExecutionThread. It is passed to every use case factory in initialize.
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
   * Adapts AppComponent.threadExecutor, resolving it on every get(). Like the post-execution
   * thread, it reaches every use case factory in initialize.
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
   * Adapts AppComponent.tenantsRepository. In initialize it is used only by the
   * all-users-and-groups use case.
   */
  static class TenantsRepositoryProvider implements Provider<TenantsRepository> {
    private final AppComponent appComponent;

    TenantsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TenantsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.groupsRepository for both user-and-group use cases.
   */
  static class GroupsRepositoryProvider implements Provider<GroupsRepository> {
    private final AppComponent appComponent;

    GroupsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GroupsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.groupsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.usersRepository for both user-and-group use cases.
   */
  static class UsersRepositoryProvider implements Provider<UsersRepository> {
    private final AppComponent appComponent;

    UsersRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UsersRepository get() {
      return Preconditions.checkNotNull(
          appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the inputs for DaggerShareComponent. Only appComponent has a setter; shareModule
   * falls back to a default inside build.
   */
  public static final class Builder {
    /**
     * No setter exists, so shareModule is null until build assigns a new ShareModule.
     */
    private ShareModule shareModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Rejects null right away through Preconditions.checkNotNull, so a missing parent is reported
     * at this call rather than in build. Returns this for chaining, and a second call replaces the
     * first value.
     */
    public final Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Creates the default ShareModule before checking appComponent. If the appComponent setter was
     * never called, it throws IllegalStateException with AppComponent's canonical name followed by
     * " must be set".
     */
    public final ShareComponent build() {
      if (shareModule == null) {
        this.shareModule = new ShareModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build returns a new component, so scoped presenters and use cases are not shared
      // between builds, even from the same Builder.
      return new DaggerShareComponent(this);
    }
  }
}
