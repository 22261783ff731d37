/*
 * Maps kind to a result for one WebView. Kinds 0, 3 and 5 wrap it in a fresh FrameLayout built
 * from the given Context. Kinds 1, 2 and 4, and any other value, yield WebViewDisposeResult
 * variants 0 to 3.
 */
package com.yandex.passport.internal.social.esia

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

class WebViewContainerFactory(
    private val view: WebView,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> container(it as Context)
        1 -> WebViewDisposeResult(view, 0)
        2 -> WebViewDisposeResult(view, 1)
        3 -> container(it as Context)
        4 -> WebViewDisposeResult(view, 2)
        5 -> container(it as Context)
        else -> WebViewDisposeResult(view, 3)
    }

    // Кладёт WebView в новый контейнер, сперва отсоединив его от прежнего родителя.
    private fun container(context: Context): ViewGroup {
        val group: ViewGroup = FrameLayout(context)
        // A View can have only one parent, so calling addView on a WebView that is still attached
        // would throw IllegalStateException.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        group.addView(view)
        return group
    }
}
