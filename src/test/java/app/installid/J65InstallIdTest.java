/*
 * Launches the archive screen after a login and opens the installation id dialog from its menu
 * twice. It checks that both openings show the same id, and that the dialog's copy button puts
 * that id on the system clipboard. shownId clicks the menu item and polls until the dialog's view
 * shows a non-empty id, because the id is not there at once. dialog finds the dialog fragment by
 * its type among the activity's fragments.
 */
package app.installid;

import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import integration.data.Integration;

/** J65: the archive menu's installation id dialog shows the id Firebase generates; Copy puts it on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class J65InstallIdTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.MELVIDOR.getId(), "anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDialogShowsTheSameIdEachTimeAndCopiesIt() throws Exception {
        try (ActivityScenario<TabbedArchiveActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), TabbedArchiveActivity.class))) {
            String first = shownId(scenario);
            scenario.onActivity(a -> {
                dialog(a).dismiss();
                // Runs the dismissal transaction now, so the fragment is gone before the null
                // check. The next menu click then builds a new dialog rather than finding the old
                // one.
                a.getSupportFragmentManager().executePendingTransactions();
                assertNull(dialog(a));
            });
            assertEquals(first, shownId(scenario));

            scenario.onActivity(a -> dialog(a).getIdBinding().copyButton.performClick());
            ClipboardManager clipboard = TestApp.app().getSystemService(ClipboardManager.class);
            assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    /** Picks the menu item and returns the id the dialog shows once loaded. */
    private static String shownId(ActivityScenario<TabbedArchiveActivity> scenario) throws InterruptedException {
        scenario.onActivity(a -> shadowOf(a).clickMenuItem(R.id.menu_firebase_installation_id));
        String[] id = new String[1];
        waitFor(() -> {
            scenario.onActivity(a -> {
                InstallIdFragment dialog = dialog(a);
                // An empty string means nothing is shown yet: the dialog is absent, has no view,
                // or its text is still empty. The poll keeps going until it gets a non-empty id.
                id[0] = dialog == null || dialog.getView() == null ? "" : dialog.getIdBinding().idText.getText().toString();
            });
            return !id[0].isEmpty();
        });
        return id[0];
    }

    /**
     * Returns the first InstallIdFragment among the activity's fragments, or null when none is
     * attached.
     */
    private static InstallIdFragment dialog(TabbedArchiveActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InstallIdFragment) return (InstallIdFragment) fragment;
        }
        return null;
    }
}
