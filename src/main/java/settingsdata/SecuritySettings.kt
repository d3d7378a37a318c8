package settingsdata

/**
 * The security settings source the settings screen is given. The screen offers no security options, so it
 * reads nothing from it.
 */
class SecuritySettings
