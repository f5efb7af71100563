package de.codecentric.centerdevice.base.android.data.cache.database

import android.content.Context

import de.codecentric.centerdevice.base.android.data.cache.database.dbsources.TenantDatabaseSource
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.Models
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider

import io.reactivex.Observable
import io.requery.Persistable
import io.requery.reactivex.KotlinReactiveEntityStore
import io.requery.sql.KotlinEntityDataStore

/**
 * This class handles the datastore that is tenant specific. If you need stuff to be associated with a tenant this is the right store.
 */
class TenantStore(private val context: Context) {

    /**
     * Returns the tenant datastore, initializing it for the selected tenant if it doesn't exist yet.
     * @return the reactive entity store.
     * @throws NullPointerException if no tenant is selected.
     */
    @get:JvmName("store")
    val store: KotlinReactiveEntityStore<Persistable>
        get() {
            // The store opens lazily for the selected tenant on first access. An empty selected
            // tenant makes the getter throw NullPointerException instead.
            if (dataStore == null)
                if (DataPrefProvider.getSelectedTenant() == "") {
                    throw NullPointerException("tenantDataStore cannot be null!!!")
                } else
                    initTenantDataStore(DataPrefProvider.getSelectedTenant())
            return dataStore!!
        }

    private var dataStore: KotlinReactiveEntityStore<Persistable>? = null
    private var source: TenantDatabaseSource? = null

    /**
     * This method closes the datastore and the source, its method should be used if any action of resetting all parts need to be done.
     */
    fun reset() {
        dataStore?.close()
        dataStore = null
        source?.close()
        source = null
    }

    /**
     * This resets the current datastore and creates a new one for the given tenant.
     *
     * @return the tenantID.
     */
    fun initTenantDataStore(tenantID: String): Observable<String> {
        // Any previous tenant's store and source are closed first, so only one tenant database is
        // open at a time.
        reset()
        // The database is named after the tenant ID, so each tenant gets its own database. Version
        // 7 matches the last step in TenantDatabaseSource.onUpgrade.
        source = TenantDatabaseSource(context.applicationContext, Models.TENANT, tenantID, 7)
        val databaseSource = source ?: throw IllegalStateException("Tenant db source mustn't be null")
        dataStore = KotlinReactiveEntityStore(KotlinEntityDataStore<Persistable>(databaseSource.configuration))
        // Emits the tenant ID once so callers can chain on the switch.
        return Observable.just(tenantID)
    }

    /**
     * Same as [store], for the callers that use the getter form.
     */
    fun getStore() = store

    companion object
}
