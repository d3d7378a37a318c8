package com.torrinex.blue.expense;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.progress.ProgressBoxLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.bottomslide.DocumentViewerFragment;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * The forms of the integrations (J37, J41, J45, J47, J49, J51, J52, J53): in a new document's form, for each document
 * type its type box offers, every box a user sees carries a label.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FormBoxLabelsTest {

    /**
     * Each run is named by integration and user; rows with no integration show as null followed by
     * the organisation number.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {1}")
    public static Collection<Object[]> forms() {
        // Rows with a null integration hold an organisation number and a country code in place of
        // an email and a password; the Galnolix row's null secret goes unread, since that login
        // path takes no credentials.
        return Arrays.asList(new Object[][]{
                {Integration.EXPENSE_MANAGER, "olav@example.com", "secret4"},
                {Integration.EXPENSE_MANAGER, "bo@example.com", "secret2"},
                {Integration.SEVERA, "bo@example.com", "secret2"},
                {Integration.ZENNERA, "bo@example.com", "secret2"},
                {Integration.ACCOUNTVIEW, "bo@example.com", "secret2"},
                {Integration.DRAVOTIX, "bo@example.com", "secret2"},
                {Integration.GALNOLIX, "connect@example.com", null},
                {Integration.MELVIDOR, "bo@example.com", "secret2"},
                {Integration.MELVIDOR, "olav@example.com", "secret4"},
                {Integration.MELVIDOR, "aino@example.com", "secret5"},
                {Integration.MELVIDOR, "connect@example.com", "secret3"},
                {null, "5566778899", "SE"},
                {null, "912345678", "NO"},
                {null, "87654321", "NL"},
                {null, "11223344", "DK"},
        });
    }

    private final Integration integration;
    private final String user;
    private final String secret;
    private BackendStandIn backend;

    /**
     * An AlreDex user (no integration given) logs in with the organisation number and its country; a Galnolix user
     * through Connect (as J53).
     */
    public FormBoxLabelsTest(Integration integration, String user, String secret) {
        this.integration = integration;
        this.user = user;
        this.secret = secret;
    }

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void everyShownBoxIsLabelled() throws Exception {
        // A null integration selects the AlreDex login, Galnolix the Connect login, and any other
        // integration is selected before the usual login.
        if (integration == null) {
            TestApp.logInToAlreDex(user, secret, "olle@example.com");
        } else if (integration == Integration.GALNOLIX) {
            TestApp.online();
            J53GalnolixFormTest.connectLogin();
        } else {
            TestApp.component().integrationDataManager().select(integration.getId());
            TestApp.logInToSelectedIntegration(user, secret);
        }
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                // Checked once before any type is picked.
                assertLabelled(form.requireView());
                // Positions 0 and 1 are tried at most; the box is looked up again each round
                // because a pick can rebuild the form, and the loop stops if no type box is shown.
                for (int type = 0; type < 2 && typeBox(form.requireView()) != null; type++) {
                    BoxLayout typeBox = typeBox(form.requireView());
                    // performClick returns false when no listener handled the click, and then the
                    // box's second child is clicked instead.
                    if (!typeBox.performClick()) typeBox.getChildAt(1).performClick();
                    // Runs the posted work so the picker fragment has been added before it is
                    // looked up by tag.
                    ShadowLooper.idleMainLooper();
                    DialogFragment picker = (DialogFragment) form.getParentFragmentManager()
                            .findFragmentByTag(PickerTag.DOCUMENT_TYPE.getValue());
                    assertNotNull("the type box opens the type picker", picker);
                    ((AlertDialog) picker.requireDialog()).getListView().performItemClick(null, type, 0);
                    ShadowLooper.idleMainLooper();
                    // The same check repeats for the form as this type shapes it.
                    assertLabelled(form.requireView());
                }
            });
        }
    }

    private static void assertLabelled(View form) {
        List<String> unlabelled = new ArrayList<>();
        // A one-element array lets every recursive call increase the same count.
        int[] shown = new int[1];
        walk(form, unlabelled, shown);
        // Requires at least one shown box so that a form with nothing rendered cannot pass with an
        // empty unlabelled list.
        assertTrue("no box shown", shown[0] > 0);
        assertTrue("boxes without a label: " + unlabelled, unlabelled.isEmpty());
    }

    private static void walk(View view, List<String> unlabelled, int[] shown) {
        // isShown is true only when the view and all its ancestors are visible and attached; a
        // matched box is not searched any deeper.
        if (view.isShown() && (view instanceof BoxLayout || view instanceof ProgressBoxLayout)) {
            shown[0]++;
            // The label is child 0 in a BoxLayout and child 1 in a ProgressBoxLayout.
            TextView label = (TextView) ((ViewGroup) view).getChildAt(view instanceof BoxLayout ? 0 : 1);
            if (label.getText().length() == 0) {
                // The last child is taken as the box's value and is reported by its text when it
                // is a TextView, otherwise by the view itself.
                View box = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
                unlabelled.add("box showing '" + (box instanceof TextView ? ((TextView) box).getText() : box) + "'");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) walk(((ViewGroup) view).getChildAt(i), unlabelled, shown);
        }
    }

    /** The box labelled with the type picker's title. */
    private static BoxLayout typeBox(View view) {
        // Depth first, in child order, so the first shown box labelled Document type is returned.
        if (view instanceof BoxLayout && view.isShown() && "Document type".contentEquals(((TextView) ((ViewGroup) view).getChildAt(0)).getText())) {
            return (BoxLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BoxLayout found = typeBox(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
