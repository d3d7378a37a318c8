/*
 * Companion statics holding a shared instance slot and a SharedPreferences reference; both start
 * null.
 */
package balloon

import android.content.SharedPreferences

internal class BalloonPreferences {
    companion object {

        @Volatile
        @JvmField
        var instance: BalloonPreferences? = null
        @JvmField
        var preferences: SharedPreferences? = null
    }
}
