/*
 * Passes a QueueDownloadsPresenter, a ClearDownloadsPresenter and a GetAllDownloadsPresenter to a
 * DownloadsFragment. Each method calls a setter on the fragment rather than assigning a field, so
 * whatever those setters do runs during this step. There is no state here and no order between the
 * three calls.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads;

import de.codecentric.centerdevice.base.android.presentation.presenter.download.ClearDownloadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.GetAllDownloadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsPresenter;

public final class DownloadsFragment_MembersInjector {
  public static void injectSetQueueDownloadsPresenter(DownloadsFragment instance,
      QueueDownloadsPresenter presenter) {
    instance.setQueueDownloadsPresenter(presenter);
  }

  /**
   * The method name, the setter name setClearAllDownloadsPresenter and the type
   * ClearDownloadsPresenter do not match word for word, so renaming any of them must keep this
   * call aligned.
   */
  public static void injectSetClearAllDownloadsPresenter(DownloadsFragment instance,
      ClearDownloadsPresenter presenter) {
    instance.setClearAllDownloadsPresenter(presenter);
  }

  public static void injectSetGetAllDownloadsPresenter(DownloadsFragment instance,
      GetAllDownloadsPresenter presenter) {
    instance.setGetAllDownloadsPresenter(presenter);
  }
}
