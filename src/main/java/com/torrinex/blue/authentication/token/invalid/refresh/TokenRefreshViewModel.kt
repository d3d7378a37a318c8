/*
 * Validates the session credentials and requests a new refresh token from the API. refreshToken
 * disables the form and checks loginUserId: an empty value emits an Error state and re-enables the
 * form. Otherwise it emits Idle, copies the provider's user id into the company store and runs the
 * use case on the IO scheduler. The outcome goes to a TokenRefreshCallback that is given this view
 * model. On that path this code leaves the form disabled.
 */
package com.torrinex.blue.authentication.token.invalid.refresh

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import app.auth4.GetRefreshTokenFromApiUseCase
import auth.TokenRefreshGateway
import com.torrinex.blue.expense.R
import ui.invalidtoken.RefreshTokenRequests
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import login.SessionProvider
import schedulers.SchedulerProvider
import app.session.UserIdProvider
import app.state2.StateHolder
import app.auth2.TokenRefreshCallback
import app.auth2.TokenRefreshState
import adapter.holder.DisposableViewModel

class TokenRefreshViewModel constructor(
    schedulerProvider: SchedulerProvider,
    sessionProvider: SessionProvider,
    val sessionStore: StateHolder,
    private val refreshTokenUseCase: GetRefreshTokenFromApiUseCase,
    private val passwordProvider: UserIdProvider,
    val tokenRefreshGateway: TokenRefreshGateway,
) : DisposableViewModel(schedulerProvider) {

    /**
     * Created once per view model; every request is built from this same object.
     */
    val credentials = sessionProvider.createSession()

    val uiStateEvents = MutableUniqueEventLiveData<TokenRefreshState>()
    var isInitialCheck = true
    val formEnabled = ObservableBoolean(true)

    /** Whether the eye icon shows the password. */
    var toggled = false

    /** The text above the password field: the user whose token is renewed. */
    val tokenTextProvider: StateHolder
        get() = sessionStore

    /** The refresh button and the keyboard's Done action. */
    fun onRefreshTokenRequested() = refreshToken()

    fun refreshToken() {
        // Disabled before validation; only the failed-validation branch below re-enables it here.
        formEnabled.set(false)
        var validations = true;
        // TextUtils.isEmpty treats null and "" alike, so either emits the empty-password error.
        if (TextUtils.isEmpty(credentials.loginUserId)) {
            uiStateEvents.setValue(
                UniqueEvent(TokenRefreshState.Error(R.string.torrinex_blue_error_empty_password))
            )
            validations = false;
        }
        if (validations) {
            uiStateEvents.setValue(UniqueEvent(TokenRefreshState.Idle))
            // Overwrites the company store's user id before the request is built, so the request
            // sees the provider's value.
            credentials.companyStore.loginUserId = passwordProvider.userId
            // Only subscribeOn is set, and the returned subscription is not added to the view
            // model's disposables.
            refreshTokenUseCase.execute(RefreshTokenRequests.create(credentials))
                .subscribeOn(getIOScheduler())
                .subscribe(TokenRefreshCallback(this))
        } else {
            formEnabled.set(true)
        }
    }
}
