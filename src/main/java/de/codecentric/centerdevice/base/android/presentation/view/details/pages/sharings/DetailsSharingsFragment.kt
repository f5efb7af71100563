/*
 * Displays the people and groups a document is shared with, as two horizontal lists, each under a
 * header with its count. It also provides a button that opens the share screen for that document.
 * The DocumentDetailsModel arrives through the arguments bundle and is rendered in onViewCreated.
 * After that, every emission of DocumentDetailsBaseActivity.updateSubject replaces the model and
 * rebuilds both lists. The layout managers are set before any adapter is attached. The manage
 * container slides vertically as the fragment's user-visible hint changes.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.sharings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity

import timber.log.Timber

class DetailsSharingsFragment : BaseFragment() {

    companion object {
        /**
         * Creates a new instance of [DetailsSharingsFragment].
         *
         * @param documentDetailsModel The object [DocumentDetailsModel], which can be
         * transmitted between other screens.
         * @return An instance of [DetailsSharingsFragment].
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsSharingsFragment {
            val fragment = DetailsSharingsFragment()
            val args = Bundle()
            // This key must match the one read back in onViewCreated, or the model is never found.
            args.putParcelable("details_sharings", documentDetailsModel)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onViewCreated reads the arguments. Each updateSubject emission then overwrites
     * it.
     */
    private var detailModel: DocumentDetailsModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no model under the key, nothing is rendered until
        // updateSubject emits.
        arguments?.let {
            detailModel = it.getParcelable("details_sharings") as DocumentDetailsModel?
        }

        setupHorizontalRecyclerViews()

        detailModel?.let {
            onFirstStart(it)
        }

        // Starts the manage container moving down by 56 units converted with ViewUtils.toPixels.
        // setUserVisibleHint(true) later moves it back to translation 0.
        view.findViewById<LinearLayoutCompat>(R.id.details_sharing_manage_container)?.animate()?.translationY(ViewUtils.toPixels(56, requireContext()))?.setDuration(200L)

        // Every emitted model re-runs the full rendering. An error is only logged, and the
        // subscription goes into the inherited disposables collection.
        val disposable = DocumentDetailsBaseActivity.updateSubject.subscribe({
            detailModel = it
            detailModel?.let { model ->
                onFirstStart(model)
            }
        }, {
            Timber.e(it)
        })

        disposables.add(disposable)
    }

    private fun setupHorizontalRecyclerViews() {
        // view!! throws if this runs before the view exists, so it is called only from
        // onViewCreated. The ?. chain skips a list whose view or RecyclerView is missing.
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.details_shared_groups_list)?.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        view!!.findViewById<CustomListViewWithPlaceholder>(R.id.details_shared_persons_list)?.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    /**
     * Despite its name, this runs on the first render and again on every update. Each call
     * attaches new adapters, so no adapter state carries over between updates.
     */
    private fun onFirstStart(detailModel: DocumentDetailsModel) {
        view!!.findViewById<TextViewCustom>(R.id.details_shared_persons_text).text = getPersonsText(detailModel)

        val sharedList = view!!.findViewById<CustomListViewWithPlaceholder>(R.id.details_shared_persons_list)

        // With no sharers, the adapter is removed and hideLoading is called on the list view.
        if (detailModel.sharers.isEmpty()) {
            sharedList.setAdapter(null)
            sharedList.hideLoading()
        } else {
            val rvList = DetailsSharedItemsAdapter()
            sharedList.setAdapter(rvList)
            // apply sets simple on the same model objects held in detailModel, so map returns the
            // original instances with the flag changed. The adapter is already attached, so the
            // refresh inside addItems reaches the list.
            rvList.addItems(detailModel.sharers.map { it.apply { simple = true } })
        }
        view!!.findViewById<TextViewCustom>(R.id.details_shared_groups_text).text = getGroupsText(detailModel)

        val sharedGroupsList = view!!.findViewById<CustomListViewWithPlaceholder>(R.id.details_shared_groups_list)

        if (detailModel.groups.isEmpty()) {
            sharedGroupsList.setAdapter(null)
            sharedGroupsList.hideLoading()
        } else {
            val rvList = DetailsSharedItemsAdapter()
            sharedGroupsList.setAdapter(rvList)
            rvList.addItems(detailModel.groups.map { it.apply { simple = true } })
        }

        // Each call replaces the previous listener. The new listener uses the documentId of the
        // model passed to this call.
        view!!.findViewById<TextViewCustom>(R.id.details_share_manage).setOnClickListener {
            intentController.navigateToShareDocumentsActivity(requireActivity(), listOf(detailModel.documentId))
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Hidden: the container moves down by its own height. Visible: it returns to 0. Both moves
        // start after a 200 ms delay and run for 200 ms. view? covers calls made before the view
        // exists.
        if (!isVisibleToUser) {
            view?.findViewById<LinearLayoutCompat>(R.id.details_sharing_manage_container)?.let { container ->
                container.animate().translationY(container.height.toFloat()).setDuration(200L).setStartDelay(200L)
            }
        } else {
            view?.findViewById<LinearLayoutCompat>(R.id.details_sharing_manage_container)?.animate()?.translationY(0F)?.setDuration(200L)?.setStartDelay(200L)
        }
    }

    /**
     * The string template calls toString on the CharSequence from getText, so any styling is lost.
     * For example, with 3 sharers the result is the resource text followed by " (3)".
     */
    private fun getPersonsText(model: DocumentDetailsModel): String {
        val partOne = getText(de.landbw.izlbw.izmyshare.android.R.string.details_share_persons_text)
        val partTwo = model.sharers.size

        return "$partOne ($partTwo)"
    }

    private fun getGroupsText(model: DocumentDetailsModel): String {
        val partOne = getText(de.landbw.izlbw.izmyshare.android.R.string.details_share_groups_text)
        val partTwo = model.groups.size

        return "$partOne ($partTwo)"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container.
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_sharings, container, false)
    }
}
