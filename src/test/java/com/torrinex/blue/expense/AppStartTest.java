/*
 * One test on the application Robolectric creates: its generated component is an AppComponent, the
 * integration manager field on the app is the very instance the component provides, and that
 * manager has selected the integration and id given by the app id integer resource.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di3.AppComponent;
import integration.data.Integration;

/** J1: the process starts, BaseApplication builds the component, it injects the App, the app id picks the integration. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startBuildsTheComponentAndSelectsTheIntegrationOfTheAppId() {
        ExpenseApplication app = ApplicationProvider.getApplicationContext();

        assertTrue(app.generatedComponent() instanceof AppComponent);
        AppComponent component = (AppComponent) app.generatedComponent();
        // assertSame checks identity, so the component must hand out one manager instance and the
        // app must have been injected with it.
        assertSame(component.integrationDataManager(), app.mIntegrationManager);
        int appId = app.getResources().getInteger(R.integer.com_torrinex_photoservice_app_id);
        // fromId maps the resource's id to the integration that the manager should report.
        assertEquals(Integration.fromId(appId), app.mIntegrationManager.getSelectedItem());
        assertEquals(appId, app.mIntegrationManager.getSelectedId());
    }
}
