/*
 * Supplies the administration metadata screen's layout, view model and views to its base fragment,
 * reading each view from AdministrationOtherBinding on access.
 */
package metadata.ui

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.AdministrationOtherBinding
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

internal class AdministrationMetadataFragment : AdministrationMetadataBaseFragment() {
    override val layoutResId = R.layout.blue_fragment_metadata_administration

    override val titleResId = 4

    /**
     * viewModels scopes the view model to this fragment, so it survives configuration changes but
     * not the fragment's removal.
     */
    override val viewModel: AdministrationMetadataViewModel by viewModels()

    /**
     * These getters look up the binding on every access, so they work only while the fragment's
     * view binding exists.
     */
    override val swipeLayout: BottomSlideLayout
        get() = binding<AdministrationOtherBinding>().swipeLayout

    /**
     * measuredHeight is zero until the content layout has been measured, so read this only after
     * layout.
     */
    override val contentHeight: Int
        get() = binding<AdministrationOtherBinding>().contentLayout.measuredHeight

    override val removeButton: CircularProgressButton
        get() = binding<AdministrationOtherBinding>().docRemoveBtn

    override val sendButtonParent: ViewGroup
        get() = binding<AdministrationOtherBinding>().sendBtnParent

    override val sendButton: CircularProgressButton
        get() = binding<AdministrationOtherBinding>().docSendBtn
}
