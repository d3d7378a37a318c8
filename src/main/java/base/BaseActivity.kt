package base

import adapter.holder.DisposableViewModel
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.analytics.EventSink
import javax.inject.Inject

/**
 * Base of the activities that bind one view model to a data-binding layout.
 *
 * Example of subclass:
 * class FooActivity : BaseActivity() {
 *      override val viewModel: FooViewModel by viewModels()
 *      override val activityLayout: Int get() = R.layout.activity_foo
 *      override val presenter: String get() = "Foo screen"
 *      override val desiredBackground: Int get() = BR.viewModel
 * }
 */
abstract class BaseActivity : HiltBaseActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding
        protected set

    @Inject
    lateinit var logger: EventSink

    abstract val viewModel: DisposableViewModel

    @get:LayoutRes
    abstract val activityLayout: Int

    /** Screen name reported to analytics on every resume. */
    abstract val presenter: String

    /** Id of the layout variable that receives viewModel; 0 (BR._all) binds nothing. */
    abstract val desiredBackground: Int

    /**
     * While false, back presses are swallowed, including the toolbar home button, which also goes
     * through onBackPressed().
     */
    var backPressAllowed = true

    /** A menu to inflate into the options menu; 0 inflates none. */
    @MenuRes
    protected open fun getMenuResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, activityLayout)
        setupBinding()
    }

    /**
     * Binds viewModel to its layout variable and makes this activity the lifecycle owner, so
     * LiveData in the layout updates it. Calling it again binds the same values again.
     */
    protected fun setupBinding() {
        binding.setVariable(desiredBackground, viewModel)
        binding.lifecycleOwner = this
    }

    /** Shows the up arrow; a tap on it goes back. Does nothing without an action bar. */
    protected fun setupToolbar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * Replaces the fragment in container, tagged with its class name and without a back stack
     * entry.
     */
    protected fun showFragment(fragment: Fragment, @IdRes container: Int) {
        if (!isFinishing) {
            supportFragmentManager.beginTransaction()
                .replace(container, fragment, fragment.javaClass.name)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // logger is lateinit and must be injected before the first resume.
        logger.showFragment(this, presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuResId = getMenuResId()
        if (menuResId != 0) {
            menuInflater.inflate(menuResId, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (backPressAllowed) {
            super.onBackPressed()
        }
    }
}
