/*
 * Static helpers for fragment results: one reads the result code string from a fragment's
 * arguments, and the other registers one listener for several result keys.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentResults {
    public static final String getResultCode(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // A missing key yields an empty string rather than null.
            String resultCode = arguments.getString("EXTRA_RESULT_CODE", "");
            Intrinsics.checkNotNullExpressionValue(resultCode, "requireArguments().getSt\u2026ey.EXTRA_RESULT_CODE, \"\")");
            return resultCode;
        } else {
            // A fragment without an arguments bundle is treated as a caller error.
            throw new IllegalStateException("Fragment " + fragment + " does not have any arguments.");
        }
    }

    public static final void publishResult(Fragment fragment, FragmentResultListener provider, String... keys) {
        for (String key : keys) {
            // Each key goes to the parent fragment manager, bound to the view lifecycle, so the
            // fragment's view must exist; with no keys, nothing is registered.
            fragment.getParentFragmentManager().setFragmentResultListener(key, fragment.getViewLifecycleOwner(), provider);
        }
    }
}
