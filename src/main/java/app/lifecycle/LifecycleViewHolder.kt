/*
 * Makes a payload view holder its own LifecycleOwner: the registry is created on first access in
 * init and moved to CREATED while the holder is constructed.
 */
package app.lifecycle

import adapter.holder.PayloadViewHolder
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LifecycleViewHolder<P>(view: View) : PayloadViewHolder<P>(view), LifecycleOwner {
    val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
}
