/*
 * Routes LiveData emissions from many screens through one Observer class, choosing what to do by
 * an integer kind fixed when the observer is built. Each typed constructor pairs one screen,
 * adapter or activity with its kind, and onChanged casts the stored target and the emitted value
 * back to the types that kind expects before acting. Most kinds unwrap a UniqueEvent, compare its
 * payload against the cases of a state type, and throw NoWhenBranchMatchedException for a payload
 * outside those cases. Other kinds take a plain list, a LoadState, a String, a Pair or a
 * PaymentTypeEvent. The two InvoiceData extension properties at the end give the preview's confirm
 * branch the names it writes through.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.archive.singlelist.SingleListArchiveActivity
import com.torrinex.blue.archive.tabs.TabbedArchiveActivity
import com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity
import com.torrinex.blue.authentication.token.revoke.TokenRevokeViewModel
import com.torrinex.blue.camera.crop.CropViewModel
import com.torrinex.blue.camera.preview.PreviewViewModel
import com.torrinex.blue.companies.add.connect.AddConnectCompanyNavigatorActivity
import com.torrinex.blue.companies.remove.RemoveCompanyActivity
import com.torrinex.blue.companies.select.current.SelectCurrentCompanyViewModel
import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.MetadataActivity
import com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity
import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity
import com.torrinex.blue.terms.ServiceTermsActivity

import app.databinding.AbstractFabBinding
import app.databinding.AbstractPreviewBinding
import app.databinding.AddConnectCompanyBinding
import app.databinding.CropBinding
import app.databinding.FirebaseInstallationsIdBinding
import app.databinding.FragmentContainerBinding2
import app.databinding.ListViewBindingBase
import app.databinding.ServiceTermsBinding
import app.databinding.SingleListArchiveBindingBase
import app.databinding.TabbedArchiveBaseBinding
import app.databinding.TokenRefreshBinding
import app.databinding.TokenRevokeBinding

import archive.BaseArchiveFragment
import archive.ArchiveViewModel
import archive.ActivityResultHandler
import app.archive.ArchiveListAdapter
import app.company.viewmodel.CompanyViewModel
import app.archive.singlelist.InvoiceState
import app.analytics.UiEvent
import app.common.UniqueEvent
import invoice.ContentType
import invoice.InvoiceData
import metadata.MetadataHolder
import errors.ErrorMapper
import app.archive.ui.SelmeRaFragment
import tabs.MetadataDownloadState
import tabs.ArchiveTabsObserver
import app.archive.history.DocumentHistoryFragment
import app.archive.unsent.UnsentDocumentsFragment
import ui.invalidtoken.HideViewAnimatorListener
import app.ui.fragment.RevokedConnectTokenFragment
import app.ui.fragment.SealedState
import app.auth2.TokenRefreshFragment
import app.auth2.TokenRefreshState
import app.tokenrevoke.TokenRevokeFragment
import app.tokenrevoke.RevokeState
import app.tokenrevoke.TokenRevokeObserver
import app.tokenrevoke.TokenRevokeCompletionObserver
import ui.dialog.feedback.FeedbackDialog
import app.crop.CropFragment
import app.crop.CropState
import app.crashreport.ErrorType
import app.base.fragment.PreviewFragment
import app.base.fragment.PreviewEvent
import addcompanies.AddCompaniesFragment
import app.state.LoadState
import app.ui.dialog.SelectCurrentCompanyFragment
import app.ui.CompanySelectionFragment
import app.installid.InstallIdFragment
import app.installid.InstallIdState
import app.login.connect.ConnectLoginFragment
import app.document.DetailsFragment
import app.document.DocumentState
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import app.payment.ui.BasePaymentTypeFragment
import app.payment.ui.PaymentTypeEvent
import paymentmethod.PaymentMethod
import app.picker.tags.PickerTag
import app.ui.zennera.NothingChosenSpinnerAdapter
import app.ui.zennera.CustomDataSelectionListener
import app.terms.UserTermDownloadState

/**
 * Holds one kind code and the object it acts on, so one instance observes on behalf of exactly one
 * target. The primary constructor is private, so every instance gets its kind from one of the
 * typed secondary constructors below. That pairing keeps each branch's cast of target matching the
 * type the observer was built with.
 */
class ObserverDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Observer<Any?> {

    /**
     * Runs once per emission, with the target already fixed by the constructor. A value whose
     * runtime type differs from what the kind expects throws ClassCastException. A state payload
     * outside a branch's checked cases throws NoWhenBranchMatchedException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                // The type arguments here are not checked at runtime, because the constructor
                // accepts a BaseArchiveFragment with any type arguments. The explicit
                // ArchiveViewModel cast below is the real runtime check on the view model.
                val fragment = target as BaseArchiveFragment<ViewDataBinding, ArchiveViewModel>
                val invoiceData = value as InvoiceData
                // navigator may be null. Then the tap is simply not logged, and the metadata is
                // still saved and the picker still launched.
                val analytics = fragment.navigator
                if (analytics != null) {
                    analytics.handleEvent(UiEvent.GenericEvent("click_archive_cell"))
                }
                val archiveViewModel = fragment.viewModel as ArchiveViewModel
                // The save happens before launchPicker, so the repository already holds the tapped
                // item's data by the time the picker starts.
                archiveViewModel.archiveRepository.saveMetadata(invoiceData.clone())
                val archiveNavigator = fragment.archiveNavigator
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so an emission after detach would fail here before anything launches.
                val host = fragment.requireActivity()
                archiveNavigator.launchPicker(host, invoiceData, ActivityResultHandler(fragment))
            }
            2 -> {
                // Kind 2 expects a UniqueEvent whose payload is an InvoiceState. Each of the four
                // accepted states leads to a different action.
                val activity = target as SingleListArchiveActivity
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as InvoiceState
                // Loaded does not update the UI directly. It asks the view model to load the
                // archive again, and the result reaches the screen through other observers.
                if (state == InvoiceState.InvoiceStateLoaded) {
                    activity.viewModel.loadArchive()
                } else {
                    // Idle logs the camera-button click and closes the screen with its exit
                    // transition. The return skips the remaining checks.
                    if (state == InvoiceState.InvoiceStateIdle) {
                        activity.logger.handleEvent(UiEvent.GenericEvent("click_archive_camera_button"))
                        activity.finishAfterTransition()
                        return
                    }
                    // A loading change only toggles the pull-to-refresh indicator of the refresh
                    // layout, using the isLoading flag the state carries.
                    if (state is InvoiceState.InvoiceStateLoadingChange) {
                        val isRefreshing = state.isLoading
                        (activity.binding as SingleListArchiveBindingBase)
                            .refreshLayout
                            .setRefreshing(isRefreshing)
                    } else {
                        // Download failure is the last accepted state, so any other InvoiceState
                        // reaching this point throws.
                        if (state !is InvoiceState.InvoiceStateDownloadFail) {
                            throw kotlin.NoWhenBranchMatchedException()
                        }
                        val errorMsg = state.error
                        val bindingBase = activity.binding as SingleListArchiveBindingBase
                        val coordinatorLayout = bindingBase.coordinator
                        // messageFor turns the error into a string resource id. When it returns
                        // -1, or when the binding has no coordinator view, no snackbar is shown
                        // and the failure passes silently.
                        val errorResId = ErrorMapper.messageFor(errorMsg, false)
                        if (coordinatorLayout != null && errorResId != -1) {
                            Snackbar.make(
                                coordinatorLayout,
                                coordinatorLayout.getResources().getText(errorResId),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            4 -> {
                // The emitted list replaces the adapter's items. The element type is not checked
                // by this unchecked cast, so a wrong list would only fail when an item is read.
                val adapter = target as ArchiveListAdapter
                adapter.setArchiveItems(value as List<MetadataHolder>)
            }
            5 -> {
                // Kind 5 expects a UniqueEvent carrying a MetadataDownloadState. It handles four
                // states: failure, progress, completion and OpenCamera.
                val activity = target as TabbedArchiveActivity
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as MetadataDownloadState
                if (state is MetadataDownloadState.MetadataDownloadFail) {
                    // Unlike the single-list screen, download failures are mapped by
                    // downloadMessageFor using the numeric errorCode. A result of -1 means no
                    // message.
                    val messageRes = ErrorMapper.downloadMessageFor(state.errorCode, false)
                    // The snackbar anchors to the view with id main_content. If that view is
                    // missing or no message maps, nothing is shown.
                    val mainContent = activity.findViewById<View>(R.id.main_content)
                    if (mainContent != null && messageRes != -1) {
                        Snackbar.make(
                            mainContent,
                            mainContent.getResources().getText(messageRes),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else if (state is MetadataDownloadState.MetadataDownloadProgressChange) {
                    // Progress changes drive the swipe-refresh indicator with the state's
                    // isLoading flag.
                    val isLoading = state.isLoading
                    (activity.binding as TabbedArchiveBaseBinding).swipeRefresh.setRefreshing(isLoading)
                } else if (state == MetadataDownloadState.MetadataDownloadComplete) {
                    val viewModel = activity.viewModel
                    // The loading flag is set before the tabs query is subscribed, and
                    // ArchiveTabsObserver receives the result on the main thread.
                    viewModel.setLoading(true)
                    viewModel.archiveTabsState.resolve().observeOn(viewModel.getMainScheduler())
                        .subscribe(ArchiveTabsObserver(viewModel))
                } else {
                    // OpenCamera is the last accepted state, so any other MetadataDownloadState
                    // throws before the click is logged.
                    if (state != MetadataDownloadState.OpenCamera) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    activity.logger.handleEvent(UiEvent.GenericEvent("click_archive_camera_button"))
                    // This screen closes with finish, whereas the single-list screen's camera case
                    // uses finishAfterTransition.
                    activity.finish()
                }
            }
            6 -> {
                // History and unsent documents share the adapter declared on BaseArchiveFragment.
                // Typing the local as the base class reaches that inherited archiveAdapter.
                val fragment: BaseArchiveFragment<*, *> = target as DocumentHistoryFragment
                val list = value as List<MetadataHolder>
                fragment.archiveAdapter.setArchiveItems(list)
            }
            7 -> {
                val fragment: BaseArchiveFragment<*, *> = target as UnsentDocumentsFragment
                val list = value as List<MetadataHolder>
                fragment.archiveAdapter.setArchiveItems(list)
            }
            8 -> {
                // Kind 8 expects a UniqueEvent carrying a Boolean. A false payload does nothing,
                // and a true one starts a shrinking circular reveal over the fragment container.
                val activity = target as InvalidTokenActivity
                val uniqueEvent = value as UniqueEvent<*>
                val shouldHide = uniqueEvent.value as Boolean
                if (shouldHide) {
                    val container = (activity.binding as FragmentContainerBinding2).fragmentContainer
                    // The centre comes from the system display metrics, that is the whole screen
                    // rather than the container's own bounds. For example, a 1080 by 1920 display
                    // gives cx 540 and cy 960.
                    val displayMetrics = android.content.res.Resources.getSystem().getDisplayMetrics()
                    val cx = displayMetrics.widthPixels / 2
                    val cy = displayMetrics.heightPixels / 2
                    // The start radius is 1.1 times the container's larger side. For example, a
                    // 1080 by 1800 container starts at 1980 px, and the reveal runs from there
                    // down to 0 over 500 ms.
                    val radius = container.getWidth().coerceAtLeast(container.getHeight()) * 1.1f
                    val anim = ViewAnimationUtils.createCircularReveal(
                        container,
                        cx,
                        cy,
                        radius,
                        0.0f
                    )
                    anim.setDuration(500L)
                    // The listener receives both the container and the activity. Whatever happens
                    // when the animation ends is left to that listener.
                    anim.addListener(HideViewAnimatorListener(container, activity))
                    anim.start()
                }
            }
            9 -> {
                // Only SealedState.Empty is accepted: it calls onRetry on the logout callback and
                // returns. Every other state reaches the throw below.
                val fragment = target as RevokedConnectTokenFragment
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as SealedState
                if (state == SealedState.Empty) {
                    fragment.logoutUserCallback.onRetry()
                    return
                }
                throw kotlin.NoWhenBranchMatchedException()
            }
            10 -> {
                val fragment = target as TokenRefreshFragment
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as TokenRefreshState
                // Idle reports failure and Success reports success to tokenUpdateCallback. Each
                // state reaches exactly one of these branches.
                if (state is TokenRefreshState.Idle) {
                    fragment.tokenUpdateCallback.onFailure()
                } else if (state is TokenRefreshState.Success) {
                    fragment.tokenUpdateCallback.onSuccess()
                } else if (state is TokenRefreshState.Loading) {
                    // Loading calls onLogout and then onRetry on the same callback, in that order.
                    fragment.logoutUserCallback.onLogout()
                    fragment.logoutUserCallback.onRetry()
                } else if (state is TokenRefreshState.Error) {
                    // Error hands the state's message to the fragment's own error display.
                    fragment.showError(state.errorMessage)
                } else {
                    if (state !is TokenRefreshState.PasswordVisibilityChange) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    // One hidden flag picks both the input type and the eye icon, so the field and
                    // its icon always change together.
                    val hidden = state.isPasswordHidden
                    if (hidden) {
                        fragment.setPasswordInputType(129)
                    } else {
                        fragment.setPasswordInputType(524288)
                    }
                    // A hidden password shows the eye-on icon, and a visible one shows eye-off. A
                    // null theme makes getDrawable resolve the drawable without theme attributes.
                    val drawable = if (hidden) {
                        ResourcesCompat.getDrawable(fragment.resources, R.drawable.blue_ic_eye_on, null)
                    } else {
                        ResourcesCompat.getDrawable(fragment.resources, R.drawable.blue_ic_eye_off, null)
                    }
                    fragment.binding.logoImage.setImageDrawable(drawable)
                }
            }
            11 -> {
                val fragment = target as TokenRevokeFragment
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as RevokeState
                // Idle starts a revoke. The FeedbackDialog is stored in fragment.callback and
                // shows processing before the request is subscribed, so the RevokeError branch
                // below has a dialog to report into.
                if (state == RevokeState.Idle) {
                    val context = fragment.requireContext()
                    val feedbackDialog = FeedbackDialog(context)
                    fragment.callback = feedbackDialog
                    feedbackDialog.showProcessing()
                    val binding = fragment.getViewBinding() as TokenRevokeBinding
                    // The first radio option revokes through revokeTokenUseCase with
                    // TokenRevokeObserver. Any other checked option, or none, uses
                    // revokeTokenRepository with TokenRevokeCompletionObserver. In both cases the
                    // results arrive on the view model's main scheduler.
                    if (binding.optionGroup.getCheckedRadioButtonId() == binding.firstOption.getId()) {
                        val viewModel = fragment.viewModel as TokenRevokeViewModel
                        viewModel.revokeTokenUseCase.execute().observeOn(viewModel.getMainScheduler()).subscribe(TokenRevokeObserver(viewModel))
                    } else {
                        val viewModel = fragment.viewModel as TokenRevokeViewModel
                        viewModel.revokeTokenRepository.execute().observeOn(viewModel.getMainScheduler()).subscribe(TokenRevokeCompletionObserver(viewModel))
                    }
                } else if (state == RevokeState.Revoked) {
                    // Revoked and Completed show different messages: one for the access token and
                    // one for the refresh token.
                    fragment.showRevokedMessage(R.string.message_access_token_revoked)
                } else if (state == RevokeState.Completed) {
                    fragment.showRevokedMessage(R.string.message_refresh_token_revoked)
                } else {
                    if (state !is RevokeState.RevokeError) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    val errorMsg = state.error
                    // If no dialog was stored, for example when an error arrives before any Idle
                    // state, the error is not shown anywhere.
                    val errorDialog = fragment.callback
                    if (errorDialog != null) {
                        errorDialog.showErrorResource(ErrorMapper.messageFor(errorMsg, false))
                    }
                }
            }
            12 -> {
                val fragment = target as CropFragment
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as CropState
                // Idle is the confirm path. It logs the click, crops, compresses and stores the
                // image, then leaves the crop screen. If compression fails it records the error
                // and stays open.
                if (state == CropState.Idle) {
                    val analytics = fragment.navigator
                    if (analytics != null) {
                        analytics.handleEvent(UiEvent.GenericEvent("click_crop_confirm_button"))
                    }
                    val cropImage = (fragment.binding as CropBinding).cropImage
                    val croppedImage = cropImage.getCroppedImage()
                    val fileProvider = (fragment.viewModel as CropViewModel).fileProvider
                    // compress returns nullable bytes. A null result skips caching, upload and
                    // navigation and goes to the error record below.
                    val imageBytes = fileProvider.compress(croppedImage)
                    if (imageBytes != null) {
                        val contentType = ContentType.IMAGE_JPEG
                        val viewModel = fragment.viewModel as CropViewModel
                        // The same bytes are first stored in the image cache as JPEG and then
                        // passed to the crop use case, which is started with a bare subscribe().
                        viewModel.imageCache.store(imageBytes, contentType)
                        viewModel.cropUseCase.execute(contentType.contentType, imageBytes).subscribe()
                        val interpretViewModel = fragment.viewModel as CropViewModel
                        val documentInterpretController = interpretViewModel.documentInterpretController
                        // The key matches the argument the preview's crop-click branch puts into
                        // the new crop fragment's bundle. A missing value is sent as -1.
                        val eventStoreId = interpretViewModel.savedStateHandle.get<Long>("SMART_SCAN_EVENT_ID")
                        documentInterpretController.saveDocumentInBackground(
                            eventStoreId ?: -1L,
                            imageBytes,
                            contentType.contentType
                        )
                        // The pop happens only after the document is handed to the background
                        // save, so the previous screen resumes with the crop already queued.
                        fragment.parentFragmentManager.popBackStack()
                    } else {
                        val crashReporter = fragment.cropProcessor
                        crashReporter.recordError(ErrorType.CROP_CONFIRM_FAILED, "Crop confirm failed")
                    }
                } else if (state == CropState.Loading) {
                    val analytics = fragment.navigator
                    if (analytics != null) {
                        analytics.handleEvent(UiEvent.GenericEvent("click_crop_cancel_button"))
                    }
                    fragment.parentFragmentManager.popBackStack()
                } else {
                    if (state !is CropState.PictureLoaded) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    val picture = state.picture
                    // A null or recycled bitmap is skipped, since a recycled bitmap cannot be
                    // drawn by an ImageView.
                    if (picture != null && !picture.isRecycled()) {
                        (fragment.binding as CropBinding).cropImage.setImageBitmap(picture)
                    }
                }
            }
            13 -> {
                val fragment = target as PreviewFragment
                val uniqueEvent = value as UniqueEvent<*>
                val event = uniqueEvent.value as PreviewEvent
                // Same guard as the crop screen. Only a live, non-null bitmap is shown in the
                // preview image.
                if (event is PreviewEvent.PictureLoadedEvent) {
                    val picture = event.picture
                    if (picture != null && !picture.isRecycled()) {
                        (fragment.binding as AbstractPreviewBinding).previewImage.setImageBitmap(picture)
                    }
                } else if (event is PreviewEvent.CropClickEvent) {
                    // The event's id becomes the crop fragment's SMART_SCAN_EVENT_ID argument,
                    // which the crop confirm reads back through its saved state.
                    val smartScanEventId = event.smartScanEventId
                    val analytics = fragment.navigator
                    if (analytics != null) {
                        analytics.handleEvent(UiEvent.GenericEvent("click_crop_photo_button"))
                    }
                    val navigationActions = fragment.listener
                    val bundle = Bundle()
                    bundle.putLong("SMART_SCAN_EVENT_ID", smartScanEventId)
                    val cropFragment = CropFragment()
                    cropFragment.arguments = bundle
                    navigationActions.onFragmentAdded(cropFragment)
                } else {
                    // EmptyEvent is the confirm-photo path and the last accepted event, so any
                    // other PreviewEvent throws.
                    if (event != PreviewEvent.EmptyEvent) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    val analytics = fragment.navigator
                    if (analytics != null) {
                        analytics.handleEvent(UiEvent.GenericEvent("click_confirm_photo_button"))
                    }
                    val viewModel = fragment.viewModel as PreviewViewModel
                    val metadataStore = viewModel.metadataStore
                    var metadata = metadataStore.findMetadataByKey(viewModel.mIntegrationManager.getSelectedItem())
                    // Temp metadata for the current integration is reused. A new one is created only
                    // when none exists, so an unfinished document carries over into this confirm.
                    if (metadata == null) {
                        metadata = viewModel.metadataFactory.buildMetadata()
                    }
                    // The QR string is written into the metadata before it is parsed. If parse
                    // returns null, only the view model's usingQrString is cleared, while the
                    // metadata keeps the string already written.
                    val qrStr = viewModel.usingQrString
                    metadata.qrString = qrStr
                    // The smart-scan id is stored through the extension at the end of this file,
                    // which keeps it as the document's date in milliseconds.
                    metadata.smartScanEventId = viewModel.smartScanEventId
                    if (qrStr != null) {
                        val qrData = viewModel.permissionHelper.parse(qrStr)
                        if (qrData != null) {
                            // A successfully parsed QR copies its own fields into the metadata, on
                            // top of any values carried over from an existing temp document.
                            qrData.updateFieldsIn(metadata)
                        } else {
                            viewModel.usingQrString = null
                        }
                    }
                    // The metadata is saved before the next fragment is created, so it is already
                    // in the store when that fragment is built.
                    viewModel.metadataStore.updateMetadata(metadata)
                    val navigationActions = fragment.listener
                    val fragmentFactory = fragment.cameraSettings
                    val integration = fragment.viewModel.mIntegrationManager.getSelectedItem()
                    val companyId = fragment.viewModel.settingsRepository.getCurrentValue()
                    val bundle = Bundle()
                    // The bundle marks the document as not sent, read from temp storage, with its
                    // photo already cached. These are the flags the metadata fragment is created
                    // with.
                    bundle.putBoolean("EXTRA_DOCUMENT_SENT", false)
                    bundle.putBoolean("EXTRA_USE_TEMP_DOCUMENT", true)
                    bundle.putBoolean("EXTRA_PHOTO_CACHED", true)
                    // The fragment is chosen from the selected integration and the current company
                    // value read from the settings repository.
                    val metadataFragment = fragmentFactory.createFragment(integration, companyId, bundle)
                    navigationActions.onFragmentRemoved(metadataFragment)
                }
            }
            14 -> {
                val fragment = target as AddCompaniesFragment
                // The emitted company list replaces the adapter's contents. Kinds 16 and 18 do the
                // same for their own adapters.
                val list = value as List<CompanyViewModel>
                fragment.companyAdapter.replaceCompanies(list)
            }
            15 -> {
                val activity = target as AddConnectCompanyNavigatorActivity
                // Kind 15 receives the LoadState directly, with no UniqueEvent wrapper, so a
                // repeated value is acted on again.
                val state = value as LoadState
                if (state == LoadState.Loading) {
                    activity.setLoading(true)
                } else if (state == LoadState.Idle) {
                    activity.setLoading(false)
                } else {
                    if (state !is LoadState.LoadingFailed) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    // Failure first clears the loading indicator, then shows a snackbar on the
                    // binding root only when the throwable maps to a message other than -1.
                    activity.setLoading(false)
                    val errorMsg = state.throwable
                    val bindingBase = activity.binding as AddConnectCompanyBinding
                    val parentView = bindingBase.root
                    val errorResId = ErrorMapper.messageFor(errorMsg, false)
                    if (parentView != null && errorResId != -1) {
                        Snackbar.make(
                            parentView,
                            parentView.getResources().getText(errorResId),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
            16 -> {
                val activity = target as RemoveCompanyActivity
                val list = value as List<CompanyViewModel>
                activity.companyAdapter.replaceCompanies(list)
            }
            17 -> {
                val fragment = target as SelectCurrentCompanyFragment
                // The emitted String is the chosen company id. The repository is updated and
                // loading is set before the adapter marks the new selection.
                val id = value as String
                val viewModel = fragment.viewModel as SelectCurrentCompanyViewModel
                viewModel.companyRepository.selectCompany(id)
                // Assigning value calls setValue, which LiveData allows only on the main thread,
                // where onChanged is delivered.
                viewModel.isLoading.value = true
                val adapter = fragment.currentCompanyAdapter
                adapter.selectedCompanyId = id
                // notifyDataSetChanged redraws every row, so both the previously selected row and
                // the new one update.
                adapter.notifyDataSetChanged()
            }
            18 -> {
                val fragment = target as CompanySelectionFragment
                val list = value as List<CompanyViewModel>
                fragment.mCompanyAdapter.replaceCompanies(list)
            }
            19 -> {
                val fragment = target as InstallIdFragment
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as InstallIdState
                // CopyClicked puts the view model's installation id on the clipboard, using it as
                // both label and text. It then shows a toast and dismisses the dialog when one
                // exists.
                if (state == InstallIdState.CopyClicked) {
                    val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val installationId = fragment.getViewModel().installationId
                    val clip = ClipData.newPlainText(installationId, installationId)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(fragment.requireContext(), R.string.message_firebase_installation_id_copied, 0).show()
                    fragment.dialog?.dismiss()
                } else {
                    // The loaded state is the only other accepted state. Its id is written into
                    // the text view of the binding.
                    if (state !is InstallIdState.FirebaseInstallationIdLoaded) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    val idValue = state.id
                    fragment.idBinding.idText.setText(idValue)
                }
            }
            21 -> {
                val fragment = target as ConnectLoginFragment
                val uniqueEvent = value as UniqueEvent<*>
                // Only a true payload shows the content fragment. False does nothing.
                if (uniqueEvent.value as Boolean) {
                    fragment.showContentFragment()
                }
            }
            23 -> {
                val fragment = target as DetailsFragment<*, *, *>
                val uniqueEvent = value as UniqueEvent<*>
                // Each DocumentState maps to exactly one fragment callback. The three failure
                // states pass on their error code or message.
                val state = uniqueEvent.value as DocumentState
                if (state == DocumentState.DocumentEmpty) {
                    fragment.onDocumentEmpty()
                } else if (state == DocumentState.DocumentReady) {
                    fragment.onDocumentReady()
                } else if (state == DocumentState.DocumentPending) {
                    fragment.onDocumentPending()
                } else if (state is DocumentState.DocumentSendFailed) {
                    fragment.onDocumentSendFailed(state.errorCode)
                } else if (state is DocumentState.DocumentUpdateFailed) {
                    fragment.onDocumentUpdateFailed(state.errorMessage)
                } else {
                    if (state !is DocumentState.DocumentDeleteFailed) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    fragment.onDocumentDeleteFailed(state.errorMessage)
                }
            }
            24 -> {
                val activity = target as ElreTixActivity
                // first is the code of the currency to select and may be null, and second is the
                // full list. The Pair's element types are not checked by this cast.
                val currencyData = value as Pair<String?, List<CurrencyIso4217>>
                val adapter = activity.currencyAdapter
                val currencies = currencyData.second
                val selectedCurrencyCode = currencyData.first
                // Both lists are refilled: allCurrencies from the emitted list and
                // unfilteredCurrencies from allCurrencies, so the two start out equal.
                adapter.allCurrencies.clear()
                adapter.allCurrencies.addAll(currencies)
                adapter.unfilteredCurrencies.clear()
                adapter.unfilteredCurrencies.addAll(adapter.allCurrencies)
                // The first currency whose code matches becomes selected. An empty list or a null
                // code resets the selection to -1. If no code matches, selectedPosition is also
                // reset to -1.
                if (adapter.allCurrencies.isNotEmpty() && selectedCurrencyCode != null) {
                    adapter.selectedPosition = -1
                    val count = adapter.allCurrencies.size
                    var i = 0
                    // Linear scan for the first exact code match. For example, codes EUR, USD and
                    // GBP with selected code USD give selectedPosition 1.
                    while (i < count) {
                        if (adapter.allCurrencies[i].currencyCode == selectedCurrencyCode) {
                            adapter.selectedPosition = i
                            break
                        }
                        i++
                    }
                } else {
                    adapter.selectedPosition = -1
                }
                // The adapter is notified before setSelection, so the list scrolls to the selected
                // row only after the new data is in place.
                adapter.notifyDataSetChanged()
                val listView = (activity.binding as ListViewBindingBase).listView
                val position = activity.currencyAdapter.selectedPosition
                // When nothing matched, the list's scroll position is left unchanged.
                if (position != -1) {
                    listView.setSelection(position)
                }
            }
            25 -> {
                val fragment = target as BasePaymentTypeFragment<*, *>
                val event = value as PaymentTypeEvent
                // PaymentMethodClick is the only accepted event. Anything else throws before the
                // keyboard is touched.
                if (event !is PaymentTypeEvent.PaymentMethodClick) {
                    throw kotlin.NoWhenBranchMatchedException()
                }
                val currentPaymentMethod = event.currentPaymentMethod
                fragment.hideKeyboard()
                // The picker opens with the current method preselected and offers exactly three
                // choices: none, credit card and cash. The result is tagged PAYMENT_TYPE.
                fragment.typePickerController.launch(
                    "PAYMENT_TYPE",
                    currentPaymentMethod,
                    intArrayOf(
                        PaymentMethod.NONE.value,
                        PaymentMethod.CREDIT_CARD.value,
                        PaymentMethod.CASH.value
                    ),
                    PickerTag.PAYMENT_TYPE
                )
            }
            26 -> {
                val activity = target as ZenneraPayloadsActivity
                val customSpinnerData = value as List<ZenneraPayLoad>
                // Only payloads with type 0 get a spinner. Other types are skipped, and a repeated
                // type-0 payload updates its existing adapter instead of adding a second one.
                for (item in customSpinnerData) {
                    if (item.type == 0) {
                        var existingAdapter: NothingChosenSpinnerAdapter? = null
                        var existingValueId: String? = null
                        // A stored custom value matches the payload when their ids are equal
                        // ignoring case. Its adapter and chosen value id are then looked up, with
                        // the adapter keyed by the stored value's id.
                        for (customValue in activity.getViewModel().getCustomDataValues()) {
                            if (!customValue.id.equals(item.id, ignoreCase = true)) continue
                            existingAdapter = activity.getViewModel().adapters[customValue.id] as NothingChosenSpinnerAdapter?
                            existingValueId = customValue.valueId
                            break
                        }
                        if (existingAdapter == null) {
                            val spinnerContainer = activity.binding as AbstractFabBinding
                            val linearLayout = spinnerContainer.container
                            val context = linearLayout.getContext()
                            val nothingChosenAdapter = NothingChosenSpinnerAdapter(context)
                            // With a root given, View.inflate attaches the item to linearLayout
                            // and returns linearLayout. The findViewById calls therefore search
                            // the whole container, and the new views get generated ids so that the
                            // next payload finds its own fresh views rather than these.
                            val customDataItem = View.inflate(context, R.layout.blue_custom_data_item, linearLayout)
                            val label = customDataItem.findViewById<TextView>(R.id.blue_custom_data_item_label)
                            label.setId(View.generateViewId())
                            val spinner = customDataItem.findViewById<Spinner>(R.id.blue_custom_data_item_spinner)
                            spinner.setId(View.generateViewId())
                            label.setText(item.toString())
                            nothingChosenAdapter.addAll(item.values)
                            spinner.setAdapter(nothingChosenAdapter)
                            // The adapter and spinner are registered under the payload id, so a
                            // later emission with the same id takes the update path below.
                            activity.getViewModel().adapters.put(item.id, nothingChosenAdapter)
                            activity.customSpinners.put(item.id, spinner)
                            // Item 0 of the new adapter seeds the stored custom value. If it is
                            // null, only the id and title are recorded.
                            val firstValue = nothingChosenAdapter.getItem(0)
                            val id = item.id
                            val title = item.toString()
                            val customData = ZenneraCustomDataValue(id, title)
                            if (firstValue != null) {
                                customData.valueId = firstValue.id
                                customData.valueTitle = firstValue.toString()
                                customData.isEmptyValue = firstValue.isEmptyValue
                            }
                            // The value is registered before the selection listener is attached,
                            // so the listener's first callback already finds an entry for this id.
                            activity.getViewModel().mapper.dependency.addCustomDataValue(customData)
                            spinner.setOnItemSelectedListener(CustomDataSelectionListener(activity, item.id))
                        } else {
                            // Position counts from 1 because the adapter starts with its "nothing chosen" entry.
                            var foundExisting = false
                            // For example, payload values A, B and C with existing id B leave
                            // position at 2, which is the adapter index of B once the
                            // nothing-chosen entry sits at 0.
                            var position = 0
                            for (payloadValue in item.values) {
                                position++
                                if (payloadValue.id.equals(existingValueId, ignoreCase = true)) {
                                    foundExisting = true
                                    break
                                }
                            }
                            if (foundExisting) {
                                // Only the item at index 1 is removed before every payload value
                                // is appended again. The spinner is looked up by payload id and is
                                // skipped if none was registered.
                                existingAdapter.remove(existingAdapter.getItem(1))
                                existingAdapter.addAll(item.values)
                                val spinner = activity.customSpinners[item.id]
                                if (spinner != null) {
                                    spinner.setSelection(position)
                                }
                            } else {
                                // Without a matching value id, the values are appended and the
                                // spinner keeps its current selection.
                                existingAdapter.addAll(item.values)
                            }
                        }
                    }
                }
                // Runs once after all payloads, even when none had type 0.
                activity.applyEnabledFlag()
            }
            22 -> {
                val activity = target as MetadataActivity
                // The payload is cast but never read. Any emission closes the activity through its
                // metadata router.
                value as UniqueEvent<*>
                val router = activity.getMetadataRouter()
                router.close(activity)
            }
            else -> {
                // Reached by kind 27, which has no branch of its own. It expects a UniqueEvent
                // carrying a UserTermDownloadState.
                val activity = target as ServiceTermsActivity
                val uniqueEvent = value as UniqueEvent<*>
                val state = uniqueEvent.value as UserTermDownloadState
                // Download errors show a snackbar when the error maps to a message other than -1,
                // and then always hide loading.
                if (state is UserTermDownloadState.UserTermDownloadError) {
                    val errorMsg = state.error
                    val bindingBase = activity.binding as ServiceTermsBinding
                    val parentView = bindingBase.root
                    val errorResId = ErrorMapper.messageFor(errorMsg, false)
                    if (parentView != null && errorResId != -1) {
                        Snackbar.make(
                            parentView,
                            parentView.getResources().getText(errorResId),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    activity.hideLoading()
                } else if (state == UserTermDownloadState.Pending) {
                    // Pending closes the screen with its exit transition, Completed shows the
                    // terms, and Loading hides the loading view.
                    activity.finishAfterTransition()
                } else if (state == UserTermDownloadState.Completed) {
                    activity.showTerms()
                } else {
                    if (state != UserTermDownloadState.Loading) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    activity.hideLoading()
                }
            }
        }
    }

    /**
     * Unlike the other constructors, this one is visible only inside its module. It accepts a
     * BaseArchiveFragment with any type arguments.
     */
    internal constructor(target: BaseArchiveFragment<*, *>) : this(1, target as Any) {}

    constructor(target: SingleListArchiveActivity) : this(2, target as Any) {}

    constructor(target: ArchiveListAdapter) : this(4, target as Any) {}

    constructor(target: TabbedArchiveActivity) : this(5, target as Any) {}

    constructor(target: DocumentHistoryFragment) : this(6, target as Any) {}

    constructor(target: UnsentDocumentsFragment) : this(7, target as Any) {}

    constructor(target: InvalidTokenActivity) : this(8, target as Any) {}

    constructor(target: RevokedConnectTokenFragment) : this(9, target as Any) {}

    constructor(target: TokenRefreshFragment) : this(10, target as Any) {}

    constructor(target: TokenRevokeFragment) : this(11, target as Any) {}

    constructor(target: CropFragment) : this(12, target as Any) {}

    constructor(target: PreviewFragment) : this(13, target as Any) {}

    constructor(target: AddCompaniesFragment) : this(14, target as Any) {}

    constructor(target: AddConnectCompanyNavigatorActivity) : this(15, target as Any) {}

    constructor(target: RemoveCompanyActivity) : this(16, target as Any) {}

    constructor(target: SelectCurrentCompanyFragment) : this(17, target as Any) {}

    constructor(target: CompanySelectionFragment) : this(18, target as Any) {}

    constructor(target: InstallIdFragment) : this(19, target as Any) {}

    /**
     * Kind 21 is followed by 22 further down the list of constructors. Its branch in onChanged
     * comes after kind 26.
     */
    constructor(target: ConnectLoginFragment) : this(21, target as Any) {}

    constructor(target: MetadataActivity) : this(22, target as Any) {}

    constructor(target: DetailsFragment<*, *, *>) : this(23, target as Any) {}

    constructor(target: ElreTixActivity) : this(24, target as Any) {}

    constructor(target: BasePaymentTypeFragment<*, *>) : this(25, target as Any) {}

    constructor(target: ZenneraPayloadsActivity) : this(26, target as Any) {}

    /**
     * Kind 27 has no when branch and is handled by the final else branch of onChanged.
     */
    constructor(target: ServiceTermsActivity) : this(27, target as Any) {}
}

// InvoiceData's members under the names the preview's confirm step uses (see quaveren/BasicMetadataConverter):
// the QR string is its UsingQRString (projectId); the smart-scan event id is the capture time, kept
// as the document's date, which the form matches against the interpretation's update events.
private var InvoiceData.qrString: String?
    get() = projectId
    set(value) {
        // Writing null clears projectId, which is what the preview does when no QR string is in
        // use.
        projectId = value
    }
/**
 * The setter builds a Date from epoch milliseconds and the getter reads them back unchanged. For
 * example, writing 1000 then reading gives 1000.
 */
private var InvoiceData.smartScanEventId: Long
    get() = date.time
    set(value) {
        date = java.util.Date(value)
    }
