package settingsui

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import app.analytics.EventSink
import app.analytics.UiEvent
import app.ui.inboundemail.InboundEmailDialogFragment
import com.torrinex.blue.expense.R
import com.torrinex.blue.settings.content.SettingsViewModel
import com.torrinex.blue.ui.preferences.CustomListPreference
import com.torrinex.blue.ui.preferences.DisabledAppearanceSwitchPreference
import com.torrinex.blue.ui.preferences.InboundEmailDialogPreference
import errors.ErrorMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import settings.Settings

/**
 * The settings screen: the local document options (upload and crop automatically) and, for an
 * integration the user works in, the employee settings kept on the backend (scan directly to the
 * system, the default type of e-mailed documents) and the inbound e-mail address. Every change is
 * reported to analytics.
 */
class SettingsFragment : HiltSettingsFragment() {

    @Inject
    lateinit var eventSink: EventSink

    private val viewModel: SettingsViewModel by viewModels()

    private val subscriptions = CompositeDisposable()

    /** The employee settings as the backend last confirmed them; null until they are loaded. */
    private var employeeSettings: Settings? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.blue_settings, rootKey)
        val settings = viewModel.integrationSettings

        findPreference<SwitchPreferenceCompat>(KEY_AUTO_SYNC)?.apply {
            isChecked = settings.isAutoSyncEnabled()
            setOnPreferenceChangeListener { preference, newValue ->
                settings.setAutoSyncEnabled(newValue as Boolean)
                reportChange(preference)
            }
        }
        findPreference<SwitchPreferenceCompat>(KEY_AUTO_CROP)?.apply {
            isChecked = settings.isDocumentCreationAutoCrop()
            setOnPreferenceChangeListener { preference, newValue ->
                settings.setDocumentCreationAutoCrop(newValue as Boolean)
                reportChange(preference)
            }
        }

        if (viewModel.isIntegrationDisabled()) {
            findPreference<PreferenceCategory>(KEY_EMPLOYEE_SETTINGS)?.isVisible = false
            return
        }
        findPreference<InboundEmailDialogPreference>(KEY_INBOUND_EMAIL)?.summary =
            viewModel.userSettings.format(viewModel.accountSettings.getUserId())
        val scanDirectly = findPreference<DisabledAppearanceSwitchPreference>(KEY_SCAN_DIRECTLY)
        val defaultType = findPreference<CustomListPreference>(KEY_DEFAULT_DOCUMENT_TYPE)
        // This switch turns itself on a click, without asking a change listener; a click while it
        // is shown disabled changes nothing.
        scanDirectly?.setOnPreferenceClickListener { preference ->
            val current = employeeSettings
            if (current != null && !scanDirectly.disabled) {
                saveEmployeeSettings(current.copy(scanDirectlyToSystem = scanDirectly.isChecked))
                reportChange(preference)
            }
            true
        }
        defaultType?.setOnPreferenceChangeListener { preference, newValue ->
            val current = employeeSettings ?: return@setOnPreferenceChangeListener false
            val type = (newValue as String).toInt()
            saveEmployeeSettings(current.copy(defaultDocumentType = type))
            eventSink.handleEvent(UiEvent.InboundEmailDefaultTypeChange(type))
            reportChange(preference)
        }
        // Both stay disabled until the backend has answered.
        scanDirectly?.isEnabled = false
        defaultType?.isEnabled = false
        subscriptions.add(
            settings.getSettings()
                .observeOn(viewModel.getMainScheduler())
                .subscribe({ loaded ->
                    employeeSettings = loaded
                    scanDirectly?.apply {
                        isChecked = loaded.scanDirectlyToSystem
                        // A setting the employer forces is shown, but cannot be switched.
                        disabled = loaded.scanDirectlyToSystemForced
                        isEnabled = true
                    }
                    defaultType?.apply {
                        value = loaded.defaultDocumentType.toString()
                        isEnabled = true
                    }
                }, { error -> showError(error) })
        )
    }

    /**
     * Sends the changed employee settings; the switch and list already show the new value, and a
     * refusal puts back the ones the backend last confirmed.
     */
    private fun saveEmployeeSettings(changed: Settings) {
        subscriptions.add(
            viewModel.integrationSettings.loadSettingsFor(changed)
                .observeOn(viewModel.getMainScheduler())
                .subscribe({ employeeSettings = changed }, { error ->
                    employeeSettings?.let { confirmed ->
                        findPreference<DisabledAppearanceSwitchPreference>(KEY_SCAN_DIRECTLY)?.isChecked =
                            confirmed.scanDirectlyToSystem
                        findPreference<CustomListPreference>(KEY_DEFAULT_DOCUMENT_TYPE)?.value =
                            confirmed.defaultDocumentType.toString()
                    }
                    showError(error)
                })
        )
    }

    private fun showError(error: Throwable) {
        val context = context ?: return
        val message = ErrorMapper.map(error, false)
        if (message != -1) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    /** Always true, so the preference keeps the new value. */
    private fun reportChange(preference: Preference): Boolean {
        eventSink.handleEvent(UiEvent.SettingChange(preference.key))
        return true
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is InboundEmailDialogPreference) {
            if (parentFragmentManager.findFragmentByTag(INBOUND_EMAIL_DIALOG_TAG) != null) return
            val dialog = InboundEmailDialogFragment()
            // The dialog finds its preference through this key and its target fragment.
            dialog.arguments = Bundle().apply { putString("key", preference.key) }
            @Suppress("DEPRECATION")
            dialog.setTargetFragment(this, 0)
            dialog.show(parentFragmentManager, INBOUND_EMAIL_DIALOG_TAG)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    companion object {
        const val KEY_AUTO_SYNC = "PREF_AUTO_SYNC"
        const val KEY_AUTO_CROP = "PREF_DOCUMENT_CREATION_AUTO_CROP"
        const val KEY_EMPLOYEE_SETTINGS = "PREF_EMPLOYEE_SETTINGS"
        const val KEY_SCAN_DIRECTLY = "PREF_SCAN_DIRECTLY_TO_SYSTEM"
        const val KEY_DEFAULT_DOCUMENT_TYPE = "PREF_DEFAULT_DOCUMENT_TYPE"
        const val KEY_INBOUND_EMAIL = "PREF_INBOUND_EMAIL"
        private const val INBOUND_EMAIL_DIALOG_TAG = "InboundEmailDialogFragment"
    }
}
