/*
 * Observer that applies a DocumentViewerFragment's four event streams to its views and view model:
 * document load results, document actions, sync state and document retrieval state, chosen by
 * kind. Retrieval yields bytes or a URL request for the document loader. Load results then show
 * the document and post DeferredTask kind 6 to finish the bottom layout. Sync state can start
 * loading when the document is sent but not yet loaded. Each handler tests its cases in order and
 * throws NoWhenBranchMatchedException for anything unmatched.
 */
package app.bottomslide;

import android.graphics.Bitmap;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import com.torrinex.blue.expense.R;

import kotlin.jvm.internal.Intrinsics;
import app.crashreport.CrashReporter;
import app.document.DetailsViewModel;
import document.source.DocumentDetails;
import errors.ErrorMapper;
import app.common.UniqueEvent;
import invoice.ContentType;
import invoice.InvoiceData;
import kotlin.NoWhenBranchMatchedException;
import app.document.load.LoadState;
import app.document.load.LoadableDocument;
import loader.BottomSlideDocumentLoader;
import app.document2.DocumentState;

// Dispatches the fragment's observed events; kind selects which event stream is handled.
public final class FragmentEventHandler implements Observer {

    public final int kind;
    public final DocumentViewerFragment fragment;

    public FragmentEventHandler(DocumentViewerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Kinds 0, 2 and the default receive UniqueEvent wrappers, while kind 1 receives a bare
        // DocumentEvent.
        switch (kind) {
            case 0:
                onLoadStateChanged(fragment, (UniqueEvent) o);
                break;
            case 1:
                onDocumentEvent(fragment, (DocumentEvent) o);
                break;
            case 2:
                onSyncStateChanged(fragment, (UniqueEvent) o);
                break;
            default:
                onDocumentStateChanged(fragment, (UniqueEvent) o);
                break;
        }
    }

    private static void onLoadStateChanged(DocumentViewerFragment fragment, UniqueEvent uniqueEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadState event = (LoadState) uniqueEvent.getValue();
        if (event instanceof LoadState.DocumentLoaded) {
            LoadState.DocumentLoaded loadedEvent = (LoadState.DocumentLoaded) event;
            LoadableDocument loadableDocument = loadedEvent.getLoadableDocument();

            // Set first, so that onSyncStateChanged does not request the document again once it
            // has loaded.
            fragment.setDocumentLoaded(true);
            BottomSlideDocumentLoader documentLoader = fragment.getBottomSlideLayout().bottomSlideDocumentLoader;
            if (documentLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSlideDocumentLoader");
                throw null;
            }
            documentLoader.show(loadableDocument);
            // Posted rather than run now, so setUpLayout runs from the message queue after show
            // has updated the layout.
            fragment.getBottomSlideLayout().post(new DeferredTask(fragment, 6));
            DocumentDetailsViewModel<?> viewModel = (DocumentDetailsViewModel) fragment.getViewModel();

            if (loadableDocument instanceof LoadableDocument.BitmapDocument) {
                Bitmap bitmap = ((LoadableDocument.BitmapDocument) loadableDocument).getBitmap();
                InvoiceData invoiceData = viewModel.getMetadata();

                // The metadata status value serves as the photo id; the save runs only for image
                // content with a non-null id, stored under the view model's sync id.
                String photoId = invoiceData.getStatus();
                if (viewModel.getSyncHelper().isImageFile(invoiceData.getContentType(), invoiceData.getDocumentType(), photoId) && photoId != null) {
                    viewModel.getSyncHelper().saveImage(viewModel.getSyncId(), photoId, bitmap);
                }
            }
        } else if (event instanceof LoadState.DocumentLoadError) {
            LoadState.DocumentLoadError errorEvent = (LoadState.DocumentLoadError) event;
            Throwable error = errorEvent.getError();

            BottomSlideDocumentLoader documentLoader = fragment.getBottomSlideLayout().bottomSlideDocumentLoader;
            if (documentLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSlideDocumentLoader");
                throw null;
            }
            // On a load failure the loader is reset and the throwable goes to the crash reporter;
            // nothing else is shown here.
            documentLoader.reset();
            CrashReporter crashReporter = fragment.analyticsLogger;
            if (crashReporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("crashReporter");
                throw null;
            }
            crashReporter.recordException(error);
        } else if (event instanceof LoadState.Subscribed) {
            // The subscription's disposable is handed to the view model through addDisposable.
            LoadState.Subscribed subscribed = (LoadState.Subscribed) event;
            ((DocumentDetailsViewModel) fragment.getViewModel()).addDisposable(subscribed.getDisposable());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private static void onDocumentEvent(DocumentViewerFragment fragment, DocumentEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual(event, DocumentEvent.Loading.INSTANCE)) {
            fragment.bindStatusViewModel();

        } else if (Intrinsics.areEqual(event, DocumentEvent.Success.INSTANCE)) {
            ComponentActivity activity = fragment.getActivity();
            // With no activity attached, the Success event is dropped.
            if (activity == null) return;

            // The current screen is dismissed before the back press.
            fragment.dismissCurrentScreen();
            activity.onBackPressed();

        } else if (Intrinsics.areEqual(event, DocumentEvent.Failure.INSTANCE)) {

            // Failure is ignored when canGoBack is false; otherwise the screen is locked while the
            // blue button animates, and a WeakFragmentAction is passed to the animation.
            if (fragment.canGoBack()) {
                fragment.lockScreen();
                fragment.getBlueButton().startAnimation(new WeakFragmentAction(fragment));
            }

        } else if (Intrinsics.areEqual(event, DocumentEvent.Idle.INSTANCE)) {
            // Idle always locks the screen and starts the red button animation with a
            // RemoveDocumentAction.
            fragment.lockScreen();
            fragment.getRedButton().startAnimation(new RemoveDocumentAction(fragment));

        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private static void onSyncStateChanged(DocumentViewerFragment fragment, UniqueEvent uniqueEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The value must be a Boolean; a null value would fail on unboxing.
        if (((Boolean) uniqueEvent.getValue()).booleanValue()) {

            ((DocumentDetailsViewModel) fragment.getViewModel()).recordSync();
            DocumentDetailsViewModel detailsViewModel = (DocumentDetailsViewModel) fragment.getViewModel();
            // Example: for a sent document whose load result has not arrived, loading starts now
            // from the fragment arguments and the metadata content type; if it has already loaded,
            // the sync is only recorded and the buttons restyled.
            if (detailsViewModel.isSent() && !fragment.isDocumentLoaded()) {
                fragment.loadDocument(fragment.getArguments(), ((DocumentDetailsViewModel) fragment.getViewModel()).getMetadata().getContentType());
            }
            // getDrawable with a null theme loads both selector backgrounds without theme
            // attributes.
            fragment.getRedButton().setBackground(fragment.getResources().getDrawable(R.drawable.blue_rounded_corner_red_selector, null));
            fragment.getBlueButton().setBackground(fragment.getResources().getDrawable(R.drawable.blue_rounded_corner_blue_selector, null));
        } else {
            // When not synced, the fragment chooses the button backgrounds itself.
            fragment.updateButtonBackgrounds();
        }
    }

    private static void onDocumentStateChanged(DocumentViewerFragment fragment, UniqueEvent uniqueEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DocumentState event = (DocumentState) uniqueEvent.getValue();
        if (Intrinsics.areEqual(event, DocumentState.Idle.INSTANCE)) {
            BottomSlideDocumentLoader documentLoader = fragment.getBottomSlideLayout().bottomSlideDocumentLoader;
            if (documentLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSlideDocumentLoader");
                throw null;
            }
            documentLoader.stop();

        } else if (event instanceof DocumentState.Subscribed) {
            ((DocumentDetailsViewModel) fragment.getViewModel()).addDisposable(((DocumentState.Subscribed) event).getDisposable());

        } else if (event instanceof DocumentState.DocumentRetrieveError) {
            DocumentState.DocumentRetrieveError documentRetrieveError = (DocumentState.DocumentRetrieveError) event;
            Throwable error = documentRetrieveError.getError();

            // ErrorMapper turns the throwable, or the numeric code below, into an int for
            // showLoadError; both calls pass false as the second argument.
            int message = ErrorMapper.mapThrowable(error, false);
            fragment.showLoadError(message);
        } else if (event instanceof DocumentState.DocumentRetrieveErrorCode) {
            DocumentState.DocumentRetrieveErrorCode documentRetrieveErrorCode = (DocumentState.DocumentRetrieveErrorCode) event;
            int errorCode = documentRetrieveErrorCode.getErrorCode();

            int error = ErrorMapper.mapErrorCode(errorCode, false);
            fragment.showLoadError(error);
        } else if (event instanceof DocumentState.DocumentLoaded) {
            DocumentState.DocumentLoaded documentLoaded = (DocumentState.DocumentLoaded) event;

            // The raw bytes are kept on the view model first, then decoded by the fragment's
            // document loader for the given content type and shown.
            byte[] byteArray = documentLoaded.getData();
            ContentType contentType = documentLoaded.getContentType();

            ((DetailsViewModel) fragment.getViewModel()).setBitmapOfFile(byteArray);
            LoadableDocument decode = fragment.getDocumentLoader().loadFromBytes(byteArray, contentType);
            fragment.showDocument(decode);
        } else if (event instanceof DocumentState.DocumentLoadFromUrl) {
            DocumentState.DocumentLoadFromUrl documentLoadFromUrl = (DocumentState.DocumentLoadFromUrl) event;
            DocumentDetails documentDetails = documentLoadFromUrl.getDocumentDetails();

            // A URL-backed document is only requested here; this call does not show it.
            fragment.getDocumentLoader().requestLoad(documentDetails);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
