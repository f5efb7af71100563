/*
 * Sealed root of the click kinds a details slot can carry.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

sealed class ClickHandlerType
