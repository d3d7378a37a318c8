/*
 * Binds a document icon view model to an archive list row: an icon, a primary text, a secondary
 * text and an info text each with its own visibility, and a status text taken from a string
 * resource. Seven observables from the view model are registered as local fields 0 to 6, and each
 * owns one dirty bit; setting the view model owns bit 128 and invalidateAll owns bit 256.
 * executeBindings takes a snapshot of the bits and re-reads and re-applies only the values whose
 * masks match. A row tap goes through ClickListener back to onClick, which asks the current view
 * model to publish its metadata.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.archive.ArchiveItemViewModel;
import com.torrinex.blue.expense.R;
import expense.documenticon.DocumentIconBinder;

import listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemRowBinding2 extends AbstractTextPairWithModelBinding implements ClickListener.ClickCallback {

    /**
     * Bits: 1 primary text, 2 info text, 4 info visibility, 8 icon, 16 secondary visibility, 32
     * secondary text, 64 status resource, 128 view model, 256 full rebind; the constructor's
     * invalidateAll replaces the -1 start value with 256.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout row;
    public final AppCompatImageView icon;
    public final TextView secondaryText;
    public final TextView primaryText;
    /**
     * Created once in the constructor and attached to the row only on a full rebind; it calls back
     * into onClick on this binding.
     */
    public final View.OnClickListener rowClickListener;

    public ItemRowBinding2(DataBindingComponent bindingComponent, View view) {
        // Six tagged views: 0 the row, 1 the icon, 2 and 3 the texts handed to the base class, 4
        // the secondary text, 5 the primary text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private ItemRowBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Seven local fields match the seven observables registered in executeBindings.
        super(bindingComponent, view, 7, (TextView) objArr[3], (TextView) objArr[2]);
        ((TextView) objArr[3]).setTag(null);
        ((TextView) objArr[2]).setTag(null);
        this.row = (LinearLayout) objArr[0];
        this.row.setTag(null);
        this.icon = (AppCompatImageView) objArr[1];
        this.icon.setTag(null);
        this.secondaryText = (TextView) objArr[4];
        this.secondaryText.setTag(null);
        this.primaryText = (TextView) objArr[5];
        this.primaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.rowClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = true;
        // Each local field id maps to one bit, 1 shifted left by the id: field 3, the icon, sets
        // 8. Only field id 0, a change of the observable's value, counts; other field ids and
        // unknown local fields return false.
        switch (localFieldId) {
            case 0:
                ObservableField observableField00 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                ObservableField observableField01 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                ObservableInt observableInt02 = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                ObservableField observableField03 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                ObservableInt observableInt04 = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                ObservableField observableField05 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                ObservableInt observableInt06 = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted, and it is routed through setViewModel.
        if (4 == variableId) {
            setViewModel((DocumentIconBinder) variable);
            return true;
        }
        return false;
    }

    @Override // app.databinding.AbstractTextPairWithModelBinding
    public void setViewModel(DocumentIconBinder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 128 alone makes every observable be re-read and re-registered on the new view
            // model, but it does not reattach the click listener, which needs bit 256.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // listeners.ClickListener.ClickCallback
    public final void onClick(int layoutRes, View view) {
        // The view model is read at tap time, so a replaced view model receives later taps without
        // reattaching the listener; with none set, a tap does nothing.
        ArchiveItemViewModel itemViewModel = this.mViewModel;
        if (itemViewModel != null) {
            itemViewModel.publishMetadata();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set by a change during this pass survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentIconBinder viewModel = this.mViewModel;
        String primaryTextStringValue = null;
        String infoTextStringValue = null;
        int infoTextVisValue = 0;
        Drawable iconDrawableValue = null;
        int secondaryTextVisVisValue = 0;
        String secondaryTextStringValue = null;
        int statusTextResValue = 0;
        // each observable is read and registered only when its own bit or the view model bit is dirty
        if ((dirtyFlags & 511) != 0) {
            if ((dirtyFlags & 385) != 0) {
                ObservableField<String> obsStr0 = viewModel != null ? viewModel.getPrimaryText() : null;
                // With a null view model a null observable is registered, dropping the old
                // listener, and the value keeps its default: null for texts and the drawable, 0
                // for visibilities and the resource id.
                updateRegistration(0, obsStr0);
                if (obsStr0 != null) {
                    primaryTextStringValue = obsStr0.get();
                }
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableField<String> obsStr1 = viewModel != null ? viewModel.getInfoText() : null;
                updateRegistration(1, obsStr1);
                if (obsStr1 != null) {
                    infoTextStringValue = obsStr1.get();
                }
            }
            if ((dirtyFlags & 388) != 0) {
                ObservableInt obsInt2 = viewModel != null ? viewModel.getInfoTextVisibility() : null;
                updateRegistration(2, obsInt2);
                if (obsInt2 != null) {
                    infoTextVisValue = obsInt2.get();
                }
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableField<Drawable> obsDrawable3 = viewModel != null ? viewModel.getIcon() : null;
                updateRegistration(3, obsDrawable3);
                if (obsDrawable3 != null) {
                    iconDrawableValue = obsDrawable3.get();
                }
            }
            if ((dirtyFlags & 400) != 0) {
                ObservableInt obsInt4 = viewModel != null ? viewModel.getSecondaryTextVisibility() : null;
                updateRegistration(4, obsInt4);
                if (obsInt4 != null) {
                    secondaryTextVisVisValue = obsInt4.get();
                }
            }
            if ((dirtyFlags & 416) != 0) {
                ObservableField<String> obsStr5 = viewModel != null ? viewModel.getSecondaryText() : null;
                updateRegistration(5, obsStr5);
                if (obsStr5 != null) {
                    secondaryTextStringValue = obsStr5.get();
                }
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableInt obsInt6 = viewModel != null ? viewModel.getStatusTextRes() : null;
                updateRegistration(6, obsInt6);
                if (obsInt6 != null) {
                    statusTextResValue = obsInt6.get();
                }
            }
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, infoTextStringValue);
        }
        if ((dirtyFlags & 388) != 0) {
            this.firstTextView.setVisibility(infoTextVisValue);
        }
        if ((dirtyFlags & 448) != 0) {
            // statusTextResValue is a string resource id, so setText(int) resolves it through the
            // view's resources.
            this.secondTextView.setText(statusTextResValue);
        }
        // The click listener depends on no view model value, so it is set only on a full rebind.
        if ((dirtyFlags & 256) != 0) {
            this.row.setOnClickListener(this.rowClickListener);
        }
        if ((dirtyFlags & 392) != 0) {
            this.icon.setImageDrawable(iconDrawableValue);
        }
        if ((dirtyFlags & 416) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextStringValue);
        }
        if ((dirtyFlags & 400) != 0) {
            this.secondaryText.setVisibility(secondaryTextVisVisValue);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primaryTextStringValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }
}
