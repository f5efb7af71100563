/*
 * Companion extensions build a DeepLinkSettings with isEnabled fixed to true or false.
 */
package de.codecentric.centerdevice.base.android.domain.model.settings

fun DeepLinkSettings.Companion.enableRequest(): DeepLinkSettings = DeepLinkSettings(isEnabled = true)

fun DeepLinkSettings.Companion.disableRequest(): DeepLinkSettings = DeepLinkSettings(isEnabled = false)
