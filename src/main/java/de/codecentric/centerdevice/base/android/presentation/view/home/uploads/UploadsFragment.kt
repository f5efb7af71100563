/*
 * Shows the user's uploads in a swipe-to-refresh list and connects its buttons and rows to three
 * presenters. Every reload works the same way: a swipe, an upload event from UploadController, or
 * a cancel result resets scrolling state and calls addUploads with an empty list. Results come
 * back through onFilesAddedToUpload, which fills the adapter, shows or hides the toolbar and
 * restores the scroll position after a rotation. Views are wired in onViewCreated, but presenters
 * are injected and attached only in onActivityCreated. Until then, button clicks do nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomainStarted
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.model.isAllUploaded
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelAllUploadsCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelUploadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.ClearUploadedCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.ClearUploadedPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsPresenter
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeInvisible
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewCallback
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.UploadRecyclerViewAction
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.UploadsListAdapter

import timber.log.Timber

class UploadsFragment : HomeBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    CancelAllUploadsCallback, ClearUploadedCallback, QueueUploadsCallback, CustomListViewCallback,
    UploadRecyclerViewAction<BaseRecyclerViewModel> {

    /**
     * Public so the injector can set them. They stay null until inject runs in onActivityCreated,
     * which is why every use is a safe call.
     */
    var queueUploadsPresenter: QueueUploadsPresenter? = null
    var clearUploadedPresenter: ClearUploadedPresenter? = null
    var cancelUploadsPresenter: CancelUploadsPresenter? = null
    /**
     * Created in onViewCreated and dropped in onDetach. After that, adapter updates from late
     * callbacks are skipped.
     */
    private var itemsAdapter: UploadsListAdapter? = null


    /**
     * Sets the restoration helper's tag and rotation flag as soon as the fragment attaches. This
     * happens before restoreSavedState runs in onActivityCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        restorationHelper?.apply {
            setTag("UploadsFragment")
            setOnStartRotation()
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item that was already added, so this screen shows an empty options menu.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call onCreateOptionsMenu is never invoked, and the menu would not be
        // cleared.
        setHasOptionsMenu(true)
        // The layout and strings come from the de.landbw R class, while view ids are looked up
        // through the base module's R. Both must define matching ids.
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_upload_item_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)
        list.setOnRefreshListener(this)
        list.setColorSchemeResources(
            primaryColor
            , secondary
            , accent
            , primaryColor
        )

        val customListView = requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)
        customListView?.also { customList ->
            val appCtx = customList.context.applicationContext
            // The adapter gets the application context and sends row clicks back to this fragment
            // through UploadRecyclerViewAction.
            itemsAdapter = UploadsListAdapter(appCtx, this)
            customList.recyclerView?.adapter = itemsAdapter
            customList.setLoadingBarText(getString(de.landbw.izlbw.izmyshare.android.R.string.loading_uploads_content))
            customList.setCallback(this)
            customList.setLayoutManager(false)
        }

        requireView().findViewById<TextViewCustom>(R.id.uploads_clear_all).setOnClickListener {
            clearUploadedPresenter?.clearUploads()
        }

        requireView().findViewById<TextViewCustom>(R.id.uploads_cancel_all).setOnClickListener {
            cancelUploadsPresenter?.cancelAll()
        }

        homeCallback?.run {
            val title = getString(de.landbw.izlbw.izmyshare.android.R.string.home_title_uploads)
            updateToolbarText(title)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection must come before attachView. If no component is found, the presenters stay
        // null and every presenter call below is skipped.
        val component = getComponent(HomeComponent::class.java)
        component?.inject(this)
        queueUploadsPresenter?.attachView(this)
        clearUploadedPresenter?.attachView(this)
        cancelUploadsPresenter?.attachView(this)
        restorationHelper?.restoreSavedState(savedInstanceState)

        // The list reloads only when an upload reports done or a StatProgressDomainStarted
        // arrives, so other progress events do not reload. Errors are only printed, and the
        // subscription is tied to disposables.
        UploadController.uploadSubject
            .subscribe({ domain ->
                if (domain.done || domain is StatProgressDomainStarted) {
                    onRefresh()
                }

            }, { t -> t.printStackTrace() }).also { disposables.add(it) }

        // Initial load. The rows arrive later through onFilesAddedToUpload.
        queueUploadsPresenter?.addUploads(listOf())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the list position and current item count. Nothing is saved if the adapter or the
        // list view is missing.
        itemsAdapter?.also {
            view?.findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.also { customList ->

                restorationHelper?.saveState(
                    outState,
                    customList
                        .listPosition, it.uploadsList.size
                )
            }
            Timber.e("save")
        }
    }

    override fun onDetach() {
        super.onDetach()
        queueUploadsPresenter?.detachView(this)
        clearUploadedPresenter?.detachView(this)
        // Only two presenters are detached here. Clearing the adapter turns later adapter calls
        // into no-ops.
        itemsAdapter = null

    }

    /**
     * Resets the endless-scroll listener and the rotation values first, so a fresh load does not
     * jump back to a saved position. requireView throws if no view exists.
     */
    override fun onRefresh() {
        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.also { customList ->
            customList.scrollListener?.resetState()
        }
        restorationHelper?.resetRotationAndListRelatedValues()
        queueUploadsPresenter?.addUploads(listOf())
    }

    /**
     * Only DocumentUploadsModel rows open the details screen. Other model types are ignored.
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        when (viewModel) {
            is DocumentUploadsModel -> intentController.navigateToDetailsActivity(requireActivity(), viewModel.documentId)
        }
    }

    override fun onLoadMore(itemsSize: Int) {
        // Keeps the loaded item count so it can be saved on rotation.
        restorationHelper?.itemsSize = itemsSize
    }

    override fun onCancelUploadClicked(viewModel: BaseRecyclerViewModel) {
        // The adapter must pass a DocumentUploadsModel here. Any other type throws
        // ClassCastException.
        val uploadViewModel = viewModel as DocumentUploadsModel
        cancelUploadsPresenter?.cancel(uploadViewModel.documentId)
    }

    override fun onFilesAddedToUpload(uploadsViewModels: List<DocumentUploadsModel>) {
        // An empty list hides the toolbar entirely. A non-empty list shows it, and cancel-all is
        // made invisible only when every upload is finished. For example, three finished uploads
        // show the toolbar without cancel-all.
        if (uploadsViewModels.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.upload_background_toolbar)?.also {
                it.makeVisible()
            }
            if (uploadsViewModels.isAllUploaded()) {
                requireView().findViewById<TextViewCustom>(R.id.uploads_cancel_all).makeInvisible()
            } else {
                requireView().findViewById<TextViewCustom>(R.id.uploads_cancel_all).makeVisible()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.upload_background_toolbar)?.also {
                it.makeGone()
            }
        }

        requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.also {
            it.hideLoading()
        }
        // Stops the refresh spinner started by a swipe.
        requireView().findViewById<SwipeRefreshLayout>(R.id.list_swipe_refresh)?.isRefreshing = false
        itemsAdapter?.updateUploads(uploadsViewModels)

        restorationHelper?.also {
            // After a rotation, the list scrolls once to the saved position. The values are then
            // reset so later refreshes keep their scroll.
            if (it.isRotated) {
                requireView().findViewById<CustomListViewWithPlaceholder>(R.id.item_recycler_view)?.also { uploadCustomListView ->
                    uploadCustomListView.recyclerView?.scrollToPosition(it.positionInList)
                }

                it.resetRotationAndListRelatedValues()
            }
        }
    }

    override fun onUploadsCanceled(canceled: Boolean) {
        // The whole adapter is reset whatever the canceled flag says, then the list reloads.
        itemsAdapter?.reset()
        onRefresh()
    }

    override fun onUploadCanceled(uploadId: String) {
        // The row is removed at once, before the reload brings the server-side state.
        itemsAdapter?.deleteUpload(uploadId)
        onRefresh()
    }

    override fun onClearUploaded(count: Int) {
        // A count of zero means nothing changed, so no reload happens. Unlike onRefresh, this path
        // does not reset the scroll listener or the rotation values.
        if (count == 0) return
        itemsAdapter?.reset()
        queueUploadsPresenter?.addUploads(listOf())
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    override val appContext: Context get() = requireContext()

    /**
     * Long clicks, menu clicks, multi-select and view switching are accepted but do nothing on
     * this screen.
     */
    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onSwitchView(isGrid: Boolean) {
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All state comes from injection and the
         * restoration helper.
         */
        fun newInstance() = UploadsFragment()
    }

}
