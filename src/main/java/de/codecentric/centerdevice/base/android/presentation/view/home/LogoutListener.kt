/*
 * Receives notice that a logout has started.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home

interface LogoutListener {
    fun onLogoutInitiated()
}
