package input

/**
 * The amount key listener, under the name some data-binding classes create it with.
 */
class DigitsKeyListener : AmountKeyListener()
