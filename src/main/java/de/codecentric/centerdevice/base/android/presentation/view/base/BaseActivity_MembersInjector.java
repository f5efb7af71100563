/*
 * Supplies a BaseActivity with five collaborators (a ViewModelFactory, an IntentController and the
 * login, logout and tenant controllers) by writing each one straight into the matching field of
 * the given instance. Each static method sets one field and nothing else. The class keeps no state
 * and returns nothing, so the five calls are independent and can run in any order.
 */
package de.codecentric.centerdevice.base.android.presentation.view.base;

import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;

public final class BaseActivity_MembersInjector {
  /**
   * This is a plain assignment, so a later call replaces the earlier value. A null argument is
   * stored as given, with no check.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIntentController(BaseActivity instance,
      IntentController intentController) {
    instance.intentController = intentController;
  }

  public static void injectLoginController(BaseActivity instance,
      LoginController loginController) {
    instance.loginController = loginController;
  }

  public static void injectLogoutController(BaseActivity instance,
      LogoutController logoutController) {
    instance.logoutController = logoutController;
  }

  public static void injectTenantController(BaseActivity instance,
      TenantController tenantController) {
    instance.tenantController = tenantController;
  }
}
