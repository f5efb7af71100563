/*
 * Builds and wires the objects behind the search screen, handing dependencies to a SearchActivity,
 * a SearchFiltersBaseView and a SearchResultsView through the three inject methods. All of it
 * draws on one AppComponent supplied to the Builder. Repositories, the thread executor and the
 * post-execution thread reach the code in two ways: small Provider adapters, or direct
 * AppComponent calls guarded by Preconditions.checkNotNull. In initialize, use cases from
 * DocumentsModule and SearchModule and the search presenters are wrapped in DoubleCheck, so this
 * component holds one instance of each and reuses it across injections. The private get methods
 * build a fresh object graph on every call. Builder.build needs an AppComponent, and initialize
 * runs once in the constructor before any inject call.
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
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollectionsAndFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RemoveDocumentsFromCollection;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment;
import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentList;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentListLocally_Factory;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentVersion;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument;
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetSimpleDocument;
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
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideDeleteDocumentsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetAllTagsUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentPathFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule_ProvideRenameDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.SearchModule;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.SearchModule_ProvideSearchDocumentUseCaseFactory;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper_Factory;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchFacetsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchFacetsPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchPresenter_Factory;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.CurrentTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.SwitchTenantPresenter;
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity;
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.SearchFiltersBaseView;
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.SearchFiltersBaseView_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.view.search.results.SearchResultsView;
import de.codecentric.centerdevice.base.android.presentation.view.search.results.SearchResultsView_MembersInjector;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_Factory;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory_MembersInjector;

import javax.inject.Provider;

/** Search component implemented by Dagger. */
public final class DaggerSearchComponent implements SearchComponent {

	/**
	 * Source of every repository, executor, context and preference object used here. It is
	 * assigned once in initialize from the Builder, which has already rejected null, and the
	 * private get methods read it on every call.
	 */
	private AppComponent appComponent;
	/**
	 * These three adapters (documents repository, executor, post-execution thread) are the shared
	 * inputs of most factories created in initialize.
	 */
	private DocumentsRepositoryProvider documentsRepositoryProvider;
	private ThreadExecutorProvider threadExecutorProvider;
	private PostExecutionThreadProvider postExecutionThreadProvider;
	/**
	 * Scoped through DoubleCheck: the first get builds the GetDocumentDetails, and later gets from
	 * any ViewModelFactory built by this component return that same object.
	 */
	private Provider<GetDocumentDetails> provideGetDocumentUseCaseProvider;
	private DeleteDocumentRepositoryProvider deleteDocumentRepositoryProvider;
	/**
	 * The delete, delete-locally and rename use cases are scoped the same way as
	 * GetDocumentDetails.
	 */
	private Provider<DeleteDocument> provideDeleteDocumentUseCaseProvider;
	private Provider<DeleteDocumentLocally> provideDeleteDocumentLocallyUseCaseProvider;
	private Provider<RenameDocument> provideRenameDocumentUseCaseProvider;
	private TagRepositoryProvider tagRepositoryProvider;
	private Provider<GetAllTags> provideGetAllTagsUseCaseProvider;
	private Provider<SearchDocuments> provideSearchDocumentUseCaseProvider;
	private FoldersRepositoryProvider foldersRepositoryProvider;
	/**
	 * Kept as the concrete factory type and not wrapped in DoubleCheck, so each get creates a new
	 * GetFoldersWithPaths. Its only reader in initialize is the document-path factory.
	 */
	private GetFoldersWithPaths_Factory getFoldersWithPathsProvider;
	private CollectionsRepositoryProvider collectionsRepositoryProvider;
	private Provider<GetFolderPathsForDocument> provideGetDocumentPathProvider;
	/**
	 * The presenter providers are all scoped. Each SearchFiltersBaseView or SearchResultsView
	 * injected by this component therefore receives the same presenter instances as the ones
	 * injected before it.
	 */
	private Provider<SearchFacetsPresenter> searchFacetsPresenterProvider;
	private Provider<SearchPresenter> searchPresenterProvider;
	private Provider<DeleteDocumentList> provideDeleteDocumentsUseCaseProvider;
	/**
	 * Not wrapped in DoubleCheck, unlike the other inputs of the DocumentActionsPresenter factory,
	 * which is its only reader here.
	 */
	private DeleteDocumentListLocally_Factory deleteDocumentListLocallyProvider;
	private Provider<DocumentActionsPresenter> documentActionsPresenterProvider;
	private Provider<GetSimpleDocument> provideGetSimpleDocumentUseCaseProvider;
	private Provider<SimpleDocumentPresenter> simpleDocumentPresenterProvider;

	/**
	 * Private, so instances only come from Builder.build, which makes sure an AppComponent and
	 * both modules are present before initialize reads them.
	 */
	private DaggerSearchComponent(DaggerSearchComponent.Builder builder) {
		initialize(builder);
	}

	/**
	 * Callers chain appComponent(...) and then build(). A new Builder starts with all three of its
	 * fields null.
	 */
	public static DaggerSearchComponent.Builder builder() {
		return new DaggerSearchComponent.Builder();
	}

	/**
	 * Unscoped: each call builds a new AuthorizeUser. The argument order (auth repository,
	 * executor, post-execution thread) must match the constructor. If AppComponent returns null
	 * for any of them, checkNotNull throws a NullPointerException with the message shown instead
	 * of passing null on.
	 */
	private AuthorizeUser getAuthorizeUser() {
		return new AuthorizeUser(
				Preconditions.checkNotNull(
						appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Wraps a fresh AuthorizeUser, so no two AuthPresenter objects share a use case.
	 */
	private AuthPresenter getAuthPresenter() {
		return new AuthPresenter(getAuthorizeUser());
	}

	/**
	 * Takes the same three dependencies as getAuthorizeUser but in a different order: executor,
	 * post-execution thread, then the auth repository.
	 */
	private IsAuthorized getIsAuthorized() {
		return new IsAuthorized(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Like getAuthPresenter, pairs a new presenter with a new use case.
	 */
	private IsAuthorizedPresenter getIsAuthorizedPresenter() {
		return new IsAuthorizedPresenter(getIsAuthorized());
	}

	/**
	 * Uses the notification repository. The register and unregister use cases take the same
	 * dependency list in the same order but are separate objects.
	 */
	private RegisterNotificationTokenWithServer getRegisterNotificationTokenWithServer() {
		return new RegisterNotificationTokenWithServer(
				Preconditions.checkNotNull(
						appComponent.notificationRepository(),
						"Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Wraps a fresh RegisterNotificationTokenWithServer, so each LoginController gets its own use
	 * case.
	 */
	private RegisterFCMTokenPresenter getRegisterFCMTokenPresenter() {
		return new RegisterFCMTokenPresenter(getRegisterNotificationTokenWithServer());
	}

	/**
	 * Mirror of the register use case, built from the same three AppComponent lookups.
	 */
	private UnregisterNotificationTokenWithServer getUnregisterNotificationTokenWithServer() {
		return new UnregisterNotificationTokenWithServer(
				Preconditions.checkNotNull(
						appComponent.notificationRepository(),
						"Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Called twice while injecting one SearchActivity, once for LoginController and once for
	 * LogoutController. The two controllers therefore hold distinct UnregisterFCMTokenPresenter
	 * objects, each with its own use case.
	 */
	private UnregisterFCMTokenPresenter getUnregisterFCMTokenPresenter() {
		return new UnregisterFCMTokenPresenter(getUnregisterNotificationTokenWithServer());
	}

	/**
	 * Builds a LoginController from the application context and four presenters. Each presenter
	 * comes from its own get method, so one call creates four presenters and four use cases from
	 * scratch.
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
	 * The logout use case also draws on the core setup repository, placed after the executor and
	 * the post-execution thread.
	 */
	private OnLogout getOnLogout() {
		return new OnLogout(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.coreSetupRepository(),
						"Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * A new LogoutPresenter with its own OnLogout on every call.
	 */
	private LogoutPresenter getLogoutPresenter() {
		return new LogoutPresenter(getOnLogout());
	}

	/**
	 * Combines the context, a new LogoutPresenter and a second, separate unregister presenter.
	 */
	private LogoutController getLogoutController() {
		return new LogoutController(
				Preconditions.checkNotNull(
						appComponent.context(), "Cannot return null from a non-@Nullable component method"),
				getLogoutPresenter(),
				getUnregisterFCMTokenPresenter());
	}

	/**
	 * Reached twice when building a TenantController: once for AllTenantsPresenter and again
	 * inside getSwitchTenantByTenantId. That gives two independent GetAllActiveTenants instances.
	 */
	private GetAllActiveTenants getGetAllActiveTenants() {
		return new GetAllActiveTenants(
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The TenantModelMapper is created inline here and again in getCurrentTenantPresenter, so the
	 * two presenters do not share a mapper.
	 */
	private AllTenantsPresenter getAllTenantsPresenter() {
		return new AllTenantsPresenter(getGetAllActiveTenants(), new TenantModelMapper());
	}

	/**
	 * SwapToken, GetTenant and SwitchDatabase are built here only as inputs to
	 * SwitchTenantByTenantId.
	 */
	private SwapToken getSwapToken() {
		return new SwapToken(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	private GetTenant getGetTenant() {
		return new GetTenant(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Database switching takes the tenants repository. The order is executor, post-execution
	 * thread, then repository.
	 */
	private SwitchDatabase getSwitchDatabase() {
		return new SwitchDatabase(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Composes four freshly built use cases plus the executor pair. One call constructs
	 * GetAllActiveTenants, SwapToken, GetTenant and SwitchDatabase, each with its own checked
	 * AppComponent lookups, and then the outer use case around them.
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
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The presenter holds the composed tenant-switch use case and nothing else.
	 */
	private SwitchTenantPresenter getSwitchTenantPresenter() {
		return new SwitchTenantPresenter(getSwitchTenantByTenantId());
	}

	/**
	 * Current-tenant lookup. Like GetTenant, it takes executor, post-execution thread, then the
	 * tenants repository.
	 */
	private GetCurrentTenant getGetCurrentTenant() {
		return new GetCurrentTenant(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Gets its own TenantModelMapper, separate from the one in getAllTenantsPresenter.
	 */
	private CurrentTenantPresenter getCurrentTenantPresenter() {
		return new CurrentTenantPresenter(getGetCurrentTenant(), new TenantModelMapper());
	}

	/**
	 * Consumed here only by getLoadSortingAndWorkflowSettings, where it is nested inside that
	 * settings use case.
	 */
	private CheckWorkflowsSupport getCheckWorkflowsSupport() {
		return new CheckWorkflowsSupport(
				Preconditions.checkNotNull(
						appComponent.workflowRepository(),
						"Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Settings repository first, then the nested CheckWorkflowsSupport, then the executor pair.
	 * The order must follow the constructor.
	 */
	private LoadSortingAndWorkflowSettings getLoadSortingAndWorkflowSettings() {
		return new LoadSortingAndWorkflowSettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				getCheckWorkflowsSupport(),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Takes the context, three tenant presenters, the sorting and workflow settings use case, and
	 * the presentation shared preferences. A single call walks through getAllTenantsPresenter,
	 * getSwitchTenantPresenter, getCurrentTenantPresenter and getLoadSortingAndWorkflowSettings.
	 * It therefore builds two GetAllActiveTenants, two TenantModelMappers and one of each other
	 * tenant use case.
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
	 * Loads comments using both the comment repository and the tenants repository. The order is
	 * executor, post-execution thread, comment repository, tenants repository.
	 */
	private GetAllComments getGetAllComments() {
		return new GetAllComments(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.commentRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Combines the user, group and tenant repositories in one use case, with the executor pair
	 * last. Each ViewModelFactory gets a fresh instance.
	 */
	private GetAllUsersAndGroups getGetAllUsersAndGroups() {
		return new GetAllUsersAndGroups(
				Preconditions.checkNotNull(
						appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.groupsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Takes both the collections and the folders repositories, after the executor pair.
	 */
	private GetRootCollectionsAndFolders getGetRootCollectionsAndFolders() {
		return new GetRootCollectionsAndFolders(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.collectionsRepository(),
						"Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Adding to a collection takes the executor pair, then the collections repository.
	 */
	private AddDocumentsToCollection getAddDocumentsToCollection() {
		return new AddDocumentsToCollection(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.collectionsRepository(),
						"Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Same shape as getAddDocumentsToCollection, with the folders repository in place of the
	 * collections repository.
	 */
	private AddDocumentsToFolder getAddDocumentsToFolder() {
		return new AddDocumentsToFolder(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * A plain folder listing, separate from the path-aware GetFoldersWithPaths below.
	 */
	private GetFolders getGetFolders() {
		return new GetFolders(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Builds GetFoldersWithPaths directly with executor, folders repository and post-execution
	 * thread, the same order GetFoldersWithPaths_Factory.create uses in initialize. Objects from
	 * this method are separate from those that getFoldersWithPathsProvider produces.
	 */
	private GetFoldersWithPaths getGetFoldersWithPaths() {
		return new GetFoldersWithPaths(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Embeds its own GetFoldersWithPaths between the executor pair and the folders and collections
	 * repositories, so each SearchFoldersCollections has a private instance.
	 */
	private SearchFoldersCollections getSearchFoldersCollections() {
		return new SearchFoldersCollections(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				getGetFoldersWithPaths(),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.collectionsRepository(),
						"Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Nested folder lookup: executor pair, then the folders repository.
	 */
	private GetNestedFolders getGetNestedFolders() {
		return new GetNestedFolders(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Collection creation: executor pair first, repository last.
	 */
	private CreateCollection getCreateCollection() {
		return new CreateCollection(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.collectionsRepository(),
						"Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Unlike getCreateCollection, the folders repository comes first here and the executor pair
	 * last.
	 */
	private CreateFolder getCreateFolder() {
		return new CreateFolder(
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Removing from collections mirrors getAddDocumentsToCollection in argument order.
	 */
	private RemoveDocumentsFromCollection getRemoveDocumentsFromCollection() {
		return new RemoveDocumentsFromCollection(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.collectionsRepository(),
						"Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Removing from folders mirrors getAddDocumentsToFolder in argument order.
	 */
	private RemoveDocumentsFromFolder getRemoveDocumentsFromFolder() {
		return new RemoveDocumentsFromFolder(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * User and group listings take their repository first and the executor pair after it.
	 */
	private GetUserList getGetUserList() {
		return new GetUserList(
				Preconditions.checkNotNull(
						appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Same shape as getGetUserList, with the groups repository.
	 */
	private GetAllGroups getGetAllGroups() {
		return new GetAllGroups(
				Preconditions.checkNotNull(
						appComponent.groupsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Reads both the documents and the tag repositories. It is distinct from GetAllTags, which
	 * comes scoped from DocumentsModule through provideGetAllTagsUseCaseProvider.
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
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Tagging needs only the documents repository and the executor pair.
	 */
	private TagDocuments getTagDocuments() {
		return new TagDocuments(
				Preconditions.checkNotNull(
						appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * EditComment and DeleteComment take only the comment repository, while AddComment also takes
	 * the tenants repository.
	 */
	private EditComment getEditComment() {
		return new EditComment(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.commentRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The tenants repository is the fourth argument, after the comment repository.
	 */
	private AddComment getAddComment() {
		return new AddComment(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.commentRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Same argument order as getEditComment.
	 */
	private DeleteComment getDeleteComment() {
		return new DeleteComment(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.commentRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Version revert and version lookup both go through the documents repository, with the
	 * executor pair first.
	 */
	private RevertDocumentVersion getRevertDocumentVersion() {
		return new RevertDocumentVersion(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Same argument order as getRevertDocumentVersion.
	 */
	private GetDocumentVersion getGetDocumentVersion() {
		return new GetDocumentVersion(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The four deep-link and multi-upload settings use cases share one shape: settings repository,
	 * then executor, then post-execution thread.
	 */
	private ApplyDeepLinkSettings getApplyDeepLinkSettings() {
		return new ApplyDeepLinkSettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The ViewModelFactory receives this through injectApplyDialogSettings.
	 */
	private ApplyMultiuploadDialogSettings getApplyMultiuploadDialogSettings() {
		return new ApplyMultiuploadDialogSettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Loading counterpart of getApplyDeepLinkSettings.
	 */
	private LoadDeepLinkSettings getLoadDeepLinkSettings() {
		return new LoadDeepLinkSettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The ViewModelFactory receives this through injectLoadDialogSettings.
	 */
	private LoadMultiuploadDialogSettings getLoadMultiuploadDialogSettings() {
		return new LoadMultiuploadDialogSettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Needs only the application context and no use cases.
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
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Deleting a history entry needs only the search repository.
	 */
	private DeleteSearchEntryFromHistory getDeleteSearchEntryFromHistory() {
		return new DeleteSearchEntryFromHistory(
				Preconditions.checkNotNull(
						appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Adding a history entry also uses the tenants and settings repositories, in the order
	 * tenants, search, settings, then the executor pair.
	 */
	private AddSearchEntryToHistory getAddSearchEntryToHistory() {
		return new AddSearchEntryToHistory(
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * History sync uses the search repository alone.
	 */
	private SyncSearchHistory getSyncSearchHistory() {
		return new SyncSearchHistory(
				Preconditions.checkNotNull(
						appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * CreateWorkflow puts the workflow repository last, whereas GetWorkflows, DeleteWorkflow and
	 * RespondToWorkflow put it first.
	 */
	private CreateWorkflow getCreateWorkflow() {
		return new CreateWorkflow(
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.workflowRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Listing workflows also uses the users and tenants repositories.
	 */
	private GetWorkflows getGetWorkflows() {
		return new GetWorkflows(
				Preconditions.checkNotNull(
						appComponent.workflowRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.usersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Workflow repository first, then the executor pair.
	 */
	private DeleteWorkflow getDeleteWorkflow() {
		return new DeleteWorkflow(
				Preconditions.checkNotNull(
						appComponent.workflowRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Same argument order as getDeleteWorkflow.
	 */
	private RespondToWorkflow getRespondToWorkflow() {
		return new RespondToWorkflow(
				Preconditions.checkNotNull(
						appComponent.workflowRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * General settings load: settings repository, then the executor pair.
	 */
	private LoadSettings getLoadSettings() {
		return new LoadSettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Draws on four repositories (timeline, users, groups and collections), then the executor
	 * pair.
	 */
	private GetTimeline getGetTimeline() {
		return new GetTimeline(
				Preconditions.checkNotNull(
						appComponent.timelineRepository(), "Cannot return null from a non-@Nullable component method"),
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
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Applying the search-history setting uses the tenants, settings and search repositories.
	 */
	private ApplySearchHistorySetting getApplySearchHistorySetting() {
		return new ApplySearchHistorySetting(
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Reading that setting needs only the settings repository.
	 */
	private GetSearchHistorySettings getGetSearchHistorySettings() {
		return new GetSearchHistorySettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Settings and tenants repositories, then the executor pair.
	 */
	private ApplyWorkflowSettings getApplyWorkflowSettings() {
		return new ApplyWorkflowSettings(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Reads the settings, collections and folders repositories. SearchFavorites below takes the
	 * same repositories plus its own GetFoldersWithPaths, placed first.
	 */
	private GetFavorites getGetFavorites() {
		return new GetFavorites(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.collectionsRepository(),
						"Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Builds another independent GetFoldersWithPaths through getGetFoldersWithPaths and passes it
	 * as the first argument.
	 */
	private SearchFavorites getSearchFavorites() {
		return new SearchFavorites(
				getGetFoldersWithPaths(),
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.collectionsRepository(),
						"Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.foldersRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Saving favorites uses the settings and tenants repositories.
	 */
	private SetFavorites getSetFavorites() {
		return new SetFavorites(
				Preconditions.checkNotNull(
						appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.tenantsRepository(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Preconditions.checkNotNull(
						appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Creates a new ViewModelFactory on each call and fills it by member injection in
	 * injectViewModelFactory. The bare object from newViewModelFactory has none of its
	 * dependencies set until that method returns.
	 */
	private ViewModelFactory getViewModelFactory() {
		return injectViewModelFactory(ViewModelFactory_Factory.newViewModelFactory());
	}

	/**
	 * Runs once, from the constructor. Statement order matters: each create call captures the
	 * provider fields as they stand at that moment. Every adapter or factory must be assigned
	 * before any later create that passes it; moving the deleteDocumentRepositoryProvider
	 * assignment below its first use, for example, would hand null to the delete factories.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final DaggerSearchComponent.Builder builder) {
		// Copied from the Builder so the private get methods can reach AppComponent directly,
		// without going through the adapters.
		this.appComponent = builder.appComponent;
		// The adapters and this field refer to the same AppComponent object.
		this.documentsRepositoryProvider = new DocumentsRepositoryProvider(builder.appComponent);
		this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);
		this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);
		// DoubleCheck.provider caches the first value the wrapped factory produces and returns it
		// on every later get. This makes GetDocumentDetails a single instance per component. The
		// module factory receives the documents repository, executor and post-execution thread
		// adapters, in that order.
		this.provideGetDocumentUseCaseProvider = DoubleCheck.provider(
				DocumentsModule_ProvideGetDocumentUseCaseFactory.create(
						builder.documentsModule,
						documentsRepositoryProvider,
						threadExecutorProvider,
						postExecutionThreadProvider));
		// Assigned before the delete-related factories below, which all read it.
		this.deleteDocumentRepositoryProvider = new DeleteDocumentRepositoryProvider(builder.appComponent);
		// The delete, delete-locally and rename factories take the executor pair first and their
		// repository last, the reverse of the GetDocumentDetails factory.
		this.provideDeleteDocumentUseCaseProvider = DoubleCheck.provider(
				DocumentsModule_ProvideDeleteDocumentUseCaseFactory.create(
						builder.documentsModule,
						threadExecutorProvider,
						postExecutionThreadProvider,
						deleteDocumentRepositoryProvider));
		this.provideDeleteDocumentLocallyUseCaseProvider = DoubleCheck.provider(
				DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory.create(
						builder.documentsModule,
						threadExecutorProvider,
						postExecutionThreadProvider,
						deleteDocumentRepositoryProvider));
		// The rename use case uses the documents repository, not the delete repository.
		this.provideRenameDocumentUseCaseProvider = DoubleCheck.provider(
				DocumentsModule_ProvideRenameDocumentUseCaseFactory.create(
						builder.documentsModule,
						threadExecutorProvider,
						postExecutionThreadProvider,
						documentsRepositoryProvider));
		// Assigned just before its only reader, the GetAllTags factory.
		this.tagRepositoryProvider = new TagRepositoryProvider(builder.appComponent);
		// Scoped GetAllTags from DocumentsModule, fed by the tag repository adapter.
		this.provideGetAllTagsUseCaseProvider = DoubleCheck.provider(
				DocumentsModule_ProvideGetAllTagsUseCaseFactory.create(
						builder.documentsModule,
						tagRepositoryProvider,
						threadExecutorProvider,
						postExecutionThreadProvider));
		// SearchModule's search use case is scoped. The one SearchDocuments object is shared by
		// SearchFacetsPresenter, SearchPresenter and every ViewModelFactory this component
		// creates, so any state it keeps is visible to all of them.
		this.provideSearchDocumentUseCaseProvider = DoubleCheck.provider(
				SearchModule_ProvideSearchDocumentUseCaseFactory.create(
						builder.searchModule,
						threadExecutorProvider,
						postExecutionThreadProvider,
						documentsRepositoryProvider));
		// The folders adapter and the unscoped GetFoldersWithPaths factory must exist before
		// provideGetDocumentPathProvider, which takes both.
		this.foldersRepositoryProvider = new FoldersRepositoryProvider(builder.appComponent);
		// Not wrapped in DoubleCheck, so each get from this factory builds a new
		// GetFoldersWithPaths.
		this.getFoldersWithPathsProvider = GetFoldersWithPaths_Factory.create(
				threadExecutorProvider, foldersRepositoryProvider, postExecutionThreadProvider);
		// Used only by the document-path factory in this method.
		this.collectionsRepositoryProvider = new CollectionsRepositoryProvider(builder.appComponent);
		// The document-path use case combines the executor pair, the GetFoldersWithPaths factory
		// and the folders and collections adapters. It is scoped like the other module use cases.
		this.provideGetDocumentPathProvider = DoubleCheck.provider(
				DocumentsModule_ProvideGetDocumentPathFactory.create(
						builder.documentsModule,
						threadExecutorProvider,
						postExecutionThreadProvider,
						getFoldersWithPathsProvider,
						foldersRepositoryProvider,
						collectionsRepositoryProvider));
		// Both search presenters take the same scoped SearchDocuments provider together with
		// DocumentModelMapper_Factory, so they drive one shared SearchDocuments instance.
		this.searchFacetsPresenterProvider = DoubleCheck.provider(
				SearchFacetsPresenter_Factory.create(
						provideSearchDocumentUseCaseProvider, DocumentModelMapper_Factory.create()));
		// Must follow provideSearchDocumentUseCaseProvider, whose value it captures.
		this.searchPresenterProvider = DoubleCheck.provider(
				SearchPresenter_Factory.create(
						provideSearchDocumentUseCaseProvider, DocumentModelMapper_Factory.create()));
		// Assigned before documentActionsPresenterProvider, which takes it.
		this.deleteDocumentListLocallyProvider = DeleteDocumentListLocally_Factory.create(
				threadExecutorProvider, postExecutionThreadProvider, deleteDocumentRepositoryProvider);
		// Scoped delete-list use case, fed by the same delete repository adapter as the
		// single-document delete factories.
		this.provideDeleteDocumentsUseCaseProvider = DoubleCheck.provider(
				DocumentsModule_ProvideDeleteDocumentsUseCaseFactory.create(
						builder.documentsModule,
						threadExecutorProvider,
						postExecutionThreadProvider,
						deleteDocumentRepositoryProvider));
		// DocumentActionsPresenter receives the rename, delete, delete-locally,
		// delete-list-locally and delete-list providers. Four of those five are scoped.
		this.documentActionsPresenterProvider = DoubleCheck.provider(
				DocumentActionsPresenter_Factory.create(
						provideRenameDocumentUseCaseProvider,
						provideDeleteDocumentUseCaseProvider,
						provideDeleteDocumentLocallyUseCaseProvider,
						deleteDocumentListLocallyProvider,
						provideDeleteDocumentsUseCaseProvider));
		// Simple document lookup from DocumentsModule, scoped, then fed to SimpleDocumentPresenter
		// below.
		this.provideGetSimpleDocumentUseCaseProvider = DoubleCheck.provider(
				DocumentsModule_ProvideGetSimpleDocumentUseCaseFactory.create(
						builder.documentsModule,
						documentsRepositoryProvider,
						threadExecutorProvider,
						postExecutionThreadProvider));
		// Last assignment. Nothing later in initialize depends on it.
		this.simpleDocumentPresenterProvider = DoubleCheck.provider(
				SimpleDocumentPresenter_Factory.create(
						provideGetSimpleDocumentUseCaseProvider, DocumentModelMapper_Factory.create()));
	}

	/**
	 * Public entry point from SearchComponent. It delegates to the matching private inject method
	 * and can be called again for new targets.
	 */
	@Override
	public final void inject(SearchActivity target) {
		injectSearchActivity(target);
	}

	/**
	 * Delegates to injectSearchFiltersBaseView.
	 */
	@Override
	public final void inject(SearchFiltersBaseView target) {
		injectSearchFiltersBaseView(target);
	}

	/**
	 * Delegates to injectSearchResultsView.
	 */
	@Override
	public final void inject(SearchResultsView target) {
		injectSearchResultsView(target);
	}

	/**
	 * Fills a ViewModelFactory through member injection. Mappers are new objects per call, and so
	 * are the use cases from the private get methods. The values read through DoubleCheck
	 * providers (document details, deletes, rename, tags, search, folder paths) are the instances
	 * shared across the component.
	 */
	private ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
		// Each mapper is constructed inline, so no two ViewModelFactory objects share a mapper.
		ViewModelFactory_MembersInjector.injectCollectionModelMapper(instance, new CollectionModelMapper());
		ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance, new DocumentModelMapper());
		ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, new FolderModelMapper());
		ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, new UserModelMapper());
		ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, new GroupModelMapper());
		ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, new CommentModelMapper());
		ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance, new WorkflowModelMapper());
		ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance, new TimelineModelMapper());
		// From here on, each get method call builds a complete new use case with its own checked
		// AppComponent lookups.
		ViewModelFactory_MembersInjector.injectGetAllComments(instance, getGetAllComments());
		ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, getGetAllUsersAndGroups());
		ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(
				instance, getGetRootCollectionsAndFolders());
		ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance, getAddDocumentsToCollection());
		ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, getAddDocumentsToFolder());
		ViewModelFactory_MembersInjector.injectGetFolders(instance, getGetFolders());
		// First of the scoped lookups: this returns the same GetDocumentDetails to every
		// ViewModelFactory this component builds.
		ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, provideGetDocumentUseCaseProvider.get());
		ViewModelFactory_MembersInjector.injectDeleteDocument(instance, provideDeleteDocumentUseCaseProvider.get());
		ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(
				instance, provideDeleteDocumentLocallyUseCaseProvider.get());
		ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance, getSearchFoldersCollections());
		ViewModelFactory_MembersInjector.injectRenameDocument(instance, provideRenameDocumentUseCaseProvider.get());
		ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getGetNestedFolders());
		ViewModelFactory_MembersInjector.injectCreateCollection(instance, getCreateCollection());
		ViewModelFactory_MembersInjector.injectCreateFolder(instance, getCreateFolder());
		ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(
				instance, getRemoveDocumentsFromCollection());
		ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance, getRemoveDocumentsFromFolder());
		ViewModelFactory_MembersInjector.injectGetAllUsers(instance, getGetUserList());
		ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getGetAllGroups());
		ViewModelFactory_MembersInjector.injectGetAllTags(instance, provideGetAllTagsUseCaseProvider.get());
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
		ViewModelFactory_MembersInjector.injectDeepLinkController(instance, getDeepLinkController());
		ViewModelFactory_MembersInjector.injectGetSearchSuggestions(instance, getGetSearchSuggestions());
		ViewModelFactory_MembersInjector.injectDeleteSearchEntryFromHistory(
				instance, getDeleteSearchEntryFromHistory());
		ViewModelFactory_MembersInjector.injectAddSearchEntryToHistory(instance, getAddSearchEntryToHistory());
		ViewModelFactory_MembersInjector.injectSyncSearchHistory(instance, getSyncSearchHistory());
		ViewModelFactory_MembersInjector.injectCreateWorkflow(instance, getCreateWorkflow());
		// The same SearchDocuments object that the search presenters hold.
		ViewModelFactory_MembersInjector.injectSearchDocuments(instance, provideSearchDocumentUseCaseProvider.get());
		ViewModelFactory_MembersInjector.injectGetWorkflows(instance, getGetWorkflows());
		ViewModelFactory_MembersInjector.injectDeleteWorkflow(instance, getDeleteWorkflow());
		ViewModelFactory_MembersInjector.injectRespondToWorkflow(instance, getRespondToWorkflow());
		ViewModelFactory_MembersInjector.injectLoadSettings(instance, getLoadSettings());
		ViewModelFactory_MembersInjector.injectGetTimeline(instance, getGetTimeline());
		ViewModelFactory_MembersInjector.injectApplySearchHistorySetting(instance, getApplySearchHistorySetting());
		ViewModelFactory_MembersInjector.injectGetSearchHistorySettings(instance, getGetSearchHistorySettings());
		ViewModelFactory_MembersInjector.injectApplyWorkflowSettings(instance, getApplyWorkflowSettings());
		// Document folder paths come from the scoped DocumentsModule use case. The folder-path
		// lookups in getSearchFoldersCollections and getSearchFavorites each build their own
		// GetFoldersWithPaths.
		ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(instance, provideGetDocumentPathProvider.get());
		ViewModelFactory_MembersInjector.injectGetFavorites(instance, getGetFavorites());
		ViewModelFactory_MembersInjector.injectSearchFavorites(instance, getSearchFavorites());
		ViewModelFactory_MembersInjector.injectSetFavorites(instance, getSetFavorites());
		// Returned fully populated, and getViewModelFactory passes it on unchanged.
		return instance;
	}

	/**
	 * Injects BaseActivity members into the search activity. One injection builds a new
	 * IntentController, LoginController, LogoutController, TenantController and ViewModelFactory.
	 * None of these are shared with earlier SearchActivity injections, apart from the scoped use
	 * cases inside the ViewModelFactory.
	 */
	private SearchActivity injectSearchActivity(SearchActivity instance) {
		// The IntentController has no dependencies and is created inline.
		BaseActivity_MembersInjector.injectIntentController(instance, new IntentController());
		// Brings in the full login chain, including one of the two unregister presenters built per
		// injection.
		BaseActivity_MembersInjector.injectLoginController(instance, getLoginController());
		// The logout chain gets its own unregister presenter, separate from the login
		// controller's.
		BaseActivity_MembersInjector.injectLogoutController(instance, getLogoutController());
		// Triggers the tenant chain, which builds two GetAllActiveTenants.
		BaseActivity_MembersInjector.injectTenantController(instance, getTenantController());
		// The ViewModelFactory is the heaviest part of this injection, because it constructs every
		// unscoped use case listed in injectViewModelFactory.
		BaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
		return instance;
	}

	/**
	 * The filters view's only dependency is the scoped SearchFacetsPresenter, so all filters views
	 * injected by this component share one presenter.
	 */
	private SearchFiltersBaseView injectSearchFiltersBaseView(SearchFiltersBaseView instance) {
		SearchFiltersBaseView_MembersInjector.injectSearchFacetsPresenter(
				instance, searchFacetsPresenterProvider.get());
		return instance;
	}

	private SearchResultsView injectSearchResultsView(SearchResultsView instance) {
		// The search, document-action and simple-document presenters come from scoped providers
		// and are shared across SearchResultsView injections.
		SearchResultsView_MembersInjector.injectSearchPresenter(instance, searchPresenterProvider.get());
		SearchResultsView_MembersInjector.injectDocumentActionsPresenter(
				instance, documentActionsPresenterProvider.get());
		SearchResultsView_MembersInjector.injectSimpleDocumentPresenter(
				instance, simpleDocumentPresenterProvider.get());
		// Unlike the presenters, the IntentController is new for each view.
		SearchResultsView_MembersInjector.injectIntentController(instance, new IntentController());
		return instance;
	}

	/**
	 * Turns an AppComponent accessor into a javax.inject.Provider. get calls AppComponent each
	 * time and does not cache; caching only happens where a consumer is wrapped in DoubleCheck. A
	 * null result throws NullPointerException with the message shown.
	 */
	static class CollectionsRepositoryProvider implements Provider<CollectionsRepository> {
		private final AppComponent appComponent;

		CollectionsRepositoryProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public CollectionsRepository get() {
			// Read by the document-path factory in initialize.
			return Preconditions.checkNotNull(
					appComponent.collectionsRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Feeds the GetFoldersWithPaths factory and the document-path factory.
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
	 * Its only consumer is the GetAllTags factory.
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
	 * Shared by the delete, delete-locally, delete-list and delete-list-locally factories.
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
	 * Passed to each use-case factory in initialize.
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
	 * Paired with the post-execution thread adapter in each use-case factory.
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
	 * Read by the get-document, rename, search and simple-document factories.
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
	 * Collects the inputs for DaggerSearchComponent. Only appComponent has a setter, so both
	 * modules are always the default instances created in build.
	 */
	public static final class Builder {
		private DocumentsModule documentsModule;
		private SearchModule searchModule;
		private AppComponent appComponent;

		private Builder() {}

		public final DaggerSearchComponent.Builder appComponent(AppComponent appComponent) {
			// Rejects null immediately with a NullPointerException instead of failing later in
			// build.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * Each call returns a new component with its own scoped instances. Reusing one Builder for
		 * a second build reuses the modules created by the first.
		 */
		public final SearchComponent build() {
			// A missing module is replaced with a new instance; this step cannot fail.
			if (documentsModule == null) {
				this.documentsModule = new DocumentsModule();
			}
			// Same defaulting as documentsModule.
			if (searchModule == null) {
				this.searchModule = new SearchModule();
			}
			// The one required input: calling build without appComponent(...) throws
			// IllegalStateException naming the AppComponent class.
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			// Hands the Builder to the private constructor, which reads these fields once in
			// initialize.
			return new DaggerSearchComponent(this);
		}
	}
}
