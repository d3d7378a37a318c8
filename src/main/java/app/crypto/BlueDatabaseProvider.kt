/*
 * Opens the encrypted Room database named blue_local_db through SafeRoom's SQLCipher helper
 * factory. getDatabase checks the file's state and encrypts a plain file in place. It then builds
 * the database through createBuilder and buildDatabase and passes the result to verifyDatabase.
 * Every open requests a key again, so opening an existing file depends on the generator returning
 * the same key on each call.
 */
package app.crypto

import android.content.Context
import android.util.Log
import app.crashreport.CrashReporter
import app.db.migration.BankAccountNumberMigration
import app.db.migration.ExpenseSyncTablesRebuildMigration
import app.db.migration.ShippingColumnMigration
import app.db.migration.TempDocumentMigration
import app.db.migration.UploadIdMigration
import com.torrinex.blue.database.BlueDatabase
import java.io.File
import java.io.FileNotFoundException
import java.util.BitSet
import java.util.Objects
import java.util.TreeMap
import androidx.room.Room
import androidx.room.RoomDatabase
import com.commonsware.cwac.saferoom.SafeHelperFactory
import com.commonsware.cwac.saferoom.SQLCipherUtils
import androidx.room.migration.Migration

class BlueDatabaseProvider(val context : Context, val passwordProvider: KeyGenerator2, val errorReporter: CrashReporter) : DatabaseProvider {

  override fun getDatabase(): BlueDatabase {

    // a file that opens and reads without a key is still unencrypted
    val databaseState: SQLCipherUtils.State = SQLCipherUtils.getDatabaseState(context, "blue_local_db")
    val blueDb: BlueDatabase

    when (databaseState) {
      SQLCipherUtils.State.UNENCRYPTED    -> {

        val key = passwordProvider.generateKey()
        SQLCipherUtils.encrypt(context, "blue_local_db", key)

        blueDb = buildDatabase(createBuilder())

      }

      SQLCipherUtils.State.ENCRYPTED      -> {

        blueDb = buildDatabase(createBuilder())

      }

      SQLCipherUtils.State.DOES_NOT_EXIST -> {

        blueDb = buildDatabase(createBuilder())

      }
    }

    return verifyDatabase(blueDb)

  }


  // when a test query fails, the database file is deleted and built again
  fun verifyDatabase(blueDb: BlueDatabase): BlueDatabase {

    try {

      // Only completion matters; the returned count is discarded.
      blueDb.metadataDao().countByOwner("", "")

    } catch (re: RuntimeException) {

      errorReporter.recordException(re)
      // Closing first releases the handle before the file and its side files are deleted,
      // discarding all local data.
      blueDb.close()
      android.database.sqlite.SQLiteDatabase.deleteDatabase(context.getDatabasePath("blue_local_db"))
      // The rebuilt file is checked once more; if it still fails, the error goes to the caller.
      val rebuiltDb = buildDatabase(createBuilder())
      try {
        rebuiltDb.metadataDao().countByOwner("", "")
      } catch (again: RuntimeException) {
        // The failed second instance is closed so no open handle outlives the thrown exception.
        rebuiltDb.close()
        throw again
      }
      return rebuiltDb

    }

    return blueDb

  }

  fun createBuilder(): RoomDatabase.Builder<BlueDatabase> {
    val builder: RoomDatabase.Builder<BlueDatabase> = Room.databaseBuilder(context, BlueDatabase::class.java, "blue_local_db")

    // Without this, Room rejects queries on the main thread, including the check in
    // verifyDatabase.
    builder.allowMainThreadQueries()

    // Room opens lazily, so a missing migration step throws on the first query, which
    // verifyDatabase catches by deleting and recreating the file.
    val migrations = arrayOf<Migration>(
        BankAccountNumberMigration.migration,
        UploadIdMigration.migration,
        ExpenseSyncTablesRebuildMigration.migration,
        TempDocumentMigration.migration,
        ShippingColumnMigration.migration
    )

    // register each migration by start and end version
    builder.addMigrations(*migrations)
    return builder
  }

  /**
   * Each build gets a fresh factory from a new key request.
   */
  fun buildDatabase(builder: RoomDatabase.Builder<BlueDatabase>) : BlueDatabase {
    val passcode = passwordProvider.generateKey()
    val factory = SafeHelperFactory(passcode)
    builder.openHelperFactory(factory)
    return builder.build()
  }


}
