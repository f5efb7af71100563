/*
 * Produces a random UUID string for use as a new identifier.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import java.util.UUID

fun newUUID(): String {
    return UUID.randomUUID().toString()
}
