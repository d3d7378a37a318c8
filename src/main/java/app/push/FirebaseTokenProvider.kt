/*
 * Asks Firebase Messaging for the current token and hands it to the callback, or null if the task
 * failed.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging

internal class FirebaseTokenProvider(
    private val messaging: FirebaseMessaging

) : TokenProvider {

    override fun requestToken(callback: (String?) -> Unit) {
        messaging.token.addOnCompleteListener {
            callback(if (it.isSuccessful) it.result else null)
        }
    }
}
