package app.metadata

import adapter.holder.DisposableViewModel
import app.databinding.MelviDorFiBinding
import app.metadata.melvidor.MelviDorInjector
import app.metadata.melvidor.MelviDorMetadataFragment as MelviDorFormFragment
import com.torrinex.blue.metadata.content.melvidor.fi.MelviDorMetadataViewModelFi

/**
 * Base of the Finnish MelviDor form: the form's own names for the shared form members, and its
 * injection.
 */
abstract class MetadataFragment : MelviDorFormFragment<MelviDorFiBinding, MelviDorMetadataViewModelFi>() {

    /** The view model bound to the layout. */
    abstract fun getMetadataViewModel(): DisposableViewModel

    /** Whether the screen may be left with the values entered. */
    abstract fun canSave(): Boolean

    /** Measured height of the form's content; 0 until measured. */
    abstract fun getBottomHeight(): Int

    /** The layout variable the view model is bound to. */
    abstract fun getInitialState(): Int

    abstract fun getLayoutRes(): Int

    override fun canGoBack(): Boolean = canSave()

    override fun getContentHeight(): Int = getBottomHeight()

    override fun getVariableId(): Int = getInitialState()

    override fun getLayoutId(): Int = getLayoutRes()

    override fun inject() {
        (generatedComponent() as MelviDorInjector).injectMelviDorMetadataFragmentFi(this as MelviDorMetadataFragment)
    }
}
