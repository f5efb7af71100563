/*
 * Writes the supplied presenter into the dialog's tenantPresenter field after construction, so the
 * dialog holds whatever object the caller passes in.
 */
package de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog;

import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;

public final class SelectTenantFragmentDialog_MembersInjector {
  public static void injectTenantPresenter(SelectTenantFragmentDialog instance,
      AllTenantsPresenter tenantPresenter) {
    instance.tenantPresenter = tenantPresenter;
  }
}
