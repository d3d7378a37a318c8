package app.api.servers

import com.torrinex.blue.api.provider.environment.GetServerListResponse

import qq.w_2

import tq.f_2

import xn.q_2

/**
 * Single call with the path "servers", returning q_2 of w_2 of the response.
 */
interface ServerListApi {
    @f_2("servers")
    fun getServerList(): q_2<w_2<GetServerListResponse>>
}
