/*
 * Adds a nullable bankAccountNumber text column to metadata in the 1→2 step; existing rows read
 * NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object BankAccountNumberMigration {

    val migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var sql = "ALTER TABLE metadata ADD COLUMN bankAccountNumber TEXT"
            database.execSQL(sql)
        }
    }

}
