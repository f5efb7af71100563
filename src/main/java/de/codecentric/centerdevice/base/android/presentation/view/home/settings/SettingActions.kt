/*
 * A closed set of results that a settings screen can emit, grouped per setting into enabled and
 * disabled pairs. The deep link and search history variants carry a string resource id for a
 * message, with defaults from R.string. The multiupload pair carries no message and uses singleton
 * objects.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.settings

import de.landbw.izlbw.izmyshare.android.R

sealed class SettingActions {

  abstract class WorkflowActions protected constructor() : SettingActions()

  sealed class DeepLink(val message: Int) : SettingActions() {
    class Enabled(message: Int = R.string.internal_link_setting_enabled) : DeepLink(message)
    class Disabled(message: Int = R.string.internal_link_setting_disabled) : DeepLink(message)
  }

  sealed class MultiuploadDialog : SettingActions() {
    object Enabled : MultiuploadDialog()
    object Disabled : MultiuploadDialog()
  }

  sealed class SearchHistory(val message: Int) : SettingActions() {
    class Enabled(message: Int = R.string.search_history_setting_enabled) : SearchHistory(message)
    class Disable(message: Int = R.string.search_historv_setting_disabled) : SearchHistory(message)
  }

}
