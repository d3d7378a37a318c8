/*
 * Lists each remote API call and sorts it by whether it needs an access token; both methods rest
 * on one exhaustive when, so they always give the same answer.
 */
package com.torrinex.blue.api

enum class ApiEndpoint {
    GET_SERVER_LIST,
    DELETE_PHOTO,
    GET_COMPANIES,
    GET_COMPANIES_FROM_AUTO_INVOICE,
    GET_COMPANIES_FROM_GALNOLIX,
    GET_DOCUMENT,
    GET_CUSTOM_DATA,
    GET_METADATA_LIST,
    GET_SETTINGS,
    GET_EMAIL,
    GET_PHOTO,
    GET_ACCESS_TOKEN,
    GET_INVOICE_STATES,
    GET_CURRENCIES,
    GET_CUSTOM_TEXTS,
    CREATE_PHOTO,
    INTERPRET_DOCUMENT,
    REGISTER_DEVICE,
    GET_TOKEN,
    PUT_SETTINGS,
    PUT_METADATA,
    CONNECT_AUTH,
    CONNECT_REVOKE_TOKEN;

    /**
     * Delegates to the token-error check, so an endpoint needs a token exactly when its token
     * errors are intercepted.
     */
    fun requiresAccessToken(): Boolean = shouldInterceptTokenError()

    /**
     * No else branch: a new constant will not compile until it is put in one group.
     */
    fun shouldInterceptTokenError(): Boolean = when (this) {
        GET_SERVER_LIST,
        GET_COMPANIES,
        GET_COMPANIES_FROM_AUTO_INVOICE,
        GET_COMPANIES_FROM_GALNOLIX,
        GET_TOKEN,
        GET_INVOICE_STATES,
        GET_CURRENCIES,
        GET_CUSTOM_TEXTS,
        GET_ACCESS_TOKEN,
        CONNECT_AUTH,
        CONNECT_REVOKE_TOKEN -> false
        
        DELETE_PHOTO,
        GET_DOCUMENT,
        GET_CUSTOM_DATA,
        GET_METADATA_LIST,
        GET_SETTINGS,
        GET_EMAIL,
        GET_PHOTO,
        CREATE_PHOTO,
        INTERPRET_DOCUMENT,
        REGISTER_DEVICE,
        PUT_SETTINGS,
        PUT_METADATA -> true
    }
}
