/*
 * Data exception with a default message; instances with equal messages compare equal.
 */
package de.codecentric.centerdevice.base.android.domain.exception

data class SearchHistoryDisabledException(
	override val message: String = "Search history feature is disabled for the user"
) :
	Exception(message)
