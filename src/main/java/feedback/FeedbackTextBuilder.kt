/*
 * Produces the feedback form text for a locale by taking a string template and filling in three
 * placeholders. The template is the live or dev form, depending on whether the current server's
 * environment is production. The placeholders are filled in a fixed chain: device model, then
 * integration product name, then language name. Each step replaces every occurrence of its marker
 * in the previous result. Template markers that are absent are simply left untouched.
 */
package feedback

import android.os.Build
import android.text.TextUtils
import com.torrinex.blue.domain.server.ServerEnvironment
import com.torrinex.blue.expense.R
import app.model2.ModelHolderB
import integration.data.Integration
import integration.data.IntegrationDataManager
import util.resources.ResourceProvider
import java.util.Locale

class FeedbackTextBuilder constructor(private val integrationDataManager: IntegrationDataManager,
                                      private val resourceProvider: ResourceProvider,
                                      private val modelHolderB: ModelHolderB) :
    FeedbackTextProvider {
    override fun buildFeedbackText(locale: Locale): String {
        val serverData = modelHolderB.model.getCurrentServer()

        // Any environment that does not map to PRODUCTION, whether development, staging or
        // otherwise, gets the dev form.
        val template: String = if (ServerEnvironment.fromEnvironment(serverData.environment) == ServerEnvironment.PRODUCTION) {
            resourceProvider.getString(R.string.feedback_form_live)
        } else {
            resourceProvider.getString(R.string.feedback_form_dev)
        }
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The match is case-sensitive. With manufacturer "abc" and model "abc x1", the model alone
        // is used and becomes "Abc X1"; with manufacturer "abc" and model "X1", the result is "Abc
        // X1" built from both.
        val manufacturerModel: String = if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }

        val modelField = template.replace("###DEVICE_MODEL###", manufacturerModel)
        val integration = integrationDataManager.getSelectedItem()
        // Any integration not listed here falls to the else branch, so the marker is replaced by
        // an empty name rather than left in the text.
        val integrationName = when (integration) {
            Integration.DRAVOTIX -> "Brightfield Ledger"
            Integration.ZENNERA -> "Brightfield Finance"
            Integration.SEVERA -> "Brightfield Services"
            Integration.PROJECT_MANAGEMENT -> "Brightfield Project Management"
            Integration.ALREDEX -> "Brightfield Alredex"
            Integration.EXPENSE_MANAGER -> "Brightfield Expense"
            Integration.ACCOUNTVIEW -> "Brightfield Books"
            Integration.MELVIDOR -> "Brightfield melviDor"
            Integration.ADMINISTRATION -> "Brightfield Administration"
            else -> ""
        }

        val nameField = modelField.replace("###INTEGRATION###", integrationName)
        val language = locale.language
        // The match is on the bare ISO language code only, so the country or variant is ignored;
        // both "nb" and "no" map to Norwegian, and every other code yields English.
        val languageName = when (language) {
            "fi" -> "Finnish"
            "sv" -> "Swedish"
            "da" -> "Danish"
            "nl" -> "Dutch"
            "nb", "no" -> "Norwegian"
            else -> "English"
        }

        return nameField.replace("###LANGUAGE###", languageName)
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace, leaving other
     * characters as they are. Non-letters do not clear the flag, so "1st run" becomes "1St Run".
     * An empty value is returned unchanged.
     */
    private fun capitalize(value: String): String {

        if (!TextUtils.isEmpty(value)) {
            val arr = value.toCharArray()
            var capitalizeNext = true

            val phrase = StringBuilder()
            for (c in arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }

            return phrase.toString()
        }

        return value
    }
}
