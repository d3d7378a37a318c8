/*
 * Base fragment for a document details screen built on a bottom slide layout; subclasses supply
 * the layout id, the content holder, the red (remove) and blue (send) progress buttons and the
 * slide layout. onCreate starts the integration and remote-config requests. onViewCreated
 * initialises the slide layout before super and then routes view-model events, connectivity and
 * loader state to FragmentEventHandler. loadDocument resolves a payload through a presenter from
 * documentRetrieverFactory and either shows it or waits on the presenter's state. Send, remove and
 * failure callbacks end the button animations and show snackbars, a message fragment or delayed
 * DeferredTask steps.
 */
package app.bottomslide

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.analytics.UiEvent
import app.document.DetailsFragment
import app.document.load.DocumentLoader
import app.document.load.LoadableDocument
import app.document2.DocumentPresenterFactory
import errors.ErrorMapper
import com.google.android.material.snackbar.Snackbar
import app.image.decode.BitmapDecoder
import app.crashreport.CrashReporter
import app.network.connectivity.ConnectivityChecker
import app.network.connectivity.NetworkStateSource
import app.senddoc.SendDocMessageFragment
import app.serverdata.NetworkErrorMapper
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.BR
import com.torrinex.blue.expense.R
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import integration.data.Integration
import invoice.InvoiceData
import app.slide.ScanStateHolder

abstract class DocumentViewerFragment<T : ViewDataBinding, V : DocumentDetailsViewModel<M>, M : InvoiceData> : DetailsFragment<T, V, M>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Set only by showDocument after a document is bound; showPlaceholder does nothing once it is
     * true, so a later placeholder call cannot cover a shown document.
     */
    @Volatile var isDocumentLoaded = false
    /**
     * These collaborators are set from outside the class; reading one before it is assigned throws
     * UninitializedPropertyAccessException, and onViewCreated reads several of them.
     */
    lateinit var documentRetrieverFactory : DocumentPresenterFactory
    lateinit var mStatusViewModel         : ScanStateHolder
    lateinit var networkStateReceiver     : NetworkStateSource
    lateinit var networkUtils             : ConnectivityChecker
    lateinit var documentLoader           : DocumentLoader
    lateinit var bitmapConverter          : BitmapDecoder
    lateinit var analyticsLogger          : CrashReporter

    override fun onStateChanged(@StringRes messageResId: Int) {
        // Unlocking and the snackbar run only in the revert callback, after the red button has
        // left its progress state.
        getRedButton().revertAnimation {
            unlockScreen()

            showSnackMessageWithAction(messageResId)
        }
    }

    override fun onRemoveDocument() {
        getRedButton().doneLoadingAnimation(resources.getColor(R.color.nc_red_button_default, null),
                bitmapConverter.decodeResource(resources, R.drawable.ic_done_white_48dp))

        // The screen closes with its result (DeferredTask kind 3) one platform short animation time
        // later, so the done icon stays visible first.
        getBottomSlideLayout().postDelayed(DeferredTask(this, 3),
                resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }

    override fun onSaveDocument() {
        activity?.let { activity ->
            showErrorFragment(activity, null)
            // Logged with 1 here, while onRetrySendMessage logs the same call with 0.
            navigator?.handleEvent(UiEvent.BackendCall(1, "photosngmultipart"))
            navigator?.handleEvent(UiEvent.DocumentSent(getViewModel().data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, because onCreate is not repeated when only the view is
        // rebuilt.
        getViewModel().subscribeToIntegrationUpdates()
        getViewModel().getRemoteConfig()
    }

    override fun onRetrySendMessage(type: Int) {
        activity?.let { activity ->
            val messageResId = getViewModel().getErrorMessage(type)
            // For any integration except ALREDEX, a network error opens the message fragment.
            // All other errors go through ShowErrorRunnable, which unlocks the screen and shows a
            // snackbar.
            if (getViewModel().integrationProvider.getSelectedItem() != Integration.ALREDEX
                    && NetworkErrorMapper.shouldRetry(type)) {
                showErrorFragment(activity, activity.getString(messageResId))
            } else {
                // At runtime the cast checks only the raw class, because generic arguments are
                // erased, so it succeeds for any subclass; ShowErrorRunnable needs these concrete
                // type arguments.
                getBlueButton().revertAnimation(ShowErrorRunnable(
                        this as DocumentViewerFragment<ViewDataBinding, DocumentDetailsViewModel<InvoiceData>, InvoiceData>,
                        messageResId))
            }
            // Logged after either branch.
            navigator?.handleEvent(UiEvent.BackendCall(0, "photosngmultipart"))
        }
    }

    override fun onSendFailed(@StringRes messageResId: Int) {
        // This is the same fallback as the non-network branch of onRetrySendMessage.
        getBlueButton().revertAnimation(ShowErrorRunnable(
                this as DocumentViewerFragment<ViewDataBinding, DocumentDetailsViewModel<InvoiceData>, InvoiceData>,
                messageResId))
    }

    override fun onSendDocument() {
        getBlueButton().doneLoadingAnimation(resources.getColor(R.color.nc_blue_button_default, null),
                bitmapConverter.decodeResource(resources, R.drawable.ic_done_white_48dp))

        // After the short animation time, the screen closes with its result (DeferredTask kind 0).
        getBottomSlideLayout().postDelayed(DeferredTask(this, 0),
                resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }

    /**
     * Updates content holder according to conditions.
     */
    open fun refreshPlaceholder() {
        // Documents that are sent or have a payment amount get the linker flag set through the
        // content holder's queue; all others get a posted updateUI instead.
        if (getViewModel().isSent || getViewModel().hasPaymentAmount()) {
            getContentHolder().post { getBottomSlideLayout().showLinker.set(true) }
        } else {
            getBottomSlideLayout().post { getBottomSlideLayout().updateUI() }
        }
    }

    abstract fun getContentLayoutId(): Int
    abstract fun getContentHolder(): ViewGroup
    abstract fun getRedButton(): CircularProgressButton
    abstract fun getBlueButton(): CircularProgressButton

    abstract fun getBottomSlideLayout(): BottomSlideLayout

    fun loadDocument(savedInstanceState: Bundle?, contentType: String?) {
        try {
            // A null content type becomes an empty string before a presenter is chosen.
            val scanPresenter = documentRetrieverFactory.create(contentType.orEmpty())
            val payload = scanPresenter.resolveDocument(savedInstanceState)

            val document = documentLoader.loadFromPayload(payload)
            // When the payload yields no document, the presenter's state is observed with handler
            // kind 3 before restore is called, so state from restore reaches the handler.
            if (document == null) {
                scanPresenter.getState().observe(viewLifecycleOwner, FragmentEventHandler(this, 3))
                scanPresenter.restore(savedInstanceState)
            } else {
                // The payload is nullable, so the view model may receive null bytes.
                val bytesOfFile = payload?.content
                getViewModel().setBitmapOfFile(bytesOfFile)
                showDocument(document)
            }
        } catch (noPresenter: UnsupportedOperationException) {
            showLoadError(ErrorMapper.messageFromException(noPresenter, false))
        }
    }

    fun loadDocumentIfNeeded(savedInstanceState: Bundle?, loading: Boolean) {
        // loadDocument runs in every case; this condition only decides whether the linker and
        // placeholder are shown first. For example, loading=false with no payment amount and not
        // shared shows nothing extra.
        when {
            loading || getViewModel().hasPaymentAmount() || getViewModel().isShared ->
                getBottomSlideLayout().post {
                    getBottomSlideLayout().showLinker.set(true)
                    getBottomSlideLayout().placeholder.visibility = View.VISIBLE
                }
        }

        loadDocument(savedInstanceState, getViewModel().data.contentType)
    }

    fun showDocument(document: LoadableDocument?) {
        if (document != null) {

            with(getBottomSlideLayout()) {
                bottomSlideDocumentLoader.bind(document)
            }

            isDocumentLoaded = true

            getBottomSlideLayout().setPlaceHolderVisibility(View.GONE)

            // && binds tighter than ||, so the UI refreshes when shared, or when not yet sent and
            // with a payment amount. Sent, with an amount and not shared, gives no refresh.
            if (getViewModel().isShared || !getViewModel().isSent && getViewModel().hasPaymentAmount()) {
                getBottomSlideLayout().post { getBottomSlideLayout().updateUI() }
            }
        } else {
            // A null document shows the placeholder unless one is already loaded, and reports the
            // error on the binding's root view.
            showPlaceholder()
            with(binding) { showSnackMessageWithAction(R.string.error_loading_file, root) }
        }
    }

    fun showPlaceholder() {
        if(!isDocumentLoaded) {
            getBottomSlideLayout().showPlaceholder()
            getBottomSlideLayout().setPlaceHolderVisibility(View.VISIBLE)
            // The slide layout itself becomes the content change listener of its own content view.
            with(getBottomSlideLayout()) { mContentView.setContentChangeListener(this) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The status holder is bound and the slide layout is initialised before
        // super.onViewCreated runs.
        binding.setVariable(BR.statusObserver, mStatusViewModel)

        getBottomSlideLayout().initUI(getViewModel().data.contentType)

        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.apply {
            // Both buttons observe the view's lifecycle, which is a new one each time the view is
            // recreated.
            addObserver(getRedButton())
            addObserver(getBlueButton())
        }
        // The remove button reads as the removal and the send button as the send (or update) in
        // every form, also where the form's binding gives a button no word.
        getRedButton().text = getViewModel().removeButtonTitle.get()
        getBlueButton().text = getViewModel().sendButtonTitle.get()

        // Each connectivity update gets a new handler of kind 2.
        networkStateReceiver.connectivityState.observe(viewLifecycleOwner, Observer {state ->
            FragmentEventHandler(this, 2).onChanged(state)
        })

        // Backgrounds are checked once, at view creation, and only when there is no internet;
        // updateButtonBackgrounds changes them only for sent documents.
        if(!networkUtils.hasInternetCapability())
            updateButtonBackgrounds()

        getViewModel().fragmentEvent.observe(viewLifecycleOwner, FragmentEventHandler(this, 1))
        documentLoader.getState().observe(viewLifecycleOwner, FragmentEventHandler(this, 0))
    }

    fun showLoadError(@StringRes messageResId: Int) {
        getBottomSlideLayout().bottomSlideDocumentLoader.reset()

        showSnackMessageWithAction(messageResId)

        getViewModel().notifyFileLoadError(messageResId)
    }

    fun updateButtonBackgrounds() {
        if (getViewModel().isSent) {
            getRedButton().background = resources.getDrawable(R.drawable.backgound_selector_red_disabled, null)
            getBlueButton().background = resources.getDrawable(R.drawable.backgound_selector_blue_disabled, null)
        }
    }

    /**
     * Passes the view model's state to mStatusViewModel
     */
    open fun bindStatusViewModel() {
        mStatusViewModel.update(getViewModel().state)
    }

    fun showErrorFragment(activity: FragmentActivity, message: String?) {
        // The reveal centre is the blue button's top-left on screen plus half its size; a button
        // at (100, 1800) sized 400×120 gives (300, 1860).
        val location = IntArray(2)
        getBlueButton().getLocationOnScreen(location)
        location[0] += getBlueButton().width / 2
        location[1] += getBlueButton().height / 2

        val bundle = Bundle().apply {
            putInt("EXTRA_REVEAL_CENTER_X", location[0])
            putInt("EXTRA_REVEAL_CENTER_Y", location[1])
            putString("EXTRA_ERROR_MESSAGE", message)
        }

        SendDocMessageFragment().apply {
            arguments = bundle
        }.let {
            // Using add rather than replace puts the message fragment over the form in
            // content_holder; commit schedules the transaction instead of running it at once.
            activity.supportFragmentManager.beginTransaction()
                    .add(R.id.content_holder, it, "SendDocMessageFrag").commit()
        }
    }

    /** A bottom sheet opened over the form is at most as high as the form's layout. */
    open fun getBottomSheetMaxHeight(): Int = getBottomSlideLayout().height

    /**
     * Shows the message at the bottom of the screen (of the given view's window), with a button that
     * dismisses it.
     */
    fun showSnackMessageWithAction(@StringRes messageResId: Int, view: View = requireView()) {
        // The default view comes from requireView(), which throws IllegalStateException when the
        // fragment has no view, so callers after the view is gone must pass one.
        Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG).apply {
            setAction(android.R.string.ok) { dismiss() }
        }.show()
    }
}
