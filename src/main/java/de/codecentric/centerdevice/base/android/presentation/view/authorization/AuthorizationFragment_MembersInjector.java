/*
 * Sets the loginController and tenantController fields of an AuthorizationFragment from outside,
 * one static method per field. Each call only assigns the given value, overwriting any earlier
 * one, with no null check.
 */
package de.codecentric.centerdevice.base.android.presentation.view.authorization;

import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;

public final class AuthorizationFragment_MembersInjector {
  public static void injectLoginController(
      AuthorizationFragment instance, LoginController loginController) {
    instance.loginController = loginController;
  }

  public static void injectTenantController(
      AuthorizationFragment instance, TenantController tenantController) {
    instance.tenantController = tenantController;
  }
}
