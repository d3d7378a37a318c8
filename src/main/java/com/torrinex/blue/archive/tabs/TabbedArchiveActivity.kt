/*
 * Hosts the tabbed archive screen, a pager fed by the injected tab adapter and linked to a
 * TabLayout. onCreate counts the stored documents for the current keys. That count decides whether
 * the pager is shown and whether the first tab is kept or dropped. onCreate then observes
 * listState and loads when internet is available. A RESULT_OK reloads, and when it carries an
 * upload failure message, it also shows an error dialog and schedules a metadata sync job.
 */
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
import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao
import tabs.ArchiveTabsAdapter
import tabs.TabPageChangeCallback
import tabs.TabSelectedListener
import tabs.TabbedArchiveBaseActivity

class TabbedArchiveActivity : TabbedArchiveBaseActivity() {

    @get:JvmName("layoutRes") val layoutResId: Int
        get() = R.layout.blue_activity_tabbled_archive_list
    @get:JvmName("bindingVariable") val bindingVariableId: Int
        get() = 4
    @get:JvmName("trackingScreenName") val trackingName: String
        get() = "Tabbed Archive list screen"

    @get:JvmName("archiveViewModel") val viewModel: TabbedArchiveViewModel by viewModels<TabbedArchiveViewModel>()

    override fun getLayoutResId() = layoutResId

    override fun getBindingVariableId() = bindingVariableId

    override fun getTrackingName() = trackingName

    /** Public, so that the screen's observers reach the view model. */
    public override fun getViewModel() = viewModel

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
            // Only a result whose data carries the upload failure extra gets the dialog and the
            // sync job; a plain RESULT_OK only reloads.
            if (extras != null && extras.hasExtra("EXTRA_DATA_PHOTO_UPLOAD_FAIL_MESSAGE")) {
                val failMessage =
                    extras.getIntExtra("EXTRA_DATA_PHOTO_UPLOAD_FAIL_MESSAGE", -1)
                // The dialog is skipped while the activity is finishing, but the extra is still
                // removed and the sync job is still scheduled.
                if (!isFinishing) {
                    with(errorDialog()) {
                        setTitle(R.string.torrinex_blue_upload_photo_fail_title)
                        showErrorResource(failMessage)
                    }
                }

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
        setSupportActionBar((binding as TabbedArchiveBaseBinding).toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar.setCustomView(R.layout.blue_action_bar_archive)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowCustomEnabled(true)
        }

        val pager = (binding as TabbedArchiveBaseBinding).archivePager
        val tabLayout = (binding as TabbedArchiveBaseBinding).tabs
        pager.setAdapter(mTabAdapter)

        // Counts documents using the stored string from settings and the selected company id from
        // session, through the helpers at the end of this file.
        val enabledTabs = with(viewModel.tabRepository) {
            documentDao.countDocuments(settings.selectedKey(), session.currentKey())
        }
        // Only a count of 0 hides the pager; a count of 1 or any larger count makes it visible.
        when (enabledTabs) {
            0 -> {
                viewModel.pagerVisibility.set(View.GONE)
            }
            1 -> {
                viewModel.pagerVisibility.set(View.VISIBLE)
            }
            else -> {
                viewModel.pagerVisibility.set(View.VISIBLE)
            }
        }

        // Example: a count of 3 keeps every tab, shows the adapter's extra tab and keeps two
        // offscreen pages. A count of 0 removes the first tab, hides the extra one and keeps one
        // offscreen page.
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
        // The page callback receives the TabLayout, and the tab listener created next receives the
        // pager.
        pager.registerOnPageChangeCallback(TabPageChangeCallback(tabLayout))
        // Adds the tab selection listener unless it is already registered
        val tabSelectedListener = TabSelectedListener(pager)
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        viewModel.listState.observe(this, ObserverDispatcher(this))

        if (mNetworkUtils.hasInternetCapability()) {
            viewModel.showLoadingAndRefresh()
        }
    }

    /**
     * Removes the tab at index 0 from the TabLayout only; the pager's pages are governed by
     * mTabAdapter and its showExtraTab flag.
     */
    private fun removeFirstTab(tabLayout: TabLayout) {
        tabLayout.removeTabAt(0)
    }

    override fun onDestroy() {
        // Destroys the data source of the view model's ArchiveRepository before the activity
        // itself is torn down.
        viewModel.appRateController.dataSource.destroy()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }
}

// The tab repository's pieces under the names this screen uses: the number of documents kept on this
// device for the signed-in user and the selected company.
private fun MetadataDao.countDocuments(userId: String, companyId: String) = countMatching(userId, companyId)

private fun CurrencyRateRepository.selectedKey() = getStoredString()

/**
 * A null from getSelectedCompanyId becomes an empty string, so countDocuments always gets a
 * non-null company argument.
 */
private fun CompanyRepository.currentKey() = getSelectedCompanyId().orEmpty()
