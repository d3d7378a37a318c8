/*
 * Concrete binding for a sectioned server header row. setItem stores a ServerTitleItem, marks bit
 * 0x1 and requests a rebind. executeBindings then sets the title text from the item's string
 * resource id. No observables are registered, so only setItem and invalidateAll trigger updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;

import server.listitem.ServerTitleItem;

public class SectionedHeaderBinding extends TitleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Maps the bottom separator's id to slot 2, so mapBindings places it at index 2.
        sViewsWithIds.put(R.id.blue_row_sectioned_server_header_bottom_separator, 2);
    }
    
    // dirty bits: 0x1 item, 0x2 invalidate all
    public long mDirtyFlags = -1L;
    
    public SectionedHeaderBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }
    
    // bindings: [0] the root layout, [1] the title, [2] the bottom separator
    private SectionedHeaderBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Local field count 0: the item is a plain object, which is why onFieldChange always
        // returns false.
        super(component, view, 0, (TextView) bindings[1], (View) bindings[2]);
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        // Id 4 routes to setItem. The value must be a ServerTitleItem or the cast throws.
        if (4 == n) {
            this.setItem((ServerTitleItem) o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setItem(final ServerTitleItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask in executeBindings, so a new item always rewrites
            // the title.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int titleResId = 0;
        final ServerTitleItem item = this.mItem;
        // 0x3 joins the item bit 0x1 and the invalidate bit 0x2. For example, a lone invalidateAll
        // gives n = 2, and the title is set again from the current item.
        final long n = dirtyFlags & 0x3L;
        if (n != 0L && item != null) {
            // With a null item, titleResId stays 0 for the setText call below.
            titleResId = item.getTitleResId();
        }
        if (n != 0L) {
            this.titleView.setText(titleResId);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
