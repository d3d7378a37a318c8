/*
 * A rating prompt view in which the rate button, the deny button and a cancel control drive a
 * RatingPromptState machine. Each click disables both buttons, moves the state on and then acts on
 * it. It may show the next message, open the feedback screen, open the store listing with a web
 * page as fallback, or simply re-enable the buttons. The attached AppRateListener is then told the
 * new state.
 */
package com.torrinex.blue.ui.custom.rate

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.EventSink
import app.analytics.UiEvent
import app.ratingprompt.RatingPromptState
import app.ratingprompt.RatingPromptState.DISMISS
import app.ratingprompt.RatingPromptState.IDLE
import app.ratingprompt.RatingPromptState.LEAVE_FEEDBACK
import app.ratingprompt.RatingPromptState.LIKE_APP
import app.ratingprompt.RatingPromptState.NOT_LIKE_APP
import app.ratingprompt.RatingPromptState.RATE_APP_IN_STORE
import app.ratingprompt.RatingPromptState.REFUSE_LEAVE_FEEDBACK
import app.ratingprompt.RatingPromptState.REFUSE_RATE_APP
import apprate.AppRateListener
import com.torrinex.blue.expense.R
import com.torrinex.blue.feedback.FeedBackActivity
import javax.inject.Inject
import viewutils.ViewUtils
import ratelayout.BaseRateLayout
import ratelayout.NavigatorFactory
import app.navigator.NavigatorMarker

class AppRateLayout : BaseRateLayout, View.OnClickListener {

    /**
     * The navigator is taken lazily from NavigatorFactory.INSTANCE, so it is only obtained on the
     * first click that navigates.
     */
    private val navigatorLazy by lazy(NavigatorFactory.INSTANCE)

    private val navigator: NavigatorMarker get() = navigatorLazy

    /*
         * State
         */
    private var listener: AppRateListener? = null
    /**
     * Every prompt starts at IDLE; onClick is the only place that changes it.
     */
    private var rateState = RatingPromptState.IDLE

    @Inject
    lateinit var mLogger: EventSink

    /*
         * UI Components
         */
    private lateinit var mRateAppButton: AppCompatButton
    private lateinit var mDenyRateButton: AppCompatButton
    private lateinit var mRateTitle: AppCompatTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(getContext(), R.layout.blue_app_rate_layout, this)

        mRateAppButton = findViewById<AppCompatButton>(R.id.app_rate_button)
        mDenyRateButton = findViewById<AppCompatButton>(R.id.app_rate_cancel_button)
        mRateTitle = findViewById<AppCompatTextView>(R.id.app_rate_title)

        mRateAppButton.setOnClickListener(this)
        mDenyRateButton.setOnClickListener(this)

        findViewById<View>(R.id.cancel_btn).setOnClickListener(this)
        // Reports the starting state, IDLE, to the event sink.
        mLogger.handleEvent(UiEvent.AppRateStateChange(this.rateState))
    }

    fun showRateMessage(s: Int) {
        ViewUtils.animateChanges(this, null)

        // Set text values
        mRateAppButton.setText(R.string.torrinex_blue_rate_button_title_rate)
        mDenyRateButton.setText(R.string.torrinex_blue_cancel_rate_button_title_dismiss)
        mRateTitle.setText(s)

        // Re-enables the buttons that onClick disabled, so the next step can be answered.
        resetButtons()
    }

    fun resetButtons() {
        mDenyRateButton.isClickable = true
        mRateAppButton.isClickable = true
    }

    /**
     * Two answers lead from IDLE to a final step. Liked twice gives IDLE to LIKE_APP to
     * RATE_APP_IN_STORE. Disliked then liked gives IDLE to NOT_LIKE_APP to LEAVE_FEEDBACK. Any
     * state not listed, final states included, returns to IDLE on either answer.
     */
    fun nextRateState(
        currentState: RatingPromptState,
        liked: Boolean
    ): RatingPromptState {
        if (liked) {
            return when (currentState) {
                IDLE -> LIKE_APP
                LIKE_APP -> RATE_APP_IN_STORE
                NOT_LIKE_APP -> LEAVE_FEEDBACK
                else -> IDLE
            }
        } else {
            return when (currentState) {
                IDLE -> NOT_LIKE_APP
                LIKE_APP -> REFUSE_RATE_APP
                NOT_LIKE_APP -> REFUSE_LEAVE_FEEDBACK
                else -> IDLE
            }
        }
    }

    /*
     * OnClickListener
     */
    override fun onClick(view: View) {
        // Blocks repeated taps while the transition runs. Only showRateMessage or resetButtons
        // turn the buttons back on, so after navigating to feedback or the store they stay
        // disabled.
        this.mDenyRateButton.isClickable = false
        this.mRateAppButton.isClickable = false

        val id = view.id
        // A click from a view with an id not matched below leaves rateState unchanged.
        if (id == this.mRateAppButton.id) {
            this.rateState = this.nextRateState(rateState, true)
        } else if (id == this.mDenyRateButton.id) {
            this.rateState = this.nextRateState(rateState, false)
        } else if (id == R.id.cancel_btn) {
            // Cancel skips the state machine and goes straight to DISMISS, whatever the current
            // state.
            this.rateState = DISMISS
        }

        when (rateState) {
            LIKE_APP -> showRateMessage(R.string.torrinex_blue_rate_message_rate)
            NOT_LIKE_APP -> showRateMessage(R.string.torrinex_blue_rate_message_feedback)
            LEAVE_FEEDBACK -> navigator.openActivity(context, FeedBackActivity::class.java!!)
            // When no app can handle the store intent, the store's web page is opened instead.
            RATE_APP_IN_STORE -> try {
                navigator.openAppInStore(context)
            } catch (e: ActivityNotFoundException) {
                println(e)
                navigator.openStoreWebPage(context)
            }
            else -> resetButtons()
        }

        // Called after the UI action on every click, cancel included; it does nothing until
        // setAppRateListener has been called.
        listener?.onRateAction(rateState)
    }

    fun setAppRateListener(listener: AppRateListener) {
        this.listener = listener
    }
}
