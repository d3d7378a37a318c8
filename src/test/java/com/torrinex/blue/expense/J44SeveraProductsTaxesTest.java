package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import databinding.SeveraMetadataBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.SeveraProductsBinding;
import app.picker.tags.PickerTag;
import app.priledex.ui.PrileDexBottomSheet;
import app.severa.SeveraMetadataFragment;
import app.severa.ui.SeveraProductsFragment;
import backend.BackendStandIn;

/**
 * J44: the Severa form's product box opens the products sheet with the stand-in's products (a search with no match
 * leaves the list empty), the tapped product comes back to the form; the VAT box opens the taxes sheet and the
 * tapped tax replaces the product's VAT; the stand-in holds both with the sent document.
 */
@RunWith(RobolectricTestRunner.class)
public class J44SeveraProductsTaxesTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the form's box and returns the sheet it opened under the tag. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F openSheet(ActivityScenario<MetadataActivity> scenario, int box, String tag) {
        Object[] sheet = new Object[1];
        scenario.onActivity(a -> {
            SeveraMetadataFragment form = FormJobs.form(a);
            SeveraMetadataBindingImpl binding = (SeveraMetadataBindingImpl) form.getBinding();
            (box == 0 ? binding.progressNameBox : binding.amountBox).performClick();
            ShadowLooper.idleMainLooper();
            sheet[0] = form.getParentFragmentManager().findFragmentByTag(tag);
        });
        return (F) sheet[0];
    }

    /** Taps the list's row at the position, as the list creates and binds it. */
    static void tapRow(ActivityScenario<MetadataActivity> scenario, RecyclerView list, int position) {
        scenario.onActivity(a -> {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            // A row binds once it is attached to a window.
            a.addContentView(row.itemView, new ViewGroup.LayoutParams(1080, 100));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            row.itemView.performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ((ViewGroup) row.itemView.getParent()).removeView(row.itemView);
        });
    }

    @Test
    public void theTappedProductAndTaxAreSent() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = J41SeveraFormTest.openSeveraForm()) {
            SeveraProductsFragment products = openSheet(scenario, 0, PickerTag.SEVERA_PRODUCT.getValue());
            FormJobs.await(() -> products.mProductAdapter.getItemCount() == 3);
            SeveraProductsBinding productsBinding = products.getBinding();
            scenario.onActivity(a -> productsBinding.searchView.setQuery("zzz", false));
            FormJobs.await(() -> products.mProductAdapter.getItemCount() == 0); // the code's empty state: no rows
            scenario.onActivity(a -> productsBinding.searchView.setQuery("accommo", false));
            FormJobs.await(() -> products.mProductAdapter.getItemCount() == 1);
            tapRow(scenario, productsBinding.recyclerView, 0);
            scenario.onActivity(a -> assertEquals("Accommodation",
                    FormJobs.<SeveraMetadataFragment>form(a).getViewModel().getProductName().get()));

            PrileDexBottomSheet taxes = openSheet(scenario, 1, PickerTag.SEVERA_TAX.getValue());
            FormJobs.await(() -> taxes.getAdapter().taxes.size() == 5); // "nothing chosen" and the four seeded taxes
            int fourteen = -1;
            for (int i = 0; i < taxes.getAdapter().taxes.size(); i++) {
                if (taxes.getAdapter().taxes.get(i).value == 14.0) fourteen = i;
            }
            tapRow(scenario, ((RecyclerListBinding) taxes.getBinding()).recyclerView, fourteen);

            JsonObject severa = J41SeveraFormTest.send(scenario, backend).getAsJsonObject("SeveraCustomData");
            assertEquals(severa.toString(), "prod-2", severa.getAsJsonObject("Product").get("Guid").getAsString());
            assertEquals(severa.toString(), 14.0, severa.get("VatPercentage").getAsDouble(), 0.0);
        }
    }
}
