package com.torrinex.blue.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.crypto.BlueDatabaseProvider;
import app.crypto.KeyGeneratorImpl;
import app.di3.AppComponent;
import backend.BackendStandIn;
import delivery.DocumentContext;
import delivery.OrderBuilder;
import integration.data.Integration;
import invoice.InvoiceData;
import security.cipher.KeystoreEncryptor;
import storage.KeyStorageImpl;

/**
 * J70: the app opens its (encrypted) database, keeps a new document's metadata with its file for the signed-in user
 * and company, and reads it back through the DAOs; a database of the previous schema version is migrated, its rows
 * kept; the connection type the app reports follows the active network.
 */
@RunWith(RobolectricTestRunner.class)
public class J70DatabaseTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        // Stays null in the migration and network tests, hence the check.
        if (backend != null) backend.stop();
    }

    @Test
    public void aNewDocumentIsKeptOnTheDeviceAndReadBack() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.EXPENSE_MANAGER.getId(), "bo@example.com", "secret2");
        AppComponent c = TestApp.component();
        InvoiceData document = c.metadataBuilder().buildMetadata();
        document.setCustomerNumber("Harbour Cafe");
        byte[] file = "receipt".getBytes(StandardCharsets.UTF_8);

        // blockingAwait makes the save finish before the query below; otherwise the unsent list
        // could still be empty.
        new DocumentContext(c.documentRepository(), c.preferencesPresenter(), c.companyPresenter())
                .saveDocument(document, file).blockingAwait();

        // Built on the same repository and presenters as the save, so it reads the same user's and
        // company's rows; exactly one is expected.
        List<InvoiceData> unsent =
                new OrderBuilder(c.documentRepository(), c.preferencesPresenter(), c.companyPresenter()).getNotSyncedMetadata();
        assertEquals(1, unsent.size());
        assertEquals("Harbour Cafe", unsent.get(0).getCustomerNumber());
        // The bytes are looked up by the preferences presenter's stored string, the selected
        // company id and the read-back row's version; equal bytes show the file was kept with that
        // row.
        assertArrayEquals(file, c.database().metadataDao().getImage(c.preferencesPresenter().getStoredString(),
                c.companyPresenter().getSelectedCompanyId(), unsent.get(0).getVersion()));
    }

    @Test
    public void aDatabaseOfThePreviousVersionIsMigratedWithItsRows() {
        Context context = TestApp.app();
        AppComponent c = TestApp.component();
        // A raw insert through the open helper; owner u and company c are what countByOwner checks
        // after the migration.
        c.database().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO metadata (canDelete, date, type, Verified, ContentType, SynchronizedData, isNotSyncedDueToError,"
                        + " isPayed, isReadyForPayment, name, ownerUserId, ownerCompanyId) VALUES (0, 1, 1, 0, 'image/jpeg', 0, 0,"
                        + " 0, 0, 'Kept', 'u', 'c')");
        // Closed so the file can be opened directly below and later reopened by a fresh provider.
        c.database().close();
        // Version 5 had no shipping column.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("blue_local_db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // Dropping shipping and setting the version to 5 turn the file into the previous schema.
        old.execSQL("ALTER TABLE metadata DROP COLUMN shipping");
        old.setVersion(5);
        old.close();

        // A new provider with its own key generator and keystore encryptor opens the same file;
        // seeing version 5, the database is migrated on open.
        BlueDatabase reopened = new BlueDatabaseProvider(context, new KeyGeneratorImpl(
                new KeystoreEncryptor("blue_db_key", c.crashReporter()), new KeyStorageImpl(context)), c.crashReporter())
                .getDatabase();

        // The single inserted row survives the migration.
        assertEquals(1, reopened.metadataDao().countByOwner("u", "c"));
        // The query succeeds only if the migration added shipping back, and it still returns the
        // one row.
        try (Cursor cursor = reopened.getOpenHelper().getReadableDatabase().query("SELECT shipping FROM metadata")) {
            assertEquals(1, cursor.getCount());
        }
        assertEquals(6, reopened.getOpenHelper().getReadableDatabase().getVersion());
    }

    /** The connection type the app reports (NetworkStateProvider): airplane mode first, then the active transport. */
    @Test
    public void theConnectionTypeFollowsTheActiveNetwork() {
        // Each step sets capabilities on the active network through its shadow and then asks the
        // provider again.
        Context context = TestApp.app();
        app.network2.NetworkStateProvider state = TestApp.component().networkStateProvider();
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities cellular = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(cellular).addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), cellular);
        // A cellular transport is reported as mobile.
        assertEquals("mobile", state.getNetworkState());

        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        assertEquals("wifi", state.getNetworkState());

        // The Wi-Fi capabilities stay set, so the changed result below comes from the airplane
        // setting alone.
        android.provider.Settings.Global.putInt(context.getContentResolver(), android.provider.Settings.Global.AIRPLANE_MODE_ON, 1);
        assertEquals("air_plane_mode", state.getNetworkState());
    }
}
