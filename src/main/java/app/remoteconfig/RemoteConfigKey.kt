/*
 * Names remote config parameters. Each string is the lookup name passed to the config library, and
 * it must match the parameter name in the defaults file and the fetched configuration; otherwise
 * lookups fall back to the library's empty defaults.
 */
package app.remoteconfig

enum class RemoteConfigKey(val key: String) {
    APP_RATE_ENABLED("app_rate_enabled"),
    APP_RATE_DISPLAY_TIMES_LIMIT("app_rate_display_times_limit"),

    DISPLAY_APP_RATE_AFTER_UPLOAD("display_app_rate_after_upload"),
    DISPLAY_APP_RATE_AFTER_DISMISS("display_app_rate_after_dismiss"),

    APP_RATE_DISPLAYED_TIMES("app_rate_displayed_times"),
    WEB_APPS_ENABLED("web_apps_enabled"),
    ADMINISTRATION_EXTRA_FIELDS_VISIBLE("administration_extra_fields_visible"),
    ADMINISTRATION_SMARTSCAN_ENABLED("administration_smartscan_enabled"),
    CHROME_TAB_LOGIN_ENABLED("chrome_tab_login_enabled"),

    ALREDEX_API_KEY_TEST("alredex_api_key_test"),
    ALREDEX_API_KEY_RELEASE("alredex_api_key_release"),

    ACCOUNTVIEW_PDF_ENABLED("account_view_pdf_enabled")
}
