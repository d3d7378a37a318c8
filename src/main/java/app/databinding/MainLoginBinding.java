/*
 * Binds a MainLoginViewModel to the login form: a title view, username and password fields, a
 * login button and a logo. Clicks and text changes come back through numbered callbacks. Ids 3 to
 * 5 in onClick post actions or start login, and ids 1 and 2 in onTextChanged copy the typed user
 * name and password into the model's login data. No fields are observed, so only setVariable's bit
 * 0x1 and invalidateAll's bit 0x2 trigger work; executeBindings then reads the login state once
 * and sets the title visibility and the username text.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.common.MutableUniqueEventLiveData;

import app.common.UniqueEvent;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.type.main.MainLoginViewModel;
import listeners.ClickListener;
import listeners.ClickListenerImpl;
import login.ui.LoginViewModel;
import login.ui2.LoginAction;

public class MainLoginBinding extends MainLoginBindingBase implements ClickListener.ClickCallback, ClickListenerImpl.TextChangeListener {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // The views at slots 6 and 7 have no binding expression and are found by id.
        sViewIds.put(R.id.blue_fragment_login_button_demo, 6);
        sViewIds.put(R.id.blue_fragment_login_change_server, 7);
    }

    /**
     * All bits stay set until invalidateAll narrows the word to 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries the id that onClick or onTextChanged switches on: 5 for the title, 3
     * for the logo, 4 for the login button, 1 for the username and 2 for the password.
     */
    public final View.OnClickListener companyClickListener;
    public final View.OnClickListener serverClickListener;
    public final View.OnClickListener loginClickListener;
    public final BindingAdapters.FocusChangeListener usernameWatcher;
    public final BindingAdapters.FocusChangeListener passwordWatcher;

    public MainLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots: 0 is the form layout, 1 the username, 2 the password, 3 the logo, 4 the
        // login button, 5 the title, and 6 and 7 come from sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private MainLoginBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.view.View) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        this.titleView.setTag(null);
        this.loginButton.setTag(null);
        this.passwordField.setTag(null);
        this.formLayout.setTag(null);
        this.usernameField.setTag(null);
        this.logoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        companyClickListener = new ClickListener(this, 5);
        serverClickListener = new ClickListener(this, 3);
        loginClickListener = new ClickListener(this, 4);
        usernameWatcher = new ClickListenerImpl(this, 1);
        passwordWatcher = new ClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object value) {
        boolean handledOrBound = true;

        // Variable id 4 is the view model; other ids return false.
        if (4 == variable) {
            viewModel = (MainLoginViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else
            handledOrBound = false;

        return handledOrBound;
    }

    @Override
    public final void onClick(final int viewId, final @NonNull View view) {
        switch(viewId) {
            // A title click posts ChangePassword with the app id from the current login data.
            case 5: {
                MainLoginViewModel model = viewModel;
                if (model != null) {
                    MutableUniqueEventLiveData<LoginAction> actions = model.getActions();
                    actions.setValue(new UniqueEvent<>(new LoginAction.ChangePassword(model.getLoginData().getAppId())));
                }
                break;
            }
            // A logo click posts the Submit action.
            case 3: {
                MainLoginViewModel model = viewModel;
                if (model != null) {
                    MutableUniqueEventLiveData<LoginAction> actions = model.getActions();
                    actions.setValue(new UniqueEvent<>(LoginAction.Submit.INSTANCE));
                }
                break;
            }
            // The login button calls login() on the model through its LoginViewModel type.
            case 4: {
                LoginViewModel model = viewModel;
                if (model != null) {
                    model.login();
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(final int method, @Nullable final CharSequence text, final int start, final int before, final int end) {
        switch (method) {
            case 1: {
                LoginViewModel model = viewModel;
                if (model != null) {
                    // The user name is trimmed before it is stored, so " user1 " is stored as
                    // "user1"; the password below is kept exactly as typed.
                    model.getLoginData().setUserName(text.toString().trim());
                }
                break;
            }
            case 2: {
                LoginViewModel model = viewModel;
                if (model != null) {
                    model.getLoginData().setPassword(text.toString());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MainLoginViewModel viewModel = this.viewModel;
        String stringVar = null;
        int showChangeCompany = View.VISIBLE;
        boolean loginEnabled = false;

        // Mask 0x3 is the model bit 0x1 and the full bit 0x2.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (viewModel != null) {
                // Both values are read once per rebind with no observer on them, so later changes
                // reach the views only through another setVariable or invalidateAll.
                loginEnabled = viewModel.isLoginEnabled();
                String loginDataUserName = viewModel.getLoginData().getUserName();
                // fall back to the default value while no user name has been entered
                stringVar = TextUtils.isEmpty(loginDataUserName) ? viewModel.getLastUserName() : loginDataUserName;
            }
            dirtyFlags |= loginEnabled ? 0x8L : 0x4L;
            if (!loginEnabled) {
                // INVISIBLE keeps the title's space in the layout; a null model also lands here,
                // because loginEnabled stays false.
                showChangeCompany = View.INVISIBLE;
            }
        }

        // Listeners and text watchers are attached only on full invalidation, since none of them
        // depends on the model.
        if ((dirtyFlags & 0x2L) != 0L) {
            titleView.setOnClickListener(companyClickListener);
            loginButton.setOnClickListener(loginClickListener);
            BindingAdapters.setTextWatcher(this.passwordField, null, passwordWatcher, null, null);
            BindingAdapters.setTextWatcher(this.usernameField, null, usernameWatcher, null, null);
            logoView.setOnClickListener(serverClickListener);
        }

        // With a null model the title becomes INVISIBLE and the username text is set to null.
        if ((dirtyFlags & 0x3L) != 0L) {
            titleView.setVisibility(showChangeCompany);
            BindingAdapters.setText(this.usernameField, stringVar);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are registered, so every field change is ignored.
        return false;
    }
}
