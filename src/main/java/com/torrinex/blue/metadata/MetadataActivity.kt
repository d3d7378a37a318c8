/*
 * Takes a document shared into the app, or an intent carrying metadata extras, and routes it. A
 * stream the extractor rejects shows an unsupported-file screen. An integration that cannot send
 * documents waits for a result. Intents with a PDF MIME type are extracted and stored. All others
 * open the integration's metadata form in content_holder. onCreate and onNewIntent both end in
 * handleIncomingIntent, so a reused activity treats every new intent the same way. The registrar's
 * lifecycle observer is attached in onCreate before the first intent is handled. Share outcomes
 * reach MetadataActionObserver through the view model's navigatorState.
 */
package com.torrinex.blue.metadata

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import java.util.Date

import com.torrinex.blue.expense.R
import app.injection2.MetadataActionObserver
import app.databinding.FragmentHostBinding
import invoice.ContentType
import app.injection2.ImageShareObserver
import app.injection2.InjectableActivity
import app.injection2.IntegrationFragmentFactory
import app.injection2.MetadataResultHandler
import app.callbacks.ObserverDispatcher
import app.injection2.PdfShareObserver
import ui.insets.BottomInsetsListener
import integration.data.Integration
import javax.inject.Inject
import app.fragment.launcher.ActivityResultRegistrar
import pdf.files.PdfComponentToggle
import app.picker2.DocumentExtractor
import app.picker2.ExtractResult
import invoice.InvoiceData

class MetadataActivity : InjectableActivity<ViewDataBinding, MetadataNavigatorViewModel>() {

    @Inject
    lateinit var mFileShareManager: PdfComponentToggle

    @Inject
    lateinit var mMetadataFragFactory: IntegrationFragmentFactory

    @Inject
    lateinit var navigator: ActivityResultRegistrar

    @Inject
    lateinit var documentExtractor: DocumentExtractor

    /**
     * The view model is scoped to this activity's ViewModelStore and created on first access, so
     * getViewModel and viewModel always return the same instance.
     */
    val viewModelLazy = ViewModelLazy(
        MetadataNavigatorViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun getViewModel(): MetadataNavigatorViewModel = viewModelLazy.value
    /**
     * Without the JvmName, this getter would compile to getViewModel() and clash on the JVM with
     * the overridden getViewModel.
     */
    val viewModel: MetadataNavigatorViewModel @JvmName("getNavigatorViewModel") get() = viewModelLazy.value
    override fun getLayoutResId(): Int = R.layout.blue_activity_metadata

    override fun getBindingVariableId(): Int = 4

    override fun getTrackingName(): String = "Details navigator screen"

    /**
     * A back press while the activity is already finishing is ignored, so closing does not run
     * twice.
     */
    override fun onBackPressed() {
        if (!isFinishing) {
            super.onBackPressed()
        }
    }

    /**
     * The window flags are set before super.onCreate. From API 30 (R) the decor stops fitting
     * system windows; older versions use the deprecated fullscreen layout flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) = with(window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        super.onCreate(savedInstanceState)

        lifecycle.addObserver(navigator.lifecycleObserver)

        // The cast throws ClassCastException if the layout's binding is not a FragmentHostBinding.
        val contentHolder: FragmentContainerView = (binding as FragmentHostBinding).contentHolder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only on API 30+ does content_holder get a bottom-insets listener, matching the
            // branch above that stops the decor from fitting system windows.
            contentHolder.setOnApplyWindowInsetsListener(BottomInsetsListener.INSTANCE)
        }

        viewModel.navigatorState.observe(
            this@MetadataActivity,
            MetadataActionObserver(this@MetadataActivity)
        )
        handleIncomingIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This makes later getIntent calls return the newest intent rather than the one that
        // started the activity.
        setIntent(intent)
        handleIncomingIntent(intent)
    }

    fun handleIncomingIntent(intent: Intent) {
        val uri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)

        // A missing stream is not rejected here
        val isSupported = if (uri == null) true else !documentExtractor.isUnsupported(uri)
        // An intent without EXTRA_STREAM counts as supported and moves on to the integration
        // checks; only a stream the extractor flags stops here.
        if (!isSupported) {
            navigator.showUnsupportedFile(this)
            return
        }
        val integration: Integration = viewModel.mIntegrationManager.getSelectedItem()

        // When the selected integration cannot send documents, no form is opened; a
        // MetadataResultHandler is registered for a result instead.
        if (!viewModel.integrationSupport.client.isDocumentSendable(integration)) {
            navigator.registerResultCallback(this, MetadataResultHandler(this))
        } else {
            // The intent's MIME type picks the path: a type isPdfMimeType accepts goes to
            // extraction, and anything else opens the form with the intent's extras.
            if (mFileShareManager.isPdfMimeType(intent.type)) {
                handleExtractedDocument(intent)
            } else {
                hideKeyboard()
                openMetadataFragment(intent.extras)
            }
        }
    }

    /**
     * Extraction has three outcomes. An error shows its message; image bytes get fresh metadata
     * that is saved and then stored as JPEG. For a PDF, the metadata is marked as a file with its
     * name and handed to PdfShareObserver with the stored bytes.
     */
    fun handleExtractedDocument(data: Intent) {
        when (val output = documentExtractor.extract(data)) {
            is ExtractResult.ExtractError -> {
                observeDocumentState(output.errorMessageId)
            }
            is ExtractResult.ImageContent -> {
                val metadata = viewModel.documentFactory
                    .buildMetadata()
                    .also { it.createdAt = System.currentTimeMillis() }
                viewModel.documentSaver
                    .saveMetadata(metadata)
                viewModel.documentInterpretController
                    .saveDocument(
                        metadata.createdAt,
                        output.bytes,
                        ContentType.IMAGE_JPEG.contentType
                    )
                    .observeOn(viewModel.getMainScheduler())
                    .subscribe(ImageShareObserver(viewModel, output.bytes))
            }
            is ExtractResult.PdfContent -> {
                val metadata = viewModel.documentFactory
                    .buildMetadata()
                    .also { metadata ->
                        metadata.createdAt = System.currentTimeMillis()
                        metadata.isFile = true
                        metadata.fileName = output.fileName
                        metadata.contentType = ContentType.PDF.contentType
                    }
                viewModel.documentInterpretController
                    .saveDocument(
                        metadata.createdAt,
                        output.bytes,
                        ContentType.PDF.contentType
                    )
                    .observeOn(viewModel.getMainScheduler())
                    .subscribe(PdfShareObserver(viewModel, metadata, output))
            }
        }

        // Clearing the type means the intent no longer carries the MIME type that routed it here.
        data.type = null
    }


    /**
     * A null bundle opens nothing. The creation date, photo id and database id are copied only
     * when present. The four booleans are always set, defaulting to true for EXTRA_DOCUMENT_SENT
     * and false otherwise. Example: a bundle with only EXTRA_PHOTO_ID gives args with that id,
     * EXTRA_DOCUMENT_SENT true and the other three false.
     */
    fun openMetadataFragment(data: Bundle?) {
        if (data != null) {
            val selectedIntegration: Integration = viewModel.mIntegrationManager.getSelectedItem()
            // This holds the selected company's countryCodeAlpha2, or null when findCompany finds
            // no company; the factory receives it as is.
            val accessToken: String? = viewModel.companyRepository.findCompany(selectedIntegration)?.countryCodeAlpha2
            val args = Bundle().apply {
                if (data.containsKey("DATA_METADATA_DOCUMENT_CREATION_DATE")) {
                    putLong(
                        "DATA_METADATA_DOCUMENT_CREATION_DATE",
                        data.getLong("DATA_METADATA_DOCUMENT_CREATION_DATE")
                    )
                }
                if (data.containsKey("EXTRA_PHOTO_ID")) {
                    putString("EXTRA_PHOTO_ID", data.getString("EXTRA_PHOTO_ID"))
                }
                if (data.containsKey("EXTRA_DATABASE_ID")) {
                    putInt(
                        "EXTRA_DATABASE_ID",
                        data.getInt("EXTRA_DATABASE_ID", -1)
                    )
                }
                putBoolean(
                    "EXTRA_DOCUMENT_SENT",
                    data.getBoolean("EXTRA_DOCUMENT_SENT", true)
                )
                putBoolean(
                    "EXTRA_USE_TEMP_DOCUMENT",
                    data.getBoolean("EXTRA_USE_TEMP_DOCUMENT", false)
                )
                putBoolean("EXTRA_PHOTO_CACHED", data.getBoolean("EXTRA_PHOTO_CACHED", false))
                putBoolean(
                    "EXTRA_SHARED_DOCUMENT",
                    data.getBoolean("EXTRA_SHARED_DOCUMENT", false)
                )
            }
            val fragment: Fragment = mMetadataFragFactory
                .createFragment(selectedIntegration, accessToken, args)
            replaceFragment(fragment, R.id.content_holder)
        }
    }

    /**
     * The message is shown first. When getDialogState returns null, no observer is attached.
     */
    fun observeDocumentState(i: Int) {
        showMessage(i)
        val dismissEvent = getDialogState()
        dismissEvent?.observe(this, ObserverDispatcher(this))
    }

    /** The view model under the name the share result handler reads it by. */
    fun navigatorViewModel(): MetadataNavigatorViewModel = viewModel

    fun handleIntent(intent: Intent) = handleIncomingIntent(intent)

    /** The navigator that closes this screen, under the names its callers use. */
    fun navigator(): ActivityResultRegistrar = navigator

    fun getMetadataRouter(): ActivityResultRegistrar = navigator

    /**
     * A failed share is shown like a failed extraction: as a message whose dismissal closes the
     * screen.
     */
    fun showShareError(@StringRes message: Int) = observeDocumentState(message)

    override fun onFragmentAdded(fragment: Fragment) = replaceFragment(fragment, R.id.content_holder)

    override fun onFragmentRemoved(fragment: Fragment) {
        // Removal is skipped while finishing, so no transaction is committed on a closing
        // activity.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
}

/** The shared document's creation time, kept as its document date. */
private var InvoiceData.createdAt: Long
    get() = date.time
    set(value) {
        // The getter reads the same milliseconds back through date.time, so the value set is the
        // value read.
        date = Date(value)
    }

/** A shared file (as opposed to a photo) is stored as a PDF document. */
private var InvoiceData.isFile: Boolean
    get() = ContentType.isDocumentType(contentType)
    set(value) {
        // Setting false leaves contentType untouched. Reading derives the flag from contentType,
        // so it can be true without ever being set.
        if (value) contentType = ContentType.PDF.contentType
    }
