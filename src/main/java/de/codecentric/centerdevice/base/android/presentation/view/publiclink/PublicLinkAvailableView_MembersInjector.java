/*
 * Assigns presenters for getting and deleting a public link directly into two fields of a
 * PublicLinkAvailableView. The two static writes are independent, can run in either order, and
 * keep a null argument as given.
 */
package de.codecentric.centerdevice.base.android.presentation.view.publiclink;

import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.DeletePublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter;

public final class PublicLinkAvailableView_MembersInjector {
  public static void injectGetPublicLinkPresenter(PublicLinkAvailableView instance,
      GetPublicLinkPresenter getPublicLinkPresenter) {
    instance.getPublicLinkPresenter = getPublicLinkPresenter;
  }

  /**
   * Deletion uses its own field, separate from the one the get presenter fills.
   */
  public static void injectDeletePublicLinkPresenter(PublicLinkAvailableView instance,
      DeletePublicLinkPresenter deletePublicLinkPresenter) {
    instance.deletePublicLinkPresenter = deletePublicLinkPresenter;
  }
}
