package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The web page screen's views: the web view in its container, the progress shown while a page
 * loads, and the error layout (inflated on first use) shown when it fails.
 */
class ChooserSuspendLambda(val ctx: Context) {
    val webContainer: FrameLayout = FrameLayout(ctx)

    val webView: WebView = WebView(ctx).also { webContainer.addView(it, matchParent()) }

    val progressLayout: View = ProgressBar(ctx).also {
        webContainer.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    val errorLayout: ViewGroup by lazy(ErrorLayoutProvider(this, 0))

    fun addToParent(view: View) {
        view.visibility = View.GONE
        webContainer.addView(view, matchParent())
    }

    private fun matchParent() =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
