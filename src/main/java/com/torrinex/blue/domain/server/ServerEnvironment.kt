package com.torrinex.blue.domain.server

enum class ServerEnvironment(val environment: String) {
    PRODUCTION("PRODUCTION"),
    STAGE("STAGE"), // Alpha
    ACCEPTANCE("ACCEPTANCE"),
    INTERNAL_TEST("INTERNAL_TEST"),
    OTHER("OTHER");


    companion object {
        // Falls back to OTHER when no environment has the given name
        @JvmStatic
        fun getEnvironmentType(environmentName: String): ServerEnvironment {
            for (env in ServerEnvironment.values()) {
                // Compares case-sensitively against the constant name, not the environment string;
                // the two are equal for every entry here.
                if (environmentName == env.name) {
                    return env
                }
            }
            return OTHER
        }

        /**
         * The same lookup under the names the server and Connect code call it by.
         */
        @JvmStatic
        fun of(environmentName: String): ServerEnvironment = getEnvironmentType(environmentName)

        @JvmStatic
        fun fromEnvironment(environmentName: String): ServerEnvironment = getEnvironmentType(environmentName)
    }
}
