/*
 * Handles LiveData changes for the user credentials screen, with one class covering four observer
 * roles chosen by kind. Kind 0 reacts to authentication state events and kind 1 to login state
 * events, which it turns into navigation, input validation, error display or analytics. Kinds 2
 * and 3 watch the fragment's progress LiveData and act only when its value is true. Each value
 * arrives wrapped in a UniqueEvent and is cast to the type its kind expects, so each observer must
 * be registered only on matching LiveData.
 */
package app.hilt.fragment;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import addcompanies.CompanyAddCallback;
import app.analytics.EventSink;
import app.analytics.UiEvent;
import app.auth.AuthNavigator;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.connect.model.ConnectSession;
import checks.Preconditions;
import com.torrinex.blue.authentication.AuthenticationType;
import com.torrinex.blue.authentication.credentials.UserCredentialsViewModel;
import com.torrinex.blue.expense.R;
import kotlin.NoWhenBranchMatchedException;
import login.ui.LoginState;

public final class ViewModelObserver
implements Observer {
    // Selects which of the observer bodies below handles the change
    public final int kind;
    /**
     * Every branch reads this fragment's callbacks, view model or view lifecycle; its callback
     * fields must be assigned before events arrive, or access throws.
     */
    public final UserCredentialsFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                UserCredentialsFragment userCredentialsFragment = this.fragment;
                UniqueEvent uniqueEvent = (UniqueEvent)object;
                Preconditions.checkNotNullParameter(userCredentialsFragment, "this$0");
                AuthenticationState authenticationState = (AuthenticationState)uniqueEvent.value;
                // Only the automatic authentication state is handled; any other value throws
                // NoWhenBranchMatchedException.
                if (!(authenticationState instanceof AuthenticationState.AutomaticAuthentication)) {
                    throw new NoWhenBranchMatchedException();
                }
                AuthenticationState.AutomaticAuthentication automaticAuthentication = (AuthenticationState.AutomaticAuthentication)authenticationState;
                // The session and the company's authentication type are handed to the navigator
                // together.
                ConnectSession connectSession = automaticAuthentication.getLoginData();
                AuthenticationType authenticationType = automaticAuthentication.getCompanyAuthenticationType();
                // An unassigned callback throws an uninitialized property exception rather than a
                // NullPointerException.
                AuthNavigator authNavigator = userCredentialsFragment.authenticationCallback;
                if (authNavigator == null) {
                    Preconditions.throwUninitializedPropertyAccessException("authenticationCallback");
                    throw null;
                }
                authNavigator.navigateToAuthentication(connectSession, authenticationType);
                return;
            }
            case 1: {
                UserCredentialsFragment userCredentialsFragment = this.fragment;
                UniqueEvent uniqueEvent = (UniqueEvent)object;
                Preconditions.checkNotNullParameter(userCredentialsFragment, "this$0");
                LoginState loginState = (LoginState)uniqueEvent.value;
                // Loading attaches a kind 2 progress observer, and content attaches a kind 3 one.
                // Each arrival of these states replaces the observers previously attached for the
                // view lifecycle on the same LiveData.
                if (Preconditions.areEqual(loginState, LoginState.LoadingState.INSTANCE)) {
                    // Loading and content states both do nothing when the progress LiveData is
                    // null.
                    LiveData liveData = userCredentialsFragment.getProgressLiveData();
                    if (liveData != null) {
                        liveData.removeObservers(userCredentialsFragment.getViewLifecycleOwner());
                        liveData.observe(userCredentialsFragment.getViewLifecycleOwner(), new ViewModelObserver(userCredentialsFragment, 2));
                    }
                } else if (Preconditions.areEqual(loginState, LoginState.ContentState.INSTANCE)) {
                    LiveData liveData = userCredentialsFragment.getProgressLiveData();
                    if (liveData != null) {
                        liveData.removeObservers(userCredentialsFragment.getViewLifecycleOwner());
                        liveData.observe(userCredentialsFragment.getViewLifecycleOwner(), new ViewModelObserver(userCredentialsFragment, 3));
                    }
                } else if (Preconditions.areEqual(loginState, LoginState.ResetState.INSTANCE)) {
                    userCredentialsFragment.showLoadingDialog();
                } else if (Preconditions.areEqual(loginState, LoginState.NavigateState.INSTANCE)) {
                    // The login click is logged before validation, when a navigator is present, so
                    // it is recorded even if the input is rejected.
                    EventSink eventSink = userCredentialsFragment.getNavigator();
                    if (eventSink != null) {
                        eventSink.handleEvent(new UiEvent.LoginButtonClick(userCredentialsFragment.getViewModel().getLoginData()));
                    }
                    UserCredentialsViewModel userCredentialsViewModel = userCredentialsFragment.getViewModel();
                    // Checks run in order and only the first failure is reported: an empty
                    // username, then a username the authenticator rejects, then an empty password.
                    // For example, a username the authenticator accepts paired with an empty
                    // password gives the empty password error.
                    boolean valid = false;
                    if (TextUtils.isEmpty(userCredentialsViewModel.getLoginData().getUsername())) {
                        MutableUniqueEventLiveData uiState = userCredentialsViewModel.getUiState();
                        // Validation errors go back as ShowError events on the view model's UI
                        // state rather than being shown directly.
                        LoginState.ShowError showError = new LoginState.ShowError(R.string.torrinex_blue_error_empty_username);
                        uiState.setValue(new UniqueEvent<>(showError));
                    } else {
                        String username = userCredentialsViewModel.getLoginData().getUsername();
                        if (!userCredentialsViewModel.getAuthenticator().isValid(username)) {
                            MutableUniqueEventLiveData uiState = userCredentialsViewModel.getUiState();
                            LoginState.ShowError showError = new LoginState.ShowError(R.string.torrinex_blue_error_alredex_login_email);
                            uiState.setValue(new UniqueEvent<>(showError));
                        } else if (TextUtils.isEmpty(userCredentialsViewModel.getLoginData().getPassword())) {
                            MutableUniqueEventLiveData uiState = userCredentialsViewModel.getUiState();
                            LoginState.ShowError showError = new LoginState.ShowError(R.string.torrinex_blue_error_empty_password);
                            uiState.setValue(new UniqueEvent<>(showError));
                        } else {
                            valid = true;
                        }
                    }
                    // Only input that passes all three checks starts login, with the argument
                    // true.
                    if (valid) {
                        userCredentialsFragment.getViewModel().login(true);
                    }
                } else if (loginState instanceof LoginState.ShowError) {
                    // The message resource is shown as the error message.
                    userCredentialsFragment.showErrorMessage(((LoginState.ShowError)loginState).getErrorMessageRes());
                } else {
                    // Any state not matched above must be a login attempt record; anything else
                    // throws NoWhenBranchMatchedException.
                    if (!(loginState instanceof LoginState.LogLoginAttempt)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LoginState.LogLoginAttempt logLoginAttempt = (LoginState.LogLoginAttempt)loginState;
                    int success = logLoginAttempt.getSuccess();
                    int integrationCode = logLoginAttempt.getIntegrationCode();
                    EventSink eventSink = userCredentialsFragment.getNavigator();
                    if (eventSink != null) {
                        // The attempt is reported as a backend call event with its success value,
                        // the fixed "customersng" label and the integration code, and only when a
                        // navigator exists.
                        eventSink.handleEvent(new UiEvent.BackendCall(success, "customersng", Integer.valueOf(integrationCode)));
                    }
                }
                return;
            }
            case 2: {
                UserCredentialsFragment userCredentialsFragment = this.fragment;
                UniqueEvent uniqueEvent = (UniqueEvent)object;
                Preconditions.checkNotNullParameter(userCredentialsFragment, "this$0");
                // The event value is unboxed, so a null value would throw; only true notifies that
                // a company was added, and false does nothing.
                if ((Boolean)uniqueEvent.value) {
                    CompanyAddCallback companyAddCallback = userCredentialsFragment.companyAddCallback;
                    if (companyAddCallback == null) {
                        Preconditions.throwUninitializedPropertyAccessException("companyAddCallback");
                        throw null;
                    }
                    companyAddCallback.onCompanyAdded();
                }
                return;
            }
            default: {
                UserCredentialsFragment userCredentialsFragment = this.fragment;
                UniqueEvent uniqueEvent = (UniqueEvent)object;
                Preconditions.checkNotNullParameter(userCredentialsFragment, "this$0");
                // Only a true value navigates back; as with kind 0, authenticationCallback must
                // have been assigned.
                if ((Boolean)uniqueEvent.value) {
                    AuthNavigator authNavigator = userCredentialsFragment.authenticationCallback;
                    if (authNavigator == null) {
                        Preconditions.throwUninitializedPropertyAccessException("authenticationCallback");
                        throw null;
                    }
                    authNavigator.navigateBack();
                }
                return;
            }
        }
    }

    /**
     * The kind passed here decides which branch of onChanged runs; any value other than 0, 1 and 2
     * takes the navigate-back branch.
     */
    public ViewModelObserver(UserCredentialsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
