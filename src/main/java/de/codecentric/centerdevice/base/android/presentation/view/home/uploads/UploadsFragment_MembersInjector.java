/*
 * Passes the queue, clear-uploaded and cancel upload presenters to an UploadsFragment through its
 * setter methods instead of field writes. Each static method makes one setter call, so any work a
 * setter does happens during injection. The three calls are independent of each other.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads;

import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelUploadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.ClearUploadedPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsPresenter;

public final class UploadsFragment_MembersInjector {
  public static void injectSetQueueUploadsPresenter(UploadsFragment instance,
      QueueUploadsPresenter presenter) {
    instance.setQueueUploadsPresenter(presenter);
  }

  public static void injectSetClearUploadedPresenter(UploadsFragment instance,
      ClearUploadedPresenter presenter) {
    instance.setClearUploadedPresenter(presenter);
  }

  public static void injectSetCancelUploadsPresenter(UploadsFragment instance,
      CancelUploadsPresenter presenter) {
    instance.setCancelUploadsPresenter(presenter);
  }
}
