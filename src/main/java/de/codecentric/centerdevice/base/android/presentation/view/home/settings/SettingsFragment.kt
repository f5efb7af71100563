/*
 * Runs the settings screen: two switches backed by a view model, a notifications switch backed by
 * shared preferences and the FCM token presenters, and a label with the app's version name. All
 * setup happens in onActivityCreated. Injection fills the presenters, which then attach to this
 * fragment as their view. The view model's action live data are observed to show messages, and
 * loaded settings fill the switches with their listeners briefly removed, so that showing a stored
 * value doesn't save it again. The presenters detach in onDetach, and token results come back
 * through the two view callbacks, where they are only logged.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.settings

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.settings.SettingsDomain
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenView
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenView
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom

import timber.log.Timber

class SettingsFragment : HomeBaseFragment(), RegisterFCMTokenView, UnregisterFCMTokenView {
    lateinit var settingsViewModel: SettingsViewModel
    var registerPresenter: RegisterFCMTokenPresenter? = null
    var unregisterPresenter: UnregisterFCMTokenPresenter? = null

    /**
     * Reads the switch's current state from the view instead of the lambda arguments, then asks
     * the view model to enable or disable the setting.
     */
    private val deepLinkCheckListener: (CompoundButton, Boolean) -> Unit = { _, _ ->
        val deepLinkSwitch = requireView().findViewById<SwitchCompat>(R.id.settings_deep_link_switch)
        if (deepLinkSwitch.isChecked) {
            settingsViewModel.enableDeepLink()
        } else {
            settingsViewModel.disableDeepLink()
        }
    }

    private val searchHistoryCheckListener: (CompoundButton, Boolean) -> Unit = { _, _ ->
        val searchHistorySwitch = requireView().findViewById<SwitchCompat>(R.id.settings_search_history_switch)
        if (searchHistorySwitch.isChecked) {
            settingsViewModel.enableSearchHistory()
        } else {
            settingsViewModel.disableSearchHistory()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets onCreateOptionsMenu be called for this fragment, which clears the menu there.
        setHasOptionsMenu(true)
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.settings_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If no HomeComponent is returned, nothing is injected, the presenters stay null and every
        // presenter call below becomes a no-op.
        getComponent(HomeComponent::class.java)?.inject(this)

        registerPresenter?.attachView(this)
        unregisterPresenter?.attachView(this)

        // The provider scopes the view model to this fragment, so it outlives configuration
        // changes.
        settingsViewModel = ViewModelProviders.of(this, viewModelFactory)[SettingsViewModel::class.java]

        // Null emissions are ignored; any other action shows its message.
        settingsViewModel.settingsActionLiveData.observe(this, Observer { actions ->
            showMessageFor(actions ?: return@Observer)
        })

        settingsViewModel._settingsWorkflowLiveData.observe(this, Observer { actions ->
            showMessageFor(actions ?: return@Observer)
        })

        // The listeners are attached before the loaded settings arrive, which is why the populate
        // methods detach them while writing values.
        requireView().findViewById<SwitchCompat>(R.id.settings_deep_link_switch)
            .setOnCheckedChangeListener(deepLinkCheckListener)

        requireView().findViewById<SwitchCompat>(R.id.settings_search_history_switch)
            .setOnCheckedChangeListener(searchHistoryCheckListener)

        // Each emission of the loaded configuration fills in both switches again.
        settingsViewModel.loadSettingsConfiguration().observe(this, Observer { domain ->
            domain ?: return@Observer
            populateDeepLinkSetting(domain)
            populateSearchHistorySetting(domain)
        })

        // The stored value is applied before the listener below is attached, so restoring it
        // doesn't register or unregister the token.
        requireView().findViewById<SwitchCompat>(R.id.setttings_all_notifications_switch).apply {
            isChecked = PresentationSharedPreferences.showNotifications()
        }

        // The choice is saved whatever the server later answers, so a failed registration still
        // leaves notifications switched on here.
        requireView().findViewById<SwitchCompat>(R.id.setttings_all_notifications_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    registerPresenter?.registerNotificationToken(null)
                } else {
                    unregisterPresenter?.unregisterToken()
                }
                PresentationSharedPreferences.setShowNotifications(isChecked)
            }
        requireView().findViewById<TextViewCustom>(R.id.settings_app_version).apply {
            // Shows the version name, null when it can't be read, or an empty string when the
            // package isn't found.
            text = loadVersionInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeCallback?.updateToolbarText(getString(de.landbw.izlbw.izmyshare.android.R.string.home_title_settings))
    }

    private fun populateSearchHistorySetting(domain: SettingsDomain) {
        requireView().findViewById<SwitchCompat>(R.id.settings_search_history_switch).apply {
            // Without removing the listener, setting isChecked would call enable or disable on the
            // view model and save the value it just loaded.
            setOnCheckedChangeListener(null)
            isChecked = domain.useSearchHistory
            setOnCheckedChangeListener(searchHistoryCheckListener)
        }
    }

    private fun populateDeepLinkSetting(domain: SettingsDomain) {
        requireView().findViewById<SwitchCompat>(R.id.settings_deep_link_switch).apply {

            setOnCheckedChangeListener(null)
            isChecked = domain.isDeepLinkEnabled
            setOnCheckedChangeListener(deepLinkCheckListener)
        }
    }

    /**
     * Both action kinds carry a message, and each one is shown the same way.
     */
    private fun showMessageFor(actions: SettingActions) {
        when (actions) {
            is SettingActions.DeepLink -> showMessage(actions.message)
            is SettingActions.SearchHistory -> showMessage(actions.message)
        }
    }

    private fun loadVersionInfo(): String? {
        return try {
            val context = requireContext()
            // The result is null if the package manager or the package info is null.
            val packageInfo: PackageInfo? = context.packageManager?.getPackageInfo(context.packageName, 0)
            packageInfo?.versionName
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes any items already added to the menu, so this screen shows no toolbar
        // actions.
        menu.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // This mirrors the attachView calls in onActivityCreated.
        registerPresenter?.detachView(this)
        unregisterPresenter?.detachView(this)
    }

    override fun notificationTokenRegister(statusCode: Int) {
        // A 200 counts as success and a 401 as not yet authorized. Any other code, such as 500, is
        // logged as a failure.
        if (statusCode == 200) {
            Timber.d("token is registered with server")
        } else if (statusCode == 401) {
            Timber.d("Unauthorized, register push token later")
        } else {
            Timber.d("failed to register token with server")
        }
    }

    override fun onTokenUnregisterCompleted(statusCode: Int) {
        // Success here is the code 1, not an HTTP status.
        if (statusCode == 1) {
            Timber.d("token is unregistered with server")
        } else {
            Timber.d("failed to register token with server")
        }
    }

    override val appContext: Context get() {
        // The !! throws when the fragment isn't attached to a context.
        return context?.applicationContext!!
    }

    companion object {

    }
}
