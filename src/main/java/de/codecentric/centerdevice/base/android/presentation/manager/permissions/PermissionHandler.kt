package de.codecentric.centerdevice.base.android.presentation.manager.permissions

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment

/*
 * Helper functions which handle permissions used throughout the app
 */

// ===========================================================================================
// ----------------------------------- Fragment Specific -------------------------------------
// ===========================================================================================

/**
 * Used to request permissions from the device
 */
fun Fragment.requestPermission(permission: AppPermission) {
    // The result arrives in this fragment's onRequestPermissionsResult with the same requestCode,
    // which AppPermission.get maps back to the permission.
    requestPermissions(
        permission.systemPermissions.toTypedArray(), // An array of permissions
        permission.requestCode // requestCode function identification
    )
}

/**
 * [AppPermission] check which calls all the system permissions corresponding to the [AppPermission].
 */
fun Fragment.isPermissionGranted(permission: AppPermission): Boolean {
    // Every system permission must be granted, and an empty list counts as granted. The fragment
    // must be attached, because the single check casts activity and the cast throws when it is
    // null.
    return permission.systemPermissions.all { isPermissionGranted(it) }
}

/**
 * [AppPermission] "Rationale" check which calls all the system permissions corresponding to the [AppPermission].
 */
fun Fragment.isRationaleNeeded(permission: AppPermission): Boolean {
    // A rationale is needed as soon as one system permission asks for it; an empty list yields
    // false. This also requires an attached fragment.
    return permission.systemPermissions.any { isRationaleNeeded(it) }
}

/**
 * Single System-Permission check where a [PermissionChecker] is being used.
 *
 * [PermissionChecker.PERMISSION_GRANTED] equals 0, where [PermissionChecker.PERMISSION_DENIED] equals -1
 */
private fun Fragment.isPermissionGranted(systemPermission: String) =
    PermissionChecker.checkSelfPermission(
        activity as Context,
        systemPermission
    ) == PermissionChecker.PERMISSION_GRANTED

/**
 * Single System-Permission rationale check where [ActivityCompat.shouldShowRequestPermissionRationale] is being used.
 */
private fun Fragment.isRationaleNeeded(systemPermission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(
        activity as Activity,
        systemPermission
    )

// ===========================================================================================
// ----------------------------------- Activity Specific -------------------------------------
// ===========================================================================================

/**
 * Used to request permissions from the device
 */
fun Activity.requestPermission(permission: AppPermission) {
    // The result is delivered to this activity's onRequestPermissionsResult, keyed by requestCode.
    ActivityCompat.requestPermissions(
        this,
        permission.systemPermissions.toTypedArray(), // An array of permissions
        permission.requestCode // requestCode function identification
    )
}

/**
 * [AppPermission] check which calls all the system permissions corresponding to the [AppPermission].
 */
fun Activity.isPermissionGranted(permission: AppPermission): Boolean {
    // Only an exact PERMISSION_GRANTED passes. PermissionChecker also reports app-op denials, and
    // those count as not granted. With two permissions where one is denied, the result is false.
    return permission.systemPermissions.all { isPermissionGranted(it) }
}

/**
 * [AppPermission] "Rationale" check which calls all the system permissions corresponding to the [AppPermission].
 */
fun Activity.isRationaleNeeded(permission: AppPermission): Boolean {
    // Returns true if any single permission needs a rationale.
    return permission.systemPermissions.any { isRationaleNeeded(it) }
}

/**
 * Single System-Permission check where a [PermissionChecker] is being used.
 *
 * [PermissionChecker.PERMISSION_GRANTED] equals 0, where [PermissionChecker.PERMISSION_DENIED] equals -1
 */
private fun Activity.isPermissionGranted(systemPermission: String) =
    PermissionChecker.checkSelfPermission(
        this,
        systemPermission
    ) == PermissionChecker.PERMISSION_GRANTED

/**
 * Single System-Permission rationale check where [ActivityCompat.shouldShowRequestPermissionRationale] is being used.
 */
private fun Activity.isRationaleNeeded(systemPermission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        systemPermission
    )

/**
 * The helpers above for callers that use the Java-style form, e.g.
 * PermissionHandler.isPermissionGranted(this, permission).
 */
object PermissionHandler {

    @JvmStatic
    fun requestPermission(fragment: Fragment, permission: AppPermission) = fragment.requestPermission(permission)

    @JvmStatic
    fun isPermissionGranted(fragment: Fragment, permission: AppPermission) = fragment.isPermissionGranted(permission)

    @JvmStatic
    fun isRationaleNeeded(fragment: Fragment, permission: AppPermission) = fragment.isRationaleNeeded(permission)

    @JvmStatic
    fun requestPermission(activity: Activity, permission: AppPermission) = activity.requestPermission(permission)

    @JvmStatic
    fun isPermissionGranted(activity: Activity, permission: AppPermission) = activity.isPermissionGranted(permission)

    @JvmStatic
    fun isRationaleNeeded(activity: Activity, permission: AppPermission) = activity.isRationaleNeeded(permission)
}
