package app.metadata2

import app.databinding.MelviDorNoBinding
import app.metadata.melvidor.MelviDorInjector
import app.payment.ui.BasePaymentTypeFragment
import com.torrinex.blue.metadata.content.melvidor.no.MelviDorMetadataViewModelNo

/**
 * Base of the Norwegian MelviDor form: the form's own names for the shared form members, and its
 * injection.
 */
abstract class BaseMetadataFragment : BasePaymentTypeFragment<MelviDorNoBinding, MelviDorMetadataViewModelNo>() {

    /** Whether the screen may be left with the values entered. */
    abstract fun isEditable(): Boolean

    /** Measured height of the form's content; 0 until measured. */
    abstract fun getHeaderHeight(): Int

    abstract fun getLayoutResId(): Int

    /** The layout variable the view model is bound to. */
    abstract fun getDialogStyle(): Int

    override fun canGoBack(): Boolean = isEditable()

    override fun getContentHeight(): Int = getHeaderHeight()

    override fun getVariableId(): Int = getDialogStyle()

    override fun getLayoutId(): Int = getLayoutResId()

    override fun inject() {
        (generatedComponent() as MelviDorInjector).injectMelviDorMetadataFragmentNo(this as MelviDorMetadataFragment)
    }
}
