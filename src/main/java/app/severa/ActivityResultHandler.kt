/*
 * Runs when an activity returns. It ignores the result, copies the navigation source's custom case
 * into the Severa data and reformats the displayed case text.
 */
package app.severa

import androidx.activity.result.ActivityResult

internal class ActivityResultHandler(private val fragment: SeveraMetadataFragment) : (ActivityResult) -> Unit
{
    override fun invoke(ar: ActivityResult)
    {
        val model = fragment.viewModel
        model.severaData.evriLin = model.navigationSource.customCase
        val text = model.caseText
        val newValue = model.formatCaseText()
        text.set(newValue)
    }
}
