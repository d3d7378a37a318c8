package responsemapping

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import io.reactivex.rxjava3.core.Single
import server2.BaseResponse

/**
 * Turns the backend's plain reply into the app's response model.
 */
interface ResponseMapper {
    fun invoiceResponse(response: BaseResponseApi): Single<BaseResponse>
}
