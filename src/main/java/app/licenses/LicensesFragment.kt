/*
 * Shows the licenses screen: the view is a plain inflated layout, and once it exists the screen
 * view is logged through the injected EventSink.
 */
package app.licenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.EventSink
import com.torrinex.blue.expense.R
import javax.inject.Inject

class LicensesFragment : BaseFragment() {

    @Inject
    lateinit var mLogger: EventSink

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.blue_fragment_licenses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logging is skipped when no activity is attached.
        activity?.let {
            mLogger.showFragment(it, "Licenses screen")
        }
    }

}
