/*
 * Concrete binding for the main app bar layout; it finds the six id-bearing views through
 * mapBindings and passes them to MainAppBarBinding. No expression writes to any view, so
 * executeBindings only clears the pending flag, onFieldChange always returns false, and
 * setVariable reports id 1 as accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.main.bar.MainAppBarViewModel;

public class MainBindingImpl extends MainAppBarBinding  {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 holds the root
     * CoordinatorLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_holder, 1);
        sViewsWithIds.put(R.id.main_app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nav_menu_layout, 4);
        sViewsWithIds.put(R.id.nav_drawer_menu, 5);
        sViewsWithIds.put(R.id.nav_menu_drawer_badge, 6);
    }
    public long dirtyFlags = -1L;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Slots are passed by index; for example, slot 5 (nav_drawer_menu) becomes navDrawerMenu
        // and slot 3 (toolbar) becomes toolbar. No observable fields are registered.
        super(bindingComponent, root, 0
            ,(FragmentContainerView) binding[1],(AppBarLayout) binding[2],
            (ImageView) binding[5],
             (TextView) binding[6],
             (FrameLayout) binding[4],
             (Toolbar) binding[3]);
                    ((CoordinatorLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag in use, and any non-zero value keeps hasPendingBindings
                // true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((MainAppBarViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainAppBarViewModel viewModel) {
    }
}
