package x4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** R8's name for a broadcast receiver that runs the block it is given on each broadcast it receives. */
class d_2(private val block: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) = block()
}
