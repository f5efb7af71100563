/*
 * Holds one click-handler type per details slot; any slot left unset defaults to None.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

data class ClickConfig(
    val details1ClickableType: ClickHandlerType = None,
    val details2ClickableType: ClickHandlerType = None,
    val details3ClickableType: ClickHandlerType = None
)
