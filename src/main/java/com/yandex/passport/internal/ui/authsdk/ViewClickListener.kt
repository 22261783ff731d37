/*
 * One click listener class serves three buttons, chosen by type. Type 0 retries, and type 1 posts
 * a ChooserLocale event and tracks a click with the client id. Any other type cancels.
 */
package com.yandex.passport.internal.ui.authsdk

import android.view.View
import androidx.collection.ArrayMap as AmendableMap
import com.yandex.passport.internal.analytics.AnalyticsEvent

internal class ViewClickListener(private val fragment: AuthSdkFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.viewModel.onRetryClicked()
            1 -> {
                val verticalOffset = fragment.viewModel
                verticalOffset.events.postValue(ChooserLocale(1))
                val clientId = verticalOffset.properties.clientId
                val eventReporter = verticalOffset.eventReporter
                // The map starts with capacity 0 and holds only the client id, under the key
                // reporter.
                val params = AmendableMap<String, String>(0)
                params.put("reporter", clientId)
                eventReporter.tracker.trackEvent(AnalyticsEvent.CLICK, params)
            }
            else -> fragment.viewModel.onCancelClicked()
        }
    }
}
