package integrationsettings

import integration.data.Integration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import settings.Settings
import settings.SettingsStore

/**
 * The integration settings: the employee settings on the backend, the local document options and
 * the photo interpretation (smart scan) switches per integration.
 */
interface IntegrationSettingsContract : SettingsStore {
    fun isFocusImagesSupported(): Boolean
    fun isAutoSyncEnabled(): Boolean
    fun setAutoSyncEnabled(autoSync: Boolean)
    fun isDocumentCreationAutoCrop(): Boolean
    fun setDocumentCreationAutoCrop(enabled: Boolean)
    fun getDocumentDefaultType(): String
    fun setDocumentDefaultType(defaultDocumentType: String)
    fun getSettings(): Single<Settings>
    /** Sends the settings to the backend and, once it accepted them, keeps them locally. */
    fun loadSettingsFor(settings: Settings): Completable
    fun setFocusImagesEnabled(isEnabled: Boolean)
    fun requestFocusImages(isEnabled: Boolean)
    fun isAvailable(integration: Integration): Boolean
    fun isAllowed(integration: Integration): Boolean
}
