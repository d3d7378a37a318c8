/*
 * Sets up the About screen as a BaseFragment by supplying its view model, layout, screen id and
 * name, and takes an injected AboutNavigator. Once the view exists, it gives each of the four
 * buttons its own AboutClickListener, built from the fragment and a distinct index.
 */
package app.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.AboutBinding
import com.torrinex.blue.about.content.AboutViewModel
import com.torrinex.blue.expense.R
import javax.inject.Inject

class AboutFragment : BaseFragment<AboutBinding>() {

    override val viewModel by viewModels<AboutViewModel>()

    override val screenId = 4

    override val layoutId = R.layout.blue_fragment_about

    override val screenName: String = "About screen"

    @Inject
    lateinit var navigator: AboutNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The indices count up from INITIAL_INDEX in button order: licenses 0, rate 1, terms 2 and
        // feedback 3.
        binding.licensesButton.setOnClickListener(AboutClickListener(this, INITIAL_INDEX))
        binding.rateButton.setOnClickListener(AboutClickListener(this, INITIAL_INDEX + 1))
        binding.termsButton.setOnClickListener(AboutClickListener(this, INITIAL_INDEX + 2))
        binding.feedbackButton.setOnClickListener(AboutClickListener(this, INITIAL_INDEX + 3))
    }

    private companion object {

        private const val INITIAL_INDEX = 0

    }

}
