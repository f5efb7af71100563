/*
 * Holds the distributor name and version data, and formats the version as "v" plus version name
 * and code, e.g. "2.3" and 41 give "v2.3-41".
 */
package de.codecentric.centerdevice.base.android.data.utils

class ApplicationInfo(private val distributorName: String,
                      private val versionName: String,
                      private val versionCode: Int ) {

    fun getName(): String {
        return distributorName
    }

    fun getVersion(): String {
        return "v${versionName}-${versionCode}"
    }
}
