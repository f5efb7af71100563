/*
 * Gives every screen the same plumbing: injected controllers and view-model factory, a shared
 * CompositeDisposable and DialogManager torn down in onDestroy, lazily built helpers, a
 * connectivity callback, fragment replacement and the camera and storage permission step before an
 * upload. The lifecycle fixes the order: onCreate injects before it builds the UploadDelegate from
 * the injected IntentController, onResume and onPause register and unregister the receiver as a
 * pair, and onDestroy releases the dialogs and subscriptions. Subclasses implement
 * onConnectionChange and reach the shared state through the getters.
 */
package de.codecentric.centerdevice.base.android.presentation.view.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import de.codecentric.centerdevice.base.android.presentation.CDApplication;
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController;
import de.codecentric.centerdevice.base.android.presentation.controllers.LogoutController;
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController;
import de.codecentric.centerdevice.base.android.presentation.injection.components.AppComponent;
import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule;
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.manager.DialogManager;
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission;
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.CAPTURE_AND_UPLOAD_IMAGE_OR_FILE;
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler;
import de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate.UploadDelegate;
import de.codecentric.centerdevice.base.android.presentation.view.home.uploadDelegate.UploadType;
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelFactory;
import de.landbw.izlbw.izmyshare.android.R;

import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Base of every screen. The injected fields stay package-visible for BaseActivity_MembersInjector;
 * subclasses read them through the getters. onCreate fills them from the AppComponent, and a
 * feature component may fill them again afterwards.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * All five stay null until this class's onCreate has injected them, so a subclass must call
     * super.onCreate before using any of their getters.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    IntentController intentController;
    @Inject
    LoginController loginController;
    @Inject
    LogoutController logoutController;
    @Inject
    TenantController tenantController;

    /**
     * Created with the activity, so getDialogManager never returns null; onDestroy dismisses
     * whatever it shows.
     */
    private final DialogManager dialogManager = new DialogManager();
    /**
     * Subclasses add their subscriptions through getDisposable; after onDestroy has disposed it,
     * anything added later is disposed at once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private ProgressDialog progressDialog;
    private BaseUploadDownloadDelegate udDelegate;
    private UploadDelegate uploadDelegate;
    /**
     * Created on the first getActivityModule call and kept, so every caller gets the same module
     * bound to this activity.
     */
    private ActivityModule activityModule;

    /**
     * Reports connectivity changes to onConnectionChange while the screen is resumed.
     */
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network, e.g. in airplane mode, counts as disconnected, while a connection
            // still being set up already counts as connected.
            NetworkInfo network = manager.getActiveNetworkInfo();
            onConnectionChange(network != null && network.isConnectedOrConnecting());
        }
    };

    /**
     * Called with the new state whenever the network connection changes while resumed.
     */
    public abstract void onConnectionChange(boolean isConnected);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede the UploadDelegate, which takes the injected intentController.
        getAppComponent().inject(this);
        uploadDelegate = new UploadDelegate(intentController, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause mirrors the order in onResume; each pause follows a
        // resume, and unregisterReceiver throws IllegalArgumentException for a receiver that is
        // not registered.
        unregisterReceiver(connectionReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed only if getProgressDialog ever built it; disposing the
        // subscriptions keeps their callbacks from reaching a destroyed screen.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        disposable.dispose();
        dialogManager.dismiss();
    }

    public AppComponent getAppComponent() {
        return ((CDApplication) getApplication()).getAppComponent();
    }

    public ActivityModule getActivityModule() {
        if (activityModule == null) {
            activityModule = new ActivityModule(this);
        }
        return activityModule;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public IntentController getIntentController() {
        return intentController;
    }

    public LoginController getLoginController() {
        return loginController;
    }

    public LogoutController getLogoutController() {
        return logoutController;
    }

    public TenantController getTenantController() {
        return tenantController;
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    /**
     * Built on first use with the common loading message.
     */
    public ProgressDialog getProgressDialog() {
        // Kept after the first call, so show and dismiss act on one dialog, the one onDestroy
        // dismisses.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.common_loading_message));
        }
        return progressDialog;
    }

    public BaseUploadDownloadDelegate getUdDelegate() {
        if (udDelegate == null) {
            // Built on first use and handed the Application rather than this activity.
            udDelegate = new BaseUploadDownloadDelegate(getApplication());
        }
        return udDelegate;
    }

    /**
     * Null until onCreate has run.
     */
    public UploadDelegate getUploadDelegate() {
        return uploadDelegate;
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment, false);
    }

    /**
     * With addToBackStack, popBackFromStack brings the previous fragment back.
     */
    public void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        // replace removes every fragment in the container before adding the new one.
        androidx.fragment.app.FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            // Added without a name, so popBackFromStack simply pops the most recent entry.
            transaction.addToBackStack(null);
        }
        // commit runs later on the main thread and throws IllegalStateException once the activity
        // state has been saved.
        transaction.commit();
    }

    public void popBackFromStack() {
        // Pops asynchronously; with an empty back stack nothing happens.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Stores the upload type and runs it at once when the camera and storage permissions are held;
     * otherwise asks for them, the result arriving in onRequestPermissionsResult.
     */
    public void requestPermissionFor(UploadType type) {
        // Needs onCreate to have run, since uploadDelegate is created there.
        uploadDelegate.enableRequestFor(type);
        AppPermission permission = new CAPTURE_AND_UPLOAD_IMAGE_OR_FILE();
        if (PermissionHandler.isPermissionGranted(this, permission)) {
            uploadDelegate.setRequestsEnabled();
            uploadDelegate.executeUploadRequest();
        } else if (PermissionHandler.isRationaleNeeded(this, permission)) {
            // The request waits until the dialog runs this callback, which asks with the
            // permission the dialog hands back.
            dialogManager.showRationaleDialogFor(permission, this, it -> {
                PermissionHandler.requestPermission(this, it);
                // The callback is a Kotlin function type, so the Java lambda must return Unit.
                return Unit.INSTANCE;
            });
        } else {
            PermissionHandler.requestPermission(this, permission);
        }
    }

    /**
     * Logs the problem with the intent extras and closes the screen.
     */
    public void handleInvalidIntentParams(String message) {
        Timber.e(message);
        // finish only schedules the close; the caller's code after this call still runs.
        finish();
    }
}
