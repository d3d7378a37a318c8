package fragmenthost

import androidx.fragment.app.Fragment
import transition.SharedElement
import app.ui.fragment2.FragmentListener

interface FragmentNavigator : FragmentListener {
    /**
     * Opens the given attachments on behalf of the calling fragment.
     */
    fun showAttachments(
        callerFragment: Fragment, vararg attachments: SharedElement
    )
}
