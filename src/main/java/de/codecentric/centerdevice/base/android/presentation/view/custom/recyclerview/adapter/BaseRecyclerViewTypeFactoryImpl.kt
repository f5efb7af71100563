/*
 * Picks a layout resource ID for each kind of list item and builds the matching view holder, so
 * one int serves as both view type and layout. The type overloads read the item's state, the
 * forceListType flag and, for documents, the selection mode held in a private SelectionController.
 * getHolder then switches on that int and wraps the view in a holder wired to the shared
 * actionsCallback. Every int a type overload returns has a branch in getHolder; adding a layout to
 * one side only makes getHolder throw.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

import android.view.View

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.TimelineFilterEventModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel
import de.codecentric.centerdevice.base.android.presentation.model.isUserCreatedWorkflow
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.sharings.SimpleSharedItemViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow.DetailsWorkflowViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.holder.CollectionOrFolderViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.holder.DownloadViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders.FolderViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders.MultiSelectDocumentViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders.SectionLeftViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders.SingleSelectionDocumentViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview.TimelineFilterEventViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview.TimelineSearchRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.holder.UploadViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.viewholder.ShareItemViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.viewholder.ShareSectionHeaderViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview.MyRequestViewHolder
import de.landbw.izlbw.izmyshare.android.R

/**
 * actionsCallback is star-projected so one object can serve holders of every item type, and
 * getHolder casts it per layout. Casts that only change the type argument are unchecked after
 * erasure. The casts to UploadRecyclerViewAction and WorkflowRecyclerViewActions are checked, so
 * the object must implement those interfaces before upload or workflow rows are built, or a
 * ClassCastException follows.
 */
class BaseRecyclerViewTypeFactoryImpl(

    private val actionsCallback: RecyclerViewActionsCallback<*>

): BaseRecyclerViewTypeFactory {

    /**
     * Starts in single-select mode, so document rows get single-select layouts until
     * enableMultiSelectMode runs; being private, it changes only through the two methods below.
     */
    private val selectionController = SelectionController()

    /**
     * Only changes the mode that later document type calls read; holders already created are not
     * touched here.
     */
    fun disableMultiSelectMode() {
        selectionController.setSingleSelectMode()
    }

    fun enableMultiSelectMode() {
        selectionController.setMultiSelectionMode()
    }

    // BaseRecyclerViewModel Type
    override fun type(documentViewModel: DocumentModel, forceListType: Boolean): Int {

        // A true forceListType selects the grid layouts and false the list layouts, with the
        // selection mode choosing between single-select and multiselect. Example: forceListType
        // true while in multi-select mode returns document_grid_item_multiselect.
        if (forceListType)
            return gridType()
        else
            return listType()
    }

    /**
     * Items not yet uploaded get uploading_list_item and finished ones upload_list_item;
     * forceListType is not read, and both layouts map to UploadViewHolder.
     */
    override fun type(documentUploadsViewModel: DocumentUploadsModel, forceListType: Boolean): Int {

        return if (!documentUploadsViewModel.isUploaded()) {
            R.layout.uploading_list_item
        } else {
            R.layout.upload_list_item
        }
    }

    /**
     * A download in progress gets downloading_list_item, otherwise dowload_list_item;
     * forceListType is not read, and both map to DownloadViewHolder.
     */
    override fun type(downloadedDocument: DocumentDownloadModel, forceListType: Boolean): Int {

        return if (downloadedDocument.isDownloadInProgress()) {
            R.layout.downloading_list_item
        } else {
            R.layout.dowload_list_item
        }
    }

    /**
     * Reads the mode at call time, so the same document can receive a different layout once the
     * mode is toggled.
     */
    private fun listType(): Int {
        return if (selectionController.inSingleSelectMode()) {
            R.layout.document_list_item_single_select
        } else {
            R.layout.document_list_item_multiselect
        }
    }

    /**
     * Grid counterpart of listType, with the same single or multi choice.
     */
    private fun gridType(): Int {
        return if (selectionController.inSingleSelectMode()) {
            R.layout.document_grid_item_single_select
        } else {
            R.layout.document_grid_item_multiselect
        }
    }

    /**
     * Checks run in order: a section header wins even when simple is set, then simple picks the
     * simple share row, otherwise the full share row; forceListType is not read.
     */
    override fun type(usersOrGroupsRecyclerViewModel: UsersOrGroupsRecyclerViewModel, forceListType: Boolean): Int {

        return when {
            usersOrGroupsRecyclerViewModel.isSectionHeaderItem() -> R.layout.share_section_header_item
            usersOrGroupsRecyclerViewModel.simple -> R.layout.simple_share_list_item
            else -> R.layout.share_list_item
        }
    }


    /**
     * Workflows for which isUserCreatedWorkflow holds use the outgoing layout and all others the
     * incoming one; both are bound by DetailsWorkflowViewHolder.
     */
    override fun type(workflowsDetailsModel: WorkflowDetailsModel): Int {

       return when {
           workflowsDetailsModel.isUserCreatedWorkflow() -> R.layout.workflow_details_outgoing_item
           else -> R.layout.workflow_details_incoming_item
       }
    }

    /**
     * Always one layout; forceListType is ignored.
     */
    override fun type(collectionOrFolderViewModel: CollectionOrFolderModel, forceListType: Boolean): Int {
        return R.layout.collection_list_item
    }

    /**
     * As with documents, a true forceListType gives the grid layout and false the list layout;
     * folders have no selection-mode variant.
     */
    override fun type(folderViewModel: FolderModel, forceListType: Boolean): Int {
        return when {
            forceListType -> R.layout.folder_grid_item
            else -> R.layout.folder_list_item
        }
    }

    /**
     * Filter events, workflow search results and header sections each have a single fixed layout.
     */
    override fun type(timelineFilterItemViewModel: TimelineFilterEventModel): Int {
        return R.layout.pick_filter_event_layout
    }

    override fun type(workflowSearchModel: WorkflowSearchModel): Int {
        return R.layout.my_request_item
    }

    override fun type(headerSectionViewModel: HeaderSectionViewModel): Int {
        return R.layout.section_left_item
    }



    /**
     * Switches on a layout ID returned by a type overload; paired layouts such as list and grid,
     * or in-progress and finished, share one holder class, which receives the given view. Any
     * other value throws IllegalArgumentException, so callers may only pass values produced by
     * this factory.
     */
    override fun getHolder(viewType: Int, view: View): BaseRecyclerViewHolder<*> {

        val viewHolder: BaseRecyclerViewHolder<*> = when (viewType) {

            R.layout.document_list_item_multiselect -> {

                MultiSelectDocumentViewHolder(view, actionsCallback as RecyclerViewActionsCallback<DocumentModel>)
            }
            R.layout.document_grid_item_multiselect -> {

                MultiSelectDocumentViewHolder(view, actionsCallback as RecyclerViewActionsCallback<DocumentModel>)
            }
            R.layout.document_list_item_single_select -> {

                SingleSelectionDocumentViewHolder(view, actionsCallback as RecyclerViewActionsCallback<DocumentModel>)
            }
            R.layout.document_grid_item_single_select -> {

                SingleSelectionDocumentViewHolder(view, actionsCallback as RecyclerViewActionsCallback<DocumentModel>)
            }

            // This cast checks at runtime that actionsCallback implements
            // UploadRecyclerViewAction.
            R.layout.upload_list_item -> {
                UploadViewHolder(view, actionsCallback as UploadRecyclerViewAction<DocumentUploadsModel>)
            }
            R.layout.uploading_list_item -> {
                UploadViewHolder(view, actionsCallback as UploadRecyclerViewAction<DocumentUploadsModel>)
            }

            R.layout.dowload_list_item -> {
                DownloadViewHolder(view, actionsCallback as RecyclerViewActionsCallback<DocumentDownloadModel>)
            }
            R.layout.downloading_list_item -> {
                DownloadViewHolder(view, actionsCallback as RecyclerViewActionsCallback<DocumentDownloadModel>)
            }

            R.layout.folder_grid_item -> {
                FolderViewHolder(view, actionsCallback as RecyclerViewActionsCallback<FolderModel>)
            }
            R.layout.folder_list_item -> {
                FolderViewHolder(view, actionsCallback as RecyclerViewActionsCallback<FolderModel>)
            }

            // Section and share header holders are built without any callback.
            R.layout.section_left_item -> {
                SectionLeftViewHolder(view)
            }
            R.layout.share_list_item -> {
                ShareItemViewHolder(view, actionsCallback as RecyclerViewActionsCallback<UsersOrGroupsRecyclerViewModel>)
            }
            R.layout.share_section_header_item -> {
                ShareSectionHeaderViewHolder(view)
            }
            R.layout.simple_share_list_item -> {
                SimpleSharedItemViewHolder(view, actionsCallback as RecyclerViewActionsCallback<UsersOrGroupsRecyclerViewModel>)
            }
            R.layout.my_request_item -> {
                MyRequestViewHolder(view, actionsCallback as RecyclerViewActionsCallback<WorkflowSearchModel>)
            }

            // Checked cast: actionsCallback must implement WorkflowRecyclerViewActions here.
            R.layout.workflow_details_outgoing_item -> {
                DetailsWorkflowViewHolder(view, actionsCallback as WorkflowRecyclerViewActions<WorkflowDetailsModel>)
            }

            R.layout.workflow_details_incoming_item -> {
                DetailsWorkflowViewHolder(view, actionsCallback as WorkflowRecyclerViewActions<WorkflowDetailsModel>)
            }

            R.layout.collection_list_item -> {
                CollectionOrFolderViewHolder(view, actionsCallback as RecyclerViewActionsCallback<CollectionOrFolderModel>)
            }

            R.layout.pick_filter_event_layout -> {
                TimelineFilterEventViewHolder(view, actionsCallback as RecyclerViewActionsCallback<TimelineSearchRecyclerViewModel>)
            }

            else -> throw IllegalArgumentException("Unsupported view type!")
        }

        return  viewHolder
    }
}
