/*
 * Shows the service terms, starting from a stored copy when one exists and then requesting a fresh
 * load. onCreate puts stored HTML into the view model, or publishes a Completed state if nothing
 * is stored. It then subscribes to loadCustomTexts on the main scheduler and registers the
 * subscription with the view model. termsResult is observed for this activity's lifecycle, and
 * showTerms and hideLoading manage a single loading dialog.
 */
package com.torrinex.blue.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import app.callbacks.ObserverDispatcher
import com.torrinex.blue.domain.custom.model.CustomText
import com.torrinex.blue.expense.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ServiceTermsBinding
import app.common.UniqueEvent
import base.BaseActivity
import termsscreen.TermsCallback
import app.terms.UserTermDownloadState
import ui.dialog.feedback.FeedbackDialog

/**
 * Activity which loads and shows the service terms.
 */
@AndroidEntryPoint
class ServiceTermsActivity: BaseActivity() {

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    override val viewModel: ServiceTermsViewModel by viewModels()

    override val presenter: String get() = "Service terms screen"

    override val activityLayout: Int get() = R.layout.blue_activity_service_terms

    override val desiredBackground: Int get() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        // Show the stored terms right away, otherwise publish a state before loading them.
        val storedText: CustomText? = model.termsRepository.findByKey("UserTerms")
        if (storedText != null) {
            model.setTermsHtml(storedText.value)
        } else {
            model.termsResult.setEvent(UserTermDownloadState.Completed)
        }
        // observeOn makes both callbacks run on the view model's main scheduler.
        val termsRequest = model.termsSettings.loadCustomTexts().observeOn(model.getMainScheduler())
        // Both handlers are TermsCallback instances built from the view model, with 0 for the
        // success handler and 1 for the error handler.
        val observer = termsRequest.subscribe(TermsCallback(model, 0), TermsCallback(model, 1))
        model.addDisposable(observer)
        (binding as ServiceTermsBinding).termsText.movementMethod = LinkMovementMethod.getInstance()
        viewModel.termsResult.observe(this, ObserverDispatcher(this))
    }

    private var loadingDialog: FeedbackDialog? = null

    /** Shows that the terms are being downloaded; the text appears through the binding. */
    fun showTerms() {
        if (isFinishing) return
        // A single dialog is created on the first call and reused afterwards, so repeated calls
        // never stack dialogs.
        val dialog = loadingDialog ?: FeedbackDialog(this).also { loadingDialog = it }
        dialog.showProcessing()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        // Clearing the reference makes the next showTerms build a new dialog.
        loadingDialog = null
    }

    override fun onDestroy() {
        // The dialog is dismissed before the base teardown, so it does not outlive the activity.
        hideLoading()
        super.onDestroy()
    }
}
