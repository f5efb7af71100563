/*
 * Declares the calls a host makes on the options drawer. OptionsDrawerFragment implements them and
 * returns itself as the drawer fragment.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.optionsdrawer

import androidx.fragment.app.Fragment

/**
 * What the host calls on the options drawer: the fragment to put into the drawer container, the
 * option to mark as selected and whether the workflow options are shown.
 */
interface OptionDrawerFragmentCallback {
    fun getOptionsDrawerFragment(): Fragment
    fun setOptionsDrawerSelectedItem(option: Int, selected: Boolean)
    fun toggleWorkflowMenu(enabled: Boolean)
}
