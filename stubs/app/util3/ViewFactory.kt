package app.util3

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for the layout DSL's view maker (see `app.widget.ThemedCheckBox`): a view of a class
 * that its inlined factories do not name, made through the class's own constructor.
 */
object ViewFactory {

    /** A [viewClass] made with its `(Context)` constructor. */
    @JvmStatic
    fun <V : View> instantiate(context: Context, viewClass: Class<V>): V =
        viewClass.getConstructor(Context::class.java).newInstance(context)

    /** A [viewClass] made with its styled `(Context, AttributeSet, Int, Int)` constructor. */
    @JvmStatic
    fun <V : View> instantiateStyled(viewClass: Class<V>, context: Context, defStyleAttr: Int, defStyleRes: Int): V =
        viewClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(context, null, defStyleAttr, defStyleRes)
}
