/*
 * Supplies the tutorial pager with three pages, creating a fresh page fragment for each position
 * and passing that position in the fragment's arguments.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Positions therefore run from 0 to 2.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return TutorialPageFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_TUTORIAL_SCREEN_POSITION", position)
            }
        }
    }


}
