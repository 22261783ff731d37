package ui.view

import android.view.View
import kotlin.properties.ReadOnlyProperty

/** The child view with [id], looked up on first read and kept. */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<Any?, V> {
    val view by lazy { findViewById<V>(id)!! }
    return ReadOnlyProperty { _, _ -> view }
}

/** The child view with [id] if the layout has one, else null; looked up on first read and kept. */
fun <V : View> View.bindOptionalView(id: Int): ReadOnlyProperty<Any?, V?> {
    val view by lazy { findViewById<V>(id) }
    return ReadOnlyProperty { _, _ -> view }
}
