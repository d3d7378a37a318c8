package app.currency

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.CurrenciesBindingBase
import app.document.BottomSheetDetails
import app.ui.fragment.FragmentResults
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.torrinex.blue.metadata.content.currency.CurrenciesViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Base of the currency bottom sheet: the sheet's layout, binding variable and view model come from
 * the subclass; this class injects the sheet once, on its first attach, and hands the picked
 * currency back to the screen that opened the sheet.
 */
abstract class BaseCurrencyFragment : BottomSheetDetails<ViewDataBinding, CurrenciesViewModel>(),
    GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    abstract fun getLayoutResId(): Int

    /** The id of the layout variable that receives the view model. */
    abstract fun getSheetType(): Int

    abstract fun getCurrenciesViewModel(): CurrenciesViewModel

    override val layoutId: Int
        get() = getLayoutResId()

    override val variableId: Int
        get() = getSheetType()

    /**
     * Whether the currency list shows: once the currencies have arrived, unless the sheet hides it.
     */
    val bindingModel = BindingModel()

    inner class BindingModel {
        var currenciesLoadingVisible = true
            set(value) {
                field = value
                update()
            }
        var currenciesListVisible = true
            set(value) {
                field = value
                update()
            }

        private fun update() {
            val list = (binding as? CurrenciesBindingBase)?.currencyList ?: return
            list.visibility = if (currenciesListVisible && !currenciesLoadingVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    /** The sheet's content is kept below the height the opening screen allows. */
    fun setBottomSheetContent(content: View?) = applyMaxHeight(content)

    /**
     * Hands the picked currency code to the screen that opened the sheet, under the result code
     * it gave, and closes the sheet.
     */
    fun selectCurrency(currencyCode: String) {
        parentFragmentManager.setFragmentResult(
            FragmentResults.getResultCode(this),
            bundleOf("SELECTED_CURRENCY" to currencyCode)
        )
        dismiss()
    }

    override fun generatedComponent(): Any {
        // Double-checked: the volatile read skips the lock once a manager exists.
        componentManager?.let { return it.generatedComponent() }
        synchronized(componentLock) {
            val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
            return manager.generatedComponent()
        }
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CurrencySheetInjector).inject(this as CurrencySheetFragment)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && contextWrapper == null) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
