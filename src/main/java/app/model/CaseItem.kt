/*
 * Names a case; the internal constructor gives an empty guid and task tree.
 */
package app.model

class CaseItem(val guid: String, val caseName: String, val tasks: TaskNode) {

    internal constructor(caseName: String) : this("", caseName, TaskNode())

    override fun toString(): String {
        return caseName
    }
}
