package u9

import android.content.Context
import android.widget.FrameLayout

/**
 * Written (an R8 name in no file; `ui/base/SwipeGestureListener` kind 1 drags its first child
 * sideways): the sign-in library's frame whose one child is swiped aside.
 */
open class D_2(context: Context) : FrameLayout(context)
