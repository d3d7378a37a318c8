package tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val viewPager : ViewPager2) : TabLayout.d_2 {
    override fun b(tab: TabLayout.Tab) {
        // Moves the pager to the page given by the tab's d.
        viewPager.setCurrentItem(tab.d)
    }

    override fun a(tab: TabLayout.Tab) {

    }
    override fun c(tab: TabLayout.Tab) {

    }
}
