package app.about

import android.net.Uri
import android.view.View
import app.licenses.LicensesFragment
import com.torrinex.blue.expense.R
import com.torrinex.blue.feedback.FeedBackActivity

/**
 * The buttons of the About screen, told apart by index: 0 shows the open-source licenses on top of
 * the About screen (back returns to it), 1 opens the app's page in the store, 2 the terms of
 * service and 3 the feedback form.
 */
class AboutClickListener(private val fragment: AboutFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        when (index) {
            0 -> fragment.parentFragmentManager.beginTransaction()
                .replace(R.id.content_holder, LicensesFragment())
                .addToBackStack(null)
                .commit()
            1 -> fragment.navigator.openUri(context, Uri.parse("market://details?id=" + context.packageName))
            2 -> fragment.navigator.openServiceTerms(context)
            else -> fragment.navigator.openActivity(context, FeedBackActivity::class.java)
        }
    }
}
