/*
 * Maps each item model to an int view type through one overload per model class, and turns such an
 * int plus an item view back into a BaseRecyclerViewHolder via getHolder. The two halves must
 * agree: every value a type overload can return must be accepted by getHolder. Most overloads also
 * receive forceListType, so their result can differ between list and grid display. The timeline
 * filter, workflow, workflow search and header overloads do not receive it.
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
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

interface BaseRecyclerViewTypeFactory {

    // BaseRecyclerViewModel Type
    fun type(collectionOrFolderModel: CollectionOrFolderModel, forceListType: Boolean): Int

    fun type(documentDownloadModel: DocumentDownloadModel, forceListType: Boolean): Int

    fun type(documentModel: DocumentModel, forceListType: Boolean): Int

    fun type(documentUploadsModel: DocumentUploadsModel, forceListType: Boolean): Int

    fun type(folderModel: FolderModel, forceListType: Boolean): Int

    /**
     * These four overloads take no forceListType, so their view type cannot depend on that flag.
     */
    fun type(timelineFilterEventModel: TimelineFilterEventModel): Int

    fun type(workflowDetailsModel: WorkflowDetailsModel): Int

    fun type(workflowSearchModel: WorkflowSearchModel): Int

    fun type(headerSectionViewModel: HeaderSectionViewModel): Int

    fun type(usersOrGroupsRecyclerViewModel: UsersOrGroupsRecyclerViewModel, forceListType: Boolean): Int

    // Specific Model Holder
    fun getHolder(viewType: Int, view: View): BaseRecyclerViewHolder<*>
}
