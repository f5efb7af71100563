/*
 * Relays androidx lifecycle events to an AddToActionViewModel, turning an ON_DESTROY seen on the
 * specific-event pass into a call to its onCleared; other events do nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AddToActionViewModel_LifecycleAdapter implements GeneratedAdapter {
    final AddToActionViewModel mReceiver;

    AddToActionViewModel_LifecycleAdapter(AddToActionViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass has nothing registered, so it exits before any event check.
        if (onAny) return;

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onCleared", 1)) {
                this.mReceiver.onCleared();
            }
        }
    }
}
