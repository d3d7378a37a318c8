/*
 * Implements SeveraRepository over two stores: an in-memory cache for the selected integration,
 * the custom case and the current lists, and SeveraLocalStore for entities kept per user and
 * company. The get methods read back what the cache writes and return empty lists when nothing or
 * null was stored. Entity writes go through SeveraDataMapper, and the observe methods map the
 * store's LiveData back into models on each emission.
 */
package app.severa2

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.model.CaseItem
import app.model.Percentage
import app.model.ProductItem
import app.model.TaskNode
import app.severa.mapping.SeveraDataMapper
import app.integration.severa.SeveraCache as EvriLinState
import app.task.CustomTask
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import customdata2.SeverasCustomData as SeveraCustomData2
import base.BaseApiCaller
import java.util.Collections
import schedulers.SchedulerProvider
import severa.local.SeveraLocalStore
import severa.repository.SeveraRepository

class SeveraPresenter(
    schedulerProvider: SchedulerProvider,
    private val severaApi: SeveraLocalStore,
    private val severaCache: EvriLinState,
    private val mapper: SeveraDataMapper
) : BaseApiCaller(schedulerProvider), SeveraRepository {

    override fun getCompanies(): List<TaskNode> {
        // Reads phases, the field insertCompanies writes.
        return severaCache.phases.orEmpty()
    }

    override fun saveCustomCase(scc: SeveraCustomCase?) {
        severaCache.customCase = scc
    }

    override fun deleteCasesFor(userId: String?, companyId: String?) {
        severaApi.clearAll(userId, companyId)
    }

    override fun insertCases(list: List<CaseItem>?) {
        // Stores a new ArrayList, so later changes to the caller's list do not reach the cache;
        // the elements are shared, and the equal sizes keep Collections.copy from throwing. A null
        // list stores null.
        severaCache.products = (
            list?.let { listCopy ->
                ArrayList(listCopy).also {
                    Collections.copy(it, listCopy)
                }
            }
        )
    }

    override fun setIntegrationId(integrationId: Int) {
        // The integration id is kept in selectedPosition, which getIntegrationId returns.
        severaCache.selectedPosition = integrationId
    }

    override fun insertTaxes(list: List<CustomTask>?) {
        // Same copy as insertCases, kept in workTypes, which getTaxes reads.
        severaCache.workTypes = (
            list?.let { listCopy ->
                ArrayList(listCopy).also {
                    Collections.copy(it, listCopy)
                }
            }
        )
    }

    override fun saveIntegrationInfo(
        data: SeveraCustomData2?,
        user: String?,
        companyId: String?
    ) {
        // Null data saves nothing; otherwise cases, products and taxes are saved in that order,
        // each mapped with the user and company.
        data?.let { scd ->
            severaApi.saveCases(mapper.toCaseEntities(scd.cases, user, companyId))
            severaApi.saveProducts(mapper.toProductEntities(scd.products, user, companyId))
            severaApi.saveTaxes(mapper.toTaxEntities(scd.taxes, user, companyId))
        }
    }

    override fun getIntegrationId(): Int {
        return severaCache.selectedPosition
    }

    override fun getTaxes(): List<CustomTask> {
        return severaCache.workTypes.orEmpty()
    }

    override fun observeTaxes(
        userName: String?,
        companyId: String?
    ): LiveData<List<Percentage>> {
        return severaApi.observeTaxes(
            userName,
            companyId
        ).map { list -> mapper.toTaxModels(list) }
    }

    override fun observeCases(
        userName: String?,
        companyId: String?
    ): LiveData<List<CaseItem>> {
        return severaApi.observeCases(userName, companyId)
            .map { list -> mapper.toCaseModels(list) }
    }

    override fun observeProducts(
        userName: String?,
        companyId: String?
    ): LiveData<List<ProductItem>> {
        return severaApi.observeProducts(
            userName,
            companyId
        )
            .map { list -> mapper.toProductModels(list) }
    }

    override fun getCases(): List<CaseItem> {
        // Reads products, the field insertCases writes.
        return severaCache.products.orEmpty()
    }

    override fun insertCompanies(list: List<TaskNode>?) {
        // Same copy as insertCases, kept in phases for getCompanies.
        severaCache.phases = (
            list?.let { listCopy ->
                ArrayList(listCopy).also {
                    Collections.copy(it, listCopy)
                }
            }
        )
    }

    override fun getCustomCase(): SeveraCustomCase? {
        return severaCache.customCase
    }

}
