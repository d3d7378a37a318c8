/*
 * Sealed login state hierarchy; LoginStateDefault is its only, singleton, member.
 */
package alredex.login

sealed class LoginStateBase {
    object LoginStateDefault : LoginStateBase()
}
