package Be

import android.content.Context

/**
 * Written (R8's `Be.u_2`, in no file): the source of an image load (`app.dispatch2.DispatchingListener`
 * 1, a Glide bitmap load); the load reads only its context.
 */
class u_2(@JvmField val c: Context)
