/*
 * Converts Severa cases between four shapes. Database records keep the whole task tree as one JSON
 * string, written and read through the injected JsonParser. Body and domain cases carry a flat
 * task list with hierarchy levels. API cases carry a nested task tree, which toTaskModels copies
 * recursively into TaskNode objects. Each method maps item by item in input order and keeps no
 * state between calls.
 */
package app.severa.mapping

import com.torrinex.blue.api.provider.blue.body.SeveraCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import com.torrinex.blue.parser.json.TypeTokenKey
import app.expense.model.CaseRecord
import app.json.JsonParser
import app.model.CaseItem
import app.model.TaskNode
import app.task.CustomTask

/**
 * Converts Severa case payloads between API, database, body, and domain models.
 */
class EvriLinMapperImpl(
    private val jsonMapper: JsonParser
) : EvriLinMapper {
    override fun toCaseEntities(
        items: List<CaseItem>,
        userId: String?,
        companyId: String?
    ): List<CaseRecord> {
        // Every record gets the same userId and companyId, and an empty input list gives an empty
        // result.
        return items.map { item ->
            CaseRecord(
                userId = userId,
                companyId = companyId,
                guid = item.guid,
                caseName = item.caseName,
                // The task tree is stored as JSON.
                tasksJson = jsonMapper.toJson(item.tasks)
            )
        }
    }

    override fun toCaseModels(entities: List<CaseRecord>): List<CaseItem> {
        return entities.map { entity ->
            val tasks: TaskNode = entity.tasksJson?.let {
                // If tasksJson is null, or its JSON parses to null, the item gets an empty
                // TaskNode instead, so the returned item's tasks are never null.
                jsonMapper.fromJsonByKey(it, TypeTokenKey.SEVERA_CASE_TASK_TOKEN_KEY) as TaskNode?
            } ?: TaskNode()
            CaseItem(
                guid = entity.guid,
                caseName = entity.caseName,
                tasks = tasks
            )
        }
    }

    override fun toBodyCase(evriLin: SeveraCustomCase?): SeveraCustomDataBody.Case? {
        if (evriLin == null) return null
        val tasks = evriLin.tasks
        // Tasks are copied field by field into a flat body list. hierarchyLevel carries the
        // nesting, since no child lists are built here.
        val bodyTasks = tasks.map { task ->
            SeveraCustomDataBody.Task(
                guid = task.guid,
                name = task.name,
                hierarchyLevel = task.hierarchyLevel
            )
        }.toCollection(ArrayList())
        return SeveraCustomDataBody.Case(
            guid = evriLin.guid,
            name = evriLin.name,
            tasks = bodyTasks
        )
    }

    override fun toDomainCase(bodyCase: SeveraCustomDataBody.Case?): SeveraCustomCase? {
        if (bodyCase == null) return null
        // A body case with null tasks maps to a domain case with an empty task list, not null.
        val bodyTasks = bodyCase.tasks ?: emptyList<SeveraCustomDataBody.Task>().toCollection(ArrayList())
        val domainTasks = bodyTasks.map { task ->
            CustomTask(
                guid = task.guid,
                name = task.name,
                hierarchyLevel = task.hierarchyLevel
            )
        }.toCollection(ArrayList())
        return SeveraCustomCase(
            guid = bodyCase.guid,
            name = bodyCase.name,
            tasks = domainTasks
        )
    }

    override fun fromApiCases(api: SeveraApi?): List<CaseItem> {
        // A null api or a null cases list yields an empty result.
        val apiCases = api?.cases ?: emptyList()
        return apiCases.map { apiCase ->
            val apiTask = apiCase.task
            // Each API case holds at most one root task. When it is missing, the case gets an
            // empty TaskNode.
            val tasks = if (apiTask != null) {
                TaskNode(
                    guid = apiTask.guid,
                    name = apiTask.name,
                    isLocked = apiTask.isLocked,
                    tasks = toTaskModels(apiTask.tasks)
                )
            } else {
                TaskNode()
            }
            CaseItem(
                guid = apiCase.guid,
                caseName = apiCase.name,
                tasks = tasks
            )
        }
    }

    /**
     * Recurses once per nesting level, and a null child list becomes an empty list at that level.
     * For example, a list of two tasks where the first holds one child yields two TaskNode
     * objects, and the first of them has one nested node.
     */
    fun toTaskModels(tasks: ArrayList<SeveraApi.Task>?): ArrayList<TaskNode> {
        return if (tasks == null) {
            arrayListOf()
        } else {
            tasks.map { task ->
                TaskNode(
                    guid = task.guid,
                    name = task.name,
                    isLocked = task.isLocked,
                    tasks = toTaskModels(task.tasks)
                )
            }.toCollection(ArrayList())
        }
    }
}
