/*
 * Keeps the main menu views in step with a MainAppMenuViewModel and turns menu clicks into view
 * model calls. Each of five observable values has a registration slot (0 to 4) and a dirty bit
 * (0x1 to 0x10); 0x20 marks a new view model and 0x40 a full refresh. Setters and change callbacks
 * only set bits under the object lock and call requestRebind. executeBindings later takes and
 * clears the bits, re-reads only the values whose own bit, 0x20 or 0x40 is set, and pushes them to
 * the views. Clicks arrive through ClickListener objects whose ids 1 to 9 select the action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.main.menu.MainAppMenuViewModel;

import bindingadapters.BindingAdapters;
import listeners.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

public class MainAppMenuBindingImpl extends MainAppMenuBinding implements ClickListener.ClickCallback {

    /**
     * The one view located by id rather than by binding tag: companies_list fills slot 12 of the
     * bindings array, which becomes menuList.
     */
    public final static SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.companies_list, 12);
    }

    public final View.OnClickListener archiveClickListener;
    public final View.OnClickListener aboutClickListener;
    public final View.OnClickListener settingsClickListener;
    public final View.OnClickListener addCompanyClickListener;
    public final View.OnClickListener firstActionClickListener;
    public final View.OnClickListener homeClickListener;
    public final View.OnClickListener logoutClickListener;
    public final View.OnClickListener feedbackClickListener;

    public final android.widget.LinearLayout homeRow;
    public final AppCompatTextView companyNameText;
    public final View.OnClickListener removeCompanyClickListener;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with
     * 0x40; zero means nothing is waiting, as hasPendingBindings reports.
     */
    public long dirtyFlags = -1;

    public MainAppMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indexes 0 to 12 used below; mapBindings walks the root once and
        // fills them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands the result to the base constructor
    private MainAppMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 matches the five registration slots used in executeBindings and
        // onFieldChange. The casts rely on layout order: slot 10 is textOne, 6 textTwo, 3
        // textThree, 4 textFour, 9 textFive, 11 textSix, 7 textSeven, 8 textEight.
        super(bindingComponent, root, 5, ((androidx.recyclerview.widget.RecyclerView) bindings[12]), ((android.widget.LinearLayout) bindings[5]), ((TextView) bindings[10]), ((TextView) bindings[6]), ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[9]), ((TextView) bindings[11]), ((TextView) bindings[7]), ((TextView) bindings[8]));
        this.container.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.homeRow = ((android.widget.LinearLayout) bindings[1]);
        this.homeRow.setTag(null);
        this.companyNameText = ((AppCompatTextView) bindings[2]);
        this.companyNameText.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);

        // Storing this object on root under R.id.dataBinding lets the library hand back the same
        // binding when asked for the root's binding.
        root.setTag(R.id.dataBinding, this);
        // The number given to each ClickListener is the callbackId it passes to onClick, so these
        // numbers and the cases there must stay in step; homeRow gets 1 and textFour gets 3, and
        // both toggle the company list.
        archiveClickListener = new ClickListener(this, 2);
        aboutClickListener = new ClickListener(this, 8);
        settingsClickListener = new ClickListener(this, 6);
        addCompanyClickListener = new ClickListener(this, 4);
        firstActionClickListener = new ClickListener(this, 3);
        homeClickListener = new ClickListener(this, 1);
        logoutClickListener = new ClickListener(this, 9);
        feedbackClickListener = new ClickListener(this, 7);
        removeCompanyClickListener = new ClickListener(this, 5);
        // Marks everything dirty only once every view and listener exists, so the first pass
        // attaches listeners and reads all values.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is the view model; any other id returns false, so the caller learns
        // this layout has no such variable.
        if (2 == variableId) {
            setViewModel((MainAppMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainAppMenuViewModel viewModel) {

        // The field is written before the bit is set, so the pass requested below reads the new
        // model. 0x20 is in every value's mask, so all five values are re-read and re-registered
        // against it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone selects every block in executeBindings, since
            // each mask contains it, and it is the only bit that reattaches the click listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // each cast must match the type registered there. Returning true has the base class
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddCompanyVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelArchiveVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelCompanyName((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelMainAppMenuContainer((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelSettingsVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the ObservableInt from getRemoveCompanyVisibility. fieldId 0 means the whole
     * value changed, which an ObservableInt reports on set; other ids are ignored.
     */
    private boolean onChangeViewModelAddCompanyVisibility(ObservableInt viewModelAddCompanyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getFeedbackVisibility and marks bit 0x2.
     */
    private boolean onChangeViewModelArchiveVisibility(ObservableInt viewModelArchiveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the LiveData from getCompanyName and marks bit 0x4 when it changes.
     */
    private boolean onChangeViewModelCompanyName(LiveData viewModelCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getCompaniesVisibility and marks bit 0x8.
     */
    private boolean onChangeViewModelMainAppMenuContainer(ObservableInt viewModelMainAppMenuContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getCompanyToggleVisibility and marks bit 0x10.
     */
    private boolean onChangeViewModelSettingsVisibility(ObservableInt viewModelSettingsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change arriving while views are
        // being updated sets a fresh bit and brings another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        final MainAppMenuViewModel viewModel = this.viewModel;

        int viewModelArchiveVisibility = 0;
        int viewModelAddCompanyVisibility = 0;
        String viewModelCompanyName = null;
        int viewModelMainAppMenuContainer = 0;
        ObservableInt viewModelArchiveVisibilityget = null;
        int viewModelSettingsVisibility = 0;
        ObservableInt viewModelSettingsVisibilityget = null;
        ObservableInt viewModelMainAppMenuContainerget = null;
        ObservableInt viewModelAddCompanyVisibilityget = null;
        LiveData viewModelCompanyNameget = null;
        // 0x7f is the union of all bits, and each inner mask is one value's own bit plus 0x20 and
        // 0x40. Example: if only the feedback visibility changed, dirtyFlags is 0x2, so only the
        // 0x62 block runs and only textFive changes. After setViewModel it is 0x20 and all five
        // blocks run.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    viewModelAddCompanyVisibilityget = viewModel.getRemoveCompanyVisibility();
                }
                // Registration runs even with a null value, which drops the listener on slot 0, so
                // an old model's observable stops driving this binding.
                updateRegistration(0, viewModelAddCompanyVisibilityget);

                if (viewModelAddCompanyVisibilityget != null) {
                    // With no model or no observable the int stays 0, which is View.VISIBLE.
                    viewModelAddCompanyVisibility = viewModelAddCompanyVisibilityget.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    viewModelArchiveVisibilityget = viewModel.getFeedbackVisibility();
                }
                updateRegistration(1, viewModelArchiveVisibilityget);

                if (viewModelArchiveVisibilityget != null) {
                    viewModelArchiveVisibility = viewModelArchiveVisibilityget.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    viewModelCompanyNameget = viewModel.getCompanyName();
                }
                // A LiveData is tracked through updateLiveDataRegistration instead of
                // updateRegistration. Its value is cast to String, so it must hold strings or
                // null.
                updateLiveDataRegistration(2, viewModelCompanyNameget);

                if (viewModelCompanyNameget != null) {
                    viewModelCompanyName = (String) viewModelCompanyNameget.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    viewModelMainAppMenuContainerget = viewModel.getCompaniesVisibility();
                }
                updateRegistration(3, viewModelMainAppMenuContainerget);

                if (viewModelMainAppMenuContainerget != null) {
                    viewModelMainAppMenuContainer = viewModelMainAppMenuContainerget.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    viewModelSettingsVisibilityget = viewModel.getCompanyToggleVisibility();
                }
                updateRegistration(4, viewModelSettingsVisibilityget);

                if (viewModelSettingsVisibilityget != null) {
                    viewModelSettingsVisibility = viewModelSettingsVisibilityget.get();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The raw int goes straight to setVisibility, so each visibility observable must hold
            // VISIBLE, INVISIBLE or GONE.
            this.container.setVisibility(viewModelMainAppMenuContainer);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners depend on nothing in the model, so they are attached only when the full
            // refresh bit 0x40 is set.
            this.homeRow.setOnClickListener(this.homeClickListener);
            this.textOne.setOnClickListener(this.aboutClickListener);
            this.textTwo.setOnClickListener(this.addCompanyClickListener);
            this.textThree.setOnClickListener(this.archiveClickListener);
            this.textFour.setOnClickListener(this.firstActionClickListener);
            this.textFive.setOnClickListener(this.feedbackClickListener);
            this.textSix.setOnClickListener(this.logoutClickListener);
            this.textSeven.setOnClickListener(this.removeCompanyClickListener);
            this.textEight.setOnClickListener(this.settingsClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The name can be null here, with no model or no LiveData value; it is handed to the
            // app's BindingAdapters.setText as is.
            BindingAdapters.setText(this.companyNameText, viewModelCompanyName);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // textFour follows getCompanyToggleVisibility, textFive follows getFeedbackVisibility
            // and textSeven follows getRemoveCompanyVisibility.
            this.textFour.setVisibility(viewModelSettingsVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.textFive.setVisibility(viewModelArchiveVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.textSeven.setVisibility(viewModelAddCompanyVisibility);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // callbackId is the number the ClickListener was built with in the constructor; an id
        // outside 1 to 9 does nothing.
        switch (callbackId) {
            case 1: {

                // Ids 1 and 3 both call toggleCompanyList(). The rest pass a menu item id to menuItemClicks.
                final boolean viewModelNotNull = this.viewModel != null;

                // The view model is read at click time, not at bind time, and with none set the
                // click is dropped.
                if (viewModelNotNull) {

                    this.viewModel.toggleCompanyList();
                }
                break;
            }
            case 2: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    // The remaining cases post a menu item id to getMenuItemClicks, leaving it to
                    // whoever observes that value to act; textThree sends the archive list id.
                    this.viewModel.getMenuItemClicks().setValue(R.id.menu_archive_list);
                }
                break;
            }
            case 3: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    this.viewModel.toggleCompanyList();
                }
                break;
            }
            case 4: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    this.viewModel.getMenuItemClicks().setValue(R.id.menu_add_company);
                }
                break;
            }
            case 5: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    this.viewModel.getMenuItemClicks().setValue(R.id.menu_remove_company);
                }
                break;
            }
            case 6: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    this.viewModel.getMenuItemClicks().setValue(R.id.menu_settings);
                }
                break;
            }
            case 7: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    this.viewModel.getMenuItemClicks().setValue(R.id.menu_feedback);
                }
                break;
            }
            case 8: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    this.viewModel.getMenuItemClicks().setValue(R.id.menu_about);
                }
                break;
            }
            case 9: {

                final boolean viewModelNotNull = this.viewModel != null;

                if (viewModelNotNull) {

                    this.viewModel.getMenuItemClicks().setValue(R.id.menu_logout);
                }
                break;
            }
        }
    }
}
