/*
 * Hosts the about screen: onCreate sets up the toolbar, then places AboutFragment into
 * content_holder.
 */
package com.torrinex.blue.about

import adapter.holder.DisposableViewModel
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.about.AboutFragment
import base.BaseActivity
import com.torrinex.blue.expense.R

class AboutActivity : BaseActivity() {

    override val viewModel: AboutActivityViewModel by viewModels()

    override fun getMenuResId(): Int {
        return 0
    }

    override val activityLayout: Int
        get() = R.layout.blue_activity_about

    override val desiredBackground: Int get() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showFragment(AboutFragment(), R.id.content_holder)
    }

    override val presenter: String
        get() = "About screen"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home steps back through the fragment back stack and finishes the activity only when
        // nothing is stacked. Returning true marks the event as handled, so super is not called
        // for it.
        return if (item.itemId == android.R.id.home) {
            supportFragmentManager.run {
                if (backStackEntryCount == 0) {
                    finish()
                } else {
                    popBackStack()
                }
                true
            }
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
