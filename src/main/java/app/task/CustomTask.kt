/*
 * An immutable task record whose equality compares the guid, name and hierarchy level.
 */
package app.task

data class CustomTask(val guid: String, val name: String, val hierarchyLevel: Int) {
    override fun toString(): String =
        "SeveraCustomTask(guid=$guid, name=$name, hierarchyLevel=$hierarchyLevel)"
}
