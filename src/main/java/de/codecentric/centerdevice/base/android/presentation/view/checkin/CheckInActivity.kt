/*
 * Runs the app's entry flow: it checks that Google Play services can be used, then hands control
 * to the login controller. The controller's callbacks lead either to the destination the
 * navigation view model emits, after it has been given the launching intent, or to the
 * authorization fragment. All controllers come from a Dagger component that onCreate injects, so
 * injection has to happen before any controller is touched.
 */
package de.codecentric.centerdevice.base.android.presentation.view.checkin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantControllerCallback
import de.codecentric.centerdevice.base.android.presentation.injection.HasComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.CheckInComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerCheckInComponent
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.authorization.AuthorizationFragment
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.LogoutListener

class CheckInActivity : BaseActivity(),
        LoginController.LoginCallback,
        LogoutController.Callback,
        TenantControllerCallback,
        HasComponent<CheckInComponent>,
        LogoutListener {

  private val api = GoogleApiAvailability.getInstance()

  private lateinit var navigationViewModel: NavigationViewModel

  /**
   * Built lazily on first access, which is the inject call in onCreate; the component property
   * returns this same instance.
   */
  private val checkInComponent: CheckInComponent by lazy {
    DaggerCheckInComponent.builder()
        .appComponent(appComponent)
        .activityModule(activityModule)
        .build()
  }

  override val component: CheckInComponent get() {
    return this.checkInComponent
  }

  /**
   * Runs after a successful authorization and again after every tenant switch. The controller is
   * initialised again here because onStop detaches it.
   */
  override fun onAuthorized() {
    loginController.init(this)
    loginController.checkForNewFcmApi()
  }

  override fun onFcmTokenRegistered() {
    // Navigation waits until token registration has finished. The observer is bound to this
    // activity's lifecycle, and a null destination is skipped by the safe call.
    navigationViewModel.onNavigateToDestination().observe(this, Observer {
      it?.navigate(intentController, this@CheckInActivity)
    })
  }

  override fun onFailedToLogin(code: Int) {
    // Code -3 takes the expired test tenant path, and the tenant chosen in the dialog is switched
    // to by its tenantId. Any other code clears all notifications and falls back to the
    // authorization fragment.
    if (code == -3) {
      dialogManager.displayExpiredTestTenantDialog(this) {
        tenantController.switchToTenantWith(it.tenantId)
      }
    } else {
      (application as CDApplication).notificationsController.clearAll()
      replaceFragment(R.id.base_container, AuthorizationFragment())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(de.landbw.izlbw.izmyshare.android.R.layout.activity_check_in_layout)
    checkInComponent.inject(this)

    // Controllers are initialised only after inject has filled them in. The view model must exist
    // before the launching intent is passed to it.
    tenantController.init(this)
    logoutController.init(this)
    navigationViewModel = ViewModelProviders.of(this, viewModelFactory).get(NavigationViewModel::class.java)

    navigationViewModel.onIntentReceived(intent)

    startAuthProcess()
  }

  /**
   * Has three outcomes. If services are available, it subscribes to the "all" topic and asks the
   * login controller whether the user is authorized. A user-resolvable error shows the Play
   * services dialog with request code 1000, and cancelling that dialog finishes the activity. Any
   * other error asks Play services to make itself available and finishes at once. An exception
   * thrown by any of these steps also finishes the activity.
   */
  private fun startAuthProcess() {
    try {
      val availability = api?.isGooglePlayServicesAvailable(this)
      if (availability != null && availability == ConnectionResult.SUCCESS) {
        FirebaseMessaging.getInstance()
            .subscribeToTopic("all")
        loginController.init(this)
        loginController.checkIfAuthorized()
      } else if (api != null && availability != null) {
        if (api.isUserResolvableError(availability)) {
          api.getErrorDialog(
              this,
              availability,
              1000,
              DialogInterface.OnCancelListener { finish() }
          ).show()
        } else {
          api.makeGooglePlayServicesAvailable(this)
          finish()
        }
      }
    } catch (exception: Exception) {
      finish()
    }
  }

  override fun onStop() {
    super.onStop()
    loginController.detach()
  }

  override fun onLogoutInitiated() {
    logoutController.doLogout()
  }

  override fun onTenantSwitched(tenant: TenantModel) {
    onAuthorized()
  }

  override fun onLoggedOut() {
    // Closes any open dialog and clears stored presentation preferences and notifications before
    // the authorization fragment replaces the content.
    dialogManager.dismiss()
    PresentationSharedPreferences.clear()
    (application as CDApplication).notificationsController.clearAll()
    replaceFragment(R.id.base_container, AuthorizationFragment())
  }

  override fun onLogoutFailure() {
    showMessage(this, getString(de.landbw.izlbw.izmyshare.android.R.string.error_unable_to_logout))
  }

  /**
   * These tenant callbacks are required by the interface but do nothing here.
   */
  override fun onAllTenants(tenants: List<TenantModel>) {}

  override fun onTenantSwitchFailed() {}

  override fun onCurrentTenant(tenant: TenantModel) {}

  override fun onTenantSwitchTenantNotFound() {}

  override fun onConnectionChange(isConnected: Boolean) {}

  override fun onDestroy() {
    super.onDestroy()
    dialogManager.dismiss()
  }

  override fun onExpiredTestTenantSwitched(tenantModel: TenantModel) {}

  companion object {

    fun getCallingIntent(context: Context): Intent {
      return Intent(context, CheckInActivity::class.java)
          .apply {
            // Combining CLEAR_TASK with NEW_TASK removes the activities already in the task, so
            // this screen starts as the only one in it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
          }
    }
  }
}
