/*
 * Drives a login form from a view model. executeBindings copies a user name, a company id and a
 * country name into three field views, and on a full invalidation attaches four listeners. Each
 * listener carries a numeric source id that routes back into onClick or onTextChanged. Those
 * callbacks write trimmed text into the view model's login data, or post an event or call
 * showIdle. So text flows from view model to views on rebind, and from views back to the view
 * model on each edit. Dirty bit 0x1 marks a new view model and 0x2 a full invalidation; both are
 * read and cleared together under the object lock.
 */
package app.databinding;

import android.text.TextUtils;

/**
 * Binds the login form to an AlreDexLoginViewModel. It observes no fields, so only setVariable
 * and invalidateAll schedule a rebind.
 */
public class AlreDexLoginBinding extends AlreDexLoginBindingBase implements listeners. ClickListenerImpl.TextChangeListener, listeners.ClickListener.ClickCallback {

    /**
     * Maps the change-server view's id to binding slot 5, so mapBindings finds that view by id
     * rather than by a binding tag; slot 5 is handed to the base class but no expression here uses
     * it.
     */
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.torrinex.blue.expense.R.id.blue_fragment_login_change_server, 5);
    }
    // listeners
    public final bindingadapters.BindingAdapters.FocusChangeListener kTextWatcher;
    public final android.view.View.OnClickListener fClickListener;
    public final bindingadapters.BindingAdapters.FocusChangeListener hTextWatcher;
    public final android.view.View.OnClickListener jClickListener;

    public long mDirtyFlags = -1L;

    public AlreDexLoginBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills a six-slot array, one entry per view index 0 to 5, which the private
        // constructor then casts slot by slot to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private AlreDexLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]
            , (com.torrinex.blue.ui.custom.field.FieldEditTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.torrinex.blue.ui.custom.field.FieldTextView) bindings[2]
            , (com.torrinex.blue.ui.custom.field.FieldEditTextView) bindings[3]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.formLayout.setTag(null);
        this.labelField.setTag(null);
        this.passwordField.setTag(null);
        // Storing the binding on the root under the dataBinding id lets the data binding library
        // find it again from the view.
        root.setTag(com.torrinex.blue.expense.R.id.dataBinding, this);
        // listeners
        kTextWatcher = new listeners.ClickListenerImpl(this, 3);
        fClickListener = new listeners.ClickListener(this, 4);
        hTextWatcher = new listeners.ClickListenerImpl(this, 1);
        jClickListener = new listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, which drops a pending 0x1; nothing is lost because
                // 0x2 alone selects every block in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setVariable or invalidateAll until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // variable id 4: viewModel
        if (4 == variableId) {
            // Only variable id 4 is accepted; an object of another type fails the cast with
            // ClassCastException, and null is stored as is.
            this.viewModel = (com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            // Any other id leaves the binding untouched and reports false.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while views are being updated survive
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginDataLastCompanyId = null;
        com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelLoginDataLoginUserName = null;
        java.lang.String viewModelCountryName = null;

        // Reads run on either bit but need a view model; with none, all three strings stay null
        // and the three fields are given null text.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // an empty company id is filled in with the organisation id
                if (TextUtils.isEmpty(viewModel.getLoginData().getLastCompanyId())) {
                    // The value is written back into the view model's login data, so the read
                    // below returns it and it persists after this pass; the user-name fallback
                    // below, by contrast, is only displayed and never stored.
                    viewModel.getLoginData().setLastCompanyId(viewModel.getOrganisationRepository().getPreferences().getValue(integration.data.Integration.ALREDEX.getId()));
                }
                // read viewModel.loginData.lastCompanyId
                viewModelLoginDataLastCompanyId = viewModel.getLoginData().getLastCompanyId();
                // read viewModel.loginData.loginUserName, or viewModel.resolveIntegrationName() when it is empty
                viewModelLoginDataLoginUserName = TextUtils.isEmpty(viewModel.getLoginData().getLoginUserName()) ? viewModel.resolveIntegrationName() : viewModel.getLoginData().getLoginUserName();
                // read viewModel.countryName
                viewModelCountryName = viewModel.getCountryName();
        }
        // Listeners are attached only on a full invalidation; after a later setVariable (0x1) the
        // attached ones stay, and they read this.viewModel at event time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(fClickListener);
            bindingadapters.BindingAdapters.setTextWatcher(this.emailField, null, hTextWatcher, null, null);
            this.labelField.setOnClickListener(jClickListener);
            bindingadapters.BindingAdapters.setTextWatcher(this.passwordField, null, kTextWatcher, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: login data with an empty user name shows resolveIntegrationName() in
            // emailField, while passwordField shows the company id.
            bindingadapters.BindingAdapters.setText(this.emailField, viewModelLoginDataLoginUserName);
            bindingadapters.BindingAdapters.setText(this.labelField, viewModelCountryName);
            bindingadapters.BindingAdapters.setText(this.passwordField, viewModelLoginDataLastCompanyId);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // Source 2 is the listener on labelField and 4 the one on submitButton; with no view
        // model, or any other id, the click does nothing.
        if (sourceId == 2) {
            if (viewModelJavaLangObjectNull) {
                // eventLiveData.setValue(new UniqueEvent<>(LoginState.Default.INSTANCE))
                androidx.lifecycle.MutableLiveData<app.common.UniqueEvent<alredex.login.LoginStateBase>> viewModelEventLiveData = viewModel.getEventLiveData();
                // A new UniqueEvent wrapper is built on every click, so each repeated click posts
                // a distinct value.
                viewModelEventLiveData.setValue(new app.common.UniqueEvent<alredex.login.LoginStateBase>(alredex.login.LoginStateBase.LoginStateDefault.INSTANCE));
            }
        }
        else if (sourceId == 4) {
            if (viewModelJavaLangObjectNull) {
                viewModel.showIdle();
            }
        }
    }
    @Override
    public final void onTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // Source 1 is the watcher on emailField and 3 the one on passwordField; text is trimmed
        // before storing, so "  ab " is saved as "ab". Only the changed text, callbackArg_0, is
        // used.
        if (sourceId == 1) {
            if (viewModelJavaLangObjectNull) {
                // viewModel.loginData.loginUserName = userName.trim()
                viewModel.getLoginData().setLoginUserName(callbackArg_0.toString().trim());
            }
        }
        else if (sourceId == 3) {
            if (viewModelJavaLangObjectNull) {
                // viewModel.loginData.lastCompanyId = userEmail.trim()
                viewModel.getLoginData().setLastCompanyId(callbackArg_0.toString().trim());
            }
        }
    }
}
