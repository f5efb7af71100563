/*
 * Hands the FCM token register and unregister presenters to a SettingsFragment through its setter
 * methods instead of writing fields. Whatever those setters do therefore runs at injection time,
 * and the two calls are independent.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.settings;

import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter;

public final class SettingsFragment_MembersInjector {
  public static void injectSetUnregisterPresenter(SettingsFragment instance,
      UnregisterFCMTokenPresenter presenter) {
    instance.setUnregisterPresenter(presenter);
  }

  public static void injectSetRegisterPresenter(SettingsFragment instance,
      RegisterFCMTokenPresenter presenter) {
    instance.setRegisterPresenter(presenter);
  }
}
