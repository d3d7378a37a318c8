/*
 * Credentials screen fragment. On attach, it requires the host context to implement both
 * CompanyAddCallback and AuthNavigator. Once the view exists, it shows an explanatory text chosen
 * by authentication type and subscribes to two view model events.
 */
package app.hilt.fragment

import addcompanies.CompanyAddCallback
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.auth.AuthNavigator
import app.databinding.UserCredentialsBinding
import com.torrinex.blue.authentication.AuthenticationType
import com.torrinex.blue.authentication.credentials.UserCredentialsViewModel
import com.torrinex.blue.expense.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserCredentialsFragment : HiltBaseFragment<UserCredentialsBinding, UserCredentialsViewModel>() {

    lateinit var companyAddCallback: CompanyAddCallback
    lateinit var authenticationCallback: AuthNavigator

    override fun getLayoutId(): Int = R.layout.fragment_user_credentials

    override fun getVariableId(): Int = 4

    override val trackingName: String
        get() = "USER_CREDENTIALS_SCREEN"

    override val viewModel: UserCredentialsViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is printed and rethrown with a message, so attaching to a host that
            // lacks the interface fails at once.
            this.companyAddCallback = context as CompanyAddCallback
        } catch (e: ClassCastException) {
            println(e)
            throw ClassCastException("$context must implement CompanyAddCallback interface.")
        }

        // Same check for the navigation callback. The rethrown message names a different interface
        // than the cast.
        try {
            this.authenticationCallback = context as AuthNavigator
        } catch (e: ClassCastException) {
            println(e)
            throw ClassCastException("$context must implement AuthenticationNavigationCallback interface.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MANUAL shows the one-company description. Every other type shows the access rights
        // message.
        if (viewModel.authenticationType == AuthenticationType.MANUAL) {
            binding.errorText.setText(R.string.description_for_adding_one_company)
        } else {
            binding.errorText.setText(R.string.message_user_access_rights)
        }
        // Both observers are bound to viewLifecycleOwner, so they stop with the view rather than
        // with the fragment. Each observer gets this fragment and a different integer.
        viewModel.companyAddCallbackEvent.observe(viewLifecycleOwner, ViewModelObserver(this, 1))
        viewModel.navigationEvents.observe(viewLifecycleOwner, ViewModelObserver(this, 0))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
