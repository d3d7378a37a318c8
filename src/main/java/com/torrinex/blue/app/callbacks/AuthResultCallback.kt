package com.torrinex.blue.app.callbacks

import app.connect.model.ConnectSession
import com.torrinex.blue.authentication.AuthenticationNavigationViewModel
import com.torrinex.blue.authentication.AuthenticationType
import com.torrinex.blue.domain.company.CompanyState
import company2.LoginSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Takes the company token the backend issued for [companyId]: stores it in the login data, marks
 * the company added and selects it, then runs the login flow that saves the session.
 */
class AuthResultCallback(
    private val viewModel: AuthenticationNavigationViewModel,
    private val loginData: ConnectSession,
    private val authenticationType: AuthenticationType,
    private val companyId: String
) : Function<LoginSession, CompletableSource> {

    override fun apply(session: LoginSession): CompletableSource {
        val id = loginData.updateCompanyId(companyId, session)
        loginData.putCompanyToken(id, session)
        loginData.setCompanyStateAndSelect(id, CompanyState.ADDED)
        // A manual add keeps the companies already stored; a re-login or switch replaces the session.
        return if (authenticationType == AuthenticationType.MANUAL) {
            Completable.fromAction { viewModel.settings.saveCompanyData(Pair(loginData.getCompaniesList(), loginData.getCompanyTokens())) }
        } else {
            viewModel.userRepository.run(loginData)
        }
    }
}
