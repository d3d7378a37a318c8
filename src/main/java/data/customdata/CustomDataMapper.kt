/*
 * Declares the conversion from a GetCustomDataResponse into a CustomData value.
 */
package data.customdata

import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse
import customdata2.CustomData

interface CustomDataMapper {

    fun map(from: GetCustomDataResponse): CustomData

}
