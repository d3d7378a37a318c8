package input

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher for subclasses that react only once an edit is complete.
 */
abstract class AfterTextChangedWatcher() : TextWatcher {

    /** Some callers pass a leftover shrinker class index here; it selects nothing. */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    abstract override fun afterTextChanged(editable: Editable)
}
