package app.auth4

import xn.b_2

interface ItemProvider {
  /**
   * Returns one value per call, with no arguments to choose it.
   */
  fun provide(): b_2
}
