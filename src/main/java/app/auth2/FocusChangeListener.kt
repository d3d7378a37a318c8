package app.auth2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Opens the soft keyboard for a login field as soon as it takes the focus, and closes it when the
 * focus leaves the form. Does nothing while the fragment is detached.
 */
class FocusChangeListener(private val fragment: Fragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val imm = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return
        if (hasFocus) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else if (fragment.activity?.currentFocus == null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
