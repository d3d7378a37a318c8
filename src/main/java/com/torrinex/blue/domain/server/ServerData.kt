/*
 * Describes a backend endpoint by name, URL, developer flag and environment name, and tracks
 * whether it is selected. The companion builds a fresh instance per ServerType through the
 * three-argument constructor, so isDeveloper is false for each. setSelectedServer recomputes
 * isSelected by URL comparison; isSelectedManually is not set here.
 */
package com.torrinex.blue.domain.server

class ServerData(val name: String, val url: String, val isDeveloper: Boolean, val environment: String) {
    var isSelected: Boolean = false
    var isSelectedManually: Boolean = false

    enum class ServerType {
        ALPHA,
        LIVE,
        WEB_APPS_LIVE,
    }

    constructor(name: String, url: String, environment: String) : this(name, url, false, environment)

    /**
     * Exact string match only: a null URL, or one differing in case or a trailing slash, clears
     * the selection.
     */
    fun setSelectedServer(currentUrl: String?) {
        if (currentUrl != null && url == currentUrl) {
            isSelected = true
        } else {
            isSelected = false
        }
    }

    companion object {
        private const val alphaUrl = "https://photoservice.test.vismaonline.com/Api/App/AppService.svc"
        private const val prodUrl = "https://photoservice.vismaonline.com/Api/App/AppService.svc"
        private const val prodUrlWebApps = "https://vscan-app-prod.azurewebsites.net/Api/App/AppService.svc"

        @JvmStatic
        fun getServerData(type: ServerType) : ServerData {
            return when (type) {
                ServerType.ALPHA -> ServerData("Test", alphaUrl, ServerEnvironment.STAGE.environment)
                // LIVE and WEB_APPS_LIVE share PRODUCTION, differing only in name and URL.
                ServerType.LIVE -> ServerData("Production", prodUrl, ServerEnvironment.PRODUCTION.environment)
                ServerType.WEB_APPS_LIVE -> ServerData("Web Apps Production", prodUrlWebApps, ServerEnvironment.PRODUCTION.environment)
            }
        }
    }
}
