/*
 * Stateless click kind that every ClickConfig slot defaults to.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

object None : ClickHandlerType()
