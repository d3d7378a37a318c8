package app.model

class TaskNode(var guid: String, var name: String, var done: Boolean, val tasks: ArrayList<TaskNode>) {

     /**
      * Empty node: blank guid and name, not done, and no children.
      */
     internal constructor() : this("", "", false, ArrayList())

    override fun toString(): String {
        return name
    }
}
