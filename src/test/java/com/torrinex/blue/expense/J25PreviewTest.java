package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.base.fragment.PreviewFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/** J25: accepting the captured photo in the preview opens the integration's form for the cached photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J25PreviewTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(integration.data.Integration.ADMINISTRATION.getId(), "bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void acceptingThePhotoOpensTheIntegrationForm() throws Exception {
        J22CaptureTest.pointCameraAtPicture();
        try (ActivityScenario<MainAppActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), MainAppActivity.class))) {
            J22CaptureTest.takePicture(scenario);
            // In this flow, the preview's close button is the accept action.
            scenario.onActivity(a -> ((PreviewFragment) a.getSupportFragmentManager()
                    .findFragmentById(R.id.content_holder)).getBinding().closeButton.performClick());
            // Lets the fragment transaction started by the click run before the content is
            // checked.
            ShadowLooper.idleMainLooper();
            // This fragment is built only to learn its class and is never attached.
            Fragment form = TestApp.component().integrationFragmentFactory()
                    .createFragment(Integration.ADMINISTRATION, "SE", new Bundle());
            scenario.onActivity(a -> assertEquals(form.getClass(),
                    a.getSupportFragmentManager().findFragmentById(R.id.content_holder).getClass()));
        }
    }
}
