/*
 * Binds the main app menu to a MainAppMenuViewModel. Five view model observables drive the company
 * container's visibility, the title text and the visibility of three menu entries, and nine click
 * listeners route taps back to the view model. All state lives in the bit mask mDirtyFlags.
 * setViewModel, invalidateAll and onFieldChange set bits, and executeBindings reads and clears the
 * mask and then updates only the views whose bits are set. Each tap reaches onClick with its
 * listener's id, which either toggles the company list or posts a menu resource id through
 * getMenuItemClicks().setValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.BindingAdapters;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.main.menu.MainAppMenuViewModel;

import listeners.ClickListener;

public class MainAppMenuBinding2 extends MainAppMenuBinding implements ClickListener.ClickCallback {

    /**
     * Maps the companies_list view id to slot 12 of the array mapBindings fills, so the
     * RecyclerView handed first to the superclass is found by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.companies_list, 12);
    }
    /**
     * Each listener carries the id that onClick switches on. executeBindings decides which view
     * each one is attached to: for example, mOnAboutClick (id 8, menu_about) goes on textOne, and
     * mOnThirdClick (id 3, which toggles the company list) goes on textFour.
     */
    public final View.OnClickListener mOnAboutClick;
    public final View.OnClickListener mOnAddCompanyClick;
    public final View.OnClickListener mOnArchiveClick;

    public final View.OnClickListener mOnFeedbackClick;
    public final View.OnClickListener mOnFirstClick;
    public final View.OnClickListener mOnLogoutClick;
    public final View.OnClickListener mOnRemoveCompanyClick;
    public final View.OnClickListener mOnSettingsClick;

    public final View.OnClickListener mOnThirdClick;
    // Bits 0-4: observed view model fields, bit 5: view model, bit 6: full rebind.
    public long mDirtyFlags;
    /**
     * Taken from slots 1 and 2 of the mapped array. mContainer receives the company-list toggle
     * click, and titleView shows the company name.
     */
    public final LinearLayout mContainer;
    public final AppCompatTextView titleView;

    public MainAppMenuBinding2(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Asks mapBindings for 13 slots, indices 0 to 12. The private constructor then casts each
        // slot to its view type.
        this ( bindingComponent, root, mapBindings ( bindingComponent, root, 13, null, sViewsWithIds ) );
    }

    private MainAppMenuBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // 5 is the number of observer slots, matching the registration ids 0 to 4 used in
        // executeBindings. Slot 0 of the array is the ScrollView root, which gets no field.
        super ( bindingComponent, root, 5,
                ( RecyclerView ) bindings [ 12], ( LinearLayout ) bindings [ 5], ( TextView ) bindings [ 10],
                ( TextView ) bindings [ 6], ( TextView ) bindings [ 3], ( TextView ) bindings [ 4],
                ( TextView ) bindings [ 9], ( TextView ) bindings [ 11], ( TextView ) bindings [ 7],
                ( TextView ) bindings [ 8]
    );
        // Starts as all ones, but invalidateAll at the end of the constructor replaces it with 64,
        // the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each mapped view's tag is cleared once the view has been looked up.
        this.container.setTag ( null );
        ( ( ScrollView ) bindings [ 0] ).setTag ( null );
        this.mContainer= ( (LinearLayout) bindings [ 1] );
        this.mContainer.setTag ( null );
        this.titleView = ( ( AppCompatTextView ) bindings [ 2] );
        this.titleView.setTag ( null );
        this.textOne.setTag ( null );
        this.textTwo.setTag ( null );
        this.textThree.setTag ( null );
        this.textFour.setTag ( null );
        this.textFive.setTag ( null );
        this.textSix.setTag ( null );
        this.textSeven.setTag ( null );
        this.textEight.setTag ( null );
        // Registers this binding on the root under R.id.dataBinding so that it can be retrieved
        // from the view.
        root.setTag ( R.id.dataBinding, this );
        // The listeners must exist before invalidateAll runs, because the first executeBindings,
        // triggered by bit 64, attaches them to the views.
        this.mOnFirstClick = new ClickListener (this, 1 );

        this.mOnLogoutClick = new ClickListener (this, 9 );

        this.mOnAboutClick = new ClickListener (this, 8 );

        this.mOnSettingsClick = new ClickListener (this, 6 );

        this.mOnAddCompanyClick = new ClickListener (this, 4 );

        this.mOnArchiveClick = new ClickListener (this, 2 );

        this.mOnFeedbackClick = new ClickListener (this, 7 );

        this.mOnRemoveCompanyClick = new ClickListener (this, 5 );

        this.mOnThirdClick = new ClickListener (this, 3 );

        // Sets only bit 64 and requests a rebind. Every mask tested in executeBindings includes
        // 64, so the first pass reads all five values and attaches the listeners.
        invalidateAll ( );
    }

    @Override
    public boolean setVariable(
            final int variableId,
            @Nullable
                    Object variable
                    ) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. A value that is not a MainAppMenuViewModel throws
        // ClassCastException.
        if (2 == variableId) {
            this.setViewModel ( ( MainAppMenuViewModel ) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
            @Nullable
                    MainAppMenuViewModel viewModel) {

        // The field is written before bit 32 is set, so the rebind reads the new view model. Bit
        // 32 is in each of the masks 97, 98, 100, 104 and 112, so all five values are re-read and
        // their registrations move to the new model's observables.
        this.viewModel=viewModel;
        synchronized ( this) {
            this.mDirtyFlags |= 32L;
        }
        // Notifies observers of this binding that variable 2 changed, then schedules
        // executeBindings.
        notifyPropertyChanged( 2 );
        requestRebind();
    }

    @Override
    public final void onClick(
            final int sourceId,
            final View callbackArg_0 ) {
        // Reads the view model once. A tap that arrives while none is set is dropped, and ids
        // outside 1 to 9 match no case and do nothing.
        final MainAppMenuViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;
        switch (sourceId)
        {
            // Ids 1 and 3 both toggle the company list. They are attached to mContainer and
            // textFour respectively.
            case 1:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel. toggleCompanyList ( );
                }
                break;
            }
            // Each remaining id posts one menu resource id. For example, id 2, attached to
            // textThree, posts R.id.menu_archive_list.
            case 2:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel.getMenuItemClicks(). setValue ( R.id.menu_archive_list );
                }
                break;
            }
            case 3:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel. toggleCompanyList ( );
                }
                break;
            }
            case 4:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel.getMenuItemClicks(). setValue ( R.id.menu_add_company );
                }
                break;
            }
            case 5:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel.getMenuItemClicks(). setValue ( R.id.menu_remove_company );
                }
                break;
            }
            case 6:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel.getMenuItemClicks(). setValue ( R.id.menu_settings );
                }
                break;
            }
            case 7:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel.getMenuItemClicks(). setValue ( R.id.menu_feedback );
                }
                break;
            }
            case 8:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel.getMenuItemClicks(). setValue ( R.id.menu_about );
                }
                break;
            }
            case 9:
            {
                viewModelNotNull = ( viewModel == null ? 0 : 1 ) !=0;
                if (viewModelNotNull)
                {
                    viewModel.getMenuItemClicks(). setValue ( R.id.menu_logout );
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this)
        {
            // The mask is copied and zeroed under the lock. A change that arrives while the views
            // are being updated therefore sets fresh bits and is handled by the next pass instead
            // of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String sectionTitle = null;
        final MainAppMenuViewModel viewModel = this.viewModel;
        // The visibilities default to 0, which is View.VISIBLE. With no view model, textFour,
        // textFive, textSeven and container are all made visible.
        int thirdVisibility = 0;
        int firstVisibility = 0;
        int sectionTitleVisibility = 0;
        int secondVisibility = 0;
        // 127 covers all seven bits. Suppose only the companies visibility changes: onFieldChange
        // sets bit 8, so only mask 104 (64+32+8) matches. Only the container's visibility is then
        // updated, and the listeners are not reattached because bit 64 is clear.
        if ((dirtyFlags & 127L) !=0)
        {
            // 97 is 64+32+1. The remove-company visibility is re-read on a full rebind, on a new
            // view model, or when that observable changes.
            if ( ( dirtyFlags & 97L ) != 0)
            {
                ObservableInt obsVisibility = null;
                if (viewModel != null)
                {
                    obsVisibility = viewModel.getRemoveCompanyVisibility();
                }
                // Points observer slot 0 at the current observable. Passing null drops the old
                // registration, so a replaced view model no longer triggers this binding.
                updateRegistration( 0 , obsVisibility );
                if (obsVisibility != null)
                {
                    firstVisibility = obsVisibility.get ( );
                }
            }
            if ( ( dirtyFlags & 98L ) != 0)
            {
                ObservableInt obsVisibility = null;
                if (viewModel != null)
                {
                    obsVisibility = viewModel.getFeedbackVisibility();
                }
                updateRegistration( 1 , obsVisibility );
                if (obsVisibility != null)
                {
                    secondVisibility = obsVisibility.get ( );
                }
            }
            if ( ( dirtyFlags & 100L ) != 0)
            {
                LiveData< String > obsText = null;
                if (viewModel != null)
                {
                    obsText = viewModel.getCompanyName();
                }
                // LiveData uses updateLiveDataRegistration on slot 2. The library only observes it
                // once a lifecycle owner is set on the binding.
                updateLiveDataRegistration( 2 , obsText );
                if (obsText != null)
                {
                    sectionTitle = obsText. getValue ( );
                }
            }
            if ( ( dirtyFlags & 104L ) != 0)
            {
                ObservableInt obsVisibility = null;
                if (viewModel != null)
                {
                    obsVisibility = viewModel.getCompaniesVisibility();
                }
                updateRegistration( 3 , obsVisibility );
                if (obsVisibility != null)
                {
                    sectionTitleVisibility = obsVisibility.get ( );
                }
            }
            if ( ( dirtyFlags & 112L ) != 0)
            {
                ObservableInt obsVisibility = null;
                if (viewModel != null)
                {
                    obsVisibility = viewModel.getCompanyToggleVisibility();
                }
                updateRegistration( 4 , obsVisibility );
                if (obsVisibility != null)
                {
                    thirdVisibility = obsVisibility.get ( );
                }
            }
        }
        // The companies visibility (bit 8) drives the whole container rather than a single text
        // entry.
        if ( ( dirtyFlags & 104L ) != 0)
        {
            this.container.setVisibility ( sectionTitleVisibility );
        }
        // Listeners are attached only on a full rebind, because the listener objects are final and
        // never change after construction.
        if ( ( dirtyFlags & 64L ) != 0)
        {
            this.mContainer.setOnClickListener ( this.mOnFirstClick );
            this.textFive.setOnClickListener ( this.mOnFeedbackClick );
            this.textFour.setOnClickListener ( this.mOnThirdClick );
            this.textSeven.setOnClickListener ( this.mOnRemoveCompanyClick );
            this.textEight.setOnClickListener ( this.mOnSettingsClick );
            this.textSix.setOnClickListener ( this.mOnLogoutClick );
            this.textThree.setOnClickListener ( this.mOnArchiveClick );
            this.textTwo.setOnClickListener ( this.mOnAddCompanyClick );
            this.textOne.setOnClickListener ( this.mOnAboutClick );
        }
        if ( ( dirtyFlags & 100L ) != 0)
        {
            BindingAdapters. setText ( this.titleView, sectionTitle );
        }
        // textFour follows the company toggle visibility (bit 16), textFive follows the feedback
        // visibility (bit 2) and textSeven follows the remove-company visibility (bit 1).
        if ( ( dirtyFlags & 112L ) != 0)
        {
            this.textFour.setVisibility ( thirdVisibility );
        }
        if ( ( dirtyFlags & 98L ) != 0)
        {
            this.textFive.setVisibility ( secondVisibility );
        }
        if ( ( dirtyFlags & 97L ) != 0)
        {
            this.textSeven.setVisibility ( firstVisibility );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this)
        {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId,
            Object object,
            final int fieldId
    ) {
        // Returns true only for fieldId 0 on slots 0 to 4, after setting that slot's bit (1 <<
        // localFieldId, so slot 3 sets 8). Returning true makes the base class request a rebind,
        // while any other field id or slot returns false.
        boolean isValid = false;
        switch (localFieldId)
        {
            case 0:
            {
                ObservableInt object_ = ( ObservableInt ) object;
                if ( fieldId == 0 )
                {
                    synchronized ( this )
                    {
                        this.mDirtyFlags |= 0x1;
                    }
                    return true;
                }
                break;
            }
            case 1:
            {
                ObservableInt object_ = ( ObservableInt ) object;
                if ( fieldId == 0 )
                {
                    synchronized ( this )
                    {
                        this.mDirtyFlags |= 0x2;
                    }
                    return true;
                }
                break;
            }
            case 2:
            {
                final LiveData< String > object_ = ( LiveData< String > ) object;
                if ( fieldId == 0 )
                {
                    synchronized ( this )
                    {
                        this.mDirtyFlags |= 0x4;
                    }
                    return true;
                }
                break;
            }
            case 3:
            {
                ObservableInt object_ = ( ObservableInt ) object;
                if ( fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            }
            case 4:
            {
                ObservableInt object_ = ( ObservableInt ) object;
                if ( fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            }
        }
        return isValid;
    }

}
