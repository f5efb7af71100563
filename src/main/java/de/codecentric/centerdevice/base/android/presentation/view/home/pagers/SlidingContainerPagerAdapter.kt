package de.codecentric.centerdevice.base.android.presentation.view.home.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen

/**
 * Add new pages whenever a user navigates to secondary screens.
 * If a [Screen.CollectionAndFavorites.Root] is added, the old pages will be removed first.
 * */

class SlidingContainerPagerAdapter(
  fm: FragmentManager,
  lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {


  //need 2 list's that are indexable (Ordered via Index)
  private val addedFragments: MutableList<Fragment> = ArrayList()
  /**
   * Both lists stay in lockstep: addedScreens[i] describes addedFragments[i].
   */
  private val addedScreens: MutableList<Screen> = ArrayList()

  fun addScreen(screen: Screen) {
    addScreen(screen, true)
  }

  private fun addScreen(screen: Screen, notifyChange: Boolean) {
    if (screen is Screen.CollectionAndFavorites.Root) {
      //since our origin is a root, clear the list
      addedFragments.clear()
      addedScreens.clear()
    }

    addedFragments.add(screen.fragment())
    addedScreens.add(screen)
    if (notifyChange) {
      notifyDataSetChanged()
    }
  }

  /**
   * Ids come from the screen's hashCode, so equal screens share an id; containsItem must use the
   * same mapping for the adapter to match fragments to items.
   */
  override fun getItemId(position: Int) = addedScreens[position].hashCode().toLong()

  override fun getItemCount() = addedFragments.size

  override fun containsItem(itemId: Long) = addedScreens.map { it.hashCode().toLong() }
    .contains(itemId)

  override fun createFragment(position: Int) = addedFragments[position]

  fun removeLastPage() {
    // Needs at least one page; on an empty list lastIndex is -1 and removeAt throws.
    addedFragments.removeAt(addedFragments.lastIndex)
    addedScreens.removeAt(addedScreens.lastIndex)
    notifyDataSetChanged()
  }

  fun clear() {
    addedFragments.clear()
    addedScreens.clear()
    notifyDataSetChanged()
  }


  /**
   * Restore screens maintaining the order that they were provided in
   * */
  fun restoreScreens(screens: List<Screen>) {
    screens.forEach {
      // One notification after the loop instead of one per screen; a Root in the list still clears
      // everything added before it.
      addScreen(it, notifyChange = false)
    }
    notifyDataSetChanged()
  }
}
