package com.torrinex.blue.ui.custom.bottomslide

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import app.ui.animation.AnimationUpdateDispatcher
import app.ui.animation.BottomSlideGlobalLayoutListener
import app.ui.animation.SpringEndListener
import app.ui.animation.SpringUpdateListener
import app.callback.ValueListener
import com.torrinex.blue.expense.R
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView
import ui.contract.ViewContract
import deceleration.SwipeDecelerator
import app.gesture.FlingCallback
import app.gesture.GestureTouchHandler
import app.gesture.TouchHandler
import app.switchmap.ImagePadding
import app.progress.ClampedGauge
import app.progress.Gauge
import app.gesture.swipe.SwipeDirection
import swipe.SwipeThresholdPolicy
import gesture.DefaultSwipeTracker
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import app.ui.animation.BottomSlideAnimatorListener
import app.ui.animation.BottomSlideScrollUpdater
import display.DisplayOffsets
import loader.BottomSlideDocumentLoader
import loader.DocumentViewLoader
import slide.SlidePositions

/**
 * Custom [RelativeLayout] that holds a [BottomSlideScrollView] displaying a [BottomSlideContentLayout]
 * at the bottom of the screen.
 *
 * This layout is responsible for associating the different views together.
 *
 * The internal logic processed in order to make all the views to be slid is delegated to the [BottomSlideScrollView].
 *
 * This class is also responsible for the [FlingAnimation] when the user flings the view up or down
 * and releases it.
 *
 * @property detector Class providing fling gesture effects and callbacks.
 * @property mContentScrollView Custom [ScrollView] nested inside this layout.
 * @property contentLayout Custom [LinearLayout] inside the scroll view.
 * @property heightCounter Counter for the height accumulated by user swipe gestures.
 * @property slideAnimation Animation that plays when the user releases a fling gesture.
 *
 */

class BottomSlideLayout(
        context: Context,
        attrs: AttributeSet) : RelativeLayout(context, attrs), FlingCallback, ValueListener {

    private val detector : TouchHandler
    lateinit var mContentScrollView: BottomSlideScrollView
    lateinit var mContentView : BottomSlideContentLayout
    private val heightCounter : Gauge
    private var slideAnimation : FlingAnimation? = null
    lateinit var bottomSlideDocumentLoader : BottomSlideDocumentLoader

    init {
        val appContext = context
        this.detector = GestureTouchHandler(appContext, this, DefaultSwipeTracker(appContext.resources.displayMetrics.density), SwipeThresholdPolicy(), SwipeDecelerator())
        val res : Resources = resources
        // The maximum height also includes the extra space required by the image padding.
        val maxValue = Resources.getSystem().displayMetrics.heightPixels + ImagePadding.extraSpaceRequired
        heightCounter = ClampedGauge(maxValue,(res.getDimension(R.dimen.card_min_height).toInt()))
    }

    /**
     * Always returns false without calling super, so no click listener runs and no accessibility
     * click event is sent for this layout.
     */
    override fun performClick(): Boolean {
        return false
    }

    private fun setupContentScrollView(detector: TouchHandler) {
        // We pass the layout heightcounter to the scroll view since the scroll view will mutate it.
        mContentScrollView.setBottomSlideLayoutHeightCounter(heightCounter)
        mContentScrollView.setGestureDetector(detector)
    }

    override fun onFlingDetected(swipeDirection: SwipeDirection, velocity : Float){
        // A fling is ignored when it can't move anything: UP when base already equals value, DOWN
        // when base already equals offset, and any direction other than UP or DOWN.
        if ((swipeDirection == SwipeDirection.UP && heightCounter.getBase() == heightCounter.getValue()) ||
                (swipeDirection == SwipeDirection.DOWN && heightCounter.getBase() == heightCounter.getOffset()) ||
                (swipeDirection != SwipeDirection.UP && swipeDirection != SwipeDirection.DOWN)) {
            return
        }
        try {
            // The fling only runs forward from 0, so the speed is made positive, e.g. -1200
            // becomes 1200. SpringUpdateListener applies the direction using yOrigin.
            var absVelocity = velocity
            if (absVelocity < 0) {
                absVelocity *= -1
            }
            animateSlide(swipeDirection, absVelocity)
        } catch (e : IllegalArgumentException) {
            println(e)
        }
    }
    override fun onValueChanged(value: Int) {
        // When the gauge reports it is at its max, the target is read back from the gauge instead
        // of taken from the raw argument.
        heightCounter.setValue(value);
        if(heightCounter.isAtMax()) {
            animateContentHeight(heightCounter.getBase(), heightCounter.getValue())
        } else {
            animateContentHeight(heightCounter.getBase(), value)
        }
    }

    fun loadDocument() {
        // Called before any document has been assigned, this throws
        // UninitializedPropertyAccessException.
        this.bottomSlideDocumentLoader.setMode(heightCounter.getRemainder())
    }

    /**
     * Returns Nothing so it can serve as the right side of an elvis in onFinishInflate.
     */
    fun throwMissingChildError(viewId : Int): Nothing {
        val name = resources.getResourceEntryName(viewId)
        throw IllegalArgumentException("Your root view must have a child View whose id attribute is R.id.".plus(name))
    }

    /**
     * Changes the align rules of the scroll view to align it at the bottom of the layout.
     */
    fun alignScrollViewToBottom() {
        // The scroll view must be a direct child of this RelativeLayout, or this cast throws
        // ClassCastException.
        val layoutParams = mContentScrollView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.BELOW)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }

    /**
     * Animates the slide of the content layout, adds the update listeners and starts the animation.
     *
     * @param swipeDirection Direction of the swipe (top / down)
     * @param velocity Velocity that the user releases the finger on screen.
     */
    fun animateSlide(swipeDirection : SwipeDirection, velocity: Float) {
        val lastSlideAnimation = slideAnimation
        // A running fling is cancelled first so that two animations never drive the content height
        // at once.
        if (lastSlideAnimation != null && lastSlideAnimation.isRunning) {
            lastSlideAnimation.cancel();
        }
        // Hides the document at the very begining of the animation.
        bottomSlideDocumentLoader.hide()
        // Hides the keyboard if it's on screen.
        mContentScrollView.hideKeyboard()

        // The holder counts the distance travelled from 0, not an absolute height. For UP with
        // base 400 and value 1000, the max is 600.
        val springAnimation = FlingAnimation(FloatValueHolder(0f))
        this.slideAnimation = springAnimation
        // Current content height.
        val yOrigin = heightCounter.getBase().toFloat()
        if(swipeDirection == SwipeDirection.UP) {
            val finalPosition = heightCounter.getValue() - yOrigin
            springAnimation.setMaxValue(finalPosition)
        } else {
            // For DOWN with base 400 and offset 150, the fling may travel at most 250.
            val finalPosition = yOrigin - heightCounter.getOffset()
            springAnimation.setMaxValue(finalPosition)
        }
        springAnimation.setStartVelocity(velocity)
        springAnimation.setMinValue(0f)
        springAnimation.setFriction(0.5f)
        springAnimation.addUpdateListener(SpringUpdateListener(swipeDirection, this, yOrigin))
        springAnimation.addEndListener(SpringEndListener(this))
        springAnimation.start()
    }

    /**
     * Animates the content height from one value to another.
     *
     * @param from Origin.
     * @param to Destiny.
     */
    fun animateContentHeight(from: Int, to: Int) {
        // Waits 100 ms, then tweens over 350 ms. Each frame is dispatched to this layout through
        // AnimationUpdateDispatcher.
        val valueAnimator = ValueAnimator.ofInt(from, to)
        valueAnimator.addUpdateListener (AnimationUpdateDispatcher(this))
        valueAnimator.duration = 350
        valueAnimator.startDelay = 100
        valueAnimator.start()
    }

    fun getCurrentContentHeight() : Int {
        return heightCounter.getBase()
    }

    /**
     * Sets the content to this height and makes it the gauge's base. Called for every frame of
     * the height and fling animations.
     */
    fun setContentHeight(height: Int) {
        mContentScrollView.updateHeight(height)
    }

    /**
     * Called once after the first layout pass: the content layout reports its later size changes
     * to onValueChanged, and the gauge's base starts at the height the scroll view was laid out
     * with.
     */
    fun onContentLaidOut() {
        mContentView.setContentChangeListener(this)
        heightCounter.setBase(mContentScrollView.measuredHeight)
    }

    override fun onDetachedFromWindow() {
        // bottomSlideDocumentLoader must be assigned before the view detaches, or this throws.
        bottomSlideDocumentLoader.clear()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injects the scroll view and nested linear layout.
        mContentScrollView = findViewById<BottomSlideScrollView>(R.id.blue_fragment_metadata_scrollview) ?: run {
            throwMissingChildError(R.id.blue_fragment_metadata_scrollview)
        }
        mContentView = mContentScrollView.findViewById<BottomSlideContentLayout>(R.id.information_holder) ?: run {
            throwMissingChildError(R.id.information_holder)
        }
        // Runs only after mContentScrollView is assigned, because it dereferences that lateinit
        // property.
        setupContentScrollView(detector)
        // The document is shown behind the form, filling the layout.
        bottomSlideDocumentLoader = DocumentViewLoader(context)
        addView(bottomSlideDocumentLoader.rootView, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Adds the global layout listener in order to react to layout changes of the view.
        val treeObserver = viewTreeObserver
        // Adding a listener to an observer that is no longer alive throws IllegalStateException.
        if (treeObserver.isAlive) {
            treeObserver.addOnGlobalLayoutListener(BottomSlideGlobalLayoutListener(this))
        }
    }

    fun setPlaceHolderVisibility(orientation: Int) {
        bottomSlideDocumentLoader.setOrientation(orientation)
        // An orientation of 0 inverts the gauge, and any other value clears the inversion.
        heightCounter.setInverted(orientation == 0)
    }

    /**
     * Sets the default content height ratio of the height counter.
     */
    fun setDefaultContentSize(defaultHeightRatio : Double) {
        heightCounter.setThresholdRatio(defaultHeightRatio)
    }

    /** Set once the form over the document has been laid out and shown. */
    val showLinker = ObservableBoolean()

    /** Where the form rests once it has slid in. */
    @JvmField
    val slidePositions = SlidePositions()

    /** The document area, which shows the placeholder until a document is shown. */
    val placeholder: View
        get() = bottomSlideDocumentLoader.rootView

    /**
     * Readies the document area: touches on the document also drive the slide. Photos and PDF
     * pages are shown by the same view, whatever the content type.
     */
    fun initUI(@Suppress("UNUSED_PARAMETER") contentType: String) {
        bottomSlideDocumentLoader.setListener(detector)
        setPlaceHolderVisibility(View.VISIBLE)
    }

    /** Slides the form in from below the bottom edge of the display to where it rests. */
    fun updateUI() {
        val startPosition = Resources.getSystem().displayMetrics.heightPixels + DisplayOffsets.offscreenMargin
        val animator = ValueAnimator.ofInt(startPosition, slidePositions.getOpenPosition())
        animator.addUpdateListener(BottomSlideScrollUpdater(this, startPosition))
        animator.addListener(BottomSlideAnimatorListener(this))
        animator.duration = 350
        animator.start()
    }

    /** Before the form is shown over a loaded document, it is moved to the bottom of the layout. */
    fun prepareContent() {
        alignScrollViewToBottom()
    }

    fun showContent() {
        mContentScrollView.visibility = View.VISIBLE
        showLinker.set(true)
    }

    /** Drops any shown document; the placeholder shows instead. */
    fun showPlaceholder() {
        bottomSlideDocumentLoader.reset()
    }

    companion object {

        const val NO_OFFSET = 0
    }
}
