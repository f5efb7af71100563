/*
 * Both fields stay null when the JSON lacks the key, so callers must handle an absent code and
 * message.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses

/**
 * Error body JSON mapping for gson, e.g. {"code": 302, "message": "..."}.
 */
class ErrorResponse {
    val code: Int? = null
    val message: String? = null
}
