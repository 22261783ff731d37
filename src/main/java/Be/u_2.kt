package Be

import android.content.Context

/**
 * The source of an image load (`app.dispatch2.DispatchingListener` 1, a Glide bitmap load); the load
 * reads only its context (R8's `Be.u_2`).
 */
class u_2(@JvmField val c: Context)
