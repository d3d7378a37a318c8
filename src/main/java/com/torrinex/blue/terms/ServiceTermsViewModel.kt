/*
 * Holds the terms screen state: termsResult carries download states as events, and termsText holds
 * the styled terms that setTermsHtml builds from raw HTML. The repository and settings source are
 * public so the activity can read stored terms and request fresh ones.
 */
package com.torrinex.blue.terms

import android.os.Build
import android.text.Html
import android.text.Spanned
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.custom.CustomTextRepository
import app.remote.CustomTextApi2 as CustomTextSettings
import app.common.MutableUniqueEventLiveData
import schedulers.SchedulerProvider
import app.terms.UserTermDownloadState
import adapter.holder.DisposableViewModel

@HiltViewModel
class ServiceTermsViewModel @Inject constructor(
    schedulers: SchedulerProvider,
    val termsRepository: CustomTextRepository,
    val termsSettings: CustomTextSettings
) : DisposableViewModel(schedulers) {

    val termsResult: MutableUniqueEventLiveData<UserTermDownloadState> =
        MutableUniqueEventLiveData()

    /**
     * LiveData's value setter must run on the main thread, so setTermsHtml has to be called from
     * it.
     */
    val termsText: MutableLiveData<Spanned> = MutableLiveData()

    /**
     * Set terms html from a [String] to [Spanned] [termsText] which is UI ready.
     *
     * @param value raw html [String] of the terms.
     *
     */
    fun setTermsHtml(value: String) {
        // The flags overload exists from API 24; FROM_HTML_MODE_LEGACY keeps the older parsing, so
        // both branches give matching text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsText.value = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)

        } else {
            @Suppress("DEPRECATION")
            termsText.value = Html.fromHtml(value)
        }
    }
}
