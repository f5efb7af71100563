package de.codecentric.centerdevice.base.android.data.exception

/**
 * for catching bad request
 *
 */
class BadRequestException(message: String) : Exception(message)
