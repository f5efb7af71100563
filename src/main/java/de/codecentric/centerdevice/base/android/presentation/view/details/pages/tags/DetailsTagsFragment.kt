/*
 * Shows a document's tags on a details page. The model comes from the fragment arguments and is
 * replaced whenever DocumentDetailsBaseActivity.updateSubject emits; each model goes through
 * onFirstStart, which sets the count label, fills the list with a fresh DetailsTagItemsAdapter or
 * clears it, and wires the manage button to the tags screen for this document. The manage
 * container slides when the view is created and whenever the page's visibility hint changes.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.toPixels
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import timber.log.Timber

class DetailsTagsFragment : BaseFragment() {

    private var detailModel: DocumentDetailsModel? = null
    companion object {
        /**
         * The model is stored under "details_tag", the key onViewCreated reads it back from.
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsTagsFragment {
            val fragment = DetailsTagsFragment()
            val bundle = Bundle()
            bundle.putParcelable("details_tag", documentDetailsModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here and not earlier because onFirstStart looks up views through requireView().
        arguments?.let {
            detailModel = it.getParcelable("details_tag")
        }

        detailModel?.let {
            onFirstStart(it)
        }

        // Each emission replaces detailModel and redraws the page through onFirstStart, which
        // builds a new adapter every time.
        val disposable = DocumentDetailsBaseActivity.updateSubject.subscribe({
            detailModel = it
            detailModel?.let {
                onFirstStart(detailModel!!)
            }
            Timber.e("updated " + DetailsTagsFragment::class.java.simpleName)
        },{
            Timber.e(it)
        })
        // Kept with the fragment's other subscriptions in disposables from BaseFragment.
        disposables.add(disposable)

        val manageContainer =
            requireView().findViewById<LinearLayoutCompat?>(R.id.details_tags_manage_container)
        // Moves the container down by 56, converted by toPixels, over 200 ms.
        manageContainer?.animate()?.translationY(toPixels(56, requireContext()))?.setDuration(200)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_tags, container, false)

    /**
     * The hint can arrive before any view exists; view? then finds nothing and no animation runs.
     * Hidden slides the container down by its own height, visible brings it back to 0, both after
     * a 200 ms delay.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)

        if (!visible){
            val manageContainer =
                view?.findViewById<LinearLayoutCompat?>(R.id.details_tags_manage_container)
            manageContainer?.animate()?.translationY(manageContainer.height.toFloat())?.setDuration(200)?.setStartDelay(200)
        } else {
            val manageContainer =
                view?.findViewById<LinearLayoutCompat?>(R.id.details_tags_manage_container)
            manageContainer?.animate()?.translationY(0F)?.setDuration(200)?.setStartDelay(200)
        }
    }

    /**
     * Called once from the arguments and again on every update, so it must overwrite everything a
     * previous call set.
     */
    private fun onFirstStart(detailsModel: DocumentDetailsModel) {
        if (detailsModel.tags.isNotEmpty()) {
            var text = getString(de.landbw.izlbw.izmyshare.android.R.string.details_tag_tab_text)
            // The count goes in parentheses right after the resource text, so 3 tags append "(3)".
            text += "(${detailsModel.tags.size})"
            requireView().findViewById<TextViewCustom>(R.id.details_tags_text).text = text
            requireView().findViewById<TextViewCustom?>(R.id.details_tags_text).makeVisible()

            val list =
                requireView().findViewById<CustomListViewWithPlaceholder?>(R.id.details_tags_list)

            if (list != null) {
                if (detailsModel.tags.isEmpty()) {
                    list.setAdapter(null)
                    list.hideLoading()
                } else {
                    // The layout manager is set before the adapter so the list can lay out items
                    // as soon as data arrives.
                    list.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    val tagsListAdapter = DetailsTagItemsAdapter()
                    list.setAdapter(tagsListAdapter)
                    // Each tag string is wrapped as TagData with false; the adapter only uses its
                    // label.
                    tagsListAdapter.add(detailsModel.tags.map { TagData(it, false) })
                }
            }
        } else {
            // With no tags the label is hidden, the adapter removed and the loading indicator
            // stopped.
            requireView().findViewById<TextViewCustom?>(R.id.details_tags_text).makeGone()

            val list =
                requireView().findViewById<CustomListViewWithPlaceholder?>(R.id.details_tags_list)

            if (list != null) {
                list.setAdapter(null)
                list.hideLoading()
            }
        }

        // Set on every call and replaces the earlier listener, so the click always uses the
        // documentId of the latest model.
        requireView().findViewById<TextViewCustom?>(R.id.details_tags_manage)?.setOnClickListener {
            intentController.navigateToTagsActivity(requireActivity(), listOf(detailsModel.documentId))
        }
    }
}
