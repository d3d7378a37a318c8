package settings

import settingsui.SettingsFragment

/**
 * Implemented by the fragment component; HiltSettingsFragment casts the component to it.
 */
interface SettingsFragmentInjector {
    fun inject(fragment: SettingsFragment)
}
