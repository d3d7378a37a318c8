/*
 * Exposes the given session settings object as a read-only property.
 */
package holders

import app.settings.session.SessionSettings

class SettingsHolderC(val sessionSettings: SessionSettings)
