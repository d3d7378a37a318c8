/*
 * Launches metadata-related activities for a result through the given ActivityResultRegistry,
 * using the ActivityResultRegistrar class name as its key. registerResultCallback opens the login
 * screen in shared-login mode and passes its ActivityResult to the caller's callback.
 * showUnsupportedFile tells the user that a file is unsupported and then closes the screen.
 */
package com.torrinex.blue.metadata.navigator

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.torrinex.blue.expense.R
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl
import com.torrinex.blue.login.LoginActivity
import app.fragment.launcher.ActivityResultRegistrar

class MetadataActivityNavigatorImpl(
    registryOwner: ActivityResultRegistry
) : NavigatorWitResultImpl(registryOwner, ActivityResultRegistrar::class.java.name),
    ActivityResultRegistrar {

    override fun registerResultCallback(
        context: FragmentActivity,
        callback: (ActivityResult) -> Unit
    ) {
        val loginActivityExtras = Bundle()
        loginActivityExtras.putBoolean("EXTRA_SHARE_LOGIN_FLAG", true)
        val loginActivityIntent = Intent(context, LoginActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is brought forward
        // and the activities above it are cleared, instead of a second copy being stacked.
        loginActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        loginActivityIntent.putExtras(loginActivityExtras)
        // launch is inherited from NavigatorWitResultImpl. The callback receives the login
        // screen's result.
        launch(loginActivityIntent, callback)
    }

    override fun showUnsupportedFile(owner: FragmentActivity) {
        // The toast is shown before finish(owner) and outlives the finished activity, so the
        // message stays visible after the screen closes.
        Toast.makeText(owner, R.string.torrinex_blue_error_unsupported_file, Toast.LENGTH_LONG).show()
        finish(owner)
    }
}
