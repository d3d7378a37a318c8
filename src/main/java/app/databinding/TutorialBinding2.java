/*
 * Binds the tutorial page layout without any binding expressions. The image, title and text views
 * are found through sViewIds, the view model is accepted and dropped, and executeBindings only
 * clears the dirty bits, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.tutorial.content.TutorialFragmentViewModel;

public class TutorialBinding2 extends IconTextBindingBase {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are filled by id; slot 0 is the root RelativeLayout.
        sViewIds.put(R.id.blue_fragment_tutorial_image, 1);
        sViewIds.put(R.id.blue_fragment_tutorial_title, 2);
        sViewIds.put(R.id.blue_fragment_tutorial_text, 3);
    }

    /**
     * Starts with all bits set; invalidateAll sets 0x2, and executeBindings resets the word to 0.
     */
    public long mDirtyFlags = -1L;

    public TutorialBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private TutorialBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object value) {
        boolean handledOrBound = true;

        // Id 4 still returns true, so setting the view model succeeds; other ids return false.
        if (4 == variable) {
            // the view model is accepted but not bound to any view
            TutorialFragmentViewModel viewModel = (TutorialFragmentViewModel) value;
        }
        else
            handledOrBound = false;

        return handledOrBound;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is applied to any view; clearing the flags is the whole effect.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no change is handled.
        return false;
    }
}
