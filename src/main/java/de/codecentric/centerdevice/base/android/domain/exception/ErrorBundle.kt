package de.codecentric.centerdevice.base.android.domain.exception

/**
 * Interface for an [Exception] bundle.
 */
interface ErrorBundle {
	/**
	 * Never null here; every bundle carries the wrapped Exception itself.
	 */
	val exception: Exception
}
