/*
 * Stops digits from being appended to a zero amount. beforeTextChanged flags an edit at the end of
 * a text that contains "0.00" or "0,00" and parses as zero. afterTextChanged then replaces the
 * whole text with its last character.
 */
package app.severa

import android.text.Editable
import textwatcher.SimpleTextWatcher

/**
 * Text watcher used to filter zero amount inserted into amount field.
 */
internal open class ZeroAmountTextWatcher : SimpleTextWatcher()
{
    private var isZeroAmount = false

    override fun afterTextChanged(s: Editable)
    {
        if (isZeroAmount)
        {
            // For example, typing 5 after "0.00" gives "0.005", which becomes "5".
            s.replace(0, s.length, s.subSequence(s.length - 1, s.length))
        }
        super.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
    {
        val string = s.toString()
        isZeroAmount = if ((string.contains("0.00") || string.contains("0,00")) && start == string.length)
        {
            try
            {
                string.replace(',', '.').toDouble() == 0.0
            }
            catch (e: NumberFormatException)
            {
                println(e)
                false
            }
        }
        else
        {
            false
        }
    }
}
