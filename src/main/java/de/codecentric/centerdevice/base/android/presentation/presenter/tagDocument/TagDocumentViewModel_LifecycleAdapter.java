/*
 * Relays androidx lifecycle events to a TagDocumentViewModel. Of all events, only ON_DESTROY seen
 * on the specific-event pass leads to the view model's onCleared.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TagDocumentViewModel_LifecycleAdapter implements GeneratedAdapter {
    final TagDocumentViewModel mReceiver;

    TagDocumentViewModel_LifecycleAdapter(TagDocumentViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always goes ahead; with one, approveCall decides whether
            // onCleared runs for this event.
            if (!hasLogger || logger.approveCall("onCleared", 1)) {
                this.mReceiver.onCleared();
            }

        }
    }
}
