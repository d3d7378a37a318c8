/*
 * Adds a nullable REAL shipping column to metadata in the 5→6 step; existing rows hold NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ShippingColumnMigration {
    val migration = object : Migration(5,6){
        override fun migrate(db: SupportSQLiteDatabase) {

            db.apply {
                execSQL("ALTER TABLE metadata ADD COLUMN shipping REAL")
            }
        }
    }
}
