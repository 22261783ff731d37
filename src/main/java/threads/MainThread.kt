package threads

import android.os.Looper

/** The application's main thread, for code that takes a lock-free path only on it. */
object MainThread {
    @JvmField
    val thread: Thread = Looper.getMainLooper().thread
}
