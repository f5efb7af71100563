/*
 * Shows two fixed pages, search filters and then search results, in a SavingStateViewPager. It
 * inflates each page's layout on demand and hands view state to the pager: state is restored when
 * a page is created and saved when it is destroyed, keyed by page position. Every inflated view is
 * kept in a list so the filter page can be found later by getFilterView.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import de.codecentric.centerdevice.base.android.presentation.view.custom.SavingStateViewPager
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.SearchFiltersBaseView
import de.landbw.izlbw.izmyshare.android.R

class SearchViewPagerAdapter(private val context: Context,
                             private val pager: SavingStateViewPager,
                             private val searchInfo: Pair<String, String>) : PagerAdapter() {

    /**
     * Page descriptors in display order; index 0 is the filters page and index 1 the results page,
     * and that index is the position used by the pager.
     */
    private val pages = mutableListOf<CustomViewHolder>()
    private val views = mutableListOf<View>()

    init {
        pages.add(CustomViewHolder(context.getString(R.string.search_filters), R.layout.search_filters_view))
        pages.add(CustomViewHolder(context.getString(R.string.search_results), R.layout.search_results_view))
        notifyDataSetChanged()
    }

    final override fun getCount(): Int = pages.size

    final override fun getItemPosition(item: Any): Int = pages.indexOf(item)

    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated without attaching so that the state can be restored before the
        // view is added to the container.
        val view = LayoutInflater.from(container.context).inflate(pages[position].layoutId, container, false)
        // The id comes from the holder's value-based hashCode, so a page gets the same id each
        // time it is inflated.
        view.id = pages[position].hashCode()
        view.tag = pages[position].tabText
        if (view is SearchFiltersBaseView) {
            view.setSearchInfo(searchInfo)
        }
        // Uses the same position key that destroyItem passes to saveViewState.
        pager.restoreViewState(position, view)
        container.addView(view)
        views.add(view)
        return view
    }

    /**
     * Returns null until the filters page has been instantiated.
     */
    fun getFilterView() = views.firstOrNull { it is SearchFiltersBaseView } as? SearchFiltersBaseView

    final override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pager.saveViewState(position, item as View)
        container.removeView(item)
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity comparison is
     * enough.
     */
    final override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    /**
     * Equality and hash depend only on tabText and layoutId.
     */
    inner class CustomViewHolder(internal var tabText: String?, internal var layoutId: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as CustomViewHolder

            if (tabText != other.tabText) return false
            if (layoutId != other.layoutId) return false

            return true
        }

        override fun hashCode(): Int {
            // With a null tabText the hash starts at 0, so the result is just layoutId.
            var result = tabText?.hashCode() ?: 0
            result = 31 * result + layoutId
            return result
        }
    }
}
