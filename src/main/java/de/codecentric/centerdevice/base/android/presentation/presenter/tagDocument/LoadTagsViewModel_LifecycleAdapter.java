/*
 * Relays androidx lifecycle events to a LoadTagsViewModel. The lifecycle machinery calls
 * callMethods for each event, and only ON_DESTROY on the specific-event pass reaches the view
 * model's onCleared.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LoadTagsViewModel_LifecycleAdapter implements GeneratedAdapter {
    final LoadTagsViewModel mReceiver;

    LoadTagsViewModel_LifecycleAdapter(LoadTagsViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass has nothing registered here, so it returns at once.
        if (onAny) return;

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onCleared", 1)) {
                this.mReceiver.onCleared();
            }
        }
    }
}
