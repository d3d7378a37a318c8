package textwatcher

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher whose callbacks do nothing, so a subclass overrides only the ones it needs.
 */
open class SimpleTextWatcher() : TextWatcher {

    /** Some callers pass a leftover shrinker class index here; it selects nothing. */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
