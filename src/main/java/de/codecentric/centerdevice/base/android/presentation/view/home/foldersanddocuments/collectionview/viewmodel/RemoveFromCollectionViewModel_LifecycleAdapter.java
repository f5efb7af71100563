/*
 * Forwards lifecycle events to a RemoveFromCollectionViewModel, calling its onCleared when the
 * owner reaches ON_DESTROY and ignoring every other event.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RemoveFromCollectionViewModel_LifecycleAdapter implements GeneratedAdapter {
  final RemoveFromCollectionViewModel mReceiver;

  RemoveFromCollectionViewModel_LifecycleAdapter(RemoveFromCollectionViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Dispatches flagged onAny are skipped because no method here handles every event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger, onCleared runs at once; with a logger, approveCall must agree first, which
      // keeps onCleared from running twice in one dispatch.
      if (!hasLogger || logger.approveCall("onCleared", 1)) {
        mReceiver.onCleared();
      }
    }
  }
}
