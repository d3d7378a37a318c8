/*
 * Hosts the settings screen. After the base setup it places a new SettingsFragment into
 * content_holder and turns on the action bar's up button.
 */
package com.torrinex.blue.settings

import android.os.Bundle
import androidx.activity.viewModels
import com.torrinex.blue.expense.R
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import settingsui.SettingsFragment
import adapter.holder.DisposableViewModel

/**
 * Settings screen activity.
 */
@AndroidEntryPoint
class SettingsActivity: BaseActivity() {

    override val viewModel: DisposableViewModel by viewModels<SettingsActivityViewModel>()

    override val activityLayout: Int get() = R.layout.activity_settings

    override val presenter: String get() = "Settings screen"

    override val desiredBackground: Int get() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is not checked, so every onCreate, including one after recreation,
        // replaces the container's fragment with a fresh instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_holder, SettingsFragment())
            .commit()
        // supportActionBar is null when the theme has no action bar, and then the up button setup
        // is skipped.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }
}
