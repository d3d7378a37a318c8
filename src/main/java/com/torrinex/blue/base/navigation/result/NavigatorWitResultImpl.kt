/*
 * Launches activities for a result through an ActivityResultRegistry, and holds any intent sent
 * before the launcher exists until the lifecycle's onCreate. The class is its own lifecycle
 * observer, so it must be added to an owner's lifecycle for onCreate to register a launcher under
 * the key. onCreate then launches the queued intents in order, and later calls launch directly.
 * Every launch path writes the caller's callback to one shared field, so only the most recently
 * set callback gets a result.
 */
package com.torrinex.blue.base.navigation.result

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation.NavigationActionsImpl
import activity.result.ResultLauncher

open class NavigatorWitResultImpl(private val registry: ActivityResultRegistry, private val key: String) : NavigationActionsImpl(), ResultLauncher, DefaultLifecycleObserver {
    /**
     * Stays null until onCreate registers a launcher, so every launch before then goes to the
     * queue.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Each launch call overwrites this, so a second launch before the first result arrives sends
     * both results to the second callback.
     */
    private var resultCallback: ((result: ActivityResult) -> Unit)? = null
    private val pendingIntents: Lazy<PendingIntentQueue> = lazy { PendingIntentQueue() }

    // Intents sent before the launcher is registered wait until onCreate
    private fun launchOrQueue(intent: Intent) {
        // launch returns Unit, which is never null, so the elvis branch runs only when launcher is
        // null.
        launcher?.launch(intent) ?: pendingIntents.value.intents.add(intent)
    }

    fun navigateForResult(context: FragmentActivity, destination: Class<*>, searchParams: Bundle, callback: (result: ActivityResult) -> Unit) {
        this.resultCallback = callback
        val intent = Intent(context, destination)
        // The bundle's entries are copied into the intent as extras.
        intent.putExtras(searchParams)

        launchOrQueue(intent)
    }

    override fun launch(intent: Intent, resultCallBack: (result: ActivityResult) -> Unit) {
        this.resultCallback = resultCallBack
        launchOrQueue(intent)
    }

    override fun openForResult(context: FragmentActivity, destination: Class<*>, resultCallBack: (result: ActivityResult) -> Unit) {
        this.resultCallback = resultCallBack
        launchOrQueue(Intent(context, destination))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The lambda reads resultCallback when a result arrives, not at registration, so it always
        // uses the latest callback.
        val newLauncher = registry.register(key, owner, ActivityResultContracts.StartActivityForResult()) { result -> resultCallback?.invoke(result) }

        // drain the queue
        val pending = pendingIntents.value
        pending.intents.forEach { newLauncher.launch(it) }
        // Clearing after the drain keeps a later onCreate from launching the same intents again.
        pending.intents.clear()

        // Assigned only after draining, so intents already queued launch before any direct launch.
        this.launcher = newLauncher
    }

    override val lifecycleObserver: LifecycleObserver get() = this

    class PendingIntentQueue {
        val intents: MutableList<Intent> = mutableListOf<Intent>()
    }
}
