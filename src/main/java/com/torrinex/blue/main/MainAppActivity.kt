/*
 * Hosts the main camera screen inside a full-width navigation drawer and routes every screen
 * change through one content container. onCreate sets up an edge-to-edge window and gives the
 * shared binding to the bar and menu controllers before either is used. It then registers
 * observers for companies, the selected company, menu events, company events and network state,
 * and makes sure a camera fragment is showing. The bar controller reports drawer changes back
 * through the listener callbacks: these fade the camera fragment's controls in or out, and one of
 * them acts on the menu item stored in the view model and then clears it. A camera fragment shows
 * the app bar and unlocks the drawer; every other fragment hides the bar and locks the drawer
 * closed, and the back button leads back to the camera.
 */
package com.torrinex.blue.main

import app.analytics.UiEvent
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apprate.AppRateController
import app.prefs.AppPreferences as AppSettings
import camera3.FlashMode
import cameraui.CameraFragment
import cameraui.CameraListener
import app.camera2.CameraButtonClickListener as NavDrawerClickListener
import app.base.fragment.PreviewFragment as CapturedFragment
import app.camera2.CameraCaptureFragment
import captureui.animateVisibility
import com.torrinex.blue.about.AboutActivity
import com.torrinex.blue.companies.remove.RemoveCompanyActivity
import com.torrinex.blue.domain.token.model.LoginType as LogoutReason
import com.torrinex.blue.expense.R
import com.torrinex.blue.feedback.FeedBackActivity
import com.torrinex.blue.login.tutorial.LoginTutorialActivity
import com.torrinex.blue.main.bar.MainAppBarViewModel
import com.torrinex.blue.main.menu.MainAppMenuViewModel
import com.torrinex.blue.settings.SettingsActivity
import app.company.ui.CompanyListAdapter as CompaniesAdapter
import app.databinding.MainDrawerBinding as ActivityMainAppBinding
import display.DisplayCutoutInsets
import fcm.FcmController
import fragmenthost.FragmentNavigator
import insets.ContentInsetsListener
import integration.data.Integration
import logging.MainAppDataLogger
import app.main.inject.ResultOkHandler as AddCompanyResultCallback
import app.main.inject.MainAppBaseActivity as BaseActivity
import app.main.inject.MainAppObserver
import app.main.inject.SwitchedCompanyHandler as RemoveCompanyResultCallback
import app.main.inject.ViewModelObserver as SyncObserver
import app.mainbar.MainBarController
import app.mainbar.MainBarDrawerListener
import app.mainmenu.MainMenuLoader as MainMenuController
import app.mainmenu.MenuObserver as MainMenuObserver
import app.update.UpdateCount as MetadataEvent
import app.update.UpdateStatus as MetadataEventType
import navigation.Navigator
import network.NetworkStateReceiver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import transition.SharedElement
import javax.inject.Inject
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import app.databinding.cameraMenugraph
import app.databinding.companiesList
import app.databinding.mainBar
import app.databinding.mainMenu
import app.databinding.navDrawerButton
import app.databinding.navigationDrawerView
import app.databinding.navigationMenuHolderView
import download.DownloadState
import io.reactivex.rxjava3.core.Completable
import scheduling.BackgroundJobScheduler

/**
 * Serves three roles: the fragment navigator that fragments call to be shown, the main bar's
 * listener for drawer callbacks, and the camera fragment's listener for camera readiness and
 * dismissal.
 */
class MainAppActivity : BaseActivity<ActivityMainAppBinding, MainAppViewModel>(),
    FragmentNavigator,
    MainBarController.MainBarListener,
    CameraListener {

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var companiesAdapter: CompaniesAdapter

    @Inject
    internal lateinit var mNetworkStateReceiver: NetworkStateReceiver

    @Inject
    internal lateinit var mFcmController: FcmController

    @Inject
    internal lateinit var mAppRateController: AppRateController

    @Inject
    internal lateinit var appSettings: AppSettings

    @Inject
    internal lateinit var mainAppDataLogger: MainAppDataLogger

    @Inject
    lateinit var mJobScheduler: BackgroundJobScheduler

    /**
     * Built the first time it is read, which is in onCreate. Its mBinder is assigned there before
     * anything else reads it, so code that uses mainBarController.mBinder must run after onCreate.
     */
    val mainBarController by lazy { MainBarController(barViewModel, this, logger) }
    val mainMenuController by lazy { MainMenuController(companiesAdapter, menuViewModel) }
    private val menuViewModel: MainAppMenuViewModel by viewModels()
    private val barViewModel: MainAppBarViewModel by viewModels()
    private val mainViewModel: MainAppViewModel by viewModels()

    /** The screen's view model, as its observers and result handlers read it. */
    @get:JvmName("mainAppViewModel")
    val viewModel: MainAppViewModel get() = mainViewModel

    // region ##  Lifecycle callbacks  ###
    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate so the window is configured before the base class does its
        // setup. API 30+ opts out of fitting system windows; older versions get the same
        // full-screen layout through the legacy visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
        super.onCreate(bundle)
        RouterHolder.init(navigator.getRouter())

        binding.mainBar.contentHolder.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Only API 30+ gets the insets listener, which matches the
                // setDecorFitsSystemWindows branch above.
                setOnApplyWindowInsetsListener(ContentInsetsListener)
            }
        }

        // Fetches the integration only while it is still UNKNOWN, so a known value is not fetched
        // again each time the activity is created.
        if (viewModel.integrationRepository.getIntegration() == Integration.UNKNOWN) {
            viewModel.integrationRepository.fetchIntegration()
        }

        // Both controllers get this activity's binding, and the binding receives the main view
        // model for both its app bar and menu variables.
        with(mainBarController) {
            mBinder = this@MainAppActivity.binding
            mBinder.setAppBarViewModel(viewModel)
        }

        with(mainMenuController) {
            mBinder = this@MainAppActivity.binding
            mBinder.setMenuViewModel(viewModel)
        }

        mainMenuController.run {
            // The company list is a vertical linear list backed by the injected companies adapter.
            mBinder.mainMenu.companiesList.run {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = RecyclerView.VERTICAL
                layoutManager = linearLayoutManager

                adapter = companiesAdapter
                itemAnimator = DefaultItemAnimator()
            }
            // The second MainMenuObserver argument picks the source: 0 for the company list and 1
            // for the selected company. Neither observer is registered if the binding has no
            // lifecycle owner.
            mBinder.lifecycleOwner?.let { owner ->
                viewModel.companies.observe(owner, MainMenuObserver(this, 0))
            }
            mBinder.lifecycleOwner?.let { owner ->
                viewModel.selectedCompany.observe(owner, MainMenuObserver(this, 1))
            }
            refresh()
            with(viewModel) {
                // The add-company entry is shown only when multi-company is supported for the
                // current integration, and the remove entry only when removal is also permitted.
                // When multi-company is not supported, removeCompanyVisibility is left untouched
                // and keeps its initial value.
                if (multiCompanySupport.isSupported(integrationRepository.getIntegration())) {
                    addCompanyVisibility.set(View.VISIBLE)
                    if (companyPermissions.canRemoveCompany(integrationRepository.getIntegration())) {
                        removeCompanyVisibility.set(View.VISIBLE)
                    } else {
                        removeCompanyVisibility.set(View.GONE)
                    }
                } else {
                    addCompanyVisibility.set(View.GONE)
                }
                // The feedback entry is controlled by a boolean resource flag rather than by the
                // integration.
                if (resourceManager.getBoolean(R.bool.blue_feature_flag_feedback)) {
                    feedbackVisibility.set(View.VISIBLE)
                } else {
                    feedbackVisibility.set(View.GONE)
                }
            }
            // Applies the visibility changes right away instead of waiting for the next frame.
            mBinder.executePendingBindings()
        }
        // MainAppObserver codes in use here: 0 for menu events, 2 for company events and, further
        // down, 1 for network state.
        mainMenuController.viewModel.menuEvent.observe(this, MainAppObserver(this, 0))
        mainMenuController.viewModel.companyEvent.observe(this, MainAppObserver(this, 2))

        // Paired with setActive(false) in finish.
        viewModel.setActive(true)

        viewModel.run {
            // Resets the stored download state to Idle on the IO scheduler and reports completion
            // or failure to SyncObserver on the main scheduler.
            Completable.fromAction { syncRepository.save(DownloadState.Idle) }
                .subscribeOn(getIOScheduler())
                .observeOn(getMainScheduler())
                .subscribe(SyncObserver(this))
        }

        mNetworkStateReceiver.getNetworkState().observe(this, MainAppObserver(this, 1))

        with(mainBarController) {
            mBinder.mainBar.toolbar.apply {
                setSupportActionBar(this)
            }
            setupDrawerToggle(this@MainAppActivity)

            mBinder.navigationDrawerView.apply {
                // Uses the camera-specific dim colour for the scrim and zero elevation, so the
                // drawer adds no shadow of its own. The drawer listener forwards events to the bar
                // controller.
                setScrimColor(ContextCompat.getColor(context, R.color.camera_navigation_drawer_dim_color))
                setDrawerElevation(0.0f)
                addDrawerListener(MainBarDrawerListener(this@with))
            }

            // The navigation menu spans the whole screen width
            val displayMetrics = mBinder.navigationMenuHolderView.resources.displayMetrics
            (mBinder.navigationMenuHolderView.layoutParams as DrawerLayout.LayoutParams).let { params ->
                params.width = displayMetrics.widthPixels
                // Assigning layoutParams back again makes the view request a new layout with the
                // changed width.
                mBinder.navigationMenuHolderView.layoutParams = params
            }

            mBinder.mainBar.navDrawerMenu.apply {
                setImageDrawable(DrawerArrowDrawable(mBinder.root.context))
            }
            // The click listener wraps the bar controller, so the drawer button's behaviour lives
            // there.
            mBinder.mainBar.navDrawerButton.setOnClickListener(NavDrawerClickListener(this))

            with(viewModel) {
                // A null count from the title provider becomes 0, so the badge always starts with
                // a number.
                badgeCount = titleProvider.getCount() ?: 0
                updateCount(badgeCount)
            }
        }

        mFcmController.register(this)

        // Adds a camera fragment only when none is found by its tag. After the activity is
        // recreated, a restored camera fragment is kept rather than replaced.
        ensureHomeFragment()
        viewModel.loadData()
        mainAppDataLogger.log()
    }
    // endregion

    override fun onDrawerSlid() {
        (supportFragmentManager
            .findFragmentByTag(CameraFragment::class.java.name) as CameraFragment?)
            ?.let { foreground ->
                foreground
                    .binding.selectedCompanyLayout.alpha = 0f
            }
    }

    /**
     * Does nothing while finishing. Otherwise it hides the menu through an event, asks the
     * controller to close the drawer, and fades in the camera controls. The camera fragment is
     * looked up by the same tag that getFragmentTag assigns, so nothing happens while another
     * fragment fills the container.
     */
    override fun onDrawerOpened() {
        if (isFinishing) return
        mainMenuController.viewModel.menuVisibility.setEvent(View.GONE)
        mainBarController.closeDrawer()
        (supportFragmentManager
            .findFragmentByTag(CameraFragment::class.java.name) as CameraFragment?)?.let { foreground ->
                foreground.binding.run {
                    cameraButtonView.animateVisibility(true)
                    selectedCompanyLayout.animateVisibility(true)
                    foreground.run {
                        primaryIconView?.animateVisibility(true)
                        secondaryIconView?.animateVisibility(true)
                    }
                }
            }
    }

    /**
     * Reverses the fade from onDrawerOpened. The optional icon views may be null and are skipped
     * when they are.
     */
    override fun onDrawerHidden() {
        (supportFragmentManager
            .findFragmentByTag(CameraFragment::class.java.name) as CameraFragment?)?.let { foreground ->
                foreground.binding.run {
                    cameraButtonView.animateVisibility(false)
                    selectedCompanyLayout.animateVisibility(false)
                    foreground.run {
                        primaryIconView?.animateVisibility(false)
                        secondaryIconView?.animateVisibility(false)
                    }
                }
            }
    }

    /**
     * Dispatches the menu item stored earlier in selectedMenuItemId. Ids that match no branch do
     * nothing. The id is reset to -1 at the end, so calling this again without a new selection
     * opens nothing.
     */
    override fun onDrawerShown() {
        when (viewModel.selectedMenuItemId) {
            R.id.menu_remove_company -> {
                logger.handleEvent(UiEvent.GenericEvent("remove_company"))
                // The result of the remove-company screen is handled by the callback wrapping this
                // activity.
                navigator.startActivityForResult(
                    this,
                    RemoveCompanyActivity::class.java,
                    RemoveCompanyResultCallback(this)
                )
            }
            R.id.menu_add_company -> {
                logger.handleEvent(UiEvent.GenericEvent("add_company"))
                // The first argument is true only when the current integration is GALNOLIX.
                navigator.startAddCompany(viewModel.integrationRepository.getIntegration() == Integration.GALNOLIX, this, AddCompanyResultCallback(this))
            }
            R.id.menu_archive_list -> {
                logger.handleEvent(UiEvent.GenericEvent("click_archive_menu"))
                navigator.openArchive(this, viewModel.integrationRepository.getIntegration())
            }
            R.id.menu_settings -> {
                logger.handleEvent(UiEvent.GenericEvent("click_settings_menu"))
                navigator.startActivity(this, SettingsActivity::class.java)
            }
            R.id.menu_feedback -> {
                logger.handleEvent(UiEvent.GenericEvent("click_feedback_menu"))
                navigator.startActivity(this, FeedBackActivity::class.java)
            }
            R.id.menu_about -> {
                logger.handleEvent(UiEvent.GenericEvent("click_about_menu"))
                navigator.startActivity(this, AboutActivity::class.java)
            }
            // A signed-in user is sent to the logout page for a manual logout, the session is
            // observed and logout is called, with the subscription kept in the view model's
            // disposables. Otherwise only the local logout() runs.
            R.id.menu_logout -> if (viewModel.permissions.isSignedIn()) {
                viewModel.run {
                    navigator.openLogoutPage(this@MainAppActivity, permissions.getLogoutUrl(LogoutReason.MANUAL))
                    addDisposable(permissions.observeSession().subscribe())
                    permissions.logout()
                }
            } else logout()
        }
        // Cleared after every dispatch, including for ids with no branch.
        viewModel.selectedMenuItemId = -1
    }

    override fun onBackPressed() {
        // While back handling is disabled the press is swallowed completely, and super is not
        // called either.
        if (!backHandlingEnabled) return
        if (!isFinishing) {
            // The value of this if/else tells whether the press was handled. Closing an open
            // drawer counts as handled and consumes the press.
            val drawerVisible = mainBarController.isDrawerOpen()
            if (drawerVisible) {
                mainBarController.closeDrawer()
                true
            } else {
                // The photo-sent extra is counted once for app rating and then removed, so later
                // back presses do not count it again.
                val shouldResetRatingStatus =
                    intent.hasExtra("PHOTO_SENT_SUCCESSFULLY")
                if (shouldResetRatingStatus) {
                    mAppRateController.onPhotoSent()
                    intent.removeExtra(
                        "PHOTO_SENT_SUCCESSFULLY"
                    )
                }

                // True only if the photo-sent extra was present on this press and the saved state
                // holds EXTRA_APP_LINK_FLAG as true. A missing flag reads as null and counts as
                // false.
                fun isAppLinkCapture() = shouldResetRatingStatus &&
                        viewModel.savedStateHandle.get<Boolean>("EXTRA_APP_LINK_FLAG") == true

                // Handled only when the back stack is empty and a capture fragment, or any
                // fragment tagged as the captured fragment, is present. In that case the camera
                // fragment is restored. Returns true even when ensureHomeFragment finds a camera
                // fragment and adds nothing.
                fun hasHandledCameraFragmentBackPress() = supportFragmentManager.run {
                    val capturedFragment = findFragmentByTag(CapturedFragment::class.java.name)
                    val captureFragment = findFragmentByTag(CameraCaptureFragment::class.java.name)
                    val capturedFragmentExist = capturedFragment != null

                    val noFragmentsOnTheStack = backStackEntryCount == 0

                    val validForAction =
                        noFragmentsOnTheStack && (captureFragment != null || capturedFragmentExist)
                    if (validForAction) {
                        ensureHomeFragment()
                    }
                    validForAction
                }

                // An app link capture returns its result and leaves through the default back handling
                if (isAppLinkCapture()) {
                    // RESULT_OK is set before returning to the caller. The false value then lets
                    // super.onBackPressed run as well.
                    setResult(Activity.RESULT_OK)
                    navigator.returnToCaller(this)
                    false
                } else {
                    hasHandledCameraFragmentBackPress()
                }
            }.also { handledBackPressEvent ->
                if (handledBackPressEvent) return
            }
        }
        // Reached while finishing, for an app link capture, and whenever neither the drawer nor
        // the camera check handled the press.
        super.onBackPressed()
    }

    override fun getBindingVariableId() = 4
    override fun getLayoutResId() = R.layout.activity_main_app
    override fun getTrackingName(): String = "Main navigation screen"
    /**
     * A camera fragment is swapped in without shared elements, restoring the drawer toggle, app
     * bar and unlocked drawer. Any other fragment first hides the bar and locks the drawer closed,
     * then is swapped in with the given shared elements.
     */
    override fun showAttachments(fragment: Fragment, vararg sharedElements: SharedElement) {
        if (isFinishing) return
        val tag = getFragmentTag(fragment)
        if (tag == CameraFragment::class.java.name) {
            addFragmentWithSharedElements(fragment = fragment, tag = tag)
            mainBarController.setupDrawerToggle(this)
            mainBarController.showAppBar()
            mainBarController.mBinder.navigationDrawerView.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            mainBarController.hideAppBar()
            mainBarController.mBinder.navigationDrawerView
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            addFragmentWithSharedElements(fragment, tag, *sharedElements)
        }
    }

    /**
     * Replaces the container's content without adding a back stack entry, so back does not return
     * to the previous fragment. Each shared element pairs a view with its transition name.
     * commitAllowingStateLoss lets this run after the state has been saved, but the change may be
     * lost if the activity is later restored.
     */
    fun addFragmentWithSharedElements(
        fragment: Fragment,
        tag: String,
        vararg sharedElements: SharedElement
    ) {
        supportFragmentManager.beginTransaction().apply {
            sharedElements.forEach { pair -> addSharedElement(pair.view, pair.name) }
            replace(R.id.content_holder, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Unlike the other swaps, this one adds a back stack entry, so back pops the fragment. It
     * leaves the app bar and drawer lock unchanged. commit() throws if the state has already been
     * saved.
     */
    override fun onFragmentAdded(fragment: Fragment) {
        if (isFinishing) return
        val fragmentTag = getFragmentTag(fragment)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_holder, fragment, fragmentTag)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Same as showAttachments without shared elements. ensureHomeFragment uses this path to bring
     * back the camera with its bar and an unlocked drawer.
     */
    override fun onFragmentRemoved(fragment: Fragment) {
        if (isFinishing) return
        val tag = getFragmentTag(fragment)
        if (tag == CameraFragment::class.java.name) {
            addFragmentWithSharedElements(fragment, tag)
            mainBarController.setupDrawerToggle(this)
            mainBarController.showAppBar()
            mainBarController.mBinder.navigationDrawerView.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            mainBarController.hideAppBar()
            mainBarController.mBinder.navigationDrawerView
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            addFragmentWithSharedElements(fragment = fragment, tag = tag)
        }
    }

    /**
     * Only the exact CameraCaptureFragment and CameraFragment classes get their own tags. Every
     * other fragment, subclasses of those two included, shares the captured-fragment tag. For
     * example, a PreviewFragment and any unrelated fragment both get PreviewFragment's class name.
     */
    fun getFragmentTag(fragment: Fragment) = fragment.run {
        return@run when (this::class.java.name) {
            CameraCaptureFragment::class.java.canonicalName -> CameraCaptureFragment::class.java.name
            CameraFragment::class.java.canonicalName -> CameraFragment::class.java.name
            else -> CapturedFragment::class.java.name
        }
    }

    /**
     * Does nothing while no camera fragment is attached.
     */
    fun setCompanyName(companyName: kotlin.String) {
        (supportFragmentManager.findFragmentByTag(
            CameraFragment::class.java.name
        ) as CameraFragment?)?.run {
            captureViewModel.setCompany(companyName = companyName)
        }
    }

    /**
     * Marks the view model inactive before the activity finishes, undoing setActive(true) from
     * onCreate.
     */
    override fun finish() {
        viewModel.run {
            setActive(false)
        }
        super.finish()
    }

    /**
     * Runs on every destroy, configuration changes included, so the flash goes back to auto and
     * the capture cache is emptied each time.
     */
    override fun onDestroy() {
        viewModel.run {
            flashSettings.setFlashMode(FlashMode.FLASH_MODE_AUTO)
            captureRepository.cache.clear()
        }
        super.onDestroy()
    }

    /**
     * Brings back the camera fragment if it is no longer attached; otherwise does nothing.
     */
    override fun onCameraDismissed() = ensureHomeFragment()
    /**
     * Shows the menu again and restores the menu button; onDrawerOpened hides the menu.
     */
    override fun onCameraReady() {
        mainMenuController.viewModel.menuVisibility.setEvent(View.VISIBLE)
        mainBarController.showMenuButton()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        with(mainBarController) {
            // Root insets can be read only once the view is attached to the window, and display
            // cutouts exist only on API 28+.
            val rootWindowInsets = this@MainAppActivity.window.decorView.rootWindowInsets
            if (rootWindowInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                rootWindowInsets.displayCutout?.apply {
                    // The available width is the screen width minus one camera menu item, for
                    // example 1080 - 120 = 960 px.
                    val width = mBinder.root.resources.run {
                        displayMetrics
                            .widthPixels - getDimension(R.dimen.camera_menu_item_width)
                            .toInt()
                    }

                    // Shrink the camera menu when a cutout reaches into its area
                    boundingRects.find { cutOutRect ->
                        val isInvalid = (cutOutRect.width() + cutOutRect.left > width)
                        isInvalid
                    }?.let { invalidCutout ->
                        mBinder.mainBar.cameraMenugraph.layoutParams.run {
                            // Only the first matching cutout is used. With the numbers above, a
                            // cutout with left 940 and width 60 ends at 1000, which is past 960,
                            // so the camera menu width becomes 940 and the menu stops where the
                            // cutout starts.
                            this.width = invalidCutout.left
                            mBinder.mainBar.cameraMenugraph.layoutParams = this
                        }
                    }

                    // Stored globally whenever a cutout exists, whether or not any rectangle
                    // matched.
                    DisplayCutoutInsets.safeInsetTop = safeInsetTop
                }
            }
        }
    }

    /**
     * Returns Unit in both branches. When the camera fragment is missing, it goes through
     * onFragmentRemoved so the bar and drawer are restored too.
     */
    fun ensureHomeFragment() =
        if (supportFragmentManager.findFragmentByTag(
                CameraFragment::class.java.name
            ) == null
        ) onFragmentRemoved(
            CameraFragment()
        ) else Unit

    /**
     * Returns the same instance as the viewModel property.
     */
    public override fun getViewModel() = mainViewModel

    /**
     * The session completable is subscribed but not awaited: the logout event is logged and the
     * app restarts at the login tutorial right away. The subscription is kept in the view model's
     * disposables.
     */
    fun logout() {
        viewModel.run {
            addDisposable(sessionRepository.getCompletable().subscribe())
            logger.handleEvent(UiEvent.UserLoggedOut("Manual"))
            navigator.restartWith(
                this@MainAppActivity,
                LoginTutorialActivity::class.java
            )
        }
    }

    /**
     * EventBus delivers this on the main thread. The badge is updated only when the event carries
     * the finished count, and a null stored count shows as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMetadataUpdate(event: MetadataEvent) {
        if (event.count == MetadataEventType.FINISHED_COUNT.value) {
            mainBarController.updateCount(
                count = viewModel.sessionStore.getCount() ?: 0
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes at most once every 15 minutes
        viewModel.run {
            val currentTimeMillis = System.currentTimeMillis()
            // 900000 ms is 15 × 60 × 1000. The comparison is strict: a resume 600000 ms after the
            // last refresh skips it, and one at 900001 ms refreshes and stores the new time.
            if (currentTimeMillis - lastRefreshTime > 900000L) {
                lastRefreshTime = currentTimeMillis
                refreshConfiguration()
            }
        }
    }


    /**
     * Only a data URI containing the exact, case-sensitive logout marker triggers logout; any
     * other URI or a null intent is ignored. The new intent is not stored with setIntent, so the
     * back handling still reads extras from the original intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.data?.let {
            if (
                it.toString().contains(
                    other = "exampleapp://connect-logout-manual", ignoreCase = false
                )
            ) {
                logout()
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
