/*
 * Shows one tutorial page. The view model's position picks an image, a subtitle and a title
 * resource from three parallel arrays and sets them on the bound views once the view exists. The
 * position is also saved under the same key the pager adapter uses for the fragment's arguments.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.IconTextBindingBase
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.tutorial.content.TutorialFragmentViewModel

class TutorialPageFragment : HiltBaseFragment<IconTextBindingBase, TutorialFragmentViewModel>() {

    override val viewModel: TutorialFragmentViewModel by viewModels()

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("EXTRA_TUTORIAL_SCREEN_POSITION", viewModel.position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as IconTextBindingBase).icon.setImageResource(TutorialFragmentViewModel.imageResIds[viewModel.position])
        (binding as IconTextBindingBase).subtitleView.setText(TutorialFragmentViewModel.titleResIds[viewModel.position])
        (binding as IconTextBindingBase).titleView.setText(TutorialFragmentViewModel.textResIds[viewModel.position])
    }

    override val trackingName: String
        get() = "Tutorial page screen"


    override fun getVariableId(): Int = 4
    override fun getLayoutId(): Int = R.layout.blue_fragment_tutorial_page
}
