/*
 * A single Robolectric test walks the Quick Settings tile service through its states, with no
 * backend and no login. It first checks that the package manager resolves the tile-binding action
 * to this service. It then creates the service through a ServiceController and calls its callbacks
 * directly, switching the shadow's lock state between calls. The effect of each tap is read from
 * the application shadow's queue of started activities.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.torrinex.blue.launcher.BlueMainActivity;
import com.torrinex.blue.services.QuickSettingsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * J4: the Quick Settings tile, as the system binds the manifest's tile service: inactive while the main screen does
 * not run, unavailable and inert while the device is locked, and a tap on an unlocked device starts the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class J04QuickSettingsTileTest {

    @Test
    public void tileTapStartsTheLauncherOnlyWhenUnlocked() {
        ExpenseApplication app = TestApp.app();
        // ACTION_QS_TILE, limited to the app's package, finds the service the system would bind;
        // get(0) means the first match must be this service.
        Intent bind = new Intent(TileService.ACTION_QS_TILE).setPackage(app.getPackageName());
        assertEquals(QuickSettingsService.class.getName(),
                app.getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo.name);
        ServiceController<QuickSettingsService> controller = Robolectric.buildService(QuickSettingsService.class).create();
        QuickSettingsService tile = controller.get();

        tile.onStartListening();
        // No main screen runs in this test, so the tile must report inactive.
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        shadowOf(tile).setLocked(true);
        // onStartListening is called again so the tile works out its state while the device is
        // locked.
        tile.onStartListening();
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
        tile.onClick();
        // A tap on a locked device must start nothing; null means the queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(tile).setLocked(false);
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(BlueMainActivity.class.getName(), started.getComponent().getClassName());
        // Masking with the two expected flags ignores any other flags the tap adds, while both of
        // these must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
