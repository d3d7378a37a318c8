/*
 * onCreate injects the service before calling super.onCreate, so the fields set through
 * ServiceInjector are in place before TileService starts. The component comes from
 * generatedComponent, which creates the ServiceComponentManager only once. Only
 * QuickSettingsService may extend this class, because the cast fails for any other subclass.
 */
package com.torrinex.blue.services

import android.service.quicksettings.TileService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import service.ServiceInjector

/**
 * Hilt base of [QuickSettingsService]: builds the service component through
 * [ServiceComponentManager] and injects the service once, before the tile service starts.
 */
abstract class BaseQuickSettingsService : TileService(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val componentLock = Any()

    private var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Checked again under the lock, so two threads that both saw null build only one
            // manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceInjector).injectQuickSettingsService(this as QuickSettingsService)
        }
        super.onCreate()
    }
}
