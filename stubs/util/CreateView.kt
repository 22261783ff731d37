package util

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for the layout DSL's view factory (served by no registry): makes a view of type [T] in
 * [context], with the style attribute and resource when either is given.
 */
inline fun <reified T : View> createView(context: Context, defStyleAttr: Int, defStyleRes: Int): T =
    if (defStyleAttr == 0 && defStyleRes == 0) {
        T::class.java.getConstructor(Context::class.java).newInstance(context)
    } else {
        T::class.java.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.java, Int::class.java)
            .newInstance(context, null, defStyleAttr, defStyleRes)
    }
