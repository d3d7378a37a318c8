/*
 * Holds a fixed-size slot array and a fill count for one ExecutionContext.
 */
package heap

import scope.ExecutionContext

class SlotBuffer(val owner: ExecutionContext, size: Int) {

    var slots: Array<Any?> = arrayOfNulls(size)
    var count = 0
}
