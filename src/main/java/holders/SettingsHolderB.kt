/*
 * Holds session settings as its sole public property, nothing more.
 */
package holders

import app.settings.session.SessionSettings

class SettingsHolderB(val sessionSettings: SessionSettings)
