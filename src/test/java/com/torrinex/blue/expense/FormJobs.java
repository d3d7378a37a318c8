package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.torrinex.blue.metadata.MetadataActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.bottomslide.DocumentViewerFragment;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import integration.data.Integration;
import invoice.InvoiceData;

/** The form jobs' common steps: a new document opened as the camera's confirm opens it, and waits. */
final class FormJobs {

    private FormJobs() {
    }

    /**
     * What the camera leaves behind for a new document (the photo as the temp JPEG document) and what its confirm
     * does: a new temp metadata is stored, then the metadata screen opens for it.
     */
    static ActivityScenario<MetadataActivity> openNewDocument() {
        return openNewDocument(metadata -> { });
    }

    /** The same for a document that already holds what stored puts in it. */
    static ActivityScenario<MetadataActivity> openNewDocument(java.util.function.Consumer<InvoiceData> stored) {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, jpeg);
        new repository.FileRepository(TestApp.component().tempDocumentRepository())
                .saveTempDocument(jpeg.toByteArray(), "image/jpeg");
        InvoiceData metadata = TestApp.component().metadataBuilder().buildMetadata();
        stored.accept(metadata);
        TestApp.component().documentRepository().updateMetadata(metadata);
        Intent intent = new Intent(TestApp.app(), MetadataActivity.class);
        intent.putExtra("EXTRA_DOCUMENT_SENT", false);
        intent.putExtra("EXTRA_USE_TEMP_DOCUMENT", true);
        intent.putExtra("EXTRA_PHOTO_CACHED", true);
        return ActivityScenario.launch(intent);
    }

    /** The form the factory put on the metadata screen. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F form(MetadataActivity activity) {
        ShadowLooper.idleMainLooper();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
    }

    /**
     * The form a user of the integration (logged in with the first of the account's companies) gets for a new
     * document, and whether it came up resumed with its view.
     */
    static String openedForm(Integration integration, String email, String password) throws Exception {
        return openedForm(integration, email, password, null);
    }

    /** The same, and with a note a note is typed into the form and the document sent with the form's send button. */
    static String openedForm(Integration integration, String email, String password, String note) throws Exception {
        TestApp.component().integrationDataManager().select(integration.getId());
        TestApp.logInToSelectedIntegration(email, password);
        try (ActivityScenario<MetadataActivity> scenario = openNewDocument()) {
            String[] shown = new String[1];
            scenario.onActivity(activity -> {
                Fragment form = form(activity);
                shown[0] = form == null ? null
                        : form.getClass().getName() + (form.isResumed() && form.getView() != null ? " shown" : " not shown");
                if (form != null && note != null) {
                    DocumentViewerFragment<?, ?, ?> viewer = (DocumentViewerFragment<?, ?, ?>) form;
                    ((app.document.DetailsViewModel<?>) viewer.getViewModel()).createTextWatcher()
                            .afterTextChanged(android.text.Editable.Factory.getInstance().newEditable(note));
                    sendButton(viewer).performClick();
                }
            });
            // The screen stays open until the send has reached the stand-in.
            if (note != null) await(() -> !TestApp.started.documents().isEmpty());
            return shown[0];
        }
    }

    /** The form's button that reads Send, the one a user taps to send; the other one reads Remove. */
    static Button sendButton(DocumentViewerFragment<?, ?, ?> form) {
        ShadowLooper.idleMainLooper();
        assertEquals("Remove", form.getRedButton().getText().toString());
        ArrayList<View> found = new ArrayList<>();
        form.requireView().findViewsWithText(found, "Send", View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !(view instanceof Button) || !"Send".equals(((Button) view).getText().toString()));
        assertEquals(found.toString(), 1, found.size());
        return (Button) found.get(0);
    }

    /**
     * In the form: the date box opens the date picker, where 4 March 2021 is picked; the date shows in the box's own
     * text and nowhere else. A form with a currency box gets EUR from the currency sheet, shown in that box. Then a
     * distinct number is typed into every labelled box (J50's walk) and the note into its row, and the form sends. The
     * stand-in holds each typed value under its box's field, the note as the Comment, the date as the Timestamp, the
     * picked currency, and the boxes typed into are those of the fields given.
     */
    static void sendsPickedDateAndEachBoxUnderItsField(BackendStandIn backend, DocumentViewerFragment<?, ?, ?> form,
            View dateBox, TextView dateText, TextView currencyText, TextView note, String... fields) {
        dateBox.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) form.getParentFragmentManager().findFragmentByTag(PickerTag.DATE.getValue());
        picker.onDayOfMonthSelected(2021, 2, 4);
        picker.notifyOnDateListener(); // OK
        ShadowLooper.idleMainLooper();
        ArrayList<View> shown = new ArrayList<>();
        form.requireView().findViewsWithText(shown, "Mar 4, 2021", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(java.util.List.of(dateText), shown);
        if (currencyText != null) {
            android.os.Bundle picked = new android.os.Bundle();
            picked.putString("SELECTED_CURRENCY", "EUR");
            form.getParentFragmentManager().setFragmentResult("SEVERA_TAX", picked); // the currency sheet's pick
            ShadowLooper.idleMainLooper();
            assertEquals("EUR", currencyText.getText().toString());
        }
        Map<String, String> typed = new HashMap<>();
        J50AdministrationFormTest.typeIntoBoxes(form.requireView(), typed);
        note.setText("Paid by card");
        sendButton(form).performClick();
        JsonObject sent = sentDocument(backend);
        assertEquals(typed.toString(), new java.util.TreeSet<>(java.util.List.of(fields)), new java.util.TreeSet<>(typed.keySet()));
        typed.forEach((field, value) ->
                assertEquals(sent.toString(), Double.parseDouble(value), sent.get(field).getAsDouble(), 0.001));
        assertEquals(sent.toString(), "Paid by card", sent.get("Comment").getAsString());
        assertTrue(sent.toString(), sent.get("Timestamp").getAsString().startsWith("2021-03-04"));
        if (currencyText != null) assertEquals(sent.toString(), "EUR", sent.get("Currency").getAsString());
    }

    static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first document the stand-in holds, waited for. */
    static JsonObject sentDocument(BackendStandIn backend) {
        await(() -> !backend.documents().isEmpty());
        return backend.documents().get(0);
    }
}
