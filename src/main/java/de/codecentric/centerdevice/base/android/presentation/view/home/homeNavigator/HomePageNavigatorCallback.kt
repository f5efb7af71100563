/*
 * Lets navigators update the action bar title and ask to close the app.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

interface HomePageNavigatorCallback {
    fun updateActionBarTextFor(nextScreen: Screen)
    fun closeApp()
}
