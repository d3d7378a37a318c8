/*
 * Supplies the Firebase installation ID by starting the asynchronous id request and handing its
 * completion to a TaskCompleteListener that wraps the caller's callback.
 */
package app.installation

import app.push.TaskCompleteListener
import com.google.firebase.installations.FirebaseInstallations
import com.google.android.gms.tasks.OnCompleteListener

class FirebaseInstallationIdProvider(
    val installations: FirebaseInstallations
) : InstallationIdProvider {
    override fun requestId(callback: (String) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        installations.id.addOnCompleteListener(TaskCompleteListener(callback, 1) as OnCompleteListener<String>)
    }
}
