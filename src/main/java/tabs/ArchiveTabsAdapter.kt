/*
 * Supplies the archive screen's pager pages. There are two pages normally and three when
 * showExtraTab is set, and in that case the unsent-documents page comes first.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.archive.history.DocumentHistoryFragment
import app.archive.unsent.UnsentDocumentsFragment
import selmera.SelmeRaFragment

class ArchiveTabsAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    var showExtraTab: Boolean = false
    override fun getItemCount(): Int = if (showExtraTab) 3 else 2

    /**
     * Example: when showExtraTab is false, position 0 is SelmeRaFragment and position 1 is
     * DocumentHistoryFragment. When it is true, those pages move to positions 1 and 2.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> if (showExtraTab) UnsentDocumentsFragment() else SelmeRaFragment()
        1 -> if (showExtraTab) SelmeRaFragment() else DocumentHistoryFragment()
        2 -> DocumentHistoryFragment()
        else -> throw IllegalStateException("Invalid adapter position")
    }
}
