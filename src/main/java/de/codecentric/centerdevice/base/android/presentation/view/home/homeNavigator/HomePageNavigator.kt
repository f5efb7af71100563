/*
 * Forwards every Navigator call to an inner navigator, replacing it instead of pushing when the
 * next screen does not extend the current stack. Page change listeners are removed before the old
 * navigator is destroyed.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

// Wraps a SinglePageNavigator and recreates it when the next screen is not a child of the current one
class HomePageNavigator(
    private val fragmentManager: FragmentManager,
    private val viewPager: ViewPager,
    private val lifecycle: Lifecycle,
    private val callback: HomePageNavigatorCallback
) : Navigator {

    override fun getRestorableScreens(): List<RestorableScreen> {
        return innerNavigator?.getRestorableScreens() ?: listOf()
    }

    private var innerNavigator: Navigator? = createSinglePageNavigator()

    private fun createSinglePageNavigator() = SinglePageNavigator(fragmentManager, viewPager, lifecycle, callback)

    /**
     * For example, Folder to Folder keeps the inner navigator, while Collection to Settings, or
     * having no current screen, rebuilds it.
     */
    override fun navigateTo(nextScreen: Screen) {
        if (shouldRecreateNavigator(innerNavigator?.currentScreen(), nextScreen)) {
            viewPager.clearOnPageChangeListeners()
            innerNavigator?.onDestroy()
            innerNavigator = createSinglePageNavigator()
        }
        innerNavigator?.navigateTo(nextScreen)
    }

    private fun shouldRecreateNavigator(currentScreen: Screen?, nextScreen: Screen): Boolean {
        return currentScreen == null || !currentScreen.isParentOf(nextScreen)
    }

    override fun currentScreen() = innerNavigator?.currentScreen()

    override fun onRestoreScreens(screens: List<RestorableScreen>) {
        innerNavigator?.onRestoreScreens(screens)
    }

    override fun goBack() {
        innerNavigator?.goBack()
    }

    /**
     * After this, goBack and restore do nothing and getRestorableScreens returns an empty list.
     * navigateTo still works, because a null current screen makes it build a new inner navigator.
     */
    override fun onDestroy() {
        viewPager.clearOnPageChangeListeners()
        innerNavigator = null
    }

}
