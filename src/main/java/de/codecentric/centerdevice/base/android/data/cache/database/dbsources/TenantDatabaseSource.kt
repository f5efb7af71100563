/*
 * Opens a tenant's SQLite database through requery's DatabaseSource and brings older schemas up to
 * date by running migration steps in version order.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.dbsources

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import de.codecentric.centerdevice.base.android.data.cache.database.migrations.TenantMigrations

import io.requery.android.sqlite.DatabaseSource
import io.requery.meta.EntityModel

/**
 * This class is responsible for migrating the tenant db.
 */

class TenantDatabaseSource(private val context: Context, model: EntityModel, name: String, version: Int) :
        DatabaseSource(context, model, name, version) {

    /**
     * Each check is an independent if, not else-if, so steps chain. For example, from version 3,
     * migrate3_4, migrate4_6 and migrate6_7 run in that order. super.onUpgrade is not called.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2)
            TenantMigrations.migrate12(db)
        if (oldVersion < 3)
            TenantMigrations.migrate2_3(db)
        if (oldVersion < 4)
            TenantMigrations.migrate3_4(db)
        // There is no version-5 step, so a version-4 or version-5 database goes straight through
        // migrate4_6.
        if (oldVersion < 6)
            TenantMigrations.migrate4_6(db)
        if (oldVersion < 7)
            TenantMigrations.migrate6_7(db)
    }
}
