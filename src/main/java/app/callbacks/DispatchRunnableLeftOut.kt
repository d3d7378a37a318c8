/*
 * A Runnable that pairs one callback object with an integer kind, fixed by the constructor
 * overload used. run() switches on that kind, casts the callback back to the matching type and
 * performs one action on it: opening or reopening a camera device, notifying or finishing capture
 * sessions, quitting a handler thread, releasing a processed surface, resetting a change tracker,
 * scheduling work or updating a picker. Both fields are set once at construction, so each instance
 * always repeats the same action. run() can be called more than once, and only some branches guard
 * against that.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.HandlerThread
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView

import cameracontrol.LiveCameraController
import cameracore.DefaultCameraController
import cameracore.StatefulCameraController
import camerasetup.CameraEvent
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import events.Event
import futures.CompletionHandle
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
 * The Runnables that R8 merged into DispatchRunnable besides the app's own: CameraX, Room
 * invalidation, Firebase and materialdatetimepicker bodies (library-private; those libraries hold
 * them), and the app bodies whose classes are absent from the tree and that no caller creates
 * (PendingAction, ScreenController, WorkScheduler, LiveCameraController). They stay out of the
 * build; the DispatchRunnable in DispatchRunnable.kt keeps the rest (kind 22 there with the
 * message screen after a send as its host).
 */
class DispatchRunnable : Runnable {
    // Selects which action run() performs on the callback
    val kind: Int
    /**
     * The object the action runs on. Its runtime type must be the one that run() casts to for the
     * current kind, or run() throws ClassCastException.
     */
    val callback: Any

    /**
     * Kind 8: quitSafely lets the looper deliver the messages already due before it stops, and
     * drops the delayed ones.
     */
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

    constructor(callback: RadialPickerLayout) {
        this.callback = callback
        this.kind = 25
    }

    constructor(callback: WorkScheduler) {
        this.callback = callback
        this.kind = 16
    }

    /**
     * Kind 2: each element is treated as a SessionHandle and told that it closed. An empty set
     * does nothing.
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

    /**
     * Kind 0 just delegates to perform(), with no guard against running twice.
     */
    constructor(callback: PendingAction) {
        this.callback = callback
        this.kind = 0
    }

    /**
     * The unchecked casts are the generic collection casts in kinds 2 and 12.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val callback = callback as PendingAction
                callback.perform()
            }
            1 -> {
                val callback = callback as CameraImpl.DeviceCallback.ReopenTask
                // A cancelled reopen task does nothing. Otherwise the camera is required to still
                // be in REOPENING before the device is opened again with true.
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
                callback.b(ImageCaptureException(0, "Request is canceled", null))
            }
            8 -> {
                (callback as HandlerThread).quitSafely()
            }
            9 -> {
                val surface = callback as ProcessedSurface
                // The released flag is read and written under the surface's lock. A second run
                // therefore finds it true and closes nothing, and two threads cannot both tear the
                // surface down.
                synchronized(surface.lock) {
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
                // The device is opened, with false, only while the camera waits in PENDING_OPEN.
                // In any other state this notice is ignored.
                if (callback.`this$0`.state === CameraImpl.State.PENDING_OPEN) {
                    callback.`this$0`.openCameraDevice(false)
                }
            }
            // Kind 12: every use case whose consumer lookup is non-null receives the same list.
            // For three use cases, each consumer gets a view of all three.
            12 -> {
                val useCases = callback as List<UseCase>
                for (cameraInfo in useCases) {
                    val consumer = cameraInfo.f.v(null)
                    // An unmodifiable view is passed, so a consumer can read the shared list but
                    // cannot change what the other use cases see.
                    consumer?.accept(Collections.unmodifiableList(useCases))
                }
            }
            13 -> {
                val impl: androidx.camera.view.d_2 = this.callback as androidx.camera.view.d_2
                val completer = impl.g
                if (completer != null) {
                    (completer as CompletionHandle).complete()
                    impl.g = null
                }
            }
            14 -> {
                val sharedCamera: ChangeTracker = this.callback as ChangeTracker
                // The locks are taken in a fixed order: the tracker first, then its table tracker.
                // All trigger states are cleared and needsSync is set while both are held.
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
                // A new DeferredTask is handed to the scheduler's own executor, so the calling
                // thread does not do the work.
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
            else -> {
                val callback = callback as RadialPickerLayout
                // The AM/PM state is copied onto the view, and the view is then invalidated so
                // that it redraws with that state.
                callback.w.setAmOrPmPressed(callback.G)
                callback.w.invalidate()
            }
        }
    }
}
