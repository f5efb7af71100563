/*
 * Carries the token to unregister, which defaults to null when the class is constructed without
 * arguments.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.firebase

class FirebaseTokenUnregisterRequest constructor(var token: String? = null)
