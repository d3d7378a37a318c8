/*
 * Contract for Severa data: task nodes, cases, taxes as CustomTask, the chosen custom case and an
 * integration id, plus LiveData views of taxes, cases and products for an id and user GUID.
 * Implementations supply the abstract members; the default members at the end only forward to
 * them, so overriding a base member changes its aliases too.
 */
package severa.repository

import androidx.lifecycle.LiveData
import app.model.CaseItem
import app.model.Percentage
import app.model.ProductItem
import app.model.TaskNode
import app.task.CustomTask
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import customdata2.SeverasCustomData as SeveraCustomData2

interface SeveraRepository {
    fun getCompanies(): List<TaskNode>
    fun saveCustomCase(customCase: SeveraCustomCase?)
    fun deleteCasesFor(id: String?, userGuid: String?)
    fun insertCases(caseItems: List<CaseItem>?)
    fun setIntegrationId(id: Int)
    fun insertTaxes(taxList: List<CustomTask>?)
    fun saveIntegrationInfo(customData: SeveraCustomData2?, id: String?, userGuid: String?)
    fun getIntegrationId(): Int
    fun getTaxes(): List<CustomTask>
    fun observeTaxes(id: String?, userGuid: String?): LiveData<List<Percentage>>
    fun observeCases(id: String?, userGuid: String?): LiveData<List<CaseItem>>
    fun observeProducts(id: String?, userGuid: String?): LiveData<List<ProductItem>>
    fun getCases(): List<CaseItem>
    fun insertCompanies(companies: List<TaskNode>?)
    fun getCustomCase(): SeveraCustomCase?

    // The same operations under the names the case and phase pickers and the Severa form use.
    fun loadCases(): List<CaseItem> = getCases()
    fun setCases(cases: List<CaseItem>?) = insertCases(cases)
    /**
     * setSelectedCase and setCustomCase both write through saveCustomCase, and getSelectedCase
     * reads the result back through getCustomCase.
     */
    fun setSelectedCase(customCase: SeveraCustomCase?) = saveCustomCase(customCase)
    fun getSelectedCase(): SeveraCustomCase? = getCustomCase()
    fun setCustomCase(customCase: SeveraCustomCase?) = saveCustomCase(customCase)
    /**
     * getPhases, severaTasks and getCompanies are the same read, and setPhases writes through
     * insertCompanies.
     */
    fun setPhases(phases: List<TaskNode>?) = insertCompanies(phases)
    fun getPhases(): List<TaskNode> = getCompanies()
    /**
     * setLevel and count store and read the integration id, not a separate level or count.
     */
    fun setLevel(level: Int) = setIntegrationId(level)
    fun count(): Int = getIntegrationId()
    /**
     * setTasks and serverTasks write and read the CustomTask list through insertTaxes and
     * getTaxes.
     */
    fun setTasks(tasks: List<CustomTask>?) = insertTaxes(tasks)
    fun severaTasks(): List<TaskNode> = getCompanies()
    fun serverTasks(): List<CustomTask> = getTaxes()
}
