package metadata.melvidor.ui

import adapter.holder.DisposableViewModel
import app.databinding.MelviDorMetadataBinding
import app.metadata.melvidor.MelviDorInjector
import app.metadata.melvidor.MelviDorMetadataFragment
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel

/**
 * Base of the main MelviDor form: the form's own names for the shared form members, and its
 * injection.
 */
abstract class MetadataFragment : MelviDorMetadataFragment<MelviDorMetadataBinding, MelviDorMetadataViewModel>() {

    /** The view model bound to the layout. */
    abstract fun getMetadataViewModel(): DisposableViewModel

    /** Whether the screen may be left with the values entered. */
    abstract fun isDocumentValid(): Boolean

    /** Measured height of the form's content; 0 until measured. */
    abstract fun getBottomHeight(): Int

    /** The layout variable the view model is bound to. */
    abstract fun getPresentation(): Int

    abstract fun getLayoutResId(): Int

    override fun canGoBack(): Boolean = isDocumentValid()

    override fun getContentHeight(): Int = getBottomHeight()

    override fun getVariableId(): Int = getPresentation()

    override fun getLayoutId(): Int = getLayoutResId()

    override fun inject() {
        (generatedComponent() as MelviDorInjector).injectMetadataMelviDorFragment(this as MetadataMelviDorFragment)
    }
}
