/*
 * Fills the dependency fields of a ViewModelFactory from outside its constructor. Each static
 * method takes an existing factory and one collaborator, and writes that collaborator into the
 * matching field of the factory. This class keeps no state of its own, so all shared state lives
 * in the factory instance passed in. Every method writes a different field, so the calls can run
 * in any order. A field whose method is never called keeps the Java default of null, so the
 * factory holds all its collaborators only after each method has run once.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel;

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

/**
 * Holds only static methods, and being final it cannot be subclassed, so callers never need an
 * instance of it. Each method assigns straight to a field of ViewModelFactory, which compiles only
 * while those fields stay visible from this package. Making any of them private, or moving this
 * class to another package, breaks the matching method here.
 */
public final class ViewModelFactory_MembersInjector {
  public static void injectCollectionModelMapper(
      ViewModelFactory instance, CollectionModelMapper collectionModelMapper) {
    // Stores the mapper exactly as given, with no null check, so passing null leaves the field
    // null. A null instance throws NullPointerException before anything is written.
    instance.collectionModelMapper = collectionModelMapper;
  }

  /**
   * Calling this a second time replaces the earlier mapper. The factory keeps only the last value
   * written, because nothing here checks whether the field was already set.
   */
  public static void injectDocumentModelMapper(
      ViewModelFactory instance, DocumentModelMapper documentModelMapper) {
    instance.documentModelMapper = documentModelMapper;
  }

  public static void injectFolderModelMapper(
      ViewModelFactory instance, FolderModelMapper folderModelMapper) {
    // Only this one field is written. The other mapper fields stay as they were until their own
    // methods are called.
    instance.folderModelMapper = folderModelMapper;
  }

  /**
   * The method and field names speak of users in the plural, while the parameter type is
   * UserModelMapper. Searching the factory for this type finds the field usersModelMapper.
   */
  public static void injectUsersModelMapper(
      ViewModelFactory instance, UserModelMapper usersModelMapper) {
    instance.usersModelMapper = usersModelMapper;
  }

  public static void injectGroupModelMapper(
      ViewModelFactory instance, GroupModelMapper groupModelMapper) {
    // Same single assignment as the mappers above. There is no return value, so the caller sees
    // the effect only through the factory's field.
    instance.groupModelMapper = groupModelMapper;
  }

  public static void injectCommentModelMapper(
      ViewModelFactory instance, CommentModelMapper commentModelMapper) {
    instance.commentModelMapper = commentModelMapper;
  }

  public static void injectWorkflowModelMapper(
      ViewModelFactory instance, WorkflowModelMapper workflowModelMapper) {
    // The assignment holds a reference to the caller's mapper, not a copy. The factory and whoever
    // built the mapper share one object and any state it carries.
    instance.workflowModelMapper = workflowModelMapper;
  }

  public static void injectTimelineModelMapper(
      ViewModelFactory instance, TimelineModelMapper timelineModelMapper) {
    // There is no synchronization here. When one thread fills the fields and another reads them,
    // only some outside ordering between the two makes the writes visible.
    instance.timelineModelMapper = timelineModelMapper;
  }

  /**
   * The domain interactors start here. Like the mappers, each is stored by reference and without a
   * check, so the factory can hold null for any of them.
   */
  public static void injectGetAllComments(
      ViewModelFactory instance, GetAllComments getAllComments) {
    instance.getAllComments = getAllComments;
  }

  public static void injectUsersGroupsUseCase(
      ViewModelFactory instance, GetAllUsersAndGroups usersGroupsUseCase) {
    // The field name differs from the type: a GetAllUsersAndGroups lands in usersGroupsUseCase,
    // not in a field named after the type.
    instance.usersGroupsUseCase = usersGroupsUseCase;
  }

  public static void injectGetRootCollectionsAndFolders(
      ViewModelFactory instance, GetRootCollectionsAndFolders getRootCollectionsAndFolders) {
    instance.getRootCollectionsAndFolders = getRootCollectionsAndFolders;
  }

  public static void injectAddDocumentsToCollection(
      ViewModelFactory instance, AddDocumentsToCollection addDocumentsToCollection) {
    instance.addDocumentsToCollection = addDocumentsToCollection;
  }

  public static void injectAddDocumentsToFolder(
      ViewModelFactory instance, AddDocumentsToFolder addDocumentsToFolder) {
    instance.addDocumentsToFolder = addDocumentsToFolder;
  }

  public static void injectGetFolders(ViewModelFactory instance, GetFolders getFolders) {
    // This signature fits on one line, but the method works the same way as the wrapped ones: one
    // field, one write.
    instance.getFolders = getFolders;
  }

  public static void injectGetDocumentDetails(
      ViewModelFactory instance, GetDocumentDetails getDocumentDetails) {
    instance.getDocumentDetails = getDocumentDetails;
  }

  public static void injectDeleteDocument(
      ViewModelFactory instance, DeleteDocument deleteDocument) {
    instance.deleteDocument = deleteDocument;
  }

  public static void injectDeleteDocumentLocally(
      ViewModelFactory instance, DeleteDocumentLocally deleteDocumentLocally) {
    // The local-deletion interactor has its own field, separate from deleteDocument above. Setting
    // one leaves the other untouched, so the factory needs both calls to hold both.
    instance.deleteDocumentLocally = deleteDocumentLocally;
  }

  public static void injectSearchFoldersCollections(
      ViewModelFactory instance, SearchFoldersCollections searchFoldersCollections) {
    instance.searchFoldersCollections = searchFoldersCollections;
  }

  public static void injectRenameDocument(
      ViewModelFactory instance, RenameDocument renameDocument) {
    instance.renameDocument = renameDocument;
  }

  public static void injectGetNestedFolders(
      ViewModelFactory instance, GetNestedFolders getNestedFolders) {
    // Nested-folder lookup is stored apart from getFolders. Each method fills only its own field,
    // and the folder-related fields share nothing else.
    instance.getNestedFolders = getNestedFolders;
  }

  public static void injectCreateCollection(
      ViewModelFactory instance, CreateCollection createCollection) {
    instance.createCollection = createCollection;
  }

  public static void injectCreateFolder(ViewModelFactory instance, CreateFolder createFolder) {
    instance.createFolder = createFolder;
  }

  public static void injectRemoveDocumentsFromCollection(
      ViewModelFactory instance, RemoveDocumentsFromCollection removeDocumentsFromCollection) {
    // The collection and folder removal interactors below are distinct types with distinct fields.
    // Passing a collection interactor to the folder method would not compile, because each
    // parameter is typed.
    instance.removeDocumentsFromCollection = removeDocumentsFromCollection;
  }

  public static void injectRemoveDocumentsFromFolder(
      ViewModelFactory instance, RemoveDocumentsFromFolder removeDocumentsFromFolder) {
    instance.removeDocumentsFromFolder = removeDocumentsFromFolder;
  }

  public static void injectGetAllUsers(ViewModelFactory instance, GetUserList getAllUsers) {
    // A GetUserList is stored in the field getAllUsers, so the field name and its type differ, as
    // with usersGroupsUseCase.
    instance.getAllUsers = getAllUsers;
  }

  public static void injectGetAllGroups(ViewModelFactory instance, GetAllGroups getAllGroups) {
    instance.getAllGroups = getAllGroups;
  }

  public static void injectGetAllTags(ViewModelFactory instance, GetAllTags getAllTags) {
    instance.getAllTags = getAllTags;
  }

  public static void injectGetAllTagsForDocuments(
      ViewModelFactory instance, GetAllTagsForDocuments getAllTagsForDocuments) {
    // Tags for given documents and all tags are two separate fields. Filling one does not fill the
    // other.
    instance.getAllTagsForDocuments = getAllTagsForDocuments;
  }

  public static void injectTagDocuments(ViewModelFactory instance, TagDocuments tagDocuments) {
    instance.tagDocuments = tagDocuments;
  }

  public static void injectEditComment(ViewModelFactory instance, EditComment editComment) {
    instance.editComment = editComment;
  }

  public static void injectAddComment(ViewModelFactory instance, AddComment addComment) {
    instance.addComment = addComment;
  }

  public static void injectDeleteComment(ViewModelFactory instance, DeleteComment deleteComment) {
    // The comment interactors, from getAllComments down to this one, each get their own method.
    // Any of them left out stays null in the factory.
    instance.deleteComment = deleteComment;
  }

  public static void injectRevertDocumentVersion(
      ViewModelFactory instance, RevertDocumentVersion revertDocumentVersion) {
    instance.revertDocumentVersion = revertDocumentVersion;
  }

  public static void injectGetDocumentVersion(
      ViewModelFactory instance, GetDocumentVersion getDocumentVersion) {
    instance.getDocumentVersion = getDocumentVersion;
  }

  public static void injectApplyDeepLinkSettings(
      ViewModelFactory instance, ApplyDeepLinkSettings applyDeepLinkSettings) {
    instance.applyDeepLinkSettings = applyDeepLinkSettings;
  }

  public static void injectApplyDialogSettings(
      ViewModelFactory instance, ApplyMultiuploadDialogSettings applyDialogSettings) {
    // The field applyDialogSettings holds an ApplyMultiuploadDialogSettings, so the field name
    // leaves out the multiupload part of the type name. The matching load field below follows the
    // same pattern.
    instance.applyDialogSettings = applyDialogSettings;
  }

  public static void injectLoadDeepLinkSettings(
      ViewModelFactory instance, LoadDeepLinkSettings loadDeepLinkSettings) {
    instance.loadDeepLinkSettings = loadDeepLinkSettings;
  }

  public static void injectLoadDialogSettings(
      ViewModelFactory instance, LoadMultiuploadDialogSettings loadDialogSettings) {
    // This pairs with injectApplyDialogSettings above. The load and apply settings are separate
    // fields, so setting one never sets the other.
    instance.loadDialogSettings = loadDialogSettings;
  }

  public static void injectDeepLinkController(
      ViewModelFactory instance, DeepLinkController deepLinkController) {
    // This is the one collaborator drawn from the view package instead of the mapper or interactor
    // packages. It is written the same way, with no check.
    instance.deepLinkController = deepLinkController;
  }

  public static void injectGetSearchSuggestions(
      ViewModelFactory instance, GetSearchSuggestions getSearchSuggestions) {
    instance.getSearchSuggestions = getSearchSuggestions;
  }

  public static void injectDeleteSearchEntryFromHistory(
      ViewModelFactory instance, DeleteSearchEntryFromHistory deleteSearchEntryFromHistory) {
    // The search-history interactors, from here down to syncSearchHistory, are independent fields.
    // The order in which they are injected has no effect on the result.
    instance.deleteSearchEntryFromHistory = deleteSearchEntryFromHistory;
  }

  public static void injectAddSearchEntryToHistory(
      ViewModelFactory instance, AddSearchEntryToHistory addSearchEntryToHistory) {
    instance.addSearchEntryToHistory = addSearchEntryToHistory;
  }

  public static void injectSyncSearchHistory(
      ViewModelFactory instance, SyncSearchHistory syncSearchHistory) {
    instance.syncSearchHistory = syncSearchHistory;
  }

  public static void injectCreateWorkflow(
      ViewModelFactory instance, CreateWorkflow createWorkflow) {
    // The workflow interactors are spread across this and later methods rather than kept together.
    // Each still writes only its own field, so how the methods are ordered in this file does not
    // matter.
    instance.createWorkflow = createWorkflow;
  }

  public static void injectSearchDocuments(
      ViewModelFactory instance, SearchDocuments searchDocuments) {
    instance.searchDocuments = searchDocuments;
  }

  public static void injectGetWorkflows(ViewModelFactory instance, GetWorkflows getWorkflows) {
    instance.getWorkflows = getWorkflows;
  }

  public static void injectDeleteWorkflow(
      ViewModelFactory instance, DeleteWorkflow deleteWorkflow) {
    instance.deleteWorkflow = deleteWorkflow;
  }

  public static void injectRespondToWorkflow(
      ViewModelFactory instance, RespondToWorkflow respondToWorkflow) {
    instance.respondToWorkflow = respondToWorkflow;
  }

  public static void injectLoadSettings(ViewModelFactory instance, LoadSettings loadSettings) {
    // LoadSettings is stored apart from the narrower loadDeepLinkSettings and loadDialogSettings
    // fields. Filling this one leaves those unset.
    instance.loadSettings = loadSettings;
  }

  public static void injectGetTimeline(ViewModelFactory instance, GetTimeline getTimeline) {
    instance.getTimeline = getTimeline;
  }

  public static void injectApplySearchHistorySetting(
      ViewModelFactory instance, ApplySearchHistorySetting applySearchHistorySetting) {
    instance.applySearchHistorySetting = applySearchHistorySetting;
  }

  public static void injectGetSearchHistorySettings(
      ViewModelFactory instance, GetSearchHistorySettings getSearchHistorySettings) {
    // The get and apply search-history settings are two fields, so a factory can end up with one
    // set and the other still null.
    instance.getSearchHistorySettings = getSearchHistorySettings;
  }

  public static void injectApplyWorkflowSettings(
      ViewModelFactory instance, ApplyWorkflowSettings applyWorkflowSettings) {
    instance.applyWorkflowSettings = applyWorkflowSettings;
  }

  public static void injectGetFolderPathsForDocument(
      ViewModelFactory instance, GetFolderPathsForDocument getFolderPathsForDocument) {
    // The reference is stored as passed. Any later change the caller makes to that object is seen
    // through the factory's field as well.
    instance.getFolderPathsForDocument = getFolderPathsForDocument;
  }

  public static void injectGetFavorites(ViewModelFactory instance, GetFavorites getFavorites) {
    instance.getFavorites = getFavorites;
  }

  public static void injectSearchFavorites(
      ViewModelFactory instance, SearchFavorites searchFavorites) {
    instance.searchFavorites = searchFavorites;
  }

  public static void injectSetFavorites(ViewModelFactory instance, SetFavorites setFavorites) {
    // This is the last method, but nothing here marks the factory as complete. The caller must
    // make sure every method above has run before the factory relies on these fields.
    instance.setFavorites = setFavorites;
  }
}
