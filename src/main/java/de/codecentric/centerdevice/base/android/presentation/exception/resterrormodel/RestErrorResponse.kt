/*
 * Holds the optional message text of a REST error response.
 */
package de.codecentric.centerdevice.base.android.presentation.exception.resterrormodel

internal class RestErrorResponse {
    val message: String? = null

}
