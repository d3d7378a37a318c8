/*
 * Each instance stores one callback: the constructor it was built with fixes a selector, a target
 * and an argument. Each interface method later casts target and argument back to the types that
 * constructor took and runs one body with them. apply and attachCompleter branch on the selector.
 * execute, onSchedule, displayMessage and then ignore the selector and assume the instance came
 * from the constructor whose types they cast to. An instance built by any other constructor fails
 * those casts with ClassCastException. Most bodies pass the stored pair, plus the call's own
 * input, to a static helper of the library that owns the target.
 */
package app.callbacks;

import android.app.Activity;
import android.view.Surface;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import auth.ConnectAuthHandler;
import camerastate.StateMonitor;
import capture.CameraLog;
import capture.CompletionObserver;
import capture.FutureCanceller;
import capture.IgnoreResult;
import capture.MeteringAction;
import capture.PreCaptureStep;
import checks.Checks;
import contexts.EventContext;
import customdata.CustomDataLoaderImpl;
import customdata2.CustomData;
import customdata2.CustomDataType;
import customdata2.UiState;
import function.Mapper;
import futurechain.ChainedFuture;
import futurechain.FunctionAdapter;
import futurechain.FutureChain;
import futurechain.FutureUtils;
import futures.CompleterAdapter;
import futures.CompleterFuture;
import preview.CompleterConsumer;
import proto.ProtoMessage;
import proto.ProtoResponse;
import reactive.Transform;
import responses.ConnectAuthResponse;
import room.QueryExecutor;
import rx.ReactiveSource;
import scheduling.StoreWorker;
import sqlite.Database;
import sqlite.Statement;
import sync.Guard;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskSource;
import transport.ScheduleCallback;
import utils.FirelogInstance;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import androidx.camera.core.ImageCapture;

/**
 * The lambdas that R8 merged into CallbackAdapter besides the app's own: CameraX (focus and
 * metering, image capture, texture view surface, state observer), Firebase in-app messaging,
 * Crashlytics, Remote Config and the transport runtime's store worker, plus the app lambdas whose
 * classes are absent from the tree and that no caller creates (ConnectAuthHandler,
 * CustomDataLoaderImpl). The library bodies call private members of those libraries, which hold
 * these lambdas themselves, so this file stays out of the build; the CallbackAdapter in
 * CallbackAdapter.java keeps the app lambdas.
 */
final class CallbackAdapter
        implements CompleterAdapter.Resolver, androidx.camera.core.impl.p_2.b_2, Mapper, Guard.Section, ScheduleCallback,
        FirebaseInAppMessagingDisplay, Transform, TaskContinuation {
    /**
     * The object the callback works on, held as Object; every method casts it to the type its
     * selector or its own signature implies.
     */
    public final Object target;
    /**
     * The captured value that goes with target, such as a request, a response or a key, cast back
     * the same way as target.
     */
    public final Object argument;
    // Selects which of the captured callbacks this instance performs.
    public final int switching_field;

    /**
     * Selector 2: attachCompleter builds and runs the image capture chain for this request.
     */
    public CallbackAdapter(ImageCapture captureUseCase, ImageCapture.g_2 captureRequest) {
        this.switching_field = 2;
        this.target = captureUseCase;
        this.argument = captureRequest;
    }

    /**
     * Selector 3 has no case of its own, so attachCompleter's default branch hands this surface to
     * the view's surface request.
     */
    public CallbackAdapter(androidx.camera.view.e_2 viewImpl, Surface surface) {
        this.switching_field = 3;
        this.target = viewImpl;
        this.argument = surface;
    }

    /**
     * Selector 7; displayMessage reads target and argument without checking the selector.
     */
    public CallbackAdapter(com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay display, Activity activity) {
        this.switching_field = 7;
        this.target = display;
        this.argument = activity;
    }

    /**
     * Selector 9: apply passes the stored set and the incoming response to the impression storage
     * helper.
     */
    public CallbackAdapter(ImpressionStorageClient impressionStorageClient, HashSet hashSet) {
        this.switching_field = 9;
        this.target = impressionStorageClient;
        this.argument = hashSet;
    }

    /**
     * Selector 8: apply passes the stored message and the incoming response to a different helper
     * of the same client.
     */
    public CallbackAdapter(ImpressionStorageClient impressionStorageClient, ProtoMessage message) {
        this.switching_field = 8;
        this.target = impressionStorageClient;
        this.argument = message;
    }

    /**
     * Selector 11: apply reads the stored response together with an incoming installation id
     * result.
     */
    public CallbackAdapter(InAppMessageStreamManager streamManager, ProtoResponse response) {
        this.switching_field = 11;
        this.target = streamManager;
        this.argument = response;
    }

    /**
     * Selector 10: apply reads the stored source together with an incoming response.
     */
    public CallbackAdapter(InAppMessageStreamManager streamManager, ReactiveSource source) {
        this.switching_field = 10;
        this.target = streamManager;
        this.argument = source;
    }

    /**
     * Selector 12: apply combines both rate limits with an incoming counter.
     */
    public CallbackAdapter(RateLimitProto.RateLimit rateLimitProto, RateLimit rateLimit) {
        this.switching_field = 12;
        this.target = rateLimitProto;
        this.argument = rateLimit;
    }

    /**
     * Selector 13; then reads this handler and date without checking the selector.
     */
    public CallbackAdapter(ConfigFetchHandler configFetchHandler, Date date) {
        this.switching_field = 13;
        this.target = configFetchHandler;
        this.argument = date;
    }

    /**
     * Selector 5; execute reads this worker and context without checking the selector.
     */
    public CallbackAdapter(StoreWorker worker, EventContext context) {
        this.switching_field = 5;
        this.target = worker;
        this.argument = context;
    }

    /**
     * Selector 14: apply hands the stored response to the handler's response handler.
     */
    public CallbackAdapter(ConnectAuthHandler connectAuthHandler, ConnectAuthResponse connectAuthResponse) {
        this.switching_field = 14;
        this.target = connectAuthHandler;
        this.argument = connectAuthResponse;
    }

    /**
     * Selector 19: apply stores incoming custom data of this type.
     */
    public CallbackAdapter(CustomDataLoaderImpl customDataLoaderImpl, CustomDataType customDataType) {
        this.switching_field = 19;
        this.target = customDataLoaderImpl;
        this.argument = customDataType;
    }


    /**
     * Selector 0: attachCompleter starts focus and metering with this action.
     */
    public CallbackAdapter(FocusController focusController, MeteringAction meteringAction) {
        this.switching_field = 0;
        this.target = focusController;
        this.argument = meteringAction;
    }

    /**
     * Selector 6; onSchedule forwards this source and report together with the exception it
     * receives.
     */
    public CallbackAdapter(TaskSource taskSource, CrashlyticsReportWithSessionId report) {
        this.switching_field = 6;
        this.target = taskSource;
        this.argument = report;
    }

    public CallbackAdapter(StateMonitor.Listener listener, androidx.camera.core.impl.p_2 observable) {
        this.switching_field = 1;
        this.target = listener;
        this.argument = observable;
    }

    @Override
    public Object execute() {
        // The lookup runs in the worker's store with the stored context, and its result is
        // returned as is.
        StoreWorker worker = (StoreWorker) this.target;
        EventContext context = (EventContext) this.argument;
        return worker.store.lookup(context);
    }

    @Override
    public Object apply(Object input) {
        // A selector with no case below makes apply return null.
        switch (switching_field) {
            case 4:
                {
                    // Compiles the bound SQL on the incoming database, binds every argument in
                    // order and passes the statement to the stored mapper, whose result apply
                    // returns.
                    QueryExecutor.BoundQuery query = (QueryExecutor.BoundQuery) this.target;
                    Mapper mapper = (Mapper) this.argument;
                    Statement statement = ((Database) input).compileStatement(query.sql);
                    // SQLite parameter indices start at 1, so i is raised before each bind. For
                    // bindArgs [null, 5L] this gives bindNull(1) and then bindLong(2, 5).
                    int i = 0;
                    while (i < query.bindArgs.size()) {
                        Object obj = query.bindArgs.get(i);
                        i++;
                        // Only null, Long, Double, String and byte[] are bound; a value of any
                        // other type binds nothing at its index.
                        if (obj == null) {
                            statement.bindNull(i);
                        } else if (obj instanceof Long) {
                            statement.bindLong(i, (Long) obj);
                        } else if (obj instanceof Double) {
                            statement.bindDouble(i, (Double) obj);
                        } else if (obj instanceof String) {
                            statement.bindString(i, (String) obj);
                        } else if (obj instanceof byte[]) {
                            statement.bindBlob(i, (byte[]) obj);
                        }
                    }
                    return mapper.apply(statement);
                }
            case 8:
                // Cases 8 to 12 forward the stored pair and the input unchanged, in that order,
                // and return the helper's result.
                return ImpressionStorageClient.a((ImpressionStorageClient) this.target, (ProtoMessage) this.argument, (ProtoResponse) input);
            case 9:
                return ImpressionStorageClient.f((ImpressionStorageClient) this.target, (HashSet) this.argument, (ProtoResponse) input);
            case 10:
                return InAppMessageStreamManager.n((InAppMessageStreamManager) this.target, (ReactiveSource) this.argument, (ProtoResponse) input);
            case 11:
                return InAppMessageStreamManager.s((InAppMessageStreamManager) this.target, (ProtoResponse) this.argument, (InstallationIdResult) input);
            case 12:
                return RateLimiterClient.c((RateLimitProto.RateLimit) this.target, (RateLimit) this.argument, (RateLimitProto.Counter) input);
            case 14:
                {
                    ConnectAuthHandler connectAuthHandler = (ConnectAuthHandler) this.target;
                    ConnectAuthResponse response = (ConnectAuthResponse) this.argument;
                    Boolean bool = (Boolean) input;
                    Checks.checkParameter(connectAuthHandler, "this$0");
                    Checks.checkParameter(response, "$connectAuthResponse");
                    Checks.checkParameter(bool, "it");
                    // The Boolean input takes part only in the check above. The result is whatever
                    // the handler returns for the stored response.
                    return connectAuthHandler.responseHandler.handle(response);
                }
            case 19:
                {
                    CustomDataLoaderImpl customDataLoaderImpl = (CustomDataLoaderImpl) this.target;
                    CustomDataType customDataType = (CustomDataType) this.argument;
                    CustomData customData = (CustomData) input;
                    Checks.checkParameter(customDataLoaderImpl, "this$0");
                    Checks.checkParameter(customDataType, "$customDataType");
                    Checks.checkParameter(customData, "customData");
                    // The fetch time is saved first with the current company and session ids. The
                    // old data of this type is then cleared before the new data is written, so the
                    // two are never mixed.
                    long currentTimeMillis = System.currentTimeMillis();
                    String companyId = customDataLoaderImpl.companyIdProvider.getCompanyId();
                    String sessionId = customDataLoaderImpl.sessionProvider.getSessionId();
                    customDataLoaderImpl.repository.saveFetchTime(customDataType.getType(), currentTimeMillis, companyId, sessionId);
                    customDataLoaderImpl.clearer.clear(customDataType);
                    customDataLoaderImpl.writer.write(customDataType, customData);
                    customDataLoaderImpl.repository.setState(UiState.Idle.INSTANCE);
                    // The incoming data itself is returned, so the next stage receives the same
                    // object that was just written.
                    return customData;
                }
            default:
                return null;
        }
    }

    @Override
    public Object attachCompleter(CompleterAdapter.Completer completer) {
        switch (switching_field) {
            case 0:
                {
                    FocusController focusController = (FocusController) this.target;
                    MeteringAction meteringAction = (MeteringAction) this.argument;
                    // The focus work runs on the controller's executor and settles the completer
                    // there. The returned string is only a label, not the result.
                    focusController.executor.execute(new FocusStartTask(focusController, completer, meteringAction));
                    return "startFocusAndMetering";
                }
            case 2:
                {
                    ImageCapture captureUseCase = (ImageCapture) this.target;
                    ImageCapture.g_2 captureRequest = (ImageCapture.g_2) this.argument;
                    // The completer is tied to a CompletionObserver on the listener executor
                    // before the capture chain is built.
                    captureUseCase.z.g(new CompletionObserver(completer), FirelogInstance.listenerExecutor());
                    ImageCapture.j_2 captureState = new ImageCapture.j_2();
                    // The check and the set share one lock, so concurrent captures store the value
                    // at most once.
                    synchronized (captureUseCase.p) {
                        if (captureUseCase.p.get() == null) {
                            captureUseCase.p.set(captureUseCase.A());
                        }
                    }
                    // The two PreCaptureStep stages share captureState and run in order, step 0
                    // and then step 1, on the same executor service as all later stages.
                    FutureChain preCaptureChain = FutureChain.from(!captureUseCase.o && captureUseCase.A() != 0 ? FutureUtils.immediate(null)
                            : captureUseCase.l.d(new androidx.camera.core.o_2(captureUseCase), 0L, null))
                            .transform(new PreCaptureStep(captureUseCase, captureState, 0), captureUseCase.s)
                            .transform(new PreCaptureStep(captureUseCase, captureState, 1), captureUseCase.s);
                    IgnoreResult ignoreResult = IgnoreResult.INSTANCE;
                    ExecutorService executorService = captureUseCase.s;
                    FunctionAdapter functionAdapter = new FunctionAdapter(ignoreResult);
                    // The IgnoreResult adapter drops the pre-capture result. The CaptureStep
                    // therefore starts from a value-free future, and only once every pre-capture
                    // stage has finished.
                    ChainedFuture chainedFuture = new ChainedFuture<>(functionAdapter, preCaptureChain);
                    preCaptureChain.delegate.addListener(chainedFuture, executorService);
                    FutureChain captureChain = FutureChain.from(chainedFuture).transform(new CaptureStep(captureUseCase, captureRequest), captureUseCase.s);
                    // The final callback gets the shared captureState and the completer, so the
                    // result or failure of the capture settles the completer.
                    androidx.camera.core.n_2 captureCallback = new androidx.camera.core.n_2(captureUseCase, captureState, completer);
                    ExecutorService callbackExecutorService = captureUseCase.s;
                    FutureUtils.CallbackListener callbackListener = new FutureUtils.CallbackListener<>(captureChain, captureCallback);
                    captureChain.delegate.addListener(callbackListener, callbackExecutorService);
                    // Cancelling the completer's future cancels the capture chain. If the
                    // completer has no cancellation future, nothing is registered.
                    FutureCanceller futureCanceller = new FutureCanceller(captureChain, 0);
                    Executor executor = FirelogInstance.callbackExecutor();
                    CompleterFuture cancellationFuture = completer.cancellationFuture;
                    if (cancellationFuture != null) {
                        cancellationFuture.addListener(futureCanceller, executor);
                    }
                    return "takePictureInternal";
                }
            default:
                {
                    // This branch also takes selector 3 and any other selector besides 0 and 2.
                    androidx.camera.view.e_2 viewImpl = (androidx.camera.view.e_2) this.target;
                    Surface surface = (Surface) this.argument;
                    Objects.requireNonNull(viewImpl);
                    CameraLog.debug("TextureViewImpl", "Surface set on Preview.", null);
                    androidx.camera.core.x_2 surfaceRequest = viewImpl.h;
                    Executor executor = FirelogInstance.callbackExecutor();
                    Objects.requireNonNull(completer);
                    // The surface goes to the view's surface request with a consumer that reports
                    // back to the completer on the callback executor.
                    surfaceRequest.a(surface, executor, new CompleterConsumer(completer));
                    return "provideSurface[request=" + viewImpl.h + " surface=" + surface + "]";
                }
        }
    }

    @Override
    public void onSchedule(Exception e) {
        // The exception that the transport scheduling reports is forwarded together with the
        // stored task source and report.
        DataTransportCrashlyticsReportSender.b((TaskSource) this.target, (CrashlyticsReportWithSessionId) this.argument, e);
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        // The display and the activity stored at construction are paired with the message and
        // callbacks this call supplies.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.target,
                (Activity) this.argument, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    @Override
    public Object then(PendingTask task) {
        // The completed task is passed together with the stored date to the fetch handler's
        // helper, and its result becomes the continuation's result.
        return ConfigFetchHandler.c((ConfigFetchHandler) this.target, (Date) this.argument, task);
    }
}
