/*
 * Drives one non-cancelable dialog through processing, success and error states. showProcessing or
 * showError must run first, because either one inflates and shows the layout once; before that,
 * completeWithSuccess finds no image. The flag playSuccessAnimation links these methods:
 * showProcessing sets it, and showError clears it. completeWithSuccess then either starts the
 * scale-up animation, which PulseAnimationListener continues, or posts true at once. Observers
 * receive the result through resultLiveData.
 */
package ui.dialog.feedback

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData

import com.torrinex.blue.expense.R

import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent

import app.dialog.DialogClickListener

/**
 * A dialog that shows a progress bar while processing, an animated confirmation image on success,
 * or an error message with an OK button.
 */
class FeedbackDialog(context: Context) : AlertDialog(context, R.style.NordicCoolMaterialTheme_AlertDialog) {

    private companion object {
        private const val INITIAL_STATE = 0
    }

    val resultLiveData = MutableUniqueEventLiveData<Boolean>()
    @JvmField val secondaryResult = MutableUniqueEventLiveData<Boolean>()

    init {
        // Back presses and outside taps cannot close the dialog. The success path ends it by
        // calling dismiss after its animation.
        setCancelable(false)
    }

    fun completeWithSuccess(): LiveData<UniqueEvent<Boolean>> {
        val okImage = findViewById<ImageView>(R.id.okImage)
        val okViewNotFound = okImage == null
        // Before the layout is inflated there is no image, so the caller gets the LiveData with
        // nothing posted to it.
        if (okViewNotFound) {
            return resultLiveData
        }
        setViewVisibility(findViewById(R.id.progressBar), View.INVISIBLE)

        if (playSuccessAnimation) {
            // The pivot is 16dp converted to pixels (32 on a density-2 screen) and is used for
            // both x and y. The image grows from 0 to 1.5 times its size about that point,
            // measured from its top-left.
            val pivot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
            val anim: Animation = ScaleAnimation(0f, 1.5f, 0f, 1.5f, pivot.toFloat(), pivot.toFloat())
            anim.interpolator = LinearInterpolator()
            anim.duration = 200
            anim.setAnimationListener(PulseAnimationListener(pivot, okImage, this))
            okImage.animation = anim
            okImage.visibility = View.VISIBLE
        } else {
            // Post the result immediately without an animation
            resultLiveData.postEvent(true)
        }

        return resultLiveData
    }


    private var initialized = false
    var playSuccessAnimation = false

    private fun inflateAndShow() {
        val view = LayoutInflater.from(context).inflate(R.layout.blue_custom_dialog, null)
        // showError and showProcessing call getButton, which depends on show having run here
        // first.
        setView(view)
        // OK button
        setButton(AlertDialog.BUTTON_POSITIVE, context.resources.getString(android.R.string.ok), DialogClickListener(this))
        show()
        initialized = true
    }

    fun showErrorResource(@StringRes errorText: Int) {
        showError(context.resources.getString(errorText))
    }

    /**
     * Shows an error message and the OK button.
     */
    fun showError(message: String) {

        if (!initialized) {
            inflateAndShow()
        }
        // Dim the background behind the dialog
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawableResource(R.color.transparent_white_80)

        // Hide the progress bar and show error message
        setViewVisibility(findViewById(R.id.errorTextView), View.VISIBLE)
        setViewVisibility(findViewById(R.id.progressBar), View.GONE)
        findViewById<TextView>(R.id.errorTextView)?.text = message

        getButton(AlertDialog.BUTTON_POSITIVE).visibility = View.VISIBLE
        // Cleared so that a later completeWithSuccess posts true at once instead of animating.
        playSuccessAnimation = false
    }

    /**
     * Shows the dialog in its processing state, without the OK button.
     */
    fun showProcessing() {
        if (!initialized) {
            inflateAndShow()
        }
        // Remove the background dim
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawableResource(R.color.transparent_black_100)

        getButton(AlertDialog.BUTTON_POSITIVE).visibility = View.GONE
        // Set so that completeWithSuccess plays the scale-up animation.
        playSuccessAnimation = true
    }

    private fun setViewVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

}
