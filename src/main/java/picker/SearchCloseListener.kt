package picker

import androidx.appcompat.widget.SearchView
import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity
import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseActivity

/**
 * Closing the search field of the case or phase list shows the whole list again. Returns false so
 * the SearchView still clears and collapses itself.
 */
internal class SearchCloseListener : SearchView.OnCloseListener {
    private val target: Any

    constructor(activity: EvriLinActivity) {
        target = activity
    }

    constructor(activity: SeveraPhaseActivity) {
        target = activity
    }

    override fun onClose(): Boolean {
        when (target) {
            is EvriLinActivity -> target.evriLinAdapter.filter.filter("")
            is SeveraPhaseActivity -> target.severaPhaseAdapter.PhaseFilter().filter("")
        }
        return false
    }
}
