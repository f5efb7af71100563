/*
 * Implemented by the hosting activity. The drawer reaches it by casting its activity and skips the
 * call when that cast fails.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.optionsdrawer

/**
 * Host-side hooks of the options drawer: the drawer reports that it is shown and which option
 * (an option_drawer_* id) the user picked.
 */
interface OptionsDrawerCallback {
    fun onOptionDrawerFragmentActive()
    fun onOptionsMenuItemClick(selectedDrawerOption: Int)
}
