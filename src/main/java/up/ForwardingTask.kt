/*
 * Adapts a lambda into a Task whose computeNext runs it and returns -1.
 */
package up

class ForwardingTask(val delegate: () -> Unit, notref: String, keepAlive: Boolean, name: String, enabled: Boolean) : Task(name, enabled) {
    override fun computeNext(): Long {
        delegate()
        return -1
    }
}
