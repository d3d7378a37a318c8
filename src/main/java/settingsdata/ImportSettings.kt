package settingsdata

/**
 * The import settings source the settings screen is given. The screen offers no import options, so it
 * reads nothing from it.
 */
class ImportSettings
