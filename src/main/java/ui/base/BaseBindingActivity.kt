/*
 * Base activity that inflates a data-binding layout, attaches the subclass's view model to it, and
 * provides shared fragment, keyboard, dialog and navigation helpers. onCreate binds the layout and
 * registers with the default EventBus. onResume reports the screen through EventSink. onDestroy
 * unregisters from the bus and releases the dialog. A single FeedbackDialog field serves the
 * loading, error and message displays, and it is reused only while it is still showing. A
 * TokenExpiredEvent posted on the bus opens InvalidTokenActivity and closes any loading dialog.
 */
package ui.base

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import adapter.holder.DisposableViewModel
import app.about.AboutNavigator
import app.about.AboutNavigatorImpl
import app.analytics.EventSink
import app.common.UniqueEvent
import app.navigation.NavigationActionsImpl
import app.navigation.NavigationActions
import app.navigator.NavigatorMarker
import app.navigator.NullNavigator
import app.dorvefen.PayloadsNavigator
import app.dorvefen.PayloadsNavigatorImpl
import app.ui.fragment2.FragmentListener
import app.update.TokenExpiredEvent
import com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity
import com.torrinex.blue.expense.R
import integration.data.IntegrationDataManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.feedback.FeedbackDialog

/**
 * BaseBindingActivity is a base class for activities that use data binding
 *
 * Example of subclass:
 * class HomeActivity : BaseBindingActivity<ActivityHomeBinding, HomeViewModel> {
 *      override fun getViewModel() = homeViewModel
 *      override fun getBindingVariableId() = BR.homeModel
 *      override fun getTrackingName() = HomeActivity::class.java.simpleName
 *      override getLayoutResId() = R.layout.activity_home
 * }
 *
 * NOTE! activity_home.xml should contains variable named: "homeModel"
 */
@SuppressLint("Registered")
abstract class BaseBindingActivity<T : ViewDataBinding, out V : DisposableViewModel> : AppCompatActivity(), FragmentListener {

    /**
     * Assigned only in onCreate, and only when the layout id is non-zero. Because it is lateinit,
     * reading it before then throws.
     */
    lateinit var binding: T
    /**
     * Must be injected before onResume, because onResume reports the screen through it.
     */
    @Inject lateinit var logger: EventSink

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    protected abstract fun getBindingVariableId(): Int

    abstract fun getViewModel(): V

    protected abstract fun getTrackingName(): String

    /**
     * The one dialog that all the dialog helpers share. It is null when no dialog is held, and it
     * is cleared by dismissDialog and onDestroy.
     */
    private var loadingDialog: FeedbackDialog? = null

    private val inputMethodManager: InputMethodManager by lazy { getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager }

    /**
     * When false, onBackPressed ignores the press. This also covers the toolbar home button, which
     * onOptionsItemSelected routes through onBackPressed.
     */
    var backHandlingEnabled = true

    // Fragments report being added or removed; only screens that track them (MainAppActivity) act on it.
    override fun onFragmentAdded(fragment: Fragment) {}

    override fun onFragmentRemoved(fragment: Fragment) {}

    override fun onBackPressed() {
        if (backHandlingEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutResId()
        if (layoutId != 0) {
            binding = DataBindingUtil.setContentView(this, layoutId)
            binding.setVariable(getBindingVariableId(), getViewModel())
            binding.lifecycleOwner = this
        }
        // Paired with the unregister call in onDestroy. onTokenExpired supplies the @Subscribe
        // method that EventBus requires of a registered object.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again each time the user returns to it.
        logger.showFragment(this, getTrackingName())
    }

    override fun onDestroy() {
        // Unregistering first means no further token events reach this activity. The dialog is
        // dismissed before the activity's window is torn down.
        EventBus.getDefault().unregister(this)
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    fun replaceFragment(fragment: Fragment, @IdRes container: Int) {
        // Nothing happens once the activity is finishing. The fragment's class name becomes its
        // tag, and addToBackStack(null) lets Back restore the previous fragment with the reverse
        // slide animation.
        if (!isFinishing) {
            val backStateName = fragment.javaClass.name
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(container, fragment, backStateName)
                    .addToBackStack(null)
                    .commit()
        }
    }

    fun addFragment(fragment: Fragment, @IdRes container: Int) {
        // Unlike replaceFragment, this uses no animation and adds no back-stack entry, so pressing
        // Back does not return to the replaced fragment.
        if (!isFinishing) {
            val backStateName = fragment.javaClass.name
            supportFragmentManager.beginTransaction()
                    .replace(container, fragment, backStateName)
                    .commit()
        }
    }

    fun dismissDialog() {
        if (!isFinishing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Returns null when no dialog is held, so callers can observe completion only of a dialog that
     * already exists.
     */
    fun getDialogState(): LiveData<UniqueEvent<Boolean>>? = loadingDialog?.completeWithSuccess()

    /**
     * The held dialog is reused only while it is showing. Otherwise a new FeedbackDialog is stored
     * in the field, and an old hidden dialog is dropped rather than reopened.
     */
    private fun getOrCreateDialog(): FeedbackDialog {
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            return dialog
        }
        return FeedbackDialog(this).also { loadingDialog = it }
    }

    fun showKeyboard(view: View?) {
        // The soft keyboard is shown for the focused view, so the view must first gain focus
        // successfully.
        if (view != null && view.requestFocus()) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        val view = currentFocus
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    protected fun dismissLoading() {
        dismissDialog()
    }

    fun showMessage(@StringRes messageId: Int) {
        if (isFinishing) return
        getOrCreateDialog().showErrorResource(messageId)
    }

    /**
     * The message resource becomes the dialog title, and the title string is passed to showError.
     */
    fun showTitledMessage(@StringRes message: Int, title: String) {
        if (isFinishing) return
        getOrCreateDialog().apply {
            setTitle(message)
            showError(title)
        }
    }

    protected fun enableHomeButton() {
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    fun showLoading() {
        if (isFinishing) return
        val dialog = loadingDialog
        // A dialog that is already showing is dismissed, which clears the field, so
        // getOrCreateDialog builds a fresh dialog for the processing state.
        if (dialog != null && dialog.isShowing) {
            dismissDialog()
        }
        getOrCreateDialog().showProcessing()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like Back, so backHandlingEnabled also blocks it. The
            // result of the superclass call is still returned.
            android.R.id.home -> this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on the main thread. It requests NavigationActions, whose branch returns a
     * NavigationActionsImpl, so the cast succeeds. It then starts InvalidTokenActivity with a
     * scene transition and closes the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenExpired(@Suppress("UNUSED_PARAMETER") event: TokenExpiredEvent) {
        (getNavigatorImpl<NavigationActions>() as NavigationActionsImpl)
                .startActivityWithExtras(this, InvalidTokenActivity::class.java, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        dismissLoading()
    }

    // Creates the implementation that belongs to the requested navigator type
    private inline fun <reified N : Any> getNavigatorImpl(): N = when (N::class.java) {
        // Matching compares exact Class objects, so a subtype of a listed navigator falls through
        // to the else branch and throws IllegalArgumentException.
        NavigationActions::class.java -> NavigationActionsImpl()
        NavigatorMarker::class.java -> NullNavigator()
        AboutNavigator::class.java -> AboutNavigatorImpl()
        PayloadsNavigator::class.java -> PayloadsNavigatorImpl()
        else -> throw IllegalArgumentException("Tried to create non existing Navigator: ${N::class.java.canonicalName}")
    } as N

}
