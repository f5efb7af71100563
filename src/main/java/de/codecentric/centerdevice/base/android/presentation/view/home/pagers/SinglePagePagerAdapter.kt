/*
 * Holds an ordered list of Screen entries and shows each as one page, taking the page's fragment
 * and tab title from the screen at that position. addAll and clear both change the list and then
 * call notifyDataSetChanged, so the pager reads the new count and items.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.pagers

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.view.custom.UpdatableFragmentPagerAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen

/**
 * @see Screen
 * */
internal class SinglePagePagerAdapter(
  private val context: Context,
  fm: FragmentManager,
  lifecycle: Lifecycle
) : UpdatableFragmentPagerAdapter(fm, lifecycle) {

  private val fragments = ArrayList<Screen>()

  fun addAll(screens: List<Screen>) {
    fragments.replaceAllWith(screens)
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): Fragment {
    // The fragment comes from the screen's fragment() call each time a page is requested; an index
    // outside 0 until getCount() throws IndexOutOfBoundsException.
    return fragments[position].fragment()
  }

  override fun getCount() = fragments.size

  override fun getPageTitle(position: Int): CharSequence {
    return fragments[position].tabTitle(context)
  }

  fun clear() {
    fragments.clear()
    notifyDataSetChanged()
  }

  /**
   * Ids depend only on position: index 2 always yields id 2, whatever screen sits there.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }
}
