package launcher

import com.torrinex.blue.launcher.BlueMainActivity

/**
 * Implemented by the activity component; BaseLauncherActivity casts the component to it.
 */
interface LauncherActivityInjector {
    fun inject(activity: BlueMainActivity)
}
