package settingsdata

/**
 * The report settings source the settings screen is given. The screen offers no report options, so it
 * reads nothing from it.
 */
class ReportSettings
