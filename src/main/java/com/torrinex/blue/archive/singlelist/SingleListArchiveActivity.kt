package com.torrinex.blue.archive.singlelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.b_2
import com.google.firebase.inappmessaging.a_2
import com.torrinex.blue.expense.R
import app.network.connectivity.ConnectivityChecker
import app.databinding.SingleListArchiveBindingBase
import app.archive.ui.SelmeRaFragment
import javax.inject.Inject
import app.callbacks.ObserverDispatcher
import app.archive.singlelist.SingleListArchiveBaseActivity

class SingleListArchiveActivity : SingleListArchiveBaseActivity() {

    override val layoutResId: Int
        get() = R.layout.blue_activity_archive
    override val viewModel: SingleListArchiveViewModel by viewModels<SingleListArchiveViewModel>()
    override val bindingVariableId: Int
        get() = 4
    override val trackingName: String
        get() = "Archive list screen"

    @Inject
    lateinit var mNetworkUtils: ConnectivityChecker

    /**
     * Only RESULT_OK triggers a reload; cancelled or failed results leave the list unchanged.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.showLoadingAndRefresh()
        }
    }

    /**
     * A pull-to-refresh only clears the loading state here and ends the refresh indicator.
     */
    override fun onRefreshRequested() {
        viewModel.setLoading(false)
        finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        S((binding as SingleListArchiveBindingBase).toolbar)
        val actionBar = Q()
        if (actionBar != null) {
            actionBar.o(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar.l(R.layout.blue_action_bar_archive)
            actionBar.n(true)
            actionBar.p(true)
        }
        val fragmentManager = M()
        val transaction = b_2(fragmentManager)
        transaction.f(R.id.content_holder, SelmeRaFragment(), null)
        transaction.h()
        // The observer is tied to this activity's lifecycle, so it stops with the activity.
        viewModel.listState.f(this, ObserverDispatcher(this))



        with(viewModel) {
            // The subscription is registered with the view model so that it is disposed along with
            // it.
            addDisposable(syncStatus.observeMetadata().f(mainScheduler).g(a_2(this)))
        }

        // The first load runs only with network access; offline, the screen keeps whatever it
        // already shows.
        if (mNetworkUtils.hasInternetCapability()) {
            viewModel.showLoadingAndRefresh()
        }
    }

    override fun onDestroy() {
        // The data source is released before super.onDestroy().
        viewModel.repository.dataSource.destroy()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }
}
