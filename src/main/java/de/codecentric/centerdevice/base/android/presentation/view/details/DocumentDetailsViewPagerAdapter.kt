/*
 * Builds and holds the ordered tab pages, each a title and a fragment, for the document details
 * view pager. update clears the page list, refills it from one model, moves to a new generation
 * and notifies the pager. getCount, getItem and getPageTitle then read that list by position.
 * After each notify, getItemPosition makes the pager drop every current page, and getItemId puts
 * the generation into each id so that fragments from an earlier update are not reused. The
 * generation counter lives in the companion object, so it keeps counting across adapter instances.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.FragmentHolderModel
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.DetailsInfoFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.DetailsPreviewFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.DetailsPublicLinkFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments.DetailsCommentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.documentPath.DetailsPathFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.sharings.DetailsSharingsFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.tags.DetailsTagsFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.DetailsVersionsFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow.DetailsWorklowsFragment
import de.landbw.izlbw.izmyshare.android.R

import java.lang.ref.WeakReference

/**
 * Adapter to initialize the ViewPager for Document Details
 */
class DocumentDetailsViewPagerAdapter(private val activity: WeakReference<BaseActivity>) : FragmentPagerAdapter(activity.get()!!.supportFragmentManager) {

    /**
     * List index is the pager position. The list is empty until update runs, so getCount returns 0
     * before the first update.
     */
    private val pages: MutableList<FragmentHolderModel> = mutableListOf()

    /**
     * Counts the updates so that each rebuilt set of pages gets its own item ids. The count is
     * shared by all adapters, because the details screen builds a new adapter for every load.
     */
    private var generation: Long = 0L

    /**
     * Adds eight pages, or nine when showRequests is true. The requests page then sits at index 2
     * and moves every later page up by one. Titles are null if the activity is no longer
     * reachable. The constructor, however, needs the activity to exist, because it uses !!.
     */
    fun update(model: DocumentDetailsModel, canComment: Boolean, showRequests: Boolean) {
        pages.clear()
        // Pre-increment of the shared counter, so the first update of any adapter in the process
        // gets generation 1. A later update on any adapter always gets a higher number.
        generation = ++lastGeneration
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_preview_tab_text), DetailsPreviewFragment.newInstance(model)))
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_info_tab_text), DetailsInfoFragment.newInstance(model)))
        if (showRequests) { pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_requests_tab_text), DetailsWorklowsFragment.newInstance(model))) }
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_info_path_tab_text), DetailsPathFragment.newInstance(model)))
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_sharings_tab_text), DetailsSharingsFragment.newInstance(model)))
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_link_tab_text), DetailsPublicLinkFragment.newInstance(model)))
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_comments_tab_text), DetailsCommentsFragment.newInstance(model, canComment)))
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_tag_tab_text), DetailsTagsFragment.newInstance(model)))
        pages.add(FragmentHolderModel(activity.get()?.getString(R.string.details_versions_tab_text), DetailsVersionsFragment.newInstance(model)))

        // Must come after the list is refilled, because the pager then asks getItemPosition and
        // getCount again.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return pages[position].fragment
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].tabText
    }

    /**
     * Reports every page as removed, so after each notify the pager destroys all pages and asks
     * for new ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Ids combine the update generation and the position. FragmentPagerAdapter looks up a fragment
     * already added under the same id and calls getItem only when none is found.
     */
    override fun getItemId(position: Int): Long {
        // The generation goes in the upper 32 bits and the position in the lower 32 bits. For
        // example, generation 3 and position 2 give 3 × 2^32 + 2 = 12884901890.
        return (generation shl 32) or position.toLong()
    }

    companion object {
        /**
         * Shared by all instances and kept for the life of the process.
         */
        private var lastGeneration: Long = 0L
    }
}
