/*
 * Binds a DocumentItemViewHolder to a list-row layout of an icon and several text views, keeping
 * the views in step with the model's seven observable fields. Each observable has a local field id
 * from 0 to 6 and its own dirty bit. onFieldChange sets that bit and the framework schedules
 * executeBindings, which takes a snapshot of the bits under the lock, clears them, re-reads only
 * the dirty observables, re-registers listeners on them and writes the matching views.
 * setTextModel marks every field dirty through bit 0x80, and a row click goes through
 * ClickListener to the model's onItemClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import bindingadapters.BindingAdapters;
import listeners.ClickListener;
import archive.ui.DocumentItemViewHolder;
import com.torrinex.blue.expense.R;

public class CardItemBindingImpl extends TextItemBinding implements ClickListener.ClickCallback {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Created once in the constructor and attached to rootLayout only on a full rebind (bit
     * 0x100).
     */
    @Nullable
    public final View.OnClickListener clickListener;
    // one bit per observed field (0x1..0x40), 0x80 for the model, 0x100 for a full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings collects the six views of the layout into an array indexed 0 to 5, which the
     * private constructor then casts into fields.
     */
    public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 handled in
        // onFieldChange; binding[3] and binding[2] are handed to the superclass constructor.
        super(bindingComponent, root, 7
            , (TextView) binding[3]
            , (TextView) binding[2]
            );
        // The layout tags are cleared once the views are found, and the root instead carries this
        // binding under R.id.dataBinding so the binding can be looked up from its root view.
        titleText.setTag(null);
        subtitleText.setTag(null);
        rootLayout = (LinearLayout) binding[0];
        rootLayout.setTag(null);
        iconView = (AppCompatImageView) binding[1];
        iconView.setTag(null);
        subtitleView = (TextView) binding[4];
        subtitleView.setTag(null);
        titleView = (TextView) binding[5];
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit alone, so the first executeBindings
        // writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x100, so bits set earlier add nothing.
                dirtyFlags = 0x100L;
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
        // The framework passes the local id under which executeBindings registered the observable;
        // an id outside 0 to 6 returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return callbackTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return callbackSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return callbackSubtitleVisibility((ObservableInt) object, fieldId);
            case 3 :
                return callbackIcon((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return callbackExtraSubtitleVisibility((ObservableInt) object, fieldId);
            case 5 :
                return callbackExtraSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return callbackLabelTextRes((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean callbackTitle(ObservableField<String> TextModelTitle, int fieldId) {
        // Only fieldId 0 marks the row dirty; a change reported under any other field id returns
        // false. The other six callbacks follow the same pattern with their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean callbackSubtitle(ObservableField<String> TextModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean callbackSubtitleVisibility(ObservableInt TextModelSubtitleVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean callbackIcon(ObservableField<Drawable> TextModelIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean callbackExtraSubtitleVisibility(ObservableInt TextModelExtraSubtitleVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean callbackExtraSubtitle(ObservableField<String> TextModelExtraSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean callbackLabelTextRes(ObservableInt TextModelLabelTextRes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> TextModelTitle = null;
        ObservableInt TextModelExtraSubtitleVisibility = null;
        int TextModelExtraSubtitleVisibilityGet = 0;
        ObservableField<Drawable> TextModelIcon = null;
        String TextModelTitleGet = null;
        String TextModelExtraSubtitleGet = null;
        Drawable TextModelIconGet = null;
        ObservableField<String> TextModelSubtitle = null;
        String TextModelSubtitleGet = null;
        ObservableInt TextModelLabelTextRes = null;
        int TextModelSubtitleVisibilityGet = 0;
        ObservableField<String> TextModelExtraSubtitle = null;
        int TextModelLabelTextResGet = 0;
        ObservableInt TextModelSubtitleVisibility = null;
        // Read once into a local so that every block below works on the same model, even if
        // setTextModel replaces it meanwhile.
        DocumentItemViewHolder textModel = mTextModel;

        // 0x1ff is the union of all nine bits, and each inner mask is one field bit plus 0x80
        // (model replaced) and 0x100 (full rebind). Example: after only the title changes, the
        // flags are 0x1, so the 0x181 block runs and the other six are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    if (textModel != null) {
                        TextModelTitle = textModel.getTitle();
                    }
                    // Runs even when the model or the observable is null; registering null drops
                    // the listener on the previous observable, so a replaced model stops driving
                    // this row.
                    updateRegistration(0, TextModelTitle);
                    if (TextModelTitle != null) {
                        TextModelTitleGet = TextModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (textModel != null) {
                        TextModelIcon = textModel.getIcon();
                    }
                    updateRegistration(3, TextModelIcon);
                    if (TextModelIcon != null) {
                        TextModelIconGet = TextModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (textModel != null) {
                        TextModelSubtitle = textModel.getSubtitle();
                    }
                    updateRegistration(1, TextModelSubtitle);
                    if (TextModelSubtitle != null) {
                        TextModelSubtitleGet = TextModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (textModel != null) {
                        TextModelLabelTextRes = textModel.getLabelTextRes();
                    }
                    updateRegistration(6, TextModelLabelTextRes);
                    if (TextModelLabelTextRes != null) {
                        TextModelLabelTextResGet = TextModelLabelTextRes.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (textModel != null) {
                        TextModelExtraSubtitleVisibility = textModel.getExtraSubtitleVisibility();
                    }
                    updateRegistration(4, TextModelExtraSubtitleVisibility);
                    if (TextModelExtraSubtitleVisibility != null) {
                        TextModelExtraSubtitleVisibilityGet = TextModelExtraSubtitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (textModel != null) {
                        TextModelSubtitleVisibility = textModel.getSubtitleVisibility();
                    }
                    updateRegistration(2, TextModelSubtitleVisibility);
                    if (TextModelSubtitleVisibility != null) {
                        TextModelSubtitleVisibilityGet = TextModelSubtitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (textModel != null) {
                        TextModelExtraSubtitle = textModel.getExtraSubtitle();
                    }
                    updateRegistration(5, TextModelExtraSubtitle);
                    if (TextModelExtraSubtitle != null) {
                        TextModelExtraSubtitleGet = TextModelExtraSubtitle.get();
                    }
            }
        }
        // All writes happen after all reads, and each write uses the same mask as its read, so a
        // view whose field was not dirty is left untouched rather than reset to the default null
        // or 0.
        if ((dirtyFlags & 0x188L) != 0) {
            this.iconView.setImageDrawable(TextModelIconGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // titleText shows the model's subtitle string, and its visibility is set further down
            // from subtitleVisibility.
            BindingAdapters.setText(this.titleText, TextModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // a string resource id, not a visibility
            this.subtitleText.setText(TextModelLabelTextResGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // subtitleView takes both its visibility and its text from the extra-subtitle fields,
            // under the separate bits 0x10 and 0x20.
            this.subtitleView.setVisibility(TextModelExtraSubtitleVisibilityGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.setText(this.subtitleView, TextModelExtraSubtitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapters.setText(this.titleView, TextModelTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.titleText.setVisibility(TextModelSubtitleVisibilityGet);
        }
        // The listener is one fixed object that reads mTextModel at click time, so replacing the
        // model needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id this binding uses for its text model; any other id returns false, so the
        // caller knows the value was not applied.
        if (4 == variableId) {
            setTextModel((DocumentItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextModel(@Nullable DocumentItemViewHolder TextModel) {
        // The model is stored before the bit is set so the next pass reads the new model, and
        // because 0x80 is in every field mask, all seven fields are re-read and re-registered.
        this.mTextModel = TextModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DocumentItemViewHolder textModel = mTextModel;
        // sourceId is not checked, since only one ClickListener (id 1) is created; a click with no
        // model set does nothing.
        if (textModel != null) {
            textModel.onItemClicked();
        }
    }
}
