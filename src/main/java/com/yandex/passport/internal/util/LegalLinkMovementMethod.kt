/*
 * Handles taps on links in a text view. When a finger lifts over a URL span, it reports an
 * analytics event for known legal links. It then opens the URL through an intent built for the
 * legal web-view case, instead of using the default link handling. The tap point is converted to a
 * text offset through the view's layout, and the first span at that offset supplies the URL.
 */
package com.yandex.passport.internal.util

import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.ui.webview.webcases.WebViewCase
import com.yandex.passport.legacy.LegalLinks

internal class LegalLinkMovementMethod(private val linkConfig: LegalLinks?) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        var action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Padding is removed and scroll is added to move from view coordinates into layout
            // coordinates, so a tap at x=50 with 10px left padding and scrollX 0 maps to x=40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                val url = link[0].url
                // With no link config, the tap is still consumed below but nothing is reported or
                // opened.
                if (linkConfig != null) {
                    // The URL is checked against each configured link in turn, so at most one
                    // event is reported, and a URL matching none of them is still opened.
                    if (TextUtils.equals(url, linkConfig.eula)) {
                        linkConfig.statefulReporter.reportEvent(AnalyticsScreen.PHONE_ENTRY, AnalyticsEvent.EULA_CLICKED, emptyMap())
                    } else if (TextUtils.equals(url, linkConfig.confidential)) {
                        linkConfig.statefulReporter.reportEvent(AnalyticsScreen.PHONE_ENTRY, AnalyticsEvent.CONFIDENTIAL_CLICKED, emptyMap())
                    } else if (TextUtils.equals(url, linkConfig.moneyEula)) {
                        linkConfig.statefulReporter.reportEvent(AnalyticsScreen.PHONE_ENTRY, AnalyticsEvent.MONEY_EULA_CLICKED, emptyMap())
                    } else if (TextUtils.equals(url, linkConfig.taxiEula)) {
                        linkConfig.statefulReporter.reportEvent(AnalyticsScreen.PHONE_ENTRY, AnalyticsEvent.TAXI_EULA_CLICKED, emptyMap())
                    }
                    val args = Bundle()
                    args.putString("url", url)
                    IntentFactory.createIntent(
                        Environment.DEFAULT,
                        linkConfig.linkView.context,
                        linkConfig.theme,
                        WebViewCase.VIEW_LEGAL,
                        args
                    ).also { intent -> linkConfig.linkView.context.startActivity(intent) }
                }
                // Returning true stops the base method from also opening the link.
                return true
            }
        }
        // Events other than a lift, and lifts that are not over a link, fall back to the base
        // behavior.
        return super.onTouchEvent(widget, buffer, event)
    }
}
