/*
 * Routes lifecycle events to a CreateFolderViewModel. A pause event calls its onCleared method.
 * Every other event is ignored, and so is the catch-all pass flagged by onAny.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CreateFolderViewModel_LifecycleAdapter implements GeneratedAdapter {
  final CreateFolderViewModel receiver;

  CreateFolderViewModel_LifecycleAdapter(CreateFolderViewModel receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      // With no logger, the call always runs. With a logger, approveCall decides per method name
      // and call type 1 whether onCleared may run.
      if (!hasLogger || logger.approveCall("onCleared", 1)) {
        receiver.onCleared();
      }
      return;
    }
  }
}
