package com.torrinex.blue.api.provider.environment

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi
import o6.c_2

/**
 * serverList is nullable, so callers must handle a response without a list.
 */
data class GetServerListResponse(
        @c_2("ServerList") val serverList: ArrayList<ServerDataApi>?
) : BaseResponseApi()
