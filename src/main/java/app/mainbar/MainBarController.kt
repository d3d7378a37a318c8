package app.mainbar

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventSink
import app.base.fragment.fadeView
import app.databinding.MainDrawerBinding
import app.databinding.drawerLayout
import app.databinding.mainBar
import app.databinding.menuIcon
import com.torrinex.blue.main.bar.MainAppBarViewModel

class MainBarController(
    val viewModel: MainAppBarViewModel,
    val listener: MainBarListener,
    @JvmField val navigator: EventSink
) {

    /**
     * Must be assigned before any other member is called, since every method reads it and throws
     * if it is still unset.
     */
    lateinit var binder: MainDrawerBinding

    /** The same binding as [binder], under the name the main screen uses. */
    var mBinder: MainDrawerBinding
        get() = binder
        set(value) {
            binder = value
        }

    fun hideMenuIcon() {
        binder.mainBar.menuIcon.visibility = View.GONE
    }

    fun showMenuButton() {
        binder.mainBar.menuIcon.visibility = View.VISIBLE
    }

    fun setupDrawerToggle(activity: AppCompatActivity) {
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            title = ""
        }
    }

    fun isDrawerOpen(): Boolean =
        binder.drawerLayout.isDrawerOpen(Gravity.START)

    fun openDrawer() {
        binder.drawerLayout.openDrawer(Gravity.START)
    }

    fun closeDrawer() {
        binder.drawerLayout.closeDrawer(Gravity.START)
    }

    fun showBadge() {
        // Closing the drawer with a count of zero leaves the badge hidden.
        if (viewModel.badgeCount > 0){
            binder.mainBar.navMenuDrawerBadge.fadeView(true)
            binder.mainBar.navMenuDrawerBadge.visibility = View.VISIBLE
        }
    }

    fun hideBadge() {
        binder.mainBar.navMenuDrawerBadge.fadeView(false)
    }

    /**
     * The count is stored before showBadge runs because showBadge reads it from the view model. A
     * zero or negative count hides the badge.
     */
    fun updateCount(count: Int) {
        viewModel.badgeCount  = count
        if (count > 0){
            binder.mainBar.navMenuDrawerBadge.text = count.toString()
            // While the drawer is open only the text is updated. The badge appears later through
            // the drawer listener.
            if (!isDrawerOpen()) {
                showBadge()
            }
        } else {
            hideBadge()
        }
    }
    
    /** Shows the bar on the camera screen. */
    fun showAppBar() {
        binder.appBar.mainAppBarLayout.visibility = View.VISIBLE
    }

    /** Hides the bar on every screen other than the camera. */
    fun hideAppBar() {
        binder.appBar.mainAppBarLayout.visibility = View.GONE
    }

    /**
     * Called after a menu choice: closes the drawer, and the chosen action runs once it is
     * closed.
     */
    fun refresh() {
        closeDrawer()
    }

    interface MainBarListener {

        fun onDrawerOpened()

        fun onDrawerShown()

        fun onDrawerSlid()

        fun onDrawerHidden()
    }
}
