/*
 * STAND-IN for com.commonsware.cwac:saferoom (not served by the Maven registry) and SQLCipher
 * (its native library cannot load on the JVM under Robolectric). NO ENCRYPTION ON THE HOST: the
 * database files are plain framework SQLite files. Only the members the app calls are here.
 */
package com.commonsware.cwac.saferoom;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class SQLCipherUtils {
    /** What a database file is, as seen before Room opens it. */
    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    private SQLCipherUtils() {
    }

    /**
     * A missing file is DOES_NOT_EXIST. A file that framework SQLite opens and reads without a key
     * is UNENCRYPTED; any file it cannot read is reported as ENCRYPTED.
     */
    public static State getDatabaseState(Context context, String dbName) {
        final File databaseFile = context.getDatabasePath(dbName);
        if (!databaseFile.exists()) {
            return State.DOES_NOT_EXIST;
        }
        SQLiteDatabase database = null;
        try {
            database = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            database.getVersion();
            return State.UNENCRYPTED;
        } catch (RuntimeException e) {
            return State.ENCRYPTED;
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Would convert the plain file in place into one keyed with the passphrase. The host has no
     * cipher, so the file stays a plain SQLite file with its schema version and rows unchanged; a
     * missing file fails as it does with SQLCipher.
     */
    public static void encrypt(Context context, String dbName, char[] passphrase) throws IOException {
        final File databaseFile = context.getDatabasePath(dbName);
        if (!databaseFile.exists()) {
            throw new FileNotFoundException(databaseFile.getAbsolutePath() + " not found");
        }
    }
}
