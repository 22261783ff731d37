package u9

import android.content.Context
import android.widget.FrameLayout

/**
 * The sign-in library's frame whose one child is swiped aside (an R8 name;
 * `ui/base/SwipeGestureListener` kind 1 drags its first child sideways).
 */
open class D_2(context: Context) : FrameLayout(context)
