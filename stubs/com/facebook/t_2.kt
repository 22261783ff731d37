// Stand-in for the Facebook SDK's entry point (R8 name): the SDK is not here and nothing
// initializes it, so asking for its application context fails as before the SDK's initialization.
package com.facebook

import android.content.Context

object t_2 {
    @JvmStatic
    fun b(): Context = throw IllegalStateException("The SDK has not been initialized")
}
