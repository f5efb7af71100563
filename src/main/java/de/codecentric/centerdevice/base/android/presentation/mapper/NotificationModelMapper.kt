/*
 * Declares an empty mapper class with no members or behaviour.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

class NotificationModelMapper
