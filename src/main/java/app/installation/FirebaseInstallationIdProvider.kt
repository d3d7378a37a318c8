package app.installation

import app.push.TaskCompleteListener
import com.google.firebase.installations.FirebaseInstallations

class FirebaseInstallationIdProvider(
    val installations: FirebaseInstallations
) : InstallationIdProvider {
    override fun requestId(callback: (String) -> Unit) {
        // installations.id starts an asynchronous Firebase task, and callback is handed to
        // TaskCompleteListener instead of being called here.
        installations.id.c(TaskCompleteListener(callback, 1))
    }
}
