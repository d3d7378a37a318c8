package connect

import app.auth3.AuthTokenResponse
import qq.w_2
import tq.d_2
import tq.e_2
import tq.o_2
import xn.q_2

interface ConnectTokenApi {


    /**
     * Paths are relative; both take the whole parameter map built by ConnectClientImpl.
     */
    @e_2
    @o_2("connect/token")
    fun requestToken(@d_2 params: Map<String, String?>): q_2<w_2<AuthTokenResponse>>

    @e_2
    @o_2("connect/revocation")
    fun revokeToken(@d_2 params: Map<String, String?>): q_2<w_2<Unit>>
}
