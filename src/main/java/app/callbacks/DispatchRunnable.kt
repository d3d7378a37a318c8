/*
 * Runs one of five deferred UI actions, chosen by the constructor that built it. Each constructor
 * stores its target as callback and fixes a kind code, and run() casts callback back to the type
 * that matches that code. The actions are: advance a three-page tutorial pager, show the keyboard
 * for an amount box, close a send-document screen, start a camera preview for QR scanning, or
 * widen a box edit text's touch area to cover its parent. Each instance acts on its own single
 * target.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.camera.view.PreviewView
import androidx.viewpager2.widget.ViewPager2

import eldavel.AlreDexMetadataFragment as AmountFragment
import ui.base.BaseBindingActivity
import app.senddoc.SendDocMessageFragment
import app.camera.CameraController
import com.torrinex.blue.login.tutorial.LoginTutorialActivity
import com.torrinex.blue.login.tutorial.TutorialPagerCallback
import com.torrinex.blue.qr.QrActivity
import com.torrinex.blue.ui.custom.box.BoxEditText
import app.databinding.CameraPreviewBinding as ActivityQrBinding
import app.databinding.OnboardingBinding as ActivityTutorialBinding
import kotlin.jvm.internal.Ref.IntRef as IntBox
import observers.ActivityObserver
import pager.PagerAnimationListener
import pager.PagerScrollListener

class DispatchRunnable : Runnable {
    // Selects which action run() performs on the callback
    val kind: Int
    /**
     * Target of run(); its runtime type always matches kind because only the constructors set
     * them, and each sets both together.
     */
    val callback: Any

    constructor(callback: LoginTutorialActivity) {
        this.callback = callback
        this.kind = 20
    }

    constructor(callback: SendDocMessageFragment) {
        this.callback = callback
        this.kind = 22
    }

    constructor(callback: QrActivity) {
        this.callback = callback
        this.kind = 23
    }

    constructor(callback: BoxEditText) {
        this.callback = callback
        this.kind = 24
    }

    constructor(callback: AmountFragment<*, *>) {
        this.callback = callback
        this.kind = 21
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            20 -> {
                val loginTutorialActivity = this.callback as LoginTutorialActivity
                var position = (loginTutorialActivity.binding as ActivityTutorialBinding).pager.currentItem
                // Reading the adapter fails when it has not been set up yet
                loginTutorialActivity.mAdapter
                // The next page wraps over three pages: currentItem 1 gives 2, and currentItem 2
                // gives (2 + 1) % 3 = 0.
                position = (position + 1) % 3

                // Wrapping back to the first page jumps there directly, without animation.
                if (position == 0) {
                    (loginTutorialActivity.binding as ActivityTutorialBinding).pager.setCurrentItem(position, false)
                } else {
                    val pager: ViewPager2 = (loginTutorialActivity.binding as ActivityTutorialBinding).pager
                    val onAnimationEnd = TutorialPagerCallback(loginTutorialActivity)
                    val interpolator = AccelerateDecelerateInterpolator()
                    val width = pager.width
                    // Animates from 0 to the page distance times the pager width; for example,
                    // going from page 0 to page 1 on a 1080-pixel-wide pager animates 0..1080 over
                    // 500 ms.
                    val animator = ValueAnimator.ofInt(0, (position - pager.currentItem) * width)
                    val previousValue = IntBox()
                    animator.addUpdateListener(PagerScrollListener(previousValue, pager))
                    // The end callback is bound to the activity and passed to the listener
                    // together with the pager.
                    animator.addListener(PagerAnimationListener(onAnimationEnd, pager))
                    animator.interpolator = interpolator
                    animator.duration = 500L
                    animator.start()
                }
            }
            21 -> {
                val osView = callback as AmountFragment<*, *>
                val amountEditText = osView.amountBox
                // Does nothing when the fragment has no host.
                osView.host?.showKeyboard(amountEditText)
            }
            22 -> {
                val dispatchRunnable = this.callback as SendDocMessageFragment
                // This is a nullable cast, so a fragment with no activity skips the whole block.
                val activity = dispatchRunnable.activity as BaseBindingActivity<*, *>?

                if (activity != null) {
                    // photoSent will be true if the photo is sent
                    var photoSent = false
                    if (dispatchRunnable.getSentPhoto() != null) {
                        photoSent = true;
                    }

                    // Without an activity no extra is written.
                    dispatchRunnable.activity?.intent?.putExtra("PHOTO_SENT_SUCCESSFULLY", photoSent)
                    // Back handling is enabled and the window is made touchable again before
                    // onBackPressed, so the back press runs with both already in place.
                    activity.backHandlingEnabled = true
                    activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    activity.onBackPressed()
                }
            }
            23 -> {
                val f: QrActivity = this.callback as QrActivity;
                val factory = f.cameraXControllerFactory
                val controller: CameraController = factory.createController()
                // Each run creates a new controller and replaces the one held by the activity.
                f.cameraController = controller
                val preview: PreviewView = (f.binding as ActivityQrBinding).cameraView
                // The activity is the lifecycle owner of this observation.
                controller.observePreview(f, preview).observe(f, ActivityObserver(f, 0))
            }
            24 -> {
                val f: BoxEditText = this.callback as BoxEditText;
                val delegateArea = Rect()
                val touchable: View = f.parent as View
                // getHitRect gives the parent's bounds in the coordinates of the parent's own
                // parent.
                touchable.getHitRect(delegateArea)
                // Moves the rect into the parent's own coordinates: right and bottom become width
                // and height before top and left are set to zero, so (10, 20, 110, 70) becomes (0,
                // 0, 100, 50).
                delegateArea.right -= delegateArea.left
                delegateArea.bottom -= delegateArea.top
                delegateArea.top = 0
                delegateArea.left = 0

                // Touches anywhere inside the parent are now passed to the box edit text.
                touchable.touchDelegate = android.view.TouchDelegate(delegateArea, f);
            }
        }
    }
}
