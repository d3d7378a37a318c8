package app.callbacks

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.HandlerThread
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.viewpager2.widget.ViewPager2

import amount.AmountFragment
import base.BaseActivity
import cameracontrol.CameraController
import cameracontrol.LiveCameraController
import cameracore.DefaultCameraController
import cameracore.StatefulCameraController
import camerasetup.CameraEvent
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.torrinex.blue.login.tutorial.LoginTutorialActivity
import com.torrinex.blue.login.tutorial.TutorialPagerCallback
import com.torrinex.blue.qr.QrActivity
import com.torrinex.blue.ui.custom.box.BoxEditText
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import databinding.ActivityQrBinding
import databinding.ActivityTutorialBinding
import events.Event
import futures.CompletionHandle
import holders.IntBox
import observers.ActivityObserver
import pager.PagerAnimationListener
import pager.PagerScrollListener
import photo.PhotoFragment
import precondition.Checks
import screen.ScreenController
import surface.ProcessedSurface
import tasks.PendingAction
import tracking.ChangeTracker
import work.WorkScheduler

import java.util.Arrays
import java.util.Collections
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase

/**
 * One Runnable type for many actions. The constructor overload fixes kind, and run() casts
 * callback back by kind.
 */
class DispatchRunnable : Runnable {
    // Selects which action run() performs on the callback
    val kind: Int
    val callback: Any

    constructor(callback: HandlerThread) {
        this.callback = callback
        this.kind = 8
    }

    constructor(callback: androidx.camera.core.impl.m_2.b_2) {
        this.callback = callback
        this.kind = 11
    }

    constructor(callback: androidx.camera.core.l_2) {
        this.callback = callback
        this.kind = 5
    }

    constructor(callback: ImageCapture.OnImageCapturedCallback) {
        this.callback = callback
        this.kind = 7
    }

    constructor(callback: androidx.camera.core.w_2) {
        this.callback = callback
        this.kind = 6
    }

    constructor(callback: androidx.camera.core.x_2) {
        this.callback = callback
        this.kind = 10
    }

    constructor(callback: androidx.camera.view.d_2) {
        this.callback = callback
        this.kind = 13
    }

    constructor(callback: ForegroundNotifier) {
        this.callback = callback
        this.kind = 17
    }

    constructor(callback: FirebaseInstallations) {
        this.callback = callback
        this.kind = 18
    }

    constructor(callback: LoginTutorialActivity) {
        this.callback = callback
        this.kind = 20
    }

    constructor(callback: QrActivity) {
        this.callback = callback
        this.kind = 23
    }

    constructor(callback: BoxEditText) {
        this.callback = callback
        this.kind = 24
    }

    constructor(callback: RadialPickerLayout) {
        this.callback = callback
        this.kind = 25
    }

    constructor(callback: PhotoFragment) {
        this.callback = callback
        this.kind = 22
    }

    constructor(callback: WorkScheduler) {
        this.callback = callback
        this.kind = 16
    }

    /**
     * A LinkedHashSet is not a List, so it always picks kind 2 rather than 12.
     */
    constructor(callback: LinkedHashSet<*>) {
        this.callback = callback
        this.kind = 2
    }

    constructor(callback: List<*>) {
        this.callback = callback
        this.kind = 12
    }

    constructor(callback: ScreenController) {
        this.callback = callback
        this.kind = 15
    }

    constructor(callback: LiveCameraController) {
        this.callback = callback
        this.kind = 19
    }

    constructor(callback: SynchronizedSession) {
        this.callback = callback
        this.kind = 3
    }

    constructor(callback: SynchronizedSessionImpl) {
        this.callback = callback
        this.kind = 4
    }

    constructor(callback: CameraImpl.DeviceCallback.ReopenTask) {
        this.callback = callback
        this.kind = 1
    }

    constructor(callback: ProcessedSurface) {
        this.callback = callback
        this.kind = 9
    }

    constructor(callback: PendingAction) {
        this.callback = callback
        this.kind = 0
    }

    constructor(callback: AmountFragment) {
        this.callback = callback
        this.kind = 21
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val callback = callback as PendingAction
                callback.perform()
            }
            1 -> {
                val callback = callback as CameraImpl.DeviceCallback.ReopenTask
                // A cancelled reopen does nothing. Otherwise the camera must still be REOPENING,
                // or checkState throws.
                if (!callback.cancelled) {
                    Checks.checkState(callback.`this$1`.`this$0`.state == CameraImpl.State.REOPENING, null)
                    callback.`this$1`.`this$0`.openCameraDevice(true)
                }
            }
            2 -> {
                for (session in callback as Set<SessionHandle>) {
                    session.getStateCallback().onClosed(session)
                }
            }
            3 -> {
                val context = callback as SynchronizedSession
                context.finishSession(context)
            }
            4 -> {
                SynchronizedSessionImpl.finishClose(callback as SynchronizedSessionImpl)
            }
            5 -> {
                val f = callback as androidx.camera.core.l_2
                // f.j is cleared before it is passed to f.e, so a pending value is handed on only
                // once.
                synchronized(f.i) {
                    f.k = null
                    val pending = f.j
                    if (pending != null) {
                        f.j = null
                        f.e(pending)
                    }
                }
            }
            6 -> {
                (callback as androidx.camera.core.w_2).b()
            }
            7 -> {
                val callback = callback as ImageCapture.OnImageCapturedCallback
                val defaultConfig = ImageCapture.E
                // Fails the request with error code 0 and the message "Request is canceled".
                callback.b(ImageCaptureException(0, "Request is canceled", null))
            }
            8 -> {
                (callback as HandlerThread).quitSafely()
            }
            9 -> {
                val surface = callback as ProcessedSurface
                synchronized(surface.lock) {
                    // The released flag, checked under the lock, makes a second run do nothing.
                    if (!surface.released) {
                        surface.inputReader.close()
                        surface.inputSurface.release()
                        surface.outputSurface.close()
                        surface.released = true
                    }
                }
            }
            10 -> {
                val callback = callback as androidx.camera.core.x_2
                callback.d.cancel(true)
            }
            11 -> {
                val callback = callback as CameraImpl.CameraAvailabilityListener
                // Opens only if the camera is still waiting to open. In any other state this is a
                // no-op.
                if (callback.`this$0`.state === CameraImpl.State.PENDING_OPEN) {
                    callback.`this$0`.openCameraDevice(false)
                }
            }
            12 -> {
                val useCases = callback as List<UseCase>
                for (cameraInfo in useCases) {
                    // A null consumer is skipped. Every consumer gets an unmodifiable view of the
                    // same list.
                    val consumer = cameraInfo.f.v(null)
                    consumer?.accept(Collections.unmodifiableList(useCases))
                }
            }
            13 -> {
                val impl: androidx.camera.view.d_2 = this.callback as androidx.camera.view.d_2
                val completer = impl.g
                // Completes at most once, because g is cleared afterwards.
                if (completer != null) {
                    (completer as CompletionHandle).complete()
                    impl.g = null
                }
            }
            14 -> {
                val sharedCamera: ChangeTracker = this.callback as ChangeTracker
                // The locks are taken ChangeTracker first, then tableTracker. Keep this order
                // wherever both are held.
                synchronized(sharedCamera) {
                    sharedCamera.initialized = false
                    val tableTracker = sharedCamera.tableTracker
                    synchronized(tableTracker) {
                        Arrays.fill(tableTracker.triggerStates, false)
                        tableTracker.needsSync = true
                    }
                }
            }
            15 -> {
                val dispatchRunnable: ScreenController = this.callback as ScreenController
                dispatchRunnable.model.refresh()
            }
            16 -> {
                val f: WorkScheduler = this.callback as WorkScheduler
                f.executor.execute(DeferredTask(f))
            }
            17 -> {
                ForegroundNotifier.a(callback as ForegroundNotifier)
            }
            18 -> {
                FirebaseInstallations.b(this.callback as FirebaseInstallations)
            }
            19 -> {
                val f: StatefulCameraController = this.callback as LiveCameraController
                f.state.j(Event(CameraEvent.Ready))
            }
            20 -> {
                val loginTutorialActivity = this.callback as LoginTutorialActivity
                var position = (loginTutorialActivity.getBinding() as ActivityTutorialBinding).blueActivityTutorialPager.currentItem
                // Reading the adapter fails when it has not been set up yet
                loginTutorialActivity.mAdapter
                // Pages cycle 0, 1, 2. From page 2 the pager jumps back to 0 without animation.
                position = (position + 1) % 3

                if (position == 0) {
                    (loginTutorialActivity.getBinding() as ActivityTutorialBinding).blueActivityTutorialPager.setCurrentItem(position)
                } else {
                    val pager: ViewPager2 = (loginTutorialActivity.getBinding() as ActivityTutorialBinding).blueActivityTutorialPager
                    val onAnimationEnd = TutorialPagerCallback(loginTutorialActivity)
                    val interpolator = AccelerateDecelerateInterpolator()
                    val width = pager.width
                    // Scrolls by whole page widths. With width 1080 going from page 0 to 1, the
                    // animation runs from 0 to 1080 px over 500 ms.
                    val animator = ValueAnimator.ofInt(0, (position - pager.currentItem) * width)
                    val previousValue = IntBox()
                    animator.addUpdateListener(PagerScrollListener(previousValue, pager))
                    animator.addListener(PagerAnimationListener(onAnimationEnd, pager))
                    animator.interpolator = interpolator
                    animator.duration = 500L
                    animator.start()
                }
            }
            21 -> {
                val osView = callback as AmountFragment
                val amountEditText = osView.amountBox
                osView.hostActivity?.showKeyboard(amountEditText)
            }
            22 -> {
                val dispatchRunnable = this.callback as PhotoFragment
                val activity = dispatchRunnable.k() as BaseActivity?

                if (activity != null) {
                    // photoSent will be true if the photo is sent
                    var photoSent = false
                    // True only when getSentPhoto returns non-null.
                    if (dispatchRunnable.getSentPhoto() != null) {
                        photoSent = true;
                    }

                    // If k() returns null, no extra is written.
                    dispatchRunnable.k()?.intent?.putExtra("PHOTO_SENT_SUCCESSFULLY", photoSent)
                    // Back is allowed and touches are restored before onBackPressed runs, so the
                    // activity can leave with input re-enabled.
                    activity.backPressAllowed = true
                    activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    activity.onBackPressed()
                }
            }

            23 -> {
                val f: QrActivity = this.callback as QrActivity;
                val factory = f.cameraXControllerFactory
                val controller: CameraController
                if (CameraController::class.java.isAssignableFrom(DefaultCameraController::class.java)) {
                    controller = StatefulCameraController() as CameraController
                } else {
                    if (!CameraController::class.java.isAssignableFrom(CameraController::class.java)) {
                        throw IllegalArgumentException("Unknown CameraController class: "
                                + CameraController::class.java.name)
                    }
                    controller = LiveCameraController(factory.context)
                }
                // The controller is stored on the activity before the preview is bound to it.
                f.cameraController = controller
                val preview: PreviewView = (f.getBinding() as ActivityQrBinding).cameraView
                controller.observePreview(f, preview).f(f, ActivityObserver(f, 0))
            }
            24 -> {
                val f: BoxEditText = this.callback as BoxEditText;
                val delegateArea = Rect()
                val touchable: View = f.parent as View
                touchable.getHitRect(delegateArea)
                // Converts the parent's hit rect from its own parent's coordinates to the parent's
                // local coordinates. For example, (20,100,320,180) becomes (0,0,300,80).
                delegateArea.right -= delegateArea.left
                delegateArea.bottom -= delegateArea.top
                delegateArea.top = 0
                delegateArea.left = 0

                // Touches anywhere on the parent are then forwarded to this field.
                touchable.touchDelegate = android.view.TouchDelegate(delegateArea, f);
            }
            else -> {
                // Kind 25 and any kind not listed above land here. The cast throws unless callback
                // is a RadialPickerLayout.
                val callback = callback as RadialPickerLayout
                callback.w.setAmOrPmPressed(callback.G)
                // Redraws so the new AM/PM pressed state shows.
                callback.w.invalidate()
            }
        }
    }
}
