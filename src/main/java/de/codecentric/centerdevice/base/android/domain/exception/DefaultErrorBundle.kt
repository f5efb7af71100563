package de.codecentric.centerdevice.base.android.domain.exception

/**
 * Wrapper around Exceptions used to manage errors.
 */
class DefaultErrorBundle(
	override val exception: Exception
) : ErrorBundle {

	/**
	 * The empty companion gives extension functions a DefaultErrorBundle.Companion receiver to
	 * attach to.
	 */
	companion object
}
