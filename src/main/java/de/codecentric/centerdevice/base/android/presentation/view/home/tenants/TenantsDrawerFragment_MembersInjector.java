/*
 * Writes an AllTenantsPresenter straight into the allTenantsPresenter field of a
 * TenantsDrawerFragment, storing a null argument unchanged and replacing any earlier value.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.tenants;

import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;

public final class TenantsDrawerFragment_MembersInjector {
  public static void injectAllTenantsPresenter(TenantsDrawerFragment instance,
      AllTenantsPresenter allTenantsPresenter) {
    instance.allTenantsPresenter = allTenantsPresenter;
  }
}
