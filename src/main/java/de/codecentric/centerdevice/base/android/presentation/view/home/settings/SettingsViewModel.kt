/*
 * Turns settings toggles from the screen into interactor calls and reports the outcomes as
 * LiveData. Each enable or disable method builds a request, passes it with an observer to an
 * interactor, and at once returns the shared action stream. That stream receives a SettingActions
 * value only when the interactor completes. Load methods instead create a new LiveData on each
 * call, which is filled once on success. Deep link changes are also handed to DeepLinkController
 * once they have been stored.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyDeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyMultiuploadDialogSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplySearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.interactor.settings.ApplyWorkflowSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadMultiuploadDialogSettings
import de.codecentric.centerdevice.base.android.domain.interactor.settings.LoadSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.DeepLinkSettings
import de.codecentric.centerdevice.base.android.domain.model.settings.MultiuploadDialogSetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.domain.model.settings.SettingsDomain
import de.codecentric.centerdevice.base.android.domain.model.settings.disableRequest
import de.codecentric.centerdevice.base.android.domain.model.settings.enableRequest

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

import timber.log.Timber

class SettingsViewModel(private val loadSettings: LoadSettings,
                        private val applyDeepLinkSettings: ApplyDeepLinkSettings,
                        private val applyMultiuploadDialogSettings: ApplyMultiuploadDialogSettings,
                        private val loadMultiuploadDialogSetting: LoadMultiuploadDialogSettings,
                        private val deepLinkController: DeepLinkController,
                        private val applySearchHistorySetting: ApplySearchHistorySetting,
                        private val applyWorkflowSettings: ApplyWorkflowSettings) : ViewModel() {

    /**
     * Backing stream written only from the interactor callbacks below. All toggle methods share
     * it, so a caller that triggers several toggles observes one object. An inactive observer sees
     * only the latest action.
     */
    private val _settingsActionLiveData: MutableLiveData<SettingActions> = MutableLiveData()
    val _settingsWorkflowLiveData: MutableLiveData<SettingActions.WorkflowActions> = MutableLiveData()
    /**
     * Read-only view of the same instance, so the screen cannot post actions itself.
     */
    val settingsActionLiveData: LiveData<SettingActions> = _settingsActionLiveData

    /**
     * Returns immediately; the Enabled action arrives later and only if the interactor completes.
     * On error nothing is emitted and nothing is logged.
     */
    fun enableMultiuploadDialog(): LiveData<SettingActions> {
        val setting = MultiuploadDialogSetting.enableRequest()
        applyMultiuploadDialogSettings.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                // Assigning value is LiveData's main-thread setter, so the interactor must deliver
                // onComplete on the main thread.
                _settingsActionLiveData.value = SettingActions.MultiuploadDialog.Enabled
            }

            override fun onError(error: Throwable) = Unit
        }, setting)

        return settingsActionLiveData
    }

    /**
     * Same flow as enableMultiuploadDialog, except that a failure is logged through Timber. In
     * both cases no action is emitted on failure.
     */
    fun disableMultiuploadDialog(): LiveData<SettingActions> {
        val setting = MultiuploadDialogSetting.disableRequest()
        applyMultiuploadDialogSettings.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                _settingsActionLiveData.value = SettingActions.MultiuploadDialog.Disabled
            }

            override fun onError(error: Throwable) {
                Timber.e(error)
            }
        }, setting)

        return settingsActionLiveData
    }

    fun enableDeepLink(): LiveData<SettingActions> {
        // The same request object is passed to the interactor and later to the controller, so both
        // see identical settings.
        val deepLinkSettings = DeepLinkSettings.enableRequest()
        applyDeepLinkSettings.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                // The controller is updated only after the interactor completes and before the
                // action is published. Observers reacting to Enabled therefore find the controller
                // already switched.
                deepLinkController.applySettings(deepLinkSettings)
                // Unlike the multiupload actions, a new DeepLink.Enabled instance is constructed
                // on each completion.
                _settingsActionLiveData.value = SettingActions.DeepLink.Enabled()
            }

            override fun onError(error: Throwable) = Unit
        }, deepLinkSettings)

        return settingsActionLiveData
    }

    /**
     * Mirrors enableDeepLink, but errors are logged and the Disabled action follows the controller
     * update.
     */
    fun disableDeepLink(): LiveData<SettingActions> {
        val deepLinkSettings = DeepLinkSettings.disableRequest()
        applyDeepLinkSettings.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                deepLinkController.applySettings(deepLinkSettings)
                _settingsActionLiveData.value = SettingActions.DeepLink.Disabled()
            }

            override fun onError(error: Throwable) {
                Timber.e(error)
            }
        }, deepLinkSettings)

        return settingsActionLiveData
    }

    /**
     * Calls dispose on the three interactors named here when the view model is cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onCleared() {
        super.onCleared()
        applyDeepLinkSettings.dispose()
        loadMultiuploadDialogSetting.dispose()
        loadSettings.dispose()
    }

    /**
     * Each call creates its own LiveData. If loading fails, the error is only logged, and the
     * returned LiveData never gets a value. Observers must therefore cope with receiving nothing.
     */
    fun loadSettingsConfiguration(): LiveData<SettingsDomain> {
        val data: MutableLiveData<SettingsDomain> = MutableLiveData()
        loadSettings.invoke(object : DisposableSingleObserver<SettingsDomain>() {
            override fun onSuccess(settings: SettingsDomain) {
                data.setValue(settings)
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        })
        return data
    }

    /**
     * Same single-shot pattern as loadSettingsConfiguration, for the multiupload dialog setting
     * alone.
     */
    fun loadMultiuploadDialogSettings(): LiveData<MultiuploadDialogSetting> {
        val data: MutableLiveData<MultiuploadDialogSetting> = MutableLiveData()
        loadMultiuploadDialogSetting.invoke(object : DisposableSingleObserver<MultiuploadDialogSetting>() {
            override fun onSuccess(settings: MultiuploadDialogSetting) {
                data.setValue(settings)
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        })
        return data
    }

    /**
     * The enable request is built inline and goes straight to the interactor. On success
     * SearchHistory.Enabled is posted to the shared stream; on error nothing is emitted.
     */
    fun enableSearchHistory(): LiveData<SettingActions> {
        applySearchHistorySetting.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                _settingsActionLiveData.value = SettingActions.SearchHistory.Enabled()
            }

            override fun onError(error: Throwable) = Unit
        }, SearchHistorySetting.enableRequest())
        return settingsActionLiveData
    }

    /**
     * Only SearchHistory.Disable is posted, and only after the interactor completes with the
     * disable request. Errors are ignored without logging.
     */
    fun disableSearchHistory(): LiveData<SettingActions> {
        DeepLinkSettings.enableRequest()
        applySearchHistorySetting.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                _settingsActionLiveData.value = SettingActions.SearchHistory.Disable()
            }

            override fun onError(error: Throwable) = Unit
        }, SearchHistorySetting.disableRequest())
        return settingsActionLiveData
    }

}
