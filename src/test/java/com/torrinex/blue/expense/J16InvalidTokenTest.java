package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.auth2.TokenRefreshFragment;
import app.databinding.TokenRefreshBinding;
import app.di3.AppComponent;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J16: the company token of a logged-in user is refused while the main screen is open; the screen opens the
 * invalid-token screen, where the password typed again
 * fetches a new company token (POST tokensng), with which the next call goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class J16InvalidTokenTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aRefusedTokenLeadsToTheInvalidTokenScreenWhereThePasswordFetchesANewToken() throws Exception {
        TestApp.logIn(Integration.EXPENSE_MANAGER.getId(), "anna@example.com", "secret1");
        AppComponent c = TestApp.component();
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class,
                new Intent(TestApp.app(), MainAppActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) { /* drop what the main screen opened itself */ }

        // The main screen's first calls have fetched its access token before the tokens are refused.
        J10EmailLoginTest.await(() -> c.tokenStore().getAccessToken() != null);
        c.tokenStore().setRefreshToken("revoked");
        backend.expireAccessTokens();
        assertThrows(RuntimeException.class, () -> c.integrationSettingsPresenter().getSettings().blockingGet());
        // The refused token reaches the screen through the main thread once the failed call has ended.
        Intent[] started = new Intent[1];
        J10EmailLoginTest.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(InvalidTokenActivity.class.getName(), next.getComponent().getClassName());

        InvalidTokenActivity screen = Robolectric.buildActivity(InvalidTokenActivity.class, next).setup().get();
        TokenRefreshFragment form = (TokenRefreshFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.content_holder);
        TokenRefreshBinding binding = form.getBinding();
        binding.tokenInput.setText("secret1");
        ShadowLooper.idleMainLooper();
        int from = backend.requests.size();
        binding.refreshButton.performClick();
        J10EmailLoginTest.await(() -> backend.requests.subList(from, backend.requests.size()).contains("POST " + BackendStandIn.API + "tokensng"));
        J10EmailLoginTest.await(() -> form.getViewModel().getFormEnabled().get()); // the answer was taken

        // The next call refreshes its access token with the new company token, so the stand-in lets it through.
        assertNotNull(c.integrationSettingsPresenter().getSettings().blockingGet());
    }
}
