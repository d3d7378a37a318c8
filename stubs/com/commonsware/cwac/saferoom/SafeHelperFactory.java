/*
 * STAND-IN for com.commonsware.cwac:saferoom's SafeHelperFactory (not served by the Maven registry;
 * SQLCipher's native library cannot load on the JVM under Robolectric). NO ENCRYPTION ON THE HOST:
 * it hands every open on to the framework SQLite (FrameworkSQLiteOpenHelperFactory); the passphrase
 * has no use here.
 */
package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SafeHelperFactory(char[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
