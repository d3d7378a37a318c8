package app.invoice

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the up arrow in the action bar; a tap on it reaches onOptionsItemSelected as
 * android.R.id.home. Does nothing when the activity has no action bar.
 */
fun AppCompatActivity.showHomeUp() {
    supportActionBar?.apply {
        setHomeButtonEnabled(true)
        setDisplayHomeAsUpEnabled(true)
    }
}

/** The same, for callers that pass the activity. */
@JvmName("showHomeUpFor")
fun showHomeUp(activity: AppCompatActivity) = activity.showHomeUp()
