/*
 * Turns one invocation of a service method into an HTTP call and adapts it to the method's return
 * form. invoke() builds a fresh HttpApiCall from the request factory, the invocation arguments,
 * the call factory and the response converter, then hands it to the abstract c(). a_3 returns the
 * adapter's result directly. c_2 and b_2 instead adapt the call, suspend the continuation taken
 * from the last argument, enqueue the call with a callback that resumes it, and return the
 * suspension's result.
 */
package retrofit2;

import calls.ApiCall;
import calls.BodyCancellationHandler;
import calls.BodyContinuationCallback;
import calls.CallTransformer;
import calls.Converter;
import calls.HttpApiCall;
import calls.RequestFactory;
import calls.ResponseCancellationHandler;
import calls.ResponseContinuationCallback;
import calls.ServiceInvoker;
import calls.SuspendHelpers;

import continuation.Continuation;

import coroutinestate.SuspensionState;

import interception.ContinuationInterception;

import network.Call;
import network.ResponseBody;

import suspension.CancellableSuspension;

public abstract class a_2<ResponseT, ReturnT> extends ServiceInvoker<ReturnT> {
    /**
     * Builds the request for each invocation together with the arguments; a, b and c are shared by
     * every call this invoker creates.
     */
    public final RequestFactory a;
    public final Call.Factory b;
    public final Converter<ResponseBody, ResponseT> c;

    public a_2(
            RequestFactory requestFactory,
            Call.Factory callFactory,
            Converter<ResponseBody, ResponseT> responseConverter) {
        this.a = requestFactory;
        this.b = callFactory;
        this.c = responseConverter;
    }

    @Override
    public final ReturnT invoke(Object[] args) {
        // A new HttpApiCall is created on every invoke and is never reused between invocations.
        ApiCall<ResponseT> call = new HttpApiCall<>(a, args, b, c);
        return c(call, args);
    }

    public abstract ReturnT c(ApiCall<ResponseT> call, Object[] args);

    /**
     * Non-suspending form: the adapter turns the call straight into the return value, and the
     * arguments are ignored.
     */
    public static final class a_3<ResponseT, ReturnT> extends a_2<ResponseT, ReturnT> {
        public final CallTransformer<ResponseT, ReturnT> d;

        public a_3(
                RequestFactory requestFactory,
                Call.Factory callFactory,
                Converter<ResponseBody, ResponseT> responseConverter,
                CallTransformer<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public ReturnT c(ApiCall<ResponseT> call, Object[] args) {
            return d.adapt(call);
        }
    }

    /**
     * Suspending form that resumes through the response-level callback; it differs from b_2 only
     * in the cancellation handler and callback types.
     */
    public static final class c_2<ResponseT> extends a_2<ResponseT, Object> {
        public final CallTransformer<ResponseT, ApiCall<ResponseT>> d;

        public c_2(
                RequestFactory requestFactory,
                Call.Factory callFactory,
                Converter<ResponseBody, ResponseT> responseConverter,
                CallTransformer<ResponseT, ApiCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public Object c(ApiCall<ResponseT> call, Object[] args) {
            call = d.adapt(call);

            // the continuation is always passed as the last argument
            Continuation continuation = (Continuation) args[args.length - 1];

            try {
                // The cancellation handler is attached before enqueue, so a cancellation arriving
                // at any point after the request starts already finds it in place.
                CancellableSuspension suspended = new CancellableSuspension<>(ContinuationInterception.intercepted(continuation), 1);
                suspended.invokeOnCancellation(new ResponseCancellationHandler(call));
                call.enqueue(new ResponseContinuationCallback(suspended));
                Object result = suspended.getResult();
                SuspensionState suspendedMarker = SuspensionState.COROUTINE_SUSPENDED;
                return result;
            } catch (Exception e) {
                // Any exception thrown while suspending or enqueueing is handed to suspendAndThrow
                // along with the continuation, and its return value becomes the result.
                return SuspendHelpers.suspendAndThrow(e, continuation);
            }
        }
    }

    /**
     * Same suspension flow as c_2, but with the body-level cancellation handler and callback.
     */
    public static final class b_2<ResponseT> extends a_2<ResponseT, Object> {
        public final CallTransformer<ResponseT, ApiCall<ResponseT>> d;

        public b_2(
                RequestFactory requestFactory,
                Call.Factory callFactory,
                Converter<ResponseBody, ResponseT> responseConverter,
                CallTransformer<ResponseT, ApiCall<ResponseT>> callAdapter,
                boolean isNullable) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public Object c(ApiCall<ResponseT> call, Object[] args) {
            call = d.adapt(call);

            // the continuation is always passed as the last argument
            Continuation continuation = (Continuation) args[args.length - 1];

            try {
                CancellableSuspension suspended = new CancellableSuspension<>(ContinuationInterception.intercepted(continuation), 1);
                suspended.invokeOnCancellation(new BodyCancellationHandler(call));
                call.enqueue(new BodyContinuationCallback(suspended));
                Object result = suspended.getResult();
                SuspensionState suspendedMarker = SuspensionState.COROUTINE_SUSPENDED;
                return result;
            } catch (Exception e) {
                return SuspendHelpers.suspendAndThrow(e, continuation);
            }
        }
    }
}
