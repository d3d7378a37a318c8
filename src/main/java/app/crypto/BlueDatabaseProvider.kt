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
import net.sqlcipher.database.SQLiteDatabase
import v1.c_2
import v1.q_2
import v1.s_2
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/**
 * Opens the encrypted Room database, first converting an unencrypted file at the same path in
 * place.
 */
class BlueDatabaseProvider(val context : Context, val passwordProvider: KeyGenerator2, val errorReporter: CrashReporter) : DatabaseProvider {

  override fun getDatabase(): BlueDatabase {

    // SQLCipher's native libraries must be loaded before any of the opens below.
    SQLiteDatabase.loadLibs(context)

    // a file that opens and reads without a key is still unencrypted
    val stateFile = context.getDatabasePath("blue_local_db")
    val databaseState: n2.c_2 = if (stateFile.exists()) {
      var probeDb: SQLiteDatabase? = null
      try {
        val opened = SQLiteDatabase.openDatabase(stateFile.absolutePath, "", null, SQLiteDatabase.OPEN_READONLY)
        probeDb = opened
        // Reading the version forces a read of the file, so an encrypted file fails here under the
        // empty key.
        opened.version
        n2.c_2.UNENCRYPTED
      } catch (e: Exception) {
        // Any failure, including one from a damaged file, counts as encrypted and is left to
        // verifyDatabase.
        n2.c_2.ENCRYPTED
      } finally {
        // Closed on every path so the file can be reopened for conversion.
        probeDb?.close()
      }
    } else {
      n2.c_2.DOES_NOT_EXIST
    }
    val blueDb: BlueDatabase

    when (databaseState) {
      n2.c_2.UNENCRYPTED    -> {

        // buildDatabase calls generateKey again, so it must return this same key or the converted
        // file will not open.
        val key = passwordProvider.generateKey()
        val databaseFile = context.getDatabasePath("blue_local_db")

        val passwordBytes = SQLiteDatabase.getBytes(key)
        SQLiteDatabase.loadLibs(context)

        // The file may have gone since the probe; failing here avoids exporting nothing.
        if (!databaseFile.exists()) {
          throw FileNotFoundException(databaseFile.absolutePath + " not found")
        }

        val tempFile = File.createTempFile("sqlcipherutils", "tmp", context.cacheDir)

        // open plaintext DB file & get version

        val preDB = SQLiteDatabase.openDatabase(
          databaseFile.absolutePath,
          "",
          null,
          SQLiteDatabase.OPEN_READWRITE
        )
        // Carried over so the encrypted copy reports the same schema version and only later
        // migrations run.
        val plaintextVersion: Int = preDB.version
        preDB.close()

        // create encrypted copy of plaintext DB

        val tempAbsolutePath = tempFile.absolutePath
        val tempDB = SQLiteDatabase.openDatabase(
          tempAbsolutePath,
          passwordBytes,
          null,
          SQLiteDatabase.OPEN_READWRITE,
          null,
          null
        )

        // attach the plaintext DB and export its content into the encrypted one

        val statement = tempDB.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''")
        // The path is bound as a parameter rather than spliced into the SQL text.
        statement.bindString(1, databaseFile.absolutePath)
        statement.execute()

        // Copies schema and rows from the attached plaintext file into the keyed main database.
        tempDB.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
        tempDB.rawExecSQL("DETACH DATABASE plaintext")

        // Set explicitly on the copy rather than relying on the export to carry it.
        tempDB.version = plaintextVersion
        statement.close()
        tempDB.close()

        // delete the existing unencrypted DB file and move the encrypted one to it

        databaseFile.delete()
        // From here the database path holds the encrypted copy.
        tempFile.renameTo(databaseFile)

        blueDb = buildDatabase(createBuilder())

      }

      n2.c_2.ENCRYPTED      -> {

        blueDb = buildDatabase(createBuilder())

      }

      n2.c_2.DOES_NOT_EXIST -> {

        blueDb = buildDatabase(createBuilder())

      }
    }

    // Every state, including a fresh conversion, goes through the test query.
    return verifyDatabase(blueDb)

  }


  // when a test query fails, the database file is deleted and built again
  fun verifyDatabase(blueDb: BlueDatabase): BlueDatabase {

    try {

      // Any RuntimeException from this query marks the database as unusable.
      blueDb.p().c("", "")

    } catch (re: RuntimeException) {

      errorReporter.recordException(re)
      // Deletes the file along with its journal and WAL side files, so all local data is lost.
      android.database.sqlite.SQLiteDatabase.deleteDatabase(context.getDatabasePath("blue_local_db"))
      // The rebuilt file is checked again and deleted again if it still fails.
      return verifyDatabase(buildDatabase(createBuilder()))

    }

    return blueDb

  }

  fun createBuilder(): RoomDatabase.Builder<BlueDatabase> {
    val builder: RoomDatabase.Builder<BlueDatabase> = RoomDatabase.Builder(context, BlueDatabase::class.java, "blue_local_db")

    // Read back in buildDatabase as allowMainThreadQueries.
    builder.g = true

    val migrations = arrayOf<Migration>(
        BankAccountNumberMigration.migration,
        UploadIdMigration.migration,
        ExpenseSyncTablesRebuildMigration.migration,
        TempDocumentMigration.migration,
        ShippingColumnMigration.migration
    )

    // The set is created lazily, so it can be null on a fresh builder.
    if (builder.k == null) {
      builder.k = HashSet()
    }

    for (migration in migrations) {
      builder.k!!.add(Integer.valueOf(migration.a))
      builder.k!!.add(Integer.valueOf(migration.b))
    }

    // register each migration by start and end version
    val migrationContainer = builder.j
    for (migration in migrations) {
      val startVersion = migration.a
      val endVersion = migration.b
      // The outer key is the start version and the inner TreeMap key is the end version, e.g. 3 ->
      // {4: m}.
      var targetMap = migrationContainer.a[startVersion]
      if (targetMap == null) {
        targetMap = TreeMap()
        migrationContainer.a[startVersion] = targetMap
      }
      val existing = targetMap[endVersion]
      // A second migration with the same start and end versions replaces the first and logs a
      // warning.
      if (existing != null) {
        Log.w("ROOM", "Overriding migration " + existing + " with " + migration)
      }
      targetMap[endVersion] = migration
    }
    return builder
  }

  fun buildDatabase(builder: RoomDatabase.Builder<BlueDatabase>) : BlueDatabase {
    // This must match the key the file was encrypted with during conversion.
    val passcode = passwordProvider.generateKey()
    val factory = n2.d_2(passcode)
    builder.f = factory

    val builderContext = builder.c
    // Checked before the reflective lookup below, which would otherwise fail less clearly.
    if (builderContext == null) {
      throw IllegalArgumentException("Cannot provide null context for the database.")
    }
    if (builder.a == null) {
      throw IllegalArgumentException("Must provide an abstract class that extends RoomDatabase")
    }

    val queryExecutor = builder.d
    // If neither executor is set, both use ArchTaskExecutor.d; if only one is set, the other copies it; if
    // both are set, nothing changes.
    if (queryExecutor == null && builder.e == null) {
      val ioExecutor = ArchTaskExecutor.d
      builder.e = ioExecutor
      builder.d = ioExecutor
    } else if (queryExecutor != null && builder.e == null) {
      builder.e = queryExecutor
    } else if (queryExecutor == null) {
      val fallbackExecutor = builder.e
      if (fallbackExecutor != null) {
        builder.d = fallbackExecutor
      }
    }

    val name = builder.b
    val migrationContainer = builder.j
    val allowMainThreadQueries = builder.g
    val journalMode = builder.h.resolve(builderContext)
    val executor = builder.d
    val transactionExecutor = builder.e
    val requireMigration = builder.i
    val configuration = DatabaseConfiguration(
      builderContext, name, factory, migrationContainer, null, allowMainThreadQueries, journalMode,
      executor, transactionExecutor, false, requireMigration, false, null, null, null, null, null
    )

    // the generated implementation class is named after the database class with an "_Impl" suffix
    val databaseClass = builder.a
    val packageName = databaseClass.getPackage().name
    val canonicalName = databaseClass.canonicalName
    // For com.torrinex.blue.database.BlueDatabase this gives BlueDatabase_Impl; a nested Outer.Inner
    // gives Outer_Inner_Impl.
    val implName = (if (packageName.isNotEmpty()) canonicalName.substring(packageName.length + 1) else canonicalName).replace('.', '_') + "_Impl"
    val instance = try {
      // Needs an accessible no-argument constructor; each reflective failure is rethrown as a
      // RuntimeException.
      Class.forName(if (packageName.isEmpty()) implName else packageName + "." + implName, true, databaseClass.classLoader).newInstance()
    } catch (e: ClassNotFoundException) {
      throw RuntimeException("cannot find implementation for " + databaseClass.canonicalName + ". " + implName + " does not exist")
    } catch (e: IllegalAccessException) {
      throw RuntimeException("Cannot access the constructor" + databaseClass.canonicalName)
    } catch (e: InstantiationException) {
      throw RuntimeException("Failed to create an instance of " + databaseClass.canonicalName)
    }

    val database = instance as RoomDatabase
    val openHelper = database.d(configuration)
    database.d = openHelper
    val copyOpenHelper = database.l(q_2::class.java, openHelper)
    if (copyOpenHelper != null) {
      copyOpenHelper.s = configuration
    }
    if (database.l(c_2::class.java, database.d) != null) {
      Objects.requireNonNull(database.e)
      throw NullPointerException()
    }

    // The WAL flag follows the journal mode resolved from the context above.
    val writeAheadLogging = journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
    database.d.setWriteAheadLoggingEnabled(writeAheadLogging)
    database.h = null
    database.b = executor
    database.c = s_2(transactionExecutor)
    database.f = allowMainThreadQueries
    database.g = writeAheadLogging

    // every required type converter must be provided, and every provided one must be required
    val requiredConverters = database.e()
    val usedConverters = BitSet()
    for (entry in requiredConverters.entries) {
      val daoClass = entry.key as Class<*>
      for (converterClass in entry.value as List<Class<*>>) {
        // Provided converters are scanned from last to first, so when two match, the later one is
        // used and the earlier one stays unmarked.
        var index = configuration.e.size - 1
        while (true) {
          if (index < 0) {
            index = -1
            break
          }
          if (converterClass.isAssignableFrom(configuration.e[index].javaClass)) {
            usedConverters.set(index)
            break
          }
          index--
        }
        if (index < 0) {
          throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + daoClass.canonicalName
              + " is missing in the database configuration.")
        }
        database.m.put(converterClass, configuration.e[index])
      }
    }
    // An unmarked converter was never required and is rejected; with none provided and none
    // required, this check passes.
    for (i in configuration.e.size - 1 downTo 0) {
      if (!usedConverters.get(i)) {
        throw IllegalArgumentException("Unexpected type converter " + configuration.e[i]
            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
      }
    }
    return database as BlueDatabase
  }


}
