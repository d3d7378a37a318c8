package app.mainbar

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventSink
import app.base.fragment.fadeView
import app.databinding.MainDrawerBinding
import com.torrinex.blue.main.bar.MainAppBarViewModel

class MainBarController(
    private val viewModel: MainAppBarViewModel,
    val listener: MainBarListener,
    private val navigator: EventSink
) {

    /**
     * Must be assigned before any other member is called, since every method reads it and throws
     * if it is still unset.
     */
    lateinit var binder: MainDrawerBinding

    fun hideMenuIcon() {
        binder.mainBar.menuIcon.visibility = View.GONE
    }

    fun showMenuIcon() {
        binder.mainBar.menuIcon.visibility = View.VISIBLE
    }

    fun resetActionBar(activity: AppCompatActivity) {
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
        // Opening the drawer with a count of zero leaves the badge hidden.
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
    fun setBadgeCount(count: Int) {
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
    
    interface MainBarListener {

        fun onDrawerOpened()

        fun onDrawerShown()

        fun onDrawerSlid()

        fun onDrawerHidden()
    }
}
