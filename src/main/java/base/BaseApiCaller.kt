package base

import com.torrinex.blue.api.ApiEndpoint
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import requests.RequestExecutor
import retrofit2.Response
import schedulers.SchedulerProvider

/**
 * Base of the repositories and API callers. Repositories are built with a [SchedulerProvider] and put their
 * work on its schedulers; API callers are built with a [RequestExecutor] and hand every request to it, which
 * turns the response into its body or an error.
 */
abstract class BaseApiCaller private constructor(
    private val schedulerProvider: SchedulerProvider?,
    private val requestExecutor: RequestExecutor?
) {

    constructor(schedulers: SchedulerProvider) : this(schedulers, null)

    constructor(requestExecutor: RequestExecutor) : this(null, requestExecutor)

    protected val schedulers: SchedulerProvider
        get() = checkNotNull(schedulerProvider) { "built without a SchedulerProvider" }

    fun ioScheduler(): Scheduler = schedulers.io2()

    fun subscribeOn(): Scheduler = schedulers.io2()

    fun mainScheduler(): Scheduler = schedulers.mainThread()

    fun computationScheduler(): Scheduler = schedulers.computation2()

    fun backgroundScheduler(): Scheduler = schedulers.computation2()

    fun <T : Any> executeRequest(operation: ApiEndpoint, single: Single<Response<T>>): Single<T> =
        checkNotNull(requestExecutor) { "built without a RequestExecutor" }.execute(operation, single)

    fun <T : Any> callApi(operation: ApiEndpoint, single: Single<Response<T>>): Single<T> = executeRequest(operation, single)

    fun <T : Any> executeCall(operation: ApiEndpoint, single: Single<Response<T>>): Single<T> = executeRequest(operation, single)

    fun <T : Any> handleRequest(operation: ApiEndpoint, single: Single<Response<T>>): Single<T> = executeRequest(operation, single)

    fun <T : Any> performRequest(operation: ApiEndpoint, single: Single<Response<T>>): Single<T> = executeRequest(operation, single)

    fun <T : Any> runRequest(operation: ApiEndpoint, single: Single<Response<T>>): Single<T> = executeRequest(operation, single)
}
