/*
 * Keeps a stack of container screens in step with the pages of a ViewPager2 adapter and always
 * shows the top one. Pushing adds a screen to both. Going back, including a swipe to any earlier
 * page, removes the last entry of both and refreshes the action bar through the callback; the
 * callback is asked to close the app once nothing is left. Restoring replaces both from saved
 * screens.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.view.home.pagers.SlidingContainerPagerAdapter
import java.util.LinkedList

class CollectionNavigator(
    private var fragmentManager: FragmentManager,
    private var viewPager: ViewPager2,
    private val lifecycle: Lifecycle,
    private var callback: HomePageNavigatorCallback
) : Navigator {

    private var currentScreen: Screen = Screen.CollectionAndFavorites.Root
    /**
     * Changed together with the adapter on every push, pop, restore and clear, so it mirrors the
     * adapter's pages.
     */
    private val shownScreens = LinkedList<Screen>()
    private val containerPagerAdapter: SlidingContainerPagerAdapter

    init {
        viewPager.setPageTransformer(null)
        containerPagerAdapter = SlidingContainerPagerAdapter(fragmentManager, lifecycle)
        viewPager.adapter = containerPagerAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // With three pages, selecting position 1 gives 1 < 2 and pops the third screen, so
            // swiping back acts like the back button.
            override fun onPageSelected(position: Int) {
                if (position < containerPagerAdapter.itemCount - 1) {
                    goBack()
                }
            }
        })
    }

    override fun getRestorableScreens(): List<RestorableScreen> {
        // Screens without a model save a null id and name and false flags; isSharedWithMe keeps
        // its default.
        return shownScreens.map { screen -> RestorableScreen(screen.screenId, screen.model?.id, screen.model?.name, screen.model?.isCollection ?: false, screen.model?.isSmart ?: false) }
    }

    override fun currentScreen() = shownScreens.lastOrNull()

    override fun navigateTo(nextScreen: Screen) {
        if (nextScreen !is Screen.Container) throw IllegalStateException("CollectionNavigator navigates only collection and folder screens.")
        enterPage(nextScreen)
    }

    override fun onRestoreScreens(restorableScreens: List<RestorableScreen>) {
        val screens = restorableScreens.map { Screen.from(it) }
        shownScreens.replaceAllWith(screens)
        containerPagerAdapter.restoreScreens(screens)
        viewPager.setCurrentItem(containerPagerAdapter.itemCount, false)

        shownScreens.lastOrNull()?.let { callback.updateActionBarTextFor(it) }
    }

    /**
     * Called on an empty stack, it only asks to close the app; popping the last remaining screen
     * also ends in closeApp.
     */
    override fun goBack() {
        if (shownScreens.isEmpty()) {
            callback.closeApp()
            return
        }

        shownScreens.removeLast()
        containerPagerAdapter.removeLastPage()
        viewPager.setCurrentItem(containerPagerAdapter.itemCount, false)

        shownScreens.lastOrNull()?.let {
            callback.updateActionBarTextFor(it)
            setCurrentScreen(it)
        } ?: run {
            callback.closeApp()
        }
    }

    private fun setCurrentScreen(currentScreen: Screen) {
        this.currentScreen = currentScreen
    }

    private fun enterPage(screen: Screen) {
        if (containerPagerAdapter.itemCount == 0) {
            viewPager.adapter = containerPagerAdapter
        }

        shownScreens.addLast(screen)
        containerPagerAdapter.addScreen(screen)
        // Index itemCount is one past the end; ViewPager2 clamps it to the last page, which is the
        // one just added.
        viewPager.setCurrentItem(containerPagerAdapter.itemCount, false)
        setCurrentScreen(screen)
    }

    override fun onDestroy() {
        clear()
    }

    private fun clear() {
        containerPagerAdapter.clear()
        shownScreens.clear()
    }

}
