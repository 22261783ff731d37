/*
 * Acts as a RecyclerView whose touch interception can be switched off, so gestures go to child
 * views instead of being taken for scrolling.
 */
package ru.yandex.metro.route.ui.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RouteWithDetailsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    // Если true, касания не перехватываются
    var ignoreMotionEvent: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (ignoreMotionEvent) {
            false
        } else {
            // When the flag is false, the usual RecyclerView interception applies.
            super.onInterceptTouchEvent(ev)
        }
    }
}
