/*
 * Builds fully wired ViewModelFactory objects from 57 javax.inject Provider objects, one for each
 * dependency the factory needs. The constructor only stores the providers, and get() passes every
 * stored provider to the static provideInstance. provideInstance creates an empty ViewModelFactory
 * through its no-argument constructor. It then sets each dependency with a static
 * ViewModelFactory_MembersInjector call, asking the matching provider for one value just before
 * that call. The object is returned only after the last call, and every get() builds a new
 * ViewModelFactory.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.GetTimeline;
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
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder;
import de.codecentric.centerdevice.base.android.domain.interactor.folder.SearchFoldersCollections;
import de.codecentric.centerdevice.base.android.domain.interactor.group.GetAllGroups;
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
import de.codecentric.centerdevice.base.android.domain.interactor.settings.SetFavorites;
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups;
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTags;
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTagsForDocuments;
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CreateWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.DeleteWorkflow;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.GetWorkflows;
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.RespondToWorkflow;
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper;
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory<ViewModelFactory>, so callers get a ViewModelFactory only through
 * get(). Dependencies are not passed to a ViewModelFactory constructor. They are set one by one
 * after the object exists, which is why newViewModelFactory and the injector calls are separate
 * steps. All 57 provider types are distinct classes, so putting two arguments in the wrong order
 * in the constructor, get() or provideInstance fails to compile instead of silently swapping
 * dependencies.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  /**
   * One Provider per injected member, declared in the same order as the arguments to
   * provideInstance and the inject calls below. A dependency added to ViewModelFactory needs a
   * field here, a constructor parameter, an argument in get(), a parameter in provideInstance and
   * an inject call, or it stays unset.
   */
  private Provider<CollectionModelMapper> collectionModelMapperProvider;
  /**
   * These fields are not final but are assigned only in the constructor, and nothing shown
   * reassigns them afterwards. Each get() reads them again, so the stored providers are used for
   * every instance this factory builds.
   */
  private Provider<DocumentModelMapper> documentModelMapperProvider;
  private Provider<FolderModelMapper> folderModelMapperProvider;
  /**
   * The field name says users while the type is UserModelMapper. The injector method in
   * provideInstance, injectUsersModelMapper, follows the field name, not the type name.
   */
  private Provider<UserModelMapper> usersModelMapperProvider;
  private Provider<GroupModelMapper> groupModelMapperProvider;
  private Provider<CommentModelMapper> commentModelMapperProvider;
  private Provider<WorkflowModelMapper> workflowModelMapperProvider;
  private Provider<TimelineModelMapper> timelineModelMapperProvider;
  private Provider<GetAllComments> getAllCommentsProvider;
  /**
   * Holds a GetAllUsersAndGroups provider under the name usersGroupsUseCaseProvider.
   * provideInstance passes its value to injectUsersGroupsUseCase, so renaming this field alone
   * does not change which ViewModelFactory member receives the value.
   */
  private Provider<GetAllUsersAndGroups> usersGroupsUseCaseProvider;
  private Provider<GetRootCollectionsAndFolders> getRootCollectionsAndFoldersProvider;
  private Provider<AddDocumentsToCollection> addDocumentsToCollectionProvider;
  private Provider<AddDocumentsToFolder> addDocumentsToFolderProvider;
  private Provider<GetFolders> getFoldersProvider;
  private Provider<GetDocumentDetails> getDocumentDetailsProvider;
  private Provider<DeleteDocument> deleteDocumentProvider;
  private Provider<DeleteDocumentLocally> deleteDocumentLocallyProvider;
  private Provider<SearchFoldersCollections> searchFoldersCollectionsProvider;
  private Provider<RenameDocument> renameDocumentProvider;
  private Provider<GetNestedFolders> getNestedFoldersProvider;
  private Provider<CreateCollection> createCollectionProvider;
  private Provider<CreateFolder> createFolderProvider;
  private Provider<RemoveDocumentsFromCollection> removeDocumentsFromCollectionProvider;
  private Provider<RemoveDocumentsFromFolder> removeDocumentsFromFolderProvider;
  /**
   * The type is GetUserList but the name and the matching injector method, injectGetAllUsers, say
   * getAllUsers. Keep the field, parameter and injector call paired by position and type when
   * editing.
   */
  private Provider<GetUserList> getAllUsersProvider;
  private Provider<GetAllGroups> getAllGroupsProvider;
  private Provider<GetAllTags> getAllTagsProvider;
  private Provider<GetAllTagsForDocuments> getAllTagsForDocumentsProvider;
  private Provider<TagDocuments> tagDocumentsProvider;
  private Provider<EditComment> editCommentProvider;
  private Provider<AddComment> addCommentProvider;
  private Provider<DeleteComment> deleteCommentProvider;
  private Provider<RevertDocumentVersion> revertDocumentVersionProvider;
  private Provider<GetDocumentVersion> getDocumentVersionProvider;
  private Provider<ApplyDeepLinkSettings> applyDeepLinkSettingsProvider;
  /**
   * Provides ApplyMultiuploadDialogSettings under the shorter name applyDialogSettingsProvider.
   * Its partner loadDialogSettingsProvider, two fields below, provides
   * LoadMultiuploadDialogSettings the same way.
   */
  private Provider<ApplyMultiuploadDialogSettings> applyDialogSettingsProvider;
  private Provider<LoadDeepLinkSettings> loadDeepLinkSettingsProvider;
  private Provider<LoadMultiuploadDialogSettings> loadDialogSettingsProvider;
  /**
   * The only provided type here that comes from the presentation view package rather than the
   * interactor or mapper packages. It is still resolved and injected exactly like the other
   * dependencies.
   */
  private Provider<DeepLinkController> deepLinkControllerProvider;
  private Provider<GetSearchSuggestions> getSearchSuggestionsProvider;
  private Provider<DeleteSearchEntryFromHistory> deleteSearchEntryFromHistoryProvider;
  private Provider<AddSearchEntryToHistory> addSearchEntryToHistoryProvider;
  private Provider<SyncSearchHistory> syncSearchHistoryProvider;
  private Provider<CreateWorkflow> createWorkflowProvider;
  private Provider<SearchDocuments> searchDocumentsProvider;
  private Provider<GetWorkflows> getWorkflowsProvider;
  private Provider<DeleteWorkflow> deleteWorkflowProvider;
  private Provider<RespondToWorkflow> respondToWorkflowProvider;
  private Provider<LoadSettings> loadSettingsProvider;
  private Provider<GetTimeline> getTimelineProvider;
  private Provider<ApplySearchHistorySetting> applySearchHistorySettingProvider;
  private Provider<GetSearchHistorySettings> getSearchHistorySettingsProvider;
  private Provider<ApplyWorkflowSettings> applyWorkflowSettingsProvider;
  private Provider<GetFolderPathsForDocument> getFolderPathsForDocumentProvider;
  private Provider<GetFavorites> getFavoritesProvider;
  private Provider<SearchFavorites> searchFavoritesProvider;
  private Provider<SetFavorites> setFavoritesProvider;

  /**
   * The constructor only stores references and calls no Provider.get(), so creating this factory
   * builds none of the 57 dependencies. Nothing here checks for null. A null provider is kept as
   * is and causes a NullPointerException only when provideInstance calls get() on it.
   */
  public ViewModelFactory_Factory(
      Provider<CollectionModelMapper> collectionModelMapperProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<FolderModelMapper> folderModelMapperProvider,
      Provider<UserModelMapper> usersModelMapperProvider,
      Provider<GroupModelMapper> groupModelMapperProvider,
      Provider<CommentModelMapper> commentModelMapperProvider,
      Provider<WorkflowModelMapper> workflowModelMapperProvider,
      Provider<TimelineModelMapper> timelineModelMapperProvider,
      Provider<GetAllComments> getAllCommentsProvider,
      Provider<GetAllUsersAndGroups> usersGroupsUseCaseProvider,
      Provider<GetRootCollectionsAndFolders> getRootCollectionsAndFoldersProvider,
      Provider<AddDocumentsToCollection> addDocumentsToCollectionProvider,
      Provider<AddDocumentsToFolder> addDocumentsToFolderProvider,
      Provider<GetFolders> getFoldersProvider,
      Provider<GetDocumentDetails> getDocumentDetailsProvider,
      Provider<DeleteDocument> deleteDocumentProvider,
      Provider<DeleteDocumentLocally> deleteDocumentLocallyProvider,
      Provider<SearchFoldersCollections> searchFoldersCollectionsProvider,
      Provider<RenameDocument> renameDocumentProvider,
      Provider<GetNestedFolders> getNestedFoldersProvider,
      Provider<CreateCollection> createCollectionProvider,
      Provider<CreateFolder> createFolderProvider,
      Provider<RemoveDocumentsFromCollection> removeDocumentsFromCollectionProvider,
      Provider<RemoveDocumentsFromFolder> removeDocumentsFromFolderProvider,
      Provider<GetUserList> getAllUsersProvider,
      Provider<GetAllGroups> getAllGroupsProvider,
      Provider<GetAllTags> getAllTagsProvider,
      Provider<GetAllTagsForDocuments> getAllTagsForDocumentsProvider,
      Provider<TagDocuments> tagDocumentsProvider,
      Provider<EditComment> editCommentProvider,
      Provider<AddComment> addCommentProvider,
      Provider<DeleteComment> deleteCommentProvider,
      Provider<RevertDocumentVersion> revertDocumentVersionProvider,
      Provider<GetDocumentVersion> getDocumentVersionProvider,
      Provider<ApplyDeepLinkSettings> applyDeepLinkSettingsProvider,
      Provider<ApplyMultiuploadDialogSettings> applyDialogSettingsProvider,
      Provider<LoadDeepLinkSettings> loadDeepLinkSettingsProvider,
      Provider<LoadMultiuploadDialogSettings> loadDialogSettingsProvider,
      Provider<DeepLinkController> deepLinkControllerProvider,
      Provider<GetSearchSuggestions> getSearchSuggestionsProvider,
      Provider<DeleteSearchEntryFromHistory> deleteSearchEntryFromHistoryProvider,
      Provider<AddSearchEntryToHistory> addSearchEntryToHistoryProvider,
      Provider<SyncSearchHistory> syncSearchHistoryProvider,
      Provider<CreateWorkflow> createWorkflowProvider,
      Provider<SearchDocuments> searchDocumentsProvider,
      Provider<GetWorkflows> getWorkflowsProvider,
      Provider<DeleteWorkflow> deleteWorkflowProvider,
      Provider<RespondToWorkflow> respondToWorkflowProvider,
      Provider<LoadSettings> loadSettingsProvider,
      Provider<GetTimeline> getTimelineProvider,
      Provider<ApplySearchHistorySetting> applySearchHistorySettingProvider,
      Provider<GetSearchHistorySettings> getSearchHistorySettingsProvider,
      Provider<ApplyWorkflowSettings> applyWorkflowSettingsProvider,
      Provider<GetFolderPathsForDocument> getFolderPathsForDocumentProvider,
      Provider<GetFavorites> getFavoritesProvider,
      Provider<SearchFavorites> searchFavoritesProvider,
      Provider<SetFavorites> setFavoritesProvider) {
    // The assignments follow the parameter order. Because each assignment names both the field and
    // the parameter, a mismatch would only come from pairing a field with a parameter of another
    // name, and the distinct generic types would reject that at compile time.
    this.collectionModelMapperProvider = collectionModelMapperProvider;
    this.documentModelMapperProvider = documentModelMapperProvider;
    this.folderModelMapperProvider = folderModelMapperProvider;
    this.usersModelMapperProvider = usersModelMapperProvider;
    this.groupModelMapperProvider = groupModelMapperProvider;
    this.commentModelMapperProvider = commentModelMapperProvider;
    this.workflowModelMapperProvider = workflowModelMapperProvider;
    this.timelineModelMapperProvider = timelineModelMapperProvider;
    this.getAllCommentsProvider = getAllCommentsProvider;
    this.usersGroupsUseCaseProvider = usersGroupsUseCaseProvider;
    this.getRootCollectionsAndFoldersProvider = getRootCollectionsAndFoldersProvider;
    this.addDocumentsToCollectionProvider = addDocumentsToCollectionProvider;
    this.addDocumentsToFolderProvider = addDocumentsToFolderProvider;
    this.getFoldersProvider = getFoldersProvider;
    this.getDocumentDetailsProvider = getDocumentDetailsProvider;
    this.deleteDocumentProvider = deleteDocumentProvider;
    this.deleteDocumentLocallyProvider = deleteDocumentLocallyProvider;
    this.searchFoldersCollectionsProvider = searchFoldersCollectionsProvider;
    this.renameDocumentProvider = renameDocumentProvider;
    this.getNestedFoldersProvider = getNestedFoldersProvider;
    this.createCollectionProvider = createCollectionProvider;
    this.createFolderProvider = createFolderProvider;
    this.removeDocumentsFromCollectionProvider = removeDocumentsFromCollectionProvider;
    this.removeDocumentsFromFolderProvider = removeDocumentsFromFolderProvider;
    this.getAllUsersProvider = getAllUsersProvider;
    this.getAllGroupsProvider = getAllGroupsProvider;
    this.getAllTagsProvider = getAllTagsProvider;
    this.getAllTagsForDocumentsProvider = getAllTagsForDocumentsProvider;
    this.tagDocumentsProvider = tagDocumentsProvider;
    this.editCommentProvider = editCommentProvider;
    this.addCommentProvider = addCommentProvider;
    this.deleteCommentProvider = deleteCommentProvider;
    this.revertDocumentVersionProvider = revertDocumentVersionProvider;
    this.getDocumentVersionProvider = getDocumentVersionProvider;
    this.applyDeepLinkSettingsProvider = applyDeepLinkSettingsProvider;
    this.applyDialogSettingsProvider = applyDialogSettingsProvider;
    this.loadDeepLinkSettingsProvider = loadDeepLinkSettingsProvider;
    this.loadDialogSettingsProvider = loadDialogSettingsProvider;
    // Stores the DeepLinkController provider among the settings and search providers. Its value
    // reaches the new ViewModelFactory through injectDeepLinkController, in the same pass as the
    // others.
    this.deepLinkControllerProvider = deepLinkControllerProvider;
    this.getSearchSuggestionsProvider = getSearchSuggestionsProvider;
    this.deleteSearchEntryFromHistoryProvider = deleteSearchEntryFromHistoryProvider;
    this.addSearchEntryToHistoryProvider = addSearchEntryToHistoryProvider;
    this.syncSearchHistoryProvider = syncSearchHistoryProvider;
    this.createWorkflowProvider = createWorkflowProvider;
    this.searchDocumentsProvider = searchDocumentsProvider;
    this.getWorkflowsProvider = getWorkflowsProvider;
    this.deleteWorkflowProvider = deleteWorkflowProvider;
    this.respondToWorkflowProvider = respondToWorkflowProvider;
    this.loadSettingsProvider = loadSettingsProvider;
    this.getTimelineProvider = getTimelineProvider;
    this.applySearchHistorySettingProvider = applySearchHistorySettingProvider;
    this.getSearchHistorySettingsProvider = getSearchHistorySettingsProvider;
    this.applyWorkflowSettingsProvider = applyWorkflowSettingsProvider;
    this.getFolderPathsForDocumentProvider = getFolderPathsForDocumentProvider;
    this.getFavoritesProvider = getFavoritesProvider;
    this.searchFavoritesProvider = searchFavoritesProvider;
    // After this last assignment all 57 fields are set. That is the state get() relies on, since
    // it forwards every field without checking any of them.
    this.setFavoritesProvider = setFavoritesProvider;
  }

  /**
   * Satisfies Provider<ViewModelFactory>, which Dagger's Factory extends. Each call delegates to
   * provideInstance with the stored providers, so two calls give two separate ViewModelFactory
   * objects. Each of those objects costs 57 Provider.get() calls, 114 in total for two calls.
   * Whether the dependencies inside them are shared objects depends on what each stored Provider
   * returns, and this class does not decide that.
   */
  @Override
  public ViewModelFactory get() {
    // The argument list must stay in the order of provideInstance's parameters. Since every
    // Provider has a different type argument, a shifted or missing argument is a compile error
    // rather than a wrong wiring at run time.
    return provideInstance(
        collectionModelMapperProvider,
        documentModelMapperProvider,
        folderModelMapperProvider,
        usersModelMapperProvider,
        groupModelMapperProvider,
        commentModelMapperProvider,
        workflowModelMapperProvider,
        timelineModelMapperProvider,
        getAllCommentsProvider,
        usersGroupsUseCaseProvider,
        getRootCollectionsAndFoldersProvider,
        addDocumentsToCollectionProvider,
        addDocumentsToFolderProvider,
        getFoldersProvider,
        getDocumentDetailsProvider,
        deleteDocumentProvider,
        deleteDocumentLocallyProvider,
        searchFoldersCollectionsProvider,
        renameDocumentProvider,
        getNestedFoldersProvider,
        createCollectionProvider,
        createFolderProvider,
        removeDocumentsFromCollectionProvider,
        removeDocumentsFromFolderProvider,
        getAllUsersProvider,
        getAllGroupsProvider,
        getAllTagsProvider,
        getAllTagsForDocumentsProvider,
        tagDocumentsProvider,
        editCommentProvider,
        addCommentProvider,
        deleteCommentProvider,
        revertDocumentVersionProvider,
        getDocumentVersionProvider,
        applyDeepLinkSettingsProvider,
        applyDialogSettingsProvider,
        loadDeepLinkSettingsProvider,
        loadDialogSettingsProvider,
        deepLinkControllerProvider,
        getSearchSuggestionsProvider,
        deleteSearchEntryFromHistoryProvider,
        addSearchEntryToHistoryProvider,
        syncSearchHistoryProvider,
        createWorkflowProvider,
        searchDocumentsProvider,
        getWorkflowsProvider,
        deleteWorkflowProvider,
        respondToWorkflowProvider,
        loadSettingsProvider,
        getTimelineProvider,
        applySearchHistorySettingProvider,
        getSearchHistorySettingsProvider,
        applyWorkflowSettingsProvider,
        getFolderPathsForDocumentProvider,
        getFavoritesProvider,
        searchFavoritesProvider,
        setFavoritesProvider);
  }

  /**
   * Static so a caller can build a ViewModelFactory from any set of providers without creating a
   * ViewModelFactory_Factory first. It calls each provider's get() exactly once, in parameter
   * order, interleaved with the matching inject call. The object is returned only after all 57
   * injections. If any get() or inject call throws, the exception leaves this method and the
   * partly filled instance is never handed out.
   */
  public static ViewModelFactory provideInstance(
      Provider<CollectionModelMapper> collectionModelMapperProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider,
      Provider<FolderModelMapper> folderModelMapperProvider,
      Provider<UserModelMapper> usersModelMapperProvider,
      Provider<GroupModelMapper> groupModelMapperProvider,
      Provider<CommentModelMapper> commentModelMapperProvider,
      Provider<WorkflowModelMapper> workflowModelMapperProvider,
      Provider<TimelineModelMapper> timelineModelMapperProvider,
      Provider<GetAllComments> getAllCommentsProvider,
      Provider<GetAllUsersAndGroups> usersGroupsUseCaseProvider,
      Provider<GetRootCollectionsAndFolders> getRootCollectionsAndFoldersProvider,
      Provider<AddDocumentsToCollection> addDocumentsToCollectionProvider,
      Provider<AddDocumentsToFolder> addDocumentsToFolderProvider,
      Provider<GetFolders> getFoldersProvider,
      Provider<GetDocumentDetails> getDocumentDetailsProvider,
      Provider<DeleteDocument> deleteDocumentProvider,
      Provider<DeleteDocumentLocally> deleteDocumentLocallyProvider,
      Provider<SearchFoldersCollections> searchFoldersCollectionsProvider,
      Provider<RenameDocument> renameDocumentProvider,
      Provider<GetNestedFolders> getNestedFoldersProvider,
      Provider<CreateCollection> createCollectionProvider,
      Provider<CreateFolder> createFolderProvider,
      Provider<RemoveDocumentsFromCollection> removeDocumentsFromCollectionProvider,
      Provider<RemoveDocumentsFromFolder> removeDocumentsFromFolderProvider,
      Provider<GetUserList> getAllUsersProvider,
      Provider<GetAllGroups> getAllGroupsProvider,
      Provider<GetAllTags> getAllTagsProvider,
      Provider<GetAllTagsForDocuments> getAllTagsForDocumentsProvider,
      Provider<TagDocuments> tagDocumentsProvider,
      Provider<EditComment> editCommentProvider,
      Provider<AddComment> addCommentProvider,
      Provider<DeleteComment> deleteCommentProvider,
      Provider<RevertDocumentVersion> revertDocumentVersionProvider,
      Provider<GetDocumentVersion> getDocumentVersionProvider,
      Provider<ApplyDeepLinkSettings> applyDeepLinkSettingsProvider,
      Provider<ApplyMultiuploadDialogSettings> applyDialogSettingsProvider,
      Provider<LoadDeepLinkSettings> loadDeepLinkSettingsProvider,
      Provider<LoadMultiuploadDialogSettings> loadDialogSettingsProvider,
      Provider<DeepLinkController> deepLinkControllerProvider,
      Provider<GetSearchSuggestions> getSearchSuggestionsProvider,
      Provider<DeleteSearchEntryFromHistory> deleteSearchEntryFromHistoryProvider,
      Provider<AddSearchEntryToHistory> addSearchEntryToHistoryProvider,
      Provider<SyncSearchHistory> syncSearchHistoryProvider,
      Provider<CreateWorkflow> createWorkflowProvider,
      Provider<SearchDocuments> searchDocumentsProvider,
      Provider<GetWorkflows> getWorkflowsProvider,
      Provider<DeleteWorkflow> deleteWorkflowProvider,
      Provider<RespondToWorkflow> respondToWorkflowProvider,
      Provider<LoadSettings> loadSettingsProvider,
      Provider<GetTimeline> getTimelineProvider,
      Provider<ApplySearchHistorySetting> applySearchHistorySettingProvider,
      Provider<GetSearchHistorySettings> getSearchHistorySettingsProvider,
      Provider<ApplyWorkflowSettings> applyWorkflowSettingsProvider,
      Provider<GetFolderPathsForDocument> getFolderPathsForDocumentProvider,
      Provider<GetFavorites> getFavoritesProvider,
      Provider<SearchFavorites> searchFavoritesProvider,
      Provider<SetFavorites> setFavoritesProvider) {
    // Creation comes first because every following inject call needs an existing target object.
    // Until the last inject call below finishes, members not yet reached have not been set by this
    // method.
    ViewModelFactory instance = newViewModelFactory();
    // The pattern for every line down to the return: ask one provider for its value, then hand
    // that value to the injector method named after the field. The provider's get() runs right
    // before its own inject call, so the dependencies are created in this exact top-to-bottom
    // order. Moving a line changes that order but not which value lands in which member.
    ViewModelFactory_MembersInjector.injectCollectionModelMapper(instance, collectionModelMapperProvider.get());
    ViewModelFactory_MembersInjector.injectDocumentModelMapper(instance, documentModelMapperProvider.get());
    ViewModelFactory_MembersInjector.injectFolderModelMapper(instance, folderModelMapperProvider.get());
    // The injector name here, injectUsersModelMapper, follows the field name. Adding or renaming a
    // member on ViewModelFactory therefore needs a matching injector method name on
    // ViewModelFactory_MembersInjector, not just a new field in this class.
    ViewModelFactory_MembersInjector.injectUsersModelMapper(instance, usersModelMapperProvider.get());
    ViewModelFactory_MembersInjector.injectGroupModelMapper(instance, groupModelMapperProvider.get());
    ViewModelFactory_MembersInjector.injectCommentModelMapper(instance, commentModelMapperProvider.get());
    ViewModelFactory_MembersInjector.injectWorkflowModelMapper(instance, workflowModelMapperProvider.get());
    ViewModelFactory_MembersInjector.injectTimelineModelMapper(instance, timelineModelMapperProvider.get());
    // This is where the use-case dependencies begin, after the eight model mappers. They are
    // injected through the same static-helper pattern, so their relative order has no special
    // meaning beyond the parameter list.
    ViewModelFactory_MembersInjector.injectGetAllComments(instance, getAllCommentsProvider.get());
    // Passes the GetAllUsersAndGroups value to injectUsersGroupsUseCase. The injector is chosen by
    // member name, so a wrong pairing between a provider and an injector method only compiles when
    // both sides use the same type.
    ViewModelFactory_MembersInjector.injectUsersGroupsUseCase(instance, usersGroupsUseCaseProvider.get());
    ViewModelFactory_MembersInjector.injectGetRootCollectionsAndFolders(instance, getRootCollectionsAndFoldersProvider.get());
    ViewModelFactory_MembersInjector.injectAddDocumentsToCollection(instance, addDocumentsToCollectionProvider.get());
    ViewModelFactory_MembersInjector.injectAddDocumentsToFolder(instance, addDocumentsToFolderProvider.get());
    ViewModelFactory_MembersInjector.injectGetFolders(instance, getFoldersProvider.get());
    ViewModelFactory_MembersInjector.injectGetDocumentDetails(instance, getDocumentDetailsProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocument(instance, deleteDocumentProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteDocumentLocally(instance, deleteDocumentLocallyProvider.get());
    ViewModelFactory_MembersInjector.injectSearchFoldersCollections(instance, searchFoldersCollectionsProvider.get());
    ViewModelFactory_MembersInjector.injectRenameDocument(instance, renameDocumentProvider.get());
    ViewModelFactory_MembersInjector.injectGetNestedFolders(instance, getNestedFoldersProvider.get());
    ViewModelFactory_MembersInjector.injectCreateCollection(instance, createCollectionProvider.get());
    ViewModelFactory_MembersInjector.injectCreateFolder(instance, createFolderProvider.get());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromCollection(instance, removeDocumentsFromCollectionProvider.get());
    ViewModelFactory_MembersInjector.injectRemoveDocumentsFromFolder(instance, removeDocumentsFromFolderProvider.get());
    // Passes the GetUserList value to injectGetAllUsers. This is one of the places where the type
    // name and the member name differ.
    ViewModelFactory_MembersInjector.injectGetAllUsers(instance, getAllUsersProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllGroups(instance, getAllGroupsProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllTags(instance, getAllTagsProvider.get());
    ViewModelFactory_MembersInjector.injectGetAllTagsForDocuments(instance, getAllTagsForDocumentsProvider.get());
    ViewModelFactory_MembersInjector.injectTagDocuments(instance, tagDocumentsProvider.get());
    ViewModelFactory_MembersInjector.injectEditComment(instance, editCommentProvider.get());
    ViewModelFactory_MembersInjector.injectAddComment(instance, addCommentProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteComment(instance, deleteCommentProvider.get());
    ViewModelFactory_MembersInjector.injectRevertDocumentVersion(instance, revertDocumentVersionProvider.get());
    ViewModelFactory_MembersInjector.injectGetDocumentVersion(instance, getDocumentVersionProvider.get());
    // The settings group starts here, with the deep link and multi-upload dialog settings in apply
    // and load pairs. Each one is still a separate provider and a separate injector call.
    ViewModelFactory_MembersInjector.injectApplyDeepLinkSettings(instance, applyDeepLinkSettingsProvider.get());
    ViewModelFactory_MembersInjector.injectApplyDialogSettings(instance, applyDialogSettingsProvider.get());
    ViewModelFactory_MembersInjector.injectLoadDeepLinkSettings(instance, loadDeepLinkSettingsProvider.get());
    ViewModelFactory_MembersInjector.injectLoadDialogSettings(instance, loadDialogSettingsProvider.get());
    // Injects the DeepLinkController value in the middle of the settings and search entries. If
    // its provider throws, the members from the lines below this one have not yet been set by this
    // method.
    ViewModelFactory_MembersInjector.injectDeepLinkController(instance, deepLinkControllerProvider.get());
    ViewModelFactory_MembersInjector.injectGetSearchSuggestions(instance, getSearchSuggestionsProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteSearchEntryFromHistory(instance, deleteSearchEntryFromHistoryProvider.get());
    ViewModelFactory_MembersInjector.injectAddSearchEntryToHistory(instance, addSearchEntryToHistoryProvider.get());
    ViewModelFactory_MembersInjector.injectSyncSearchHistory(instance, syncSearchHistoryProvider.get());
    ViewModelFactory_MembersInjector.injectCreateWorkflow(instance, createWorkflowProvider.get());
    ViewModelFactory_MembersInjector.injectSearchDocuments(instance, searchDocumentsProvider.get());
    ViewModelFactory_MembersInjector.injectGetWorkflows(instance, getWorkflowsProvider.get());
    ViewModelFactory_MembersInjector.injectDeleteWorkflow(instance, deleteWorkflowProvider.get());
    ViewModelFactory_MembersInjector.injectRespondToWorkflow(instance, respondToWorkflowProvider.get());
    ViewModelFactory_MembersInjector.injectLoadSettings(instance, loadSettingsProvider.get());
    // Injects the GetTimeline value. Its mapper, TimelineModelMapper, was injected near the start,
    // so both are in place once the method returns.
    ViewModelFactory_MembersInjector.injectGetTimeline(instance, getTimelineProvider.get());
    ViewModelFactory_MembersInjector.injectApplySearchHistorySetting(instance, applySearchHistorySettingProvider.get());
    ViewModelFactory_MembersInjector.injectGetSearchHistorySettings(instance, getSearchHistorySettingsProvider.get());
    ViewModelFactory_MembersInjector.injectApplyWorkflowSettings(instance, applyWorkflowSettingsProvider.get());
    ViewModelFactory_MembersInjector.injectGetFolderPathsForDocument(instance, getFolderPathsForDocumentProvider.get());
    ViewModelFactory_MembersInjector.injectGetFavorites(instance, getFavoritesProvider.get());
    ViewModelFactory_MembersInjector.injectSearchFavorites(instance, searchFavoritesProvider.get());
    // The last injection. After it, all 57 members listed in this method have received a value
    // from their providers.
    ViewModelFactory_MembersInjector.injectSetFavorites(instance, setFavoritesProvider.get());
    // Returns the same object that was created at the start, now filled by every inject call
    // above. No copy is made, so the caller receives exactly the instance the injector methods
    // wrote to.
    return instance;
  }

  /**
   * The single place where a ViewModelFactory is constructed in this class. It relies on
   * ViewModelFactory having a no-argument constructor that this package can reach. The method is
   * public and static, so code outside provideInstance can also get an empty, uninjected instance.
   */
  public static ViewModelFactory newViewModelFactory() {
    // Each call makes a new object, with no caching. Repeated calls to get() or provideInstance
    // therefore never share a ViewModelFactory instance.
    return new ViewModelFactory();
  }
}
