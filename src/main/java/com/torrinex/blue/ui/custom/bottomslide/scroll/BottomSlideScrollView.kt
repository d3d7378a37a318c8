package com.torrinex.blue.ui.custom.bottomslide.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import app.gesture.TouchHandler
import app.progress.Gauge
import touch.TouchTracker
import touch.TouchTrackerImpl

/**
 * Custom [ScrollView] which resizes the content of the [BottomSlideLayout] while the user drags it
 * and handles the keyboard events.
 *
 * @property mGestureDetector Detects the gestures that the user does on the main
 * [BottomSlideLayout] and this view.
 * @property mTracker Tracking the movements of the finger on screen.
 * @property heightCounter Accumulator that stores the height sum of all finger drags done by the user
 * inside this Scrollview.
 */
class BottomSlideScrollView(context: Context, attr : AttributeSet) : ScrollView(context, attr) {

    private lateinit var mGestureDetector : TouchHandler
    private lateinit var heightCounter : Gauge
    val mTracker : TouchTracker = TouchTrackerImpl()

    /**
     * Sets [heightCounter] to [height]
     *
     * @param height value to be set on [heightCounter]
     *
     */
    fun setContentHeight(height : Int) {
        // Reassigning layoutParams makes the view request a new layout with the new height. The
        // view must already have layout params.
        heightCounter.setBase(height)
        val layoutParams = layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }

    fun hideKeyboard() {
        // Only a focused direct child is considered, and it also loses focus.
        val focusedChild = getFocusedChild()
        if (focusedChild != null) {
            val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(focusedChild.windowToken, 0)
            focusedChild.clearFocus()
        }
    }

    /**
     * Calls [mTracker].[TouchTracker.reset] to perform a reset to the current value of the tracking.
     *
     * Also sets the [heightCounter] base to the measured height of this view.
     *
     * @see TouchTracker.reset
     * @see MotionEvent.ACTION_UP
     */
    fun resetHeight() {
        mTracker.reset()
        // The gauge base is resynced with the measured height when a gesture ends.
        heightCounter.setBase(measuredHeight)
    }

    /**
     * Sets [heightCounter] [base][Gauge.base]  and calls [setContentHeight] with the same value.
     *
     * Called when a drag is being performed by the user to manipulate the size of the content.
     *
     * @param height New base height to be set to [heightCounter].
     */
    fun updateHeight(height: Int) {
        heightCounter.setBase(height)
        setContentHeight(height)
    }

    /**
     * Created to track the user changes on touch event.
     *
     * The event is intercepted when the content is scrolled beyond the max height. Otherwise the
     * gesture detector gets the event and [mTracker] tracks the drag of the finger.
     *
     * @param ev Current Motion Event
     * @return true when the event is intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) : Boolean {
        // The event is intercepted only when ScrollView would intercept it and base plus scrollY
        // exceeds max. For example, max 1000, base 900 and scrollY 150 gives 1050, so the event is
        // intercepted.
        if (super.onInterceptTouchEvent(ev)) {
            val toggleHeight = heightCounter.getMax()
            val relativeLayoutHeight = heightCounter.getBase() + scrollY
            if (toggleHeight < relativeLayoutHeight) {
                return true
            }
        }
        // Detects the swipe gesture and executes the corresponding callback.
        mGestureDetector.handleTouch(ev)
        // 255 is MotionEvent.ACTION_MASK; it strips the pointer index. Codes used: 0 DOWN, 1 UP, 2
        // MOVE, 5 POINTER_DOWN, 6 POINTER_UP.
        val action = ev.action and 255
        when (action) {
            0/* ACTION_DOWN*/, 5/*ACTION_POINTER_DOWN*/ -> {
                // Starts tracking on action down.
                mTracker.startTracking(ev.rawY)
                return false
            }
            // Once the tracker reports a drag, the stream is taken from the child so that
            // onTouchEvent can resize the content.
            2 -> {
                // Computes the drag of this frame.
                val deltaY = mTracker.computeDelta(ev.rawY)
                // Checks whether the user is still dragging or not.
                return mTracker.isDragging(deltaY)
            }
            6/* ACTION_POINTER_UP */, 1/* ACTION_UP */ -> {
                this.resetHeight()
                return false
            }
            else -> return false
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Until the gauge is complete, the scroll is pinned to 0, so drags resize the content
        // instead of scrolling it.
        if(!heightCounter.isComplete()) {
            scrollY = (0)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Lets the gesture detector handle the event first.
        if (mGestureDetector.handleTouch(ev)) {
            // There was a fling in some direction, so we don't need
            // to handle the touch any more
            return true
        }
        var inputAction = ev.action
        inputAction = inputAction and 255

        var callback = false
        if(heightCounter.isComplete()) { // Whether the RelativeLayout is at it's max height.
            // The current scrollY
            val yScrollOffset = this.scrollY
            // ScrollView handles the event only when the gauge is complete and the content is
            // scrolled, or when it sits at the top during a MOVE the tracker reports as moving
            // down.
            if (yScrollOffset > 0 || (yScrollOffset == 0 && inputAction == 2 && mTracker.isMovingDown(ev.rawY))) {
                if (inputAction == 1) //Action up
                    this.resetHeight()
                callback = true
            }
        }
        if (callback) {
            return super.onTouchEvent(ev)
        } else {
            this.hideKeyboard()
            when (inputAction) {
                0, 5 -> {
                }
                1 -> {
                    this.resetHeight()
                    return true
                }
                2 -> {
                    // Computes the drag of this frame.
                    val currentY = this.mTracker.computeDelta(ev.rawY)
                    // Checks whether the user is still dragging or not.
                    val isDragging = this.mTracker.isDragging(currentY)
                    if (isDragging) {
                        var result : Int = 0
                        val isGoingDown = this.mTracker.isMovingDown(ev.rawY)
                        // The direction is read before updatePosition moves the tracker to this
                        // event.
                        this.mTracker.updatePosition(ev.rawY)
                        val nextHeight = heightCounter.computeOffset(currentY, isGoingDown)
                        // While moving down, the new height is applied as long as the gauge does
                        // not report it beyond its value.
                        if (isGoingDown && !heightCounter.isBeyondValue(nextHeight)) {
                            result = nextHeight
                            updateHeight(result)
                            return true
                        }

                        if(isGoingDown && heightCounter.isBelowOffset(nextHeight)) {
                            // Below the offset, the base snaps to the gauge value instead.
                            heightCounter.setBase(heightCounter.getValue())
                            result = heightCounter.getBase()
                            updateHeight(result)
                            return true
                        }
                        if(!isGoingDown) {
                            // Moving up never applies a height below the offset, and the event is
                            // still consumed.
                            if(!heightCounter.isBelowOffset(nextHeight)) {
                                result = nextHeight
                                updateHeight(result)
                            }

                            return true
                        }

                        return true
                    }
                    return true
                }
                6 -> {
                    this.resetHeight()
                    return true
                }
                else -> {
                    return true
                }
            }

            // Only DOWN and POINTER_DOWN reach this line, because every other branch returns.
            this.mTracker.startTracking(ev.rawY)
        }
        return true
    }

    fun setBottomSlideLayoutHeightCounter(bottomSlideLayoutHeightCounter: Gauge) {
        this.heightCounter = bottomSlideLayoutHeightCounter
    }

    fun setGestureDetector(detector: TouchHandler) {
        this.mGestureDetector = detector
    }


}
