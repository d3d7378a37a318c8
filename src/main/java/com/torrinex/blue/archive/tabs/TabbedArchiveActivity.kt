package com.torrinex.blue.archive.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import com.google.android.material.tabs.TabLayout
import com.torrinex.blue.background.scheduler.jobs.JobType
import com.torrinex.blue.expense.R
import app.network.connectivity.ConnectivityChecker
import app.databinding.TabbedArchiveBaseBinding
import javax.inject.Inject
import kotlin.math.max
import app.callbacks.ObserverDispatcher
import scheduling.BackgroundJobScheduler
import tabs.ArchiveTabsAdapter
import tabs.TabPageChangeCallback
import tabs.TabSelectedListener
import tabs.TabbedArchiveBaseActivity

class TabbedArchiveActivity : TabbedArchiveBaseActivity() {

    override val layoutResId: Int
        get() = R.layout.blue_activity_tabbled_archive_list
    override val bindingVariableId: Int
        get() = 4
    override val trackingName: String
        get() = "Tabbed Archive list screen"

    override val viewModel: TabbedArchiveViewModel by viewModels<TabbedArchiveViewModel>()

    @Inject
    lateinit var mTabAdapter: ArchiveTabsAdapter

    @Inject
    lateinit var mNetworkUtils: ConnectivityChecker

    @Inject
    lateinit var mJobScheduler: BackgroundJobScheduler

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.showLoadingAndRefresh()

            val extras = data
            // The fail message is a resource id stored as an Int; -1 is used if it cannot be read.
            if (extras != null && extras.hasExtra("EXTRA_DATA_PHOTO_UPLOAD_FAIL_MESSAGE")) {
                val failMessage =
                    extras.getIntExtra("EXTRA_DATA_PHOTO_UPLOAD_FAIL_MESSAGE", -1)
                // The dialog is skipped while the activity is finishing.
                if (!isFinishing) {
                    with(errorDialog()) {
                        setTitle(R.string.torrinex_blue_upload_photo_fail_title)
                        showErrorResource(failMessage)
                    }
                }

                // Removing the extra keeps the same Intent from showing the error twice; a
                // metadata sync is then scheduled.
                extras.removeExtra("EXTRA_DATA_PHOTO_UPLOAD_FAIL_MESSAGE")
                mJobScheduler.schedule(JobType.METADATA_SYNC_JOB)
            }
        }
    }

    override fun onRefreshRequested() {
        viewModel.setLoading(false)
        finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        S((binding as TabbedArchiveBaseBinding).toolbar)
        val actionBar = Q()
        if (actionBar != null) {
            actionBar.o(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar.l(R.layout.blue_action_bar_archive)
            actionBar.n(true)
            actionBar.p(true)
        }

        val pager = (binding as TabbedArchiveBaseBinding).archivePager
        val tabLayout = (binding as TabbedArchiveBaseBinding).tabs
        pager.setAdapter(mTabAdapter)

        // The document count for the selected key and the current session decides both pager
        // visibility and the tab set.
        val enabledTabs = with(viewModel.tabRepository) {
            documentDao.countDocuments(settings.selectedKey(), session.currentKey())
        }
        when (enabledTabs) {
            0 -> {
                viewModel.pagerVisibility.l(View.GONE)
            }
            1 -> {
                viewModel.pagerVisibility.l(View.VISIBLE)
            }
            else -> {
                viewModel.pagerVisibility.l(View.VISIBLE)
            }
        }

        // With documents, the extra tab is shown and two offscreen pages are kept; with none, the
        // first tab is dropped and one page is kept.
        if (enabledTabs > 0) {
            pager.setOffscreenPageLimit(2)
            mTabAdapter.showExtraTab = true
        } else {
            //Removing first tab
            removeFirstTab(tabLayout)
            mTabAdapter.showExtraTab = false
            pager.setOffscreenPageLimit(1)
        }

        pager.setCurrentItem(0)
        pager.o.a.add(TabPageChangeCallback(tabLayout))
        // Adds the tab selection listener unless it is already registered
        val tabSelectedListener = TabSelectedListener(pager)
        // The check keeps the listener from being added more than once.
        if (!tabLayout.S.contains(tabSelectedListener)) {
            tabLayout.S.add(tabSelectedListener)
        }
        viewModel.listState.f(this, ObserverDispatcher(this))

        if (mNetworkUtils.hasInternetCapability()) {
            viewModel.showLoadingAndRefresh()
        }
    }

    private fun removeFirstTab(tabLayout: TabLayout) {
        val selectedTab = tabLayout.n
        // If no tab is selected, the index is taken as 0.
        val selectedTabIndex = if (selectedTab != null) selectedTab.d else 0

        tabLayout.j(0)
        val tab = tabLayout.m.removeAt(0)
        if (tab != null) {
            tab.a()
            TabLayout.d0.c(tab)
        }
        val tabCount = tabLayout.m.size
        // Remaining tabs are renumbered so each position matches its list index after the removal.
        for (i in 0 until tabCount) {
            tabLayout.m.get(i)!!.d = i
        }
        // If the removed tab was selected, the new first tab is selected (max(0, -1) = 0), or
        // nothing if no tabs are left.
        if (selectedTabIndex == 0) {
            tabLayout.k(
                if (tabLayout.m.isEmpty()) null else tabLayout.m.get(max(0, selectedTabIndex - 1)),
                true
            )
        }
    }

    override fun onDestroy() {
        // The data source is released before super.onDestroy().
        viewModel.appRateController.dataSource.destroy()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }
}
