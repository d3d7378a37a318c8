package notifications

/**
 * The notification settings source the settings screen is given. The screen offers no notification options, so it
 * reads nothing from it.
 */
class NotificationSettings
