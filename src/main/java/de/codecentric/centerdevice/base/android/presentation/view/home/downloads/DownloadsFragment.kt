/*
 * Shows the user's downloads in one list, with documents still downloading and documents already
 * finished. A reload always runs as a chain: addDownloads hands an empty list to the queue
 * presenter, its reply arrives in onDocumentsAddedToDownload, which updates the in-progress rows
 * and then asks the get-all presenter, whose reply arrives in presentDownloads to fill the
 * finished rows. The chain is started from onResume, from a pull-to-refresh, from every finished
 * event on DownloadController.downloadSubject, and after a clear-all that deleted something. A
 * restoration helper keeps the list position across rotation.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.download.ClearDownloadsCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.download.ClearDownloadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.GetAllDownloadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.GetAllDownloadsView
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsView
import de.codecentric.centerdevice.base.android.presentation.util.updateVisibilityFor
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.DownloadsAdapter

import de.landbw.izlbw.izmyshare.android.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_downloaded_files_item_list.*

import timber.log.Timber

/**
 * Acts as the view for all three presenters and as the list's click callback, so the presenters
 * and the adapter call straight back into this fragment.
 */
class DownloadsFragment : HomeBaseFragment(),
        SwipeRefreshLayout.OnRefreshListener,
        ClearDownloadsCallback,
        GetAllDownloadsView,
        QueueDownloadsView,
        RecyclerViewActionsCallback<BaseRecyclerViewModel> {

    /**
     * The three presenters stay null until onActivityCreated injects them, so each call goes
     * through ?. and is skipped while no presenter is set.
     */
    @set:Inject
    var getAllDownloadsPresenter: GetAllDownloadsPresenter? = null
    @set:Inject
    var clearAllDownloadsPresenter: ClearDownloadsPresenter? = null
    @set:Inject
    var queueDownloadsPresenter: QueueDownloadsPresenter? = null

    /**
     * Created in onViewCreated and set back to null in onDetach, so adapter updates that arrive
     * after detach are skipped.
     */
    private var itemsAdapter: DownloadsAdapter? = null

    companion object {
        fun newInstance(): DownloadsFragment {
            return DownloadsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Together with onCreateOptionsMenu clearing the menu, this makes the fragment take part
        // in menu creation only to empty the menu while it is shown.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_downloaded_files_item_list, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The tag and the rotation flag are set before restoreSavedState runs in
        // onActivityCreated.
        restorationHelper?.setTag("DownloadedFragment")
        restorationHelper?.setOnStartRotation()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list_swipe_refresh.setOnRefreshListener(this)
        list_swipe_refresh.setColorSchemeResources(primaryColor,
                secondary,
                accent,
                primaryColor)
        // The adapter gets the application context rather than the fragment's context.
        itemsAdapter = DownloadsAdapter(view.context.applicationContext, this)
        item_recycler_view?.let {
            it.setLoadingBarText(getString(R.string.loading_offline_available_documents_message))
            // The cast turns the nullable property into the non-null type that setAdapter takes;
            // it cannot fail, because the adapter was assigned just above.
            it.setAdapter(itemsAdapter as DownloadsAdapter)
            it.setLayoutManager(false)
        }

        downloads_clear_all.setOnClickListener {
            // The presenter is read only when the button is tapped, so it works even though
            // injection happens later, in onActivityCreated.
            clearAllDownloadsPresenter?.clearAllDownloads()
        }

        homeCallback?.updateToolbarText(getString(R.string.home_title_downloads))

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before attachView; otherwise all three presenters would still be
        // null and nothing would be attached.
        getComponent(HomeComponent::class.java)?.inject(this)
        clearAllDownloadsPresenter?.attachView(this)
        queueDownloadsPresenter?.attachView(this)
        getAllDownloadsPresenter?.attachView(this)

        restorationHelper?.restoreSavedState(savedInstanceState)

        // Only events with done set cause a refresh, and each such event reloads the whole list.
        // The error handler prints the stack trace, so a failing stream does not throw into the
        // app.
        disposables.add(DownloadController.downloadSubject.subscribe({
            if (it.done) {
                onRefresh()
            }
        }, {
            it.printStackTrace()
        }))
    }

    override fun onResume() {
        super.onResume()
        // Passes an empty list, so this fragment queues no documents of its own here; the list is
        // reloaded only through the presenter's answer to onDocumentsAddedToDownload.
        addDownloads(emptyList())
        Timber.e("resume")

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The lambda parameter shadows the property and gives a non-null adapter. The state is
        // saved only when both the adapter and the recycler view exist.
        itemsAdapter?.let { itemsAdapter ->
            item_recycler_view?.let {
                restorationHelper?.saveState(outState,
                        item_recycler_view.listPosition,
                        itemsAdapter.getItemsList().size)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        clearAllDownloadsPresenter?.detachView(this)
        queueDownloadsPresenter?.detachView(this)
        getAllDownloadsPresenter?.detachView(this)
        // The presenters are detached first, so they stop calling back before the adapter is
        // dropped.
        itemsAdapter = null
    }

    /**
     * Callback method to be invoked when the list should be refreshed.
     */
    override fun onRefresh() {
        // The scroll listener and the saved position are reset before reloading, so the reload
        // does not jump back to a stale position.
        item_recycler_view?.let {
            it.scrollListener?.resetState()
        }
        restorationHelper?.resetRotationAndListRelatedValues()
        addDownloads(emptyList())
    }

    /**
     * if model is document open the details view of given document
     */
    override fun onItemClick(viewModel: BaseRecyclerViewModel) {
        if (viewModel is DocumentModel) {
            // Only DocumentModel rows open the details screen; a click on any other row model does
            // nothing.
            intentController.navigateToDetailsActivity(requireActivity(), viewModel.documentId)
        }
    }


    /**
     * downloads are cleared ->
     * reset the list and reload the downloads, unless nothing was cleared
     */
    override fun onDownloadsCleared(deletedDownloadsAggregated: Int) {

        item_recycler_view?.let { itemRecyclerView ->
            if (deletedDownloadsAggregated == 0) return
            itemRecyclerView.hideLoading()
            list_swipe_refresh?.isRefreshing = false

            restorationHelper?.let { helper ->
                itemRecyclerView.recyclerView?.scrollToPosition(helper.positionInList)
            }

            itemsAdapter?.let {
                it.reset()
                // The clear-all button's visibility follows the adapter's list as it stands after
                // reset.
                downloads_clear_all.updateVisibilityFor(it.getItemsList())
            }
            addDownloads(emptyList())

        }

    }


    private fun addDownloads(documents: List<DocumentModel>) {
        queueDownloadsPresenter?.addDownloads(documents)
    }

    override fun onDocumentsAddedToDownload(downloads: List<DocumentDownloadModel>) {
        item_recycler_view?.let { itemRecyclerView ->
            itemRecyclerView.hideLoading()
            list_swipe_refresh?.isRefreshing = false
            // This call decides the button's visibility from the in-progress list alone.
            // presentDownloads later recomputes it from the adapter's full list.
            itemsAdapter?.updateDownloadsInProgressWith(downloads)
            downloads_clear_all.updateVisibilityFor(downloads)

            restorationHelper?.let {
                // After a rotation, the first callback to see isRotated scrolls and clears the
                // flag. For example, if the saved position is 12, this method scrolls to row 12
                // and resets the flag, so presentDownloads then skips its own scroll.
                if (it.isRotated) {
                    //on orientation change position is lost, so scroll to previous position
                    itemRecyclerView.recyclerView?.scrollToPosition(it.positionInList)
                    it.resetRotationAndListRelatedValues()
                }
            }
            // Asking for finished downloads only after the in-progress rows are set means
            // presentDownloads always runs second in the chain.
            getAllDownloadsPresenter?.getAllDownloads()
        }
    }


    /**
     * Menu clicks, multi-select and long clicks are accepted from the list but do nothing in this
     * list.
     */
    override fun onItemMenuClick(viewModel: BaseRecyclerViewModel, anchorView: View) {
    }

    override fun onMultiSelectClick(viewModel: BaseRecyclerViewModel) {
    }

    override fun onItemLongClick(viewModel: BaseRecyclerViewModel) {

    }

    override fun presentDownloads(downloadedDocuments: List<DocumentModel>) {
        item_recycler_view?.let { itemRecyclerView ->
            itemRecyclerView.hideLoading()


            list_swipe_refresh?.isRefreshing = false

            itemsAdapter?.let {
                // Finished documents are merged into the adapter next to the in-progress rows that
                // onDocumentsAddedToDownload set.
                it.updateFinishedDownloadsWith(downloadedDocuments)
                downloads_clear_all.updateVisibilityFor(it.getItemsList())
            }

            //on orientation change position is lost, so scroll to previous position
            restorationHelper?.let {
                if (it.isRotated) {
                    itemRecyclerView.recyclerView?.scrollToPosition(it.positionInList)
                    it.resetRotationAndListRelatedValues()
                }
            }

        }
    }

    /**
     * When the view is already gone, item_recycler_view is null and the loading state is silently
     * not shown.
     */
    override fun showLoadingScreen() {
        item_recycler_view?.let { itemRecyclerView ->
            itemRecyclerView.showLoading()
        }
    }

    override fun hideLoadingScreen() {
        item_recycler_view?.let { itemRecyclerView ->
            itemRecyclerView.hideLoading()
        }
    }

    /**
     * Returns the fragment's own context through requireContext, which throws if the fragment is
     * not attached.
     */
    override val appContext: Context get() {
        return requireContext()
    }

}
