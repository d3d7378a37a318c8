/*
 * Base dialog fragment that inflates a data-binding layout chosen by the subclass and binds the
 * subclass's view model into it. onCreateView must run before onViewCreated, because binding is
 * lateinit and reading it earlier throws.
 */
package base.fragment

import adapter.holder.DisposableViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseBindingFragment<T : ViewDataBinding, V : DisposableViewModel> : DialogFragment() {

    protected lateinit var binding: T

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    @IdRes
    protected abstract fun getVariableId(): Int

    protected abstract fun getViewModel(): V

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setVariable(getVariableId(), getViewModel())
        // The view lifecycle owner stops LiveData bindings once the view is destroyed, even while
        // the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
