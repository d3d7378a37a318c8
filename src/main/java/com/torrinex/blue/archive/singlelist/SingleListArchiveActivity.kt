/*
 * Hosts the single-list archive screen: it gives its base activity the layout, binding variable
 * and tracking name, and puts SelmeRaFragment into the content holder. onCreate sends the view
 * model's listState to ObserverDispatcher and routes metadata sync updates to
 * DownloadStateConsumer. It then starts a first load only when the device has internet capability.
 * A RESULT_OK from a launched screen starts another load, and onDestroy destroys the repository's
 * data source.
 */
package com.torrinex.blue.archive.singlelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import app.archive.singlelist.DownloadStateConsumer
import com.torrinex.blue.expense.R
import app.network.connectivity.ConnectivityChecker
import app.databinding.SingleListArchiveBindingBase
import app.archive.ui.SelmeRaFragment
import javax.inject.Inject
import app.callbacks.ObserverDispatcher
import app.archive.singlelist.SingleListArchiveBaseActivity

class SingleListArchiveActivity : SingleListArchiveBaseActivity() {

    @get:JvmName("layoutRes") val layoutResId: Int
        get() = R.layout.blue_activity_archive
    @get:JvmName("archiveViewModel") val viewModel: SingleListArchiveViewModel by viewModels<SingleListArchiveViewModel>()
    @get:JvmName("bindingVariable") val bindingVariableId: Int
        get() = 4
    @get:JvmName("trackingScreenName") val trackingName: String
        get() = "Archive list screen"

    override fun getLayoutResId() = layoutResId

    override fun getBindingVariableId() = bindingVariableId

    override fun getTrackingName() = trackingName

    /** Public, so that the screen's observers reach the view model. */
    public override fun getViewModel() = viewModel

    /**
     * Must be injected before onCreate reaches the connectivity check, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mNetworkUtils: ConnectivityChecker

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.showLoadingAndRefresh()
        }
    }

    /**
     * Ends a refresh without loading anything: it only posts loading false and calls
     * finishRefresh.
     */
    override fun onRefreshRequested() {
        viewModel.setLoading(false)
        finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((binding as SingleListArchiveBindingBase).toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so the
            // up arrow is turned on after it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar.setCustomView(R.layout.blue_action_bar_archive)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowCustomEnabled(true)
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Runs on every onCreate, so after recreation the fragment restored by super.onCreate is
        // replaced by a new one.
        transaction.replace(R.id.content_holder, SelmeRaFragment(), null)
        transaction.commit()
        viewModel.listState.observe(this, ObserverDispatcher(this))



        with(viewModel) {
            // Sync updates are delivered on the main scheduler, and the subscription is handed to
            // the view model's addDisposable rather than held by the activity.
            addDisposable(syncStatus.observeMetadata().observeOn(getMainScheduler()).subscribe(DownloadStateConsumer(this)))
        }

        if (mNetworkUtils.hasInternetCapability()) {
            viewModel.showLoadingAndRefresh()
        }
    }

    override fun onDestroy() {
        viewModel.repository.dataSource.destroy()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }
}
