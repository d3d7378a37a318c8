@file:JvmName("UiHelperExtensions")

package app.base.fragment

import android.view.View
import androidx.camera.core.ImageProxy

/*
 * The Kotlin forms of the helpers in UiHelpersKt, in the shape their Kotlin callers use them.
 */

fun ImageProxy.readFirstPlane(): ByteArray = UiHelpersKt.readFirstPlane(this)

@JvmName("readFirstPlaneOf")
fun readFirstPlane(image: ImageProxy): ByteArray = UiHelpersKt.readFirstPlane(image)

fun View.fadeView(show: Boolean) = UiHelpersKt.fadeView(this, show)
