/*
 * Lists three kinds of login as plain enum constants, with no fields or behavior.
 */
package com.torrinex.blue.domain.token.model

enum class LoginType {
    INCOMPLETE_LOGIN, MANUAL, FORCE
}
