/*
 * Binds a ServerDataItem to a company row: the company name goes to titleText, and the icon is
 * shown only when the company is selected. The model is a plain variable with no observable
 * fields, so the views update only when setIconModel or invalidateAll sets a dirty bit and
 * executeBindings runs. Row clicks go through a ClickListener to onClick, which marks the company
 * as selected manually and passes the item to its listener's onChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapters.BindingAdapters;
import listeners.ClickListener;
import server.listitem.ServerDataItem;
import com.torrinex.blue.expense.R;

public class CompanyItemBindingImpl extends IconTextBinding implements ClickListener.ClickCallback {

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    // 0x1 for the model, 0x2 for a full rebind
    public long dirtyFlags = -1L;

    public CompanyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CompanyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Zero observable slots, so nothing ever calls onFieldChange with work to do; binding[1]
        // and binding[2] are handed to the superclass constructor.
        super(bindingComponent, root, 0
            , (TextView) binding[1]
            , (ImageView) binding[2]
            );
        rootLayout = (RelativeLayout) binding[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String companyName = null;
        int iconImageVisibility = 0;
        ServerDataItem iconModel = mIconModel;
        boolean companySelected = false;

        // 0x3 matches a new model (0x1) or a full rebind (0x2). With a null model the name stays
        // null and the selection stays false, so the title is cleared and the icon hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (iconModel != null) {
                    // getServerData() is called with no null check, so any non-null item must
                    // carry server data.
                    companyName = iconModel.getServerData().getName();
                    companySelected = iconModel.getServerData().isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(companySelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: isSelected true gives View.VISIBLE, while false gives View.GONE, which
                // also frees the icon's space in the row.
                iconImageVisibility = ((companySelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, companyName);
            this.iconImage.setVisibility(iconImageVisibility);
        }
        // Attached only on a full rebind; replacing the model keeps the same listener, which reads
        // mIconModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setIconModel((ServerDataItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconModel(@Nullable ServerDataItem iconModel) {
        this.mIconModel = iconModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ServerDataItem iconModel = mIconModel;
        if (iconModel != null) {
            // Selection is set on the data before the listener runs, so the listener already sees
            // the item as selected; this method requests no rebind itself.
            iconModel.getServerData().setSelectedManually(true);
            iconModel.getOnClickListener().onChanged(iconModel);
        }
    }
}
