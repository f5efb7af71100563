package de.codecentric.centerdevice.base.android.data.cache.database

import android.content.Context

import de.codecentric.centerdevice.base.android.data.cache.database.dbsources.GeneralDatabaseSource
import de.codecentric.centerdevice.base.android.data.cache.database.general.Models

import io.requery.Persistable
import io.requery.reactivex.KotlinReactiveEntityStore
import io.requery.sql.KotlinEntityDataStore

/**
 * This class handles the creation of the general datastore.
 */
class GeneralStore(private val context: Context) {

    /**
     * @return the generalDataStore.
     * @throws NullPointerException if the ds is null, which will usually mean that `initGeneralDataStore` was not called
     */
    @get:JvmName("store")
    val store: KotlinReactiveEntityStore<Persistable>
        get() = generalDataStore ?: throw NullPointerException("generalDataStore cannot be null!!!")

    /**
     * Stays null until initGeneralDataStore runs and again after reset; while it is null the store
     * getter throws NullPointerException.
     */
    private var generalDataStore: KotlinReactiveEntityStore<Persistable>? = null
    private var source: GeneralDatabaseSource? = null

    /**
     * This method closes the datastore and the source, its method should be used if any action of resetting all parts need to be done.
     */
    fun reset() {
        // The store is built from the source's configuration, so it is closed before the source.
        generalDataStore?.close()
        generalDataStore = null
        source?.close()
        source = null
    }

    /**
     * This creates the general datastore if it doesn't exist yet.
     *
     * @return the reactive entity store.
     */
    fun initGeneralDataStore(): KotlinReactiveEntityStore<Persistable>? {
        // The store is only built once; later calls return the same instance until reset clears
        // it.
        if (generalDataStore == null) {
            // The database is named "General" and opened at schema version 1.
            source = GeneralDatabaseSource(context, Models.GENERAL, "General", 1)
            source?.let {
                generalDataStore = KotlinReactiveEntityStore(KotlinEntityDataStore<Persistable>(it.configuration))
            }
        }
        return generalDataStore
    }

    /**
     * Same as [store], for the callers that use the getter form.
     */
    fun getStore() = store

    companion object
}
