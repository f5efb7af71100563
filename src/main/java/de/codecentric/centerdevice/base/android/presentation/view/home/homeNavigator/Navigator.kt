/*
 * Navigation stack contract: push, pop, save and restore screens, query the top, and tear down.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

interface Navigator {

    fun getRestorableScreens(): List<RestorableScreen>

    fun currentScreen(): Screen?

    fun navigateTo(nextScreen: Screen)

    fun onRestoreScreens(restorableScreens: List<RestorableScreen>)

    fun goBack()

    fun onDestroy()

}
