/*
 * Defines the SQLite database behind BlueDatabase through Room: it creates nine tables at schema
 * version 6, checks an opened file against the expected columns, indices and defaults, tracks
 * writes to those tables, and hands out one DAO object per DAO type. Room drives the order:
 * createOpenHelper wraps a delegate whose createAllTables runs on a new file, dropAllTables runs
 * on a destructive migration, onValidateSchema runs after migrations, and onOpen runs once the
 * file is usable. The nine table names appear in the CREATE and DROP statements, the validation
 * blocks, the invalidation tracker list and clearAllTables, and all of these must stay in step.
 * Each DAO getter creates its implementation on first use under the lock on this instance and
 * caches it in a volatile field.
 */
package com.torrinex.blue.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.local.CaseAccess;
import dao.CaseDao_Impl;
import app.data.local.ExpenseCurrencyDao;
import app.data.local.ExpenseCurrencyDao2;
import app.data.local.ExpenseTypeDao;
import app.data.local.ExpenseTypeDao2;
import app.data.local.LastSyncTimestampDao;
import app.data.local.LastSyncTimestampDao2;
import app.data.local.MetadataDao;
import app.data.local.MetadataDaoImpl;
import app.data.local.ZenneraPayloadDao;
import app.data.local.ZenneraPayloadDao2;
import app.data.local.ProductAccess;
import dao.ProductDao_Impl;
import app.data.local.PrileDexDao;
import dao.TaxDao_Impl;
import app.data.local.TempDocumentDao;
import dao.TempDocumentDao_Impl;

/**
 * Concrete subclass of BlueDatabase. Room's database builder looks up the class whose name is the
 * abstract class name plus "_Impl", so this class name must keep that form.
 */
@SuppressWarnings("unchecked")
public final class BlueDatabase_Impl extends BlueDatabase {

  /**
   * Each DAO field stays null until its getter first runs. The getter assigns the field only while
   * it is null, and it does so under the lock on this instance. The field is volatile so that the
   * unsynchronized first read in the getter sees a fully constructed object rather than a
   * half-built one.
   */
  public volatile ExpenseCurrencyDao expenseCurrencyDao;

  public volatile ExpenseTypeDao expenseTypeDao;

  public volatile LastSyncTimestampDao lastSyncTimestampDao;

  public volatile MetadataDao metadataDao;

  public volatile ZenneraPayloadDao zenneraPayloadDao;

  /**
   * Holds the CaseAccess instance, which is a CaseDao_Impl. Its validation block checks the
   * severa_case table.
   */
  public volatile CaseAccess evriLinDao;

  /**
   * Holds the ProductAccess instance, which is a ProductDao_Impl, for the severa_product table.
   */
  public volatile ProductAccess severaProductDao;

  /**
   * The validation block for this DAO's entity, PrileDexDb, checks the table named severa_tax.
   */
  public volatile PrileDexDao prileDexDao;

  public volatile TempDocumentDao tempDocumentDao;

  /**
   * Room calls this once, while it builds the database. The helper it returns opens the file
   * lazily, so none of the delegate callbacks run until the first database access.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to the Delegate is the schema version. If a file on disk has a lower version,
    // Room applies the registered migrations, or drops and recreates the tables when destructive
    // fallback is allowed. Raising the version without a matching migration makes opening fail
    // unless destructive fallback is set.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only on a file that has no schema yet. Every statement uses IF NOT EXISTS, so running
      // it again after dropAllTables leaves existing tables untouched and creates only the ones
      // that are missing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every entity table except temp_document ends with ownerUserId and ownerCompanyId as NOT
        // NULL columns, plus an AUTOINCREMENT _id primary key. Rows are scoped by those two ids,
        // and _id values are never reused after a delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_currency` (`countryName` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `timesUsed` INTEGER NOT NULL, `guid` TEXT NOT NULL, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_type` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `validUntil` INTEGER, `timesUsed` INTEGER NOT NULL, `validFrom` INTEGER, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_sync_timestamp` (`typeOfSync` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `page` INTEGER NOT NULL, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index allows at most one last_sync_timestamp row per pair of ownerUserId and
        // ownerCompanyId. A second insert with the same pair violates the constraint unless the
        // DAO's insert uses a replace or ignore strategy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `owner_index` ON `last_sync_timestamp` (`ownerUserId`, `ownerCompanyId`)");
        // metadata has 47 columns. Nullable amounts are REAL and nullable dates are INTEGER. The
        // image BLOB is stored inline in the row, so loading whole rows also reads those bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata` (`canDelete` INTEGER NOT NULL, `comment` TEXT, `date` INTEGER NOT NULL, `photoId` TEXT, `type` INTEGER NOT NULL, `Verified` INTEGER NOT NULL, `OriginalFilename` TEXT, `ContentType` TEXT NOT NULL, `SynchronizedData` INTEGER NOT NULL, `isNotSyncedDueToError` INTEGER NOT NULL, `LocalFileName` TEXT, `isPayed` INTEGER NOT NULL, `paymentDate` INTEGER, `usingQrString` TEXT, `name` TEXT, `organisationNumber` TEXT, `referenceNumber` TEXT, `dueAmount` REAL, `highVatAmount` REAL, `middleVatAmount` REAL, `lowVatAmount` REAL, `zeroVatAmount` REAL, `totalVatAmount` REAL, `currency` TEXT, `invoiceDate` INTEGER, `dueDate` INTEGER, `customData` TEXT, `severaCustomData` TEXT, `invoiceNumber` TEXT, `ocrNumber` TEXT, `rounding` REAL, `paymentMethod` INTEGER, `creditCardNumber` TEXT, `expenseCustomData` TEXT, `kidNumber` TEXT, `image` BLOB, `isReadyForPayment` INTEGER NOT NULL, `smartScanResultUrl` TEXT, `companyDisplayName` TEXT, `electronicInvoiceAddress` TEXT, `invoiceState` INTEGER, `bankAccountNumber` TEXT, `uploadId` TEXT, `shipping` REAL, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zennera_payload` (`payloadId` TEXT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `payloadValues` TEXT, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `severa_case` (`guid` TEXT NOT NULL, `caseName` TEXT NOT NULL, `task` TEXT, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The DEFAULT clauses here must match the default strings given to the TableInfo columns
        // for this table in onValidateSchema, character for character. For example, DEFAULT 0.0
        // for price pairs with "0.0", and any difference fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `severa_product` (`guid` TEXT NOT NULL, `name` TEXT NOT NULL, `useStartAndEndTime` INTEGER NOT NULL, `price` REAL NOT NULL DEFAULT 0.0, `currencyCode` TEXT NOT NULL DEFAULT '', `vatPercentage` REAL NOT NULL DEFAULT 0.0, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `severa_tax` (`isDefault` INTEGER NOT NULL DEFAULT 0, `percentage` REAL NOT NULL DEFAULT 0.0, `ownerUserId` TEXT NOT NULL, `ownerCompanyId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // temp_document has no owner columns, so its rows are not scoped to a user or a company
        // the way the other tables are.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `temp_document` (`document` BLOB NOT NULL, `contentType` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table is not among the entity tables. dropAllTables does not drop it, and
        // the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the identity hash to the
        // RoomOpenHelper constructor below. On open, Room compares the stored value with that
        // argument and refuses to open on a mismatch, so the two strings must always change
        // together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6011010d4b50f4719d6d51456ce926c')");
      }

      // Room calls this during a destructive migration and then calls createAllTables, so all rows
      // in the nine tables are lost. room_master_table survives, and its row is overwritten by the
      // INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `expense_currency`");
        _db.execSQL("DROP TABLE IF EXISTS `expense_type`");
        _db.execSQL("DROP TABLE IF EXISTS `last_sync_timestamp`");
        _db.execSQL("DROP TABLE IF EXISTS `metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `zennera_payload`");
        _db.execSQL("DROP TABLE IF EXISTS `severa_case`");
        _db.execSQL("DROP TABLE IF EXISTS `severa_product`");
        _db.execSQL("DROP TABLE IF EXISTS `severa_tax`");
        _db.execSQL("DROP TABLE IF EXISTS `temp_document`");
        // mCallbacks is null when no RoomDatabase.Callback was added to the builder, hence the
        // check before each loop. Callbacks are told about the destructive migration only after
        // every table has been dropped.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so any registered callback can already write
      // into the tables, for example to seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Once the file is open and checked, Room keeps it and starts tracking table changes, which
      // the observed queries of the DAOs rely on.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        // The registered callbacks run last, so by the time their onOpen runs, mDatabase is
        // already assigned and table tracking has started.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. The check stops at the first table that differs and returns false with both
      // descriptions; Room then refuses to open the database. The tables are checked in the same
      // order as createAllTables.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count: 7 here, and 47 for metadata.
        // The map is keyed by column name, so column order does not matter, but names, declared
        // types, NOT NULL flags, primary key positions and defaults all must match.
        final HashMap<String, TableInfo.Column> _columnsExpenseCurrency = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (0 means not part of the key), default value text, and where the definition came from.
        _columnsExpenseCurrency.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseCurrency.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseCurrency.put("timesUsed", new TableInfo.Column("timesUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseCurrency.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseCurrency.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseCurrency.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary key position of 1 marks _id as the first and only column of the primary key.
        // Giving a second column a nonzero position would describe a composite key that the CREATE
        // statement does not declare.
        _columnsExpenseCurrency.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenseCurrency = new TableInfo("expense_currency", _columnsExpenseCurrency, _foreignKeysExpenseCurrency, _indicesExpenseCurrency);
        final TableInfo _existingExpenseCurrency = TableInfo.read(_db, "expense_currency");
        if (! _infoExpenseCurrency.equals(_existingExpenseCurrency)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found layouts, so a failed migration can be traced to the exact differing column.
          return new RoomOpenHelper.ValidationResult(false, "expense_currency(com.torrinex.blue.database.entities.ExpenseCurrencyDb).\n"
                  + " Expected:\n" + _infoExpenseCurrency + "\n"
                  + " Found:\n" + _existingExpenseCurrency);
        }
        final HashMap<String, TableInfo.Column> _columnsExpenseType = new HashMap<String, TableInfo.Column>(8);
        _columnsExpenseType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseType.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // validUntil and validFrom are the only nullable columns here. The false NOT NULL flag
        // matches the plain INTEGER declaration, without NOT NULL, in createAllTables.
        _columnsExpenseType.put("validUntil", new TableInfo.Column("validUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseType.put("timesUsed", new TableInfo.Column("timesUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseType.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseType.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseType.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseType.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenseType = new TableInfo("expense_type", _columnsExpenseType, _foreignKeysExpenseType, _indicesExpenseType);
        final TableInfo _existingExpenseType = TableInfo.read(_db, "expense_type");
        if (! _infoExpenseType.equals(_existingExpenseType)) {
          return new RoomOpenHelper.ValidationResult(false, "expense_type(com.torrinex.blue.database.entities.ExpenseTypeDb).\n"
                  + " Expected:\n" + _infoExpenseType + "\n"
                  + " Found:\n" + _existingExpenseType);
        }
        final HashMap<String, TableInfo.Column> _columnsLastSyncTimestamp = new HashMap<String, TableInfo.Column>(6);
        _columnsLastSyncTimestamp.put("typeOfSync", new TableInfo.Column("typeOfSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSyncTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSyncTimestamp.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSyncTimestamp.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSyncTimestamp.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSyncTimestamp.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSyncTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        // This is the only table with a non-empty index set, so it is the only one whose
        // validation also depends on index names and column lists.
        final HashSet<TableInfo.Index> _indicesLastSyncTimestamp = new HashSet<TableInfo.Index>(1);
        // The expected index must match owner_index on its name, its unique flag and its ordered
        // columns (ownerUserId, then ownerCompanyId). Renaming it or swapping the column order in
        // createAllTables without changing this line fails validation.
        _indicesLastSyncTimestamp.add(new TableInfo.Index("owner_index", true, Arrays.asList("ownerUserId","ownerCompanyId")));
        final TableInfo _infoLastSyncTimestamp = new TableInfo("last_sync_timestamp", _columnsLastSyncTimestamp, _foreignKeysLastSyncTimestamp, _indicesLastSyncTimestamp);
        final TableInfo _existingLastSyncTimestamp = TableInfo.read(_db, "last_sync_timestamp");
        if (! _infoLastSyncTimestamp.equals(_existingLastSyncTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "last_sync_timestamp(com.torrinex.blue.database.entities.LastSyncTimestampDb).\n"
                  + " Expected:\n" + _infoLastSyncTimestamp + "\n"
                  + " Found:\n" + _existingLastSyncTimestamp);
        }
        // Adding a field to the metadata entity requires the CREATE statement, this put list and a
        // migration to change together. Otherwise files that were upgraded lack the column while
        // new files have it, and upgraded files fail here.
        final HashMap<String, TableInfo.Column> _columnsMetadata = new HashMap<String, TableInfo.Column>(47);
        _columnsMetadata.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("photoId", new TableInfo.Column("photoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("Verified", new TableInfo.Column("Verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("OriginalFilename", new TableInfo.Column("OriginalFilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("ContentType", new TableInfo.Column("ContentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("SynchronizedData", new TableInfo.Column("SynchronizedData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("isNotSyncedDueToError", new TableInfo.Column("isNotSyncedDueToError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("LocalFileName", new TableInfo.Column("LocalFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("isPayed", new TableInfo.Column("isPayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("paymentDate", new TableInfo.Column("paymentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("usingQrString", new TableInfo.Column("usingQrString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("organisationNumber", new TableInfo.Column("organisationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("dueAmount", new TableInfo.Column("dueAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("highVatAmount", new TableInfo.Column("highVatAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("middleVatAmount", new TableInfo.Column("middleVatAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("lowVatAmount", new TableInfo.Column("lowVatAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("zeroVatAmount", new TableInfo.Column("zeroVatAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("totalVatAmount", new TableInfo.Column("totalVatAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("invoiceDate", new TableInfo.Column("invoiceDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("customData", new TableInfo.Column("customData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("severaCustomData", new TableInfo.Column("severaCustomData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("ocrNumber", new TableInfo.Column("ocrNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("rounding", new TableInfo.Column("rounding", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("creditCardNumber", new TableInfo.Column("creditCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("expenseCustomData", new TableInfo.Column("expenseCustomData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("kidNumber", new TableInfo.Column("kidNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("isReadyForPayment", new TableInfo.Column("isReadyForPayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("smartScanResultUrl", new TableInfo.Column("smartScanResultUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("companyDisplayName", new TableInfo.Column("companyDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("electronicInvoiceAddress", new TableInfo.Column("electronicInvoiceAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("invoiceState", new TableInfo.Column("invoiceState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("bankAccountNumber", new TableInfo.Column("bankAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("uploadId", new TableInfo.Column("uploadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("shipping", new TableInfo.Column("shipping", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadata = new TableInfo("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata);
        final TableInfo _existingMetadata = TableInfo.read(_db, "metadata");
        if (! _infoMetadata.equals(_existingMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata(com.torrinex.blue.database.entities.MetadataDb).\n"
                  + " Expected:\n" + _infoMetadata + "\n"
                  + " Found:\n" + _existingMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsZenneraPayload = new HashMap<String, TableInfo.Column>(7);
        _columnsZenneraPayload.put("payloadId", new TableInfo.Column("payloadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenneraPayload.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenneraPayload.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenneraPayload.put("payloadValues", new TableInfo.Column("payloadValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenneraPayload.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenneraPayload.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenneraPayload.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZenneraPayload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZenneraPayload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZenneraPayload = new TableInfo("zennera_payload", _columnsZenneraPayload, _foreignKeysZenneraPayload, _indicesZenneraPayload);
        final TableInfo _existingZenneraPayload = TableInfo.read(_db, "zennera_payload");
        if (! _infoZenneraPayload.equals(_existingZenneraPayload)) {
          return new RoomOpenHelper.ValidationResult(false, "zennera_payload(com.torrinex.blue.database.entities.ZenneraPayLoadDb).\n"
                  + " Expected:\n" + _infoZenneraPayload + "\n"
                  + " Found:\n" + _existingZenneraPayload);
        }
        // The EvriLin variables describe the severa_case table that CaseAccess reads and writes.
        final HashMap<String, TableInfo.Column> _columnsEvriLin = new HashMap<String, TableInfo.Column>(6);
        _columnsEvriLin.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriLin.put("caseName", new TableInfo.Column("caseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriLin.put("task", new TableInfo.Column("task", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriLin.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriLin.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriLin.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvriLin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvriLin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvriLin = new TableInfo("severa_case", _columnsEvriLin, _foreignKeysEvriLin, _indicesEvriLin);
        final TableInfo _existingEvriLin = TableInfo.read(_db, "severa_case");
        if (! _infoEvriLin.equals(_existingEvriLin)) {
          return new RoomOpenHelper.ValidationResult(false, "severa_case(com.torrinex.blue.database.entities.EvriLinDb).\n"
                  + " Expected:\n" + _infoEvriLin + "\n"
                  + " Found:\n" + _existingEvriLin);
        }
        final HashMap<String, TableInfo.Column> _columnsSeveraProduct = new HashMap<String, TableInfo.Column>(9);
        _columnsSeveraProduct.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeveraProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeveraProduct.put("useStartAndEndTime", new TableInfo.Column("useStartAndEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price, currencyCode and vatPercentage carry defaults, so a migration that adds them with
        // ALTER TABLE must use the same DEFAULT values to pass this check.
        _columnsSeveraProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSeveraProduct.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSeveraProduct.put("vatPercentage", new TableInfo.Column("vatPercentage", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSeveraProduct.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeveraProduct.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeveraProduct.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeveraProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeveraProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeveraProduct = new TableInfo("severa_product", _columnsSeveraProduct, _foreignKeysSeveraProduct, _indicesSeveraProduct);
        final TableInfo _existingSeveraProduct = TableInfo.read(_db, "severa_product");
        if (! _infoSeveraProduct.equals(_existingSeveraProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "severa_product(com.torrinex.blue.database.entities.SeveraProductDb).\n"
                  + " Expected:\n" + _infoSeveraProduct + "\n"
                  + " Found:\n" + _existingSeveraProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsPrileDex = new HashMap<String, TableInfo.Column>(5);
        // isDefault's default is "0" while percentage's is "0.0". The text is compared as written,
        // so writing DEFAULT 0.0 for isDefault in SQL would not match.
        _columnsPrileDex.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPrileDex.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPrileDex.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrileDex.put("ownerCompanyId", new TableInfo.Column("ownerCompanyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrileDex.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrileDex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrileDex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrileDex = new TableInfo("severa_tax", _columnsPrileDex, _foreignKeysPrileDex, _indicesPrileDex);
        final TableInfo _existingPrileDex = TableInfo.read(_db, "severa_tax");
        if (! _infoPrileDex.equals(_existingPrileDex)) {
          return new RoomOpenHelper.ValidationResult(false, "severa_tax(com.torrinex.blue.database.entities.PrileDexDb).\n"
                  + " Expected:\n" + _infoPrileDex + "\n"
                  + " Found:\n" + _existingPrileDex);
        }
        // temp_document has only 3 columns and requires both document and contentType, so a row
        // cannot be stored without its bytes and content type.
        final HashMap<String, TableInfo.Column> _columnsTempDocument = new HashMap<String, TableInfo.Column>(3);
        _columnsTempDocument.put("document", new TableInfo.Column("document", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempDocument.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempDocument.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempDocument = new TableInfo("temp_document", _columnsTempDocument, _foreignKeysTempDocument, _indicesTempDocument);
        final TableInfo _existingTempDocument = TableInfo.read(_db, "temp_document");
        if (! _infoTempDocument.equals(_existingTempDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "temp_document(com.torrinex.blue.database.entities.TempDocumentDb).\n"
                  + " Expected:\n" + _infoTempDocument + "\n"
                  + " Found:\n" + _existingTempDocument);
        }
        // Reached only when all nine tables match. Nothing is compared for tables in the file that
        // are not listed here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d6011010d4b50f4719d6d51456ce926c", "636b68f489d920e80cb16aafe59c2c99");
    // configuration.name comes from the Room builder. An in-memory builder leaves it null, which
    // the SQLite helper treats as a database without a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the kind of SQLite helper actually used is decided
    // outside this class. The callback built above is what connects it to this schema.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers. The list must name every entity table; a table
   * left out here would change without any observed query being rerun.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views that would map back
    // to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must be spelled exactly as in createAllTables, since the tracker sets up
    // triggers per named table when onOpen initializes it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "expense_currency","expense_type","last_sync_timestamp","metadata","zennera_payload","severa_case","severa_product","severa_tax","temp_document");
  }

  /**
   * Deletes the rows of every table in one transaction; the tables themselves stay.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because clearing and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the caller is already in a transaction, this call nests inside it, so the deletes
      // become final only when the outer transaction commits.
      super.beginTransaction();
      // No table declares foreign keys (every foreign key set in onValidateSchema is empty), so
      // the order of these deletes does not affect the result. room_master_table keeps its row, so
      // the identity hash stays in place.
      _db.execSQL("DELETE FROM `expense_currency`");
      _db.execSQL("DELETE FROM `expense_type`");
      _db.execSQL("DELETE FROM `last_sync_timestamp`");
      _db.execSQL("DELETE FROM `metadata`");
      _db.execSQL("DELETE FROM `zennera_payload`");
      _db.execSQL("DELETE FROM `severa_case`");
      _db.execSQL("DELETE FROM `severa_product`");
      _db.execSQL("DELETE FROM `severa_tax`");
      _db.execSQL("DELETE FROM `temp_document`");
      // Without this call, endTransaction in the finally block rolls back every delete, for
      // example when one execSQL throws partway through.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction also lets the invalidation tracker report the nine cleared tables
      // to observers.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. When this method ran inside an outer
      // transaction, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters it needs. Every list is empty because no DAO
   * here uses one, so the converters registered on the builder are not checked against any DAO.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExpenseCurrencyDao.class, Collections.emptyList());
    _typeConvertersMap.put(ExpenseTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(LastSyncTimestampDao.class, Collections.emptyList());
    _typeConvertersMap.put(MetadataDao.class, Collections.emptyList());
    _typeConvertersMap.put(ZenneraPayloadDao.class, Collections.emptyList());
    _typeConvertersMap.put(CaseAccess.class, Collections.emptyList());
    _typeConvertersMap.put(ProductAccess.class, Collections.emptyList());
    _typeConvertersMap.put(PrileDexDao.class, Collections.emptyList());
    _typeConvertersMap.put(TempDocumentDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked creation. The fast path returns the cached DAO without locking, and the second
   * null test inside the lock stops two threads that both saw null from creating two instances.
   */
  @Override
  public ExpenseCurrencyDao expenseCurrencyDao() {
    if (expenseCurrencyDao != null) {
      return expenseCurrencyDao;
    } else {
      // Locks on the database object itself. All nine getters share this monitor, so creating one
      // DAO briefly blocks the first call to any other.
      synchronized(this) {
        if(expenseCurrencyDao == null) {
          // The ExpenseCurrencyDao implementation is ExpenseCurrencyDao2, which is handed this
          // database to run its queries.
          expenseCurrencyDao = new ExpenseCurrencyDao2(this);
        }
        return expenseCurrencyDao;
      }
    }
  }

  @Override
  public ExpenseTypeDao expenseTypeDao() {
    if (expenseTypeDao != null) {
      return expenseTypeDao;
    } else {
      synchronized(this) {
        if(expenseTypeDao == null) {
          // Same pattern as expenseCurrencyDao(). The implementation is ExpenseTypeDao2, for the
          // expense_type table.
          expenseTypeDao = new ExpenseTypeDao2(this);
        }
        return expenseTypeDao;
      }
    }
  }

  @Override
  public LastSyncTimestampDao lastSyncTimestampDao() {
    if (lastSyncTimestampDao != null) {
      return lastSyncTimestampDao;
    } else {
      synchronized(this) {
        if(lastSyncTimestampDao == null) {
          // LastSyncTimestampDao2 is the implementation, bound to this instance. Its inserts run
          // into the unique owner_index on last_sync_timestamp.
          lastSyncTimestampDao = new LastSyncTimestampDao2(this);
        }
        return lastSyncTimestampDao;
      }
    }
  }

  @Override
  public MetadataDao metadataDao() {
    if (metadataDao != null) {
      return metadataDao;
    } else {
      synchronized(this) {
        if(metadataDao == null) {
          // MetadataDaoImpl serves the 47-column metadata table, including the inline image
          // column.
          metadataDao = new MetadataDaoImpl(this);
        }
        return metadataDao;
      }
    }
  }

  @Override
  public ZenneraPayloadDao zenneraPayloadDao() {
    if (zenneraPayloadDao != null) {
      return zenneraPayloadDao;
    } else {
      synchronized(this) {
        if(zenneraPayloadDao == null) {
          // ZenneraPayloadDao2 is the implementation for the zennera_payload table.
          zenneraPayloadDao = new ZenneraPayloadDao2(this);
        }
        return zenneraPayloadDao;
      }
    }
  }

  /**
   * The getter's name differs from the field name evriLinDao, but both refer to the same cached
   * CaseDao_Impl instance.
   */
  @Override
  public CaseAccess caseAccess() {
    if (evriLinDao != null) {
      return evriLinDao;
    } else {
      synchronized(this) {
        if(evriLinDao == null) {
          evriLinDao = new CaseDao_Impl(this);
        }
        return evriLinDao;
      }
    }
  }

  /**
   * Returns the cached ProductDao_Impl kept in severaProductDao, created under the same lock on
   * first call.
   */
  @Override
  public ProductAccess productAccess() {
    if (severaProductDao != null) {
      return severaProductDao;
    } else {
      synchronized(this) {
        if(severaProductDao == null) {
          severaProductDao = new ProductDao_Impl(this);
        }
        return severaProductDao;
      }
    }
  }

  /**
   * Returns the PrileDexDao implementation, TaxDao_Impl, created once under the same locking
   * pattern.
   */
  @Override
  public PrileDexDao prileDexDao() {
    if (prileDexDao != null) {
      return prileDexDao;
    } else {
      synchronized(this) {
        if(prileDexDao == null) {
          prileDexDao = new TaxDao_Impl(this);
        }
        return prileDexDao;
      }
    }
  }

  /**
   * TempDocumentDao_Impl serves temp_document, the one table without owner columns, so its rows
   * are not scoped to a user or a company.
   */
  @Override
  public TempDocumentDao tempDocumentDao() {
    if (tempDocumentDao != null) {
      return tempDocumentDao;
    } else {
      synchronized(this) {
        if(tempDocumentDao == null) {
          tempDocumentDao = new TempDocumentDao_Impl(this);
        }
        return tempDocumentDao;
      }
    }
  }
}
