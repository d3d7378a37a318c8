/*
 * Relays drawer events to the controller. Opening hides the badge and menu icon and notifies
 * onDrawerHidden. Closing notifies onDrawerShown, restores the badge and icon, then notifies
 * onDrawerOpened.
 */
package app.mainbar

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.base.fragment.fadeView
import app.databinding.mainBar

class MainBarDrawerListener(private var owner: MainBarController) : DrawerLayout.DrawerListener {
    private var lastOffset = 0f

    override fun onDrawerOpened(drawerView: View) {
        owner.hideBadge()
        owner.binder.mainBar.navDrawerMenu.fadeView(false)
        owner.listener.onDrawerHidden()
    }

    override fun onDrawerClosed(drawerView: View) {
        owner.listener.onDrawerShown()
        owner.showBadge()
        owner.binder.mainBar.navDrawerMenu.fadeView(true)
        owner.listener.onDrawerOpened()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Only a growing offset, meaning the drawer is moving open, reports onDrawerSlid;
        // lastOffset starts at 0, so the first positive offset counts.
        if (lastOffset < slideOffset) {
            owner.listener.onDrawerSlid()
        }
        lastOffset = slideOffset
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
