package metadata

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.bottomslide.DocumentDetailsViewModel
import app.bottomslide.DocumentViewerFragment
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import invoice.InvoiceData

/**
 * Base of the integration forms (expense manager, AlreDex, MelviDor, administration ...) shown in
 * the bottom-slide details screen. The forms name their views as below; this hands them to
 * DocumentViewerFragment: the swipe layout is the bottom slide, the remove button the red one, the
 * send button the blue one and the send button's parent the content holder.
 */
abstract class BaseMetadataFragment<T : ViewDataBinding, V : DocumentDetailsViewModel<InvoiceData>> : DocumentViewerFragment<T, V, InvoiceData>() {

    abstract fun getSwipeLayout(): BottomSlideLayout

    abstract fun getRemoveButton(): CircularProgressButton

    abstract fun getSendButtonParent(): ViewGroup

    abstract fun getSendButton(): CircularProgressButton

    /**
     * Measured height of the form's content; 0 until it has been measured.
     */
    abstract fun getContentHeight(): Int

    override fun getBottomSlideLayout(): BottomSlideLayout = getSwipeLayout()

    override fun getRedButton(): CircularProgressButton = getRemoveButton()

    override fun getBlueButton(): CircularProgressButton = getSendButton()

    override fun getContentHolder(): ViewGroup = getSendButtonParent()

    override fun getContentLayoutId(): Int = getContentHeight()
}
