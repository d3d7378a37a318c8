package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.torrinex.blue.login.tutorial.LoginTutorialActivity

/**
 * Restarts the 3 s auto-advance whenever a page is shown, so each page (swiped to by hand or
 * advanced automatically) stays 3 s before the next one comes.
 */
class TutorialPageCallback(
    private val pager: ViewPager2,
    private val activity: LoginTutorialActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val handler = activity.mainHandler ?: return
        handler.removeCallbacks(activity.advanceRunnable)
        // Only while the pager is on screen; onPause removes the pending advance.
        if (pager.isAttachedToWindow) {
            handler.postDelayed(activity.advanceRunnable, 3000L)
        }
    }
}
