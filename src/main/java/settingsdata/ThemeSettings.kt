package settingsdata

/**
 * The theme settings source the settings screen is given. The screen offers no theme options, so it
 * reads nothing from it.
 */
class ThemeSettings
