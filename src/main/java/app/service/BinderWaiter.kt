/*
 * A ServiceConnection that keeps the binder a bound service hands back and opens a one-count
 * latch, so a caller can wait on it until a binder or a null binding arrives.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class BinderWaiter : ServiceConnection {

  val latch: CountDownLatch = CountDownLatch(1)
  var binder: IBinder? = null


  override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
    binder = serviceBinder
    latch.countDown()
  }


  override fun onServiceDisconnected(name: ComponentName) {
  }


  // Releases waiting callers also when the service hands out no binder
  override fun onNullBinding(name: ComponentName) {
    latch.countDown()
  }
}
