/*
 * Routes lifecycle events to a SettingsViewModel and calls onCleared only when the owner reports
 * ON_DESTROY; onAny dispatches and all other events do nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.settings;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SettingsViewModel_LifecycleAdapter implements GeneratedAdapter {
  final SettingsViewModel mReceiver;

  SettingsViewModel_LifecycleAdapter(SettingsViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // A logger, if present, must approve the call first, so onCleared is not repeated within one
      // dispatch; with no logger it always runs.
      if (!hasLogger || logger.approveCall("onCleared", 1)) {
        mReceiver.onCleared();
      }
    }
  }
}
