/*
 * Chooses a SettingDataStore implementation each time create() is called: the remote data source
 * when the connection manager reports a network, the local store otherwise. Both receive the same
 * injected cache instance, so what the remote source caches is what the local store serves
 * offline.
 */
package de.codecentric.centerdevice.base.android.data.repository.settingsdatasource

import de.codecentric.centerdevice.base.android.data.cache.settings.SettingsCacheImpl
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.SettingsApiService

class SettingDataStoreFactory constructor(private val serviceManager: BaseServiceManager,
                                          private val settingsCache: SettingsCacheImpl,
                                          private val connectionManager: ConnectionManager) {

    /**
     * Connectivity is checked only here. The returned store keeps its kind even if the network
     * state changes later, and another create() call is needed to check again.
     */
    fun create(): SettingDataStore {
        if (connectionManager.isNetworkAvailable()) {
            return remoteSettingsDataSource()
        }
        return LocalSettingsDataStore(settingsCache)
    }

    /**
     * Calls restClient.create for SettingsApiService and builds a new validator on every create()
     * that finds a network.
     */
    private fun remoteSettingsDataSource() = RemoteSettingsDataSource(serviceManager
            .restClient.create(SettingsApiService::class.java), settingsCache,
                                                                      UserSettingsResponseValidator())
}
