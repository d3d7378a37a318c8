/*
 * Ten fixed enum keys; code that stores or compares them by name or ordinal depends on these names
 * and this order.
 */
package com.torrinex.blue.parser.json

enum class TypeTokenKey {
    KEY_SERVER_LIST,
    KEY_INBOUND_EMAIL_LIST,
    PREF_TOKEN_LIST,
    PREF_COMPANIES_LIST,
    PREF_LAST_SIGNED_IN_USER_LIST,
    PREF_CUSTOM_TEXTS,
    CUSTOM_DATA_VALUE_TOKEN_KEY,
    ZENNERA_PAYLOADS_TOKEN_KEY,
    SEVERA_CASE_TASK_TOKEN_KEY,
    SEVERA_CUSTOM_DATA_TOKEN_KEY,
}
