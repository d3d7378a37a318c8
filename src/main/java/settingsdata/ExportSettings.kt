package settingsdata

/**
 * The export settings source the settings screen is given. The screen offers no export options, so it
 * reads nothing from it.
 */
class ExportSettings
