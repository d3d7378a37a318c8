/*
 * In the 4→5 step, creates temp_document to hold binary documents with a required content type,
 * then drops temp_bitmap, so any rows left in temp_bitmap are discarded, not moved.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object TempDocumentMigration {

    val migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var sql = "CREATE TABLE IF NOT EXISTS temp_document (\n" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                    "document BLOB NOT NULL, \n" +
                    "contentType TEXT NOT NULL)"
            database.execSQL(sql)

            sql = "DROP TABLE temp_bitmap"
            database.execSQL(sql)
        }
    }

}
