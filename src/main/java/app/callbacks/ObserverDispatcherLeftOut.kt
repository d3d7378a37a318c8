package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.torrinex.blue.expense.R

import listhandler.ArchiveListHandler
import app.analytics.UiEvent
import apprate.AppRateState
import app.common.UniqueEvent
import app.archive.ui.SelmeRaFragment
import app.ui.fragment.RevokedConnectTokenFragment
import app.ui.fragment.SealedState
import app.tokenrevoke.TokenRevokeFragment
import login.ui.BaseLoginFragment

/**
 * The branches of ObserverDispatcher whose targets no caller observes with it any more and that
 * name classes or members absent from the tree (ArchiveListHandler, the app rate state of
 * SelmeRaFragment, BaseLoginFragment.handleViewEvent). They stay out of the build; the ObserverDispatcher in
 * ObserverDispatcher.kt keeps the branches its callers reach.
 */
class ObserverDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = target as ArchiveListHandler
                adapter.onValue(value)
            }
            3 -> {
                val fragment = target as SelmeRaFragment
                val ratingPromptState = value as AppRateState
                // The prompt is shown only when shouldShowPrompt allows it, but analytics receives
                // every state change.
                if (AppRateState.shouldShowPrompt(ratingPromptState)) {
                    fragment.getAdapter().showAppRatePrompt()
                }
                val analytics = fragment.getAnalytics()
                if (analytics != null) {
                    analytics.handleEvent(UiEvent.AppRateStateChange(ratingPromptState))
                }
            }
            20 -> {
                val fragment = target as BaseLoginFragment
                val uniqueEvent = value as UniqueEvent<*>
                BaseLoginFragment.handleViewEvent(fragment, uniqueEvent)
            }
        }
    }

    constructor(target: ArchiveListHandler) : this(0, target as Any) {}

    constructor(target: SelmeRaFragment) : this(3, target as Any) {}

    constructor(target: BaseLoginFragment) : this(20, target as Any) {}
}
