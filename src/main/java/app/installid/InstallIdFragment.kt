/*
 * Shows the Firebase installation id in a fragment that stretches to full width when it is shown
 * as a dialog. Once the view exists, it subscribes to the view model's event stream and then asks
 * the installations controller for the id. The callback stores the id on the view model and posts
 * a loaded state, which the dispatcher observer handles.
 */
package app.installid

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import app.callbacks.ObserverDispatcher
import app.databinding.FirebaseInstallationsIdBinding
import com.torrinex.blue.expense.R
import com.torrinex.blue.instalations.FirebaseInstallationsIdViewModel

class InstallIdFragment : BaseHiltFragment<FirebaseInstallationsIdBinding, FirebaseInstallationsIdViewModel>() {

    private val installIdViewModel by viewModels<FirebaseInstallationsIdViewModel>()

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is shown, so the width is set here; with
        // no dialog, the null checks skip this step.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so events stop reaching it once the view is
        // destroyed.
        getViewModel().installationsIdData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        val model = getViewModel()
        // Stores the fetched installation id and publishes it as the loaded state
        model.firebaseInstallationsController.requestId { id ->
            model.installationId = id
            model.installationsIdData.postEvent(InstallIdState.FirebaseInstallationIdLoaded(id))
        }
    }

    public override fun getViewModel() = installIdViewModel

    /** The binding, for the observer that shows the loaded id. */
    val idBinding: FirebaseInstallationsIdBinding get() = binding

    override fun getLayoutId() = R.layout.fragment_firebase_install_id

    override fun getVariableId() = 4

    companion object {
        const val ZERO = 0
    }
}
