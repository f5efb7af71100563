/*
 * Opens the general SQLite database through requery's DatabaseSource, passing the entity model,
 * name and version on unchanged.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.dbsources

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import io.requery.android.sqlite.DatabaseSource
import io.requery.meta.EntityModel

/**
 * Database source for the general database.
 */

class GeneralDatabaseSource(context: Context, model: EntityModel, name: String, version: Int) :
        DatabaseSource(context, model, name, version) {

    /**
     * Upgrades defer to the base DatabaseSource handling; this class adds no migration steps of
     * its own.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
    }
}
