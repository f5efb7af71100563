/*
 * Reports the device model from Build.MODEL, prefixed with "Android ".
 */
package de.codecentric.centerdevice.base.android.data.utils

import android.os.Build

class DeviceInfo {

    fun getModel(): String {
        return "Android ${Build.MODEL}"
    }
}
