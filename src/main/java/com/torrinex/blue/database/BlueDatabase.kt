/*
 * Abstract Room database that exposes one accessor per data access object, covering currencies,
 * expense types, sync timestamps, metadata, payloads, cases, products and temporary documents.
 * Callers get each DAO through these methods rather than building them; the bodies come from the
 * Room-built implementation.
 */
package com.torrinex.blue.database

import androidx.room.RoomDatabase
import app.data.local.CaseAccess
import app.data.local.ExpenseCurrencyDao
import app.data.local.ExpenseTypeDao
import app.data.local.LastSyncTimestampDao
import app.data.local.MetadataDao
import app.data.local.ZenneraPayloadDao
import app.data.local.ProductAccess
import app.data.local.PrileDexDao
import app.data.local.TempDocumentDao

abstract class BlueDatabase: RoomDatabase() {

    abstract fun expenseCurrencyDao(): ExpenseCurrencyDao
    abstract fun expenseTypeDao(): ExpenseTypeDao
    abstract fun lastSyncTimestampDao(): LastSyncTimestampDao
    abstract fun metadataDao(): MetadataDao
    abstract fun zenneraPayloadDao(): ZenneraPayloadDao
    abstract fun caseAccess(): CaseAccess
    abstract fun productAccess(): ProductAccess
    abstract fun prileDexDao(): PrileDexDao
    abstract fun tempDocumentDao(): TempDocumentDao
}
