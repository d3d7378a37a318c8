/*
 * Enables or resets an app component through PackageManager, depending on the active integration.
 * isSupported is the only gate: one integration follows a remote-config flag, five are always
 * supported and the other five never are. For unsupported integrations, both enable and disable do
 * nothing. Disabling restores the component's default state rather than forcing it off, and
 * DONT_KILL_APP keeps the process alive during the change.
 */
package pdf.files

import android.content.ComponentName
import android.content.pm.PackageManager
import app.remoteconfig.RemoteConfigController
import app.remoteconfig.RemoteConfigKey
import integration.data.Integration
import invoice.ContentType

internal class PdfComponentToggleImpl(
    private val packageManager: PackageManager,
    private val packageName: String,
    private val featureFlags: RemoteConfigController,
) : PdfComponentToggle {

    override fun enableFor(activeIntegration: Integration) {
        if (isSupported(activeIntegration)) {
            val componentName = ComponentName(packageName, "com.torrinex.blue.PdfFileComponent")
            packageManager.setComponentEnabledSetting(
                componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )
        }
    }

    override fun disableFor(activeIntegration: Integration) {
        if (isSupported(activeIntegration)) {
            val componentName = ComponentName(packageName, "com.torrinex.blue.PdfFileComponent")
            packageManager.setComponentEnabledSetting(
                componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * Gives true when the type contains either of the two ContentType strings as a substring. A
     * null type gives false.
     */
    override fun isPdfMimeType(mimeType: String?) = mimeType?.run {
        contains(ContentType.IMAGE_ANY.contentType) || contains(ContentType.APPLICATION_ANY.contentType)
    } ?: false

    /**
     * The when has no else branch, so adding an Integration value fails to compile until that
     * value is placed in one of these groups.
     */
    override fun isSupported(activeIntegration: Integration) = when (activeIntegration) {
        Integration.ACCOUNTVIEW -> featureFlags.isEnabled(RemoteConfigKey.ACCOUNTVIEW_PDF_ENABLED)
        Integration.MELVIDOR,
        Integration.ADMINISTRATION,
        Integration.ALREDEX,
        Integration.ZENNERA,
        Integration.EXPENSE_MANAGER -> true
        Integration.SEVERA,
        Integration.GALNOLIX,
        Integration.DRAVOTIX,
        Integration.PROJECT_MANAGEMENT,
        Integration.UNKNOWN -> false
    }
}
