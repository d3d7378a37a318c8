package inbound

/**
 * The contact settings source the settings screen is given. The screen offers no contact options, so it
 * reads nothing from it.
 */
class ContactSettings
