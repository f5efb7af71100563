/*
 * Sets up and tears down the app's local storage and returns the outcome as an Observable. Setup
 * first wipes leftover databases and preference files. It then initializes the preference
 * providers and the general store, opens the store of the selected tenant and saves the URL
 * constants. Teardown deletes every tenant database listed in the general store, the "General"
 * database, downloaded files and the cache and files directories. It then clears the tenant
 * selection and the auth data. Both methods do their work at call time, not on subscription, and
 * report a thrown Exception as an error Observable instead of throwing.
 */
package de.codecentric.centerdevice.base.android.data.repository

import android.content.Context

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthPrefProvider
import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantDataEntity
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.data.cache.prefCache.FCMTokenStorage
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils
import de.codecentric.centerdevice.base.android.domain.model.UrlConstantsDomain
import de.codecentric.centerdevice.base.android.domain.repository.CoreSetupRepository

import io.reactivex.Observable

import java.io.File

import org.apache.commons.io.FileUtils

class CoreSetupDataRepository constructor(
  private val context: Context,
  private val tenantStore: TenantStore,
  private val generalStore: GeneralStore,
  private val fileDataUtils: FileDataUtils
) :
  CoreSetupRepository {

  /*
  * This method is responsible for reading the provided data from the consumer,
  * clean up data left by the old app
  * and then create the core app data storage
  * */
  override fun setAppConstantsAndCoreDatabase(constants: UrlConstantsDomain): Observable<Boolean> {
    // All work happens before the Observable exists. Any Exception becomes Observable.error, and
    // any steps already done are not undone.
    return try {
      // Runs before the initializations below, so a database or preference file they create with a
      // matching name is not wiped straight after.
      deleteOldAppStuff()

      DataPrefProvider.init(context)
      AuthPrefProvider.init(context)
      FCMTokenStorage.init(context)
      generalStore.initGeneralDataStore()

      // Dynamic database creation
      val tenantId: String = DataPrefProvider.getSelectedTenant()
      // The tenant id is read from DataPrefProvider, so its init above must come first. After
      // deleteDataAndDatabases the selection is "", so only the general store is opened.
      if (tenantId.isNotEmpty()) tenantStore.initTenantDataStore(tenantId)

      DataPrefProvider.setConstants(constants)

      Observable.just(true)
    } catch (t: Exception) {
      Observable.error(t)
    }
  }

  private fun deleteOldAppStuff() {
    val listOfDBToDelete =
      context.databaseList().filter { it.contains("CENTER_DEVICE_DB_") }.toList()
    listOfDBToDelete.forEach {
      context.deleteDatabase(it)
    }

    // This builds the shared_prefs directory next to filesDir under the app's data directory.
    // deleteQuietly does not throw for missing files, so a fresh install passes through unharmed.
    val path = "${context.filesDir.parent}${File.separator}shared_prefs${File.separator}"
    val pathForAuthData = "${path}CDAuthData.xml"
    val pathForPreferences = "${path}CDPreferences.xml"
    val pathForLinkData = "${path}CDLinkData.xml"
    val pathForUserData = "${path}CDUserData.xml"

    FileUtils.deleteQuietly(File(pathForAuthData))
    FileUtils.deleteQuietly(File(pathForPreferences))
    FileUtils.deleteQuietly(File(pathForLinkData))
    FileUtils.deleteQuietly(File(pathForUserData))
  }

  override fun deleteDataAndDatabases(): Observable<Boolean> {
    return try {
      // Must run first, because it reads the tenant list from the general store before that store
      // is reset.
      deleteAndResetDatabases(context)
      fileDataUtils.deleteAllDownloadedFiles()

      // deleteDirectory throws an IOException on failure. That is caught below and emitted as an
      // error, while earlier deletions stay done.
      FileUtils.deleteDirectory(context.cacheDir)
      FileUtils.deleteDirectory(context.filesDir)

      // With an empty selection, the next setup call skips opening a tenant store.
      DataPrefProvider.setSelectedTenant("")

      AuthPrefProvider.clear()

      Observable.just(true)
    } catch (t: Exception) {
      Observable.error(t)
    }
  }

  private fun deleteAndResetDatabases(context: Context) {
    // Each tenant entry's tenantId is used directly as the database name to delete.
    val generalEntityList =
      generalStore.getStore().select(TenantDataEntity::class).get().toList()
    generalEntityList?.let {
      if (it.isNotEmpty())
        for (item in it) context.deleteDatabase(item.tenantId)
    }

    context.deleteDatabase("General")

    // The resets come only after the query above, which still needs the general store.
    generalStore.reset()
    tenantStore.reset()
  }
}
