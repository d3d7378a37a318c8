/*
 * Keeps a session settings reference and declares no behavior.
 */
package holders

import app.settings.session.SessionSettings

class SettingsHolderA(val sessionSettings: SessionSettings)
