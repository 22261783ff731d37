package C7

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger

/**
 * A messenger client's connection to its bound service (R8's name; inferred from
 * [G6.e_2], which makes it): [messenger] is the service's while it is connected.
 */
class U_2(@JvmField val client: G6.e_2) : ServiceConnection {

    @JvmField
    var messenger: Messenger? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        messenger = service?.let(::Messenger)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        messenger = null
    }
}
