package textinput

import input.AmountKeyListener

/**
 * The amount key listener, under the name some data-binding classes create it with.
 */
class DecimalKeyListener : AmountKeyListener()
