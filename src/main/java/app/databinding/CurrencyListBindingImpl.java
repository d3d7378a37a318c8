/*
 * Binds a currency search screen to a CurrenciesViewModel without observing any of its fields.
 * executeBindings attaches two listeners to the SearchView. The first is a text-change handler
 * that wraps the current view model and is rebuilt whenever the model is set. The second is a
 * focus listener, installed on full passes, that leads to onFocusChange, which resets the model's
 * currency search state to idle when the field gains focus.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.SearchViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.MenuCallbacks;
import app.common.UniqueEvent;
import app.currency.SearchState;
import listeners.FocusListener;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.currency.CurrenciesViewModel;

public class CurrencyListBindingImpl extends CurrenciesBindingBase implements FocusListener.FocusCallback {

    /**
     * Places the view with the list's id at binding slot 2, which is where the constructor reads
     * the RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listViewExpenseCurrency, 2);
    }

    @NonNull
    public final View.OnFocusChangeListener mCallback1;
    /**
     * The bits are 0x1 for a view model that has been set and 0x2 for a full invalidate.
     */
    public long mDirtyFlags = -1L;

    public CurrencyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CurrencyListBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // There are no local fields because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                // container
                , (LinearLayout) bindings[0]
                // currencyList
                , (RecyclerView) bindings[2]
                // searchView
                , (SearchView) bindings[1]
        );
        this.container.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        mCallback1 = new FocusListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (CurrenciesViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrenciesViewModel ViewModel = viewModel;
        MenuCallbacks ViewModelOnPress = null;

        // For example, setting a model after construction leaves the flags at 0x3, so one pass
        // builds a new MenuCallbacks and installs both listeners. With a null model, the query
        // listener is installed as null, which clears the previous one.
        if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
            ViewModelOnPress = new MenuCallbacks(ViewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 comes only from invalidateAll, so this listener is not reinstalled on each
            // model change. It reads this.viewModel when it fires, so it always sees the current
            // model.
            this.searchView.setOnQueryTextFocusChangeListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SearchViewBindingAdapter.setOnQueryTextListener(this.searchView, (SearchViewBindingAdapter.OnQueryTextSubmit) null, ViewModelOnPress);
        }
    }

    @Override
    public final void onFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        CurrenciesViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only a gain of focus with a model present has any effect. Losing focus leaves the search
        // state as it is.
        if (viewModelJavaLangObjectNull) {
            // focusing the search field resets the search to idle
            if (callbackArg_1) {
                viewModel.getCurrencies().setValue(new UniqueEvent<>(SearchState.Idle.INSTANCE));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 0x2 rather than ORing it in, and a model set afterwards adds 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
