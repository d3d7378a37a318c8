package app.auth4

/**
 * Tells whether the last sign-in at the auth server is recent enough to still count.
 */
interface SyncFreshness {
  fun isFresh(): Boolean
}
