/*
 * Emits a Destination for the latest received intent once deep-link settings have loaded. Intent
 * and settings may arrive in either order: an early intent is kept in navigationIntent and
 * replayed when the load succeeds, while a failed load is retried on the next intent.
 */
package de.codecentric.centerdevice.base.android.presentation.view.checkin

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadDeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableSingleObserver

class NavigationViewModel(
	private val loadDeepLinkSettings: LoadDeepLinkSettings
)
	: ViewModelExt() {

	private val navigationLiveData: MutableLiveData<Destination>
	private var navigationIntent: Intent? = null
	private var deepLinkSettings: DeepLinkSettings? = null
	private var settingsLoadFailed = false

	init {
		loadSettings()
		navigationLiveData = MutableLiveData()
	}

	fun onIntentReceived(intent: Intent) {
		navigationIntent = intent
		// Restarts the load only after a failure, so an intent arriving while a load is still
		// running doesn't start a second one.
		if (deepLinkSettings == null && settingsLoadFailed) {
			settingsLoadFailed = false
			loadSettings()
		}
		// Until settings exist, nothing is emitted and the stored intent waits for onSuccess.
		deepLinkSettings?.let {
			navigationLiveData.value = Destination.from(intent, it)
		}
	}

	fun onNavigateToDestination(): LiveData<Destination> {
		return navigationLiveData
	}

	private fun loadSettings() {
		loadDeepLinkSettings.invoke(object: DisposableSingleObserver<DeepLinkSettings>(){
			override fun onSuccess(settings: DeepLinkSettings) {
				deepLinkSettings = settings
				navigationIntent?.let { onIntentReceived(it) }
			}

			// On failure settings stay null until the next intent starts another load.
			override fun onError(e: Throwable) {
				settingsLoadFailed = true
			}
		})
	}

	override fun clearAll() {
		loadDeepLinkSettings.dispose()
	}

}
