/*
 * Named unit of work with an enabled flag; subclasses implement computeNext.
 */
package up

abstract class Task(val name: String, val enabled: Boolean) {

    var group: TaskGroup? = null
    var lastRun = -1L

    override fun toString(): String {
        return name
    }

    abstract fun computeNext(): Long

}
