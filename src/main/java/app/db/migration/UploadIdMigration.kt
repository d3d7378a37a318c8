/*
 * Adds a nullable uploadId text column to metadata in the 2→3 step; the 3→4 rebuild then copies
 * it.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object UploadIdMigration {

    val migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var sql = "ALTER TABLE metadata ADD COLUMN uploadId TEXT"
            database.execSQL(sql)
        }
    }

}
