/*
 * Relays lifecycle events to a ViewModelExt, calling its onCleared on ON_DESTROY and ignoring all
 * other events.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ViewModelExt_LifecycleAdapter implements GeneratedAdapter {
    final ViewModelExt receiver;

    ViewModelExt_LifecycleAdapter(ViewModelExt receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY callbacks
        if (onAny) {
            // Calls with onAny set return at once, so onCleared fires only from an ON_DESTROY call
            // where onAny is false.
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call is unconditional; with one, onCleared runs only if
            // approveCall returns true.
            if (!hasLogger || logger.approveCall("onCleared", 1)) {
                receiver.onCleared();
            }
        }
    }
}
