/*
 * Assigns the create, update and get public-link presenters directly into three fields of a
 * PublicLinkCreateEditView. Each static method writes exactly one field, so the calls can run in
 * any order and a repeated call replaces the earlier value. A null argument is stored unchanged.
 */
package de.codecentric.centerdevice.base.android.presentation.view.publiclink;

import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.CreatePublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.UpdatePublicLinkPresenter;

public final class PublicLinkCreateEditView_MembersInjector {
  public static void injectCreatePublicLinkPresenter(PublicLinkCreateEditView instance,
      CreatePublicLinkPresenter createPublicLinkPresenter) {
    instance.createPublicLinkPresenter = createPublicLinkPresenter;
  }

  public static void injectUpdatePublicLinkPresenter(PublicLinkCreateEditView instance,
      UpdatePublicLinkPresenter updatePublicLinkPresenter) {
    instance.updatePublicLinkPresenter = updatePublicLinkPresenter;
  }

  /**
   * This view receives its own get presenter through this method, separate from the injection for
   * PublicLinkAvailableView.
   */
  public static void injectGetPublicLinkPresenter(PublicLinkCreateEditView instance,
      GetPublicLinkPresenter getPublicLinkPresenter) {
    instance.getPublicLinkPresenter = getPublicLinkPresenter;
  }
}
