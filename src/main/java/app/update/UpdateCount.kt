/*
 * Carries one immutable Int count, with no range checks.
 */
package app.update

class UpdateCount(val count: Int)
