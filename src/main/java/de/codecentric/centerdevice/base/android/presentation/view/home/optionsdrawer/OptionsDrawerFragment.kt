/*
 * Builds a NavigationView menu in code and reports picks to the activity when it implements
 * OptionsDrawerCallback. It keeps the selected option and the workflow flag in fields that outlive
 * the view. onViewCreated reapplies both and only then tells the host the drawer is active, so the
 * host can set them again against a live menu.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.optionsdrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.landbw.izlbw.izmyshare.android.R

/**
 * The list of home screens in the drawer. A pick goes to the host (an [OptionsDrawerCallback]),
 * which navigates once the drawer has closed. The selection and the workflow flag (stored
 * setting until the host sets it) may be set before the view exists; they are applied when it is
 * created.
 */
class OptionsDrawerFragment : Fragment(), OptionDrawerFragmentCallback {

    private var navigationView: NavigationView? = null
    /**
     * Zero until an option is selected. The value is used as a menu item id in findItem.
     */
    private var selectedOption = 0
    private var workflowEnabled = PresentationSharedPreferences.isWorkflowEnabled()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        navigationView = NavigationView(requireContext()).apply {
            menu.apply {
                add(Menu.NONE, R.id.option_drawer_collections, 0, R.string.home_title_collections)
                add(Menu.NONE, R.id.option_drawer_documents, 1, R.string.home_title_documents)
                add(Menu.NONE, R.id.option_drawer_uploads, 2, R.string.home_title_uploads)
                add(Menu.NONE, R.id.option_drawer_downloads, 3, R.string.home_title_downloads)
                add(Menu.NONE, R.id.option_drawer_to_do, 4, R.string.home_title_todo)
                add(Menu.NONE, R.id.option_drawer_my_requests, 5, R.string.home_title_my_requests)
                add(Menu.NONE, R.id.option_drawer_timeline, 6, R.string.home_title_timeline)
                add(Menu.NONE, R.id.option_drawer_settings, 7, R.string.home_title_settings)
                add(Menu.NONE, R.id.option_drawer_logout, 8, R.string.dialog_logout_title)
                // Exclusive checking: marking one item unmarks the others in the Menu.NONE group.
                setGroupCheckable(Menu.NONE, true, true)
            }
            // The callback runs first. The listener's return value then decides whether the picked
            // item is shown as checked.
            setNavigationItemSelectedListener { item ->
                (activity as? OptionsDrawerCallback)?.onOptionsMenuItemClick(item.itemId)
                // Logout is an action, not a screen, so it never stays marked.
                item.itemId != R.id.option_drawer_logout
            }
        }
        return navigationView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toggleWorkflowMenu(workflowEnabled)
        setOptionsDrawerSelectedItem(selectedOption, true)
        (activity as? OptionsDrawerCallback)?.onOptionDrawerFragmentActive()
    }

    override fun onDestroyView() {
        // Calls made after this only update the fields. The next onViewCreated applies them to the
        // new view.
        navigationView = null
        super.onDestroyView()
    }

    override fun getOptionsDrawerFragment(): Fragment = this

    override fun setOptionsDrawerSelectedItem(option: Int, selected: Boolean) {
        // Unmarking keeps the stored option. If the host selects documents and then unmarks it, a
        // recreated view marks documents again.
        if (selected) selectedOption = option
        navigationView?.menu?.findItem(option)?.isChecked = selected
    }

    override fun toggleWorkflowMenu(enabled: Boolean) {
        workflowEnabled = enabled
        navigationView?.menu?.apply {
            // findItem returns null for an id not in the menu, so each lookup is null-safe.
            findItem(R.id.option_drawer_to_do)?.isVisible = enabled
            findItem(R.id.option_drawer_my_requests)?.isVisible = enabled
        }
    }
}
