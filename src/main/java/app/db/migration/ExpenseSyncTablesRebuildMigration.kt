/*
 * Moves the database from version 3 to 4 by rebuilding nine tables. Each rebuild takes the same
 * four steps: create a new_ table with the exact column set, copy the rows across, drop the old
 * table and rename the copy into its place. The metadata rebuild reads bankAccountNumber and
 * uploadId, so the 1→2 and 2→3 migrations must already have run. An exception at any statement
 * sends control to the catch block. That block drops each table and recreates it empty with the
 * same definitions, so on that path the rows are lost but the tables still end in the version 4
 * shape.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the single Migration object for the 3→4 step; as a Kotlin object it is built once, on
 * first access.
 */
object ExpenseSyncTablesRebuildMigration {

    /**
     * Room runs this only when it opens a database at version 3 for code that expects version 4,
     * on its own or as one link in a longer chain from an older version.
     */
    val migration = object : Migration(3, 4) {

        // The statements run strictly in order, and each table is renamed into place before the
        // next one starts. A failure therefore leaves the earlier tables already rebuilt and the
        // later ones untouched when the catch block takes over.
        override fun migrate(database: SupportSQLiteDatabase) {

            // The whole rebuild is one attempt with no per-table recovery: any failing statement,
            // in any table, leads to the full reset in the catch block.
            try {
                // The table is rebuilt rather than altered because SQLite's ALTER TABLE can add or
                // rename columns but cannot change a column's type, NOT NULL rule, default or
                // primary key; creating a fresh table sets all of these exactly.
                var sql =
                    "CREATE TABLE IF NOT EXISTS new_expense_currency (\n" +
                            "countryName TEXT NOT NULL, \n" +
                            "currencyCode TEXT NOT NULL, \n" +
                            "timesUsed INTEGER NOT NULL, \n" +
                            "guid TEXT NOT NULL, \n" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "ownerUserId TEXT NOT NULL, \n" +
                            "ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)

                // _id is left out of both lists, so every copied row gets a fresh AUTOINCREMENT id
                // and the old ids are not kept. A NULL in any old column that is NOT NULL here
                // makes the insert fail.
                sql =
                    "INSERT INTO new_expense_currency (countryName, currencyCode, timesUsed, guid, \n" +
                            "ownerUserId, ownerCompanyId)\n" +
                            "SELECT countryName, currencyCode, timesUsed, guid, ownerUserId, ownerCompanyId \n" +
                            "FROM expense_currency"
                database.execSQL(sql)

                // The old table is dropped only after its rows are in the new one; doing these two
                // steps the other way round would lose the data.
                sql = "DROP TABLE expense_currency"
                database.execSQL(sql)


                // The rename needs the old name to be free, which is why it comes after the DROP.
                // After it, the table keeps its old name but has the new definition.
                sql = "ALTER TABLE new_expense_currency RENAME TO expense_currency"
                database.execSQL(sql)

                // Same pattern for expense_type: validUntil and validFrom stay nullable, and the
                // other columns are NOT NULL.
                sql =
                    "CREATE TABLE IF NOT EXISTS new_expense_type (\n" +
                            "name TEXT NOT NULL, \n" +
                            "code TEXT NOT NULL, \n" +
                            "validUntil INTEGER, \n" +
                            "timesUsed INTEGER NOT NULL, \n" +
                            "validFrom INTEGER, \n" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "ownerUserId TEXT NOT NULL, \n" +
                            "ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Unlike the expense_currency copy, this one includes _id, so existing ids survive
                // the rebuild. No space is needed after the comma that joins validFrom and _id.
                sql =
                    "INSERT INTO new_expense_type (name, code, validUntil, timesUsed, validFrom," +
                            "_id, \n" +
                            "ownerUserId, ownerCompanyId)\n" +
                            "SELECT name, code, validUntil, timesUsed, validFrom, _id, ownerUserId, ownerCompanyId \n" +
                            "FROM expense_type"
                database.execSQL(sql)

                sql = "DROP TABLE expense_type"
                database.execSQL(sql)


                sql = "ALTER TABLE new_expense_type RENAME TO expense_type"
                database.execSQL(sql)


                // Rebuilds last_sync_timestamp; every column here is NOT NULL, so each old row
                // must carry typeOfSync, timestamp, page and both owner ids.
                sql =
                    "CREATE TABLE IF NOT EXISTS new_last_sync_timestamp (\n" +
                            "typeOfSync INTEGER NOT NULL, \n" +
                            "timestamp INTEGER NOT NULL, \n" +
                            "page INTEGER NOT NULL, \n" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "ownerUserId TEXT NOT NULL, \n" +
                            "ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Keeps _id, so existing ids stay the same.
                sql =
                    "INSERT INTO new_last_sync_timestamp (typeOfSync, timestamp, page, _id, ownerUserId, \n" +
                            "ownerCompanyId)\n" +
                            "SELECT typeOfSync, timestamp, page, _id, ownerUserId, ownerCompanyId \n" +
                            "FROM last_sync_timestamp"
                database.execSQL(sql)

                sql = "DROP TABLE last_sync_timestamp"
                database.execSQL(sql)

                // The rename runs before the index is created, so the index is attached to the
                // final table name.
                sql = "ALTER TABLE new_last_sync_timestamp RENAME TO last_sync_timestamp"
                database.execSQL(sql)

                // The unique index is built after the rows are copied. If two copied rows share
                // the same ownerUserId and ownerCompanyId pair, building it fails and the catch
                // block runs. Once it exists, the table holds at most one row per owner pair.
                // Dropping the old table also dropped any index that belonged to it.
                sql = "CREATE UNIQUE INDEX owner_index ON last_sync_timestamp (ownerUserId, ownerCompanyId)"
                database.execSQL(sql)

                // The new metadata keeps the nullable bankAccountNumber and uploadId columns and
                // adds SynchronizedData, which takes the place of the old Synchronized column.
                // Every old row must have a value in canDelete, date, type, Verified, ContentType,
                // isNotSyncedDueToError, isPayed, isReadyForPayment and Synchronized, because
                // these are NOT NULL here.
                sql =
                    "CREATE TABLE IF NOT EXISTS new_metadata (\n" +
                            "canDelete INTEGER NOT NULL, \n" +
                            "comment TEXT, \n" +
                            "date INTEGER NOT NULL, \n" +
                            "photoId TEXT, \n" +
                            "type INTEGER NOT NULL, \n" +
                            "Verified INTEGER NOT NULL, \n" +
                            "OriginalFilename TEXT, \n" +
                            "ContentType TEXT NOT NULL,\n" +
                            "isNotSyncedDueToError INTEGER NOT NULL, \n" +
                            "LocalFileName TEXT, \n" +
                            "isPayed INTEGER NOT NULL, \n" +
                            "paymentDate INTEGER, \n" +
                            "usingQrString TEXT, \n" +
                            "name TEXT, \n" +
                            "organisationNumber TEXT, \n" +
                            "referenceNumber TEXT, \n" +
                            "dueAmount REAL, \n" +
                            "highVatAmount REAL, \n" +
                            "middleVatAmount REAL, \n" +
                            "lowVatAmount REAL, \n" +
                            "zeroVatAmount REAL, \n" +
                            "totalVatAmount REAL, \n" +
                            "currency TEXT, \n" +
                            "invoiceDate INTEGER, \n" +
                            "dueDate INTEGER, \n" +
                            "customData TEXT, \n" +
                            "severaCustomData TEXT, \n" +
                            "invoiceNumber TEXT, \n" +
                            "ocrNumber TEXT, \n" +
                            "rounding REAL, \n" +
                            "paymentMethod INTEGER, \n" +
                            "creditCardNumber TEXT, \n" +
                            "expenseCustomData TEXT, \n" +
                            "kidNumber TEXT, \n" +
                            "image BLOB, \n" +
                            "isReadyForPayment INTEGER NOT NULL, \n" +
                            "smartScanResultUrl TEXT, \n" +
                            "companyDisplayName TEXT, \n" +
                            "electronicInvoiceAddress TEXT,\n" +
                            "invoiceState INTEGER, \n" +
                            " bankAccountNumber TEXT, \n" +
                            " uploadId TEXT, \n" +
                            "  SynchronizedData INTEGER NOT NULL, \n" +
                            " _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            " ownerUserId TEXT NOT NULL, \n" +
                            " ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)

                // The insert list and the SELECT list are matched by position, so they must stay
                // in the same order and have the same length. Their only difference is that old
                // Synchronized feeds new SynchronizedData, which is how that column gets its new
                // name. For example, the 43rd value in the SELECT goes into the 43rd named column.
                sql =
                    "INSERT INTO new_metadata (canDelete, comment, date, photoId, type, Verified,\n" +
                            "    OriginalFilename, ContentType, isNotSyncedDueToError, LocalFileName, isPayed,\n" +
                            "    paymentDate, usingQrString, name, organisationNumber, referenceNumber, dueAmount,\n" +
                            "    highVatAmount, middleVatAmount, lowVatAmount, zeroVatAmount, totalVatAmount,\n" +
                            "    currency, invoiceDate, dueDate, customData, severaCustomData, invoiceNumber,\n" +
                            "    ocrNumber, rounding, paymentMethod, creditCardNumber, expenseCustomData, kidNumber,\n" +
                            "    image, isReadyForPayment, smartScanResultUrl, companyDisplayName,\n" +
                            "    electronicInvoiceAddress, invoiceState, bankAccountNumber, uploadId," +
                            "SynchronizedData, \n" +
                            "    _id,ownerUserId, ownerCompanyId)\n" +
                            "SELECT canDelete, comment, date, photoId, type, Verified,OriginalFilename,\n" +
                            "    ContentType, isNotSyncedDueToError, LocalFileName, isPayed,paymentDate,\n" +
                            "    usingQrString, name, organisationNumber, referenceNumber, dueAmount,\n" +
                            "    highVatAmount, middleVatAmount, lowVatAmount, zeroVatAmount, totalVatAmount,\n" +
                            "    currency, invoiceDate, dueDate, customData, severaCustomData, invoiceNumber,\n" +
                            "    ocrNumber, rounding, paymentMethod, creditCardNumber, expenseCustomData, kidNumber,\n" +
                            "    image, isReadyForPayment, smartScanResultUrl, companyDisplayName,\n" +
                            "    electronicInvoiceAddress, invoiceState, bankAccountNumber, uploadId," +
                            " Synchronized, \n" +
                            "    _id,ownerUserId, ownerCompanyId FROM metadata"
                // If the old metadata lacks any column named in the SELECT, for example uploadId
                // because the 2→3 step did not run, this statement throws and the reset path runs.
                database.execSQL(sql)

                // The old metadata is dropped only after the copy has succeeded, so its rows are
                // never removed before they exist in new_metadata.
                sql = "DROP TABLE metadata"
                database.execSQL(sql)

                // Once renamed, metadata has the version 4 definition; later migrations add
                // columns to it under this name.
                sql = "ALTER TABLE new_metadata RENAME TO metadata"
                database.execSQL(sql)


                // Rebuilds zennera_payload; title and payloadValues may be NULL, while payloadId,
                // type and both owner ids must be set.
                sql =
                    "CREATE TABLE IF NOT EXISTS new_zennera_payload (\n" +
                            "    payloadId TEXT NOT NULL, \n" +
                            "    type INTEGER NOT NULL, \n" +
                            "    title TEXT, \n" +
                            "    payloadValues TEXT, \n" +
                            "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "    ownerUserId TEXT NOT NULL, \n" +
                            "    ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Copies _id along with the other columns, so existing ids are kept.
                sql =
                    "INSERT INTO new_zennera_payload (payloadId, type, title, payloadValues, _id, \n" +
                            "ownerUserId, ownerCompanyId)\n" +
                            "SELECT payloadId, type, title, payloadValues, _id, ownerUserId, ownerCompanyId \n" +
                            "FROM zennera_payload"
                database.execSQL(sql)


                // Dropped only after the copy above has finished.
                sql = "DROP TABLE zennera_payload"
                database.execSQL(sql)

                // The rename after the drop keeps the table's name the same for the code that
                // queries it.
                sql = "ALTER TABLE new_zennera_payload RENAME TO zennera_payload"
                database.execSQL(sql)


                // SEVERA_CASE

                sql = "CREATE TABLE IF NOT EXISTS new_severa_case (\n" +
                        "    guid TEXT NOT NULL, \n" +
                        "    caseName TEXT NOT NULL, \n" +
                        "    task TEXT, \n" +
                        "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "    ownerUserId TEXT NOT NULL, \n" +
                        "    ownerCompanyId TEXT NOT NULL)"

                // Rebuilds severa_case; only task may be NULL.
                database.execSQL(sql)


                // Copies _id, so existing ids are kept.
                sql =
                    "INSERT INTO new_severa_case (guid, caseName, task, _id, ownerUserId, ownerCompanyId)\n" +
                            "SELECT guid, caseName, task, _id, ownerUserId, ownerCompanyId FROM severa_case"
                database.execSQL(sql)

                // The drop comes after the copy, as for the tables before it.
                sql = "DROP TABLE severa_case"
                database.execSQL(sql)

                // Rename completes the severa_case rebuild.
                sql = "ALTER TABLE new_severa_case RENAME TO severa_case"
                database.execSQL(sql)


                // SEVERA_PRODUCT

                sql =
                    "CREATE TABLE IF NOT EXISTS new_severa_product (\n" +
                            " guid TEXT NOT NULL,\n" +
                            " name TEXT NOT NULL,\n" +
                            " useStartAndEndTime INTEGER NOT NULL,\n" +
                            " price REAL NOT NULL DEFAULT 0.0,\n" +
                            " currencyCode TEXT NOT NULL DEFAULT '',\n" +
                            " vatPercentage REAL NOT NULL DEFAULT 0.0,\n" +
                            " _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            " ownerUserId TEXT NOT NULL,\n" +
                            " ownerCompanyId TEXT NOT NULL)"

                // Rebuilds severa_product. price, currencyCode and vatPercentage get defaults of
                // 0.0, '' and 0.0, but SQLite applies a default only when an insert leaves the
                // column out.
                database.execSQL(sql)


                // Every column is named in this copy, so the defaults above never fill in here. An
                // old row with NULL price, currencyCode or vatPercentage breaks the NOT NULL rule
                // instead, and the catch block runs.
                sql = "INSERT INTO new_severa_product (guid, name, useStartAndEndTime, price, currencyCode, \n" +
                        "   vatPercentage, _id, ownerUserId, ownerCompanyId)\n" +
                        "SELECT guid, name, useStartAndEndTime, price, currencyCode, vatPercentage, _id, \n" +
                        "   ownerUserId, ownerCompanyId FROM severa_product"
                database.execSQL(sql)


                // Dropped after its rows are copied.
                sql = "DROP TABLE severa_product"
                database.execSQL(sql)

                // Rename completes the severa_product rebuild.
                sql = "ALTER TABLE new_severa_product RENAME TO severa_product"
                database.execSQL(sql)


                // SEVERA_TAX

                sql =
                    "CREATE TABLE IF NOT EXISTS new_severa_tax (\n" +
                            "    isDefault INTEGER NOT NULL DEFAULT 0, \n" +
                            "    percentage REAL NOT NULL DEFAULT 0.0, \n" +
                            "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "    ownerUserId TEXT NOT NULL, \n" +
                            "    ownerCompanyId TEXT NOT NULL)"

                // Rebuilds severa_tax with defaults of 0 for isDefault and 0.0 for percentage. As
                // with severa_product, the copy names both columns, so NULLs in the old rows are
                // not replaced by these defaults.
                database.execSQL(sql)


                // Keeps _id, so existing ids are kept.
                sql =
                    "INSERT INTO new_severa_tax (isDefault, percentage, _id, ownerUserId, ownerCompanyId)\n" +
                            "SELECT isDefault, percentage, _id, ownerUserId, ownerCompanyId FROM severa_tax"
                database.execSQL(sql)


                // Dropped only after the copy succeeds.
                sql = "DROP TABLE severa_tax"
                database.execSQL(sql)


                // Rename completes the severa_tax rebuild.
                sql = "ALTER TABLE new_severa_tax RENAME TO severa_tax"
                database.execSQL(sql)


                // TEMP_BITMAP

                sql =
                    "CREATE TABLE IF NOT EXISTS new_temp_bitmap (\n" +
                            "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "    image BLOB NOT NULL)"

                // Rebuilds temp_bitmap with just _id and a NOT NULL image, so any old row with a
                // NULL image stops the copy.
                database.execSQL(sql)


                // Copies _id and image unchanged.
                sql = "INSERT INTO new_temp_bitmap (_id, image)\n" +
                        "SELECT _id, image FROM temp_bitmap"
                database.execSQL(sql)


                // Dropped after its rows are copied.
                sql = "DROP TABLE temp_bitmap"
                database.execSQL(sql)


                // This last rename leaves all nine tables in the version 4 shape; the 4→5 step
                // later drops temp_bitmap altogether.
                sql = "ALTER TABLE new_temp_bitmap RENAME TO temp_bitmap"
                database.execSQL(sql)


            } catch (e: Exception) {
                // The exception is printed and not rethrown, so migrate() returns normally. The
                // statements below must leave every table in the shape Room expects for version 4
                // on their own, because Room checks the tables after migrating.
                println(e)

                // The reset drops each of the nine tables and recreates it empty with the same
                // definition used above, in the same table order. Every row in these tables is
                // discarded on this path.
                var sql = "DROP TABLE expense_currency"
                database.execSQL(sql)


                // Same columns as the new_expense_currency definition above, so both paths end
                // with an identical table.
                sql =
                    "CREATE TABLE IF NOT EXISTS expense_currency (\n" +
                            "countryName TEXT NOT NULL, \n" +
                            "currencyCode TEXT NOT NULL, \n" +
                            "timesUsed INTEGER NOT NULL, \n" +
                            "guid TEXT NOT NULL, \n" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "ownerUserId TEXT NOT NULL, \n" +
                            "ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Drops expense_type so it can be recreated empty.
                sql = "DROP TABLE expense_type"
                database.execSQL(sql)



                // Matches the new_expense_type definition above.
                sql =
                    "CREATE TABLE IF NOT EXISTS expense_type (\n" +
                            "name TEXT NOT NULL, \n" +
                            "code TEXT NOT NULL, \n" +
                            "validUntil INTEGER, \n" +
                            "timesUsed INTEGER NOT NULL, \n" +
                            "validFrom INTEGER, \n" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "ownerUserId TEXT NOT NULL, \n" +
                            "ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Drops last_sync_timestamp so it can be recreated empty.
                sql = "DROP TABLE last_sync_timestamp"
                database.execSQL(sql)


                // Matches the new_last_sync_timestamp definition above.
                sql =
                    "CREATE TABLE IF NOT EXISTS last_sync_timestamp (\n" +
                            "typeOfSync INTEGER NOT NULL, \n" +
                            "timestamp INTEGER NOT NULL, \n" +
                            "page INTEGER NOT NULL, \n" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "ownerUserId TEXT NOT NULL, \n" +
                            "ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // On the empty table the unique index cannot fail on duplicate owner pairs, so
                // this path always ends with the same index the normal path builds.
                sql = "CREATE UNIQUE INDEX owner_index ON last_sync_timestamp (ownerUserId, ownerCompanyId)"
                database.execSQL(sql)


                // Drops metadata so it can be recreated empty.
                sql = "DROP TABLE metadata"
                database.execSQL(sql)


                // Same columns as new_metadata, including SynchronizedData. Nothing is copied, so
                // the old Synchronized values and all other metadata are gone.
                sql =
                    "CREATE TABLE IF NOT EXISTS metadata (\n" +
                            "canDelete INTEGER NOT NULL, \n" +
                            "comment TEXT, \n" +
                            "date INTEGER NOT NULL, \n" +
                            "photoId TEXT, \n" +
                            "type INTEGER NOT NULL, \n" +
                            "Verified INTEGER NOT NULL, \n" +
                            "OriginalFilename TEXT, \n" +
                            "ContentType TEXT NOT NULL,\n" +
                            "isNotSyncedDueToError INTEGER NOT NULL, \n" +
                            "LocalFileName TEXT, \n" +
                            "isPayed INTEGER NOT NULL, \n" +
                            "paymentDate INTEGER, \n" +
                            "usingQrString TEXT, \n" +
                            "name TEXT, \n" +
                            "organisationNumber TEXT, \n" +
                            "referenceNumber TEXT, \n" +
                            "dueAmount REAL, \n" +
                            "highVatAmount REAL, \n" +
                            "middleVatAmount REAL, \n" +
                            "lowVatAmount REAL, \n" +
                            "zeroVatAmount REAL, \n" +
                            "totalVatAmount REAL, \n" +
                            "currency TEXT, \n" +
                            "invoiceDate INTEGER, \n" +
                            "dueDate INTEGER, \n" +
                            "customData TEXT, \n" +
                            "severaCustomData TEXT, \n" +
                            "invoiceNumber TEXT, \n" +
                            "ocrNumber TEXT, \n" +
                            "rounding REAL, \n" +
                            "paymentMethod INTEGER, \n" +
                            "creditCardNumber TEXT, \n" +
                            "expenseCustomData TEXT, \n" +
                            "kidNumber TEXT, \n" +
                            "image BLOB, \n" +
                            "isReadyForPayment INTEGER NOT NULL, \n" +
                            "smartScanResultUrl TEXT, \n" +
                            "companyDisplayName TEXT, \n" +
                            "electronicInvoiceAddress TEXT,\n" +
                            "invoiceState INTEGER, \n" +
                            " bankAccountNumber TEXT, \n" +
                            " uploadId TEXT, \n" +
                            "  SynchronizedData INTEGER NOT NULL, \n" +
                            " _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            " ownerUserId TEXT NOT NULL, \n" +
                            " ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Drops zennera_payload so it can be recreated empty.
                sql = "DROP TABLE zennera_payload"
                database.execSQL(sql)


                // Matches the new_zennera_payload definition above.
                sql =
                    "CREATE TABLE IF NOT EXISTS zennera_payload (\n" +
                            "    payloadId TEXT NOT NULL, \n" +
                            "    type INTEGER NOT NULL, \n" +
                            "    title TEXT, \n" +
                            "    payloadValues TEXT, \n" +
                            "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "    ownerUserId TEXT NOT NULL, \n" +
                            "    ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Drops severa_case so it can be recreated empty.
                sql = "DROP TABLE severa_case"
                database.execSQL(sql)


                // Matches the new_severa_case definition above.
                sql =
                    "CREATE TABLE IF NOT EXISTS severa_case (\n" +
                            "    guid TEXT NOT NULL, \n" +
                            "    caseName TEXT NOT NULL, \n" +
                            "    task TEXT, \n" +
                            "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "    ownerUserId TEXT NOT NULL, \n" +
                            "    ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)



                // Drops severa_product so it can be recreated empty.
                sql = "DROP TABLE severa_product"
                database.execSQL(sql)


                // Same columns and defaults as new_severa_product; the defaults apply to later
                // inserts that leave those columns out.
                sql =
                    "CREATE TABLE IF NOT EXISTS severa_product (\n" +
                            " guid TEXT NOT NULL, \n" +
                            " name TEXT NOT NULL, \n" +
                            " useStartAndEndTime INTEGER NOT NULL, \n" +
                            " price REAL NOT NULL DEFAULT 0.0, \n" +
                            " currencyCode TEXT NOT NULL DEFAULT '', \n" +
                            " vatPercentage REAL NOT NULL DEFAULT 0.0, \n" +
                            " _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            " ownerUserId TEXT NOT NULL, \n" +
                            " ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Drops severa_tax so it can be recreated empty.
                sql = "DROP TABLE severa_tax"
                database.execSQL(sql)


                // Same columns and defaults as new_severa_tax above.
                sql =
                    "CREATE TABLE IF NOT EXISTS severa_tax (\n" +
                            "    isDefault INTEGER NOT NULL DEFAULT 0, \n" +
                            "    percentage REAL NOT NULL DEFAULT 0.0, \n" +
                            "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "    ownerUserId TEXT NOT NULL, \n" +
                            "    ownerCompanyId TEXT NOT NULL)"
                database.execSQL(sql)


                // Drops temp_bitmap so it can be recreated empty.
                sql = "DROP TABLE temp_bitmap"
                database.execSQL(sql)


                // Recreated empty with the same two columns; the 4→5 step drops this table anyway.
                sql =
                    "CREATE TABLE IF NOT EXISTS temp_bitmap (\n" +
                            "    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                            "    image BLOB NOT NULL)"
                database.execSQL(sql)


            }

        }
    }

}
