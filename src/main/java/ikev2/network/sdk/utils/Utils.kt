package ikev2.network.sdk.utils

import java.net.InetAddress
import java.net.UnknownHostException

object Utils {
    @Throws(UnknownHostException::class)
    fun getHostAddress(host: String): String = InetAddress.getByName(host).hostAddress!!
}
