/*
 * Forwards Lifecycle events to CreateCollectionViewModel: on ON_PAUSE it calls onCleared, and it
 * ignores all other events.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CreateCollectionViewModel_LifecycleAdapter implements GeneratedAdapter {

    final CreateCollectionViewModel mReceiver;

    CreateCollectionViewModel_LifecycleAdapter(CreateCollectionViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Returns at once for the ON_ANY pass, because no method here listens to every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a logger, approveCall keeps onCleared from running twice in one dispatch;
            // without one it always runs.
            if (!hasLogger || logger.approveCall("onCleared", 1)) {
                mReceiver.onCleared();
            }
        }
    }
}
