/*
 * Finds one custom text by name, or loads all of them as a Single.
 */
package app.remote

import com.torrinex.blue.domain.custom.model.CustomText
import io.reactivex.rxjava3.core.Single

interface CustomTextApi2 {

    fun findCustomText(textName: String): CustomText?

    fun loadCustomTexts(): Single<List<CustomText>>
}
