/*
 * Binds an integration list row to an IntegrationItem. The observable title and subtitle fill two
 * text views, the observable icon resource id sets the image, and a row click passes the item's
 * IntegrationData to its clickCallback. mDirtyFlags holds bit 1 for the title, bit 2 for the icon,
 * bit 4 for the subtitle, bit 8 for a new item and bit 16 for a full refresh. The setter and field
 * handlers only set bits. executeBindings takes the flags under the lock, re-registers and
 * re-reads the fields whose masks match, then updates the matching views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;

import bindingadapters.BindingAdapters;
import callbacks.ValueCallback;
import kotlin.jvm.internal.Intrinsics;
import integration.data.IntegrationData;
import integrationlist.IntegrationItem;
import listeners.ClickListener;

public class IntegrationItemBindingImpl extends IntegrationItemBinding implements ClickListener.ClickCallback {

    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    public final View.OnClickListener mCallback0;

    public IntegrationItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root row, 1 the icon, 2 the subtitle and 3 the title, as the casts
        // below show.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private IntegrationItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 3 observed-field slots, one for each updateRegistration call in executeBindings.
        super(bindingComponent, view, 3, (TextView) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        // -1 marks everything dirty until invalidateAll below replaces it with bit 16.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        if (4 != variableId) {
            return false;
        }
        // Goes through setIntegration, so both entry points set the same bit.
        setIntegration((IntegrationItem) obj);
        return true;
    }

    @Override // app.databinding.IntegrationItemBinding
    public void setIntegration(IntegrationItem integrationItem) {
        this.mIntegration = integrationItem;
        synchronized (this) {
            // Bit 8 is inside masks 25, 26 and 28, so a new item refreshes the title, icon and
            // subtitle. It is not inside 16, so the click listener stays as it is.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // listeners.ClickListener.ClickCallback
    public final void onClick(int sourceId, View view) {
        // The item is read at click time, so the single listener follows whichever item is bound.
        // With no item the click is ignored. A missing integrationData throws an
        // uninitialized-property exception instead of calling back.
        IntegrationItem integrationItem = this.mIntegration;
        boolean hasIntegration = integrationItem != null;
        if (hasIntegration) {
            ValueCallback<IntegrationData> clickCallback = integrationItem.clickCallback;
            IntegrationData integrationData = integrationItem.integrationData;
            if (integrationData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("integrationData");
                throw null;
            }
            clickCallback.accept(integrationData);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String subtitle;
        String title;
        int iconRes = 0;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IntegrationItem integrationItem = this.mIntegration;
        // 31 is the union of all five bits. Inside, 25 = 16|8|1 drives the title, 26 = 16|8|2 the
        // icon and 28 = 16|8|4 the subtitle.
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                ObservableField titleField = integrationItem != null ? integrationItem.title : null;
                // Slot 0 subscribes to the title field, so its later changes arrive in
                // onFieldChange with localFieldId 0. Slots 1 and 2 do the same for the icon and
                // subtitle.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Example: a change to the icon field sets bit 2. Then 2 & 25 = 0 and 2 & 28 = 0 skip
            // both texts, while 2 & 26 = 2 re-reads the icon.
            if ((flags & 26) != 0) {
                ObservableField iconField = integrationItem != null ? integrationItem.icon : null;
                updateRegistration(1, iconField);
                Integer iconValue;
                if (iconField != null) {
                    iconValue = (Integer) iconField.get();
                } else {
                    iconValue = null;
                }
                // The value is unboxed only when it is non-null. A null icon leaves iconRes at 0,
                // and that 0 is passed to setImageResource.
                if (iconValue != null) {
                    iconRes = iconValue;
                }
            }
            if ((flags & 28) != 0) {
                ObservableField subtitleField = integrationItem != null ? integrationItem.subtitle : null;
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = (String) subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            // No bit within 31 is set here, and every later mask is a subset of 31, so no view is
            // touched.
            subtitle = null;
            title = null;
        }
        if ((flags & 25) != 0) {
            BindingAdapters.setText(this.titleView, title);
        }
        if ((flags & 26) != 0) {
            ImageView imageView = this.iconView;
            Intrinsics.checkNotNull(imageView, "imageView");
            imageView.setImageResource(iconRes);
        }
        if ((flags & 28) != 0) {
            BindingAdapters.setText(this.subtitleView, subtitle);
        }
        if ((flags & 16) != 0) {
            // Attached only on a full refresh; the listener reads the current item itself.
            this.mboundView0.setOnClickListener(this.mCallback0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes every mask in executeBindings, so the next pass rebinds all
            // views and attaches the listener.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot ids follow the registrations: 0 is the title, 1 the icon and 2 the subtitle. Any
        // other slot returns false.
        if (localFieldId == 0) {
            return onChangeIntegrationTitleDrawable((ObservableField) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeIntegrationIconDrawable((ObservableField) obj, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeIntegrationSubtitle((ObservableField) obj, fieldId);
    }

    private boolean onChangeIntegrationTitleDrawable(ObservableField observableField, int fieldId) {
        // Only field id 0 counts. A true result makes the base class request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIntegrationIconDrawable(ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Same rule for the icon field, setting bit 2.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIntegrationSubtitle(ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Same rule for the subtitle field, setting bit 4.
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
