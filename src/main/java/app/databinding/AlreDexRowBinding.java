/*
 * Binds one document list row to a DocumentItemViewModel: a title, a subtitle and its visibility,
 * an icon, a first text and its visibility, a second text set from a string resource id, and a
 * click on the whole row. setViewModel and the onChange handlers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, re-reads only the dirty
 * observable fields, re-registers listeners on them and writes only the views whose masks match.
 * Each mask ORs one field bit with 128 (new view model) and 256 (full rebind), so either of those
 * two refreshes every view. All flag access is synchronized on the binding itself.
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

import com.torrinex.blue.expense.R;

import bindingadapters.BindingAdapters;
import app.documents.DocumentItemViewModel;
import listeners.ClickListener;

/**
 * Acts as the callback for its own ClickListener, whose source id 1 reaches onClick; firstTextView
 * and secondTextView come from AbstractTextPairBinding.
 */
public class AlreDexRowBinding extends AbstractTextPairBinding implements ClickListener.ClickCallback {
    // Bits 0-6 track the observed view model fields, 0x80 the view model itself, 0x100 a full rebind.
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Created once in the constructor with source id 1 and attached to the row on a full rebind;
     * it forwards clicks to onClick.
     */
    public final View.OnClickListener rootClickListener;

    public AlreDexRowBinding(DataBindingComponent db, View root) {
        // mapBindings collects the layout's 6 bound views into an array indexed by binding slot,
        // which the private constructor unpacks.
        this(db, root, ViewDataBinding.mapBindings(db, root, 6, null, null));
    }

    private AlreDexRowBinding(DataBindingComponent db, View root, Object[] bindings) {
        // The 7 matches the observable-field slots 0 to 6 used by onFieldChange and
        // updateRegistration; bindings[3] and bindings[2] become firstTextView and secondTextView.
        super(db, root, 7, (TextView) bindings[3], (TextView) bindings[2]);
        this.firstTextView.setTag((Object) null);
        this.secondTextView.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag((Object) null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag((Object) null);
        // Once every bound view's tag is cleared, the binding itself is stored on the root under
        // R.id.dataBinding so it can be fetched back from the view.
        root.setTag(R.id.dataBinding, this);
        this.rootClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass reads every
        // field and attaches the row click listener.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id is left unset and reported with false.
        if (4 == variableId) {
            this.setViewModel((DocumentItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(DocumentItemViewModel viewModel) {
        // Assigned before the flag is raised, so the requested pass binds to it; bit 128 is in
        // every read mask, so all seven fields are re-read and re-registered against the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 256 alone is enough because every mask in executeBindings
            // contains it, and it is the only bit that attaches the click listener.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 title, 1 first text, 2 first-text
        // visibility, 3 icon, 4 subtitle visibility, 5 subtitle, 6 second-text resource. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleView(object, fieldId);
            case 1:
                return this.onChangeFirstTextView(object, fieldId);
            case 2:
                return this.onChangeFirstTextVisibility(object, fieldId);
            case 3:
                return this.onChangeIconView(object, fieldId);
            case 4:
                return this.onChangeSubtitleVisibility(object, fieldId);
            case 5:
                return this.onChangeSubtitleView(object, fieldId);
            case 6:
                return this.onChangeSecondTextView(object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleView(Object viewModelTitleView, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField or ObservableInt reports on
        // set, marks this slot's bit. The handlers below repeat the pattern with bits 2, 4, 8, 16,
        // 32 and 64.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeFirstTextView(Object viewModelFirstTextView, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
    }

    private boolean onChangeFirstTextVisibility(Object viewModelFirstTextVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
    }

    private boolean onChangeIconView(Object viewModelIconView, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
    }

    private boolean onChangeSubtitleVisibility(Object viewModelSubtitleVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
    }

    private boolean onChangeSubtitleView(Object viewModelSubtitleView, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
    }

    private boolean onChangeSecondTextView(Object viewModelSecondTextView, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local so the null check and the call see the same model; with no view
        // model the click is dropped. The source id is not checked because the row has only one
        // listener.
        DocumentItemViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a field change that lands during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once so every block in this pass uses the same view model.
        DocumentItemViewModel viewModel = this.mViewModel;
        String title;
        Drawable icon;
        int subtitleVisibility;
        String subtitle;
        int secondTextRes;
        String firstText;
        int firstTextVisibility;
        // 511 covers all nine bits; if none is set, the reads are skipped, and the else-branch
        // defaults are never written because each write below checks the same masks.
        if ((dirtyFlags & 511L) != 0L) {
            // 385 = 256 + 128 + 1, so the title is re-read on a full rebind, a new view model or a
            // title change. updateRegistration points slot 0 at the current field, or clears it
            // when the field is null, so an old model's title stops triggering rebinds. The later
            // blocks use 386, 388, 392, 400, 416 and 448 for bits 2 to 64 in the same way.
            if ((dirtyFlags & 385L) != 0L) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }

                this.updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            if ((dirtyFlags & 386L) != 0L) {
                ObservableField firstTextField;
                if (viewModel != null) {
                    firstTextField = viewModel.getFirstText();
                } else {
                    firstTextField = null;
                }

                this.updateRegistration(1, firstTextField);
                if (firstTextField != null) {
                    firstText = (String) firstTextField.get();
                } else {
                    firstText = null;
                }
            } else {
                firstText = null;
            }

            if ((dirtyFlags & 388L) != 0L) {
                ObservableInt firstTextVisibilityField;
                if (viewModel != null) {
                    firstTextVisibilityField = viewModel.getFirstTextVisibility();
                } else {
                    firstTextVisibilityField = null;
                }

                this.updateRegistration(2, firstTextVisibilityField);
                if (firstTextVisibilityField != null) {
                    firstTextVisibility = firstTextVisibilityField.get();
                } else {
                    // With no view model, the visibility falls back to 0, which is View.VISIBLE.
                    firstTextVisibility = 0;
                }
            } else {
                firstTextVisibility = 0;
            }

            if ((dirtyFlags & 392L) != 0L) {
                ObservableField iconField;
                if (viewModel != null) {
                    iconField = viewModel.getIcon();
                } else {
                    iconField = null;
                }

                this.updateRegistration(3, iconField);
                if (iconField != null) {
                    icon = (Drawable) iconField.get();
                } else {
                    icon = null;
                }
            } else {
                icon = null;
            }

            if ((dirtyFlags & 400L) != 0L) {
                ObservableInt subtitleVisibilityField;
                if (viewModel != null) {
                    subtitleVisibilityField = viewModel.getSubtitleVisibility();
                } else {
                    subtitleVisibilityField = null;
                }

                this.updateRegistration(4, subtitleVisibilityField);
                if (subtitleVisibilityField != null) {
                    subtitleVisibility = subtitleVisibilityField.get();
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }

            if ((dirtyFlags & 416L) != 0L) {
                ObservableField subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getSubtitle();
                } else {
                    subtitleField = null;
                }

                this.updateRegistration(5, subtitleField);
                if (subtitleField != null) {
                    subtitle = (String) subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }

            if ((dirtyFlags & 448L) != 0L) {
                ObservableInt secondTextResField;
                if (viewModel != null) {
                    secondTextResField = viewModel.getSecondTextRes();
                } else {
                    secondTextResField = null;
                }

                this.updateRegistration(6, secondTextResField);
                if (secondTextResField != null) {
                    secondTextRes = secondTextResField.get();
                } else {
                    secondTextRes = 0;
                }
            } else {
                secondTextRes = 0;
            }
        } else {
            secondTextRes = 0;
            title = null;
            subtitle = null;
            icon = null;
            subtitleVisibility = 0;
            firstTextVisibility = 0;
            firstText = null;
        }

        // Views are written in an order unrelated to the reads, but each write uses the same mask
        // as its read, so it only runs in a pass that just fetched its value.
        if ((dirtyFlags & 386L) != 0L) {
            BindingAdapters.setText(this.firstTextView, firstText);
        }

        if ((dirtyFlags & 388L) != 0L) {
            this.firstTextView.setVisibility(firstTextVisibility);
        }

        if ((dirtyFlags & 448L) != 0L) {
            // setText(int) treats secondTextRes as a string resource id, not as the text itself.
            this.secondTextView.setText(secondTextRes);
        }

        // Only the full-rebind bit attaches the click listener; a new view model needs no reattach
        // because onClick reads mViewModel when the click happens.
        if ((dirtyFlags & 256L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }

        if ((dirtyFlags & 392L) != 0L) {
            this.iconView.setImageDrawable(icon);
        }

        if ((dirtyFlags & 416L) != 0L) {
            BindingAdapters.setText(this.subtitleView, subtitle);
        }

        if ((dirtyFlags & 400L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlags & 385L) != 0L) {
            BindingAdapters.setText(this.titleView, title);
        }
    }
}
