package N2

import android.net.ConnectivityManager
import android.net.Network
import com.yandex.passport.internal.network.NetworkStateLiveData

/**
 * R8-merged network callback of the sign-in library, chosen by [kind]. Kind 3 is
 * [NetworkStateLiveData]'s: each network that comes or goes posts whether the device is connected.
 */
class e_2(private val kind: Int, private val owner: Any) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = changed()

    override fun onLost(network: Network) = changed()

    private fun changed() {
        when (kind) {
            3 -> (owner as NetworkStateLiveData).let { it.postValue(it.isConnected()) }
        }
    }
}
