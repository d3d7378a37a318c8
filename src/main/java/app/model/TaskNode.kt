package app.model

class TaskNode(var guid: String, var name: String, isLocked: Boolean, val tasks: ArrayList<TaskNode>) {
    var done: Boolean = isLocked

    /**
     * The child tasks, under the name the task pickers read them by.
     */
    val subtasks: ArrayList<TaskNode> get() = tasks


     /**
      * Empty node: blank guid and name, not done, and no children.
      */
     internal constructor() : this("", "", false, ArrayList())

    override fun toString(): String {
        return name
    }
}
