package responsemapping

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import io.reactivex.rxjava3.core.Single
import server2.BaseResponse

/**
 * Keeps the reply's code and message as they came.
 */
class ResponseMapperImpl : ResponseMapper {
    override fun invoiceResponse(response: BaseResponseApi): Single<BaseResponse> =
        Single.just(BaseResponse(response.response, response.message))
}
