/*
 * Gson response body that maps the "ServerList" JSON array to a list of server entries, null when
 * the key is absent, and extends BaseResponseApi.
 */
package com.torrinex.blue.api.provider.environment

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi
import com.google.gson.annotations.SerializedName

data class GetServerListResponse(
        @SerializedName("ServerList") val serverList: ArrayList<ServerDataApi>?
) : BaseResponseApi()
