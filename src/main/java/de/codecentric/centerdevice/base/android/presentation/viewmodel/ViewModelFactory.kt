/*
 * Builds the app's screen view models on request from the lifecycle library's ViewModelProvider.
 * Outside code first assigns use cases, mappers and a controller to the public lateinit fields.
 * Each later create call tests the requested class against a fixed list of view model types and
 * constructs the first match, passing in whatever those fields hold at that moment. Several view
 * models receive the same field values, so a mapper or use case assigned once is shared by all of
 * them. Three private helpers build the view models that take five or more arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.codecentric.centerdevice.base.android.domain.interactor.GetTimeline
import de.codecentric.centerdevice.base.android.domain.interactor.collection.AddDocumentsToCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollectionsAndFolders
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RemoveDocumentsFromCollection
import de.codecentric.centerdevice.base.android.domain.interactor.comment.AddComment
import de.codecentric.centerdevice.base.android.domain.interactor.comment.DeleteComment
import de.codecentric.centerdevice.base.android.domain.interactor.comment.EditComment
import de.codecentric.centerdevice.base.android.domain.interactor.comment.GetAllComments
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentVersion
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetFolderPathsForDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.RenameDocument
import de.codecentric.centerdevice.base.android.domain.interactor.document.RevertDocumentVersion
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.document.TagDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.folder.AddDocumentsToFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.CreateFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetFolders
import de.codecentric.centerdevice.base.android.domain.interactor.folder.GetNestedFolders
import de.codecentric.centerdevice.base.android.domain.interactor.folder.RemoveDocumentsFromFolder
import de.codecentric.centerdevice.base.android.domain.interactor.folder.SearchFoldersCollections
import de.codecentric.centerdevice.base.android.domain.interactor.group.GetAllGroups
import de.codecentric.centerdevice.base.android.domain.interactor.search.AddSearchEntryToHistory
import de.codecentric.centerdevice.base.android.domain.interactor.search.DeleteSearchEntryFromHistory
import de.codecentric.centerdevice.base.android.domain.interactor.search.GetSearchSuggestions
import de.codecentric.centerdevice.base.android.domain.interactor.search.SearchFavorites
import de.codecentric.centerdevice.base.android.domain.interactor.search.SyncSearchHistory
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyDeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyMultiuploadDialogSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplySearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyWorkflowSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.GetFavorites
import de.codecentric.centerdevice.base.android.domain.interactor.settings.GetSearchHistorySettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadDeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadMultiuploadDialogSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.SetFavorites
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTags
import de.codecentric.centerdevice.base.android.domain.interactor.tags.GetAllTagsForDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.CreateWorkflow
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.DeleteWorkflow
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.GetWorkflows
import de.codecentric.centerdevice.base.android.domain.interactor.workflow.RespondToWorkflow
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.CommentModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.FolderModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.WorkflowModelMapper
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.CreateCollectionViewModel
import de.codecentric.centerdevice.base.android.presentation.presenter.folder.CreateFolderViewModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.LoadTagsViewModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagDocumentViewModel
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.AddToActionViewModel
import de.codecentric.centerdevice.base.android.presentation.view.checkin.NavigationViewModel
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow.DetailsWorkflowsViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel.RemoveFromCollectionViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.viewmodel.RemoveFromFolderViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.DeepLinkController
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.SettingsViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.TimelineViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.TimelineFilterViewModel
import de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit.EditPdfViewModel
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.WorkflowRequestViewModel
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.SearchUsersOrGroupsViewModel
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.WorkflowMainViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.AddToCollectionViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.collection.CollectionAndFoldersViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.AddCommentViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.DeleteCommentViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.EditCommentViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.comments.GetAllCommentsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDeleteLocallyViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDeleteViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentDetailsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentGetPathViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentRenameViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentVersionViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.RevertDocumentVersionViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.favorites.FavoritesViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.folder.AddToFolderViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.groups.GroupsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchCollections.SearchFolderCollectionsViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.searchFavorites.SearchFavoritesViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.users.UsersViewModel

/**
 * Holds no state beyond the injected dependencies and keeps no cache of what it builds, so every
 * create call returns a new instance; keeping one instance per owner is the job of the
 * ViewModelProvider and its store, which call this factory.
 */
class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * Every lateinit field starts unset and must be assigned before create reaches a branch that
     * reads it, or reading it throws UninitializedPropertyAccessException. Fields are read only
     * inside the branch that runs, so a factory with some fields still unset can still build the
     * view models that do not need those fields.
     */
    lateinit var getDocumentDetails: GetDocumentDetails
    lateinit var getDocumentVersion: GetDocumentVersion
    lateinit var revertDocumentVersion: RevertDocumentVersion
    /**
     * Passed to DocumentDetailsViewModel, DocumentVersionViewModel and WorkflowRequestViewModel,
     * so all three get the one mapper assigned here.
     */
    lateinit var documentModelMapper: DocumentModelMapper
    lateinit var getFolderPathsForDocument: GetFolderPathsForDocument
    lateinit var getAllComments: GetAllComments
    lateinit var deleteDocument: DeleteDocument
    lateinit var deleteDocumentLocally: DeleteDocumentLocally
    /**
     * Shared by GetAllCommentsViewModel, AddCommentViewModel and EditCommentViewModel;
     * DeleteCommentViewModel is built without a mapper.
     */
    lateinit var commentModelMapper: CommentModelMapper
    lateinit var searchFoldersCollections: SearchFoldersCollections
    lateinit var renameDocument: RenameDocument
    lateinit var tagDocuments: TagDocuments
    lateinit var addDocumentsToFolder: AddDocumentsToFolder
    lateinit var addDocumentsToCollection: AddDocumentsToCollection
    lateinit var createCollection: CreateCollection
    lateinit var createFolder: CreateFolder
    lateinit var getRootCollectionsAndFolders: GetRootCollectionsAndFolders
    lateinit var getFolders: GetFolders
    lateinit var getNestedFolders: GetNestedFolders
    /**
     * Shared by CollectionAndFoldersViewModel, FavoritesViewModel and SearchFavoritesViewModel.
     */
    lateinit var collectionModelMapper: CollectionModelMapper
    lateinit var folderModelMapper: FolderModelMapper
    lateinit var removeDocumentsFromCollection: RemoveDocumentsFromCollection
    lateinit var removeDocumentsFromFolder: RemoveDocumentsFromFolder
    /**
     * Read by UsersViewModel and again by SearchUsersOrGroupsViewModel, which also takes
     * usersModelMapper and groupModelMapper alongside usersGroupsUseCase.
     */
    lateinit var getAllUsers: GetUserList
    lateinit var usersModelMapper: UserModelMapper
    lateinit var getAllGroups: GetAllGroups
    lateinit var getAllTags:GetAllTags
    lateinit var getAllTagsForDocuments:GetAllTagsForDocuments
    lateinit var groupModelMapper: GroupModelMapper
    lateinit var usersGroupsUseCase: GetAllUsersAndGroups
    lateinit var createWorkflow: CreateWorkflow
    /**
     * Read both by WorkflowMainViewModel and by the SettingsViewModel construction, so one
     * settings loader serves both screens.
     */
    lateinit var loadSettings: LoadSettings
    lateinit var addComment: AddComment
    lateinit var editComment: EditComment
    lateinit var deleteComment: DeleteComment
    lateinit var searchDocuments: SearchDocuments
    lateinit var getWorkflows: GetWorkflows
    lateinit var deleteWorkflow: DeleteWorkflow
    lateinit var respondToWorkflow: RespondToWorkflow
    lateinit var workflowModelMapper: WorkflowModelMapper
    lateinit var getSearchSuggestions: GetSearchSuggestions
    lateinit var syncSearchHistory: SyncSearchHistory
    lateinit var addSearchEntryToHistory: AddSearchEntryToHistory
    lateinit var deleteSearchEntryFromHistory: DeleteSearchEntryFromHistory
    /**
     * SettingsViewModel receives this pair in the order apply, then load, which is the reverse of
     * the order in which the fields are declared. Arguments are positional, so the constructor's
     * parameter order decides where each one goes.
     */
    lateinit var loadDialogSettings: LoadMultiuploadDialogSettings
    lateinit var applyDialogSettings: ApplyMultiuploadDialogSettings
    lateinit var applyDeepLinkSettings: ApplyDeepLinkSettings
    lateinit var loadDeepLinkSettings: LoadDeepLinkSettings

    /**
     * The when expression has the static type ViewModel, and the cast to the erased type parameter
     * T cannot be checked at run time. What makes the cast hold is the isAssignableFrom test in
     * the branch that ran.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested from top to bottom and the first true one wins. isAssignableFrom is
        // true when the listed class equals modelClass or is a subclass of it. A request for a
        // shared supertype therefore returns the earliest listed subtype:
        // create(ViewModel::class.java) matches the very next line and yields a
        // NavigationViewModel.
        return when {
            // Needs only loadDeepLinkSettings, so navigation can be built as soon as that one
            // field is assigned.
            modelClass.isAssignableFrom(NavigationViewModel::class.java) -> NavigationViewModel(loadDeepLinkSettings)
            // Delegates to the helper at the end of the class, which returns the plain ViewModel
            // type and relies on the final cast to T.
            modelClass.isAssignableFrom(CollectionAndFoldersViewModel::class.java) -> createCollectionAndFragmentViewModel()
            modelClass.isAssignableFrom(DocumentDetailsViewModel::class.java) -> DocumentDetailsViewModel(getDocumentDetails, documentModelMapper)
            modelClass.isAssignableFrom(DocumentGetPathViewModel::class.java) -> DocumentGetPathViewModel(getFolderPathsForDocument)
            modelClass.isAssignableFrom(GetAllCommentsViewModel::class.java) -> GetAllCommentsViewModel(getAllComments, commentModelMapper)
            modelClass.isAssignableFrom(DocumentDeleteViewModel::class.java) -> DocumentDeleteViewModel(deleteDocument)
            modelClass.isAssignableFrom(DocumentDeleteLocallyViewModel::class.java) -> DocumentDeleteLocallyViewModel(deleteDocumentLocally)
            modelClass.isAssignableFrom(SearchFolderCollectionsViewModel::class.java) -> SearchFolderCollectionsViewModel(searchFoldersCollections)
            modelClass.isAssignableFrom(DocumentRenameViewModel::class.java) -> DocumentRenameViewModel(renameDocument)
            modelClass.isAssignableFrom(DocumentRenameViewModel::class.java) -> DocumentRenameViewModel(renameDocument)
            modelClass.isAssignableFrom(AddToFolderViewModel::class.java) -> AddToFolderViewModel(addDocumentsToFolder)
            modelClass.isAssignableFrom(AddToCollectionViewModel::class.java) -> AddToCollectionViewModel(addDocumentsToCollection)
            modelClass.isAssignableFrom(CreateCollectionViewModel::class.java) -> CreateCollectionViewModel(createCollection)
            modelClass.isAssignableFrom(CreateFolderViewModel::class.java) -> CreateFolderViewModel(createFolder)
            // EditPdfViewModel, AddToActionViewModel and TimelineFilterViewModel take no arguments
            // and read no lateinit field, so they can be built even when nothing has been assigned
            // to the factory.
            modelClass.isAssignableFrom(EditPdfViewModel::class.java) -> EditPdfViewModel()
            modelClass.isAssignableFrom(RemoveFromCollectionViewModel::class.java) -> RemoveFromCollectionViewModel(removeDocumentsFromCollection)
            modelClass.isAssignableFrom(RemoveFromFolderViewModel::class.java) -> RemoveFromFolderViewModel(removeDocumentsFromFolder)
            // Takes getAllUsers through the field named getAllUsers, whose type is GetUserList.
            modelClass.isAssignableFrom(UsersViewModel::class.java) -> UsersViewModel(getAllUsers, usersModelMapper)
            modelClass.isAssignableFrom(GroupsViewModel::class.java) -> GroupsViewModel(getAllGroups, groupModelMapper)
            modelClass.isAssignableFrom(AddToActionViewModel::class.java) -> AddToActionViewModel()
            modelClass.isAssignableFrom(WorkflowMainViewModel::class.java) -> WorkflowMainViewModel(createWorkflow, loadSettings)
            modelClass.isAssignableFrom(TagDocumentViewModel::class.java) -> TagDocumentViewModel(tagDocuments)
            modelClass.isAssignableFrom(LoadTagsViewModel::class.java) -> LoadTagsViewModel(getAllTags, getAllTagsForDocuments)
            // Gets the combined users-and-groups use case plus getAllUsers and both mappers, which
            // are the same objects UsersViewModel and GroupsViewModel receive.
            modelClass.isAssignableFrom(SearchUsersOrGroupsViewModel::class.java) -> SearchUsersOrGroupsViewModel(usersGroupsUseCase, getAllUsers, usersModelMapper, groupModelMapper)
            modelClass.isAssignableFrom(AddCommentViewModel::class.java) -> AddCommentViewModel(addComment, commentModelMapper)
            modelClass.isAssignableFrom(EditCommentViewModel::class.java) -> EditCommentViewModel(editComment, commentModelMapper)
            modelClass.isAssignableFrom(DeleteCommentViewModel::class.java) -> DeleteCommentViewModel(deleteComment)
            modelClass.isAssignableFrom(RevertDocumentVersionViewModel::class.java) -> RevertDocumentVersionViewModel(revertDocumentVersion)
            modelClass.isAssignableFrom(DocumentVersionViewModel::class.java) -> DocumentVersionViewModel(getDocumentVersion, documentModelMapper)
            // Built through createSettingsViewModel, which needs seven dependencies, including
            // deepLinkController and the search-history and workflow setting appliers declared
            // after the methods.
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> createSettingsViewModel()
            modelClass.isAssignableFrom(WorkflowRequestViewModel::class.java) -> WorkflowRequestViewModel(searchDocuments, documentModelMapper)
            modelClass.isAssignableFrom(DetailsWorkflowsViewModel::class.java) -> DetailsWorkflowsViewModel(getWorkflows, deleteWorkflow, respondToWorkflow, workflowModelMapper)
            // getTimeline and timelineModelMapper are declared near the end of the class. Member
            // order does not matter in Kotlin, but both must still be assigned before this branch
            // runs.
            modelClass.isAssignableFrom(TimelineViewModel::class.java) -> TimelineViewModel(getTimeline, timelineModelMapper)
            modelClass.isAssignableFrom(RevertDocumentVersionViewModel::class.java) -> RevertDocumentVersionViewModel(revertDocumentVersion)
            modelClass.isAssignableFrom(DocumentVersionViewModel::class.java) -> DocumentVersionViewModel(getDocumentVersion, documentModelMapper)
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> SettingsViewModel(loadSettings, applyDeepLinkSettings, applyDialogSettings, loadDialogSettings, deepLinkController, applySearchHistorySetting, applyWorkflowSettings)
            // Built by createSearchHistoryViewModel from the four search-history use cases plus
            // getSearchHistorySettings.
            modelClass.isAssignableFrom(SearchSuggestionsViewModel::class.java) -> createSearchHistoryViewModel()
            modelClass.isAssignableFrom(TimelineFilterViewModel::class.java) -> TimelineFilterViewModel()
            // FavoritesViewModel gets both the read and the write use case for favorites, plus
            // collectionModelMapper.
            modelClass.isAssignableFrom(FavoritesViewModel::class.java) -> FavoritesViewModel(getFavorites, setFavorites, collectionModelMapper)
            // Gets only searchFavorites and the shared collection mapper. Any requested class that
            // matches none of the branches falls to the else, which throws
            // IllegalArgumentException with a message that does not name the class.
            modelClass.isAssignableFrom(SearchFavoritesViewModel::class.java) -> SearchFavoritesViewModel(searchFavorites, collectionModelMapper)
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

    /**
     * Arguments follow the SearchSuggestionsViewModel constructor order: sync, suggestions, add,
     * delete, then the settings reader. The last of these is a field declared further down.
     */
    private fun createSearchHistoryViewModel() =
        SearchSuggestionsViewModel(syncSearchHistory, getSearchSuggestions, addSearchEntryToHistory, deleteSearchEntryFromHistory, getSearchHistorySettings)

    /**
     * Reads seven fields, three of which (deepLinkController, applySearchHistorySetting and
     * applyWorkflowSettings) are declared after this method. If any one of the seven is still
     * unset, the call throws before the view model exists.
     */
    private fun createSettingsViewModel() =
        SettingsViewModel(loadSettings, applyDeepLinkSettings, applyDialogSettings, loadDialogSettings, deepLinkController, applySearchHistorySetting, applyWorkflowSettings)

    /**
     * These fields follow the same rule as those at the top: outside code must assign them before
     * any create call that reads them.
     */
    lateinit var deepLinkController: DeepLinkController
    lateinit var getTimeline: GetTimeline
    lateinit var timelineModelMapper: TimelineModelMapper
    /**
     * Read only when a SearchSuggestionsViewModel is built.
     */
    lateinit var getSearchHistorySettings: GetSearchHistorySettings
    /**
     * Read only when a SettingsViewModel is built, together with applyWorkflowSettings below.
     */
    lateinit var applySearchHistorySetting: ApplySearchHistorySetting
    /**
     * getFavorites and setFavorites both go to FavoritesViewModel, while searchFavorites goes to
     * SearchFavoritesViewModel.
     */
    lateinit var getFavorites: GetFavorites
    lateinit var searchFavorites: SearchFavorites
    lateinit var setFavorites: SetFavorites
    lateinit var applyWorkflowSettings: ApplyWorkflowSettings

    /**
     * Declared as returning ViewModel rather than CollectionAndFoldersViewModel. The when branch
     * needs only a ViewModel, and the unchecked cast in create restores the requested type.
     */
    private fun createCollectionAndFragmentViewModel(): ViewModel {
        // Receives the root listing, both folder use cases (getFolders and getNestedFolders), a
        // collection mapper and a folder mapper, in that constructor order.
        return CollectionAndFoldersViewModel(
            getRootCollectionsAndFolders,
            getFolders,
            getNestedFolders,
            collectionModelMapper,
            folderModelMapper
        )
    }
}
