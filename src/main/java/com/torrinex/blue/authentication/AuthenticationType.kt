/*
 * Maps the integer authentication-type extras to enum values. For example, fromType(2) gives
 * AUTO_SWITCH, and any number outside 1 to 3, such as the -1 used for a missing extra, throws
 * IllegalArgumentException.
 */
package com.torrinex.blue.authentication

enum class AuthenticationType(val type: Int) {
        MANUAL(1), AUTO_SWITCH(2), RE_LOGIN(3);

        companion object {
            fun fromType(type: Int): AuthenticationType = when (type) {
                MANUAL.type -> MANUAL
                AUTO_SWITCH.type -> AUTO_SWITCH
                RE_LOGIN.type -> RE_LOGIN
                else -> throw IllegalArgumentException("Illegal CompanyAddType used: $type")
            }
        }
    }
