/*
 * Stateless static helpers for copying a camera frame's first plane, finding customers by company
 * id, enabling action-bar up navigation, showing, hiding and fading views, and checking strings
 * for blankness.
 */
package app.base.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.loadingbutton.ViewSizeUpdater;

import com.torrinex.blue.domain.company.Company;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageProxy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class UiHelpersKt {

    public static final byte[] readFirstPlane(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        Intrinsics.checkNotNullExpressionValue(buffer, "planes[0].buffer");
        ((Buffer) buffer).rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    public static final boolean isCustomerOnline(List<Company> onlineCustomers, String companyId) {
        Intrinsics.checkNotNullParameter(onlineCustomers, "onlineCustomers");

        for (Company company : onlineCustomers) {
            // areEqual accepts a null companyId, which then matches only companies whose id is
            // also null. The loop returns at the first match, and an empty list gives false.
            if (Intrinsics.areEqual(company.getCompanyId(), companyId)) {
                return true;
            }
        }
        return false;
    }

    public static final void showHomeUp(AppCompatActivity activity) {
        ActionBar anActionBar = activity.getSupportActionBar();
        // An activity without a support action bar is left unchanged.
        if (anActionBar != null) {
            anActionBar.setHomeButtonEnabled(true);
            anActionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    public static final void fadeView(View view, boolean show) {
        ValueAnimator alphaAnimation = ValueAnimator.ofFloat(0.0F, 1.0F);
        alphaAnimation.setDuration((long) view.getResources().getInteger(17694720));
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.addUpdateListener((new ViewSizeUpdater(view, 2)));
        // Hiding calls reverse(), so the same 0-to-1 animator runs from 1 back to 0 over the same
        // duration.
        if (show) {
            alphaAnimation.start();
        } else {
            alphaAnimation.reverse();
        }

    }

    public static final Company findCustomer(List<Company> onlineCustomers, String companyId) {
        Intrinsics.checkNotNullParameter(onlineCustomers, "onlineCustomers");
        Intrinsics.checkNotNullParameter(companyId, "companyId");

        // Returns the first company with this id in list order. It returns null when nothing
        // matches, which includes an empty list.
        for (Company customer : onlineCustomers) {
            if (Intrinsics.areEqual(customer.getCompanyId(), companyId)) {
                return customer;
            }
        }

        return null;
    }

    public static final void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also takes up no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true for null, "" and whitespace-only text such as "  ". Returns false for " a ".
     */
    public static final boolean isNullOrBlank(String value) {
        // Null and empty strings return true before StringsKt.s is called, so it never sees them.
        return (value == null || (value.length() == 0)) || StringsKt.isBlank(value);
    }

}
