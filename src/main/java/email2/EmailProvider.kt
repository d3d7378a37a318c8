/*
 * Contract for a one-shot email fetch returned as an RxJava Single.
 */
package email2

import com.torrinex.blue.api.provider.blue.responses.GetEmailResponse
import io.reactivex.rxjava3.core.Single

interface EmailProvider {
    fun fetchEmail(): Single<GetEmailResponse>
}
