/*
 * Turns an incoming Intent into a navigation target, then carries it out through IntentController.
 * from picks the target by action alone: send or multi-send goes to uploads, view goes to
 * deep-link handling, and anything else goes to the home screen. Deep links are parsed with
 * DeepLinkParser and opened in-app, or as a web URL when they are disabled in settings or can't be
 * routed.
 */
package de.codecentric.centerdevice.base.android.presentation.view.checkin

import android.app.Activity
import android.content.Intent

import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController

import timber.log.Timber

sealed class Destination {

	abstract fun navigate(intentController: IntentController, activity: Activity)

	class UploadFilesDestination(private val intent: Intent) : Destination() {
		override fun navigate(intentController: IntentController, activity: Activity) {
			intentController.navigateToUploadsReceiverActivity(activity, intent)
		}
	}

	class DeepLinkDestination(private val intent: Intent, private val settings: DeepLinkSettings): Destination() {
		override fun navigate(intentController: IntentController, activity: Activity) {
			// Without a data string, nothing is opened at all.
			val dataString = intent.dataString ?: return
			val deepLink = DeepLinkParser.parse(dataString)

			if (deepLink != null) {
				// With deep links disabled, a parsed link still opens in the browser through its
				// url rather than on an in-app screen.
				if (!settings.isEnabled) {
					intentController.openWebUrl(activity, deepLink.url)
				}
				else if (deepLink.isDocumentDeepLink) {
					intentController.deepLinkToDocumentDetails(activity, deepLink)
				} else if (deepLink.isCollectionDeepLink) {
					intentController.deepLinkToCollectionScreen(activity, deepLink)
				} else if (deepLink.isFolderDeepLink) {
					intentController.deepLinkToFolderScreen(activity, deepLink)
				}
				else {
					intentController.openWebUrl(activity, dataString)
				}
			}
			else {
				intentController.openWebUrl(activity, dataString)
			}
		}

		override fun toString(): String {
			return intent.dataString ?: "No deepLinkData"
		}
	}

	object MainScreenDestination: Destination() {
		override fun navigate(intentController: IntentController, activity: Activity) {
			intentController.navigateToHomeActivity(activity)
		}
	}

	companion object {
		fun from(intent: Intent, settings: DeepLinkSettings): Destination {
			// Logged at error level for every incoming intent, whatever its kind.
			Timber.e("Incoming intent ${intent.dataString}, ${intent.action}, ${intent.categories}")

			return if (intent.isSendFileIntent()) {
				UploadFilesDestination(intent)
			} else if (intent.isDeepLinkIntent()) {
				DeepLinkDestination(intent, settings)
			} else {
				MainScreenDestination
			}
		}
	}
}

fun Intent.isSendFileIntent() = action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE

fun Intent.isDeepLinkIntent() = action == Intent.ACTION_VIEW
