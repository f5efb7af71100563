/*
 * Picks a timeline data store each time create() is called. It checks connectivity at that moment
 * and returns a remote store that talks to the API, or a local store that only reports being
 * offline.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource

import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.TimelineApiService

internal class TimelineDataSourceFactory(private val connectionManager: ConnectionManager, private val serviceManager: BaseServiceManager) {

    fun create(): TimelineDataStore {
        // The choice is made per call and not cached, so a caller must call create() again to
        // notice that connectivity has changed.
        return if(connectionManager.isNetworkAvailable()) createRemoteSource() else createLocalSource()
    }

    private fun createRemoteSource(): TimelineDataStore {
        // Each remote store gets a freshly created API service and its own error manager.
        val service = serviceManager.restClient.create(TimelineApiService::class.java)
        val manager = TimelineErrorManager()
        return RemoteTimelineDataStore(service, manager)
    }

    private fun createLocalSource(): LocalTimelineDataStore {
        return LocalTimelineDataStore()
    }

}
