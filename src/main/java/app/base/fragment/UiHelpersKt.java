package app.base.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.camera.core.s_2;

import app.ui.loadingbutton.ViewSizeUpdater;

import com.torrinex.blue.domain.company.Company;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import mp.h_2;

import o5.g_2;

public final class UiHelpersKt {

    public static final byte[] readFirstPlane(s_2 image) {
        ByteBuffer buffer = ((androidx.camera.core.a_2.a_3) image.n()[0]).a();
        g_2.g(buffer, "planes[0].buffer");
        ((Buffer) buffer).rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    /**
     * The first matching id returns true; an empty list gives false.
     */
    public static final boolean isCustomerOnline(List<Company> onlineCustomers, String companyId) {
        g_2.h(onlineCustomers, "onlineCustomers");

        for (Company company : onlineCustomers) {
            if (g_2.d(company.getCompanyId(), companyId)) {
                return true;
            }
        }
        return false;
    }

    public static final void showHomeUp(e.e_2 activity) {
        e.a_2 anActionBar = activity.Q();
        if (anActionBar != null) {
            anActionBar.r(true);
            anActionBar.n(true);
        }

    }

    public static final void fadeView(View view, boolean show) {
        // The value runs from 0 to 1 when showing; reverse() plays the same animator from 1 to 0
        // when hiding.
        ValueAnimator alphaAnimation = ValueAnimator.ofFloat(0.0F, 1.0F);
        alphaAnimation.setDuration((long) view.getResources().getInteger(17694720));
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.addUpdateListener((new ViewSizeUpdater(view, 2)));
        if (show) {
            alphaAnimation.start();
        } else {
            alphaAnimation.reverse();
        }

    }

    /**
     * Returns the first company whose id matches, or null when none matches or the list is empty.
     */
    public static final Company findCustomer(List<Company> onlineCustomers, String companyId) {
        g_2.h(onlineCustomers, "onlineCustomers");
        g_2.h(companyId, "companyId");

        for (Company customer : onlineCustomers) {
            if (g_2.d(customer.getCompanyId(), companyId)) {
                return customer;
            }
        }

        return null;
    }

    public static final boolean isNullOrBlank(String value) {
        // Null and empty strings return true before h_2.s is called, so it never sees them.
        return (value == null || (value.length() == 0)) || h_2.s(value);
    }

}
