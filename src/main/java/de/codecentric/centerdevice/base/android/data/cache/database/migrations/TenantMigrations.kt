/*
 * Upgrades the SQLite schema of the tenant cache database, with one function per schema step, each
 * taking an already open database. Every function follows the same sequence: turn foreign key
 * enforcement off, open a transaction, run its DDL or copy statements, commit, then turn
 * enforcement back on. The functions share no state and do not call each other. The caller decides
 * which ones run and in what order. Table and column names come from the entity types' `name`
 * values wherever the code uses them, so the SQL follows those names.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.migrations

import android.database.sqlite.SQLiteDatabase

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentVersionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity

/**
 * Stateless holder for the migration steps, so each one can be called directly as
 * `TenantMigrations.migrateX(db)`.
 */
object TenantMigrations {

    /**
     * Version 6_7: Adds the documentDate column to the document table.
     */
    fun migrate6_7(db: SQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = off")

        db.execSQL("BEGIN TRANSACTION")

        // Existing document rows get NULL in the new documentDate column, since it has no default.
        db.execSQL("ALTER TABLE " +
                DocumentDataEntity.`$TYPE`.name +
                " ADD COLUMN documentDate DATE;")

        // to commit the SQL
        db.execSQL("COMMIT")
        // to turn on foreign key constraints
        db.execSQL("PRAGMA foreign_keys = on")
    }

    /**
     * Version 2_3: Adds the rendition and download columns to the document version table.
     */
    fun migrate2_3(db: SQLiteDatabase) {
        // Same off, begin, commit, on sequence as the other steps, wrapped around eight column
        // additions.
        db.execSQL("PRAGMA foreign_keys = off")

        db.execSQL("BEGIN TRANSACTION")

        // SQLite's ALTER TABLE adds a single column per statement, so each new column needs its
        // own call. Every flag added here defaults to false, so existing version rows read as not
        // rendered and not downloaded.
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN jpg BOOLEAN DEFAULT false;")
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN png BOOLEAN DEFAULT false;")
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN mp4 BOOLEAN DEFAULT false;")
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN fulltext BOOLEAN DEFAULT false;")
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN pdf BOOLEAN DEFAULT false;")
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN downloadedPdf BOOLEAN DEFAULT false;")
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN downloadedOriginal BOOLEAN DEFAULT false;")
        // This is the only column in this step without a default, so existing rows hold NULL until
        // a download date is written.
        db.execSQL("ALTER TABLE " +
                DocumentVersionDataEntity.`$TYPE`.name +
                " ADD COLUMN downloadedLocallyDate DATE;")

        // to commit the SQL
        db.execSQL("COMMIT")
        // to turn on foreign key constraints
        db.execSQL("PRAGMA foreign_keys = on")

    }

    /**
     * Adds the path column to the folder table.
     */
    fun migrate3_4(db: SQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = off")

        db.execSQL("BEGIN TRANSACTION")

        // Existing folder rows get NULL for path until the value is filled in elsewhere.
        db.execSQL("ALTER TABLE " +
                FolderDataEntity.`$TYPE`.name +
                " ADD COLUMN path STRING DEFAULT null;")

        // to commit the SQL
        db.execSQL("COMMIT")
        // to turn on foreign key constraints
        db.execSQL("PRAGMA foreign_keys = on")
    }

    /**
     * Drops any existing SearchHistoryData table and creates it anew.
     */
    fun migrate4_6(db: SQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = off")

        db.execSQL("BEGIN TRANSACTION")

        // Using IF EXISTS lets the step run whether or not the table is already present. Any
        // stored search history is discarded in both cases.
        db.execSQL("DROP TABLE IF EXISTS SearchHistoryData")
        // searchEntryId is UNIQUE, so a later insert that repeats an entry id fails instead of
        // adding a second row.
        db.execSQL("CREATE TABLE SearchHistoryData (\n" +
                "        id INTEGER PRIMARY KEY autoincrement NOT NULL,\n" +
                "        searchEntryId VARCHAR(255) NOT NULL unique,\n" +
                "        userId VARCHAR(255),\n" +
                "        term VARCHAR(255),\n" +
                "        creationDate VARCHAR(255),\n" +
                "        count INTEGER\n" +
                "      );")

        // to commit the SQL
        db.execSQL("COMMIT")
        // to turn on foreign key constraints
        db.execSQL("PRAGMA foreign_keys = on")
    }

    /**
     * Rebuilds the document table through a temporary table, copying the existing rows over.
     */
    fun migrate12(db: SQLiteDatabase) {
        // Foreign keys must be off here because, with enforcement on, DROP TABLE performs an
        // implicit delete. That delete would fire the ON DELETE actions of any table referencing
        // the document table.
        db.execSQL("PRAGMA foreign_keys = off")
        db.execSQL("BEGIN TRANSACTION")

        // This literal table name must match the `tmp_` prefix plus the document entity's type
        // name used by the INSERT, DROP and RENAME below. The literal column names must also match
        // the entity field names, or the copy fails.
        db.execSQL("CREATE TABLE tmp_DocumentData (\n" +
                "        id INTEGER PRIMARY KEY autoincrement NOT NULL,\n" +
                "        commentsCount INTEGER NOT NULL,\n" +
                "        documentId VARCHAR(255) NOT NULL unique,\n" +
                "        downloadedLocallyDate DATE,\n" +
                "        downloadedOriginal BOOLEAN NOT NULL,\n" +
                "        downloadedPdf BOOLEAN NOT NULL,\n" +
                "        fileName VARCHAR(255),\n" +
                "        fulltext BOOLEAN NOT NULL,\n" +
                "        jpg BOOLEAN NOT NULL,\n" +
                "        locker VARCHAR(255),\n" +
                "        mimeType VARCHAR(255),\n" +
                "        mp4 BOOLEAN NOT NULL,\n" +
                "        newVersionAvailable boolean default false,\n" +
                "        numPages INTEGER NOT NULL,\n" +
                "        owner INTEGER,\n" +
                "        uploader INTEGER,\n" +
                "        pdf BOOLEAN NOT NULL,\n" +
                "        png BOOLEAN NOT NULL,\n" +
                "        publicLink INTEGER,\n" +
                "        score REAL NOT NULL,\n" +
                "        size INTEGER NOT NULL,\n" +
                "        title VARCHAR(255),\n" +
                "        uploadDate DATE,\n" +
                "        version INTEGER NOT NULL,\n" +
                "        versionDate DATE,\n" +
                "        FOREIGN KEY (owner) REFERENCES UserData (id) ON DELETE CASCADE,\n" +
                "        FOREIGN KEY (uploader) REFERENCES UserData (id) ON DELETE CASCADE,\n" +
                "        FOREIGN KEY (publicLink) REFERENCES PublicLinkData (id) ON DELETE CASCADE)")

        // The column list leaves out id, locker, uploader and newVersionAvailable. Each copied row
        // therefore gets a fresh autoincrement id, NULL for locker and uploader, and false for
        // newVersionAvailable. The SELECT list has to match the INSERT list position for position,
        // all 21 columns.
        db.execSQL("INSERT INTO tmp_${DocumentDataEntity.`$TYPE`.name}(" +
                "${DocumentDataEntity.COMMENTS_COUNT.name}, ${DocumentDataEntity.DOCUMENT_ID.name}, ${DocumentDataEntity.DOWNLOADED_LOCALLY_DATE.name}, " +
                "${DocumentDataEntity.DOWNLOADED_ORIGINAL.name}, ${DocumentDataEntity.DOWNLOADED_PDF.name}, ${DocumentDataEntity.FILE_NAME.name}, " +
                "${DocumentDataEntity.FULLTEXT.name}, ${DocumentDataEntity.JPG.name}, ${DocumentDataEntity.MIME_TYPE.name}, " +
                "${DocumentDataEntity.MP4.name}, ${DocumentDataEntity.NUM_PAGES.name}, ${DocumentDataEntity.OWNER.name}, " +
                "${DocumentDataEntity.PDF.name}, ${DocumentDataEntity.PNG.name}, ${DocumentDataEntity.PUBLIC_LINK.name}, " +
                "${DocumentDataEntity.SCORE.name}, ${DocumentDataEntity.SIZE.name}, ${DocumentDataEntity.TITLE.name}, " +
                "${DocumentDataEntity.UPLOAD_DATE.name}, ${DocumentDataEntity.VERSION.name}, ${DocumentDataEntity.VERSION_DATE.name}) SELECT " +
                "${DocumentDataEntity.COMMENTS_COUNT.name}, ${DocumentDataEntity.DOCUMENT_ID.name}, ${DocumentDataEntity.DOWNLOADED_LOCALLY_DATE.name}, " +
                "${DocumentDataEntity.DOWNLOADED_ORIGINAL.name}, ${DocumentDataEntity.DOWNLOADED_PDF.name}, ${DocumentDataEntity.FILE_NAME.name}, " +
                "${DocumentDataEntity.FULLTEXT.name}, ${DocumentDataEntity.JPG.name}, ${DocumentDataEntity.MIME_TYPE.name}, " +
                "${DocumentDataEntity.MP4.name}, ${DocumentDataEntity.NUM_PAGES.name}, ${DocumentDataEntity.OWNER.name}, " +
                "${DocumentDataEntity.PDF.name}, ${DocumentDataEntity.PNG.name}, ${DocumentDataEntity.PUBLIC_LINK.name}, " +
                "${DocumentDataEntity.SCORE.name}, ${DocumentDataEntity.SIZE.name}, ${DocumentDataEntity.TITLE.name}, " +
                "${DocumentDataEntity.UPLOAD_DATE.name}, ${DocumentDataEntity.VERSION.name}, ${DocumentDataEntity.VERSION_DATE.name}" +
                " FROM ${DocumentDataEntity.`$TYPE`.name}")

        // The old table is dropped only after its rows are in the temporary table. The rename then
        // gives the rebuilt table the original name, so later queries use it unchanged.
        db.execSQL("DROP TABLE ".plus(DocumentDataEntity.`$TYPE`.name))
        db.execSQL(("ALTER TABLE tmp_" + DocumentDataEntity.`$TYPE`.name + " RENAME TO " + DocumentDataEntity.`$TYPE`.name))

        // to commit the SQL
        db.execSQL("COMMIT")
        // to turn on foreign key constraints
        db.execSQL("PRAGMA foreign_keys = on")
    }
}
