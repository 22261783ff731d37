/*
 * Applies layout settings to a child of a FrameContainer, with kind choosing the settings. Kind 0
 * expects a TextView and any other kind a WebView; any other view type throws ClassCastException.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import layouts.FrameContainer
import display.AppDisplay

class ViewConfigurer(
    val container: FrameContainer,
    val kind: Int
) : (Any) -> Any {

    override operator fun invoke(target: Any): Any = when (kind) {
        0 -> {
            val v = target as TextView
            // The container's params are created as wrap content and then overwritten, so the text
            // spans the width. It is at least 56dp tall, which is 154px at density 2.75.
            v.layoutParams = container.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            v.minHeight = (56 * AppDisplay.metrics.density).toInt()
        }
        else -> {
            // The web view fills the container in both directions and has JavaScript turned on in
            // its settings.
            val v = target as WebView
            v.layoutParams = container.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            v.settings.javaScriptEnabled = true
        }
    }
}
