package app.melvidor

import android.view.ViewGroup
import app.databinding.MelviDorSeBinding
import app.metadata.melvidor.MelviDorInjector
import app.payment.ui.BasePaymentTypeFragment
import com.torrinex.blue.metadata.content.melvidor.se.MelviDorMetadataViewModelSe

/**
 * Base of the Swedish MelviDor form: the form's own names for the shared form members, and its
 * injection.
 */
abstract class BaseMetadataFragment : BasePaymentTypeFragment<MelviDorSeBinding, MelviDorMetadataViewModelSe>() {

    /** Whether the screen may be left with the values entered. */
    abstract fun canSave(): Boolean

    /** Measured height of the form's content; 0 until measured. */
    abstract fun getSendBtnHeight(): Int

    abstract fun getSendBtnParent(): ViewGroup

    /** The layout variable the view model is bound to. */
    abstract fun getLayoutType(): Int

    abstract fun getLayoutResId(): Int

    fun requireBinding(): MelviDorSeBinding = binding

    override fun canGoBack(): Boolean = canSave()

    override fun getContentHeight(): Int = getSendBtnHeight()

    override fun getSendButtonParent(): ViewGroup = getSendBtnParent()

    override fun getVariableId(): Int = getLayoutType()

    override fun getLayoutId(): Int = getLayoutResId()

    override fun inject() {
        (generatedComponent() as MelviDorInjector).injectMelviDorMetadataFragmentSe(this as MelviDorMetadataFragment)
    }
}
