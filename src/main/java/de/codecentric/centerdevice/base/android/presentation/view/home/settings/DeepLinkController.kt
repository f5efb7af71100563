/*
 * Turns the app's check-in alias component on or off to match a DeepLinkSettings flag. The
 * component name is built from the app's package name plus the alias suffix, and the package
 * manager sets it to enabled or disabled with DONT_KILL_APP, so the app's process is not killed.
 * The application context is only fetched on first use.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.settings

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings

class DeepLinkController(
  private val context: Context
) {

  private val applicationContext by lazy {
    context.applicationContext
  }

  private val deepLinkReceiver = ".CheckInActivityAlias"

  fun applySettings(deepLinkSettings: DeepLinkSettings) {
    // If the package manager is null, the method returns and the component's state is left
    // unchanged.
    val packageManager: PackageManager = applicationContext.packageManager ?:return
    val packageName = applicationContext.packageName
    applyTo(deepLinkSettings, packageManager, ComponentName(packageName, "$packageName$deepLinkReceiver"))
  }

  private fun applyTo(settings: DeepLinkSettings, manager: PackageManager, name: ComponentName) {

    if (settings.isEnabled) {
      manager.setComponentEnabledSetting(
        name,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
      )
    } else {
      manager.setComponentEnabledSetting(
        name,
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
      )
    }
  }

}
