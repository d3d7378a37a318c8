package fragmenthost

import androidx.fragment.app.Fragment
import attachment.Attachment
import app.ui.fragment2.FragmentListener

interface FragmentNavigator : FragmentListener {
    /**
     * Opens the given attachments on behalf of the calling fragment; entries may be null.
     */
    fun showAttachments(
        callerFragment: Fragment, vararg attachments: Attachment?
    )
}
