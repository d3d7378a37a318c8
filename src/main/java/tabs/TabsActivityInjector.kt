package tabs

import com.torrinex.blue.archive.tabs.TabbedArchiveActivity

/** Implemented by the activity component; TabbedArchiveBaseActivity injects through it once. */
interface TabsActivityInjector {
    fun injectTabbedArchiveActivity(activity: TabbedArchiveActivity)
}
