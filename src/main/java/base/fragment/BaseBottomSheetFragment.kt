/*
 * Base bottom sheet that applies a custom style, inflates a data-binding layout chosen by the
 * subclass and binds the subclass's view model to it. onCreate sets the style before
 * onCreateDialog builds the dialog, onCreateView fills the binding, and onViewCreated sets the
 * variable, so each step relies on the one before it.
 */
package base.fragment

import adapter.holder.DisposableViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrinex.blue.expense.R

abstract class BaseBottomSheetFragment<T : ViewDataBinding, V : DisposableViewModel> : BottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    private lateinit var _binding: T

    val binding: T
        get() = _binding

    /**
     * Stays null until something assigns it, and while it is null setBottomSheetState does
     * nothing.
     */
    var behavior: BottomSheetBehavior<*>? = null

    @get:LayoutRes
    protected abstract val layoutId: Int

    @get:IdRes
    protected abstract val variableId: Int

    protected abstract val viewModel: V

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style set in onCreate, so the dialog gets R.style.BottomSheetDialog.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetOnShowListener(this))
        return dialog
    }

    fun setBottomSheetState(@BottomSheetBehavior.State state: Int) {
        behavior?.state = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding.setVariable(variableId, viewModel)
    }
}
