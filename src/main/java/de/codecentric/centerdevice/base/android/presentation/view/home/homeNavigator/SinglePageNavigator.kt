/*
 * Keeps a back stack of screens and mirrors its top in the view pager. navigateTo pushes and
 * shows, and goBack pops and reshows or asks the callback to close the app. onRestoreScreens
 * rebuilds the stack from records that getRestorableScreens made from the same list. The page
 * listener rewrites the top entry when the user swipes to another tab, so currentScreen follows
 * the selected tab.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.view.home.pagers.SinglePagePagerAdapter
import java.util.LinkedList

/**
 * Shows one screen at a time in the home pager: a screen with tabs fills the pager with all of its
 * tab screens (see [asList]), any other screen is a single page. Screens entered through this
 * navigator form a back stack.
 */
class SinglePageNavigator(
    private val fragmentManager: FragmentManager,
    private val viewPager: ViewPager,
    private val lifecycle: Lifecycle,
    private val callback: HomePageNavigatorCallback
) : Navigator {

    private val shownScreens = LinkedList<Screen>()

    init {
        // The selected tab becomes the current screen, so its upload destination and saved state
        // follow what the user sees.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Replaces the top entry rather than pushing, so switching tabs adds no back step.
                // A position outside the top screen's page list changes nothing.
                shownScreens.lastOrNull()?.asList()?.getOrNull(position)?.let { shownScreens[shownScreens.lastIndex] = it }
            }
        })
    }

    override fun getRestorableScreens(): List<RestorableScreen> {
        // A screen without a model is saved with a null id and name and with both flags false.
        return shownScreens.map { screen -> RestorableScreen(screen.screenId, screen.model?.id, screen.model?.name, screen.model?.isCollection ?: false, screen.model?.isSmart ?: false) }
    }

    override fun currentScreen() = shownScreens.lastOrNull()

    override fun navigateTo(nextScreen: Screen) {
        shownScreens.addLast(nextScreen)
        show(nextScreen)
    }

    override fun onRestoreScreens(restorableScreens: List<RestorableScreen>) {
        // An empty list leaves the stack empty: nothing is shown and the action bar is not
        // updated.
        shownScreens.replaceAllWith(restorableScreens.map { Screen.from(it) })
        shownScreens.lastOrNull()?.let {
            show(it)
            callback.updateActionBarTextFor(it)
        }
    }

    override fun goBack() {
        // Back from the first screen closes the app.
        if (shownScreens.size <= 1) {
            callback.closeApp()
            return
        }
        // The size check above guarantees that an entry remains. With the stack [A, B], this drops
        // B and then shows A.
        shownScreens.removeLast()
        show(shownScreens.last)
        callback.updateActionBarTextFor(shownScreens.last)
    }

    override fun onDestroy() {
        shownScreens.clear()
    }

    /**
     * A new adapter per screen: setting it makes the pager remove the previous screen's pages,
     * whose ids (positions) the new pages reuse.
     */
    private fun show(screen: Screen) {
        val pages = screen.asList()
        viewPager.adapter = SinglePagePagerAdapter(viewPager.context, fragmentManager, lifecycle).apply { addAll(pages) }
        // indexOf gives -1 when the screen is not among its own pages, and coercing to 0 then
        // selects the first page.
        viewPager.currentItem = pages.indexOf(screen).coerceAtLeast(0)
    }
}
