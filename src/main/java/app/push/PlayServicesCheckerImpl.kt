/*
 * Sets up push-driven document loading for the selected integration when Play Services are
 * available. check goes on only when a non-empty setting is stored for the selected id and the
 * integration is ADMINISTRATION or MELVIDOR. Any other integration, or an empty setting, ends the
 * call with nothing done. When availability is zero, it creates the notification channel from
 * string resources and then requests a token, which is passed to the document loader. Any other
 * availability shows Play Services' own error dialog when the user can resolve it, and a toast
 * when they cannot.
 */
package app.push

import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.auth4.MetadataSyncManager
import app.document.loader.DocumentLoader
import app.notification.NotificationHelper
import com.torrinex.blue.expense.R
import integration.data.IntegrationDataManager
import com.google.android.gms.common.GoogleApiAvailability
import util.resources.ResourceProvider
import integration.data.Integration

internal class PlayServicesCheckerImpl(
    private val settingsStore: MetadataSyncManager,
    private val appInfo: IntegrationDataManager,
    private val playServices: GoogleApiAvailability,
    private val resources: ResourceProvider,
    private val channels: NotificationHelper,
    private val emailRepository: DocumentLoader,
    private val tokenProvider: TokenProvider

) : PlayServicesChecker {

    override fun check(activity: FragmentActivity) {
        (if (!TextUtils.isEmpty(settingsStore.getSetting(appInfo.getSelectedId()))) {
            // This when has no else branch, so any new Integration value must be placed in one
            // group here before the code compiles.
            when (appInfo.selectedItem) {
                Integration.ADMINISTRATION, Integration.MELVIDOR -> true
                Integration.UNKNOWN, Integration.DRAVOTIX, Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW,
                Integration.ZENNERA, Integration.SEVERA, Integration.PROJECT_MANAGEMENT, Integration.ALREDEX,
                Integration.GALNOLIX -> {
                    false
                }
            }
        } else false)
            .takeIf { it }
            ?.run {
                val availability = playServices.isGooglePlayServicesAvailable(activity)
                if (availability == 0) {
                    channels.createChannel(
                        channelId = resources.getString(R.string.com_torrinex_app_notification_channel_id),
                        channelName = resources.getString(R.string.torrinex_blue_inbound_email_notification_channel)
                    )
                    // The token arrives through a callback; a null token skips the load.
                    tokenProvider.requestToken {
                        it?.let { emailRepository.load(it).subscribe() }
                    }
                } else if (availability != 0) {
                    if (playServices.isUserResolvableError(availability)) {
                        // getErrorDialog may return null, so a dialog is shown only when one is
                        // built.
                        playServices.getErrorDialog(activity, availability, 9551, null)?.show()
                    } else
                        Toast.makeText(activity, R.string.error_google_play_services, Toast.LENGTH_LONG).show()
                }
            }
    }
}
