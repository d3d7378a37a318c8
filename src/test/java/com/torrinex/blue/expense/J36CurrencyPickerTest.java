package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.bottomslide.DocumentViewerFragment;
import app.currency.CurrencySheetFragment;
import app.databinding.CurrenciesBindingBase;
import app.databinding.ExpenseFormBinding2;
import app.picker.tags.PickerTag;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J36: the form's currency field opens the currency sheet, which lists the backend's currencies (v2/customData);
 * the tapped currency becomes the document's currency.
 */
@RunWith(RobolectricTestRunner.class)
public class J36CurrencyPickerTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.online();
        TestApp.component().integrationDataManager().select(Integration.MELVIDOR.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theTappedCurrencyIsTheDocumentsCurrency() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            CurrencySheetFragment[] sheet = new CurrencySheetFragment[1];
            MelviDorMetadataViewModel[] viewModel = new MelviDorMetadataViewModel[1];
            ExpenseFormBinding2[] binding = new ExpenseFormBinding2[1];
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                binding[0] = (ExpenseFormBinding2) form.getBinding(); // bo's company is Swedish: the Swedish form
                viewModel[0] = (MelviDorMetadataViewModel) form.getViewModel();
                viewModel[0].onEditCompleted(); // the currency field's tap
                // Runs the main looper so the sheet's fragment transaction commits and
                // findFragmentByTag can return it.
                ShadowLooper.idleMainLooper();
                sheet[0] = (CurrencySheetFragment) form.getParentFragmentManager()
                        .findFragmentByTag(PickerTag.CURRENCY_SIMPLE.getValue());
            });
            // Waits, outside onActivity, for more than one item, which guarantees that the index 1
            // read below exists.
            FormJobs.await(() -> sheet[0].mSimpleCurrencyAdapter.getItemCount() > 1);
            scenario.onActivity(activity -> {
                RecyclerView list = ((CurrenciesBindingBase) sheet[0].getBinding()).currencyList;
                // RecyclerView only creates view holders during a layout pass, so the list is
                // measured at exactly 1080 by 1920 and laid out before row 1 is requested.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                // The code is read from the adapter's own item before the click, so the assertions
                // compare against it rather than a hard-coded code.
                String picked = sheet[0].mSimpleCurrencyAdapter.getItems().get(1).getCurrencyCode();
                // findViewHolderForAdapterPosition returns null when position 1 was not laid out,
                // which the branch below covers.
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
                if (row == null) { // the row as the list creates and binds it
                    row = sheet[0].mSimpleCurrencyAdapter.createViewHolder(list, 0);
                    sheet[0].mSimpleCurrencyAdapter.bindViewHolder(row, 1);
                    // A row binds once it is attached to a window.
                    activity.addContentView(row.itemView, new android.view.ViewGroup.LayoutParams(1080, 100));
                    // Runs main-looper tasks due within 100 ms so the attached row finishes
                    // binding before it is clicked.
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                }
                row.itemView.performClick();
                // Gives the click's posted work up to 100 ms of main-looper time before the view
                // model and binding are read.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // The picked code is expected in the view model's data under getPaymentTerms.
                assertEquals(picked, viewModel[0].getData().getPaymentTerms());
                // The form's currency box shows the picked currency.
                assertEquals(picked, binding[0].totalLabel.getText().toString());
            });
        }
    }
}
