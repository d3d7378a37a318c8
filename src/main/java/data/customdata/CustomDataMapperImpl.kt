/*
 * Builds one CustomData from a GetCustomDataResponse by passing each of its three optional parts
 * to its own converter. A part that is missing from the response becomes null in the result.
 */
package data.customdata

import app.expense.mapping.ExpenseCustomDataMapper
import app.zennera.convert.ZenneraPayloadConverter
import app.severa.mapping.SeveraDataMapper
import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse
import customdata2.CustomData

class CustomDataMapperImpl(
    private val expenseMapper: ExpenseCustomDataMapper,
    private val zenneraMapper: ZenneraPayloadConverter,
    private val severaMapper: SeveraDataMapper) : CustomDataMapper {

    /**
     * The arguments are positional: the zennera result comes first, then severa, then expense.
     */
    override fun map(from: GetCustomDataResponse): CustomData =
            CustomData(from.zenneraApi?.let { zenneraMapper.fromApi(it) } ?: null,
                    from.severaApi?.let { severaMapper.toSyncData(it) } ?: null,
                    from.expenseApi?.let { expenseMapper.fromApi(it) } ?: null)

}
