/*
 * Stores a GetPublicLinkPresenter in a DetailsPublicLinkFragment's field through one static
 * method, without validation, so whatever reference is passed becomes the fragment's presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages;

import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter;

public final class DetailsPublicLinkFragment_MembersInjector {
  public static void injectGetPublicLinkPresenter(DetailsPublicLinkFragment instance,
      GetPublicLinkPresenter getPublicLinkPresenter) {
    instance.getPublicLinkPresenter = getPublicLinkPresenter;
  }
}
