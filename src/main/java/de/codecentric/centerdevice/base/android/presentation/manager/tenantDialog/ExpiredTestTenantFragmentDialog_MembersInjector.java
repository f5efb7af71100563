/*
 * Field injection for a dialog that already exists: the given presenter is written straight into
 * its non-private tenantPresenter field, replacing any earlier value.
 */
package de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog;

import de.codecentric.centerdevice.base.android.presentation.presenter.tenants.AllTenantsPresenter;

public final class ExpiredTestTenantFragmentDialog_MembersInjector {
  public static void injectTenantPresenter(ExpiredTestTenantFragmentDialog instance,
      AllTenantsPresenter tenantPresenter) {
    instance.tenantPresenter = tenantPresenter;
  }
}
